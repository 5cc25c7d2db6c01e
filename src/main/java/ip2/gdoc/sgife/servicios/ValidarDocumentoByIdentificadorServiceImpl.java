/*
 * Validates a document already stored under its idSGIFE by calling the inherited validar, and
 * returns that single result tagged with the same identifier. A null result counts as an error.
 * Exceptions become GdocWSException: an SGIFEException through its description, anything else
 * through its message.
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

public class ValidarDocumentoByIdentificadorServiceImpl extends ValidarService
{
    EntradaGDOC paramGDOC;
    private Auditor auditor;

    public ValidarDocumentoByIdentificadorServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException
    {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        this.auditor = new Auditor(ValidarDocumentoByIdentificadorServiceImpl.class.getSimpleName());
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
            // The audit start is inside the try, so a failure while recording it is also wrapped
            // as a GdocWSException.
            this.auditor.inicio("getRespuesta()", this.paramGDOC);

            ElResultadoValidacion[] resultado = new ElResultadoValidacion[1];

            resultado[0] = validar(this.paramGDOC.getDocumento().getIdSGIFE());
            // Without this check the response's only entry would be null. Instead the exception
            // reaches the generic catch below, giving "No podemos validar documento. Resultados de
            // la validación de firmas nulos o vacios".
            if (resultado[0] == null)
            {
                throw new Exception("Resultados de la validación de firmas nulos o vacios");
            }

            respuestaGDOC = new RespuestaGDOC();
            respuestaGDOC.setIdSGIFE(this.paramGDOC.getDocumento().getIdSGIFE());
            respuestaGDOC.setResultadoValidacion(resultado);
        }
        catch (SGIFEException se)
        {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
            Traza.warn("GDOC", getClass(), "Validar", info.toString());
            throw new GdocWSException("Error SGIFE al validar documento: " + se.getDescription(), se);
        }
        catch (Exception e)
        {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", getClass(), "Validar", info.toString());
            throw new GdocWSException("No podemos validar documento. " + e.getMessage(), e);
        }

        this.auditor.fin("getRespuesta()", this.paramGDOC);

        return respuestaGDOC;
    }
}
