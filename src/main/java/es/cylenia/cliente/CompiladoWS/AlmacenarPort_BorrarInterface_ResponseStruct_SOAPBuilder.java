/*
 * Completes an AlmacenarPort_BorrarInterface_ResponseStruct whose resultado was still pending when
 * the response serializer read it. The serializer registers this builder through
 * registerWithMemberState. The runtime then supplies the struct via setInstance and the resolved
 * Tresultado via setMember with index 0.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_BorrarInterface_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

    public AlmacenarPort_BorrarInterface_ResponseStruct_SOAPBuilder() {
    }

    public void setResultado(Tresultado value) {
        this.resultado = value;
    }

    private Tresultado resultado;

    private static final int myRESULTADO_INDEX = 0;

    /**
     * Only index 0 is known; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
            case myRESULTADO_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Needs setInstance to have been called first. Runtime exceptions, including a failed cast,
     * pass through unchanged, while checked ones are wrapped into DeserializationException.
     */
    public void setMember(int index, Object value) {
        try {
            switch(index) {
                case myRESULTADO_INDEX:
                    _instance.setResultado((Tresultado) value);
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

    public void setInstance(Object value) {
        _instance = (AlmacenarPort_BorrarInterface_ResponseStruct)value;
    }

    public Object getInstance() {
        return _instance;
    }

    private AlmacenarPort_BorrarInterface_ResponseStruct _instance;
}
