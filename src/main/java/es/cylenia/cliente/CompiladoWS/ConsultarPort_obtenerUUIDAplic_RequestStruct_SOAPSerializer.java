/*
 * Converts a ConsultarPort_obtenerUUIDAplic_RequestStruct to and from SOAP-encoded XML with two
 * unqualified children: firmante, of the Firmante type, and id, of type string. initialize fetches
 * the two member serializers from the registry and must run before any read or write.
 * doDeserialize accepts the children in either order. It hands any member whose value is still
 * pending to a shared ConsultarPort_obtenerUUIDAplic_RequestStruct_SOAPBuilder, with index 0 or 1
 * so that the builder's setMember calls the matching setter. doSerializeInstance writes firmante
 * first, then id.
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

public class ConsultarPort_obtenerUUIDAplic_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    private static final QName ns1_firmante_QNAME = new QName("", "firmante");
    /**
     * Schema type under which the Firmante serializer is looked up in initialize.
     */
    private static final QName ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer ns3_myFirmante_SOAPSerializer;
    private static final QName ns1_id_QNAME = new QName("", "id");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    /**
     * These index values match the builder's switch, 0 for firmante and 1 for id; changing one
     * side without the other sends deferred values to the wrong setter.
     */
    private static final int myFIRMANTE_INDEX = 0;
    private static final int myID_INDEX = 1;

    public ConsultarPort_obtenerUUIDAplic_RequestStruct_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Both lookups use the SOAP encoding URI; until this runs, both serializer fields are null.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns3_myFirmante_SOAPSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                es.cylenia.cliente.CompiladoWS.Firmante.class,
                ns3_Firmante_TYPE_QNAME);
        ns2_myns2_string__java_lang_String_String_Serializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                java.lang.String.class,
                ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        ConsultarPort_obtenerUUIDAplic_RequestStruct instance =
            new ConsultarPort_obtenerUUIDAplic_RequestStruct();
        Object member = null;
        QName elementName;
        // Created only when a member comes back deferred, then reused for the other member so that
        // one builder finishes the struct.
        ConsultarPort_obtenerUUIDAplic_RequestStruct_SOAPBuilder soapBuilder = null;
        boolean memberHasDeferredState = false;
        reader.nextElementContent();
        // At most two children are read. For firmante followed by id, the loop runs twice and ends
        // on the closing tag. An empty struct breaks on the first pass. A third child is left for
        // verifyReaderState to reject.
        for (int i = 0; i < 2; ++i) {
            elementName = reader.getName();
            if (reader.getState() == XMLReader.END) { // no more child elements
                break;
            }
            // Order is free: each pass checks for firmante first, and anything else must be id. A
            // repeated firmante is read again and replaces the earlier value.
            if (elementName.equals(ns1_firmante_QNAME)) {
                member =
                     ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);
                // A SOAPDeserializationState means the Firmante is not complete yet, so it is
                // registered to be set later through the builder.
                if (member instanceof SOAPDeserializationState) {
                    if (soapBuilder == null) {
                        soapBuilder =
                            new ConsultarPort_obtenerUUIDAplic_RequestStruct_SOAPBuilder();
                    }
                    state =
                        registerWithMemberState(
                            instance,
                            state,
                            member,
                            myFIRMANTE_INDEX,
                            soapBuilder);
                    memberHasDeferredState = true;
                } else {
                	instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
                }
                // Advances past this member so the next pass sees the following child or the
                // closing tag.
                reader.nextElementContent();
                continue;
            }
            // Anything that is neither firmante nor id throws DeserializationException, reporting
            // id as the expected name.
            if (!elementName.equals(ns1_id_QNAME))
                throw new DeserializationException("soap.unexpectedElementName",new Object[] {ns1_id_QNAME, elementName });
            member =
                ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_id_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (soapBuilder == null) {
                    soapBuilder =
                        new ConsultarPort_obtenerUUIDAplic_RequestStruct_SOAPBuilder();
                }
                state =
                    registerWithMemberState(
                        instance,
                        state,
                        member,
                        myID_INDEX,
                        soapBuilder);
                memberHasDeferredState = true;
            } else {
            	instance.setId((java.lang.String)member);
            }
            reader.nextElementContent();
            continue;
        }
        // Fails if anything other than the closing tag follows, such as a third child.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // If any member was deferred, the pending state is returned so the caller can finish the
        // struct once the values resolve.
        return memberHasDeferredState ? state : instance;
    }

    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        // No attributes are written for this type; only the cast runs, and it fails with
        // ClassCastException on an object of another class.
        ConsultarPort_obtenerUUIDAplic_RequestStruct instance =
            (ConsultarPort_obtenerUUIDAplic_RequestStruct)obj;
    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerUUIDAplic_RequestStruct instance =
            (ConsultarPort_obtenerUUIDAplic_RequestStruct)obj;
        // Fixed output order is firmante then id, each as an unqualified child with a null type
        // argument, while the reader above accepts either order.
        ns3_myFirmante_SOAPSerializer.serialize(
            instance.getFirmante(),
            ns1_firmante_QNAME,
            null,
            writer,
            context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(
            instance.getId(),
            ns1_id_QNAME,
            null,
            writer,
            context);
    }
}
