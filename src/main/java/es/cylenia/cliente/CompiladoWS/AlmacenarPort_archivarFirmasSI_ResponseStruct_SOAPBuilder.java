/*
 * Sets the pending resultado on an AlmacenarPort_archivarFirmasSI_ResponseStruct once that value
 * has been resolved during deserialization. setInstance must supply the struct first, because
 * setMember writes straight into it; index 0 is the only member index.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_archivarFirmasSI_ResponseStruct_SOAPBuilder
    implements SOAPInstanceBuilder {
    private AlmacenarPort_archivarFirmasSI_ResponseStruct _instance;
    private Tresultado resultado;

    private static final int RESULTADO_INDEX = 0;

    public AlmacenarPort_archivarFirmasSI_ResponseStruct_SOAPBuilder() {
    }

    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }
    
    /**
     * Returns 6 for index 0 and throws IllegalArgumentException for any other index.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
        case RESULTADO_INDEX:
            return 6;
        }
        throw new IllegalArgumentException();
    }
    
    public void construct() {
    }
    
    /**
     * Index 0 goes to setResultado. Runtime exceptions, including ClassCastException for a value
     * that is not a Tresultado, propagate unchanged, while checked exceptions become a
     * DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
            case RESULTADO_INDEX:
                _instance.setResultado((Tresultado)memberValue);
                break;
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
        _instance = (AlmacenarPort_archivarFirmasSI_ResponseStruct) instance;
    }

    public Object getInstance() {
        return _instance;
    }
}
