/*
 * Sets values that arrive late on a RecuperarInterface request struct during SOAP deserialization.
 * Only id (index 0) and firmante (index 1) are handled. setInstance must come first, because
 * setMember writes straight to target.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_RecuperarInterface_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private AlmacenarPort_RecuperarInterface_RequestStruct target;

    private String id;

    private Firmante firmante;

    private boolean repositorio;

    private static final int __id_INDEX = 0;

    private static final int __firmante_INDEX = 1;

    /**
     * Index 2 has no case in memberGateType or setMember, so passing it to either throws
     * IllegalArgumentException.
     */
    private static final int __repositorio_INDEX = 2;

    public void setId(String id) {
        this.id = id;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Both object members return the same code 6.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case __id_INDEX:
                return 6;
            case __firmante_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {}

    /**
     * Runtime exceptions are rethrown untouched; checked exceptions from a setter are wrapped in
     * DeserializationException through LocalizableExceptionAdapter.
     */
    public void setMember(int memberIndex, Object memberValue) {
        try {
            switch (memberIndex) {
                case __id_INDEX:
                    target.setId((String) memberValue);
                    break;
                case __firmante_INDEX:
                    target.setFirmante((Firmante) memberValue);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {}

    public void setInstance(Object instance) {
        target = (AlmacenarPort_RecuperarInterface_RequestStruct) instance;
    }

    public Object getInstance() {
        return target;
    }
}
