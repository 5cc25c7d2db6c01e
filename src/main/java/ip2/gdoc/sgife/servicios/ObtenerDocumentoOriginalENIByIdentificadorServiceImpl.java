package ip2.gdoc.sgife.servicios;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;

import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.VisualizarService;

/**
 * Servicio que obtiene un Documento ENI Original a partir del identificador del documento devolviendo el
 * InfoOriginal.contenido y el InfoOriginal.NombreFisico. Estos datos se introducen en el objeto respuesta.
 */
public class ObtenerDocumentoOriginalENIByIdentificadorServiceImpl extends
    VisualizarService {

  EntradaGDOC paramGDOC;

  private Auditor auditor;

  public ObtenerDocumentoOriginalENIByIdentificadorServiceImpl(
      EntradaGDOC paramGDOC) throws GdocWSException {
    super(paramGDOC);
    this.paramGDOC = paramGDOC;
    this.auditor = new Auditor(
        "ObtenerDocumentoOriginalENIByIdentificadorServiceImpl");
  }

  /**
   * Devolver la respuesta de la peticion de Documento Original ENI por Identificador del Documento.
   * <p>
   * 
   * @param InfoOriginal (Obligatorio) con:
   *        <ul>
   *        <li>Contenido (Obligatorio).</li>
   *        <li>NombreFichero (Opcional).</li>
   *        </ul>
   * @throws GdocWSException
   */

  @Override
  public RespuestaGDOC getRespuesta() throws Exception {
    auditor.inicio("getRespuesta()", this.paramGDOC);
    RespuestaGDOC respuestaGDOC = null;
    try {
      // Looks up by SGIFE id, although the class name mentions ENI.
      InfoOriginal infoDocumento = obtenerOriginal(this.paramGDOC.getDocumento()
          .getIdSGIFE());
      if (infoDocumento != null) {
        respuestaGDOC = new RespuestaGDOC();
        respuestaGDOC.setInfoOriginal(infoDocumento);
      }
    } catch (Exception e) {
      throw new Exception("No podemos obtener Original. Error: ", e);
    }

    // Reached only when the lookup did not throw.
    auditor.fin("getRespuesta()", this.paramGDOC);
    return respuestaGDOC;
  }


}
