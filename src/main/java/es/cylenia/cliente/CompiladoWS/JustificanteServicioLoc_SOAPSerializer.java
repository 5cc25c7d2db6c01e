/*
 * Converts a JustificanteServicioLoc to and from SOAP-encoded XML as four child elements in a
 * fixed order: resumen and Signature as base64 bytes, and ID and localizador as strings.
 * initialize must run first, because it fetches from the registry the two member serializers that
 * both doDeserialize and doSerializeInstance call. Deserialization fills a new instance directly.
 * When a member comes back as a pending deserialization state, that member is handed to a
 * JustificanteServicioLoc_SOAPBuilder and the method returns the state instead of the instance.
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

public class JustificanteServicioLoc_SOAPSerializer extends ObjectSerializerBase implements Initializable {

	/**
	 * Element names have an empty namespace, so a child matches only if its local name is exact
	 * and it carries no namespace.
	 */
	private static final QName ns1_resumen_QNAME = new QName("", "resumen");
	private static final QName ns2_base64Binary_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
	private CombinedSerializer ns2_myns2_base64Binary__byte_Base64Binary_Serializer;
	private static final QName ns1_ID_QNAME = new QName("", "ID");
	private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
	private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
	private static final QName ns1_Signature_QNAME = new QName("", "Signature");
	private static final QName ns1_localizador_QNAME = new QName("", "localizador");
	/**
	 * Member indexes passed to registerWithMemberState; they tell the builder which member a
	 * pending state fills in later.
	 */
	private static final int myRESUMEN_INDEX = 0;
	private static final int myID_INDEX = 1;
	private static final int mySIGNATURE_INDEX = 2;
	private static final int myLOCALIZADOR_INDEX = 3;

	public JustificanteServicioLoc_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	/**
	 * Both lookups use the SOAP encoding style. Until this runs, both serializer fields are null
	 * and any serialize or deserialize call fails with a NullPointerException.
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
		JustificanteServicioLoc instance = new JustificanteServicioLoc();
		JustificanteServicioLoc_SOAPBuilder builder = null;
		boolean isComplete = true;
		// Moves from the wrapper's start tag to its first child, or to its end tag when it has no
		// children.
		reader.nextElementContent();
		QName elementName = reader.getName();
		// Each member is optional but must appear in this order. A missing element leaves that
		// field at its default. An element out of place is passed over by every check and later
		// trips the END check. For example, with ID before resumen: the resumen test fails, ID is
		// read, and resumen then matches neither Signature nor localizador, so verifyReaderState
		// throws.
		if (
(reader.getState() == XMLReader.START) &&

elementName.equals(ns1_resumen_QNAME)
) {
			java.lang.Object member = ns2_myns2_base64Binary__byte_Base64Binary_Serializer.
			deserialize(ns1_resumen_QNAME, reader, context);
			// A pending state means the value is not yet available. The builder is created once,
			// on the first such member, and shared by the rest, and the returned state replaces
			// the caller's.
			if (member instanceof SOAPDeserializationState) {
				if (builder == null) {
					builder = new JustificanteServicioLoc_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, myRESUMEN_INDEX, builder);
				isComplete = false;
			} else {
				instance.setResumen((byte[])member);
			}
			// Advances past this member so the next test sees the following sibling.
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
					builder = new JustificanteServicioLoc_SOAPBuilder();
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
					builder = new JustificanteServicioLoc_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, mySIGNATURE_INDEX, builder);
				isComplete = false;
			} else {
				instance.setSignature((byte[])member);
			}
			reader.nextElementContent();
		}
		elementName = reader.getName();
		if (
(reader.getState() == XMLReader.START) &&

elementName.equals(ns1_localizador_QNAME)
) {
			java.lang.Object member = ns2_myns2_string__java_lang_String_String_Serializer.
			deserialize(ns1_localizador_QNAME, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null) {
					builder = new JustificanteServicioLoc_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, myLOCALIZADOR_INDEX, builder);
				isComplete = false;
			} else {
				instance.setLocalizador((java.lang.String)member);
			}
			reader.nextElementContent();
		}
		// Throws if any unmatched element remains, such as an unknown or repeated one.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		// The caller gets the finished object only when every member was set directly; otherwise
		// it gets the state, which finishes the instance through the builder.
		return (isComplete?instance:state);
	}

	public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		JustificanteServicioLoc instance = (JustificanteServicioLoc)obj;
	}

	public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		JustificanteServicioLoc instance = (JustificanteServicioLoc)obj;
		// Writes the members in the same order that doDeserialize reads them, so changing this
		// order breaks round trips.
		ns2_myns2_base64Binary__byte_Base64Binary_Serializer.serialize(instance.getResumen(), ns1_resumen_QNAME, null,

		writer, context);
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getID(), ns1_ID_QNAME, null,

		writer, context);
		ns2_myns2_base64Binary__byte_Base64Binary_Serializer.serialize(instance.getSignature(), ns1_Signature_QNAME, null,

		writer, context);
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getLocalizador(), ns1_localizador_QNAME, null,

		writer, context);
	}
}
