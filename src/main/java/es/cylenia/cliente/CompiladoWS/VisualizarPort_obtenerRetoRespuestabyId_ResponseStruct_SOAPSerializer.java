/*
 * Converts a VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct to and from SOAP-encoded XML
 * with the JAX-RPC runtime. Each of its child elements, visualiza and resultado, is handled by a
 * member serializer that initialize fetches from the type mapping registry. initialize must
 * therefore run before any serialize or deserialize call. While reading, a member that arrives as
 * an unresolved multi-ref reference is registered with a
 * VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct_SOAPBuilder through the deserialization
 * state, so the runtime can fill it in later. Any other member is set on the struct at once.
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

public class VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct_SOAPSerializer
    extends ObjectSerializerBase implements Initializable {
    /**
     * Child element names have an empty namespace URI, so incoming tags must be an unqualified
     * "visualiza" and "resultado" to match.
     */
    private static final javax.xml.namespace.QName ns1_visualiza_QNAME = new QName("", "visualiza");
    /**
     * Schema type key passed together with DatosUUID.class when initialize asks the registry for
     * the visualiza serializer.
     */
    private static final javax.xml.namespace.QName ns3_datosUUID_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datosUUID");
    /**
     * Stays null until initialize runs; both doDeserialize and doSerializeInstance dereference it.
     */
    private CombinedSerializer ns3_myDatosUUID_SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_resultado_QNAME = new QName("", "resultado");
    private static final javax.xml.namespace.QName ns3_Tresultado_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer ns3_myTresultado_SOAPSerializer;
    /**
     * Member positions passed to registerWithMemberState. The builder's setMember has to use the
     * same numbers so that a value resolved later lands in the right setter.
     */
    private static final int myVISUALIZA_INDEX = 0;
    private static final int myRESULTADO_INDEX = 1;
    
    public VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct_SOAPSerializer(
        javax.xml.namespace.QName type,boolean encodeType,boolean isNullable,
        java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    /**
     * Both lookups name the SOAP 1.1 encoding-style URI, so the member serializers found are the
     * ones for SOAP-encoded messages.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws java.lang.Exception {
        ns3_myDatosUUID_SOAPSerializer =
            (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                       es.cylenia.cliente.CompiladoWS.DatosUUID.class, ns3_datosUUID_TYPE_QNAME);
        ns3_myTresultado_SOAPSerializer =
            (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                       es.cylenia.cliente.CompiladoWS.Tresultado.class, ns3_Tresultado_TYPE_QNAME);
    }
    
    /**
     * Entered with the reader on the struct's start tag. Children may come in either order, since
     * each pass of the loop matches the current element name against both members.
     */
    public java.lang.Object doDeserialize(SOAPDeserializationState state,XMLReader reader,
                                          SOAPDeserializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct instance =
            new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct();
        java.lang.Object member;
        VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct_SOAPBuilder memberBuilder = null;
        boolean memberIsReferent = false;
            
        // Moves from the start tag to the first child, or straight to the end tag when the struct
        // is empty.
        reader.nextElementContent();
        // The bound of 2 equals the member count. For example,
        // <visualiza/><visualiza/><resultado/> makes both passes on visualiza, so the second value
        // overwrites the first. The reader then stops on resultado, which fails the END check
        // below.
        for (int memberIndex = 0; memberIndex < 2; memberIndex++) {
            QName elementName = reader.getName();
            // Break out of loop if next element is end tag; i.e. null-valued element //
            if (reader.getState() == XMLReader.END) {
                break;
            }
            else if (elementName.equals(ns1_visualiza_QNAME)) {
                member = ns3_myDatosUUID_SOAPSerializer.deserialize(
                              ns1_visualiza_QNAME, reader, context);
                // A SOAPDeserializationState instead of a value means the element was an href to a
                // multi-ref element that has not been read yet.
                if (member instanceof SOAPDeserializationState) {
                    memberIsReferent = true;
                    if (memberBuilder == null) {
                        // Created lazily and at most once per call, then shared by both members
                        // when each of them is a reference.
                        memberBuilder =
                            new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct_SOAPBuilder();
                    }
                    // The returned state replaces the local one, because that state is what this
                    // method hands back once any member is pending.
                    state = registerWithMemberState(
                                  instance, state, member, myVISUALIZA_INDEX, memberBuilder);
                }
                else {
                    instance.setVisualiza((es.cylenia.cliente.CompiladoWS.DatosUUID)member);
                }
                // Steps past this member to the next sibling or to the struct's end tag, ready for
                // the next pass.
                reader.nextElementContent();
            }
            else if (elementName.equals(ns1_resultado_QNAME)) {
                member = ns3_myTresultado_SOAPSerializer.deserialize(
                              ns1_resultado_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    memberIsReferent = true;
                    if (memberBuilder == null) {
                        memberBuilder =
                            new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(
                                  instance, state, member, myRESULTADO_INDEX, memberBuilder);
                }
                else {
                    instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member);
                }
                reader.nextElementContent();
            }
            else {
                // Any child name other than the two members aborts deserialization.
                throw new DeserializationException("soap.unexpectedElementName",
                                                   new Object[] {ns1_resultado_QNAME,
                                                                 elementName});
            }
            
        }
        // Requires the reader to end on the struct's closing tag, which rejects extra trailing
        // children.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
            
        // When at least one member is still an unresolved reference, the caller gets the state
        // rather than the struct and has to wait for the runtime to complete it.
        return memberIsReferent ? state : instance;
    }
    
    /**
     * Empty override, so the element's own tag name is not compared with expectedName.
     */
    protected void verifyName(XMLReader reader,
                              QName expectedName)
        throws java.lang.Exception {
    }
    
    /**
     * No attributes are written. The cast only makes an argument of the wrong type fail with
     * ClassCastException.
     */
    public void doSerializeAttributes(java.lang.Object obj,XMLWriter writer,
                                      SOAPSerializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct instance =
            (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct)obj;
        
    }
    
    /**
     * Writes visualiza and then resultado, always in that order. Null member values are passed on
     * to the member serializers unchanged.
     */
    public void doSerializeInstance(java.lang.Object obj,XMLWriter writer,
                                    SOAPSerializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct instance =
            (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct)obj;
        
        ns3_myDatosUUID_SOAPSerializer.serialize(
            instance.getVisualiza(), ns1_visualiza_QNAME, null, writer, context);
        ns3_myTresultado_SOAPSerializer.serialize(
            instance.getResultado(), ns1_resultado_QNAME, null, writer, context);
    }
}
