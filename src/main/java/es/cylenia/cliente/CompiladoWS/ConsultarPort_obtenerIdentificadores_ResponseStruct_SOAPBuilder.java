/*
 * Fills in the identificadoresOut member of an obtenerIdentificadores response struct when its
 * value was deferred during deserialization. setInstance supplies the struct, and setMember with
 * index 0 stores the value.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerIdentificadores_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private ConsultarPort_obtenerIdentificadores_ResponseStruct _instance;
    private Identificadores identificadoresOut;
    private static final int myIDENTIFICADORESOUT_INDEX = 0;

    public void setIdentificadoresOut(Identificadores identificadoresOut) {
        this.identificadoresOut = identificadoresOut;
    }

    /**
     * Index 0 is the only valid member and yields gate type 6; any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myIDENTIFICADORESOUT_INDEX: {
                return 6;
            }
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * setInstance must come first. Runtime exceptions, such as a ClassCastException for a value
     * that is not Identificadores, are rethrown unchanged, while checked ones are wrapped in a
     * DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case myIDENTIFICADORESOUT_INDEX: {
                    this._instance.setIdentificadoresOut((Identificadores)memberValue);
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

    /**
     * Accepts only a ConsultarPort_obtenerIdentificadores_ResponseStruct; anything else fails the
     * cast.
     */
    public void setInstance(Object instance) {
        this._instance = (ConsultarPort_obtenerIdentificadores_ResponseStruct)instance;
    }

    public Object getInstance() {
        return this._instance;
    }
}
