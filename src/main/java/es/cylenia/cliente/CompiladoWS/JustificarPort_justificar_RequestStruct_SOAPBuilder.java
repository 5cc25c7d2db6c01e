/*
 * Receives values for a JustificarPort_justificar_RequestStruct's doc and firmante that were still
 * pending while the request serializer read them, and writes each into the instance given through
 * setInstance. The serializer registers this builder with index 0 for doc or 1 for firmante, and
 * setMember later assigns the value by that index. setInstance must run before setMember, because
 * setMember writes through _instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class JustificarPort_justificar_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
	
    public void setDoc(Documento value) {
        this.doc = value;
    }
    public void setFirmante(Firmante value) {
        this.firmante = value;
    }
    private es.cylenia.cliente.CompiladoWS.Documento doc;
    private es.cylenia.cliente.CompiladoWS.Firmante firmante;
    /**
     * These indexes must equal the request serializer's constants of the same names, or a pending
     * value would be stored in the wrong property.
     */
    private static final int myDOC_INDEX = 0;
    private static final int myFIRMANTE_INDEX = 1;

    /**
     * Target struct; it stays null until setInstance is called.
     */
    private JustificarPort_justificar_RequestStruct _instance;

    /**
     * Returns 6 for both known indexes and throws IllegalArgumentException for any other index.
     */
    public int memberGateType(int index) {
        switch(index) {
            case myDOC_INDEX:
                return 6;
            case myFIRMANTE_INDEX:
                return 6;
            default:
               throw new IllegalArgumentException();
        }
    }

    public JustificarPort_justificar_RequestStruct_SOAPBuilder() {
    }

    public void construct() {
    }

    /**
     * A failed cast or an unknown index propagates as the original RuntimeException; only checked
     * exceptions are wrapped in a DeserializationException.
     */
    public void setMember(int index, Object object) {
        try {
            switch(index) {
                case myDOC_INDEX:
                    _instance.setDoc((es.cylenia.cliente.CompiladoWS.Documento)object);
                    break;
                case myFIRMANTE_INDEX:
                    _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)object);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch(RuntimeException runtimeException) {
            throw runtimeException;
        } catch(Exception exception) {
            throw new DeserializationException(new LocalizableExceptionAdapter(exception));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object object) {
        _instance = (JustificarPort_justificar_RequestStruct)object;
    }

    public Object getInstance() {
        return _instance;
    }

}
