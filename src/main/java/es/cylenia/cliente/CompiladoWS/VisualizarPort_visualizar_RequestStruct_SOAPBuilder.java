/*
 * Lets the SOAP deserializer finish a VisualizarPort_visualizar_RequestStruct when the id or
 * firmante value is still pending while its element is read. The request serializer registers this
 * builder with a member index. The target object comes in through setInstance, and setMember
 * writes each resolved value straight into it. repositorio never passes through here, because the
 * serializer always sets it directly.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class VisualizarPort_visualizar_RequestStruct_SOAPBuilder
    implements SOAPInstanceBuilder {
    /**
     * Must be supplied through setInstance before setMember runs, otherwise setMember throws
     * NullPointerException.
     */
    private VisualizarPort_visualizar_RequestStruct _instance;
    private String id;
    private Firmante firmante;
    private boolean repositorio;
    private static final int ID_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;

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
     * Only ID_INDEX and FIRMANTE_INDEX return a gate type; REPOSITORIO_INDEX, like any other
     * index, throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case ID_INDEX:
                return 6;
            case FIRMANTE_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Handles only id and firmante. A value of the wrong type raises ClassCastException, which is
     * rethrown unchanged, and checked exceptions are wrapped in DeserializationException.
     */
    public void setMember(int memberIndex, Object member) {
        try {
            switch (memberIndex) {
                case ID_INDEX:
                    _instance.setId((String) member);
                    break;
                case FIRMANTE_INDEX:
                    _instance.setFirmante((Firmante)
                        member);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (Exception ex) {
            throw new DeserializationException(new LocalizableExceptionAdapter(ex));
        }
    }

    public void initialize() {
    }

    /**
     * The cast here makes an object of another class fail at this call rather than in setMember.
     */
    public void setInstance(Object instance) {
        _instance = (VisualizarPort_visualizar_RequestStruct) instance;
    }

    public Object getInstance() {
        return _instance;
    }
}
