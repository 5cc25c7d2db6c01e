/*
 * Carries the two inputs of a document validation request, a credential and the document to
 * validate, as a serializable bean. ParametrosEntradaValidarDocumentoEniFile_LiteralSerializer
 * fills it through the setters and reads it through the getters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ParametrosEntradaValidarDocumentoEniFile implements Serializable {

    protected WSCredentialInside credential;
    protected TipoDocumentoValidacionInside documento;

    /**
     * Both fields start null; the literal serializer rejects the instance for writing until both
     * are set.
     */
    public ParametrosEntradaValidarDocumentoEniFile() {
    }

    public ParametrosEntradaValidarDocumentoEniFile(
        WSCredentialInside credential,
        TipoDocumentoValidacionInside documento) {
        this.credential = credential;
        this.documento = documento;
    }

    public WSCredentialInside getCredential() {
        return credential;
    }

    public void setCredential(WSCredentialInside credential) {
        this.credential = credential;
    }

    public TipoDocumentoValidacionInside getDocumento() {
        return documento;
    }

    public void setDocumento(TipoDocumentoValidacionInside documento) {
        this.documento = documento;
    }

}
