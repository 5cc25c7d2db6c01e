/*
 * Completes a modificarEstadoDoc response struct whose respuesta member was deferred during
 * deserialization. setInstance receives the struct, and setMember then stores the resolved string
 * into it.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_modificarEstadoDoc_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private ConsultarPort_modificarEstadoDoc_ResponseStruct _instance;
    private String respuesta;
    private static final int myRESPUESTA_INDEX = 0;

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    /**
     * Only index 0 is valid: it returns gate type 6, and any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myRESPUESTA_INDEX: {
                return 6;
            }
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * setInstance must be called first, or the dereference fails. Runtime exceptions, including a
     * failed cast, pass through unchanged; any checked exception is wrapped in a
     * DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case myRESPUESTA_INDEX: {
                    this._instance.setRespuesta((String)memberValue);
                    return;
                }
            }
            throw new IllegalArgumentException();
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        this._instance = (ConsultarPort_modificarEstadoDoc_ResponseStruct)instance;
    }

    public Object getInstance() {
        return this._instance;
    }
}
