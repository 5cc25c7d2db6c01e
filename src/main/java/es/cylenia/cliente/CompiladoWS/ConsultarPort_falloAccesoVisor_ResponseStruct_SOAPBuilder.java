/*
 * Finishes a falloAccesoVisor response struct whose single respuesta string was still pending when
 * read. The serializer creates one only in that case. The runtime sets the struct through
 * setInstance, then passes the resolved value to setMember at index 0.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_falloAccesoVisor_ResponseStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    /**
     * String getRespuesta
     */
    private java.lang.String myRespuesta;

    /**
     * Member indexes
     */
    private final static int myRESPUESTA_INDEX = 0;

    public ConsultarPort_falloAccesoVisor_ResponseStruct_SOAPBuilder() {
    }

    /**
     * setMember writes here, so setInstance must be called first.
     */
    private es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_ResponseStruct _instance;

    /**
     * Sets the myRespuesta value for this ConsultarPort_falloAccesoVisor_ResponseStruct_SOAPBuilder.
     * 
     * @param myRespuesta
     */
    public void setRespuesta(java.lang.String myRespuesta) {
        // The value is stored only in the builder; setMember is what updates the struct.
        this.myRespuesta = myRespuesta;
    }

    /**
     * memberGateType(int)
     */
    public int memberGateType(int memberIndex) {
        // Only index 0 is valid; any other index throws IllegalArgumentException.
        switch (memberIndex) {
            case myRESPUESTA_INDEX:
                return 6;
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }

    /**
     * construct()
     */
    public void construct() {
    }

    /**
     * setMember(int, Object)
     */
    public void setMember(int index, Object value) {
        // Runtime exceptions propagate unchanged; checked ones become a DeserializationException.
        try {
            switch (index) {
                case myRESPUESTA_INDEX:
                    _instance.setRespuesta((java.lang.String)value);
                    break;
                default:
                    throw new java.lang.IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
    }

    /**
     * initialize()
     */
    public void initialize() {
    }

    /**
     * setInstance(Object)
     */
    public void setInstance(Object instance) {
        _instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_ResponseStruct) instance;
    }

    /**
     * getInstance()
     */
    public java.lang.Object getInstance() {
        return _instance;
    }

}
