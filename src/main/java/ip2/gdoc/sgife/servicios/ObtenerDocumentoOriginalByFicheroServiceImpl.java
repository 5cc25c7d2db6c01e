package ip2.gdoc.sgife.servicios;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.comunes.VisualizacionInfo;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.VisualizarService;

/**
 * Servicio que obtiene un Original Documental desde un fichero a partir del Documento.Contenido devolviendo el
 * InfoOriginal.Contenido y el Documento.NombreFisico. Estos datos se introducen en el objeto respuesta.
 */
public class ObtenerDocumentoOriginalByFicheroServiceImpl extends
    VisualizarService {

  EntradaGDOC paramGDOC;

  private Auditor auditor;

  public ObtenerDocumentoOriginalByFicheroServiceImpl(
      EntradaGDOC paramGDOC) throws GdocWSException {
    super(paramGDOC);
    this.paramGDOC = paramGDOC;
    this.auditor = new Auditor(
        "ObtenerDocumentoOriginalByFicheroServiceImpl");
  }

  /**
   * Devolver la respuesta de la peticion de Originales Documentales por Contenido del Documento.
   * <p>
   * 
   * @param InfoOriginal (Obligatorio) con:
   *        <ul>
   *        <li>Contenido (Opcional).</li>
   *        <li>NombreFichero (Opcional).</li>
   *        </ul>
   * @throws GdocWSException
   */

  @Override
  public RespuestaGDOC getRespuesta() throws Exception {
    auditor.inicio("getRespuesta()", this.paramGDOC);
    RespuestaGDOC respuestaGDOC = null;
    try {
      // Works on the raw content bytes, not on an identifier.
      VisualizacionInfo visInfo = obtenerInfoOriginal(this.paramGDOC.getDocumento()
          .getContenido());
      // A null result gives a null response, not an error.
      if (visInfo != null) {
        // The content, file name and MIME type from the visualisation result are copied into
        // InfoOriginal.
        InfoOriginal infoOriginal = new InfoOriginal(visInfo.getContenido(),
            visInfo.getTitulo(), visInfo.getMime());
        respuestaGDOC = new RespuestaGDOC();
        respuestaGDOC.setInfoOriginal(infoOriginal);
      }
    } catch (SGIFEException se) {
      StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(
          ":::").append(se.getDescription());
      Traza.warn("GDOC", getClass(), "obtenerOriginal", info.toString());
      throw new GdocWSException("Error SGIFE al obtener Original del documento: "
          + se.getDescription(), se);
    } catch (Exception e) {
      StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(
          ":::").append(e.getMessage());
      Traza.warn("GDOC", getClass(), "obtenerOriginal", info.toString());
      throw new GdocWSException("No podemos obtener Original del documento. "
          + e.getMessage(), e);
    }
    auditor.fin("getRespuesta()", this.paramGDOC);
    return respuestaGDOC;
  }

}
