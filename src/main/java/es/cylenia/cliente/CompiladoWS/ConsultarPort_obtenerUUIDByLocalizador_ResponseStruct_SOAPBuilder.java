/*
 * Receives the uuid of an obtenerUUIDByLocalizador response whose value arrived late during SOAP
 * decoding, and stores it in the response struct handed over by setInstance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;

public class ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct _instance;
    
    private java.lang.String uuid;
    
    private static final int myUUID_INDEX = 0;
    
    /**
     * Writes only this builder's own field, which setMember never reads; the value reaches the
     * struct only through setMember.
     */
    public void setUuid(java.lang.String uuid) {
        this.uuid = uuid;
    }
    
    /**
     * Index 0 is the only member; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
            case myUUID_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * construct and initialize do nothing, because the serializer creates the struct before the
     * builder receives it.
     */
    public void construct() {
    }
    
    /**
     * setInstance must come first, since _instance is null until then. Unchecked exceptions,
     * including a ClassCastException for a non-String value, pass through unchanged; checked ones
     * are wrapped in a DeserializationException.
     */
    public void setMember(int index, java.lang.Object memberValue) {
        try {
            switch(index) {
                case myUUID_INDEX:
                    _instance.setUuid((java.lang.String)memberValue);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
    }
    
    public void initialize() {
    }
    
    public void setInstance(java.lang.Object instance) {
        _instance =
            (es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct)instance;
    }
    
    public java.lang.Object getInstance() {
        return _instance;
    }
}
