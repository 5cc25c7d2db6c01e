/*
 * Completes a validaVisualizaDoc response struct when its visualiza or resultado member arrived as
 * a forward reference during SOAP deserialization. The response serializer creates it on the first
 * deferred member and registers it with index 0 for visualiza or 1 for resultado. setInstance must
 * provide the struct before setMember runs, because setMember writes into it.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class VisualizarPort_validaVisualizaDoc_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

    // instance
    private es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_ResponseStruct instance;

    // member variables
    private es.cylenia.cliente.CompiladoWS.Datos visualiza;
    private es.cylenia.cliente.CompiladoWS.Tresultado resultado;

    public void setVisualiza(es.cylenia.cliente.CompiladoWS.Datos visualiza) {
        this.visualiza = visualiza;
    }

    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.resultado = resultado;
    }

    /**
     * Both members share one gate type; an index outside 0 and 1 throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case VISUALIZA_INDEX:
                return 6;
            case RESULTADO_INDEX:
                return 6;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * The case order differs from the constants, but dispatch is by value, so RESULTADO_INDEX 1
     * still reaches setResultado.
     */
    public void setMember(int memberIndex, Object value) {
        try {     
            switch (memberIndex) {
                case RESULTADO_INDEX:
                    instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)value);
                    break;
                case VISUALIZA_INDEX:
                    instance.setVisualiza((es.cylenia.cliente.CompiladoWS.Datos)value);
                    break;
                default :
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException re) {
            // Unchecked exceptions, such as a ClassCastException from a wrong value type,
            // propagate as they are; checked ones become a DeserializationException.
            throw re;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        this.instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_ResponseStruct)instance;
    }

    public Object getInstance() {
        return instance;
    }

    // internal
    private static final int VISUALIZA_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;
    
}
