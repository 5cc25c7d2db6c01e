/*
 * Completes a consultarAccesoVisorPDF response struct once its array member, which was still
 * pending during SOAP deserialization, becomes available. The response serializer creates this
 * builder when the array serializer returns a SOAPDeserializationState and registers it with index
 * 0. The deserialization state then supplies the struct through setInstance and the finished array
 * through setMember. The setter below writes only to this builder's own field.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarAccesoVisorPDF_ResponseStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_ResponseStruct _instance;
    /**
     * Builder-side copy filled by setRespuestaConsultarAccesoVisorPDF; setMember writes to
     * _instance instead.
     */
    private es.cylenia.cliente.CompiladoWS.RespuestaConsultarAccesoVisorPDF[] respuestaConsultarAccesoVisorPDF;
    
    //--------------------------------------------------------------------------------------
    
    private final static int myRESPUESTACONSULTARACCESOVISORPDF_INDEX = 0;
    
    //--------------------------------------------------------------------------------------
    
    public ConsultarPort_consultarAccesoVisorPDF_ResponseStruct_SOAPBuilder() {
    }
    
    //--------------------------------------------------------------------------------------
    
    public void setRespuestaConsultarAccesoVisorPDF(es.cylenia.cliente.CompiladoWS.RespuestaConsultarAccesoVisorPDF[] value) {
        
        
        respuestaConsultarAccesoVisorPDF = value;
    }
    
    //--------------------------------------------------------------------------------------
    
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myRESPUESTACONSULTARACCESOVISORPDF_INDEX:
                // Index 0 is the only member and gets gate code 6; every other index throws.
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
        try {
            switch (index) {
                case myRESPUESTACONSULTARACCESOVISORPDF_INDEX:
                    // Casts the resolved value to the entry array type, so a value of any other
                    // type throws ClassCastException, which the catch below rethrows unchanged.
                    _instance.setRespuestaConsultarAccesoVisorPDF((es.cylenia.cliente.CompiladoWS.RespuestaConsultarAccesoVisorPDF[])memberValue);
                    return;
                default:
                    throw new java.lang.IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            // Checked exceptions are wrapped so only a DeserializationException reaches the
            // caller.
            throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
    }
    
    //--------------------------------------------------------------------------------------
    
    public void initialize() {
        
    }
    
    //--------------------------------------------------------------------------------------
    
    public void setInstance(Object instance) {
        // Must run before setMember, which otherwise dereferences a null _instance.
        _instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_ResponseStruct)instance;
    }
    
    //--------------------------------------------------------------------------------------
    
    public Object getInstance() {
        // Returns the struct set by setInstance, or null before that call.
        return (java.lang.Object)_instance;
    }
    
    //--------------------------------------------------------------------------------------
}
