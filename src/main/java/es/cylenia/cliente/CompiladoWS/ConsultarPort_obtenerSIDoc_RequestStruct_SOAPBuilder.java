/*
 * Completes a ConsultarPort_obtenerSIDoc_RequestStruct during SOAP deserialization once its uuid
 * value, read earlier as a pending reference, is resolved. The runtime supplies the target through
 * setInstance and then calls setMember, which writes into that target.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerSIDoc_RequestStruct_SOAPBuilder
  implements SOAPInstanceBuilder {



    public ConsultarPort_obtenerSIDoc_RequestStruct_SOAPBuilder() {
    }

    /**
     * Stores into this builder's own field, not into _instance.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Index 0 is the only member; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch (index) {
            case 0 :
                return 6;
                default :
                    throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * setInstance must come first, since _instance is null until it is called.
     */
    public void setMember(int index, Object obj) {
        try {
            switch (index) {
                case 0 :
                    _instance.setUuid((String) obj);
                    return;
                    default :
                        throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(
                new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object obj) {
        _instance = (ConsultarPort_obtenerSIDoc_RequestStruct) obj;
    }

    public Object getInstance() {
        return _instance;
    }

    private ConsultarPort_obtenerSIDoc_RequestStruct _instance;
    private String uuid;
    private static final int uuidIndex = 0;

}
