/*
 * Gets the strings to sign for several stored documents in one request. getRespuesta collects the
 * SGIFE identifiers from the request's documents via FirmarYalmacenarHelper. It passes them with
 * the role, certificate and signature version to the inherited getCadenasAFirmar and copies the
 * returned array into the response list. No identifiers, or no results, give a null response, and
 * failures of the remote step are logged and rethrown as GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.ResultadoCadenaAFirmar;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.helpers.FirmarYalmacenarHelper;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.AlmacenarService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementación de servicio de obtención de hash de un conjunto de identificadores de documentos
 */
public class ObtenerHashDocumentoSerieByIdentificadorServiceImpl extends
        AlmacenarService {
    /**
     * Sistema de log del objeto de transferencia
     */
    private static final Logger log = LoggerFactory.getLogger(ObtenerHashDocumentoSerieByIdentificadorServiceImpl.class);
    
    /**
     * Parámetro de entrada con la operación a realizar
     */
    EntradaGDOC paramGDOC;

    /**
     * Named after this class; marks the start of getRespuesta and its end when it completes
     * normally.
     */
    private Auditor auditor;
    
    /**
     * Constructor
     * @param paramGDOC
     * 				Entrada
     * @throws GdocWSException
     * 				Excepción
     */
    public ObtenerHashDocumentoSerieByIdentificadorServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        auditor = new Auditor(ObtenerHashDocumentoSerieByIdentificadorServiceImpl.class.getSimpleName());
    }

    /**
     * Obtemos respuesta
     * @return RespuestaGDOC
     * @throws GdocWSException
     * 				Excepción
     */
    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        
    	auditor.inicio("getRespuesta()", paramGDOC);
    	
        RespuestaGDOC respuesta = null;
        // El valor de paramGDOC lo cogemos del contructor.
        String[] idDocsSGIFE  = FirmarYalmacenarHelper.getIdDocs(paramGDOC.getDocumentos());
        // With a null or empty array no remote call is made and null is returned, though the audit
        // end is still recorded.
        if (idDocsSGIFE != null && idDocsSGIFE.length > 0) {
            try {
                String rol = paramGDOC.getParametrosFirma().getInformacionAdicional();
                String idCertificado = paramGDOC.getParametrosFirma().getCertificadoBase64();
                String estandarYVersionFirma = paramGDOC.getParametrosFirma().getEstandarYVersionFirma();
                
                // One call covers all identifiers. The position argument is always null here, so a
                // position given in the request is not used.
                ResultadoCadenaAFirmar[] resultados = this
                        .getCadenasAFirmar(idDocsSGIFE, rol, null, null,
                                idCertificado, "", true, null, estandarYVersionFirma);
                // A null or empty result array leaves the response null instead of holding an
                // empty list.
                if (resultados != null && resultados.length > 0){
                    List<ResultadoCadenaAFirmar> resultadosCadenaAFirmar = new ArrayList<ResultadoCadenaAFirmar>();
                    // Copies in array order, so results stay in the order the service returned
                    // them.
                    Collections.addAll(resultadosCadenaAFirmar, resultados);
                    respuesta = new RespuestaGDOC();
                    respuesta.setResultadosCadenaAFirmar(resultadosCadenaAFirmar);
                }
            } catch (es.cylenia.comunes.SGIFEException se) {
                // Caught before the generic handler so SGIFE errors report getDescription().
                StringBuilder info = new StringBuilder();
                info.append("Error SGIFE al getRespuesta").append(":::").append(  se.getDescription());
                Traza.warn("GDOC", this.getClass(),
                                "obtenerHashSerie", info.toString());
                throw new GdocWSException("Error SGIFE al obtener los Hash de los Documentos: " + se.getDescription(),se);
            }catch (Exception e) {
                // Covers anything else, including a request without signature parameters, which
                // fails on the first read above.
                StringBuilder info = new StringBuilder();
                info.append("Error SGIFE al getRespuesta").append(":::").append(  e.getMessage());
                Traza.warn("GDOC", this.getClass(),
                            "obtenerHashSerie", info.toString());
                throw new GdocWSException("No podemos obtener los Hash de los Documentos. "+e.getMessage(),e);
            }
        }
        auditor.fin("getRespuesta()", paramGDOC);
        
        return respuesta;
    }
}
