/*
 * Grants SGIFE consultation permissions on a set of documents to a list of systems. getRespuesta
 * parses each request document's SGIFE id into a BigInteger. It packs the ids into
 * TipoListaDocumentos and the application's system list into TipoListaSistemas, then calls
 * altaPermisos once. A non-null returned string becomes the response. Failures are logged and
 * rethrown as GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.cliente.CompiladoWS.TipoListaDocumentos;
import es.cylenia.cliente.CompiladoWS.TipoListaSistemas;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.AdministrarService;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AltaPermisoConsultaDocumentoByIdentificadorServiceImpl extends AdministrarService {
    private static final Logger log = LoggerFactory.getLogger(AltaPermisoConsultaDocumentoByIdentificadorServiceImpl.class);

    EntradaGDOC paramGDOC;
    private Auditor auditor;

    /**
     * @param paramGDOC parametros
     * @throws GdocWSException error
     */
    public AltaPermisoConsultaDocumentoByIdentificadorServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        auditor = new Auditor("AltaPermisoConsultaDocumentoByIdentificadorServiceImpl");
    }

    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        auditor.inicio("getRespuesta()", paramGDOC);

        RespuestaGDOC respuestaGDOC = null;
        try {

            TipoListaDocumentos documentos = new TipoListaDocumentos();
            TipoListaSistemas sistemas = new TipoListaSistemas();

            List<DocumentoGDOC> listaDoc = paramGDOC.getDocumentos();
            // The array is sized to the document list, so an empty list sends an empty id array.
            BigInteger[] arrayIdDoc = new BigInteger[listaDoc.size()];
            for (int i = 0; i < listaDoc.size(); i++) {
                // new BigInteger accepts only an integer string such as "1024". Any other id, or a
                // null one, throws, and the generic catch wraps it in GdocWSException.
                arrayIdDoc[i] = new BigInteger(listaDoc.get(i).getIdSGIFE());
            }

            documentos.setIddocumento(arrayIdDoc);
            sistemas.setSistema(paramGDOC.getParametrosAplicacion().getListaSistemas());

            // A single call covers every document and every system together.
            String resultado = this.altaPermisos(documentos, sistemas);

            // A null answer leaves the response null.
            if (resultado != null) {
                respuestaGDOC = new RespuestaGDOC();
                respuestaGDOC.setResultadoAltaPermisos(resultado);
            }

        } catch (SGIFEException se) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
            Traza.warn("GDOC", this.getClass(), "AltaPermisoConsultaDocumento", info.toString());

            throw new GdocWSException("Error SGIFE al dar los permisos: " + se.getDescription(), se);
        } catch (Exception e) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", this.getClass(), "AltaPermisoConsultaDocumento", info.toString());

            throw new GdocWSException("No podemos dar los permisos a los Documentos. " + e.getMessage(), e);
        }
        // Reached only after success, because both catch blocks rethrow.
        auditor.fin("getRespuesta()", paramGDOC);
        return respuestaGDOC;
    }
}
