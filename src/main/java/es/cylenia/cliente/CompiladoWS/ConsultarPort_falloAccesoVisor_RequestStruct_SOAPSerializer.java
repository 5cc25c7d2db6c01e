/*
 * Reads and writes the falloAccesoVisor request, made of two strings, localizador and token, in
 * SOAP-encoded XML. initialize must be called first to fetch the single string serializer both
 * members share. doDeserialize takes the children in either order, and either value may be
 * deferred. In that case a shared SOAPBuilder is registered and the pending state is returned
 * instead of the struct. doSerializeInstance writes localizador, then token. No verifyName
 * override is declared here, so the base class handles the enclosing element name.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_falloAccesoVisor_RequestStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    private static final javax.xml.namespace.QName ns1_localizador_QNAME = new javax.xml.namespace.QName("", "localizador");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    /**
     * One serializer serves both members; it is null until initialize runs.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final javax.xml.namespace.QName ns1_token_QNAME = new javax.xml.namespace.QName("", "token");
    private final static int myLOCALIZADOR_INDEX = 0;
    private final static int myTOKEN_INDEX = 1;

    public ConsultarPort_falloAccesoVisor_RequestStruct_SOAPSerializer(
        javax.xml.namespace.QName type,
        boolean encodeType,
        boolean isNullable,
        java.lang.String encodingStyle
    ) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        // Looked up by the SOAP encoding URI, the String class and the XML schema string type.
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
    }

    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception 
    {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_RequestStruct();
        es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_RequestStruct_SOAPBuilder memberBuilder = null;
        // Cleared as soon as either member is deferred, which switches the return value to the
        // state.
        boolean memberState = true;
        java.lang.Object member;
        // Steps from the struct's start tag to its first child or its end tag.
        reader.nextElementContent();
        // Reads up to two children and stops early on END, leaving absent members null. Example:
        // with token before localizador, pass one sets token and pass two sets localizador.
        for (int i = 0; i < 2; i++) {
            javax.xml.namespace.QName elementName = reader.getName();
            if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END) {
                break;
            }
            if (elementName.equals(ns1_localizador_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_localizador_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_RequestStruct_SOAPBuilder();
                    }
                    // The builder is created once and reused if token is also pending, so one
                    // builder can hold both pending indexes.
                    state = registerWithMemberState(instance, state, member, myLOCALIZADOR_INDEX, memberBuilder);
                    memberState = false;
                } else {
                    instance.setLocalizador((java.lang.String)member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(ns1_token_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_token_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, myTOKEN_INDEX, memberBuilder);
                    memberState = false;
                } else {
                    instance.setToken((java.lang.String)member);
                }
                reader.nextElementContent();
            } else {
                // An unknown name fails, and the message names token as the expected element.
                throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName",new java.lang.Object[] {ns1_token_QNAME, elementName});
            }
        }
        // A third child, for example a repeated token, leaves the reader at START, so this check
        // fails.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        return memberState ? (java.lang.Object)instance : (java.lang.Object)state;
    }

    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_RequestStruct)obj;

    }

    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_falloAccesoVisor_RequestStruct)obj;

        // Getter values go to the string serializer unchecked, so a null member is left to that
        // serializer to handle.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getLocalizador(), ns1_localizador_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getToken(), ns1_token_QNAME, null, writer, context);
    }

}
