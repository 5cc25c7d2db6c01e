/*
 * Pairs the bytes of a document in docENI with its TipoMetadatosAdicionales metadata. The byte
 * array is kept and handed back as the same reference, never copied, and either field may stay
 * null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class DocumentoPregeneradoENI implements Serializable {
    protected byte[] docENI;
    protected TipoMetadatosAdicionales metadatos;

    public DocumentoPregeneradoENI() {
    }

    public DocumentoPregeneradoENI(byte[] docENI, TipoMetadatosAdicionales metadatos) {
        this.docENI = docENI;
        this.metadatos = metadatos;
    }

    public byte[] getDocENI() {
        return docENI;
    }

    public void setDocENI(byte[] docENI) {
        this.docENI = docENI;
    }

    public TipoMetadatosAdicionales getMetadatos() {
        return metadatos;
    }

    public void setMetadatos(TipoMetadatosAdicionales metadatos) {
        this.metadatos = metadatos;
    }
}
