/*
 * Lets the SOAP runtime finish a three-array response whose members arrived as pending
 * deserialization states. setInstance attaches the struct the serializer already created. Later,
 * setMember writes each resolved member into that struct by index, and getInstance hands the
 * struct back.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct _instance;
    private es.cylenia.cliente.CompiladoWS.JustificanteServicio[] justificante;
    private String[] ID;
    private es.cylenia.cliente.CompiladoWS.Tresultado[] resultado;
    /**
     * These must match the indices the response serializer passes to registerWithMemberState: 0
     * for justificante, 1 for ID, 2 for resultado.
     */
    private static final int JUSTIFICANTE_INDEX = 0;
    private static final int ID_INDEX = 1;
    private static final int RESULTADO_INDEX = 2;

    public void setJustificante(es.cylenia.cliente.CompiladoWS.JustificanteServicio[] justificante) {
        this.justificante = justificante;
    }

    public void setID(String[] ID) {
        this.ID = ID;
    }

    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado[] resultado) {
        this.resultado = resultado;
    }

    /**
     * Returns the same value, 6, for all three members; any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
        case JUSTIFICANTE_INDEX:
            return 6;
        case ID_INDEX:
            return 6;
        case RESULTADO_INDEX:
            return 6;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Has no body, as does initialize: the struct already exists when the builder receives it.
     */
    public void construct() {
    }

    /**
     * setInstance must run first, since every case writes through _instance. A runtime exception
     * passes through unchanged, including the IllegalArgumentException for an unknown index or a
     * ClassCastException for a wrongly typed value. Any other exception is wrapped in
     * DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch(index) {
            case JUSTIFICANTE_INDEX:
                _instance.setJustificante((es.cylenia.cliente.CompiladoWS.JustificanteServicio[]) memberValue);
                return;
            case ID_INDEX:
                _instance.setID((String[]) memberValue);
                return;
            case RESULTADO_INDEX:
                _instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado[]) memberValue);
                return;
            default:
                throw new IllegalArgumentException();
            }
        }
        catch(RuntimeException e) {
            throw e;
        }
        catch(Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public Object getInstance() {
        return _instance;
    }

    public void setInstance(Object instance) {
        _instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct) instance;
    }
}
