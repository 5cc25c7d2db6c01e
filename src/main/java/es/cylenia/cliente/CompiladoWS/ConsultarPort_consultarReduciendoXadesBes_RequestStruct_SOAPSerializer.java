/*
 * Converts the request of the consultarReduciendoXadesBes call to and from SOAP-encoded XML for
 * the JAX-RPC runtime. The runtime must call initialize first; it looks up one delegate serializer
 * per member in the type-mapping registry. doDeserialize reads the child elements into a new
 * request struct. Members still waiting on a multi-reference are handed to a builder, and the
 * deserialization state is returned instead of the struct. doSerializeInstance writes the three
 * members as child elements in a fixed order.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarReduciendoXadesBes_RequestStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    private static final javax.xml.namespace.QName DOCUMENTO_ID_QNAME = new javax.xml.namespace.QName("", "documentoID");
    private static final javax.xml.namespace.QName STRING_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Delegate for the documentoID string. It stays null until initialize runs.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    private static final javax.xml.namespace.QName FIRMANTE_QNAME = new javax.xml.namespace.QName("", "firmante");
    private static final javax.xml.namespace.QName FIRMANTE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    /**
     * Delegate for the nested Firmante element, looked up by its WSDL type name.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer firmanteSerializer;
    private static final javax.xml.namespace.QName REPOSITORIO_QNAME = new javax.xml.namespace.QName("", "repositorio");
    private static final javax.xml.namespace.QName BOOLEAN_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
    /**
     * Delegate for the repositorio flag. It reads and writes java.lang.Boolean, not the primitive.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer booleanSerializer;
    
    public ConsultarPort_consultarReduciendoXadesBes_RequestStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    /**
     * Fills all three delegate fields from the registry under the SOAP encoding style. Serializing
     * or deserializing before this call would dereference null delegates.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, STRING_TYPE_QNAME);
        firmanteSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Firmante.class, FIRMANTE_TYPE_QNAME);
        booleanSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", boolean.class, BOOLEAN_TYPE_QNAME);
    }
    
    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_RequestStruct();
        java.lang.Object member = null;
        javax.xml.namespace.QName elementName;
        
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        
        // Deserialize known elements
        
        reader.nextElementContent();
        // Children are matched by name, so they may come in any order. The loop reads at most
        // three of them. It stops early at the parent's end tag and leaves any missing member at
        // its default (null or false). A repeated element overwrites the earlier value and uses up
        // one of the three passes, so a fourth child fails the END check below. Example:
        // documentoID, firmante, repositorio takes three passes and leaves the reader on END.
        for (int i = 0; i < 3; i++) {
            elementName = reader.getName();
            if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END)
                break;    // Quit loop if we see inner element end
            
            if (elementName.equals(DOCUMENTO_ID_QNAME)) {
                member = stringSerializer.deserialize(DOCUMENTO_ID_QNAME, reader, context);
                // A state object means the value is a reference that is not resolved yet. The
                // builder is registered so the member can be set once the reference resolves, and
                // the struct is marked incomplete.
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, DOCUMENTO_ID_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setDocumentoID((java.lang.String) member);
                }
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(FIRMANTE_QNAME)) {
                member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante) member);
                }
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(REPOSITORIO_QNAME)) {
                // Unlike the other two members, the flag has no deferred path: the result is
                // unboxed straight into the instance.
                member = booleanSerializer.deserialize(REPOSITORIO_QNAME, reader, context);
                
                
                instance.setRepositorio(((java.lang.Boolean)member).booleanValue());
                reader.nextElementContent();
                continue;
            }
            // Any child name other than the three known ones ends deserialization with an error.
            // The error reports repositorio as the expected name.
            throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName", new java.lang.Object[] { REPOSITORIO_QNAME, elementName });
        }
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        
        // When any member was deferred, the caller gets the deserialization state rather than the
        // half-filled struct.
        return isComplete ? (java.lang.Object) instance : (java.lang.Object) state;
    }
    
    
    
    /**
     * Writes no attributes; the cast only checks the object's type.
     */
    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_RequestStruct)obj;
        
        
    }
    
    /**
     * The element order here is documentoID, firmante, repositorio. Null references are passed to
     * the delegates as they are.
     */
    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_RequestStruct)obj;
        
        stringSerializer.serialize(instance.getDocumentoID(), DOCUMENTO_ID_QNAME, null, writer, context);
        firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
        booleanSerializer.
            serialize(new java.lang.Boolean(instance.isRepositorio()), REPOSITORIO_QNAME, null, writer, context);
    }
    /**
     * Member positions passed to registerWithMemberState so the builder knows which member a
     * resolved reference belongs to.
     */
    private static final int DOCUMENTO_ID_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;
}
