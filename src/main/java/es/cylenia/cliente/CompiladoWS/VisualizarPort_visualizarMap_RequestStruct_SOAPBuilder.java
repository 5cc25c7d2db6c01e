/*
 * Completes a visualizarMap request whose id or firmante element was deserialized as a pending
 * reference. The request serializer creates this builder and registers it with the member's index.
 * Resolved values later arrive through setMember, which writes into the instance given to
 * setInstance, so setInstance must be called first. The repositorio flag is set directly by the
 * serializer and never passes through this builder.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * Constructs instances of  'visualizarMap.RequestStruct' by disassembling the soap message
 **/
public class VisualizarPort_visualizarMap_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private VisualizarPort_visualizarMap_RequestStruct _instance;
    private String id;
    private Firmante firmante;
    private boolean repositorio;

    //    default constructor
    public VisualizarPort_visualizarMap_RequestStruct_SOAPBuilder() {
    }

    //    setter for : id
    public void setId(String id) {
        this.id = id;
    }

    //    setter for : firmante
    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    //    setter for : repositorio
    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    //    Return the gate type of the member at the given index
    public int memberGateType(int index) {
        // Only indices 0 and 1 have a gate value. REPOSITORIO_INDEX (2) is rejected here like any
        // unknown index, which matches the serializer never registering the boolean member.
        switch (index) {
            case ID_INDEX :
                return 6;
            case FIRMANTE_INDEX :
                return 6;
            default :
                throw new IllegalArgumentException();
        }
    }
    public void construct() {
    }
    public void setMember(int index, Object value) {
        try {
            //    call appropriate setter based on the index
            switch (index) {
                // The cast to String fails with ClassCastException if the resolved value has
                // another type, and that runtime exception is rethrown as is below.
                case ID_INDEX :
                    _instance.setId((String) value);
                    break;
                case FIRMANTE_INDEX :
                    _instance.setFirmante((Firmante) value);
                    break;
                default :
                    throw new IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Checked exceptions are wrapped, so callers only see a DeserializationException or a
            // runtime exception.
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }
    public void initialize() {
    }
    public void setInstance(Object instance) {
        _instance = (VisualizarPort_visualizarMap_RequestStruct) instance;
    }
    public Object getInstance() {
        return (Object) _instance;
    }
    /**
     * These must match ID_INDEX and FIRMANTE_INDEX in the request serializer, which registers
     * members under these numbers.
     */
    private static final int ID_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;
}
