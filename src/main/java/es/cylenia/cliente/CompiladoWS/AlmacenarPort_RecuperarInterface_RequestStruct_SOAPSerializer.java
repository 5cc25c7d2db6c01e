/*
 * Converts the three-member request struct (id, firmante, repositorio) to and from SOAP-encoded
 * XML. initialize must run first, because it fetches the string, Firmante and boolean serializers
 * that every member read and write delegates to. doDeserialize accepts the members in any order.
 * When a member's value is not yet available, it returns a deserialization state in place of the
 * struct and registers an AlmacenarPort_RecuperarInterface_RequestStruct_SOAPBuilder for the
 * unresolved members. doSerializeInstance writes the members in a fixed order and writes no
 * attributes.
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

public class AlmacenarPort_RecuperarInterface_RequestStruct_SOAPSerializer extends ObjectSerializerBase
    implements Initializable {
    private static final QName ID_QNAME =
        new QName("", "id");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;

    private static final QName FIRMANTE_QNAME =
        new QName("", "firmante");
    private static final QName FIRMANTE_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer firmanteSerializer;
    private static final QName REPOSITORIO_QNAME =
        new QName("", "repositorio");
    private static final QName BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer booleanSerializer;
    /**
     * These member positions are handed over with a pending state, so each resolved value can
     * later be routed to the right member.
     */
    private static final int ID_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;

    public AlmacenarPort_RecuperarInterface_RequestStruct_SOAPSerializer(
        QName type, 
        boolean encodeType, 
        boolean isNullable, 
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Until this runs, the three serializer fields are null, and the first delegated read or write
     * fails with a NullPointerException. All lookups use the SOAP encoding style.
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
        booleanSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                Boolean.TYPE, BOOLEAN_TYPE_QNAME);
    }

    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        AlmacenarPort_RecuperarInterface_RequestStruct instance =
            new AlmacenarPort_RecuperarInterface_RequestStruct();
        Object member = null;
        AlmacenarPort_RecuperarInterface_RequestStruct_SOAPBuilder memberState = null;
        boolean isComplete = true;
        // Steps from the struct's start tag to its first child's start tag, or to its end tag if
        // the struct is empty.
        reader.nextElementContent();
        // Reads at most three children, in any order, and absent members keep their defaults
        // (null, null, false). A repeated element overwrites the earlier value and uses up an
        // iteration. For id, id, firmante, repositorio the loop ends after firmante, and
        // verifyReaderState then throws because the reader sits on repositorio, not on the end
        // tag.
        for (int i = 0; i < 3; i++) {
            QName elementName = reader.getName();
            if (reader.getState() == XMLReader.END) {
                break;
            }
            if (elementName.equals(ID_QNAME)) {
                member = stringSerializer.deserialize(ID_QNAME, reader, context);
                // A SOAPDeserializationState means the id value is still pending. The struct is
                // tied to that state under ID_INDEX through the shared builder, created on first
                // need, and the method will return the state in place of the instance.
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null)
                        memberState = new AlmacenarPort_RecuperarInterface_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(
                                instance, state, member,
                                ID_INDEX, memberState);
                    isComplete = false;
                }
                else 
                    instance.setId((String)member);
                // Moves past this member to the next sibling's start tag or to the struct's end
                // tag, ready for the next iteration.
                reader.nextElementContent();
            }
            else 
            if (elementName.equals(FIRMANTE_QNAME)) {
                member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null)
                        memberState = new AlmacenarPort_RecuperarInterface_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(
                                instance, state, member,
                                FIRMANTE_INDEX, memberState);
                    isComplete = false;
                }
                else 
                    instance.setFirmante((Firmante)member);
                reader.nextElementContent();
            }
            else 
            if (elementName.equals(REPOSITORIO_QNAME)) {
                // The Boolean result is unboxed and stored at once; when the element is absent,
                // the field stays false.
                member = booleanSerializer.deserialize(REPOSITORIO_QNAME, reader, context);
                instance.setRepositorio(((Boolean)member).booleanValue());
                reader.nextElementContent();
            }
            else {
                // Any child name other than the three known ones aborts the read.
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] { REPOSITORIO_QNAME, elementName });
            }
        }
        // Throws unless the reader is now on the struct's end tag, so a child beyond the third
        // iteration is rejected.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // The state comes back whenever at least one member was left pending, and the instance
        // only when every member was set inline.
        return isComplete ? (Object)instance : (Object)state;
    }

    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        AlmacenarPort_RecuperarInterface_RequestStruct instance =
            (AlmacenarPort_RecuperarInterface_RequestStruct)obj;
    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        AlmacenarPort_RecuperarInterface_RequestStruct instance =
            (AlmacenarPort_RecuperarInterface_RequestStruct)obj;
        // Members are always written as id, then firmante, then repositorio, each under its
        // unqualified element name.
        stringSerializer.serialize(instance.getId(),
            ID_QNAME, null, writer, context);
        firmanteSerializer.serialize(instance.getFirmante(),
            FIRMANTE_QNAME, null, writer, context);
        // The primitive repositorio is boxed so it can be handed to the boolean member serializer.
        booleanSerializer.serialize(new Boolean(instance.isRepositorio()),
            REPOSITORIO_QNAME, null, writer, context);
    }

}
