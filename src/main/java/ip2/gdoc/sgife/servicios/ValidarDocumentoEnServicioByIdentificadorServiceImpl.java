/*
 * Validates a stored document identified by idSGIFE through the inherited
 * validarEnServicioConEstFirmas, and returns the single result tagged with that identifier. The
 * order is audit start, one call, rejection of a null result, then the audit end, which is
 * recorded only on success. Errors are rethrown as GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.ElResultadoValidacion;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.ValidarService;

public class ValidarDocumentoEnServicioByIdentificadorServiceImpl extends ValidarService
{
    EntradaGDOC paramGDOC;
    private Auditor auditor;

    public ValidarDocumentoEnServicioByIdentificadorServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException
    {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        // Audit entries for this service are recorded under this fixed label.
        this.auditor = new Auditor("ValidarDocumentoInServiceByIdentificadorServiceImpl");
    }

    /**
     * Método que devuelve el documento dentro de la estructura de respuesta.
     * 
     */
    @Override
    public RespuestaGDOC getRespuesta() throws Exception
    {
        RespuestaGDOC respuestaGDOC;
        try
        {
            this.auditor.inicio("getRespuesta()", this.paramGDOC);

            ElResultadoValidacion[] resultado = new ElResultadoValidacion[1];

            resultado[0] = validarEnServicioConEstFirmas(this.paramGDOC.getDocumento().getIdSGIFE());
            // A null result is rejected. The thrown Exception is caught below and surfaces as "No
            // podemos validar documento en servicio. " followed by its message.
            if (resultado[0] == null)
            {
                throw new Exception("Resultados de la validación del documento en servicio");
            }

            respuestaGDOC = new RespuestaGDOC();
            respuestaGDOC.setIdSGIFE(this.paramGDOC.getDocumento().getIdSGIFE());
            respuestaGDOC.setResultadoValidacion(resultado);
        }
        catch (SGIFEException se)
        {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
            Traza.warn("GDOC", getClass(), "Validar", info.toString());
            throw new GdocWSException("Error SGIFE al validar documento en servicio: " + se.getDescription(), se);
        }
        catch (Exception e)
        {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", getClass(), "Validar", info.toString());
            throw new GdocWSException("No podemos validar documento en servicio. " + e.getMessage(), e);
        }

        this.auditor.fin("getRespuesta()", this.paramGDOC);

        return respuestaGDOC;
    }
}
