/*
 * Converts the visualizarDocMap response struct to and from SOAP-encoded XML with two children,
 * visualiza and resultado. initialize must run before any other call, since it fetches the Datos
 * and Tresultado serializers that both directions use. Deserializing matches children by
 * unqualified name in any order and sets resolved values directly. Pending values go to a shared
 * VisualizarPort_visualizarDocMap_ResponseStruct_SOAPBuilder, and the deserialization state is
 * returned instead of the struct. The empty verifyName override means no element name check is
 * done in this class.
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

import javax.xml.namespace.QName;

public class VisualizarPort_visualizarDocMap_ResponseStruct_SOAPSerializer extends
        ObjectSerializerBase implements Initializable {
private final static javax.xml.namespace.QName visualiza_QNAME = new QName(
        "", "visualiza");
private final static javax.xml.namespace.QName datos_TYPE_QNAME = new QName(
        "http://www.servicios-firma.es/servicios-firma.wsdl",
        "datos");
private CombinedSerializer datos_serializer;
private final static javax.xml.namespace.QName resultado_QNAME = new QName(
        "", "resultado");
private final static javax.xml.namespace.QName tresultado_TYPE_QNAME = new QName(
        "http://www.servicios-firma.es/servicios-firma.wsdl",
        "Tresultado");
private CombinedSerializer tresultado_serializer;
/**
 * These indexes equal the builder's own visualiza_INDEX and resultado_INDEX, which its setMember
 * uses to pick the setter, so both pairs must change together.
 */
private final static int visualiza_INDEX = 0;
private final static int resultado_INDEX = 1;
public VisualizarPort_visualizarDocMap_ResponseStruct_SOAPSerializer(
        QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
    
    super(type, encodeType, isNullable, encodingStyle);}
/**
 * Lookups are keyed by the SOAP encoding namespace, the Java class and the schema type. The
 * visualiza member uses the schema type named datos.
 */
public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
    datos_serializer = (CombinedSerializer) registry
            .getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                               es.cylenia.cliente.CompiladoWS.Datos.class, 
                               datos_TYPE_QNAME);
    tresultado_serializer = (CombinedSerializer) registry
            .getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                               es.cylenia.cliente.CompiladoWS.Tresultado.class, 
                               tresultado_TYPE_QNAME);
}
public java.lang.Object doDeserialize(
        SOAPDeserializationState state, XMLReader reader,
        SOAPDeserializationContext context) throws java.lang.Exception {
    es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_ResponseStruct instance = 
        new es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_ResponseStruct();
    java.lang.Object member = null;
    QName elementName;
    // The builder is created only when a member is pending, and then shared by both members.
    VisualizarPort_visualizarDocMap_ResponseStruct_SOAPBuilder memberState = null;
    int memberIndex = -1;
    boolean isComplete = true;
    reader.nextElementContent();
    // At most two children are read. For example, if only resultado is present, pass 0 sets
    // resultado and pass 1 sees state 2 and breaks, leaving visualiza null.
    for (int i = 0; i < 2; ++i) {
        elementName = reader.getName();
        
        if (reader.getState() == 2) {
            break; 
        }
        
        if (elementName.equals(visualiza_QNAME) ) {
            member = datos_serializer.deserialize(visualiza_QNAME, reader, 
                context);
            
            // A pending value is registered under its index, and isComplete turns false, so the
            // caller receives the state instead of the struct.
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_ResponseStruct_SOAPBuilder();
                }
                memberIndex = visualiza_INDEX;
                state = registerWithMemberState(instance, state, 
                    member, memberIndex, memberState);
                
                isComplete = false;
            }
            else {
                instance.setVisualiza((es.cylenia.cliente.CompiladoWS.Datos)member);
            }
            // Steps past the member so the next pass reads the following child.
            reader.nextElementContent();
        }
        else if (elementName.equals(resultado_QNAME) ) {
            member = tresultado_serializer.deserialize(resultado_QNAME, reader, 
                context);
            
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_ResponseStruct_SOAPBuilder();
                }
                memberIndex = resultado_INDEX;
                state = registerWithMemberState(instance, state, 
                    member, memberIndex, memberState);
                
                isComplete = false;
            }
            else {
                instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member);
            }
            reader.nextElementContent();
        }
        else {
            // An unknown child aborts deserialization. The message arguments carry resultado_QNAME
            // and the name actually found.
            throw new DeserializationException(
                "soap.unexpectedElementName", 
                new Object[] {resultado_QNAME, elementName});
        }
    }
    
    // A third child, or a repeated one that used up both passes, leaves the reader outside state 2
    // and fails here.
    XMLReaderUtil.verifyReaderState(reader, 2);
    
    return isComplete ? (java.lang.Object)instance : (java.lang.Object)state;
}
public void doSerializeAttributes(java.lang.Object obj,
        XMLWriter writer, SOAPSerializationContext context)
        throws java.lang.Exception {
    es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_ResponseStruct instance = 
        (es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_ResponseStruct)
        obj;
    
}
public void doSerializeInstance(java.lang.Object obj,
        XMLWriter writer, SOAPSerializationContext context)
        throws java.lang.Exception {
    es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_ResponseStruct instance = 
        (es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_ResponseStruct)
        obj;
    
    // Writes visualiza before resultado, which fixes the child order in the output.
    datos_serializer.serialize(instance.getVisualiza(), 
        visualiza_QNAME, null, writer, context);
    tresultado_serializer.serialize(instance.getResultado(), 
        resultado_QNAME, null, writer, context);
}
    /**
     * The empty body skips any comparison between the reader's current element and expectedName.
     */
    protected void verifyName(XMLReader reader, QName expectedName)
            throws Exception {
        return;
    }
    }
