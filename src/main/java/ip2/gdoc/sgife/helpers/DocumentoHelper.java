package ip2.gdoc.sgife.helpers;

import ip2.comun.visordocumentos.negocio.TOVisualizaDocumento;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.spring.modelo.comun.Documento;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that build Documento objects from DocumentoGDOC, the reverse of
 * DocumentoGDOCHelper.create(Documento). Exceptions here are not wrapped.
 */
public class DocumentoHelper {
    /**
     * Metodo estatico para crear un objeto Documento
     *
     * @param documentoGDOC Objeto DocumentoGDOC de entrada
     * @return El objeto Documento
     * @throws Exception Excepcion del tipo Exception
     */
    public static Documento create(DocumentoGDOC documentoGDOC)
            throws Exception {
        // The setters below write through getContenido() and getMetadatosGDOC() of the new
        // Documento, so both must be non-null after construction.
        Documento documento = new Documento();

        documento.getContenido().setFichero(documentoGDOC.getContenido());
        documento.getContenido().setNombreFichero(documentoGDOC.getNombreFisico());
        documento.getContenido().setTipoMimeFichero(documentoGDOC.getTipoMime());
        documento.getMetadatosGDOC().setDescripcion(documentoGDOC.getNombreLogico());

        return documento;
    }

    /**
     * Metodo estatico para crear un List de objetos Documento
     *
     * @param documentosGDOC Objeto List de DocumentoGDOC
     * @return El objeto List Documento, o null si la lista de entrada es nula o vacia
     * @throws Exception Excepcion del tipo Exception
     */
    public static List<Documento> create(List<DocumentoGDOC> documentosGDOC)
            throws Exception {
        // Null or empty input gives null rather than an empty list, so callers must check for
        // null.
        List<Documento> listaDocumentos = null;

        if (documentosGDOC != null && documentosGDOC.size() > 0) {
            listaDocumentos = new ArrayList<Documento>();
            for (DocumentoGDOC documentoGDOC : documentosGDOC) {
                Documento documento = create(documentoGDOC);
                listaDocumentos.add(documento);
            }
        }
        return listaDocumentos;
    }

    /**
     * Metodo estatico para crear un List de objetos Documento
     *
     * @param documentosTO Objeto Array de TOVisualizaDocumento
     * @return El objeto List Documento
     * @throws Exception Excepcion del tipo Exception
     */
    public static List<Documento> create(TOVisualizaDocumento[] documentosTO)
            throws Exception {
        // An empty array becomes an empty list here and then null below. A null array ends in
        // GestorDocException.
        List<DocumentoGDOC> listaDocumentosGDOC = DocumentoGDOCHelper.create(documentosTO);
        List<Documento> listaDocumentos = create(listaDocumentosGDOC);

        return listaDocumentos;
    }
}
