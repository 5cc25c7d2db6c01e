/*
 * Converts the si/firmante request struct to and from SOAP-encoded XML. initialize must run first,
 * because it fetches the string and Firmante serializers that every member read and write
 * delegates to. doDeserialize accepts the two children in either order. When a member value is not
 * yet available, it returns a deserialization state in place of the struct and registers an
 * AlmacenarPort_archivarFirmasSI_RequestStruct_SOAPBuilder for that member. doSerializeInstance
 * writes si, then firmante.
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

public class AlmacenarPort_archivarFirmasSI_RequestStruct_SOAPSerializer extends ObjectSerializerBase
    implements Initializable {
    private static final QName SI_QNAME =
        new QName("", "si");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final QName FIRMANTE_QNAME =
        new QName("", "firmante");
    private static final QName FIRMANTE_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer firmanteSerializer;
    /**
     * These positions are passed with a pending state and must agree with SI_INDEX and
     * FIRMANTE_INDEX in the builder, which map 0 to si and 1 to firmante.
     */
    private static final int SI_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;

    public AlmacenarPort_archivarFirmasSI_RequestStruct_SOAPSerializer(
        QName type, 
        boolean encodeType, 
        boolean isNullable, 
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Both lookups use the SOAP encoding style; until this runs, both serializer fields are null.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                String.class, STRING_TYPE_QNAME);
        firmanteSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                Firmante.class, FIRMANTE_TYPE_QNAME);
    }

    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        AlmacenarPort_archivarFirmasSI_RequestStruct instance =
            new AlmacenarPort_archivarFirmasSI_RequestStruct();
        Object member = null;
        AlmacenarPort_archivarFirmasSI_RequestStruct_SOAPBuilder memberState = null;
        boolean isComplete = true;
        // Steps from the struct's start tag to its first child, or to its end tag when the struct
        // is empty.
        reader.nextElementContent();
        // Reads at most two children, and a missing one leaves its field null. A repeat such as
        // si, si, firmante uses both iterations on si, with the second value replacing the first.
        // verifyReaderState then throws because the reader is on firmante.
        for (int i = 0; i < 2; i++) {
            QName elementName = reader.getName();
            if (reader.getState() == XMLReader.END) {
                break;
            }
            if (elementName.equals(SI_QNAME)) {
                member = stringSerializer.deserialize(SI_QNAME, reader, context);
                // A pending si value ties the struct to that state under SI_INDEX, through the
                // shared builder created on first need. It also switches the result to the state.
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null)
                        memberState = new AlmacenarPort_archivarFirmasSI_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(
                                instance, state, member,
                                SI_INDEX, memberState);
                    isComplete = false;
                }
                else 
                    instance.setSi((String)member);
                // Moves past this child to the next sibling's start tag or to the struct's end
                // tag.
                reader.nextElementContent();
            }
            else 
            if (elementName.equals(FIRMANTE_QNAME)) {
                member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null)
                        memberState = new AlmacenarPort_archivarFirmasSI_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(
                                instance, state, member,
                                FIRMANTE_INDEX, memberState);
                    isComplete = false;
                }
                else 
                    instance.setFirmante((Firmante)member);
                reader.nextElementContent();
            }
            else {
                // Any unknown child name aborts deserialization.
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] { FIRMANTE_QNAME, elementName });
            }
        }
        // Fails if anything other than the struct's end tag follows the children that were read.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // The finished struct is returned only when every member was resolved inline; otherwise
        // the pending state is returned.
        return isComplete ? (Object)instance : (Object)state;
    }

    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        AlmacenarPort_archivarFirmasSI_RequestStruct instance =
            (AlmacenarPort_archivarFirmasSI_RequestStruct)obj;
    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        AlmacenarPort_archivarFirmasSI_RequestStruct instance =
            (AlmacenarPort_archivarFirmasSI_RequestStruct)obj;
        // Members are always written as si, then firmante, each under its unqualified element
        // name.
        stringSerializer.serialize(instance.getSi(),
            SI_QNAME, null, writer, context);
        firmanteSerializer.serialize(instance.getFirmante(),
            FIRMANTE_QNAME, null, writer, context);
    }

}
