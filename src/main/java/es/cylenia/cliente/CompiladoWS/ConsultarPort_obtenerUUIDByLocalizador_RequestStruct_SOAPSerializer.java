/*
 * Maps the request of the obtenerUUIDByLocalizador operation between SOAP-encoded XML and a
 * ConsultarPort_obtenerUUIDByLocalizador_RequestStruct that holds a firmante and a localizador.
 * initialize must run first, because it fetches from the type mapping registry the two member
 * serializers that every later read and write uses. Reading walks the child elements in either
 * order. It fills the struct directly, or, when a member cannot be resolved yet, defers it through
 * a ConsultarPort_obtenerUUIDByLocalizador_RequestStruct_SOAPBuilder. Writing emits firmante and
 * then localizador.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;

public class ConsultarPort_obtenerUUIDByLocalizador_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Element names are unqualified (empty namespace), so a child is matched only when it appears
     * as a bare firmante or localizador.
     */
    private static final javax.xml.namespace.QName ns1_firmante_QNAME = new javax.xml.namespace.QName("", "firmante");
    private static final javax.xml.namespace.QName ns3_Firmante_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns3_myFirmante_SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_localizador_QNAME = new javax.xml.namespace.QName("", "localizador");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    /**
     * These indexes are handed to registerWithMemberState together with the builder, so a deferred
     * value is later routed to the right member: 0 is firmante and 1 is localizador.
     */
    private static final int myFIRMANTE_INDEX = 0;
    private static final int myLOCALIZADOR_INDEX = 1;
    
    public ConsultarPort_obtenerUUIDByLocalizador_RequestStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    /**
     * Both lookups use the SOAP encoding URI, a Java class and an XML type. Until this runs, the
     * two serializer fields are null and any serialize or deserialize call fails with a
     * NullPointerException.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws java.lang.Exception {
        ns3_myFirmante_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Firmante.class, ns3_Firmante_TYPE_QNAME); 
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME); 
    }
    
    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_RequestStruct();
        ConsultarPort_obtenerUUIDByLocalizador_RequestStruct_SOAPBuilder memberBuilder = null;
        java.lang.Object member;
        boolean hasMoreElements = true;
        reader.nextElementContent();
        // Reads at most two children, in either order. If only localizador is present, the first
        // pass reads it, nextElementContent lands on the closing tag, and the second pass breaks.
        // If firmante appears twice, the second value overwrites the first and localizador stays
        // null. A third child is left unread and makes the END check below throw.
        for (int i = 0; i < 2; ++i) {
            javax.xml.namespace.QName elementName = reader.getName();
            // Stops early when the struct closes, so a missing member simply stays null.
            if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END) {
                break;
            } 
            if (elementName.equals(ns1_firmante_QNAME)) {
                member = ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);
                // A SOAPDeserializationState in place of a value means the member is not available
                // yet. The instance is registered with that state, and the builder sets the field
                // at the given index once the value arrives.
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (memberBuilder == null) { memberBuilder = new ConsultarPort_obtenerUUIDByLocalizador_RequestStruct_SOAPBuilder(); }
                    state = registerWithMemberState(instance, state, member, myFIRMANTE_INDEX, memberBuilder);
                    hasMoreElements = false;
                    
                } else {
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
                }
                // Moves past this member to the next sibling's start tag or to the struct's end
                // tag; the next pass or the check below reads that position.
                reader.nextElementContent();
                
            } else { if (elementName.equals(ns1_localizador_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_localizador_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (memberBuilder == null) { memberBuilder = new ConsultarPort_obtenerUUIDByLocalizador_RequestStruct_SOAPBuilder(); }
                    state = registerWithMemberState(instance, state, member, myLOCALIZADOR_INDEX, memberBuilder);
                    hasMoreElements = false;
                    
                } else {
                    instance.setLocalizador((java.lang.String)member);
                }
                reader.nextElementContent();
                
            } else { throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_localizador_QNAME, elementName});
                
                }}
        } 
        // Throws unless the reader sits on the struct's end element.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        // Returns the finished struct when every member was set directly, otherwise the state that
        // completes it later. Whatever the flag's name says, false only means that some member was
        // deferred.
        return hasMoreElements ? (java.lang.Object)instance : (java.lang.Object)state; 
    }
    
    /**
     * Writes no attributes; the cast only makes an object of the wrong type fail with a
     * ClassCastException.
     */
    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_RequestStruct)obj; 
        
    }
    
    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_obtenerUUIDByLocalizador_RequestStruct)obj; 
        
        
        
        // Always writes firmante before localizador, although the reader above accepts either
        // order.
        ns3_myFirmante_SOAPSerializer.serialize(instance.getFirmante(), ns1_firmante_QNAME, null, writer, context);
        
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getLocalizador(), ns1_localizador_QNAME, null, writer, context);
        
    }
}
