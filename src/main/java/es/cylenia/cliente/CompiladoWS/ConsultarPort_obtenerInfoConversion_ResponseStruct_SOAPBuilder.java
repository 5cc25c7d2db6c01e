/*
 * Fills in the respuestaInfoConversion array of a pending obtenerInfoConversion response once the
 * SOAP deserializer resolves a deferred reference to it. setInstance must supply the struct before
 * setMember, which writes into it directly. Only index 0 is accepted.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerInfoConversion_ResponseStruct_SOAPBuilder
   implements SOAPInstanceBuilder {
    private ConsultarPort_obtenerInfoConversion_ResponseStruct _instance;
    private InfoDocConversion[] respuestaInfoConversion;
    private static final int RESPUESTAINFOCONVERSION_INDEX = 0;

    public void setRespuestaInfoConversion(InfoDocConversion[] respuestaInfoConversion) {
        this.respuestaInfoConversion = respuestaInfoConversion;
    }

    /**
     * Index 0 yields gate type 6, and any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
        case RESPUESTAINFOCONVERSION_INDEX:
            return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * A value that is not an InfoDocConversion array fails with ClassCastException, which passes
     * on unchanged like every runtime exception; checked exceptions are wrapped in
     * DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
            case RESPUESTAINFOCONVERSION_INDEX: this._instance.setRespuestaInfoConversion((InfoDocConversion[])memberValue);
                                                break;
            default:throw new IllegalArgumentException();
            }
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
     * Must precede setMember; any object that is not this response struct throws
     * ClassCastException.
     */
    public void setInstance(Object instance) {
        this._instance = (ConsultarPort_obtenerInfoConversion_ResponseStruct)instance;
    }

    public Object getInstance() {
        return this._instance;
    }
}
