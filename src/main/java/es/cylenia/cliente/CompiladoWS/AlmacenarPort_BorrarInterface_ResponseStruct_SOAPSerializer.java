/*
 * Converts AlmacenarPort_BorrarInterface_ResponseStruct to and from SOAP-encoded XML, with a
 * single child element resultado of type Tresultado. initialize fetches the Tresultado serializer
 * from the registry and must run before either direction is used. When reading, a resultado that
 * is not yet complete is handed to AlmacenarPort_BorrarInterface_ResponseStruct_SOAPBuilder, and
 * the deserialization state is returned in place of the struct.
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

public class AlmacenarPort_BorrarInterface_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    public AlmacenarPort_BorrarInterface_ResponseStruct_SOAPSerializer(
            QName type,
            boolean encodeType,
            boolean isNullable,
            String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Uses the SOAP encoding namespace; the field stays null until this is called.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns3_myTresultado_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado.class, ns3_Tresultado_TYPE_QNAME);
    }

    /**
     * The empty body means the name of the enclosing element is not checked against the expected
     * name.
     */
    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
    }

    public Object doDeserialize(SOAPDeserializationState state,
            XMLReader reader,
            SOAPDeserializationContext context) throws Exception {
        AlmacenarPort_BorrarInterface_ResponseStruct instance = new AlmacenarPort_BorrarInterface_ResponseStruct();
        Object member;
        AlmacenarPort_BorrarInterface_ResponseStruct_SOAPBuilder memberBuilder = null;
        boolean memberInitialized = true;
        QName elementName;
        // After stepping in, the reader is either on a child's start tag or already on the
        // struct's end tag.
        reader.nextElementContent();
        elementName = reader.getName();
        // With no child at all this is false, resultado stays null and the empty struct is
        // returned.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_resultado_QNAME)) {
                member = ns3_myTresultado_SOAPSerializer.deserialize(ns1_resultado_QNAME, reader, context);
                // A pending value is set later by the builder under index 0, and memberInitialized
                // turns false so the state is returned.
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null)
                        memberBuilder = new AlmacenarPort_BorrarInterface_ResponseStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, myRESULTADO_INDEX, memberBuilder);
                    memberInitialized = false;
                } else {
                    instance.setResultado((Tresultado) member);
                }
                reader.nextElementContent();
            }
            else {
                // A child with any other name is rejected.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] { ns1_resultado_QNAME, elementName });
            }

        }
        // Only one child is allowed. A second sibling leaves the reader off END, and this check
        // fails.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return memberInitialized ? instance : state;
    }

    private static final QName ns1_resultado_QNAME = new QName("", "resultado");
    private static final QName ns3_Tresultado_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer ns3_myTresultado_SOAPSerializer;

    public void doSerializeAttributes(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        AlmacenarPort_BorrarInterface_ResponseStruct instance_ = (AlmacenarPort_BorrarInterface_ResponseStruct) instance;
    }

    public void doSerializeInstance(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        AlmacenarPort_BorrarInterface_ResponseStruct instance_ = (AlmacenarPort_BorrarInterface_ResponseStruct) instance;
        // Writes just the resultado element; doSerializeAttributes adds nothing.
        ns3_myTresultado_SOAPSerializer.serialize(instance_.getResultado(), ns1_resultado_QNAME, null, writer, context);
    }

    private static final int myRESULTADO_INDEX = 0;
}
