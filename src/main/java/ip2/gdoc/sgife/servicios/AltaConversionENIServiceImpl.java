/*
 * Registers an ENI conversion of a document already held in SGIFE and maps the remote result into
 * a RespuestaGDOC. getRespuesta builds the Axis request from the application parameters and from
 * the request document's SGIFE id, mandatory ENI metadata and physical name. It calls
 * altaConversionENI_SGF through the inherited client and copies the ids, locator, result code and
 * description into the response. Remote and other failures are logged and rethrown as
 * GdocWSException, so the closing audit entry follows only success.
 */
package ip2.gdoc.sgife.servicios;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.helpers.MetadatosENIHelper;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.eni.axis.AutenticacionSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.EnumTipoResultado;
import ip2.gdoc.sgife.cliente.eni.axis.ParametrosEntradaAltaConvENI_SGF;
import ip2.gdoc.sgife.cliente.eni.axis.ResultadoSGIFE;
import ip2.gdoc.sgife.cliente.eni.servicios.EniDocumentosService;

import java.rmi.RemoteException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AltaConversionENIServiceImpl extends EniDocumentosService {
    private static final Logger log = LoggerFactory.getLogger(AltaConversionENIServiceImpl.class);

    EntradaGDOC paramGDOC;

    /**
     * @param paramGDOC parametros
     * @throws GdocWSException error
     */
    public AltaConversionENIServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        // auditor is not declared in this class; this assigns a field inherited from
        // EniDocumentosService, which getRespuesta relies on.
        auditor = new Auditor("AltaConversionENIServiceImpl");
    }

    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        auditor.inicio("getRespuesta()", paramGDOC);
        RespuestaGDOC respuesta = null;
        try {

            ParametrosEntradaAltaConvENI_SGF parEntrada = new ParametrosEntradaAltaConvENI_SGF();

            String sistema = paramGDOC.getParametrosAplicacion().getSistema();
            // The application's user value serves as the token of the SGIFE authentication, paired
            // with the system name.
            String token = paramGDOC.getParametrosAplicacion().getUsuario();

            parEntrada.setAutenticacion(new AutenticacionSGIFE(sistema, token));
            parEntrada.setIdentificador(paramGDOC.getDocumento().getIdSGIFE());
            parEntrada.setMetadatosObligatorios(MetadatosENIHelper.metaDatosObligatoriosToAxis(paramGDOC.getDocumento().getMetadatos().getMetadatosObligatorios()));
            parEntrada.setTipoResultado(EnumTipoResultado.TODO);
            parEntrada.setNombreDoc(paramGDOC.getDocumento().getNombreFisico());
            parEntrada.setAlmacenarIncondicional(Boolean.TRUE);

            ResultadoSGIFE resultado = this.getENIDocumentos().altaConversionENI_SGF(parEntrada);


            // A null result leaves the response null rather than raising an error.
            if (resultado != null) {
                respuesta = new RespuestaGDOC();

                respuesta.setIdENI(resultado.getIdDocENI());
                // idSgife is unboxed with longValue, so a null id throws inside the try and
                // reaches the caller as GdocWSException.
                respuesta.setIdSGIFE(String.valueOf(resultado.getIdSgife().longValue()));
                respuesta.setLocalizador(resultado.getLocalizador());
                respuesta.setCodResultadoAlmacenamiento(String.valueOf(resultado.getCodResultado()));
                respuesta.setDesResultadoAlmacenamiento(resultado.getDesResultado());
            }
        } catch (RemoteException se) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getMessage());
            Traza.warn("GDOC", this.getClass(), "altaConversionENI", info.toString());

            throw new GdocWSException("Error SGIFE en el altaConversion del Documento: " + se.getMessage(), se);
        } catch (Exception e) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", this.getClass(), "altaConversionENI", info.toString());

            throw new GdocWSException("No podemos realizar el altaConversion del Documento. " + e.getMessage(), e);
        }

        auditor.fin("getRespuesta()", paramGDOC);
        return respuesta;
    }
}
