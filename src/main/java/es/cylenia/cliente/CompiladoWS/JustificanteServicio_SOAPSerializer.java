/*
 * Converts a JustificanteServicio to and from SOAP-encoded XML as three child elements in a fixed
 * order: resumen and Signature as base64 bytes, and ID as a string. initialize fetches the two
 * member serializers that the other methods depend on, so it has to run before either direction is
 * used. While reading, a value that arrives as a pending deserialization state is registered with
 * a JustificanteServicio_SOAPBuilder under the indexes below, and the method then returns the
 * state in place of the instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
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

public class JustificanteServicio_SOAPSerializer extends ObjectSerializerBase implements Initializable {

	private static final QName ns1_resumen_QNAME = new QName("", "resumen");
	private static final QName ns2_base64Binary_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
	private CombinedSerializer ns2_myns2_base64Binary__byte_Base64Binary_Serializer;
	private static final QName ns1_ID_QNAME = new QName("", "ID");
	private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
	private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
	private static final QName ns1_Signature_QNAME = new QName("", "Signature");
	/**
	 * These indexes match the cases in JustificanteServicio_SOAPBuilder.setMember. Renumbering one
	 * side alone sends pending values to the wrong setter.
	 */
	private static final int myRESUMEN_INDEX = 0;
	private static final int myID_INDEX = 1;
	private static final int mySIGNATURE_INDEX = 2;

	public JustificanteServicio_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	/**
	 * Looks up the byte-array and string serializers under the SOAP encoding style; until this
	 * runs, both fields are null.
	 */
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		ns2_myns2_base64Binary__byte_Base64Binary_Serializer= (CombinedSerializer)registry.
getSerializer(
"http://schemas.xmlsoap.org/soap/encoding/",
byte[].class,
ns2_base64Binary_TYPE_QNAME);
		ns2_myns2_string__java_lang_String_String_Serializer= (CombinedSerializer)registry.
getSerializer(
"http://schemas.xmlsoap.org/soap/encoding/",
String.class,
ns2_string_TYPE_QNAME);
	}

	public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
		JustificanteServicio instance = new JustificanteServicio();
		JustificanteServicio_SOAPBuilder builder = null;
		boolean isComplete = true;
		// Steps to the first child element, or to the closing tag of an empty wrapper.
		reader.nextElementContent();
		QName elementName = reader.getName();
		// Members are optional but ordered. With only ID and Signature present, the resumen test
		// fails, ID and Signature are read, and resumen stays unset. An element that appears out
		// of order is skipped by every test and makes the final END check throw.
		if (
(reader.getState() == XMLReader.START) &&

elementName.equals(ns1_resumen_QNAME)
) {
			java.lang.Object member = ns2_myns2_base64Binary__byte_Base64Binary_Serializer.
			deserialize(ns1_resumen_QNAME, reader, context);
			// The member is still pending. One builder, made lazily, collects every pending member
			// of this object.
			if (member instanceof SOAPDeserializationState) {
				if (builder == null) {
					builder = new JustificanteServicio_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, myRESUMEN_INDEX, builder);
				isComplete = false;
			} else {
				instance.setResumen((byte[])member);
			}
			reader.nextElementContent();
		}
		elementName = reader.getName();
		if (
(reader.getState() == XMLReader.START) &&

elementName.equals(ns1_ID_QNAME)
) {
			java.lang.Object member = ns2_myns2_string__java_lang_String_String_Serializer.
			deserialize(ns1_ID_QNAME, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null) {
					builder = new JustificanteServicio_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, myID_INDEX, builder);
				isComplete = false;
			} else {
				instance.setID((java.lang.String)member);
			}
			reader.nextElementContent();
		}
		elementName = reader.getName();
		if (
(reader.getState() == XMLReader.START) &&

elementName.equals(ns1_Signature_QNAME)
) {
			java.lang.Object member = ns2_myns2_base64Binary__byte_Base64Binary_Serializer.
			deserialize(ns1_Signature_QNAME, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null) {
					builder = new JustificanteServicio_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, mySIGNATURE_INDEX, builder);
				isComplete = false;
			} else {
				instance.setSignature((byte[])member);
			}
			// Moves past the member just read so the next test looks at its sibling.
			reader.nextElementContent();
		}
		// Fails when anything other than the closing tag remains.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		// Returns the instance only if no member was pending.
		return (isComplete?instance:state);
	}

	public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		JustificanteServicio instance = (JustificanteServicio)obj;
	}

	public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		JustificanteServicio instance = (JustificanteServicio)obj;
		// Emits the elements in the exact order that doDeserialize expects.
		ns2_myns2_base64Binary__byte_Base64Binary_Serializer.serialize(instance.getResumen(), ns1_resumen_QNAME, null,

		writer, context);
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getID(), ns1_ID_QNAME, null,

		writer, context);
		ns2_myns2_base64Binary__byte_Base64Binary_Serializer.serialize(instance.getSignature(), ns1_Signature_QNAME, null,

		writer, context);
	}
}
