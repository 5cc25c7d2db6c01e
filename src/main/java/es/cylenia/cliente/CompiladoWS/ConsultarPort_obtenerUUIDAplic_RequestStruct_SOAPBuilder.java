/*
 * Completes a ConsultarPort_obtenerUUIDAplic_RequestStruct whose members were deferred during
 * deserialization. The caller first gives it the struct with setInstance. It then calls setMember
 * with index 0 for firmante or 1 for id as each value becomes available, and getInstance returns
 * that same struct.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerUUIDAplic_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private ConsultarPort_obtenerUUIDAplic_RequestStruct _instance;
    private Firmante firmante;
    private String id;
    private static final int myFIRMANTE_INDEX = 0;
    private static final int myID_INDEX = 1;

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Both member indexes report the same gate type; any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch(index) {
            case myFIRMANTE_INDEX : 
                return 6;
            case myID_INDEX : 
                return 6;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Requires setInstance to have been called first; otherwise _instance is null and the setter
     * call throws NullPointerException. A member of the wrong class fails its cast with
     * ClassCastException.
     */
    public void setMember(int index, Object member) {
        try {
            switch(index) {
                case myFIRMANTE_INDEX : 
                    _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
                    break;
                case myID_INDEX : 
                    _instance.setId((java.lang.String)member);
                    break;
                default :
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException rte) {
            // Runtime exceptions, including the IllegalArgumentException above, pass through
            // unchanged.
            throw rte;
        } catch (Exception e) {
            // Any checked exception is wrapped, so callers see only DeserializationException or a
            // runtime exception.
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        _instance = (ConsultarPort_obtenerUUIDAplic_RequestStruct)instance;
    }

    public Object getInstance() {
        return _instance;
    }
}
