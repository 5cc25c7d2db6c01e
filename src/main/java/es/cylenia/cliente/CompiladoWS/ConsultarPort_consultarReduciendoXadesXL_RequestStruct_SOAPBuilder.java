/*
 * Completes a consultarReduciendoXadesXL request struct whose members arrived as SOAP references
 * that were not yet resolved. setInstance must supply the target struct before any setMember call.
 * Only documentoID and firmante can be set this way; the repositorio flag is not covered by
 * memberGateType or setMember.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarReduciendoXadesXL_RequestStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesXL_RequestStruct _instance;
    private java.lang.String documentoID;
    private es.cylenia.cliente.CompiladoWS.Firmante firmante;
    private boolean repositorio;
    
    public ConsultarPort_consultarReduciendoXadesXL_RequestStruct_SOAPBuilder() {
    }
    
    public void setDocumentoID(java.lang.String documentoID) {
        this.documentoID = documentoID;
    }
    
    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }
    
    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }
    
    /**
     * Gives the same gate code for indices 0 and 1. Index 2, repositorio, and any other value
     * throw IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch (index) {
        case DOCUMENTO_ID_INDEX:
            return 6;
        case FIRMANTE_INDEX:
            return 6;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    public void construct() {
    }
    
    /**
     * Casts the resolved value to the member's type and stores it on the target struct. Runtime
     * exceptions pass through, and checked ones are wrapped as a DeserializationException.
     */
    public void setMember(int index, java.lang.Object value) {
        try {
            switch (index) {
            case DOCUMENTO_ID_INDEX:
                _instance.setDocumentoID((java.lang.String) value);
                break;
            case FIRMANTE_INDEX:
                _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante) value);
                break;
            default:
                throw new IllegalArgumentException();
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
    }
    
    public void initialize() {
    }
    
    /**
     * Keeps the struct that later setMember calls write into.
     */
    public void setInstance(java.lang.Object instance) {
        _instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesXL_RequestStruct) instance;
    }
    
    public java.lang.Object getInstance() {
        return _instance;
    }
    /**
     * Positions of the request members, in their element order: 0 documentoID, 1 firmante, 2
     * repositorio.
     */
    private static final int DOCUMENTO_ID_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;
}
