/*
 * Supplies the lista value of a MatrizSistemas after the fact, when it could not be resolved
 * during reading. The serializer passes the object in through setInstance, then setMember stores
 * the value once it is known.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class MatrizSistemas_SOAPBuilder implements SOAPInstanceBuilder {
    private MatrizSistemas _instance;
    private String lista;
    private static final int LISTA_INDEX = 0;

    public void setLista(String lista) {
        this.lista= lista;
    }

    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case LISTA_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Empty, because the object already exists when this builder is used.
     */
    public void initialize() {
    }

    public void construct() {
    }

    /**
     * Only index 0 is accepted and cast to String; calling this before setInstance dereferences
     * null. Unchecked exceptions are rethrown as they are, and checked ones are wrapped in a
     * DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case LISTA_INDEX:
                    this._instance.setLista((String)memberValue);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void setInstance(Object instance) {
        this._instance = (MatrizSistemas)instance;
    }

    public Object getInstance() {
        return this._instance;
    }
}
