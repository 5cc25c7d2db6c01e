package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.ResultadoCadenaAFirmar;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.eni.axis.AutenticacionSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.EnumAcuerdos;
import ip2.gdoc.sgife.cliente.eni.axis.EnumTipoVersFirma;
import ip2.gdoc.sgife.cliente.eni.axis.ParametrosEntradaGetCadenaAFirmarENI;
import ip2.gdoc.sgife.cliente.eni.axis.SalidaGetCadenaAFirmarENI;
import ip2.gdoc.sgife.cliente.eni.servicios.EniDocumentosService;

import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementación del servicio de obtención del hash por identificador para documento firmado ENI
 */
public class ObtenerHashDocumentoENIServiceImpl 
    extends EniDocumentosService {
    /**
     * Sistema de log del objeto de transferencia
     */
    private static final Logger log = LoggerFactory.getLogger(ObtenerHashDocumentoENIServiceImpl.class);
    
    /**
     * Parámetro de entrada con la operación a realizar
     */
    EntradaGDOC paramGDOC;
    
    /**
     * Caontructor del servicio
     * @param pparamGDOC
     * 				Entrada
     * @throws GdocWSException
     * 				Excepción
     */
    public ObtenerHashDocumentoENIServiceImpl(EntradaGDOC pparamGDOC) throws GdocWSException {
        super(pparamGDOC);
        paramGDOC = pparamGDOC;
        // Assigns the auditor field inherited from EniDocumentosService. This class declares none
        // of its own.
        auditor = new Auditor(ObtenerHashDocumentoENIServiceImpl.class.getSimpleName());
    }

    /**
     * Obtenemos la respuesta
     * @return RespuestaGDOC
     * @throws GdocWSException
     * 				Excepción
     */
    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        
    	auditor.inicio("getRespuesta()", paramGDOC);
    	
        RespuestaGDOC respuesta= null;
        // Only assigned when the ENI call returns output. Otherwise the method returns null and
        // this value is never used.
        String hash = "";
        try{
        	 // El valor de paramGDOC lo cogemos del contructor.
            String idDocSGIFE = paramGDOC.getDocumento().getIdSGIFE();
            // A null or blank id skips the whole request and returns null.
            if( StringUtils.isNotBlank(idDocSGIFE) ){
                // Parámetros: autenticación, certificado, rol del firmante,
                // identificador SGIFE, acuerdo y estándar de firma
                
                ParametrosEntradaGetCadenaAFirmarENI parEntrada = new ParametrosEntradaGetCadenaAFirmarENI();
                
                //Montamos autenticacion
                String sistema = paramGDOC.getParametrosAplicacion().getSistema();
                // The application's usuario value is sent as the token of AutenticacionSGIFE.
                String token = paramGDOC.getParametrosAplicacion().getUsuario();
                parEntrada.setAutenticacion(new AutenticacionSGIFE(sistema, token));
                // Seteamos el certificado
                parEntrada.setCertificado(paramGDOC.getParametrosFirma().getCertificadoBase64().getBytes());
                
                // Ponemos el nombre del rol del firmante
                parEntrada.setRolFirmante(paramGDOC.getParametrosFirma().getInformacionAdicional());
                // The id must be a decimal number. For example, "00123" becomes 123, while "A12"
                // throws NumberFormatException, which reaches the generic catch. The blank check
                // above does not enforce this.
                parEntrada.setIdDocSgife(new BigInteger(paramGDOC.getDocumento().getIdSGIFE()));
                // TODO Habría que ver si el acuerdo se puede pasar por parámetro en la entrada
                parEntrada.setAcuerdo(EnumAcuerdos.ProofOfApproval);
                
                // Por defecto 1.3.2
                parEntrada.setEstandarYVersionFirma(EnumTipoVersFirma.X132); 
                // X132 stays in place when the version is null or unrecognised. Matching is
                // case-sensitive, so "x141" or "1.3.1" also fall back to X132.
                String versionXades =  paramGDOC.getParametrosFirma().getEstandarYVersionFirma();
                if (versionXades != null) {
                    // Trimming lets " 1.4.1 " match X141.
                    versionXades = versionXades.trim();
                }
                // The three checks are independent. Each accepts both the dotted form and the enum
                // name, and since no value matches two checks, their order does not matter.
                if ("1.2.2".equals(versionXades) || "X122".equals(versionXades)) {
                    parEntrada.setEstandarYVersionFirma(EnumTipoVersFirma.X122);    
                }
                if ("1.3.2".equals(versionXades) || "X132".equals(versionXades)) {
                    parEntrada.setEstandarYVersionFirma(EnumTipoVersFirma.X132);      
                }
                if ("1.4.1".equals(versionXades) || "X141".equals(versionXades)) {
                    parEntrada.setEstandarYVersionFirma(EnumTipoVersFirma.X141);
                }
                

                //Ahora si hacemos la llamada
                SalidaGetCadenaAFirmarENI salidaGetCadenaAFirmarENI = getENIDocumentos().getCadenaAFirmarENI(parEntrada);
                // A null output from the ENI call leaves respuesta null, so the method returns
                // null rather than an empty list.
                if (salidaGetCadenaAFirmarENI != null) {
                    hash = new String(salidaGetCadenaAFirmarENI.getCadenaAFirmar());
                    
                    //Le pondremos el valor al resultados
                    ResultadoCadenaAFirmar resultado = new ResultadoCadenaAFirmar();
                    // The result is keyed by the request's SGIFE id, and the list shape matches
                    // the SGIFE-based hash services.
                    resultado.setId(idDocSGIFE);
                    resultado.setHashAFirmar(hash);
                    // Añadimos el resultado a la lista
                    List<ResultadoCadenaAFirmar> resultadosCadenaAFirmar = new ArrayList<ResultadoCadenaAFirmar>();
                    resultadosCadenaAFirmar.add(resultado);
                    // seteamos esa lista
                    respuesta = new RespuestaGDOC();
                    respuesta.setResultadosCadenaAFirmar(resultadosCadenaAFirmar);
                }
            }
        } catch (RemoteException se) {
            // Must stay above catch (Exception). Remote call failures are traced with their own
            // message.
            StringBuilder info = new StringBuilder();
            info.append("Error SGIFE al getRespuesta").append(":::").append(  se.getMessage());
            Traza.warn("GDOC", this.getClass(), "obtenerHashDocumentoENI", info.toString());
            throw new GdocWSException("Error SGIFE al obtener Hash del Documento: " + se.getMessage(), se);
        } catch (Exception e) {
          // Also catches parsing and null-input failures from building the request, wrapped with
          // the original as cause.
          StringBuilder info = new StringBuilder();
            info.append("Error SGIFE al getRespuesta").append(":::").append(  e.getMessage());
            Traza.warn("GDOC",this.getClass(), "obtenerHashDocumentoENI", info.toString());
            throw new GdocWSException("No podemos obtener Hash del Documento. "+e.getMessage(),e);
        }
        // Runs only on success. A thrown exception skips fin.
        auditor.fin("getRespuesta()", paramGDOC);
        
        return respuesta;
    }
}
