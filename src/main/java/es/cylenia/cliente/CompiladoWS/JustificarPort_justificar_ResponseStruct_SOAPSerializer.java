/*
 * Reads and writes a JustificarPort_justificar_ResponseStruct as SOAP-encoded XML with children
 * justificante and resultado, each handled by the serializer that initialize obtains from the type
 * mapping registry. doDeserialize fills a new struct from the children in either order. If a child
 * is not yet resolved, it registers a JustificarPort_justificar_ResponseStruct_SOAPBuilder and
 * returns the pending state in place of the struct. doSerializeInstance writes justificante before
 * resultado. initialize has to run first, because both directions depend on the two looked-up
 * serializers.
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

public class JustificarPort_justificar_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Child names are unqualified (empty namespace), while their XML types are in the service's
     * schema namespace.
     */
    private static final javax.xml.namespace.QName ns1_justificante_QNAME = new QName("", "justificante");
    private static final javax.xml.namespace.QName ns3_JustificanteServicio_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicio");
    private CombinedSerializer ns3_myJustificanteServicio_SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_resultado_QNAME = new QName("", "resultado");
    private static final javax.xml.namespace.QName ns3_Tresultado_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer ns3_myTresultado_SOAPSerializer;
    /**
     * Indexes used with registerWithMemberState; they must agree with the builder's constants.
     */
    private static final int myJUSTIFICANTE_INDEX = 0;
    private static final int myRESULTADO_INDEX = 1;

    public JustificarPort_justificar_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Looks up one serializer per member under the SOAP encoding style, keyed by Java class and
     * XML type; the fields stay null until this is called.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns3_myJustificanteServicio_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.JustificanteServicio.class, ns3_JustificanteServicio_TYPE_QNAME);
        ns3_myTresultado_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Tresultado.class, ns3_Tresultado_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        JustificarPort_justificar_ResponseStruct instance = new JustificarPort_justificar_ResponseStruct();
        Object member;
        JustificarPort_justificar_ResponseStruct_SOAPBuilder memberBuilder = null;
        boolean isComplete = true;
        QName elementName;
        // Caps the loop at two children. For example, <resultado/><resultado/> uses both passes,
        // the second value overwrites the first, and justificante stays null.
        int memberCount = 2;
        // Moves to the first child, or to the end tag if the struct is empty.
        reader.nextElementContent();
        for (int i = 0; i < memberCount; i++) {
            elementName = reader.getName();
            // Reaching the end tag early leaves unread members null; an empty response gives both
            // properties null.
            if (reader.getState() == XMLReader.END)
                break;
            if (elementName.equals(ns1_justificante_QNAME)) {
                member = ns3_myJustificanteServicio_SOAPSerializer.deserialize(ns1_justificante_QNAME, reader, context);
                // A SOAPDeserializationState means the justificante value will arrive later.
                // registerWithMemberState records this instance, myJUSTIFICANTE_INDEX and the
                // builder so the value is set through setMember, and the state it returns replaces
                // the incoming one.
                if (member instanceof SOAPDeserializationState) {
                    // The builder is created on first need and shared by both members.
                    if (memberBuilder == null) {
                        memberBuilder = new JustificarPort_justificar_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, myJUSTIFICANTE_INDEX, memberBuilder); 
                    isComplete = false;
                } else {
                     instance.setJustificante((es.cylenia.cliente.CompiladoWS.JustificanteServicio)member);
                }
                // Moves past the child just read to the next sibling or to the end tag.
                reader.nextElementContent();
            } else if (elementName.equals(ns1_resultado_QNAME)) {
                member = ns3_myTresultado_SOAPSerializer.deserialize(ns1_resultado_QNAME, reader, context);
                // Same deferral as above, but the late value is routed to resultado through
                // myRESULTADO_INDEX.
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new JustificarPort_justificar_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, myRESULTADO_INDEX, memberBuilder); 
                    isComplete = false;
                } else {
                     instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member);
                }
                reader.nextElementContent();
            } else {
                // Any child other than justificante or resultado ends deserialization with an
                // unexpected-element error.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_resultado_QNAME, elementName});
            }
        }

        // After at most two children the reader must be at the end tag, so a third child is
        // rejected here.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Any pending member makes the state the result, so the framework completes the struct
        // later; otherwise the filled instance is returned.
        return isComplete ? instance : state;
    }

    /**
     * No attributes are written; the members are emitted only as child elements.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        JustificarPort_justificar_ResponseStruct instance = (JustificarPort_justificar_ResponseStruct) obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        JustificarPort_justificar_ResponseStruct instance = (JustificarPort_justificar_ResponseStruct)obj;
        // Output order is fixed: justificante first, then resultado.
        ns3_myJustificanteServicio_SOAPSerializer.serialize(instance.getJustificante(), ns1_justificante_QNAME, null, writer, context);
        ns3_myTresultado_SOAPSerializer.serialize(instance.getResultado(), ns1_resultado_QNAME, null, writer, context);
    }

    // The response element name is not checked.
    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
    }

}
