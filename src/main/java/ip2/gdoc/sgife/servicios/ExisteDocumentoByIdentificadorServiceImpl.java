/*
 * Checks whether a document exists in SGIFE by its id and reports the outcome through the returned
 * object. It returns a RespuestaGDOC carrying the same id when the document exists, and null when
 * it does not. Errors from the check are logged and rethrown as GdocWSException, and the audit
 * wraps the call with inicio and fin.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.ConsultarService;

public class ExisteDocumentoByIdentificadorServiceImpl extends ConsultarService {

    EntradaGDOC paramGDOC;
    private Auditor auditor;

    public ExisteDocumentoByIdentificadorServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        this.auditor = new Auditor(ExisteDocumentoByIdentificadorServiceImpl.class.getSimpleName());
    }

    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        RespuestaGDOC respuestaGDOC = null;
        this.auditor.inicio("getRespuesta()", paramGDOC);
        try {
            // A false result leaves respuestaGDOC null. For id "42" the caller gets either a
            // response whose idSGIFE is "42" or null.
            if (existeDocumento(paramGDOC.getDocumento().getIdSGIFE())) {
                respuestaGDOC = new RespuestaGDOC();
                respuestaGDOC.setIdSGIFE(paramGDOC.getDocumento().getIdSGIFE());

            }
        } catch (SGIFEException se) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
            Traza.warn("GDOC", this.getClass(), "existeDocumento", info.toString());
            // An SGIFEException is reported with its description rather than its message. Other
            // exceptions fall to the next clause and keep their own message.
            throw new GdocWSException("Error SGIFE al comprobar si existe documento: " + se.getDescription(), se);
        } catch (Exception e) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", this.getClass(), "existeDocumento", info.toString());
            throw new GdocWSException("No podemos comprobar si existe documento. " + e.getMessage(), e);
        }
        this.auditor.fin("getRespuesta()", paramGDOC);
        return respuestaGDOC;
    }
}
