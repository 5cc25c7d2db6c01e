/*
 * Converts AlmacenarPort_BorrarInterface_RequestStruct to and from SOAP-encoded XML, with one
 * child element per member: id as string, firmante as Firmante and repositorio as boolean.
 * initialize must run first, because it fetches from the type-mapping registry the three member
 * serializers that doDeserialize and doSerializeInstance both call. While reading, a member whose
 * value is still pending is handed to an AlmacenarPort_BorrarInterface_RequestStruct_SOAPBuilder
 * through registerWithMemberState, and the method then returns the deserialization state instead
 * of the struct. Writing emits the members in a fixed order and writes no attributes.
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

public class AlmacenarPort_BorrarInterface_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    public AlmacenarPort_BorrarInterface_RequestStruct_SOAPSerializer(
            QName type,
            boolean encodeType,
            boolean isNullable,
            String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Each lookup uses the SOAP encoding namespace, the Java class and the schema type name. Until
     * this runs, the three serializer fields are null.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
        ns3_myFirmante_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, ns3_Firmante_TYPE_QNAME);
        ns2_myns2__boolean__boolean_Boolean_Serializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", boolean.class, ns2_boolean_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
            XMLReader reader,
            SOAPDeserializationContext context) throws Exception {
        AlmacenarPort_BorrarInterface_RequestStruct instance = new AlmacenarPort_BorrarInterface_RequestStruct();
        Object member;
        AlmacenarPort_BorrarInterface_RequestStruct_SOAPBuilder memberBuilder = null;
        // Stays true unless some member is deferred, and it decides whether the struct or the
        // state is returned.
        boolean memberInitialized = true;
        QName elementName;
        reader.nextElementContent();
        // Reads at most three children, matched by name so they may come in any order. With id,
        // firmante and repositorio the loop runs three times and the last nextElementContent
        // leaves the reader at END. With only id and firmante, the third pass sees END and breaks.
        // A repeated name overwrites the earlier value and uses up a pass.
        for (int i = 0; i < 3; ++i) {
            elementName = reader.getName();
           if (reader.getState() == XMLReader.END)
              break;
            if (elementName.equals(ns1_id_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_id_QNAME, reader, context);
                // A SOAPDeserializationState means the value, for example a multi-reference
                // target, is not complete yet. The builder sets it later under index 0.
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null)
                        memberBuilder = new AlmacenarPort_BorrarInterface_RequestStruct_SOAPBuilder();
                    // registerWithMemberState returns the state to use from now on. It replaces
                    // the local one for later members and for the return value.
                    state = registerWithMemberState(instance, state, member, myID_INDEX, memberBuilder);
                    memberInitialized = false;
                } else {
                    instance.setId((java.lang.String) member);
                }
                // Moves past the finished member to the next sibling's start tag or to the
                // parent's end tag.
                reader.nextElementContent();
                continue;
            } else if (elementName.equals(ns1_firmante_QNAME)) {
                member = ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null)
                        memberBuilder = new AlmacenarPort_BorrarInterface_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, myFIRMANTE_INDEX, memberBuilder);
                    memberInitialized = false;
                } else {
                    instance.setFirmante((Firmante) member);
                }
                reader.nextElementContent();
                continue;
            } else if (elementName.equals(ns1_repositorio_QNAME)) {
                // The boolean is never deferred here: the result is cast to Boolean and unboxed.
                // If the element is absent, the field keeps its default false.
                member = ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(ns1_repositorio_QNAME, reader, context);
                instance.setRepositorio(((java.lang.Boolean) member).booleanValue());
                reader.nextElementContent();
                continue;
            }
            else {
                // Any other child name stops deserialization with an error.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] { ns1_repositorio_QNAME, elementName });
            }

        }
        // Fails unless the reader now sits on the closing tag. This catches a fourth child left
        // over after three passes.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Returning the state tells the caller the struct is finished only once the builder has
        // set its deferred members.
        return memberInitialized ? instance : state;
    }

    /**
     * Element names are unqualified. Type names use the service's schema namespace or the XML
     * Schema built-ins.
     */
    private static final QName ns1_id_QNAME = new QName("", "id");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final QName ns1_firmante_QNAME = new QName("", "firmante");
    private static final QName ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer ns3_myFirmante_SOAPSerializer;
    private static final QName ns1_repositorio_QNAME = new QName("", "repositorio");
    private static final QName ns2_boolean_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer ns2_myns2__boolean__boolean_Boolean_Serializer;

    /**
     * The struct writes no XML attributes.
     */
    public void doSerializeAttributes(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        AlmacenarPort_BorrarInterface_RequestStruct instance_ = (AlmacenarPort_BorrarInterface_RequestStruct) instance;
    }

    /**
     * Writes id, firmante and repositorio in this order, under the same names doDeserialize
     * matches. The boolean is boxed to Boolean.TRUE or Boolean.FALSE for the generic serializer.
     */
    public void doSerializeInstance(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        AlmacenarPort_BorrarInterface_RequestStruct instance_ = (AlmacenarPort_BorrarInterface_RequestStruct) instance;
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance_.getId(), ns1_id_QNAME, null, writer, context);
        ns3_myFirmante_SOAPSerializer.serialize(instance_.getFirmante(), ns1_firmante_QNAME, null, writer, context);
        ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(instance_.isRepositorio() ? Boolean.TRUE : Boolean.FALSE, ns1_repositorio_QNAME, null, writer, context);
    }

    /**
     * These are the same index values as the builder's and are passed to registerWithMemberState.
     */
    private static final int myID_INDEX = 0;
    private static final int myFIRMANTE_INDEX = 1;
    private static final int myREPOSITORIO_INDEX = 2;
}
