/*
 * Lets the JAX-RPC runtime complete a modificarEstadoDoc request struct whose Firmante, uuid or
 * estado member was not yet decoded when read. The runtime gives it the struct through
 * setInstance, then calls setMember with each resolved value. setMember picks the setter by index
 * 0, 1 or 2 and casts the value to that member's type. memberGateType and setMember accept the
 * same three indexes and reject any other.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    /**
     * Firmante getFirmante
     */
    private es.cylenia.cliente.CompiladoWS.Firmante myFirmante;

    /**
     * String getUuid
     */
    private java.lang.String myUuid;

    /**
     * String getEstado
     */
    private java.lang.String myEstado;

    /**
     * Member indexes
     */
    private final static int myFIRMANTE_INDEX = 0;
    private final static int myUUID_INDEX = 1;
    /**
     * Indexes 0 to 2 follow the member order, and the switches below depend on these values.
     */
    private final static int myESTADO_INDEX = 2;

    public ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPBuilder() {
    }

    /**
     * Null until setInstance runs; setMember needs it to be set.
     */
    private es.cylenia.cliente.CompiladoWS.ConsultarPort_modificarEstadoDoc_RequestStruct _instance;

    /**
     * Sets the myFirmante value for this ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPBuilder.
     * 
     * @param myFirmante
     */
    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante myFirmante) {
        // Only the builder's own field changes; the struct is updated through setMember.
        this.myFirmante = myFirmante;
    }

    /**
     * Sets the myUuid value for this ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPBuilder.
     * 
     * @param myUuid
     */
    public void setUuid(java.lang.String myUuid) {
        this.myUuid = myUuid;
    }

    /**
     * Sets the myEstado value for this ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPBuilder.
     * 
     * @param myEstado
     */
    public void setEstado(java.lang.String myEstado) {
        this.myEstado = myEstado;
    }

    /**
     * memberGateType(int)
     */
    public int memberGateType(int memberIndex) {
        // All three members report the same gate value 6.
        switch (memberIndex) {
            case myFIRMANTE_INDEX:
                return 6;
            case myUUID_INDEX:
                return 6;
            case myESTADO_INDEX:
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
        // Each case casts to its member's type, so a value of the wrong class raises
        // ClassCastException, which the first catch rethrows unchanged. Checked exceptions are
        // wrapped in a DeserializationException.
        try {
            switch (index) {
                case myFIRMANTE_INDEX:
                    _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)value);
                    break;
                case myUUID_INDEX:
                    _instance.setUuid((java.lang.String)value);
                    break;
                case myESTADO_INDEX:
                    _instance.setEstado((java.lang.String)value);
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
        // A struct of any other class fails this cast with ClassCastException.
        _instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_modificarEstadoDoc_RequestStruct) instance;
    }

    /**
     * getInstance()
     */
    public java.lang.Object getInstance() {
        return _instance;
    }

}
