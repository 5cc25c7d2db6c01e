/*
 * Extracts the signature XML from document content already held in the request, using
 * obtenerXmlFirmas from VisualizarService. When signatures are found, the response carries both
 * the unchanged input content as the original document and the extracted signatures; otherwise
 * null is returned. ObtenerFirmasOriginalesENIServiceImpl calls this after putting the ENI binary
 * value into the request's document content.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.VisualizarService;

/**
 * Servicio que obtiene las firmas originales a partir del fichero original en formato XML.
 */
public class ObtenerFirmasOriginalesXMLByFicheroServiceImpl extends
    VisualizarService {

  EntradaGDOC paramGDOC;

  private Auditor auditor;

  public ObtenerFirmasOriginalesXMLByFicheroServiceImpl(EntradaGDOC paramGDOC)
      throws GdocWSException {
    super(paramGDOC);
    this.paramGDOC = paramGDOC;
    this.auditor = new Auditor(
        "ObtenerFirmasOriginalesXMLByFicheroServiceImpl");
  }

  /**
   * Devolver la respuesta de la peticion de firmas Originales por Contenido.
   * <p>
   * 
   * @param InfoOriginal (Obligatorio) con:
   *        <ul>
   *        <li>Contenido (Obligatorio).</li>
   *        <li>Nombre Fichero (Opcional).</li>
   *        </ul>
   * @throws GdocWSException
   */
  @Override
  public RespuestaGDOC getRespuesta() throws GdocWSException {
    auditor.inicio("getRespuesta()", this.paramGDOC);
    RespuestaGDOC respuestaGDOC = null;
    try {
      byte[] firmasOriginales = obtenerXmlFirmas(this.paramGDOC.getDocumento()
          .getContenido());
      // A null result from obtenerXmlFirmas means no response object is built.
      if (firmasOriginales != null) {
        respuestaGDOC = new RespuestaGDOC();
        // The original is taken straight from the request, so it is the same content that was
        // searched for signatures.
        respuestaGDOC.setDocumentoOriginal(this.paramGDOC.getDocumento()
            .getContenido());
        respuestaGDOC.setFirmasOriginales(firmasOriginales);
      }
    } catch (SGIFEException se) {
      // SGIFE errors report getDescription rather than getMessage, in both the log and the wrapped
      // exception.
      StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(
          ":::").append(se.getDescription());
      Traza.warn("GDOC", getClass(), "obtenerFirmasOriginalesXML", info.toString());
      throw new GdocWSException(
          "Error SGIFE al obtener Firmas Originales XML del documento: "
              + se.getDescription(), se);
    } catch (Exception e) {
      StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(
          ":::").append(e.getMessage());
      Traza.warn("GDOC", getClass(), "obtenerFirmasOriginalesXML", info.toString());
      throw new GdocWSException(
          "No podemos obtener Firmas Originales XML del documento. "
              + e.getMessage(), e);
    }
    // Only reached on success; both catch blocks rethrow, so fin is not recorded for failures.
    auditor.fin("getRespuesta()", this.paramGDOC);
    return respuestaGDOC;
  }

}
