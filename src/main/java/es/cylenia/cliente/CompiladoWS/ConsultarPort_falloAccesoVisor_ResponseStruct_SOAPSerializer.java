/*
 * Maps the falloAccesoVisor response, a single string respuesta, to and from SOAP-encoded XML.
 * initialize has to run first to fetch the string serializer. Reading accepts zero or one child. A
 * deferred value makes doDeserialize register a SOAPBuilder and return the pending state;
 * otherwise the filled struct is returned. Writing emits only the respuesta element.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_falloAccesoVisor_ResponseStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    private static final javax.xml.namespace.QName ns1_respuesta_QNAME = new javax.xml.namespace.QName("", "respuesta");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Null until initialize runs; both reading and writing use it.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private final static int myRESPUESTA_INDEX = 0;

    public ConsultarPort_falloAccesoVisor_ResponseStruct_SOAPSerializer(
        javax.xml.namespace.QName type,
        boolean encodeType,
        boolean isNullable,
        java.lang.String encodingStyle
    ) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
    }

    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception 
    {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_ResponseStruct instance = new es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_ResponseStruct();
        es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_ResponseStruct_SOAPBuilder memberBuilder = null;
        boolean memberState = true;
        java.lang.Object member;
        // After this call the reader is on the single child's start tag, or already on the
        // struct's end tag.
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        // There is no loop. When the struct is empty the reader is at END, this block is skipped,
        // and respuesta stays null.
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
            if (elementName.equals(ns1_respuesta_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_respuesta_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_ResponseStruct_SOAPBuilder();
                    }
                    // RESPUESTA_INDEX tells the builder which setter to call once the value is
                    // complete.
                    state = registerWithMemberState(instance, state, member, myRESPUESTA_INDEX, memberBuilder);
                    memberState = false;
                } else {
                    instance.setRespuesta((java.lang.String)member);
                }
                reader.nextElementContent();
            } else {
                // Any other child name fails, and the message names respuesta as the expected
                // element.
                throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName",new java.lang.Object[] {ns1_respuesta_QNAME, elementName});
            }
        }
        // A second child, even another respuesta, leaves the reader at START, so this check fails.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        // Returns the state rather than the struct when respuesta is still pending.
        return memberState ? (java.lang.Object)instance : (java.lang.Object)state;
    }

    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_ResponseStruct)obj;

    }

    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_ResponseStruct)obj;

        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getRespuesta(), ns1_respuesta_QNAME, null, writer, context);
    }

    /**
     * The body is empty, so no check is made on the enclosing element's name.
     */
    protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader, javax.xml.namespace.QName expectedName) throws java.lang.Exception {
        
    }

}
