/*
 * Deletes one document from SGIFE by its SGIFE id through the inherited borrar call. getRespuesta
 * returns null in every case. Failures are logged through Traza and rethrown as GdocWSException,
 * so callers see success only as the absence of an exception.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.AlmacenarService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BorrarDocumentoByIdentificadorServiceImpl extends AlmacenarService {
    private static final Logger log = LoggerFactory.getLogger(BorrarDocumentoByIdentificadorServiceImpl.class);

    EntradaGDOC paramGDOC;
    private Auditor auditor;

    /**
     * @param paramGDOC parametros
     * @throws GdocWSException error
     */
    public BorrarDocumentoByIdentificadorServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        auditor = new Auditor("BorrarDocumentoByIdentificadorServiceImpl");
    }

    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        auditor.inicio("getRespuesta()", paramGDOC);

        // Read before the try, so a missing document or parameters raises directly rather than
        // being wrapped in GdocWSException, and no closing audit entry is written.
        String idSGIFE = paramGDOC.getDocumento().getIdSGIFE();
        try {
            this.borrar(idSGIFE);

        } catch (SGIFEException se) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
            Traza.warn("GDOC", this.getClass(), "borrarDocumento", info.toString());
            throw new GdocWSException("Error SGIFE al borrar el documento: " + se.getDescription(), se);

        } catch (Exception e) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", this.getClass(), "borrarDocumento", info.toString());
            throw new GdocWSException("No podemos borrar el documento. " + e.getMessage(), e);

        }
        auditor.fin("getRespuesta()", paramGDOC);
        // There is nothing to report on success, so the response is always null.
        return null;
    }
}
