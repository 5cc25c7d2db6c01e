/*
 * Converts a VisualizarPort_obtenerUUID_RequestStruct to and from SOAP-encoded XML with three
 * child elements: id (xsd:string), firmante (Firmante) and repositorio (xsd:boolean). initialize
 * fetches one member serializer for each type, and it must run before any read or write. While
 * reading, id and firmante may turn out to be pending multi-ref references; those are registered
 * with a VisualizarPort_obtenerUUID_RequestStruct_SOAPBuilder, and the deserialization state is
 * returned in place of the struct. repositorio is always unboxed and set immediately.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class VisualizarPort_obtenerUUID_RequestStruct_SOAPSerializer
    extends ObjectSerializerBase implements Initializable {
    /**
     * Child element names have an empty namespace URI, so incoming tags must be unqualified to
     * match.
     */
    private static final javax.xml.namespace.QName ns1_id_QNAME = new QName("", "id");
    /**
     * Standard XML Schema string type, used as the key for the id serializer.
     */
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final javax.xml.namespace.QName ns1_firmante_QNAME = new QName("", "firmante");
    private static final javax.xml.namespace.QName ns3_Firmante_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer ns3_myFirmante_SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_repositorio_QNAME = new QName("", "repositorio");
    /**
     * Standard XML Schema boolean type; it is looked up with the primitive boolean.class rather
     * than Boolean.class.
     */
    private static final javax.xml.namespace.QName ns2_boolean_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer ns2_myns2__boolean__boolean_Boolean_Serializer;
    /**
     * Positions passed to registerWithMemberState; the builder's setMember maps 0 to id and 1 to
     * firmante. Index 2 is never registered here.
     */
    private static final int myID_INDEX = 0;
    private static final int myFIRMANTE_INDEX = 1;
    private static final int myREPOSITORIO_INDEX = 2;
    
    public VisualizarPort_obtenerUUID_RequestStruct_SOAPSerializer(
        javax.xml.namespace.QName type,boolean encodeType,boolean isNullable,
        java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    /**
     * All three lookups use the SOAP 1.1 encoding-style URI.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws java.lang.Exception {
        ns2_myns2_string__java_lang_String_String_Serializer =
            (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                       java.lang.String.class, ns2_string_TYPE_QNAME);
        ns3_myFirmante_SOAPSerializer =
            (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                       es.cylenia.cliente.CompiladoWS.Firmante.class, ns3_Firmante_TYPE_QNAME);
        ns2_myns2__boolean__boolean_Boolean_Serializer =
            (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                       boolean.class, ns2_boolean_TYPE_QNAME);
    }
    
    /**
     * Entered with the reader on the struct's start tag. Each of at most three passes handles
     * whichever member element comes next, so the children may appear in any order.
     */
    public java.lang.Object doDeserialize(SOAPDeserializationState state,XMLReader reader,
                                          SOAPDeserializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_RequestStruct instance =
            new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_RequestStruct();
        java.lang.Object member;
        VisualizarPort_obtenerUUID_RequestStruct_SOAPBuilder memberBuilder = null;
        boolean memberIsReferent = false;
            
        // Moves to the first child, or to the closing tag when the struct is empty.
        reader.nextElementContent();
        // Worked case: <id>X</id><repositorio>true</repositorio> followed by the end tag. Pass 0
        // sets id, pass 1 sets repositorio, and pass 2 sees END and breaks, so firmante stays
        // null. A fourth child is left unread and then fails the END check below.
        for (int memberIndex = 0; memberIndex < 3; memberIndex++) {
            QName elementName = reader.getName();
            // Break out of loop if next element is end tag; i.e. null-valued element //
            if (reader.getState() == XMLReader.END) {
                break;
            }
            else if (elementName.equals(ns1_id_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(
                              ns1_id_QNAME, reader, context);
                // A SOAPDeserializationState means the id element referred by href to a value that
                // has not been read yet.
                if (member instanceof SOAPDeserializationState) {
                    memberIsReferent = true;
                    if (memberBuilder == null) {
                        // A single builder per call, shared by id and firmante.
                        memberBuilder =
                            new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_RequestStruct_SOAPBuilder();
                    }
                    // The returned state is kept because it becomes this method's result whenever
                    // any member is pending.
                    state = registerWithMemberState(
                                  instance, state, member, myID_INDEX, memberBuilder);
                }
                else {
                    instance.setId((java.lang.String)member);
                }
                // Advances to the next sibling or to the closing tag before the next pass.
                reader.nextElementContent();
            }
            else if (elementName.equals(ns1_firmante_QNAME)) {
                member = ns3_myFirmante_SOAPSerializer.deserialize(
                              ns1_firmante_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    memberIsReferent = true;
                    if (memberBuilder == null) {
                        memberBuilder =
                            new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(
                                  instance, state, member, myFIRMANTE_INDEX, memberBuilder);
                }
                else {
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
                }
                reader.nextElementContent();
            }
            else if (elementName.equals(ns1_repositorio_QNAME)) {
                member = ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(
                              ns1_repositorio_QNAME, reader, context);
                // Unlike the object members, repositorio has no reference branch; the returned
                // value is cast to Boolean and unboxed right away.
                instance.setRepositorio(((Boolean)member).booleanValue());
                reader.nextElementContent();
            }
            else {
                // Any unknown child name stops deserialization with this exception.
                throw new DeserializationException("soap.unexpectedElementName",
                                                   new Object[] {ns1_repositorio_QNAME,
                                                                 elementName});
            }
            
        }
        // Requires the reader to be on the struct's closing tag after the loop.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
            
        // A pending reference makes the caller receive the state, and the struct is usable only
        // after the runtime resolves it.
        return memberIsReferent ? state : instance;
    }
    
    /**
     * No attributes are written; the cast only rejects an object of the wrong type.
     */
    public void doSerializeAttributes(java.lang.Object obj,XMLWriter writer,
                                      SOAPSerializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_RequestStruct instance =
            (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_RequestStruct)obj;
        
    }
    
    /**
     * Writes id, firmante and then repositorio, always in this order.
     */
    public void doSerializeInstance(java.lang.Object obj,XMLWriter writer,
                                    SOAPSerializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_RequestStruct instance =
            (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_RequestStruct)obj;
        
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(
            instance.getId(), ns1_id_QNAME, null, writer, context);
        ns3_myFirmante_SOAPSerializer.serialize(
            instance.getFirmante(), ns1_firmante_QNAME, null, writer, context);
        // The primitive flag is boxed because the member serializer takes an Object value.
        ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(
            new Boolean(instance.isRepositorio()), ns1_repositorio_QNAME, null,
                writer, context);
    }
}
