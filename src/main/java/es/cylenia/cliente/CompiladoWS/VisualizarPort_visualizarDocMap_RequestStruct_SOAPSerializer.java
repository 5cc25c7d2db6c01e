/*
 * Converts the visualizarDocMap request struct to and from SOAP-encoded XML with three child
 * elements: cosasafirmar, firmante and repositorio. initialize must run before anything else. It
 * fetches the member serializers from the type-mapping registry, and both doDeserialize and
 * doSerializeInstance call them; until then those fields are null. Deserializing fills a new
 * struct by element name. When an object member's value is still pending, it is routed through a
 * shared VisualizarPort_visualizarDocMap_RequestStruct_SOAPBuilder, and the deserialization state
 * is returned instead of the struct. Serializing writes the three members in a fixed order.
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

public class VisualizarPort_visualizarDocMap_RequestStruct_SOAPSerializer extends
        ObjectSerializerBase implements Initializable {
/**
 * Member element names have an empty namespace, so children are matched by unqualified local name.
 * The *_TYPE_QNAME constants are the schema types used only for the registry lookups in
 * initialize.
 */
private final static javax.xml.namespace.QName cosasafirmar_QNAME = new QName(
        "", "cosasafirmar");
private final static javax.xml.namespace.QName cosasafirmar_TYPE_QNAME = new QName(
        "http://www.servicios-firma.es/servicios-firma.wsdl",
        "CosasAFirmar");
private CombinedSerializer cosasafirmar_serializer;
private final static javax.xml.namespace.QName firmante_QNAME = new QName("",
        "firmante");
private final static javax.xml.namespace.QName firmante_TYPE_QNAME = new QName(
        "http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
private CombinedSerializer firmante_serializer;
private final static javax.xml.namespace.QName repositorio_QNAME = new QName(
        "", "repositorio");
private final static javax.xml.namespace.QName boolean_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
private CombinedSerializer boolean_serializer;
/**
 * These positions are passed with the builder to registerWithMemberState, to identify which member
 * a pending value belongs to.
 */
private final static int cosasafirmar_INDEX = 0;
private final static int firmante_INDEX = 1;
private final static int repositorio_INDEX = 2;
public VisualizarPort_visualizarDocMap_RequestStruct_SOAPSerializer(
        QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
    
    super(type, encodeType, isNullable, encodingStyle);}
/**
 * Each lookup is keyed by the SOAP encoding namespace, the Java class and the schema type.
 * repositorio uses the primitive boolean class with the standard boolean schema type.
 */
public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
    cosasafirmar_serializer = (CombinedSerializer) registry
            .getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                               es.cylenia.cliente.CompiladoWS.CosasAFirmar.class, 
                               cosasafirmar_TYPE_QNAME);
    firmante_serializer = (CombinedSerializer) registry
            .getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                               es.cylenia.cliente.CompiladoWS.Firmante.class, 
                               firmante_TYPE_QNAME);
    boolean_serializer = (CombinedSerializer) registry
            .getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                               Boolean.TYPE, 
                               boolean_TYPE_QNAME);
}
public java.lang.Object doDeserialize(
        SOAPDeserializationState state, XMLReader reader,
        SOAPDeserializationContext context) throws java.lang.Exception {
    es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_RequestStruct instance = 
        new es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_RequestStruct();
    java.lang.Object member = null;
    QName elementName;
    // The builder is created lazily, on the first pending member, and then shared by every later
    // pending member of the same struct.
    VisualizarPort_visualizarDocMap_RequestStruct_SOAPBuilder memberState = null;
    int memberIndex = -1;
    boolean isComplete = true;
    // Moves from the struct's own start tag to its first child.
    reader.nextElementContent();
    // At most three children are read, in any order, since each pass matches by name. For example,
    // with firmante then cosasafirmar: pass 0 sets firmante, pass 1 sets cosasafirmar, and pass 2
    // sees state 2 and breaks, leaving repositorio false.
    for (int i = 0; i < 3; ++i) {
        elementName = reader.getName();
        
        // State 2 is the same state verifyReaderState demands after the loop. Stopping here lets a
        // struct with fewer than three children still deserialize, with the absent members left at
        // their defaults.
        if (reader.getState() == 2) {
            break; 
        }
        
        if (elementName.equals(cosasafirmar_QNAME) ) {
            member = cosasafirmar_serializer.deserialize(cosasafirmar_QNAME, reader, 
                context);
            
            // A SOAPDeserializationState result means the member's value is not available yet.
            // Instead of a setter call, the member is registered with its index so the value can
            // be filled in later.
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_RequestStruct_SOAPBuilder();
                }
                memberIndex = cosasafirmar_INDEX;
                state = registerWithMemberState(instance, state, 
                    member, memberIndex, memberState);
                
                // Once any member is pending, the method returns the state rather than the partly
                // filled instance.
                isComplete = false;
            }
            else {
                instance.setCosasafirmar((es.cylenia.cliente.CompiladoWS.CosasAFirmar)member);
            }
            // Advances past this member so the next pass reads the following child.
            reader.nextElementContent();
        }
        else if (elementName.equals(firmante_QNAME) ) {
            member = firmante_serializer.deserialize(firmante_QNAME, reader, 
                context);
            
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_RequestStruct_SOAPBuilder();
                }
                memberIndex = firmante_INDEX;
                state = registerWithMemberState(instance, state, 
                    member, memberIndex, memberState);
                
                isComplete = false;
            }
            else {
                instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
            }
            reader.nextElementContent();
        }
        else if (elementName.equals(repositorio_QNAME) ) {
            // repositorio is set straight from the unboxed Boolean. Unlike the object members, it
            // has no pending-state branch.
            member = boolean_serializer.deserialize(repositorio_QNAME, reader, 
                context);
            
            instance.setRepositorio(((Boolean)member).booleanValue());
            reader.nextElementContent();
        }
        else {
            // Any other child name aborts deserialization. The message arguments carry
            // repositorio_QNAME and the name actually found.
            throw new DeserializationException(
                "soap.unexpectedElementName", 
                new Object[] {repositorio_QNAME, elementName});
        }
    }
    
    // The reader must be in state 2 after the loop. A fourth child, or a repeated child that used
    // up the three passes, fails here.
    XMLReaderUtil.verifyReaderState(reader, 2);
    
    return isComplete ? (java.lang.Object)instance : (java.lang.Object)state;
}
/**
 * Writes no attributes. The cast only checks the argument type and throws ClassCastException for
 * any other object.
 */
public void doSerializeAttributes(java.lang.Object obj,
        XMLWriter writer, SOAPSerializationContext context)
        throws java.lang.Exception {
    es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_RequestStruct instance = 
        (es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_RequestStruct)
        obj;
    
}
public void doSerializeInstance(java.lang.Object obj,
        XMLWriter writer, SOAPSerializationContext context)
        throws java.lang.Exception {
    es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_RequestStruct instance = 
        (es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_RequestStruct)
        obj;
    
    // The order of these calls fixes the order of the child elements in the output.
    cosasafirmar_serializer.serialize(instance.getCosasafirmar(), 
        cosasafirmar_QNAME, null, writer, context);
    firmante_serializer.serialize(instance.getFirmante(), 
        firmante_QNAME, null, writer, context);
    // The primitive flag is boxed because the serializer takes an Object.
    boolean_serializer.serialize(
            new Boolean(instance.isRepositorio()), 
            repositorio_QNAME, null, writer, context);
}
    }
