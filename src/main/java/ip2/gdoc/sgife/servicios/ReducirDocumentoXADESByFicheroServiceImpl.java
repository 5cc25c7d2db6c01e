/*
 * Builds the response for a signed document supplied as bytes, and may lower its XAdES signature
 * level before returning it. getRespuesta reads the requested download format from the application
 * parameters and copies the request's document into a new RespuestaGDOC. For format XADES-A it
 * keeps the content as is; otherwise it replaces the content with the output of the inherited
 * reducirDocHastaXAdESXLCliente or reducirDocHastaXAdESBESCliente. The audit start and end are
 * recorded around this work, and every failure leaves as a GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.ConsultarService;

import org.apache.commons.lang3.StringUtils;

public class ReducirDocumentoXADESByFicheroServiceImpl extends ConsultarService
{
    /**
     * The request given to the constructor; getRespuesta reads the document and the download
     * format from it.
     */
    EntradaGDOC paramGDOC;
    private Auditor auditor;

    public ReducirDocumentoXADESByFicheroServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException
    {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        this.auditor = new Auditor(ReducirDocumentoXADESByFicheroServiceImpl.class.getSimpleName());
    }

    /**
     * Método que devuelve el documento dentro de la estructura de respuesta.
     * 
     */
    @Override
    public RespuestaGDOC getRespuesta() throws Exception
    {
        this.auditor.inicio("getRespuesta()", this.paramGDOC);
        RespuestaGDOC respuestaGDOC = null;
        try
        {
            String formatoDescarga = this.paramGDOC.getParametrosAplicacion().getFormatoDescarga();
            byte[] docConsulta = this.paramGDOC.getDocumento().getContenido();
            // With no content the method returns null, not an empty response.
            if (docConsulta != null)
            {
                respuestaGDOC = new RespuestaGDOC();
                respuestaGDOC.setIdSGIFE(this.paramGDOC.getDocumento().getIdSGIFE());
                respuestaGDOC.setDocumento(this.paramGDOC.getDocumento());
                respuestaGDOC.getDocumento().setContenido(docConsulta);

                // Format comparisons ignore case and accept null: "xades-a" skips reduction,
                // "XADES-X-L" reduces to X-L, and any other value, null included, reduces to BES.
                if (!StringUtils.equalsIgnoreCase(formatoDescarga, "XADES-A"))
                {
                    try
                    {
                        if (StringUtils.equalsIgnoreCase(formatoDescarga, "XADES-X-L"))
                        {
                            docConsulta = reducirDocHastaXAdESXLCliente(docConsulta);
                        }
                        else
                        {
                            docConsulta = reducirDocHastaXAdESBESCliente(docConsulta);
                        }
                    }
                    catch (SGIFEException e)
                    {
                        // Codes 406 and 698 are tolerated: docConsulta keeps the unreduced bytes,
                        // which are stored unchanged below. Any other code is wrapped in a plain
                        // Exception, which the outer catch(Exception) turns into a
                        // GdocWSException.
                        if (!"406".equals(e.getErrorCode()) && !"698".equals(e.getErrorCode()))
                        {
                            throw new Exception("Se ha prod. Error: ", e);
                        }
                    }
                    respuestaGDOC.getDocumento().setContenido(docConsulta);
                }

                respuestaGDOC.setDocumentoRespuesta(respuestaGDOC.getDocumento());
            }
        }
        catch (SGIFEException se)
        {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
            Traza.warn("GDOC", getClass(), "reducirDocumentoXADES", info.toString());
            throw new GdocWSException("Error SGIFE al reducir documento XADES: " + se.getDescription(), se);
        }
        catch (Exception e)
        {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", getClass(), "reducirDocumentoXADES", info.toString());
            throw new GdocWSException("No podemos reducir documento XADES. " + e.getMessage(), e);
        }
        // Reached only on success, because the catch blocks rethrow before the audit end is
        // recorded.
        this.auditor.fin("getRespuesta()", this.paramGDOC);
        return respuestaGDOC;
    }
}
