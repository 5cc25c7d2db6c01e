/*
 * Completes a validaVisualiza response struct whose members were left pending during SOAP
 * deserialization. The partly filled instance comes in through setInstance. As each pending member
 * resolves, setMember stores it into that instance by index: 0 for visualiza and 1 for resultado,
 * matching the indexes the response serializer registers.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class VisualizarPort_validaVisualiza_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private VisualizarPort_validaVisualiza_ResponseStruct instance;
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
     * Answers only for the two member indexes; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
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
     * Writes straight into the held instance, so setInstance must come first. Runtime exceptions,
     * including the one for an unknown index, propagate unchanged; checked exceptions are wrapped
     * in DeserializationException.
     */
    public void setMember(int memberIndex, Object member) {
        try {
            switch(memberIndex) {
            case VISUALIZA_INDEX:
                this.instance.setVisualiza((Datos)member);
                return;
            case RESULTADO_INDEX:
                this.instance.setResultado((Tresultado)member);
                return;
            default:
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        this.instance = (VisualizarPort_validaVisualiza_ResponseStruct)instance;
    }

    public Object getInstance() {
        return this.instance;
    }
}
