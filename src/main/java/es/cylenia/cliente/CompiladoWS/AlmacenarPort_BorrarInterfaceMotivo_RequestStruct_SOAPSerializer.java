/*
 * Converts the four-member request struct of the BorrarInterfaceMotivo operation between
 * SOAP-encoded XML and the Java bean. initialize fetches the string, Firmante and boolean
 * serializers from the registry, and every later call delegates each member to one of them, so it
 * must run first. Reading accepts the id, firmante, motivo and repositorio child elements in any
 * order. A string or Firmante member that is not yet resolved is handed to the request builder
 * under its index. Writing emits all four elements in the order id, firmante, motivo, repositorio.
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

/**
 * <code>AlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPSerializer</code>
 * serializes instances of <code>AlmacenarPort_BorrarInterfaceMotivo_RequestStruct</code>
 * to XML.
 */
public class AlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPSerializer 
    extends ObjectSerializerBase
    implements Initializable
{
    /**
     * Child element names use an empty namespace URI, so incoming elements must be unqualified to
     * match.
     */
    private static final QName ID_QNAME =
        new QName("", "id");
    private static final QName STRING_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final QName FIRMANTE_QNAME =
        new QName("", "firmante");
    /**
     * Used only as the registry key, together with Firmante.class, when initialize looks up the
     * Firmante serializer.
     */
    private static final QName FIRMANTE_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer firmanteSerializer;
    private static final QName MOTIVO_QNAME =
        new QName("", "motivo");
    private static final QName REPOSITORIO_QNAME =
        new QName("", "repositorio");
    private static final QName BOOLEAN_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer booleanSerializer;
    /**
     * Member indices shared with the switch in the builder's setMember; a change here needs the
     * same change there.
     */
    private static final int ID_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int MOTIVO_INDEX = 2;
    private static final int REPOSITORIO_INDEX = 3;

    public AlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPSerializer(
        QName type, 
        boolean encodeType, 
        boolean isNullable, 
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        stringSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                String.class,
                STRING_TYPE_QNAME);
        firmanteSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                Firmante.class,
                FIRMANTE_TYPE_QNAME);
        booleanSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                boolean.class,
                BOOLEAN_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        AlmacenarPort_BorrarInterfaceMotivo_RequestStruct instance = new AlmacenarPort_BorrarInterfaceMotivo_RequestStruct();
        AlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPBuilder memberBuilder = null;
        boolean memberSet = true;
        Object member = null;
        // Steps past the struct's start tag onto its first child or onto its end tag.
        reader.nextElementContent();
        // Reads at most four child elements, matched by name rather than position. Example:
        // motivo, id, repositorio, firmante are all accepted in that order. If only id and motivo
        // are present, the third pass finds the end tag and breaks, leaving firmante null and
        // repositorio false. A repeated element still uses up a pass.
        for (int index = 0; index < 4; index++) {
            QName elementName = reader.getName();
            if (reader.getState() == XMLReader.END) {
                break;
            }
            else
            if (elementName.equals(ID_QNAME)) {
                member = stringSerializer.deserialize(ID_QNAME, reader,
                    context);
                // A state object instead of a String means the value is still pending. The bean is
                // tied to that state under ID_INDEX so the builder can set it later, and the
                // method will return the state instead of the bean. One builder is created on
                // first need and shared by every pending member.
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null)
                        memberBuilder = new AlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member,
                        ID_INDEX, memberBuilder);
                    memberSet = false;
                }
                else {
                    instance.setId((String)member);
                }
                reader.nextElementContent();
            }
            else
            if (elementName.equals(FIRMANTE_QNAME)) {
                member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader,
                    context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null)
                        memberBuilder = new AlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member,
                        FIRMANTE_INDEX, memberBuilder);
                    memberSet = false;
                }
                else {
                    instance.setFirmante((Firmante)member);
                }
                reader.nextElementContent();
            }
            else
            if (elementName.equals(MOTIVO_QNAME)) {
                member = stringSerializer.deserialize(MOTIVO_QNAME, reader,
                    context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null)
                        memberBuilder = new AlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member,
                        MOTIVO_INDEX, memberBuilder);
                    memberSet = false;
                }
                else {
                    instance.setMotivo((String)member);
                }
                reader.nextElementContent();
            }
            else
            if (elementName.equals(REPOSITORIO_QNAME)) {
                // The result is unboxed to a primitive straight away and set on the bean, with no
                // pending-state branch for this member.
                member = booleanSerializer.deserialize(REPOSITORIO_QNAME,
                    reader, context);
                instance.setRepositorio(((Boolean)member)
                    .booleanValue());
                reader.nextElementContent();
            }
            else
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] {REPOSITORIO_QNAME, elementName});
        }
        // Throws unless the reader is now on the struct's end tag. This rejects a fifth element
        // left over after four passes.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // The caller gets the bean directly when every member was set. It gets the deserialization
        // state when at least one member is still pending.
        return memberSet ? instance : state;
    }

    public void doSerializeAttributes(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        AlmacenarPort_BorrarInterfaceMotivo_RequestStruct instance = (AlmacenarPort_BorrarInterfaceMotivo_RequestStruct)obj;
    }

    public void doSerializeInstance(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        AlmacenarPort_BorrarInterfaceMotivo_RequestStruct instance = (AlmacenarPort_BorrarInterfaceMotivo_RequestStruct)obj;
        // Each member is written as its own element with no type override, and a null id, firmante
        // or motivo is passed on as null.
        stringSerializer.serialize(instance.getId(),
            ID_QNAME, null, writer, context);
        firmanteSerializer.serialize(instance.getFirmante(),
            FIRMANTE_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getMotivo(),
            MOTIVO_QNAME, null, writer, context);
        // The primitive flag is boxed because the serializer takes an Object. The element is
        // written even when the value is false.
        booleanSerializer.serialize(new Boolean(instance.isRepositorio()),
            REPOSITORIO_QNAME, null, writer, context);
    }
}
