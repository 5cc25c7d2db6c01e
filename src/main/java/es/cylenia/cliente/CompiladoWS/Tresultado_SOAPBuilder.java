/*
 * Completes a Tresultado whose resultado or mensaje arrived as an unresolved SOAP-encoded
 * reference. Tresultado_SOAPSerializer registers the builder for each pending member, and the
 * deserialization framework later calls setMember with the member index and the resolved value.
 * setInstance must come before setMember, because values are written straight onto the held
 * instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class Tresultado_SOAPBuilder implements SOAPInstanceBuilder {

    /**
     * The object being completed; setMember writes to it, not to the resultado and mensaje fields
     * below.
     */
    private Tresultado _instance;
    private java.lang.String resultado;
    private java.lang.String mensaje;
    private static final int RESULTADO_INDEX = 0;
    private static final int MENSAJE_INDEX = 1;

    public void setResultado(java.lang.String resultado) {
        this.resultado = resultado;
    }

    public void setMensaje(java.lang.String mensaje) {
        this.mensaje = mensaje;
    }

    /**
     * Both member indices report the same gate type, and any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case RESULTADO_INDEX:
                return 6;
            case MENSAJE_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Index 0 sets resultado and index 1 sets mensaje, matching the serializer's constants.
     * Runtime exceptions such as a failed String cast pass through unchanged, while checked ones
     * are wrapped in a DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case RESULTADO_INDEX:
                    _instance.setResultado((java.lang.String)memberValue);
                    return;
                case MENSAJE_INDEX:
                    _instance.setMensaje((java.lang.String)memberValue);
                    return;
                default:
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

    public void setInstance(Object instance) {
        _instance = (Tresultado) instance;
    }

    public Object getInstance() {
        return _instance;
    }

}
