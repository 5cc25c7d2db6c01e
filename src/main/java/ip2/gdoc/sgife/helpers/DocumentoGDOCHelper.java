package ip2.gdoc.sgife.helpers;

import ip2.comun.visordocumentos.negocio.TOVisualizaDocumento;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.spring.modelo.comun.Documento;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Clase con metodos staticos para crear documentos DocumentoGDOC
 */
public class DocumentoGDOCHelper {
    /**
     * Metodo estatico para crear un objeto DocumentoGDOC
     *
     * @param toVisDoc Objeto de entrada con la informacion del documento para SGIFE
     * @return El objeto DocumentoGDOC
     * @throws GestorDocException Excepcion del tipo GestorDocException
     */
    public static DocumentoGDOC create(TOVisualizaDocumento toVisDoc) throws GestorDocException {
        // Copies only the content, physical name, MIME type and logical name, so idSGIFE, hash and
        // idDoc stay unset. Any failure, including a null argument, comes out as
        // GestorDocException.
        try {
            DocumentoGDOC docGDOC = new DocumentoGDOC();

            docGDOC.setContenido(toVisDoc.getDocumento());
            docGDOC.setNombreFisico(toVisDoc.getNombreFisico());
            docGDOC.setTipoMime(toVisDoc.getTipoMime());
            docGDOC.setNombreLogico(toVisDoc.getNombreLogico());
            return docGDOC;
        } catch (Exception e) {
            throw new GestorDocException("Error al crear el documento GDOC", e);
        }
    }

    /**
     * Metodo estatico para crear un objeto DocumentoGDOC
     *
     * @param documento Objeto de entrada con la informacion del documento
     * @return El objeto DocumentoGDOC
     * @throws GestorDocException Excepcion del tipo GestorDocException
     */
    public static DocumentoGDOC create(Documento documento) throws GestorDocException {
        try {
            DocumentoGDOC docGDOC = new DocumentoGDOC();
            // Contenido and metadatosGDOC must both be non-null, or the NullPointerException is
            // wrapped. The logical name comes from the metadata description, the reverse of
            // DocumentoHelper.create(DocumentoGDOC).
            docGDOC.setContenido(documento.getContenido().getFichero());
            docGDOC.setNombreFisico(documento.getContenido().getNombreFichero());
            docGDOC.setTipoMime(documento.getContenido().getTipoMimeFichero());
            docGDOC.setNombreLogico(documento.getMetadatosGDOC().getDescripcion());
            return docGDOC;
        } catch (Exception e) {
            throw new GestorDocException("Error al crear el documento GDOC", e);
        }
    }

    /**
     * Metodo estatico para crear un List de objetos DocumentoGDOC
     *
     * @param toVisDoc Array de entrada con la informacion de los documentos para SGIFE
     * @return El objeto List DocumentoGDOC
     * @throws GestorDocException Excepcion del tipo GestorDocException
     */
    public static List<DocumentoGDOC> create(TOVisualizaDocumento[] toVisDoc) throws GestorDocException {
        try {
            List<DocumentoGDOC> listDocGDOC = new ArrayList<DocumentoGDOC>();

            // An empty array gives an empty list, never null. A null array or a null element
            // fails, and an element's GestorDocException is wrapped again with the list message.
            for (TOVisualizaDocumento aToVisDoc : toVisDoc) {
                listDocGDOC.add(create(aToVisDoc));
            }
            return listDocGDOC;
        } catch (Exception e) {
            throw new GestorDocException("Error al crear la lista de documentos GDOC", e);
        }
    }

    /**
     * Metodo estatico para crear un List de objetos DocumentoGDOC
     *
     * @param documentos List de Documentos
     * @return El objeto List DocumentoGDOC
     * @throws GestorDocException Excepcion del tipo GestorDocException
     */
    public static List<DocumentoGDOC> create(List<Documento> documentos) throws GestorDocException {
        try {
            List<DocumentoGDOC> listDocGDOC = new ArrayList<DocumentoGDOC>();

            // Same rules as the array version. An empty list gives an empty list, and a null list
            // or element ends in GestorDocException.
            for (Documento doc : documentos) {
                listDocGDOC.add(create(doc));
            }
            return listDocGDOC;
        } catch (Exception e) {
            throw new GestorDocException("Error al crear la lista de documentos GDOC", e);
        }
    }

