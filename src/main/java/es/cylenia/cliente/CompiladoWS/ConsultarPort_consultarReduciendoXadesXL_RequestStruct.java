/*
 * Plain serializable bean that holds the request of consultarReduciendoXadesXL: a document
 * identifier, a Firmante and a repositorio flag. The SOAP layer fills and reads it through the
 * setters and getters.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarReduciendoXadesXL_RequestStruct implements java.io.Serializable {
    protected java.lang.String documentoID;
    protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
    /**
     * A primitive that defaults to false when the value is never set.
     */
    protected boolean repositorio;
    
    public ConsultarPort_consultarReduciendoXadesXL_RequestStruct() {
    }
    
    public ConsultarPort_consultarReduciendoXadesXL_RequestStruct(java.lang.String documentoID, es.cylenia.cliente.CompiladoWS.Firmante firmante, boolean repositorio) {
        this.documentoID = documentoID;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }
    
    public java.lang.String getDocumentoID() {
        return documentoID;
    }
    
    public void setDocumentoID(java.lang.String documentoID) {
        this.documentoID = documentoID;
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
