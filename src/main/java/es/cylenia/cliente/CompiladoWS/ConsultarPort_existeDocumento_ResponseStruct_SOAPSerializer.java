/*
 * Converts the existeDocumento response between SOAP-encoded XML and
 * ConsultarPort_existeDocumento_ResponseStruct. initialize must run first, because it fetches the
 * boolean and Tresultado serializers that both doDeserialize and doSerializeInstance call. Reading
 * accepts the documento and resultado children in either order. If resultado cannot be finished
 * yet, the struct is registered with a SOAPBuilder and the pending state is returned instead of
 * the struct. Writing emits documento, then resultado.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_existeDocumento_ResponseStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    /**
     * Child names have an empty namespace, so only unqualified child elements match.
     */
    private static final javax.xml.namespace.QName ns1_documento_QNAME = new javax.xml.namespace.QName("", "documento");
    private static final javax.xml.namespace.QName ns2_boolean_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2__boolean__boolean_Boolean_Serializer;
    private static final javax.xml.namespace.QName ns1_resultado_QNAME = new javax.xml.namespace.QName("", "resultado");
    private static final javax.xml.namespace.QName ns3_Tresultado_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns3_myTresultado_SOAPSerializer;
    private final static int myDOCUMENTO_INDEX = 0;
    private final static int myRESULTADO_INDEX = 1;

    public ConsultarPort_existeDocumento_ResponseStruct_SOAPSerializer(
        javax.xml.namespace.QName type,
        boolean encodeType,
        boolean isNullable,
        java.lang.String encodingStyle
    ) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        // Each lookup uses the SOAP encoding URI together with the Java class and the XML type.
        // Until this runs, both serializer fields are null.
        ns2_myns2__boolean__boolean_Boolean_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", boolean.class, ns2_boolean_TYPE_QNAME);
        ns3_myTresultado_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Tresultado.class, ns3_Tresultado_TYPE_QNAME);
    }

    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception 
    {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_existeDocumento_ResponseStruct instance = new es.cylenia.cliente.CompiladoWS.ConsultarPort_existeDocumento_ResponseStruct();
        es.cylenia.cliente.CompiladoWS.ConsultarPort_existeDocumento_ResponseStruct_SOAPBuilder memberBuilder = null;
        // Stays true unless a member is deferred; it decides whether the struct or the state is
        // returned.
        boolean memberState = true;
        java.lang.Object member;
        // Moves from the struct's start tag to its first child, or to its end tag if it has none.
        reader.nextElementContent();
        // At most two children are read, in any order. An empty struct ends the loop at once,
        // leaving documento false and resultado null.
        for (int i = 0; i < 2; i++) {
            javax.xml.namespace.QName elementName = reader.getName();
            if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END) {
                break;
            }
            if (elementName.equals(ns1_documento_QNAME)) {
                member = ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(ns1_documento_QNAME, reader, context);
                // documento is used at once: the result is unboxed straight from Boolean, with no
                // pending-state check.
                instance.setDocumento(((java.lang.Boolean)member).booleanValue());
                reader.nextElementContent();
            } else if (elementName.equals(ns1_resultado_QNAME)) {
                member = ns3_myTresultado_SOAPSerializer.deserialize(ns1_resultado_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_existeDocumento_ResponseStruct_SOAPBuilder();
                    }
                    // The builder is created once and then reused. registerWithMemberState links
                    // the struct to the pending value so that setMember on RESULTADO_INDEX can
                    // fill it in later.
                    state = registerWithMemberState(instance, state, member, myRESULTADO_INDEX, memberBuilder);
                    memberState = false;
                } else {
                    instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member);
                }
                reader.nextElementContent();
            } else {
                // Any other element name fails, and the message names resultado as the expected
                // element.
                throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName",new java.lang.Object[] {ns1_resultado_QNAME, elementName});
            }
        }
        // The end tag must be reached here, so a third child, such as a repeated documento, fails.
        // Example: <documento>true</documento><resultado>…</resultado> takes two passes, reaches
        // END, and the struct is returned.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        // The caller receives the state rather than the struct when resultado is still pending.
        return memberState ? (java.lang.Object)instance : (java.lang.Object)state;
    }

    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        // No attributes are written; the cast only checks the object's type.
        es.cylenia.cliente.CompiladoWS.ConsultarPort_existeDocumento_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_existeDocumento_ResponseStruct)obj;

    }

    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_existeDocumento_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_existeDocumento_ResponseStruct)obj;

        // documento is boxed because the serializer takes an Object; the children are written
        // documento first, then resultado.
        ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(new java.lang.Boolean(instance.isDocumento()), ns1_documento_QNAME, null, writer, context);
        ns3_myTresultado_SOAPSerializer.serialize(instance.getResultado(), ns1_resultado_QNAME, null, writer, context);
    }

    /**
     * The body is empty, so no check is made here on the enclosing element's name.
     */
    protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader, javax.xml.namespace.QName expectedName) throws java.lang.Exception {
        
    }

}
