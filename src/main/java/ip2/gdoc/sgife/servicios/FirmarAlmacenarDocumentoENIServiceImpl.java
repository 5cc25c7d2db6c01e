/*
 * Signs and stores a document in SGIFE through the ENI documents client, sending the mandatory and
 * additional ENI metadata with the signature. getRespuesta copies the request's application
 * credentials, id, signed hash and signature options into a
 * ParametrosEntradaComponerFirmaYAlmacenarENI. It then makes one remote call and maps the
 * ResultadoSGIFE into a RespuestaGDOC holding the SGIFE id, the ENI id and the locator. A blank id
 * skips all of this and returns null. Any failure, remote or local, is logged and rethrown as a
 * GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.helpers.MetadatosENIHelper;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.eni.axis.AutenticacionSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.ParametrosEntradaComponerFirmaYAlmacenarENI;
import ip2.gdoc.sgife.cliente.eni.axis.ResultadoSGIFE;
import ip2.gdoc.sgife.cliente.eni.servicios.EniDocumentosService;

import java.math.BigInteger;
import java.rmi.RemoteException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirmarAlmacenarDocumentoENIServiceImpl extends EniDocumentosService {

    private final static Logger log = LoggerFactory.getLogger(FirmarAlmacenarDocumentoENIServiceImpl.class);
    EntradaGDOC paramGDOC;

    public FirmarAlmacenarDocumentoENIServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        this.auditor = new Auditor(FirmarAlmacenarDocumentoENIServiceImpl.class.getSimpleName());
    }

    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        this.auditor.inicio("getRespuesta()", paramGDOC);
        RespuestaGDOC respuesta = null;

        try {

            String idDocSGIFE = paramGDOC.getDocumento().getIdSGIFE();

            if (StringUtils.isNotBlank(idDocSGIFE)) {
                ParametrosEntradaComponerFirmaYAlmacenarENI parEntrada = new ParametrosEntradaComponerFirmaYAlmacenarENI();

                // The sistema and usuario values from the application parameters become the two
                // parts of the AutenticacionSGIFE.
                String sistema = paramGDOC.getParametrosAplicacion().getSistema();
                String token = paramGDOC.getParametrosAplicacion().getUsuario();

                parEntrada.setAutenticacion(new AutenticacionSGIFE(sistema, token));
                // The id must be a decimal integer string; for example, "12345" becomes BigInteger
                // 12345. Anything else throws NumberFormatException, which the generic catch below
                // wraps.
                parEntrada.setIdDocSgife(new BigInteger(paramGDOC.getDocumento().getIdSGIFE()));
                // String.getBytes() encodes with the platform default charset, so the bytes sent
                // for the hash depend on that setting.
                parEntrada.setHashFirmado(paramGDOC.getDocumento().getHashDocumento().getBytes());
                parEntrada.setArchivar(paramGDOC.getParametrosFirma().isArchivar());
                parEntrada.setAlmacenarIncondicional(paramGDOC.getParametrosFirma().isAlmacenarIncondicional());
                parEntrada.setPosicionFirma(paramGDOC.getParametrosFirma().getPosicionFirma());
                parEntrada.setReto(paramGDOC.getParametrosFirma().getReto());
                parEntrada.setBOE_CA(paramGDOC.getParametrosFirma().getBOE_CA());
                // Both metadata blocks are read from the request; a null getMetadatos() throws
                // here, and the generic catch wraps the error.
                parEntrada.setMetadatosENI(MetadatosENIHelper.metaDatosObligatoriosToAxis(paramGDOC.getDocumento().getMetadatos().getMetadatosObligatorios()));
                parEntrada.setMetadatosAdicionales(MetadatosENIHelper.metadatosAdicionalesToAxis(paramGDOC.getDocumento().getMetadatos().getMetadatosAdicionales()));

                ResultadoSGIFE res = getENIDocumentos().componerFirmaYAlmacenarENI(parEntrada);

                if (res != null) {
                    respuesta = new RespuestaGDOC();
                    // The BigInteger id is turned back into a decimal string through longValue, so
                    // id 12345 comes back as "12345".
                    respuesta.setIdSGIFE(String.valueOf(res.getIdSgife().longValue()));
                    respuesta.setIdENI(res.getIdDocENI());
                    respuesta.setLocalizador(res.getLocalizador());
                }
            }
        } catch (RemoteException se) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getMessage());
            Traza.warn("GDOC", this.getClass(), "firmarENI", info.toString());
            throw new GdocWSException("Error SGIFE en el firmar el Documento: " + se.getMessage(), se);
        } catch (Exception e) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", this.getClass(), "firmarENI", info.toString());
            throw new GdocWSException("No podemos firmar el Documento. " + e.getMessage(), e);
        }
        this.auditor.fin("getRespuesta()", paramGDOC);
        return respuesta;
    }
}
