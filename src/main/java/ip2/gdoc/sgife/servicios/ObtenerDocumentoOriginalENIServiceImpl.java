package ip2.gdoc.sgife.servicios;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;

import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.VisualizarService;

/**
 * Servicio que obtiene un Original Documental a partir del identificador del documento, devolviendo el
 * InfoOriginal.Contenido y el InfoOriginal.NombreFisico. Estos datos se introducen en el objeto respuesta.
 */
public class ObtenerDocumentoOriginalENIServiceImpl extends
    VisualizarService {

  EntradaGDOC paramGDOC;

  private Auditor auditor;

  public ObtenerDocumentoOriginalENIServiceImpl(EntradaGDOC paramGDOC)
      throws GdocWSException {
    super(paramGDOC);
    this.paramGDOC = paramGDOC;
    this.auditor = new Auditor("ObtenerDocumentoOriginalENIServiceImpl");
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
    // Looks up by ENI id. With no try block, any exception from obtenerOriginal reaches the caller
    // unwrapped and untraced, and auditor.fin is skipped.
    InfoOriginal infoDocumento = obtenerOriginal(this.paramGDOC.getDocumento()
        .getIdENI());
    // A null result gives a null response.
    if (infoDocumento != null) {
      respuestaGDOC = new RespuestaGDOC();
      respuestaGDOC.setInfoOriginal(infoDocumento);
    }

    auditor.fin("getRespuesta()", this.paramGDOC);
    return respuestaGDOC;
  }


}
