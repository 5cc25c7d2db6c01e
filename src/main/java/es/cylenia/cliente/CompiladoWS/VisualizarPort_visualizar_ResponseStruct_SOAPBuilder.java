/*
 * Lets SOAP deserialization complete a VisualizarPort_visualizar_ResponseStruct whose visualiza or
 * resultado value is still pending while its element is read. The object to fill is handed over
 * through setInstance. setMember then stores each resolved value in it according to its member
 * index. The builder's own visualiza and resultado fields are changed only through its two
 * setters.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class VisualizarPort_visualizar_ResponseStruct_SOAPBuilder
    implements SOAPInstanceBuilder {
    /**
     * setMember writes into this object, so setInstance must come first or setMember throws
     * NullPointerException.
     */
    private VisualizarPort_visualizar_ResponseStruct _instance;
    private Datos visualiza;
    private Tresultado resultado;
    private static final int VISUALIZA_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;

    public void setVisualiza(Datos visualiza) {
        this.visualiza = visualiza;
    }

    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }

    /**
     * Indexes 0 and 1 share one gate type; every other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case VISUALIZA_INDEX:
                return 6;
            case RESULTADO_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * A value of the wrong class raises ClassCastException, which is rethrown as is with other
     * runtime exceptions, while checked exceptions are wrapped in DeserializationException. An
     * unknown index throws IllegalArgumentException.
     */
    public void setMember(int memberIndex, Object member) {
        try {
            switch (memberIndex) {
                case VISUALIZA_INDEX:
                    _instance.setVisualiza((Datos)
                        member);
                    break;
                case RESULTADO_INDEX:
                    _instance.setResultado((Tresultado)
                        member);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (Exception ex) {
            throw new DeserializationException(new LocalizableExceptionAdapter(ex));
        }
    }

    public void initialize() {
    }

    /**
     * Casting here rejects an object of any other class before setMember is ever called.
     */
    public void setInstance(Object instance) {
        _instance = (VisualizarPort_visualizar_ResponseStruct) instance;
    }

    public Object getInstance() {
        return _instance;
    }
}
