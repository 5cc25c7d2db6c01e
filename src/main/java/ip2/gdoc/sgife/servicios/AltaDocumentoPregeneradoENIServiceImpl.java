/*
 * Registers in SGIFE an ENI document that arrives already generated, then maps the returned ids
 * and result into a RespuestaGDOC. getRespuesta wraps the request document's content in a
 * DocumentoPregeneradoENI inside a DocumentoPregenerado. It adds authentication, result type and
 * file name, then sends the request with altaDocumentoPregeneradoENI_SGF through the inherited
 * client. Failures are logged through Traza and rethrown as GdocWSException, so the closing audit
 * entry is written only on success.
 */
package ip2.gdoc.sgife.servicios;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.eni.axis.AutenticacionSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.DocumentoPregenerado;
import ip2.gdoc.sgife.cliente.eni.axis.DocumentoPregeneradoENI;
import ip2.gdoc.sgife.cliente.eni.axis.EnumTipoResultado;
import ip2.gdoc.sgife.cliente.eni.axis.ParametrosEntradaAltaDocumentoPregeneradoENI_SGF;
import ip2.gdoc.sgife.cliente.eni.axis.ResultadoSGIFE;
import ip2.gdoc.sgife.cliente.eni.servicios.EniDocumentosService;

import java.rmi.RemoteException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AltaDocumentoPregeneradoENIServiceImpl extends EniDocumentosService {
    private static final Logger log = LoggerFactory.getLogger(AltaDocumentoPregeneradoENIServiceImpl.class);

    EntradaGDOC paramGDOC;

    /**
     * @param paramGDOC parametros
     * @throws GdocWSException error
     */
    public AltaDocumentoPregeneradoENIServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        // Assigns the auditor field inherited from EniDocumentosService, which must be set before
        // getRespuesta calls inicio.
        auditor = new Auditor("AltaDocumentoPregeneradoENIServiceImpl");
    }

    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        auditor.inicio("getRespuesta()", paramGDOC);
        RespuestaGDOC respuesta = null;
        try {

            ParametrosEntradaAltaDocumentoPregeneradoENI_SGF parEntrada = new ParametrosEntradaAltaDocumentoPregeneradoENI_SGF();

            String sistema = paramGDOC.getParametrosAplicacion().getSistema();
            String token = paramGDOC.getParametrosAplicacion().getUsuario();

            parEntrada.setAutenticacion(new AutenticacionSGIFE(sistema, token));
            parEntrada.setFirmaServidor(sistema);
            parEntrada.setTipoResultado(EnumTipoResultado.TODO);
            parEntrada.setFirmaServidor(null);

            DocumentoPregenerado doc = new DocumentoPregenerado();
            DocumentoPregeneradoENI eniDoc = new DocumentoPregeneradoENI();

            // The request content is passed here unchanged as the ENI document body.
            eniDoc.setDocENI(paramGDOC.getDocumento().getContenido());
            doc.setDocENI(eniDoc);
            parEntrada.setDocumento(doc);

            parEntrada.setNombreDoc(paramGDOC.getDocumento().getNombreFisico());

            ResultadoSGIFE resultado = this.getENIDocumentos().altaDocumentoPregeneradoENI_SGF(parEntrada);


            // A null result gives a null response, not an error.
            if (resultado != null) {
                respuesta = new RespuestaGDOC();

                respuesta.setIdENI(resultado.getIdDocENI());
                // idSgife is unboxed, so a null value raises inside the try and reaches the caller
                // as GdocWSException; the numeric result code becomes text through String.valueOf.
                respuesta.setIdSGIFE(String.valueOf(resultado.getIdSgife().longValue()));
                respuesta.setLocalizador(resultado.getLocalizador());
                respuesta.setCodResultadoAlmacenamiento(String.valueOf(resultado.getCodResultado()));
                respuesta.setDesResultadoAlmacenamiento(resultado.getDesResultado());
            }
        } catch (RemoteException se) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getMessage());
            Traza.warn("GDOC", this.getClass(), "altaPregeneradoENI", info.toString());

            throw new GdocWSException("Error SGIFE en el alta del Documento: " + se.getMessage(), se);
        } catch (Exception e) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", this.getClass(), "altaPregeneradoENI", info.toString());

            throw new GdocWSException("No podemos realizar el alta del Documento. " + e.getMessage(), e);
        }

        // Reached only when neither catch block has rethrown.
        auditor.fin("getRespuesta()", paramGDOC);
        return respuesta;
    }
}
