/*
 * Signs and stores several SGIFE documents in one call. getRespuesta uses FirmarYalmacenarHelper
 * to turn the request's document list into an array of ids and an array of signed hashes. It
 * passes both to the inherited componerFirmasYAlmacenar and returns the per-document storage
 * results as a list inside a RespuestaGDOC. A null or empty list skips the call and returns null,
 * and failures are logged and wrapped in a GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.ResultadoAlmacenamiento;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.helpers.FirmarYalmacenarHelper;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.AlmacenarService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirmarAlmacenarSerieByIdentificadorServiceImpl extends AlmacenarService {

    private final static Logger log = LoggerFactory.getLogger(FirmarAlmacenarSerieByIdentificadorServiceImpl.class);
    EntradaGDOC paramGDOC;
    private Auditor auditor;

    public FirmarAlmacenarSerieByIdentificadorServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        this.auditor = new Auditor(FirmarAlmacenarSerieByIdentificadorServiceImpl.class.getSimpleName());
    }

    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        RespuestaGDOC respuestaGDOC = null;
        this.auditor.inicio("getRespuesta()", paramGDOC);

        // The size check keeps an empty list from reaching the helpers and the remote call.
        if (paramGDOC.getDocumentos() != null && paramGDOC.getDocumentos().size() > 0) {
            String[] idsDocSGIFE = null;
            try {
                idsDocSGIFE = FirmarYalmacenarHelper.getIdDocs(paramGDOC.getDocumentos());
                // Both arrays are built from the same document list and are passed side by side to
                // the storage call.
                String[] hashFdos = FirmarYalmacenarHelper.getHashFirmados(paramGDOC.getDocumentos());

                ResultadoAlmacenamiento[] resultados = componerFirmasYAlmacenar(idsDocSGIFE, hashFdos, true, null, null);

                List<ResultadoAlmacenamiento> listResultados = FirmarYalmacenarHelper.getListaResultados(resultados);

                // Once the storage call returns, a response is always created, holding whatever
                // list the helper built from the results.
                respuestaGDOC = new RespuestaGDOC();
                respuestaGDOC.setResultadosAlmacenamiento(listResultados);

            } catch (SGIFEException se) {
                StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
                Traza.warn("GDOC", this.getClass(), "firmarYalmacenarVarios", info.toString());
                // SGIFE errors carry their description and other errors carry their message, both
                // under a plural text that matches the batch.
                throw new GdocWSException("Error SGIFE al firmar los documentos: " + se.getDescription(), se);
            } catch (Exception e) {
                StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
                Traza.warn("GDOC", this.getClass(), "firmarYalmacenarVarios", info.toString());
                throw new GdocWSException("No podemos firmar los documentos. " + e.getMessage(), e);
            }
        }
        this.auditor.fin("getRespuesta()", paramGDOC);
        return respuestaGDOC;
    }

}
