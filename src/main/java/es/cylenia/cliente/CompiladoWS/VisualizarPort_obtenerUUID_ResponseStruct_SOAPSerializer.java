/*
 * Converts a VisualizarPort_obtenerUUID_ResponseStruct to and from SOAP-encoded XML with the child
 * elements datos (Uuid) and resultado (Tresultado). Both member serializers come from the registry
 * in initialize, which must therefore run first. While reading, a member that is still an
 * unresolved multi-ref reference is handed to a
 * VisualizarPort_obtenerUUID_ResponseStruct_SOAPBuilder, and the method returns the
 * deserialization state instead of the struct. Writing emits the two members in a fixed order.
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

public class VisualizarPort_obtenerUUID_ResponseStruct_SOAPSerializer
    extends ObjectSerializerBase implements Initializable {
    /**
     * Unqualified element names: incoming tags must be "datos" and "resultado" with no namespace.
     */
    private static final javax.xml.namespace.QName ns1_datos_QNAME = new QName("", "datos");
    private static final javax.xml.namespace.QName ns3_Uuid_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Uuid");
    /**
     * Null until initialize runs.
     */
    private CombinedSerializer ns3_myUuid_SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_resultado_QNAME = new QName("", "resultado");
    private static final javax.xml.namespace.QName ns3_Tresultado_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer ns3_myTresultado_SOAPSerializer;
    /**
     * Positions given to registerWithMemberState; they match the index cases in the response
     * builder's setMember.
     */
    private static final int myDATOS_INDEX = 0;
    private static final int myRESULTADO_INDEX = 1;
    
    public VisualizarPort_obtenerUUID_ResponseStruct_SOAPSerializer(
        javax.xml.namespace.QName type,boolean encodeType,boolean isNullable,
        java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    /**
     * Both lookups use the SOAP 1.1 encoding-style URI.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws java.lang.Exception {
        ns3_myUuid_SOAPSerializer =
            (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                       es.cylenia.cliente.CompiladoWS.Uuid.class, ns3_Uuid_TYPE_QNAME);
        ns3_myTresultado_SOAPSerializer =
            (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                       es.cylenia.cliente.CompiladoWS.Tresultado.class, ns3_Tresultado_TYPE_QNAME);
    }
    
    /**
     * Starts on the struct's start tag and makes at most two passes, each matching the current
     * child against datos and resultado, so either order is accepted.
     */
    public java.lang.Object doDeserialize(SOAPDeserializationState state,XMLReader reader,
                                          SOAPDeserializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_ResponseStruct instance =
            new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_ResponseStruct();
        java.lang.Object member;
        VisualizarPort_obtenerUUID_ResponseStruct_SOAPBuilder memberBuilder = null;
        boolean memberIsReferent = false;
            
        reader.nextElementContent();
        // Worked case: <resultado/> followed by the end tag. Pass 0 sets resultado, and pass 1
        // sees END and breaks, so datos remains null. Three children would leave the third unread
        // and fail the END check below.
        for (int memberIndex = 0; memberIndex < 2; memberIndex++) {
            QName elementName = reader.getName();
            // Break out of loop if next element is end tag; i.e. null-valued element //
            if (reader.getState() == XMLReader.END) {
                break;
            }
            else if (elementName.equals(ns1_datos_QNAME)) {
                member = ns3_myUuid_SOAPSerializer.deserialize(
                              ns1_datos_QNAME, reader, context);
                // A SOAPDeserializationState here means datos was an href whose target element has
                // not been read yet.
                if (member instanceof SOAPDeserializationState) {
                    memberIsReferent = true;
                    if (memberBuilder == null) {
                        // Created only when the first reference is met, and then reused for the
                        // second.
                        memberBuilder =
                            new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(
                                  instance, state, member, myDATOS_INDEX, memberBuilder);
                }
                else {
                    instance.setDatos((es.cylenia.cliente.CompiladoWS.Uuid)member);
                }
                reader.nextElementContent();
            }
            else if (elementName.equals(ns1_resultado_QNAME)) {
                member = ns3_myTresultado_SOAPSerializer.deserialize(
                              ns1_resultado_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    memberIsReferent = true;
                    if (memberBuilder == null) {
                        memberBuilder =
                            new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_ResponseStruct_SOAPBuilder();
                    }
                    // The reassigned state carries both registrations when both members are
                    // references.
                    state = registerWithMemberState(
                                  instance, state, member, myRESULTADO_INDEX, memberBuilder);
                }
                else {
                    instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member);
                }
                // Moves on to the next sibling or to the closing tag.
                reader.nextElementContent();
            }
            else {
                // Any child other than the two members aborts deserialization.
                throw new DeserializationException("soap.unexpectedElementName",
                                                   new Object[] {ns1_resultado_QNAME,
                                                                 elementName});
            }
            
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
            
        // The state is returned whenever any member is pending; the struct becomes complete only
        // after the runtime resolves the references.
        return memberIsReferent ? state : instance;
    }
    
    /**
     * Left empty, so the wrapper element's tag name is not compared with expectedName.
     */
    protected void verifyName(XMLReader reader,
                              QName expectedName)
        throws java.lang.Exception {
    }
    
    /**
     * Writes no attributes; the cast only rejects an object of the wrong type.
     */
    public void doSerializeAttributes(java.lang.Object obj,XMLWriter writer,
                                      SOAPSerializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_ResponseStruct instance =
            (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_ResponseStruct)obj;
        
    }
    
    /**
     * Emits datos and then resultado, passing null member values to the member serializers as they
     * are.
     */
    public void doSerializeInstance(java.lang.Object obj,XMLWriter writer,
                                    SOAPSerializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_ResponseStruct instance =
            (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_ResponseStruct)obj;
        
        ns3_myUuid_SOAPSerializer.serialize(
            instance.getDatos(), ns1_datos_QNAME, null, writer, context);
        ns3_myTresultado_SOAPSerializer.serialize(
            instance.getResultado(), ns1_resultado_QNAME, null, writer, context);
    }
}
