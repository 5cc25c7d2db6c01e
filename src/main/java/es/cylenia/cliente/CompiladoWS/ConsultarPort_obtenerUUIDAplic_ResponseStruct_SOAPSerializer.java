/*
 * Converts a ConsultarPort_obtenerUUIDAplic_ResponseStruct to and from SOAP-encoded XML holding at
 * most one unqualified child, uuidAplic, of type string. initialize looks up the string serializer
 * that both reading and writing delegate to, so it must run first. If the string comes back as a
 * pending SOAPDeserializationState, the struct is registered with a
 * ConsultarPort_obtenerUUIDAplic_ResponseStruct_SOAPBuilder at index 0. That state is then
 * returned instead of the struct.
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

public class ConsultarPort_obtenerUUIDAplic_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    private static final QName ns1_uuidAplic_QNAME = new QName("", "uuidAplic");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Null until initialize runs.
     */
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    /**
     * Index 0 matches the only case in the builder's setMember switch.
     */
    private static final int myUUIDAPLIC_INDEX = 0;

    public ConsultarPort_obtenerUUIDAplic_ResponseStruct_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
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
        ConsultarPort_obtenerUUIDAplic_ResponseStruct instance =
            new ConsultarPort_obtenerUUIDAplic_ResponseStruct();
        Object member = null;
        QName elementName;
        ConsultarPort_obtenerUUIDAplic_ResponseStruct_SOAPBuilder soapBuilder = null;
        boolean memberHasDeferredState = false;
        // For an empty element the reader is already at END, the block below is skipped, and
        // uuidAplic stays null.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            // The one child must be named uuidAplic; any other name throws
            // DeserializationException.
            if (!elementName.equals(ns1_uuidAplic_QNAME))
                throw new DeserializationException("soap.unexpectedElementName",new Object[] {ns1_uuidAplic_QNAME, elementName });
            member =
                ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_uuidAplic_QNAME, reader, context);
            // Deferred value: once it resolves, the builder's setMember with index 0 stores it on
            // this same instance.
            if (member instanceof SOAPDeserializationState) {
                if (soapBuilder == null) {
                    soapBuilder =
                        new ConsultarPort_obtenerUUIDAplic_ResponseStruct_SOAPBuilder();
                }
                state =
                    registerWithMemberState(
                        instance,
                        state,
                        member,
                        myUUIDAPLIC_INDEX,
                        soapBuilder);
                memberHasDeferredState = true;
            } else {
                instance.setUuidAplic((java.lang.String)member);
            }
            reader.nextElementContent();
        }
        // A second child leaves the reader on a start tag and fails this check.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // The pending state is returned only when the value was deferred; otherwise the struct is
        // complete.
        return memberHasDeferredState ? state : instance;
    }

    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerUUIDAplic_ResponseStruct instance =
            (ConsultarPort_obtenerUUIDAplic_ResponseStruct)obj;
    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerUUIDAplic_ResponseStruct instance =
            (ConsultarPort_obtenerUUIDAplic_ResponseStruct)obj;
        // Writes uuidAplic as one unqualified child, passing null for the type name argument.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(
            instance.getUuidAplic(),
            ns1_uuidAplic_QNAME,
            null,
            writer,
            context);
    }

	/**
	 * Replaces the base name check with an empty body, so no comparison against expectedName
	 * happens at this level.
	 */
	@Override
	protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
		
	}
}
