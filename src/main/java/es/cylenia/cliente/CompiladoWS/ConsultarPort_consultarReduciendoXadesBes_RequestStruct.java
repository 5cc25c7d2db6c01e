/*
 * Carries the three request parameters of consultarReduciendoXadesBes, a document ID string, a
 * Firmante and a repositorio flag, as a serializable bean whose setters and getters store and
 * return values unchanged.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarReduciendoXadesBes_RequestStruct
        implements java.io.Serializable {
    protected java.lang.String documentoID;
    protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
    protected boolean repositorio;

    /**
     * The no-argument constructor leaves documentoID and firmante null and repositorio false, so a
     * deserializer can create the struct first and fill its members afterwards.
     */
    public ConsultarPort_consultarReduciendoXadesBes_RequestStruct() {
    }

    public ConsultarPort_consultarReduciendoXadesBes_RequestStruct(
            java.lang.String documentoID,
            es.cylenia.cliente.CompiladoWS.Firmante firmante,
            boolean repositorio) {
        this.documentoID = documentoID;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }

    public java.lang.String getDocumentoID() {
        return documentoID;
    }

    public void setDocumentoID(java.lang.String value) {
        this.documentoID = value;
    }

    public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante value) {
        this.firmante = value;
    }

    public boolean isRepositorio() {
        return repositorio;
    }

    public void setRepositorio(boolean value) {
        this.repositorio = value;
    }
}
