/*
 * Turns the SOAP-encoded response of obtenerUUIDByLocalizador into a
 * ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct and back; the struct carries a single uuid
 * string. initialize must be called before use, because it fetches the string serializer from the
 * registry. On reading, a uuid that is not yet available is deferred through
 * ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct_SOAPBuilder, whose setMember later stores
 * it in the instance. Otherwise the uuid is set directly.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;

public class ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Unqualified element name, compared with the child tag's name using equals.
     */
    private static final javax.xml.namespace.QName ns1_uuid_QNAME = new javax.xml.namespace.QName("", "uuid");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final int myUUID_INDEX = 0;
    
    public ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws java.lang.Exception {
        // If this is never called, the field stays null and both deserialize and serialize fail.
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME); 
    }
    
    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct instance = new es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct();
        ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct_SOAPBuilder memberBuilder = null;
        java.lang.Object member;
        boolean hasMoreElements = true;
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        // Only a start tag is examined. An empty response, where the reader is already on the end
        // tag, skips the block and yields an instance whose uuid is null.
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
            // Any child other than uuid aborts with a DeserializationException.
            if (elementName.equals(ns1_uuid_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_uuid_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (memberBuilder == null) { memberBuilder = new ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct_SOAPBuilder(); }
                    // Defers the member: the base class records the instance, index 0 and the
                    // builder on the state, so the uuid is set once its value resolves, and the
                    // state is returned in place of the instance.
                    state = registerWithMemberState(instance, state, member, myUUID_INDEX, memberBuilder);
                    hasMoreElements = false;
                    
                } else {
                    instance.setUuid((java.lang.String)member);
                }
                // Advances to the end tag. A second child after uuid leaves the reader on a start
                // tag, which makes the check below throw.
                reader.nextElementContent();
                
            } else { throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_uuid_QNAME, elementName});
                
                }
        } 
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        return hasMoreElements ? (java.lang.Object)instance : (java.lang.Object)state; 
    }
    
    /**
     * The override is empty, so the name of the enclosing response element is not checked and any
     * element name is accepted.
     */
    protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader, javax.xml.namespace.QName expectedName) throws java.lang.Exception {
    }
    
    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct)obj; 
        
    }
    
    /**
     * Writes a single uuid child, passing the struct's uuid to the string serializer as it is,
     * null included.
     */
    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct)obj; 
        
        
        
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getUuid(), ns1_uuid_QNAME, null, writer, context);
        
    }
}
