/*
 * Completes a MatrizRespuesta whose lista member was still pending when the serializer read it.
 * The serializer supplies the object through setInstance, and setMember later stores the resolved
 * value in it.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class MatrizRespuesta_SOAPBuilder implements SOAPInstanceBuilder {
    private MatrizRespuesta _instance;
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
     * Nothing to set up or build here, because the serializer creates the object itself.
     */
    public void initialize() {
    }

    public void construct() {
    }

    /**
     * Needs setInstance to have run first. Index 0 is cast to String. Runtime failures such as a
     * failed cast pass through unchanged, checked exceptions become a DeserializationException,
     * and any other index is rejected.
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
        this._instance = (MatrizRespuesta)instance;
    }

    public Object getInstance() {
        return this._instance;
    }
}
