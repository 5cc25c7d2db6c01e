/*
 * Serializable request struct for consultarEstructuraFirmasContenido, carrying a document
 * identifier and a user name as two strings. It can be built empty and filled through setters, or
 * filled at once through the two-argument constructor.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct implements java.io.Serializable {
    protected java.lang.String documentoID;
    protected java.lang.String user;
    
    //--------------------------------------------------------------------------------------
    
    public ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct() {
    }
    
    //--------------------------------------------------------------------------------------
    
    public ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct(java.lang.String documentoID, java.lang.String user) {
        // Both values are stored as given; null is accepted for either.
        this.documentoID = documentoID;
        this.user = user;
    }
    
    //--------------------------------------------------------------------------------------
    
    public java.lang.String getDocumentoID() {
        return documentoID;
    }
    
    //--------------------------------------------------------------------------------------
    
    public void setDocumentoID(java.lang.String documentoID) {
        this.documentoID = documentoID;
    }
    
    //--------------------------------------------------------------------------------------
    
    public java.lang.String getUser() {
        return user;
    }
    
    //--------------------------------------------------------------------------------------
    
    public void setUser(java.lang.String user) {
        this.user = user;
    }
    
    //--------------------------------------------------------------------------------------
}