    /**
     * Metodo estatico para crear un objeto DocumentoGDOC con idSGIFE
     *
     * @param idSgife id Documento SGIFE
     * @return El objeto DocumentoGDOC
     * @throws GestorDocException Excepcion del tipo GestorDocException
     */
    public static DocumentoGDOC create(String idSgife) throws GestorDocException {
        try {
            DocumentoGDOC docGDOC = new DocumentoGDOC();
            // Only the SGIFE id is set. A null id is stored as it is, without error.
            docGDOC.setIdSGIFE(idSgife);
            return docGDOC;
        } catch (Exception e) {
            throw new GestorDocException("Error al crear el documento GDOC", e);
        }
    }

    /**
     * Metodo estatico para crear un List de objetos DocumentoGDOC con idSGIFE
     *
     * @param idDocsSGIFE id Documento SGIFE
     * @return El objeto List DocumentoGDOC
     * @throws GestorDocException Excepcion del tipo GestorDocException
     */
    public static List<DocumentoGDOC> create(String[] idDocsSGIFE) throws GestorDocException {
        try {
            List<DocumentoGDOC> listDocGDOC = new ArrayList<DocumentoGDOC>();

            for (String idDoc : idDocsSGIFE) {
                listDocGDOC.add(create(idDoc));
            }
            return listDocGDOC;
        } catch (Exception e) {
            throw new GestorDocException("Error al crear la lista de documentos GDOC", e);
        }
    }

    /**
     * Metodo estatico para crear un List de objetos DocumentoGDOC con idSGIFE
     *
     * @param idDocsSGIFE id Documento SGIFE
     * @return El objeto List DocumentoGDOC
     * @throws GestorDocException Excepcion del tipo GestorDocException
     */
    public static List<DocumentoGDOC> create(BigInteger[] idDocsSGIFE) throws GestorDocException {
        try {
            List<DocumentoGDOC> listDocGDOC = new ArrayList<DocumentoGDOC>();

            for (BigInteger idDoc : idDocsSGIFE) {
                // Ids must fit in a long, because longValue keeps only the low 64 bits: 2^64 + 5
                // becomes "5". A null element ends in GestorDocException.
                listDocGDOC.add(create(String.valueOf(idDoc.longValue())));
            }
            return listDocGDOC;
        } catch (Exception e) {
            throw new GestorDocException("Error al crear la lista de documentos GDOC", e);
        }
    }

    /**
     * Metodo estatico para crear un List de objetos DocumentoGDOC
     *
     * @param idsDocSGIFE  List id documentos SGIFE
     * @param hashFdos     List de hashes
     * @param idsDoc       List id documentos
     * @param nombresFichero List de nombreFichero fisico
     * @return El objeto List DocumentoGDOC
     * @throws GestorDocException Excepcion del tipo GestorDocException
     */
    public static List<DocumentoGDOC> create(String[] idsDocSGIFE, String[] hashFdos, String[] idsDoc, String[] nombresFichero) throws GestorDocException {
        try {
            List<DocumentoGDOC> listDocGDOC = new ArrayList<DocumentoGDOC>();

            // The four arrays are parallel, and idsDocSGIFE sets the count. A shorter companion
            // array throws an index error that is wrapped as GestorDocException, and extra entries
            // in longer arrays are ignored. Content and MIME type stay unset.
            for (int i = 0; i < idsDocSGIFE.length; i++) {
                DocumentoGDOC documento = new DocumentoGDOC();
                documento.setIdSGIFE(idsDocSGIFE[i]);
                documento.setHashDocumento(hashFdos[i]);
                documento.setIdDoc(idsDoc[i]);
                documento.setNombreFisico(nombresFichero[i]);
                listDocGDOC.add(documento);
            }
            return listDocGDOC;
        } catch (Exception e) {
            throw new GestorDocException("Error al crear la lista de documentos GDOC", e);
        }
    }
}
