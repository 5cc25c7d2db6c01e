/*
 * Converts the three-member modificarEstadoDoc request struct to and from SOAP-encoded XML.
 * initialize must run first, because it fetches the Firmante and string member serializers from
 * the registry. doDeserialize and doSerializeInstance then hand each child element to one of those
 * serializers. When a member's value is not yet available, deserialization registers the partly
 * built struct with a ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPBuilder so the value can
 * be filled in later, and it returns the pending state instead of the struct.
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

public class ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * Child element names have an empty namespace, so QName equality matches only unqualified
     * elements.
     */
    private static final QName ns1_firmante_QNAME = new QName("", "firmante");
    private static final QName ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    /**
     * Null until initialize runs, so serializing or deserializing before then fails on this field.
     */
    private CombinedSerializer ns3_myFirmante_SOAPSerializer;
    private static final QName ns1_uuid_QNAME = new QName("", "uuid");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Shared by uuid and estado, since both are plain strings.
     */
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final QName ns1_estado_QNAME = new QName("", "estado");
    /**
     * Member indexes given to registerWithMemberState to say which field a deferred value belongs
     * to.
     */
    private static final int myFIRMANTE_INDEX = 0;
    private static final int myUUID_INDEX = 1;
    private static final int myESTADO_INDEX = 2;

    public ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    @Override
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Both lookups use the SOAP encoding URI, so the serializers fetched read and write
        // SOAP-encoded values.
        this.ns3_myFirmante_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, ns3_Firmante_TYPE_QNAME);
        this.ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ConsultarPort_modificarEstadoDoc_RequestStruct instance = new ConsultarPort_modificarEstadoDoc_RequestStruct();
        // Created only for the first deferred member and then shared by any later deferred ones.
        ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        // Moves from the struct's own start tag onto its first child, or onto its end tag if there
        // are no children.
        reader.nextElementContent();
        // Reads at most three children, one per pass, matched by name in any order. A repeated
        // name uses up a pass, and its setter overwrites the earlier value. For example, the input
        // uuid, uuid, estado, firmante stops after estado with the reader still on firmante, so
        // the check after the loop fails.
        for (int i = 0; i < 3; ++i) {
            Object member;
            QName elementName = reader.getName();
            // Reaching state 2 early means there were fewer than three children; the fields that
            // were absent stay null.
            if (reader.getState() == 2) break;
            if (elementName.equals(ns1_firmante_QNAME)) {
                member = this.ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);
                // A SOAPDeserializationState result means the value is not available yet.
                // registerWithMemberState records the member index so the value can be set later
                // through the builder, its result replaces state, and isComplete becomes false.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPBuilder();
                    }
                    state = this.registerWithMemberState(instance, state, member, myFIRMANTE_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setFirmante((Firmante)member);
                }
                // Steps past the consumed child so the next pass sees the following element.
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(ns1_uuid_QNAME)) {
                member = this.ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_uuid_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPBuilder();
                    }
                    state = this.registerWithMemberState(instance, state, member, myUUID_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setUuid((String)member);
                }
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(ns1_estado_QNAME)) {
                member = this.ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_estado_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPBuilder();
                    }
                    state = this.registerWithMemberState(instance, state, member, myESTADO_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setEstado((String)member);
                }
                reader.nextElementContent();
                continue;
            }
            // Any name other than the three members stops deserialization; the message arguments
            // are the estado name and the name that was found.
            throw new DeserializationException("soap.unexpectedElementName", new Object[]{ns1_estado_QNAME, elementName});
        }
        XMLReaderUtil.verifyReaderState(reader, 2);
        // Callers get the finished struct only when every member resolved immediately; otherwise
        // they get the state that completes it later.
        return isComplete ? instance : state;
    }

    /**
     * Writes no attributes, because the struct has only child elements.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_modificarEstadoDoc_RequestStruct instance = (ConsultarPort_modificarEstadoDoc_RequestStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_modificarEstadoDoc_RequestStruct instance = (ConsultarPort_modificarEstadoDoc_RequestStruct)obj;
        // Members are always written in the order firmante, uuid, estado, each with a null type
        // name passed to the member serializer.
        this.ns3_myFirmante_SOAPSerializer.serialize(instance.getFirmante(), ns1_firmante_QNAME, null, writer, context);
        this.ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getUuid(), ns1_uuid_QNAME, null, writer, context);
        this.ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getEstado(), ns1_estado_QNAME, null, writer, context);
    }
}
