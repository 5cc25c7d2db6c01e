/*
 * Completes a BorrarInterfaceMotivo response bean whose resultado member arrived unresolved during
 * SOAP deserialization. setInstance must be called first with the target bean, and setMember then
 * writes the resolved Tresultado into it. setResultado only updates the builder's own field.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * <code>AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct_SOAPBuilder</code>
 * constructs instances of <code>AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct</code>
 * from an XML stream.
 */
public class AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct_SOAPBuilder 
    implements SOAPInstanceBuilder {
    private AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct _instance;
    private Tresultado resultado;
    private static final int RESULTADO_INDEX = 0;

    public AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct_SOAPBuilder() {
    }

    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }

    /**
     * Index 0 is the only member, and any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
        case RESULTADO_INDEX:
            return 6;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * The value is cast to Tresultado, so a value of another type surfaces as ClassCastException
     * and is rethrown unchanged like other runtime exceptions. Checked exceptions are wrapped as
     * DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
            case RESULTADO_INDEX:
                _instance.setResultado((Tresultado)memberValue);
                return;
            default:
                throw new IllegalArgumentException();
            }
        }
        catch (RuntimeException re) {
            throw re;
        }
        catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        _instance = (AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct)instance;
    }

    public Object getInstance() {
        return _instance;
    }
}
