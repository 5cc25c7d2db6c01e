/*
 * Carries the four inputs of consultarInfoConDatosAplicacion: a document ID, an int tipo, a
 * Firmante and a repositorio flag, each with plain getters and setters. The no-argument
 * constructor leaves documentoID and firmante null, tipo 0 and repositorio false, so any member a
 * deserializer never sets keeps those defaults. The four-argument constructor sets every field at
 * once.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct implements java.io.Serializable {
    protected java.lang.String documentoID;
    protected int tipo;
    protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
    protected boolean repositorio;

    public ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct() {
    }

    public ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct(
            java.lang.String documentoID,
            int tipo,
            es.cylenia.cliente.CompiladoWS.Firmante firmante,
            boolean repositorio) {
        this.documentoID = documentoID;
        this.tipo = tipo;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }

    public java.lang.String getDocumentoID() {
        return documentoID;
    }

    public void setDocumentoID(java.lang.String documentoID) {
        this.documentoID = documentoID;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }

    public boolean isRepositorio() {
        return repositorio;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }
}
