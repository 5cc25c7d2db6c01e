/*
 * Converts a Documento to and from a SOAP-encoded element with eight children: comprimido,
 * datosbase64, tipomime, tipoxades, nombre, encoding, descripcion and p7originalBase64. initialize
 * must run first, because it fetches from the type mapping registry the Comprimido, String and
 * Integer serializers that both directions delegate to. doDeserialize reads the children in a
 * fixed order and returns either the finished Documento or a deserialization state that
 * Documento_SOAPBuilder completes later. doSerializeInstance writes the children in the same
 * order.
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

public class Documento_SOAPSerializer extends ObjectSerializerBase implements Initializable {

	@Override
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		ns3_myns3_comprimido__Comprimido_SOAPSerializer = (CombinedSerializer) registry
				.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Comprimido.class, ns3_comprimido_TYPE_QNAME);
		ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer) registry
				.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, ns2_string_TYPE_QNAME);
		ns2_myns2__int__java_lang_Integer_Int_Serializer = (CombinedSerializer) registry
				.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Integer.class, ns2_int_TYPE_QNAME);
	}

	public Documento_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	@Override
	public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
		Documento instance = new Documento();
		Object member = null;
		Documento_SOAPBuilder builder = null;
		boolean isComplete = true;
		QName elementName;
		// Moves from the Documento start tag to its first child, or to its END tag if it has none.
		reader.nextElementContent();
		elementName = reader.getName();
		if (reader.getState() == XMLReader.START && elementName.equals(ns1_comprimido_QNAME)) {
			member = ns3_myns3_comprimido__Comprimido_SOAPSerializer.deserialize(ns1_comprimido_QNAME, reader, context);
			// A SOAPDeserializationState means the value is not yet resolved. The member is tied
			// to the instance through the builder under its index, and isComplete turns false so
			// the state is returned instead of the object.
			if (member instanceof SOAPDeserializationState) {
				// One builder serves every pending member of this Documento and is created the
				// first time one is needed.
				if (builder == null) {
					builder = new Documento_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, myCOMPRIMIDO_INDEX, builder);
				isComplete = false;
			} else {
				instance.setComprimido((Comprimido) member);
			}
			// Moves past this child so that the next check sees the following element.
			reader.nextElementContent();
		}
		elementName = reader.getName();
		if (reader.getState() == XMLReader.START && elementName.equals(ns1_datosbase64_QNAME)) {
			member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_datosbase64_QNAME, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null) {
					builder = new Documento_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, myDATOSBASE64_INDEX, builder);
				isComplete = false;
			} else {
				instance.setDatosbase64((String) member);
			}
			reader.nextElementContent();
		}
		elementName = reader.getName();
		if (reader.getState() == XMLReader.START && elementName.equals(ns1_tipomime_QNAME)) {
			member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_tipomime_QNAME, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null) {
					builder = new Documento_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, myTIPOMIME_INDEX, builder);
				isComplete = false;
			} else {
				instance.setTipomime((String) member);
			}
			reader.nextElementContent();
		}
		elementName = reader.getName();
		if (reader.getState() == XMLReader.START && elementName.equals(ns1_tipoxades_QNAME)) {
			// tipoxades is cast and set at once, with no check for a pending state, so it is never
			// routed through the builder.
			member = ns2_myns2__int__java_lang_Integer_Int_Serializer.deserialize(ns1_tipoxades_QNAME, reader, context);
			instance.setTipoxades((Integer) member);
			reader.nextElementContent();
		}
		elementName = reader.getName();
		if (reader.getState() == XMLReader.START && elementName.equals(ns1_nombre_QNAME)) {
			member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_nombre_QNAME, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null) {
					builder = new Documento_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, myNOMBRE_INDEX, builder);
				isComplete = false;
			} else {
				instance.setNombre((String) member);
			}
			reader.nextElementContent();
		}
		elementName = reader.getName();
		if (reader.getState() == XMLReader.START && elementName.equals(ns1_encoding_QNAME)) {
			member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_encoding_QNAME, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null) {
					builder = new Documento_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, myENCODING_INDEX, builder);
				isComplete = false;
			} else {
				instance.setEncoding((String) member);
			}
			reader.nextElementContent();
		}
		elementName = reader.getName();
		if (reader.getState() == XMLReader.START && elementName.equals(ns1_descripcion_QNAME)) {
			member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_descripcion_QNAME, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null) {
					builder = new Documento_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, myDESCRIPCION_INDEX, builder);
				isComplete = false;
			} else {
				instance.setDescripcion((String) member);
			}
			reader.nextElementContent();
		}
		elementName = reader.getName();
		if (reader.getState() == XMLReader.START && elementName.equals(ns1_p7originalBase64_QNAME)) {
			member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_p7originalBase64_QNAME, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null) {
					builder = new Documento_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, myP7ORIGINALBASE64_INDEX, builder);
				isComplete = false;
			} else {
				instance.setP7OriginalBase64((String) member);
			}
			reader.nextElementContent();
		}

		// Fails unless the reader sits on the Documento END tag, which catches leftover or
		// out-of-order children.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		// Returns the Documento when every member was set directly; otherwise returns the state
		// that completes it later.
		return isComplete ? (Object) instance : state;
	}

	@Override
	public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		Documento instance = (Documento) obj;
	}

	@Override
	public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		Documento instance = (Documento) obj;
		ns3_myns3_comprimido__Comprimido_SOAPSerializer.serialize(instance.getComprimido(), ns1_comprimido_QNAME, null, writer, context);
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getDatosbase64(), ns1_datosbase64_QNAME, null, writer, context);
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getTipomime(), ns1_tipomime_QNAME, null, writer, context);
		ns2_myns2__int__java_lang_Integer_Int_Serializer.serialize(instance.getTipoxades(), ns1_tipoxades_QNAME, null, writer, context);
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getNombre(), ns1_nombre_QNAME, null, writer, context);
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getEncoding(), ns1_encoding_QNAME, null, writer, context);
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getDescripcion(), ns1_descripcion_QNAME, null, writer, context);
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getP7OriginalBase64(), ns1_p7originalBase64_QNAME, null,
				writer, context);
	}

	private CombinedSerializer ns3_myns3_comprimido__Comprimido_SOAPSerializer;
	/**
	 * Child element names are unqualified, with an empty namespace URI.
	 */
	private static final QName ns1_comprimido_QNAME = new QName("", "comprimido");
	/**
	 * XML type of comprimido in the service's WSDL namespace; it is used only for the registry
	 * lookup.
	 */
	private static final QName ns3_comprimido_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "comprimido");
	private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
	private static final QName ns1_datosbase64_QNAME = new QName("", "datosbase64");
	private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
	private static final QName ns1_tipomime_QNAME = new QName("", "tipomime");
	private static final QName ns1_tipoxades_QNAME = new QName("", "tipoxades");
	private static final QName ns2_int_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INT;
	private CombinedSerializer ns2_myns2__int__java_lang_Integer_Int_Serializer;
	private static final QName ns1_nombre_QNAME = new QName("", "nombre");
	private static final QName ns1_encoding_QNAME = new QName("", "encoding");
	private static final QName ns1_descripcion_QNAME = new QName("", "descripcion");
	private static final QName ns1_p7originalBase64_QNAME = new QName("", "p7originalBase64");
	/**
	 * Must equal the builder's constants of the same names, since registerWithMemberState passes
	 * these indexes to the builder's setMember.
	 */
	private static final int myCOMPRIMIDO_INDEX = 0;
	private static final int myDATOSBASE64_INDEX = 1;
	private static final int myTIPOMIME_INDEX = 2;
	private static final int myTIPOXADES_INDEX = 3;
	private static final int myNOMBRE_INDEX = 4;
	private static final int myENCODING_INDEX = 5;
	private static final int myDESCRIPCION_INDEX = 6;
	private static final int myP7ORIGINALBASE64_INDEX = 7;
}
