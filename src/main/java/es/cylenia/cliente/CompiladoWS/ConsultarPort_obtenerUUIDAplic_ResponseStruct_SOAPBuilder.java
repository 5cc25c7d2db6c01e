/*
 * Completes a ConsultarPort_obtenerUUIDAplic_ResponseStruct whose uuidAplic value was deferred
 * while reading SOAP. setInstance must be called first. setMember with index 0 then stores the
 * value on that struct, and getInstance hands the struct back.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerUUIDAplic_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private ConsultarPort_obtenerUUIDAplic_ResponseStruct _instance;
    private String uuidAplic;
    private static final int myUUIDAPLIC_INDEX = 0;

    public void setUuidAplic(String uuidAplic) {
        this.uuidAplic = uuidAplic;
    }

    /**
     * Only index 0 is valid; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch(index) {
            case myUUIDAPLIC_INDEX : 
                return 6;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Without a prior setInstance, _instance is null and the call throws NullPointerException. A
     * non-String member fails the cast with ClassCastException.
     */
    public void setMember(int index, Object member) {
        try {
            switch(index) {
                case myUUIDAPLIC_INDEX : 
                    _instance.setUuidAplic((java.lang.String)member);
                    break;
                default :
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException rte) {
            // Runtime exceptions are rethrown as they are, and checked ones are wrapped in
            // DeserializationException below.
            throw rte;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        _instance = (ConsultarPort_obtenerUUIDAplic_ResponseStruct)instance;
    }

    public Object getInstance() {
        return _instance;
    }
}
