/*
 * Completes a visualizarDoc response whose visualiza or resultado element was deserialized as a
 * pending reference. The response serializer creates this builder and passes it to
 * registerWithMemberState with the member's index. Resolved values then arrive through setMember,
 * which writes them into the instance given to setInstance, so setInstance must come first.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * Constructs instances of  'visualizarDoc.ResponseStruct' by disassembling the soap message
 **/
public class VisualizarPort_visualizarDoc_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private VisualizarPort_visualizarDoc_ResponseStruct _instance;
    private Datos visualiza;
    private Tresultado resultado;

    //    default constructor
    public VisualizarPort_visualizarDoc_ResponseStruct_SOAPBuilder() {
    }

    //    setter for : visualiza
    public void setVisualiza(Datos visualiza) {
        this.visualiza = visualiza;
    }

    //    setter for : resultado
    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }

    //    Return the gate type of the member at the given index
    public int memberGateType(int index) {
        // Both members report the same gate value, and any index other than 0 or 1 is rejected
        // with IllegalArgumentException.
        switch (index) {
            case VISUALIZA_INDEX :
                return 6;
            case RESULTADO_INDEX :
                return 6;
            default :
                throw new IllegalArgumentException();
        }
    }
    public void construct() {
    }
    /**
     * Writes the resolved value into the instance passed to setInstance. Before that call
     * _instance is null, and the setter call throws NullPointerException.
     */
    public void setMember(int index, Object value) {
        try {
            //    call appropriate setter based on the index
            switch (index) {
                case VISUALIZA_INDEX :
                    _instance.setVisualiza((Datos) value);
                    break;
                case RESULTADO_INDEX :
                    _instance.setResultado((Tresultado) value);
                    break;
                default :
                    throw new IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }
    public void initialize() {
    }
    public void setInstance(Object instance) {
        _instance = (VisualizarPort_visualizarDoc_ResponseStruct) instance;
    }
    public Object getInstance() {
        return (Object) _instance;
    }
    /**
     * Must equal VISUALIZA_INDEX and RESULTADO_INDEX in the response serializer, which registers
     * members under these numbers.
     */
    private static final int VISUALIZA_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;
}
