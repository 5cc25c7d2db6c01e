/*
 * Converts the response struct, whose only member is resultado, to and from SOAP-encoded XML.
 * initialize fetches the Tresultado serializer that both directions delegate to, so it must run
 * first. When the member's value is still pending, doDeserialize returns a deserialization state
 * and registers an AlmacenarPort_RecuperarInterface_ResponseStruct_SOAPBuilder for it, in place of
 * returning the struct.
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

public class AlmacenarPort_RecuperarInterface_ResponseStruct_SOAPSerializer extends ObjectSerializerBase
    implements Initializable {
    private static final QName RESULTADO_QNAME =
        new QName("", "resultado");
    private static final QName RESULTADO_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer resultadoSerializer;
    private static final int RESULTADO_INDEX = 0;

    public AlmacenarPort_RecuperarInterface_ResponseStruct_SOAPSerializer(
        QName type, 
        boolean encodeType, 
        boolean isNullable, 
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        resultadoSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                Tresultado.class, RESULTADO_TYPE_QNAME);
    }

    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        AlmacenarPort_RecuperarInterface_ResponseStruct instance =
            new AlmacenarPort_RecuperarInterface_ResponseStruct();
        Object member = null;
        AlmacenarPort_RecuperarInterface_ResponseStruct_SOAPBuilder memberState = null;
        boolean isComplete = true;
        // Moves to the first child's start tag or, for an empty struct, straight to its end tag.
        reader.nextElementContent();
        QName elementName = reader.getName();
        // With no child element this block is skipped and resultado stays null; at most one child
        // is ever read.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(RESULTADO_QNAME)) {
                member = resultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
                // A pending value registers the struct under RESULTADO_INDEX with a new builder,
                // and makes the method return the state in place of the instance.
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null)
                        memberState = new AlmacenarPort_RecuperarInterface_ResponseStruct_SOAPBuilder();
                    state = registerWithMemberState(
                                instance, state, member,
                                RESULTADO_INDEX, memberState);
                    isComplete = false;
                }
                else 
                    instance.setResultado((Tresultado)member);
                reader.nextElementContent();
            }
            else {
                // The only child name accepted is resultado; any other name throws.
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] { RESULTADO_QNAME, elementName });
            }
        }
        // A second child, even another resultado, leaves the reader off the end tag, and the read
        // fails here.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return isComplete ? (Object)instance : (Object)state;
    }

    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        // Writes no attributes; the cast fails only for an object of another type.
        AlmacenarPort_RecuperarInterface_ResponseStruct instance =
            (AlmacenarPort_RecuperarInterface_ResponseStruct)obj;
    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        AlmacenarPort_RecuperarInterface_ResponseStruct instance =
            (AlmacenarPort_RecuperarInterface_ResponseStruct)obj;
        // Writes the single resultado element under its unqualified name.
        resultadoSerializer.serialize(instance.getResultado(),
            RESULTADO_QNAME, null, writer, context);
    }

    /**
     * Left empty, so the name of the element being read is not checked against the expected name.
     */
    protected void verifyName(XMLReader reader, QName expectedName)
        throws Exception {
    }
}
