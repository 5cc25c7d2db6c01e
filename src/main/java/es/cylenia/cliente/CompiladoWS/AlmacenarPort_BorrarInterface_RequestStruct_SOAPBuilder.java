/*
 * Fills in the members of an AlmacenarPort_BorrarInterface_RequestStruct whose values were not yet
 * complete when they were read from XML. The serializer passes this builder to
 * registerWithMemberState. The JAX-RPC runtime then supplies the struct through setInstance and
 * each resolved value through setMember, keyed by member index. getInstance hands the filled
 * struct back.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_BorrarInterface_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    public AlmacenarPort_BorrarInterface_RequestStruct_SOAPBuilder() {
    }

    public void setId(java.lang.String value) {
        this.id = value;
    }

    private java.lang.String id;

    public void setFirmante(Firmante value) {
        this.firmante = value;
    }

    private Firmante firmante;

    public void setRepositorio(boolean value) {
        this.repositorio = value;
    }

    private boolean repositorio;

    /**
     * Indexes follow the element order id, firmante, repositorio. They must match the indexes the
     * serializer passes to registerWithMemberState.
     */
    private static final int myID_INDEX = 0;
    private static final int myFIRMANTE_INDEX = 1;
    private static final int myREPOSITORIO_INDEX = 2;

    /**
     * Indexes 0 and 1 get the same gate code. Any other index, including the boolean at 2, throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
            case myID_INDEX:
                return 6;
            case myFIRMANTE_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Writes the resolved value straight onto the struct in _instance, so setInstance must have
     * been called first. A value of the wrong type raises ClassCastException, which passes through
     * the RuntimeException branch unchanged. Only checked exceptions are wrapped into
     * DeserializationException.
     */
    public void setMember(int index, Object value) {
        try {
            switch(index) {
                case myID_INDEX:
                    _instance.setId((java.lang.String) value);
                    return;
                case myFIRMANTE_INDEX:
                    _instance.setFirmante((Firmante) value);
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
        _instance = (AlmacenarPort_BorrarInterface_RequestStruct)value;
    }

    public Object getInstance() {
        return _instance;
    }

    private AlmacenarPort_BorrarInterface_RequestStruct _instance;
}
