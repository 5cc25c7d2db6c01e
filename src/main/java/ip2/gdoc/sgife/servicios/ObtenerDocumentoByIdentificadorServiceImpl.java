/*
 * Reads a document's content from SGIFE by its id and returns it inside a RespuestaGDOC.
 * getRespuesta calls the inherited leerUnoNew. When bytes come back, it builds one DocumentoGDOC
 * holding the id and the content. Unlike the other services here, this method declares only
 * GdocWSException, because both catch clauses convert everything thrown inside the try into that
 * type.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.ConsultarService;

public class ObtenerDocumentoByIdentificadorServiceImpl extends ConsultarService {

    EntradaGDOC paramGDOC;
    private Auditor auditor;

    public ObtenerDocumentoByIdentificadorServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        this.auditor = new Auditor(ObtenerDocumentoByIdentificadorServiceImpl.class.getSimpleName());
    }

    @Override
    public RespuestaGDOC getRespuesta() throws GdocWSException {
        RespuestaGDOC respuestaGDOC = null;
        this.auditor.inicio("getRespuesta()", paramGDOC);
        try {
            byte[] doc = leerUnoNew(paramGDOC.getDocumento().getIdSGIFE());
            // Null bytes give a null response instead of an error.
            if (doc != null) {
                respuestaGDOC = new RespuestaGDOC();
                respuestaGDOC.setIdSGIFE(paramGDOC.getDocumento().getIdSGIFE());
                DocumentoGDOC documentoGDOC = new DocumentoGDOC();
                // The id is copied from the request, because the read returns only raw bytes.
                documentoGDOC.setIdSGIFE(paramGDOC.getDocumento().getIdSGIFE());
                documentoGDOC.setContenido(doc);
                // The same DocumentoGDOC instance is passed to both setDocumento and
                // setDocumentoRespuesta.
                respuestaGDOC.setDocumento(documentoGDOC);
                respuestaGDOC.setDocumentoRespuesta(documentoGDOC);
            }

        } catch (SGIFEException se) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
            Traza.warn("GDOC", this.getClass(), "ObtenerDocumento", info.toString());
            throw new GdocWSException("Error SGIFE al Obtener los documentos: " + se.getDescription(), se);
        } catch (Exception e) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", this.getClass(), "ObtenerDocumento", info.toString());
            throw new GdocWSException("No podemos Obtener los documentos. " + e.getMessage(), e);
        }
        // This line runs only when no exception was thrown, so a failed read leaves the audit with
        // an inicio entry and no fin.
        this.auditor.fin("getRespuesta()", paramGDOC);
        return respuestaGDOC;
    }
}
