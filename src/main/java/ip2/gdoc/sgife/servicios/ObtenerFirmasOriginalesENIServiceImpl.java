package ip2.gdoc.sgife.servicios;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.eni.servicios.EniDocumentosService;

import java.rmi.RemoteException;

/**
 * Servicio que obtiene un Documento ENI Original a partir del identificador del documento devolviendo el XML
 * de firmas original del contenido binario del documento.
 */
public class ObtenerFirmasOriginalesENIServiceImpl extends EniDocumentosService {

  EntradaGDOC paramGDOC;

  public ObtenerFirmasOriginalesENIServiceImpl(EntradaGDOC paramGDOC)
      throws GdocWSException {

    super(paramGDOC);
    this.paramGDOC = paramGDOC;
    this.auditor = new Auditor("ObtenerFirmasOriginalesENIServiceImpl");
  }

  /**
   * Devolver la respuesta de la peticion de Firmas XML Originales de un Documento ENI por Identificador del
   * Documento.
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
      // Step one fetches the ENI document with the same input parameters.
      respuestaGDOC = new ObtenerDocumentoENIServiceImpl(this.paramGDOC).getRespuesta();
      if (respuestaGDOC != null) {
        // Takes the binary value inside the ENI document's content. That is the file the
        // signatures are read from.
        byte[] eniDoc = respuestaGDOC.getDocumento().getTipoDocumento().getContenido().getDatosContenido().getValorBinario();
        // Overwrites the content of the caller's paramGDOC. The change stays visible after return,
        // and it must come before step two, which reads its input from that field.
        this.paramGDOC.getDocumento().setContenido(eniDoc);
        respuestaGDOC = new ObtenerFirmasOriginalesXMLByFicheroServiceImpl(
            this.paramGDOC).getRespuesta();
      }

    } catch (RemoteException se) {
      StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(
          ":::").append(se.getMessage());
      Traza.warn("GDOC", getClass(), "obtenerFirmasOriginalesXML", info.toString());
      throw new GdocWSException(
          "Error SGIFE al obtener Firmas Originales XML del Documento: "
              + se.getMessage(), se);
    } catch (Exception e) {
      StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(
          ":::").append(e.getMessage());
      Traza.warn("GDOC", getClass(), "obtenerFirmasOriginalesXML", info.toString());
      throw new GdocWSException(
          "No podemos obtener Firmas Originales XML del Documento. "
              + e.getMessage(), e);
    }

    auditor.fin("getRespuesta()", this.paramGDOC);
    return respuestaGDOC;
  }

}
