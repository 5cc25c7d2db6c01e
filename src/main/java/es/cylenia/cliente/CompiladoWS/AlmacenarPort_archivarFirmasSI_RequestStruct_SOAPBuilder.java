/*
 * Completes an AlmacenarPort_archivarFirmasSI_RequestStruct whose si or firmante value was still
 * pending during deserialization. The instance must be attached with setInstance first. setMember
 * then sends index 0 to setSi and index 1 to setFirmante.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_archivarFirmasSI_RequestStruct_SOAPBuilder
    implements SOAPInstanceBuilder {
    private AlmacenarPort_archivarFirmasSI_RequestStruct _instance;
    private String si;
    private Firmante firmante;

    private static final int SI_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;

    public AlmacenarPort_archivarFirmasSI_RequestStruct_SOAPBuilder() {
    }

    public void setSi(String si) {
        this.si = si;
    }
    
    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }
    
    /**
     * Both member indices return the same value, 6; any index other than 0 or 1 throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
        case SI_INDEX:
            return 6;
        case FIRMANTE_INDEX:
            return 6;
        }
        throw new IllegalArgumentException();
    }
    
    public void construct() {
    }
    
    /**
     * Calling this before setInstance gives a NullPointerException. Unchecked exceptions, such as
     * ClassCastException for a wrongly typed value, are rethrown as is, while checked ones are
     * wrapped in a DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
            case SI_INDEX:
                _instance.setSi((String)memberValue);
                break;
            case FIRMANTE_INDEX:
                _instance.setFirmante((Firmante)memberValue);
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
        _instance = (AlmacenarPort_archivarFirmasSI_RequestStruct) instance;
    }

    public Object getInstance() {
        return _instance;
    }
}
