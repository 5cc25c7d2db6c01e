/*
 * Holds a partly built existeDocumento response while the JAX-RPC runtime resolves a member that
 * could not be decoded in place. The serializer creates one only when the resultado value comes
 * back as a deserialization state. The runtime hands it the struct through setInstance, then calls
 * setMember with the finished value, which goes straight into that struct.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_existeDocumento_ResponseStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    /**
     * boolean isDocumento
     */
    private boolean myDocumento;

    /**
     * Tresultado getResultado
     */
    private es.cylenia.cliente.CompiladoWS.Tresultado myResultado;

    /**
     * Member indexes
     */
    private final static int myDOCUMENTO_INDEX = 0;
    /**
     * These indexes match the serializer's, which passes RESULTADO_INDEX to
     * registerWithMemberState when resultado is pending.
     */
    private final static int myRESULTADO_INDEX = 1;

    public ConsultarPort_existeDocumento_ResponseStruct_SOAPBuilder() {
    }

    /**
     * setMember writes into this struct; it is null until setInstance runs, so calling setMember
     * before then throws NullPointerException.
     */
    private es.cylenia.cliente.CompiladoWS.ConsultarPort_existeDocumento_ResponseStruct _instance;

    /**
     * Sets the myDocumento value for this ConsultarPort_existeDocumento_ResponseStruct_SOAPBuilder.
     * 
     * @param myDocumento
     */
    public void setDocumento(boolean myDocumento) {
        // The value stays in this builder's own field; the struct only gets values through
        // setMember.
        this.myDocumento = myDocumento;
    }

    /**
     * Sets the myResultado value for this ConsultarPort_existeDocumento_ResponseStruct_SOAPBuilder.
     * 
     * @param myResultado
     */
    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado myResultado) {
        this.myResultado = myResultado;
    }

    /**
     * memberGateType(int)
     */
    public int memberGateType(int memberIndex) {
        // Only resultado is accepted, and it reports the gate value 6. Index 0 (documento) throws,
        // because the serializer sets that boolean directly and never registers it as pending.
        switch (memberIndex) {
            case myRESULTADO_INDEX:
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
        // RuntimeExceptions pass through unchanged, including the IllegalArgumentException below
        // and a ClassCastException from a value of the wrong type. Any checked exception is
        // wrapped in a DeserializationException.
        try {
            switch (index) {
                case myRESULTADO_INDEX:
                    _instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)value);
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
        _instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_existeDocumento_ResponseStruct) instance;
    }

    /**
     * getInstance()
     */
    public java.lang.Object getInstance() {
        return _instance;
    }

}
