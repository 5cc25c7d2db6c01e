/*
 * Stores a signature for a document already held in SGIFE, found by its id, and returns the stored
 * id and locator. getRespuesta picks one of two storage calls depending on whether a signature
 * position was given. It then builds the response from the ResultadoAlmacenamiento. A blank id
 * skips the call entirely, and any failure is logged and wrapped in a GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.ResultadoAlmacenamiento;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.AlmacenarService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirmarAlmacenarByIdentificadorServiceImpl extends AlmacenarService {

    private final static Logger log = LoggerFactory.getLogger(FirmarAlmacenarByIdentificadorServiceImpl.class);
    EntradaGDOC paramGDOC;
    private Auditor auditor;

    public FirmarAlmacenarByIdentificadorServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        this.auditor = new Auditor(FirmarAlmacenarByIdentificadorServiceImpl.class.getSimpleName());
    }

    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        RespuestaGDOC respuestaGDOC = null;
        this.auditor.inicio("getRespuesta()", paramGDOC);

        String idSGIFE = paramGDOC.getDocumento().getIdSGIFE();
        String hashFdo = paramGDOC.getDocumento().getHashDocumento();

        // A null, empty or whitespace-only id skips storage, and the method returns null after
        // closing the audit.
        if (StringUtils.isNotBlank(idSGIFE)) {
            try {
                ResultadoAlmacenamiento resultado = null;
                // Both null checks guard the chained getter, so a request without ParametrosFirma
                // runs the else branch instead of throwing.
                if (paramGDOC.getParametrosFirma() != null && paramGDOC.getParametrosFirma().getPosicionFirma() != null) {
                    String posicion = paramGDOC.getParametrosFirma().getPosicionFirma();
                    // The position-aware variant is reached directly through getAlmacenar() and
                    // takes the position as a sixth argument. The other branch uses the inherited
                    // five-argument form.
                    resultado = getAlmacenar().componerFirmaYAlmacenar(idSGIFE, hashFdo, true, null, null, posicion);
                } else {
                    resultado = componerFirmaYAlmacenar(idSGIFE, hashFdo, true, null, null);
                }
                // A null storage result gives a null response rather than an error.
                if (resultado != null) {
                    respuestaGDOC = new RespuestaGDOC();
                    // The returned id comes from the storage result, not from the request, so it
                    // is whatever id SGIFE reports.
                    respuestaGDOC.setIdSGIFE(resultado.getId());
                    respuestaGDOC.setLocalizador(resultado.getLocalizador());
                }

            } catch (SGIFEException se) {
                StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
                Traza.warn("GDOC", this.getClass(), "firmarDocumento", info.toString());
                throw new GdocWSException("Error SGIFE al firmar el documento: " + se.getDescription(), se);
            } catch (Exception e) {
                StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
                Traza.warn("GDOC", this.getClass(), "firmarDocumento", info.toString());
                throw new GdocWSException("No podemos firmar el documento. " + e.getMessage(), e);
            }
        }
        this.auditor.fin("getRespuesta()", paramGDOC);
        return respuestaGDOC;
    }
}
