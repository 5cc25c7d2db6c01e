/*
 * Completes a BorrarInterfaceMotivo request bean whose members arrived as unresolved values during
 * SOAP deserialization. The caller must first pass the target bean to setInstance. setMember then
 * writes each resolved value into it by member index, using the same index numbers as the
 * serializer. The per-field setters store values only in the builder's own fields, not in the
 * bean.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * <code>AlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPBuilder</code>
 * constructs instances of <code>AlmacenarPort_BorrarInterfaceMotivo_RequestStruct</code>
 * from an XML stream.
 */
public class AlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPBuilder 
    implements SOAPInstanceBuilder {
    private AlmacenarPort_BorrarInterfaceMotivo_RequestStruct _instance;
    private String id;
    private Firmante firmante;
    private String motivo;
    private boolean repositorio;
    private static final int ID_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int MOTIVO_INDEX = 2;
    private static final int REPOSITORIO_INDEX = 3;

    public AlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPBuilder() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Returns the same gate value for indices 0 to 2 and throws IllegalArgumentException for any
     * other index, index 3 included.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
        case ID_INDEX:
            return 6;
        case FIRMANTE_INDEX:
            return 6;
        case MOTIVO_INDEX:
            return 6;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Dereferences _instance, so setInstance must already have been called. Each value is cast to
     * the member's type before it is stored.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
            case ID_INDEX:
                _instance.setId((String)memberValue);
                return;
            case FIRMANTE_INDEX:
                _instance.setFirmante((Firmante)memberValue);
                return;
            case MOTIVO_INDEX:
                _instance.setMotivo((String)memberValue);
                return;
            default:
                throw new IllegalArgumentException();
            }
        }
        catch (RuntimeException re) {
            throw re;
        }
        catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    /**
     * The cast ties this builder to the request struct, so passing any other type fails with
     * ClassCastException.
     */
    public void setInstance(Object instance) {
        _instance = (AlmacenarPort_BorrarInterfaceMotivo_RequestStruct)instance;
    }

    public Object getInstance() {
        return _instance;
    }
}
