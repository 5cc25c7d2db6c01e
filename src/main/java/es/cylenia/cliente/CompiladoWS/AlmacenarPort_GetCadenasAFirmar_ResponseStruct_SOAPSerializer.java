/*
 * Converts the GetCadenasAFirmar response struct, which holds one string array, to and from
 * SOAP-encoded XML. initialize fetches the array serializer from the registry, and both
 * doDeserialize and doSerializeInstance hand the cadenasAFirmar element to it. When that delegate
 * reports a value that is not yet available, doDeserialize passes the member to a builder and
 * returns the pending state instead of the struct.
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

public class AlmacenarPort_GetCadenasAFirmar_ResponseStruct_SOAPSerializer
        extends ObjectSerializerBase implements
        com.sun.xml.rpc.encoding.Initializable {
    /**
     * The element is unqualified, while its type ArrayString sits in the service's WSDL namespace.
     */
    private static final QName __cadenasAFirmar_QNAME = new QName("",
            "cadenasAFirmar");

    private static final QName __arrayString_TYPE_QNAME = new QName(
            "http://www.servicios-firma.es/servicios-firma.wsdl", "ArrayString");

    private CombinedSerializer __arrayString_serializer;

    private static final int __cadenasAFirmar_INDEX = 0;

    public AlmacenarPort_GetCadenasAFirmar_ResponseStruct_SOAPSerializer(
            QName type, boolean encodeType, boolean isNullable,
            String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        __arrayString_serializer = (CombinedSerializer) registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                java.lang.String[].class, __arrayString_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
            XMLReader reader, SOAPDeserializationContext context)
            throws Exception {
        AlmacenarPort_GetCadenasAFirmar_ResponseStruct instance = new AlmacenarPort_GetCadenasAFirmar_ResponseStruct();
        Object member;
        QName elementName;

        AlmacenarPort_GetCadenasAFirmar_ResponseStruct_SOAPBuilder memberState = null;
        boolean isComplete = true;

        // At most one child is read. The reader moves to the first child, or to the END tag when
        // the struct is empty, and in that case the struct is returned with its array never set.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {

            // Any other child name is rejected, so the response must carry exactly this element or
            // nothing.
            if (elementName
                    .equals(AlmacenarPort_GetCadenasAFirmar_ResponseStruct_SOAPSerializer.__cadenasAFirmar_QNAME)) {
                member = __arrayString_serializer.deserialize(
                        __cadenasAFirmar_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        // postpone allocation until we really need it
                        memberState = new AlmacenarPort_GetCadenasAFirmar_ResponseStruct_SOAPBuilder();
                    }

                    // The returned state replaces the incoming one and becomes the method's
                    // result, since isComplete turns false.
                    state = registerWithMemberState(instance, state, member,
                            __cadenasAFirmar_INDEX, memberState);

                    isComplete = false;
                } else {
                    instance.setCadenasAFirmar((java.lang.String[]) member);
                }
                reader.nextElementContent();
            } else {
                throw new DeserializationException("soap.unexpectedElementName",
                        new Object[] { __cadenasAFirmar_QNAME, elementName });
            }
        }

        // A second child element would leave the reader on a start tag here instead of END.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        return isComplete ? instance : state;
    }

    /**
     * No attributes are written; the cast only checks the object's type.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer,
            SOAPSerializationContext context) throws Exception {
        AlmacenarPort_GetCadenasAFirmar_ResponseStruct instance = (AlmacenarPort_GetCadenasAFirmar_ResponseStruct) obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer,
            SOAPSerializationContext context) throws Exception {
        AlmacenarPort_GetCadenasAFirmar_ResponseStruct instance = (AlmacenarPort_GetCadenasAFirmar_ResponseStruct) obj;

        __arrayString_serializer.serialize(instance.getCadenasAFirmar(),
                __cadenasAFirmar_QNAME, null, writer, context);

    }

    protected void verifyName(XMLReader reader, QName expectedName)
            throws Exception {
        // Skips the name check of the top-level element.
    }
}
