/*
 * Converts the response of consultarReduciendoXadesBes to and from SOAP-encoded XML for the
 * JAX-RPC runtime. initialize looks up delegate serializers for the DocumentoNew and Tresultado
 * types; it must run before either direction is used. doDeserialize reads the child elements into
 * a response struct. A member that is still a pending reference goes through the response builder,
 * and in that case the deserialization state is returned. doSerializeInstance writes documento
 * then resultado.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarReduciendoXadesBes_ResponseStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    private static final javax.xml.namespace.QName DOCUMENTO_QNAME = new javax.xml.namespace.QName("", "documento");
    private static final javax.xml.namespace.QName DOCUMENTO_NEW_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoNew");
    /**
     * Delegate for the documento member. It stays null until initialize runs.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer documentoNewSerializer;
    private static final javax.xml.namespace.QName RESULTADO_QNAME = new javax.xml.namespace.QName("", "resultado");
    private static final javax.xml.namespace.QName TRESULTADO_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private com.sun.xml.rpc.encoding.CombinedSerializer tresultadoSerializer;
    
    public ConsultarPort_consultarReduciendoXadesBes_ResponseStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    /**
     * Both lookups use the SOAP encoding style and the WSDL type names of the two member types.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        documentoNewSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.DocumentoNew.class, DOCUMENTO_NEW_TYPE_QNAME);
        tresultadoSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Tresultado.class, TRESULTADO_TYPE_QNAME);
    }
    
    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_ResponseStruct instance = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_ResponseStruct();
        java.lang.Object member = null;
        javax.xml.namespace.QName elementName;
        
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        
        // Deserialize known elements
        
        reader.nextElementContent();
        // Reads at most two children in any order and stops early at the parent's end tag; missing
        // members stay null. Example: with resultado only, the second pass sees END and exits, and
        // documento is left null.
        for (int i = 0; i < 2; i++) {
            elementName = reader.getName();
            if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END)
                break;    // Quit loop if we see inner element end
            
            if (elementName.equals(DOCUMENTO_QNAME)) {
                member = documentoNewSerializer.deserialize(DOCUMENTO_QNAME, reader, context);
                // A pending reference defers the member. The builder is created once and then
                // reused for the second member.
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, DOCUMENTO_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setDocumento((es.cylenia.cliente.CompiladoWS.DocumentoNew) member);
                }
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(RESULTADO_QNAME)) {
                member = tresultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, RESULTADO_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado) member);
                }
                reader.nextElementContent();
                continue;
            }
            // An unknown child ends deserialization with an error that names resultado as the
            // expected element.
            throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName", new java.lang.Object[] { RESULTADO_QNAME, elementName });
        }
        // After the loop the reader must sit on the parent's end tag. A third child element
        // therefore fails here.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        
        // Returns the struct only when no member was deferred; otherwise the state resolves it
        // later through the builder.
        return isComplete ? (java.lang.Object) instance : (java.lang.Object) state;
    }
    
    
    
    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_ResponseStruct)obj;
        
        
    }
    
    /**
     * Writes documento before resultado with no type attributes. Null members are passed to the
     * delegates as they are.
     */
    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_ResponseStruct)obj;
        
        documentoNewSerializer.serialize(instance.getDocumento(), DOCUMENTO_QNAME, null, writer, context);
        tresultadoSerializer.serialize(instance.getResultado(), RESULTADO_QNAME, null, writer, context);
    }
    private static final int DOCUMENTO_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;
    /**
     * Replaces the name check with an empty body, so any element name is accepted for the response
     * wrapper.
     */
    protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader, javax.xml.namespace.QName expectedName) throws Exception {
    }
}
