/*
 * Assigns values that arrive late to a GetCadenasAFirmar response struct during SOAP
 * deserialization, for its single member cadenasAFirmar at index 0. setInstance must be called
 * before setMember, because setMember writes straight to target.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_GetCadenasAFirmar_ResponseStruct_SOAPBuilder implements
        SOAPInstanceBuilder {
    private AlmacenarPort_GetCadenasAFirmar_ResponseStruct target;

    private String[] cadenasAFirmar;

    private static final int __cadenasAFirmar_INDEX = 0;

    public void setCadenasAFirmar(String[] cadenasAFirmar) {
        this.cadenasAFirmar = cadenasAFirmar;
    }

    /**
     * Only index 0 is valid and yields the code 6; any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
        case __cadenasAFirmar_INDEX:
            return 6;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Unchecked exceptions, including IllegalArgumentException for an unknown index, pass through
     * as they are; checked ones are wrapped in DeserializationException.
     */
    public void setMember(int memberIndex, Object memberValue) {
        try {
            switch (memberIndex) {
            case __cadenasAFirmar_INDEX:
                target.setCadenasAFirmar((String[]) memberValue);
                break;
            default:
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(
                    e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        target = (AlmacenarPort_GetCadenasAFirmar_ResponseStruct) instance;
    }

    public Object getInstance() {
        return target;
    }
}
