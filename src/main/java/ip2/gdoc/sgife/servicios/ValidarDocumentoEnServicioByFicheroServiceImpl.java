/*
 * Classifies a document supplied as bytes into the type code that the response carries through
 * setTipoValidoSGIFE. An unsigned document gets "406" without any call. A signed one goes to the
 * inherited validarEnServicio and gets "000" if valid, or its invalidity code when that code is
 * "510" or "515". Any other invalidity code, and any error, ends in a GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoValidacion;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.ValidarService;

import org.apache.commons.lang3.StringUtils;

public class ValidarDocumentoEnServicioByFicheroServiceImpl extends ValidarService
{
    EntradaGDOC paramGDOC;
    private Auditor auditor;

    public ValidarDocumentoEnServicioByFicheroServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException
    {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        this.auditor = new Auditor(ValidarDocumentoEnServicioByFicheroServiceImpl.class.getSimpleName());
    }

    /**
     * Método que devuelve el documento dentro de la estructura de respuesta.
     * 
     */
    @Override
    public RespuestaGDOC getRespuesta() throws Exception
    {
        this.auditor.inicio("getRespuesta()", this.paramGDOC);

        // Created before the try, so each branch only decides the tipo string.
        RespuestaGDOC respuestaGDOC = new RespuestaGDOC();
        String tipo = "";
        String codigo = "";
        String mensaje = "";
        try
        {
            byte[] documento = this.paramGDOC.getDocumento().getContenido();
            // esFirmado decides whether the service is called at all.
            if (this.paramGDOC.getDocumento().esFirmado())
            {
                ElResultadoValidacion[] resultadosValidacion = null;
                // The array sent holds one document, so only index 0 of the returned results is
                // read.
                resultadosValidacion = validarEnServicio(new DocumentoATratar[] { new DocumentoATratar(documento) });
                if (resultadosValidacion[0].esValido())
                {
                    tipo = "000";
                }
                else
                {
                    codigo = resultadosValidacion[0].obtenerCodigoInvalidez();
                    // Example: an invalidity code of "515" is copied into tipo, while "520"
                    // throws, and the generic catch rethrows it as "No podemos validar documento.
                    // El código de invalidez (520) ...".
                    if ((StringUtils.equalsIgnoreCase(codigo, "510")) || (StringUtils.equalsIgnoreCase(codigo, "515")))
                        tipo = codigo;
                    else
                    {
                        throw new Exception("El código de invalidez (" + codigo + ") no es adecuado para almacenar el documento en SGIFE (000,510,515 o 406)");
                    }
                }
            }
            else
            {
                tipo = "406";
            }
            respuestaGDOC.setTipoValidoSGIFE(tipo);
        }
        catch (SGIFEException se)
        {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
            Traza.warn("GDOC", getClass(), "ValidarEnServicio", info.toString());
            throw new GdocWSException("Error SGIFE al validar documento: " + se.getDescription(), se);
        }
        catch (Exception e)
        {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", getClass(), "ValidarEnServicio", info.toString());
            throw new GdocWSException("No podemos validar documento. " + e.getMessage(), e);
        }
        this.auditor.fin("getRespuesta()", this.paramGDOC);
        return respuestaGDOC;
    }
}
