/*
 * Completes a consultarEstructuraFirmasContenido request struct during SOAP deserialization when
 * its documentoID or user value was still pending. After setInstance hands it the struct, the
 * deserialization state calls setMember with index 0 for documentoID or 1 for user. The per-field
 * setters only fill this builder's own fields, and construct and initialize do nothing.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct _instance;
    /**
     * Builder-side copies set by setDocumentoID and setUser; setMember writes to _instance, not to
     * these.
     */
    private java.lang.String documentoID;
    private java.lang.String user;
    
    //--------------------------------------------------------------------------------------
    
    private final static int myDOCUMENTOID_INDEX = 0;
    private final static int myUSER_INDEX = 1;
    
    //--------------------------------------------------------------------------------------
    
    public ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct_SOAPBuilder() {
    }
    
    //--------------------------------------------------------------------------------------
    
    public void setDocumentoID(java.lang.String value) {
        
        
        documentoID = value;
    }
    
    //--------------------------------------------------------------------------------------
    
    public void setUser(java.lang.String value) {
        
        
        user = value;
    }
    
    //--------------------------------------------------------------------------------------
    
    public int memberGateType(int memberIndex) {
        // Both known indexes return the same gate code 6; any other index throws
        // IllegalArgumentException.
        switch (memberIndex) {
            case myDOCUMENTOID_INDEX:
                return 6;
            case myUSER_INDEX:
                return 6;
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }
    
    //--------------------------------------------------------------------------------------
    
    public void construct() {
        
    }
    
    //--------------------------------------------------------------------------------------
    
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case myDOCUMENTOID_INDEX:
                    // Index 0 casts the value to String for documentoID, and index 1 below does
                    // the same for user; a non-String value throws ClassCastException, which is
                    // rethrown unchanged.
                    _instance.setDocumentoID((java.lang.String)memberValue);
                    return;
                case myUSER_INDEX:
                    _instance.setUser((java.lang.String)memberValue);
                    return;
                default:
                    throw new java.lang.IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            // Checked exceptions come out wrapped in a DeserializationException.
            throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
    }
    
    //--------------------------------------------------------------------------------------
    
    public void initialize() {
        
    }
    
    //--------------------------------------------------------------------------------------
    
    public void setInstance(Object instance) {
        // Must be called before setMember, which otherwise fails on a null _instance; a wrong
        // object type throws ClassCastException here.
        _instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct)instance;
    }
    
    //--------------------------------------------------------------------------------------
    
    public Object getInstance() {
        // Returns the struct passed to setInstance, or null if it has not been set.
        return (java.lang.Object)_instance;
    }
    
    //--------------------------------------------------------------------------------------
}
