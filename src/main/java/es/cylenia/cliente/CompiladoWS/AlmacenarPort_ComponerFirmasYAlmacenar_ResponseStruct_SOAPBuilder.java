/*
 * Lets the JAX-RPC runtime finish an AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct whose
 * idsDocsFirmados value arrived after the struct was created. setInstance must come before
 * setMember, because setMember writes into the held instance. construct and initialize do nothing.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private String[] idsDocsFirmados;
    private es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct _instance;
    private static final int IDS_DOCS_FIRMADOS_INDEX = 0;

    public void setIdsDocsFirmados(String[] idsDocsFirmados) {
        this.idsDocsFirmados = idsDocsFirmados;
    }

    /**
     * Index 0 is the only member, and it always reports the fixed value 6. Any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case IDS_DOCS_FIRMADOS_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Stores a late-resolved member directly on the held struct. The value is cast to String[], so
     * a value of another type raises ClassCastException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case IDS_DOCS_FIRMADOS_INDEX:
                    _instance.setIdsDocsFirmados((String[]) memberValue);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new DeserializationException(
                    new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    /**
     * The instance given here is the one setMember writes to and getInstance returns, and it must
     * be a ResponseStruct or the cast fails.
     */
    public void setInstance(Object instance) {
        _instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct) instance;
    }

    public Object getInstance() {
        return _instance;
    }
}
