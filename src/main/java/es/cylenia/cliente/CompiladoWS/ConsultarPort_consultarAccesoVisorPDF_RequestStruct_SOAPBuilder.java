/*
 * Holds the values of a consultarAccesoVisorPDF request struct while its SOAP deserialization is
 * still waiting on members that were not yet available when they were read. The serializer in this
 * package creates one lazily, registers it through registerWithMemberState with a member index,
 * and the deserialization state later hands it the struct through setInstance and each finished
 * value through setMember. Only setMember writes into the struct; the per-field setters fill this
 * builder's own fields instead. Indexes 0, 1, 4 and 5 are handled, matching the members for which
 * the serializer can get a pending state back.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    /**
     * Target struct; stays null until setInstance runs, so setMember must not be called before it.
     */
    private es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct _instance;
    /**
     * Per-member copies filled by the setX methods below; setMember writes to _instance, not to
     * these.
     */
    private es.cylenia.cliente.CompiladoWS.Firmante firmante;
    private java.lang.String uuid;
    private java.util.Calendar fechaInicio;
    private java.util.Calendar fechaFin;
    private java.lang.String dni;
    private java.lang.String nombreUsuario;
    
    //--------------------------------------------------------------------------------------
    
    private final static int myFIRMANTE_INDEX = 0;
    /**
     * Index values match the serializer's own constants one for one, because the index passed to
     * registerWithMemberState there is the value setMember switches on here.
     */
    private final static int myUUID_INDEX = 1;
    private final static int myFECHAINICIO_INDEX = 2;
    private final static int myFECHAFIN_INDEX = 3;
    private final static int myDNI_INDEX = 4;
    private final static int myNOMBREUSUARIO_INDEX = 5;
    
    //--------------------------------------------------------------------------------------
    
    public ConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPBuilder() {
    }
    
    //--------------------------------------------------------------------------------------
    
    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante value) {
        
        
        // Stores the value only in this builder; the struct in _instance is left unchanged.
        firmante = value;
    }
    
    public void setUuid(java.lang.String value) {
        
        
        uuid = value;
    }
    
    public void setFechaInicio(java.util.Calendar value) {
        
        
        fechaInicio = value;
    }
    
    public void setFechaFin(java.util.Calendar value) {
        
        
        fechaFin = value;
    }
    
    public void setDni(java.lang.String value) {
        
        
        dni = value;
    }
    
    public void setNombreUsuario(java.lang.String value) {
        
        
        nombreUsuario = value;
    }
    
    //--------------------------------------------------------------------------------------
    
    public int memberGateType(int memberIndex) {
        // Returns the same gate code 6 for the firmante, uuid, dni and nombreUsuario indexes. Any
        // other index, including the two date indexes 2 and 3, throws IllegalArgumentException.
        switch (memberIndex) {
            case myFIRMANTE_INDEX:
                return 6;
            case myUUID_INDEX:
                return 6;
            case myDNI_INDEX:
                return 6;
            case myNOMBREUSUARIO_INDEX:
                return 6;
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }
    
    //--------------------------------------------------------------------------------------
    
    public void construct() {
        
    }
    
    //--------------------------------------------------------------------------------------
    
    public void setMember(int index, Object memberValue) {
        // Routes a resolved member to the matching struct setter by index, for example index 4
        // casts the value to String and calls setDni. An index with no case, such as 2 for
        // fechaInicio, throws IllegalArgumentException.
        try {
            switch (index) {
                case myFIRMANTE_INDEX:
                    _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)memberValue);
                    return;
                case myUUID_INDEX:
                    _instance.setUuid((java.lang.String)memberValue);
                    return;
                case myDNI_INDEX:
                    _instance.setDni((java.lang.String)memberValue);
                    return;
                case myNOMBREUSUARIO_INDEX:
                    _instance.setNombreUsuario((java.lang.String)memberValue);
                    return;
                default:
                    throw new java.lang.IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            // Runtime exceptions, including a ClassCastException from a wrong member type or the
            // IllegalArgumentException above, pass through unchanged.
            throw e;
        } catch (java.lang.Exception e) {
            // Checked exceptions are wrapped so callers see only a DeserializationException.
            throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
    }
    
    //--------------------------------------------------------------------------------------
    
    public void initialize() {
        
    }
    
    //--------------------------------------------------------------------------------------
    
    public void setInstance(Object instance) {
        // Casts to the request struct, so passing any other type throws ClassCastException here
        // rather than later in setMember.
        _instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct)instance;
    }
    
    //--------------------------------------------------------------------------------------
    
    public Object getInstance() {
        // Returns the struct given to setInstance, or null if none was set yet.
        return (java.lang.Object)_instance;
    }
    
    //--------------------------------------------------------------------------------------
}
