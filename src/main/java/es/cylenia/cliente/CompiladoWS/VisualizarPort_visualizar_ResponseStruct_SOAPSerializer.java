/*
 * Reads and writes the SOAP-encoded response struct that carries a Datos value under visualiza and
 * a Tresultado value under resultado. initialize must run first, because it fetches the two member
 * serializers from the registry, and the other methods reach them through the fields it sets.
 * doDeserialize accepts the two elements in either order. When a member comes back as a pending
 * SOAPDeserializationState, it records that member in a shared builder and returns the state
 * instead of the finished instance. doSerializeInstance always writes visualiza before resultado.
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

public class VisualizarPort_visualizar_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    private static final QName ns1_visualiza_QNAME = new QName("", "visualiza");
    private static final QName ns3_datos_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datos");
    /**
     * Set by initialize and null until then, so deserializing or serializing before initialize
     * fails when this field is used.
     */
    private CombinedSerializer ns3_myDatos_SOAPSerializer;
    private static final QName ns1_resultado_QNAME = new QName("", "resultado");
    private static final QName ns3_Tresultado_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer ns3_myTresultado_SOAPSerializer;
    /**
     * Slot numbers handed to registerWithMemberState, so the builder knows which member a pending
     * value belongs to.
     */
    private static final int myVISUALIZA_INDEX = 0;
    private static final int myRESULTADO_INDEX = 1;

    public VisualizarPort_visualizar_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.ns3_myDatos_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Datos.class, ns3_datos_TYPE_QNAME);
        this.ns3_myTresultado_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado.class, ns3_Tresultado_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        VisualizarPort_visualizar_ResponseStruct instance = new VisualizarPort_visualizar_ResponseStruct();
        VisualizarPort_visualizar_ResponseStruct_SOAPBuilder memberState = null;
        // Turns false as soon as any member is pending, and then decides that the method returns
        // the deserialization state rather than the instance.
        boolean isComplete = true;
        reader.nextElementContent();
        int memberIndex = 0;

        // Runs at most twice, reading one element per pass, and does not check for duplicates.
        // With visualiza then resultado, each pass reads one and memberIndex reaches 2. With only
        // resultado, pass 0 reads it and pass 1 stops at state 2.
        while(memberIndex < 2) {
            QName elementName = reader.getName();
            if (reader.getState() == 2) {
                break;
            }

            Object member;
            if (elementName.equals(ns1_visualiza_QNAME)) {
                member = this.ns3_myDatos_SOAPSerializer.deserialize(ns1_visualiza_QNAME, reader, context);
                // A SOAPDeserializationState result means the Datos value is not resolved yet. The
                // builder is created once, shared by both members and registered here, so the
                // value can be set later.
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        memberState = new VisualizarPort_visualizar_ResponseStruct_SOAPBuilder();
                    }

                    state = this.registerWithMemberState(instance, state, member, myVISUALIZA_INDEX, memberState);
                    isComplete = false;
                } else {
                    instance.setVisualiza((Datos)member);
                }

                // Moves past the member, so the next pass sees either the following element or the
                // closing state.
                reader.nextElementContent();
            } else {
                if (!elementName.equals(ns1_resultado_QNAME)) {
                    // Any name other than the two members is rejected, and the error reports
                    // resultado as the expected name.
                    throw new DeserializationException("soap.unexpectedElementName", new Object[]{ns1_resultado_QNAME, elementName});
                }

                member = this.ns3_myTresultado_SOAPSerializer.deserialize(ns1_resultado_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        memberState = new VisualizarPort_visualizar_ResponseStruct_SOAPBuilder();
                    }

                    state = this.registerWithMemberState(instance, state, member, myRESULTADO_INDEX, memberState);
                    isComplete = false;
                } else {
                    instance.setResultado((Tresultado)member);
                }

                reader.nextElementContent();
            }

            ++memberIndex;
        }

        // However the loop ended, by count or by break, the reader must now be in state 2. A third
        // element after two members raises an error here.
        XMLReaderUtil.verifyReaderState(reader, 2);
        return isComplete ? instance : state;
    }

    /**
     * Left empty, so the struct's own element name is not checked.
     */
    protected void verifyName(XMLReader reader, QName name) throws Exception {
    }

    /**
     * The struct writes no attributes.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        VisualizarPort_visualizar_ResponseStruct instance = (VisualizarPort_visualizar_ResponseStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        VisualizarPort_visualizar_ResponseStruct instance = (VisualizarPort_visualizar_ResponseStruct)obj;
        // Member order on output is fixed, and null members are passed to the member serializers
        // as they are.
        this.ns3_myDatos_SOAPSerializer.serialize(instance.getVisualiza(), ns1_visualiza_QNAME, null, writer, context);
        this.ns3_myTresultado_SOAPSerializer.serialize(instance.getResultado(), ns1_resultado_QNAME, null, writer, context);
    }
}
