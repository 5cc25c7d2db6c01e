/*
 * Receives a MatrizIdes's lista string when it was still pending during deserialization, and
 * stores it into the instance given through setInstance. The value is registered under index 0 and
 * arrives through setMember, which calls setLista. setInstance has to come first, because
 * setMember writes through _instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class MatrizIdes_SOAPBuilder implements SOAPInstanceBuilder {
	
    public void setLista(String value) {
        this.lista = value;
    }
    private java.lang.String lista;
    /**
     * The only member index; anything else is rejected.
     */
    private static final int myLISTA_INDEX = 0;

    private MatrizIdes _instance;

    /**
     * Returns 6 for index 0 and throws IllegalArgumentException for any other index.
     */
    public int memberGateType(int index) {
        switch(index) {
            case myLISTA_INDEX:
                return 6;
            default:
               throw new IllegalArgumentException();
        }
    }

    public MatrizIdes_SOAPBuilder() {
    }

    public void construct() {
    }

    /**
     * A wrong-type value or an unknown index propagates as the original RuntimeException; checked
     * exceptions are wrapped in DeserializationException.
     */
    public void setMember(int index, Object object) {
        try {
            switch(index) {
                case myLISTA_INDEX:
                    _instance.setLista((java.lang.String)object);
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

    /**
     * Rejects any object that is not a MatrizIdes with a ClassCastException.
     */
    public void setInstance(Object object) {
        _instance = (MatrizIdes)object;
    }

    public Object getInstance() {
        return _instance;
    }

}
