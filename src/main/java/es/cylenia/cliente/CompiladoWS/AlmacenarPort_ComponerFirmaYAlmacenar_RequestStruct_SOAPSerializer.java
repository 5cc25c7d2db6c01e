/*
 * Converts the six-member request struct for ComponerFirmaYAlmacenar to and from SOAP-encoded XML
 * for the JAX-RPC runtime. initialize must run first. It looks up the delegate serializers for
 * Firmante, string and boolean in the registry, and both doDeserialize and doSerializeInstance
 * call through those fields, which stay null until then. Reading builds a fresh struct one child
 * at a time. When a member value can only be resolved later, it hands that member to a SOAPBuilder
 * and returns the pending deserialization state instead of the struct. Writing emits every member
 * in the fixed index order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.streaming.XMLReaderUtil;

import javax.xml.namespace.QName;

public class AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    /**
     * Child element names use an empty namespace URI, so they match only unqualified elements; the
     * *_TYPE_QNAME constants name the XML types used to look up the delegates.
     */
    private static final javax.xml.namespace.QName ns1_firmante_QNAME = new QName("", "firmante");
    private static final javax.xml.namespace.QName ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl","Firmante");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns3_myFirmante_SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_id_QNAME = new QName("", "id");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final javax.xml.namespace.QName ns1_hashFirmado_QNAME = new QName("", "hashFirmado");
    private static final javax.xml.namespace.QName ns1_archivarDocumento_QNAME = new QName("", "archivarDocumento");
    private static final javax.xml.namespace.QName ns2_boolean_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2__boolean__boolean_Boolean_Serializer;
    private static final javax.xml.namespace.QName ns1_reto_QNAME = new QName("", "reto");
    private static final javax.xml.namespace.QName ns1_respuesta_QNAME = new QName("", "respuesta");
    /**
     * Member indexes 0 to 5 follow the order of the struct's fields; registerWithMemberState
     * passes them to the SOAPBuilder so a deferred value lands in the right member.
     */
    private static final int myFIRMANTE_INDEX = 0;
    
    private static final int myID_INDEX = 1;
    
    private static final int myHASHFIRMADO_INDEX = 2;
    
    private static final int myARCHIVARDOCUMENTO_INDEX = 3;
    
    private static final int myRETO_INDEX = 4;
    
    private static final int myRESPUESTA_INDEX = 5;
    

    public AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
   
    /**
     * Called by the runtime once the registry is available. Each lookup uses the SOAP encoding
     * style URI plus a Java class and its XML type. Firmante resolves through its ns3 type, four
     * members share the one string serializer, and archivarDocumento uses the primitive boolean
     * one.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        ns3_myFirmante_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Firmante.class, ns3_Firmante_TYPE_QNAME);
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
        ns2_myns2__boolean__boolean_Boolean_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Boolean.TYPE, ns2_boolean_TYPE_QNAME);
    }

    /**
     * Reads the children of the struct element and returns either the populated struct or, if any
     * member was deferred, the deserialization state.
     */
    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct();
        Object member;
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPBuilder builder = null;
        // Cleared as soon as one member comes back as a SOAPDeserializationState; it decides the
        // return value at the end.
        boolean isComplete = true;
        
        
        // Moves from the struct's start tag to its first child. If the struct is empty it moves to
        // the END tag instead, so the loop stops at once and every field keeps its default (null
        // strings, false).
        reader.nextElementContent();
        
        // Children may come in any order, and each pass consumes one child. A name seen twice
        // counts twice and the later value overwrites the earlier: id, id, reto fills id with the
        // second value and uses three of the six passes.
        for (int i = 0; i < 6; i++) {
            
            javax.xml.namespace.QName elementName = reader.getName();
            if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END) {
                break;
            }

            if (elementName.equals(ns1_firmante_QNAME)) {
                member = ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);
                // A state object in place of a value means the firmante element cannot be resolved
                // yet. The builder is made lazily, once, and shared by all deferred members of
                // this instance.
                if (member instanceof SOAPDeserializationState) {
                               if (builder == null) {
                                   builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPBuilder();
                           }

                           // registerWithMemberState may return a different state object, so its
                           // result replaces state; that object is what the method returns when
                           // isComplete is false.
                           state = registerWithMemberState(instance, state, member, myFIRMANTE_INDEX, builder);
                           isComplete = false;
                       } else {
                           instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
                       }
                  // Advances past this child so the next pass sees the following sibling or the
                  // END tag.
                  reader.nextElementContent();
              }
            else 
            if (elementName.equals(ns1_id_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_id_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                               if (builder == null) {
                                   builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPBuilder();
                           }

                           state = registerWithMemberState(instance, state, member, myID_INDEX, builder);
                           isComplete = false;
                       } else {
                           instance.setId((java.lang.String)member);
                       }
                  reader.nextElementContent();
              }
            else 
            if (elementName.equals(ns1_hashFirmado_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_hashFirmado_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                               if (builder == null) {
                                   builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPBuilder();
                           }

                           state = registerWithMemberState(instance, state, member, myHASHFIRMADO_INDEX, builder);
                           isComplete = false;
                       } else {
                           instance.setHashFirmado((java.lang.String)member);
                       }
                  reader.nextElementContent();
              }
            else 
            if (elementName.equals(ns1_archivarDocumento_QNAME)) {
                // The delegate's result is cast to Boolean and unboxed into the primitive setter.
                member = ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(ns1_archivarDocumento_QNAME, reader, context);
                
                    instance.setArchivarDocumento(((Boolean)member).booleanValue());
                  reader.nextElementContent();
              }
            else 
            if (elementName.equals(ns1_reto_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_reto_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                               if (builder == null) {
                                   builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPBuilder();
                           }

                           state = registerWithMemberState(instance, state, member, myRETO_INDEX, builder);
                           isComplete = false;
                       } else {
                           instance.setReto((java.lang.String)member);
                       }
                  reader.nextElementContent();
              }
            else 
            if (elementName.equals(ns1_respuesta_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_respuesta_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                               if (builder == null) {
                                   builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPBuilder();
                           }

                           state = registerWithMemberState(instance, state, member, myRESPUESTA_INDEX, builder);
                           isComplete = false;
                       } else {
                           instance.setRespuesta((java.lang.String)member);
                       }
                  reader.nextElementContent();
              }
            else {
                // Any child whose name matches none of the six stops deserialization with a
                // DeserializationException.
                throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName", new Object[] {ns1_respuesta_QNAME, elementName });
            }
        }

        // After the loop the reader must sit on the struct's END tag. With more than six children
        // it would still be on a start tag here, and this check would reject it.
        XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        // The cast to Object lets the conditional choose between the struct and the
        // SOAPDeserializationState.
        return (isComplete ? (java.lang.Object)instance : state);
    }

    /**
     * Writes no attributes; all data of the struct goes out as child elements.
     */
    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct)obj;
        
    }

    /**
     * Writes all six children in index order on every call, including members whose value is null;
     * null handling is left to each delegate.
     */
    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct)obj;
        
        ns3_myFirmante_SOAPSerializer.serialize(instance.getFirmante(), ns1_firmante_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getId(), ns1_id_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getHashFirmado(), ns1_hashFirmado_QNAME, null, writer, context);
        // The primitive is boxed because the delegate's serialize takes an Object.
        ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(new Boolean(instance.isArchivarDocumento()), ns1_archivarDocumento_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getReto(), ns1_reto_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getRespuesta(), ns1_respuesta_QNAME, null, writer, context);
    }
}
