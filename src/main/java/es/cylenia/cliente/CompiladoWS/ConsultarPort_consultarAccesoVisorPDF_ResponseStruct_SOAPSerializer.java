/*
 * Converts a consultarAccesoVisorPDF response struct to and from SOAP-encoded XML holding a single
 * respuestaConsultarAccesoVisorPDF array element. initialize looks up the array serializer for the
 * service's respuestasConsultarAccesoVisorPDF type and must run before either direction.
 * doDeserialize reads at most one child: a ready array is set on a new struct, while a pending one
 * is registered with the response-struct builder at index 0 and the deserialization state is
 * returned instead. The outer element name is not checked, and an empty struct yields a struct
 * whose array is null.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarAccesoVisorPDF_ResponseStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    //--------------------------------------------------------------------------------------
    
    private static final javax.xml.namespace.QName ns1_respuestaConsultarAccesoVisorPDF_QNAME = new javax.xml.namespace.QName("", "respuestaConsultarAccesoVisorPDF");
    /**
     * Array type name in the service namespace, used only to pick the array serializer from the
     * registry.
     */
    private static final javax.xml.namespace.QName ns3_respuestasConsultarAccesoVisorPDF_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "respuestasConsultarAccesoVisorPDF");
    /**
     * Null until initialize runs; both doDeserialize and doSerializeInstance call it.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns3_myns3_respuestasConsultarAccesoVisorPDF__RespuestaConsultarAccesoVisorPDFArray_SOAPSerializer1;
    
    //--------------------------------------------------------------------------------------
    
    private final static int myRESPUESTACONSULTARACCESOVISORPDF_INDEX = 0;
    
    //--------------------------------------------------------------------------------------
    
    public ConsultarPort_consultarAccesoVisorPDF_ResponseStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    //--------------------------------------------------------------------------------------
    
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws java.lang.Exception {
        // The lookup key is the SOAP encoding URI, the Java array class
        // RespuestaConsultarAccesoVisorPDF[] and the array's XML type.
        ns3_myns3_respuestasConsultarAccesoVisorPDF__RespuestaConsultarAccesoVisorPDFArray_SOAPSerializer1 = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.RespuestaConsultarAccesoVisorPDF[].class, ns3_respuestasConsultarAccesoVisorPDF_TYPE_QNAME);
    }
    
    //--------------------------------------------------------------------------------------
    
    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_ResponseStruct instance = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_ResponseStruct();
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        
        // Ignoring any whitespace before the start element.
        reader.nextElementContent();
        
        // Read before the state check; when the struct is empty the reader is already at END, and
        // the name is then not used.
        javax.xml.namespace.QName elementName = reader.getName();
        
        // Only a start tag is treated as the member; if the struct has no children, the member is
        // skipped and the array stays null.
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
            if (elementName.equals(ns1_respuestaConsultarAccesoVisorPDF_QNAME)) {
                // Any ready array goes straight onto the struct; a pending one comes back as a
                // SOAPDeserializationState instead of an array.
                java.lang.Object member = ns3_myns3_respuestasConsultarAccesoVisorPDF__RespuestaConsultarAccesoVisorPDFArray_SOAPSerializer1.deserialize(ns1_respuestaConsultarAccesoVisorPDF_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_ResponseStruct_SOAPBuilder();
                    }
                    // The possibly new state object replaces state and is what the method returns
                    // when the array is pending.
                    state = registerWithMemberState(instance, state, member, myRESPUESTACONSULTARACCESOVISORPDF_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setRespuestaConsultarAccesoVisorPDF((es.cylenia.cliente.CompiladoWS.RespuestaConsultarAccesoVisorPDF[])member);
                }
                
                // Steps past the array element so the END check below sees the struct's closing
                // tag.
                reader.nextElementContent();
            } else {
                // A single child with any other name is rejected, with the expected and found
                // names as message arguments.
                throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName", new java.lang.Object [] { ns1_respuestaConsultarAccesoVisorPDF_QNAME, elementName });
            }
        }
        
        // Only one child is allowed, so a second element after the array fails here.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        
        // Returns the struct when the array was set directly, or the state when it is still
        // pending.
        return isComplete ? (java.lang.Object)instance : (java.lang.Object)state;
    }
    
    //--------------------------------------------------------------------------------------
    
    protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader, javax.xml.namespace.QName expectedName) throws java.lang.Exception {
        // The tag name is not verified.
    }
    
    /**
     * Writes no attributes; the cast still rejects objects of any other type.
     */
    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_ResponseStruct)obj;
        
    }
    
    //--------------------------------------------------------------------------------------
    
    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_ResponseStruct)obj;
        
        // Writes exactly one element with the struct's array, null included, passed unchanged to
        // the array serializer.
        ns3_myns3_respuestasConsultarAccesoVisorPDF__RespuestaConsultarAccesoVisorPDFArray_SOAPSerializer1.serialize(instance.getRespuestaConsultarAccesoVisorPDF(), ns1_respuestaConsultarAccesoVisorPDF_QNAME, null, writer, context);
    }
    
    //--------------------------------------------------------------------------------------
}
