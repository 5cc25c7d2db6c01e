/*
 * Fetches an ENI document by its identifier from the remote document service and maps the reply
 * into a GDOC response. getRespuesta builds the query with authentication from the request's
 * application parameters and calls the client provided by EniDocumentosService. It then copies the
 * returned identifier, ENI XML, document type and converted metadata into a new DocumentoGDOC. A
 * null reply yields a null response; failures are logged and rethrown as GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.helpers.MetadatosENIHelper;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.comun.Metadatos;
import ip2.gdoc.objetos.parametros.comun.MetadatosAdicionales;
import ip2.gdoc.objetos.parametros.comun.MetadatosENIGestor;
import ip2.gdoc.objetos.parametros.comun.MetadatosObligatorios;
import ip2.gdoc.objetos.parametros.comun.TipoDocumento;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.eni.axis.AutenticacionSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.ParametrosEntradaConsultarDocumento_SGF;
import ip2.gdoc.sgife.cliente.eni.axis.ResultadoConsultaSGIFE;
import ip2.gdoc.sgife.cliente.eni.servicios.EniDocumentosService;

import java.rmi.RemoteException;

public class ObtenerDocumentoENIServiceImpl extends EniDocumentosService {

  /**
   * Same object passed to the superclass constructor; getRespuesta reads the application
   * parameters and the ENI identifier from it.
   */
  EntradaGDOC paramGDOC;

  public ObtenerDocumentoENIServiceImpl(EntradaGDOC paramGDOC)
      throws GdocWSException {
    super(paramGDOC);
    this.paramGDOC = paramGDOC;
    // auditor is not declared in this class, so this sets the field inherited from
    // EniDocumentosService.
    this.auditor = new Auditor("ObtenerDocumentoENIServiceImpl");
  }

  @Override
  public RespuestaGDOC getRespuesta() throws Exception {
    auditor.inicio("getRespuesta()", this.paramGDOC);
    RespuestaGDOC respuesta = null;
    try {
      ParametrosEntradaConsultarDocumento_SGF parEntrada = new ParametrosEntradaConsultarDocumento_SGF();
      String sistema = this.paramGDOC.getParametrosAplicacion().getSistema();
      // The request's usuario value is passed as the token of the authentication.
      String token = this.paramGDOC.getParametrosAplicacion().getUsuario();
      parEntrada.setAutenticacion(new AutenticacionSGIFE(sistema, token));

      parEntrada.setIdDocumento(this.paramGDOC.getDocumento().getIdENI());

      ResultadoConsultaSGIFE resultado = getENIDocumentos().consultarDocumento_SGF(
          parEntrada);

      // When the service returns null, respuesta stays null and is returned as is.
      if (resultado != null) {

        respuesta = new RespuestaGDOC();
        DocumentoGDOC documento = new DocumentoGDOC();

        documento.setIdSGIFE(String.valueOf(resultado.getIdDocSgife()));
        documento.setContenido(resultado.getXMLdocENI());

        // ObtenerFirmasOriginalesENIServiceImpl later reads the binary value from this document
        // type's content, so it must be set whenever a response is returned.
        documento.setTipoDocumento(new TipoDocumento(resultado.getDocumento()));

        MetadatosObligatorios metadatosObligatorios = MetadatosENIHelper.metaDatosObligatoriosFromAxis(resultado.getDocumento().getMetadatos());
        MetadatosAdicionales metadatosAdicionales = MetadatosENIHelper.metadatosAdicionalesFromAxis(resultado.getMetadatosAdicionales());

        Metadatos metadatos = new MetadatosENIGestor(metadatosObligatorios,
            metadatosAdicionales);

        documento.setMetadatos(metadatos);

        respuesta.setDocumento(documento);
      }
    } catch (RemoteException se) {
      // Remote call failures get their own message; this catch must come before the general one
      // because RemoteException is itself an Exception.
      StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(
          ":::").append(se.getMessage());
      Traza.warn("GDOC", getClass(), "consultarDocumento", info.toString());
      throw new GdocWSException("Error SGIFE al consultar el Documento: "
          + se.getMessage(), se);
    } catch (Exception e) {
      // Any other exception from building the request or mapping the reply is wrapped with a
      // different message.
      StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(
          ":::").append(e.getMessage());
      Traza.warn("GDOC", getClass(), "consultarDocumento", info.toString());
      throw new GdocWSException("No podemos consultar el Documento. "
          + e.getMessage(), e);
    }

    auditor.fin("getRespuesta()", this.paramGDOC);
    return respuesta;
  }

}
