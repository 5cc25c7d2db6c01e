/*
 * Holds a VisualizarPort_obtenerOriginal_ResponseStruct whose original member could not be set
 * while it was being read, and assigns that member later. The SOAP serializer creates one only
 * when reading the member yields a pending SOAPDeserializationState, and registers it under the
 * member index. The resolved value then arrives through setMember. setInstance must be called
 * first, because setMember writes straight into the held instance and would otherwise hit a null
 * reference.
 */
package es.cylenia.cliente.CompiladoWS;

public class VisualizarPort_obtenerOriginal_ResponseStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerOriginal_ResponseStruct instance;

    private es.cylenia.cliente.CompiladoWS.InfoOriginal original;

    private static final int ORIGINAL_INDEX = 0;

    /**
     * Sets the original value held by this builder.
     * 
     * @param original
     */
    public void setOriginal(es.cylenia.cliente.CompiladoWS.InfoOriginal original) {
        this.original = original;
    }

    public void construct() {
    }

    public void initialize() {
    }

    /**
     * Index 0 (original) is the only member this builder knows; any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case ORIGINAL_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Runtime failures, such as a ClassCastException from a value that is not an InfoOriginal,
     * pass through unchanged; only checked exceptions are wrapped in a DeserializationException.
     */
    public void setMember(int memberIndex, Object memberValue) {
        try {
            switch (memberIndex) {
                case ORIGINAL_INDEX:
                    instance.setOriginal((es.cylenia.cliente.CompiladoWS.InfoOriginal)memberValue);
                    break;
                default:
                    throw new IllegalArgumentException();
            }     
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));             
        }
    }

    public void setInstance(Object instance) {
        this.instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerOriginal_ResponseStruct)instance;
    }

    public Object getInstance() {
        return instance;
    }
}
