/*
 * Lets the JAX-RPC runtime finish a falloAccesoVisor request struct whose localizador or token
 * string could not be decoded in place. The serializer creates one builder per struct as soon as
 * either member comes back as a deserialization state. The runtime supplies the struct through
 * setInstance, then calls setMember with each resolved value by index.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_falloAccesoVisor_RequestStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    /**
     * String getLocalizador
     */
    private java.lang.String myLocalizador;

    /**
     * String getToken
     */
    private java.lang.String myToken;

    /**
     * Member indexes
     */
    private final static int myLOCALIZADOR_INDEX = 0;
    /**
     * Both indexes are passed to registerWithMemberState by the serializer, so setMember must
     * handle each of them.
     */
    private final static int myTOKEN_INDEX = 1;

    public ConsultarPort_falloAccesoVisor_RequestStruct_SOAPBuilder() {
    }

    /**
     * Set by setInstance; setMember throws NullPointerException if it is still null.
     */
    private es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_RequestStruct _instance;

    /**
     * Sets the myLocalizador value for this ConsultarPort_falloAccesoVisor_RequestStruct_SOAPBuilder.
     * 
     * @param myLocalizador
     */
    public void setLocalizador(java.lang.String myLocalizador) {
        // The value is kept only in this builder's field; the struct is filled through setMember.
        this.myLocalizador = myLocalizador;
    }

    /**
     * Sets the myToken value for this ConsultarPort_falloAccesoVisor_RequestStruct_SOAPBuilder.
     * 
     * @param myToken
     */
    public void setToken(java.lang.String myToken) {
        this.myToken = myToken;
    }

    /**
     * memberGateType(int)
     */
    public int memberGateType(int memberIndex) {
        // Both members report the same gate value 6; any other index is rejected.
        switch (memberIndex) {
            case myLOCALIZADOR_INDEX:
                return 6;
            case myTOKEN_INDEX:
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
        // Unchecked exceptions, such as a ClassCastException from a value that is not a String,
        // are rethrown unchanged. Checked exceptions are wrapped in a DeserializationException.
        try {
            switch (index) {
                case myLOCALIZADOR_INDEX:
                    _instance.setLocalizador((java.lang.String)value);
                    break;
                case myTOKEN_INDEX:
                    _instance.setToken((java.lang.String)value);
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
        _instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_RequestStruct) instance;
    }

    /**
     * getInstance()
     */
    public java.lang.Object getInstance() {
        return _instance;
    }

}
