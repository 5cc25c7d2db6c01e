/*
 * Converts a testMap request between SOAP-encoded XML and a ConsultarPort_testMap_RequestStruct
 * carrying endPoint and certificado. initialize must run before any other call, because it fetches
 * the single string serializer both members share. Reading creates the struct, then reads up to
 * two children in either order. Each string is set directly, or is deferred to a
 * ConsultarPort_testMap_RequestStruct_SOAPBuilder when the member serializer returns a pending
 * state. Writing emits endPoint and then certificado.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;

public class ConsultarPort_testMap_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Both member names are unqualified, so only bare endPoint and certificado tags match.
     */
    private static final javax.xml.namespace.QName ns1_endPoint_QNAME = new javax.xml.namespace.QName("", "endPoint");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final javax.xml.namespace.QName ns1_certificado_QNAME = new javax.xml.namespace.QName("", "certificado");
    /**
     * Indexes recorded with a deferred member; the builder's setMember maps 0 to setEndPoint and 1
     * to setCertificado.
     */
    private static final int myENDPOINT_INDEX = 0;
    private static final int myCERTIFICADO_INDEX = 1;
    
    public ConsultarPort_testMap_RequestStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    /**
     * Without this call the string serializer field stays null and both directions fail with a
     * NullPointerException.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws java.lang.Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME); 
    }
    
    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_testMap_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.ConsultarPort_testMap_RequestStruct();
        ConsultarPort_testMap_RequestStruct_SOAPBuilder memberBuilder = null;
        java.lang.Object member;
        boolean hasMoreElements = true;
        reader.nextElementContent();
        // At most two children are consumed. With only certificado present, the first pass reads
        // it and the second breaks on the end tag. If endPoint is repeated, the later value wins
        // and certificado stays null. A third child is left unread and triggers the END check
        // below.
        for (int i = 0; i < 2; ++i) {
            javax.xml.namespace.QName elementName = reader.getName();
            // An early end tag leaves the remaining members null.
            if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END) {
                break;
            } 
            if (elementName.equals(ns1_endPoint_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_endPoint_QNAME, reader, context);
                // A pending state means the value is not resolved yet. The struct, the state, the
                // index and a single lazily created builder are registered so the field is set
                // later.
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (memberBuilder == null) { memberBuilder = new ConsultarPort_testMap_RequestStruct_SOAPBuilder(); }
                    state = registerWithMemberState(instance, state, member, myENDPOINT_INDEX, memberBuilder);
                    hasMoreElements = false;
                    
                } else {
                    instance.setEndPoint((java.lang.String)member);
                }
                // Steps to the next sibling or to the end tag that the next pass or the final
                // check expects.
                reader.nextElementContent();
                
            } else { if (elementName.equals(ns1_certificado_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_certificado_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (memberBuilder == null) { memberBuilder = new ConsultarPort_testMap_RequestStruct_SOAPBuilder(); }
                    state = registerWithMemberState(instance, state, member, myCERTIFICADO_INDEX, memberBuilder);
                    hasMoreElements = false;
                    
                } else {
                    instance.setCertificado((java.lang.String)member);
                }
                reader.nextElementContent();
                
            } else { throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_certificado_QNAME, elementName});
                
                }}
        } 
        // Fails unless the reader has reached the struct's closing element.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        // Returns the filled struct if every member was set directly, or the deserialization state
        // when at least one member was deferred.
        return hasMoreElements ? (java.lang.Object)instance : (java.lang.Object)state; 
    }
    
    /**
     * No attributes are written; the cast only rejects an object of another type.
     */
    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_testMap_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_testMap_RequestStruct)obj; 
        
    }
    
    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_testMap_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_testMap_RequestStruct)obj; 
        
        
        
        // Always writes endPoint first, then certificado.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getEndPoint(), ns1_endPoint_QNAME, null, writer, context);
        
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getCertificado(), ns1_certificado_QNAME, null, writer, context);
        
    }
}
