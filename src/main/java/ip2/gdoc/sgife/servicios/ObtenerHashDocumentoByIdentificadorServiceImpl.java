/*
 * Asks SGIFE for the string that must be signed for one stored document. getRespuesta takes the
 * document's SGIFE identifier and the signature parameters from the request given to the
 * constructor and calls the inherited getCadenaAFirmar. It returns the result as a one-entry list
 * of ResultadoCadenaAFirmar inside a RespuestaGDOC. A blank identifier or a null result gives a
 * null response, and failures are logged and rethrown as GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.ResultadoCadenaAFirmar;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.AlmacenarService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementación del servicio de obtención de hash por identificador de documento firmado
 */
public class ObtenerHashDocumentoByIdentificadorServiceImpl extends AlmacenarService {
    /**
     * Sistema de log del objeto de transferencia
     */
    private static final Logger log = LoggerFactory.getLogger(ObtenerHashDocumentoByIdentificadorServiceImpl.class);
    
    /**
     * Parámetro de entrada con la operación a realizar
     */
    EntradaGDOC paramGDOC;

    /**
     * Named after this class; records the start of getRespuesta and, when it returns normally, its
     * end.
     */
    private Auditor auditor;
    
    /**
     * Constructor
     * @param pparamGDOC
     * 				Entrada
     * @throws GdocWSException
     * 				Excepción
     */
    public ObtenerHashDocumentoByIdentificadorServiceImpl(EntradaGDOC pparamGDOC) throws GdocWSException {
        super(pparamGDOC);
        paramGDOC = pparamGDOC;
        auditor = new Auditor(ObtenerHashDocumentoByIdentificadorServiceImpl.class.getSimpleName());
    }
    
    /**
     * Obtenemos respuesta
     * @return RespuestaGDOC
     * @throws GdocWSException
     * 				Excepción
     */
    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        
    	auditor.inicio("getRespuesta()", paramGDOC);
    	
        RespuestaGDOC respuesta = null;
        try{
        	 // El valor de paramGDOC lo cogemos del contructor.
            String idDocSGIFE = paramGDOC.getDocumento().getIdSGIFE();
            // isNotBlank is false for null, empty or whitespace-only identifiers, in which case no
            // request is made and null is returned.
            if( StringUtils.isNotBlank(idDocSGIFE) ){
                
                String firma = "";
                String posicion = null;
                // The position is optional: it stays null when there are no signature parameters
                // or no position in them.
                if (paramGDOC.getParametrosFirma() != null
                        && paramGDOC.getParametrosFirma().getPosicionFirma() != null) {
                    posicion =  paramGDOC.getParametrosFirma().getPosicionFirma();
                }
                // Unlike the position check, these three reads need signature parameters to be
                // present. A request without them fails with a NullPointerException that ends in
                // the generic handler below.
                String rol = paramGDOC.getParametrosFirma().getInformacionAdicional();
                String idCertificado = paramGDOC.getParametrosFirma().getCertificadoBase64();
                String versionXades = paramGDOC.getParametrosFirma().getEstandarYVersionFirma();
                
                // Arguments in order are identifier, role, two nulls, certificate, an empty
                // string, true, position and version. The fixed values match the ones the series
                // service passes.
                firma = this.getCadenaAFirmar(idDocSGIFE, rol, null, 
                                null, idCertificado, "", true, posicion, versionXades);
                
                //Le pondremos el valor al resultados
                if(firma != null){
                    // The result carries the document identifier so the caller can pair the hash
                    // with its document.
                    ResultadoCadenaAFirmar resultado = new ResultadoCadenaAFirmar();
                    resultado.setId(idDocSGIFE);
                    resultado.setHashAFirmar(firma);
                    // Añadimos el resultado a la lista
                    List<ResultadoCadenaAFirmar> resultadosCadenaAFirmar = new ArrayList<ResultadoCadenaAFirmar>();
                    resultadosCadenaAFirmar.add(resultado);
                    // seteamos esa lista
                    respuesta = new RespuestaGDOC();
                    // Same response shape as the series service, here with exactly one entry.
                    respuesta.setResultadosCadenaAFirmar(resultadosCadenaAFirmar);
                }
            }
        }catch (es.cylenia.comunes.SGIFEException se ) {
            // Listed before the generic handler so SGIFE errors report getDescription() instead of
            // getMessage().
            StringBuilder info = new StringBuilder();
            info.append("Error SGIFE al getRespuesta").append(":::").append(  se.getDescription());
            Traza.warn("GDOC", this.getClass(),
                            "obtenerHash", info.toString());
            throw new GdocWSException("Error SGIFE al obtener Hash del documento: " + se.getDescription(),se);
        }catch (Exception e) {
          StringBuilder info = new StringBuilder();
            info.append("Error SGIFE al getRespuesta").append(":::").append(  e.getMessage());
            Traza.warn("GDOC", this.getClass(),
        	                 				"obtenerHash", info.toString());
            throw new GdocWSException("No podemos obtener Hash del documento. "+e.getMessage(),e);
        }
        // Skipped when an exception is thrown, so only successful calls get an audit end record.
        auditor.fin("getRespuesta()", paramGDOC);
        
        return respuesta;
    }
}
