/*
 * Holds a document as raw bytes in docInside together with an optional DocumentoPregeneradoENI.
 * Both fields are stored and returned by reference, so callers share the same byte array rather
 * than a copy.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class DocumentoPregenerado implements Serializable {
    protected byte[] docInside;
    protected DocumentoPregeneradoENI docENI;

    public DocumentoPregenerado() {
    }

    public DocumentoPregenerado(byte[] docInside, DocumentoPregeneradoENI docENI) {
        this.docInside = docInside;
        this.docENI = docENI;
    }

    public byte[] getDocInside() {
        return docInside;
    }

    public void setDocInside(byte[] docInside) {
        this.docInside = docInside;
    }

    public DocumentoPregeneradoENI getDocENI() {
        return docENI;
    }

    public void setDocENI(DocumentoPregeneradoENI docENI) {
        this.docENI = docENI;
    }
}
