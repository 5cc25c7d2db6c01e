/*
 * Completes an AlmacenarFirma response whose members were unresolved when it was read. setInstance
 * supplies the response object, and setMember stores each resolved value into it by index: 0
 * justificante, 1 ID, 2 resultado.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirma_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private AlmacenarPort_AlmacenarFirma_ResponseStruct instance;

    private JustificanteServicio justificante;

    private String ID;

    private Tresultado resultado;

    /**
     * A caller that registers a pending member must use these same numbers, because setMember
     * dispatches on them.
     */
    private static final int JUSTIFICANTE_INDEX = 0;

    private static final int ID_INDEX = JUSTIFICANTE_INDEX + 1;

    private static final int RESULTADO_INDEX = ID_INDEX + 1;

    public void setJustificante(JustificanteServicio justificante) {
        this.justificante = justificante;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }

    /**
     * Returns the same value for all three indices and throws IllegalArgumentException for any
     * other index.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case JUSTIFICANTE_INDEX:
                return 6;
            case ID_INDEX:
                return 6;
            case RESULTADO_INDEX:
                return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * Needs setInstance to have been called first, or instance is null. A value of the wrong type
     * raises ClassCastException, which passes through unchanged. Only checked exceptions are
     * wrapped in DeserializationException, and an unknown index throws IllegalArgumentException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case JUSTIFICANTE_INDEX:
                    instance.setJustificante((JustificanteServicio) memberValue);
                    return;
                case ID_INDEX:
                    instance.setID((String) memberValue);
                    return;
                case RESULTADO_INDEX:
                    instance.setResultado((Tresultado) memberValue);
                    return;
            }
            throw new IllegalArgumentException();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        this.instance = (AlmacenarPort_AlmacenarFirma_ResponseStruct) instance;
    }

    public Object getInstance() {
        return instance;
    }
}
