/*
 * Converts Otrosdatos objects to and from SOAP-encoded XML, with one child element per property in
 * a fixed order. initialize must run before either direction, because it looks up the per-type
 * member serializers from the registry and stores them in the instance fields that both directions
 * use. doDeserialize reads the optional child elements in sequence. Each value is either set on a
 * new Otrosdatos or, when a member deserializer returns a pending state, registered with a builder
 * under that member's index so it can be filled in later. doSerializeInstance writes the ten
 * properties back in the same order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReaderUtil;

public class Otrosdatos_SOAPSerializer extends ObjectSerializerBase implements
		Initializable {

	// FIELDS
	private static final javax.xml.namespace.QName userloginQName = new javax.xml.namespace.QName(
			"", "userlogin");
	private static final javax.xml.namespace.QName stringTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
	/**
	 * Stays null until initialize runs. Seven of the ten members (userlogin, sistema, oficina,
	 * Ethernet, IP, tipofechado and infoAdicionalPDFA) share it in both directions.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
	private static final javax.xml.namespace.QName sistemaQName = new javax.xml.namespace.QName(
			"", "sistema");
	private static final javax.xml.namespace.QName oficinaQName = new javax.xml.namespace.QName(
			"", "oficina");
	private static final javax.xml.namespace.QName extraQName = new javax.xml.namespace.QName(
			"", "extra");
	/**
	 * This is the only type name with a non-empty namespace, and it selects the serializer for the
	 * nested MatrizDatosExtra structure.
	 */
	private static final javax.xml.namespace.QName matrizDatosExtraTypeQName = new javax.xml.namespace.QName(
			"http://www.servicios-firma.es/servicios-firma.wsdl",
			"MatrizDatosExtra");
	private com.sun.xml.rpc.encoding.CombinedSerializer matrizDatosExtraSerializer;
	private static final javax.xml.namespace.QName ethernetQName = new javax.xml.namespace.QName(
			"", "Ethernet");
	private static final javax.xml.namespace.QName ipQName = new javax.xml.namespace.QName(
			"", "IP");
	private static final javax.xml.namespace.QName tarjetaQName = new javax.xml.namespace.QName(
			"", "tarjeta");
	private static final javax.xml.namespace.QName booleanTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
	private com.sun.xml.rpc.encoding.CombinedSerializer booleanSerializer;
	private static final javax.xml.namespace.QName tipofechadoQName = new javax.xml.namespace.QName(
			"", "tipofechado");
	private static final javax.xml.namespace.QName nojustificanteQName = new javax.xml.namespace.QName(
			"", "nojustificante");
	/**
	 * nojustificante is read and written as a schema token rather than a string, even though both
	 * map to java String.
	 */
	private static final javax.xml.namespace.QName tokenTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_TOKEN;
	private com.sun.xml.rpc.encoding.CombinedSerializer tokenSerializer;
	private static final javax.xml.namespace.QName infoAdicionalPDFAQName = new javax.xml.namespace.QName(
			"", "infoAdicionalPDFA");

	/**
	 * These indices run from 0 to 9 in element order. They tell registerWithMemberState which
	 * member a deferred value belongs to, so renumbering one changes which property the builder
	 * fills.
	 */
	private static final int USERLOGIN_INDEX = 0;
	private static final int SISTEMA_INDEX = 1;
	private static final int OFICINA_INDEX = 2;
	private static final int EXTRA_INDEX = 3;
	private static final int ETHERNET_INDEX = 4;
	private static final int IP_INDEX = 5;
	private static final int TARJETA_INDEX = 6;
	private static final int TIPOFECHADO_INDEX = 7;
	private static final int NOJUSTIFICANTE_INDEX = 8;
	private static final int INFOADICIONALPDFA_INDEX = 9;

	/**
	 * All arguments go straight to ObjectSerializerBase, which handles the wrapper element, type
	 * encoding and nullability around the do* methods here.
	 */
	public Otrosdatos_SOAPSerializer(javax.xml.namespace.QName type,
			boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	// Initializable methods
	public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
			throws java.lang.Exception {
		// Every lookup uses the SOAP encoding URI with both a Java class and an XML type. This
		// keeps stringSerializer and tokenSerializer distinct even though both are keyed on java
		// String.
		stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer(
						"http://schemas.xmlsoap.org/soap/encoding/",
						java.lang.String.class, stringTypeQName);
		matrizDatosExtraSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer(
						"http://schemas.xmlsoap.org/soap/encoding/",
						MatrizDatosExtra.class, matrizDatosExtraTypeQName);
		booleanSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer(
						"http://schemas.xmlsoap.org/soap/encoding/",
						java.lang.Boolean.class, booleanTypeQName);
		tokenSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer(
						"http://schemas.xmlsoap.org/soap/encoding/",
						java.lang.String.class, tokenTypeQName);
	}

	// Serializer methods
	public java.lang.Object doDeserialize(
			com.sun.xml.rpc.encoding.SOAPDeserializationState state,
			com.sun.xml.rpc.streaming.XMLReader reader,
			com.sun.xml.rpc.encoding.SOAPDeserializationContext context)
			throws java.lang.Exception {
		// The builder is created lazily, only when the first member comes back as a pending state.
		// With no deferred members, the builder stays null and the plain instance is returned.
		Otrosdatos instance = new Otrosdatos();
		Otrosdatos_SOAPBuilder builder = null;
		java.lang.Object member = null;
		javax.xml.namespace.QName elementName = null;
		// Becomes false as soon as any member is deferred, which switches the return value from
		// the instance to the state.
		boolean isComplete = true;
		// Moves the reader from the wrapper's start tag onto its first child, or onto the
		// wrapper's end tag if it has no children.
		reader.nextElementContent();

		// deserialize userlogin
		elementName = reader.getName();
		// Each member is optional. If the current element is not the expected name, this step is
		// skipped and the same element is tested against the next name. For example, a body
		// holding only IP then tarjeta fails the first four checks, matches at IP and then at
		// tarjeta, and leaves the other members unset. A child that appears earlier than its
		// position is never matched, so the reader is still on a start tag at the final END check.
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
				&& elementName.equals(userloginQName)) {
			member = stringSerializer.deserialize(userloginQName, reader,
					context);
			// A pending SOAPDeserializationState is returned instead of a value when the member
			// cannot be built yet, such as a reference to a multi-ref element that comes later in
			// the message.
			if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
				if (builder == null) {
					builder = new Otrosdatos_SOAPBuilder();
				}
				// registerWithMemberState returns the state that from now on stands for this whole
				// object. It replaces the incoming one and is what gets returned when the object
				// is incomplete.
				state = registerWithMemberState(instance, state, member,
						USERLOGIN_INDEX, builder);
				isComplete = false;
			} else {
				instance.setUserlogin((java.lang.String) member);
			}
			// Steps past the member just read onto the next sibling, so the following name check
			// sees the next element.
			reader.nextElementContent();
		}

		// deserialize sistema
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
				&& elementName.equals(sistemaQName)) {
			member = stringSerializer.deserialize(sistemaQName, reader, context);
			if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
				if (builder == null) {
					builder = new Otrosdatos_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member,
						SISTEMA_INDEX, builder);
				isComplete = false;
			} else {
				instance.setSistema((java.lang.String) member);
			}
			reader.nextElementContent();
		}

		// deserialize oficina
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
				&& elementName.equals(oficinaQName)) {
			member = stringSerializer.deserialize(oficinaQName, reader, context);
			if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
				if (builder == null) {
					builder = new Otrosdatos_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member,
						OFICINA_INDEX, builder);
				isComplete = false;
			} else {
				instance.setOficina((java.lang.String) member);
			}
			reader.nextElementContent();
		}

		// deserialize extra
		elementName = reader.getName();
		// Nested MatrizDatosExtra content is consumed entirely by its own serializer, which leaves
		// the reader on that element's end tag before the advance below.
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
				&& elementName.equals(extraQName)) {
			member = matrizDatosExtraSerializer.deserialize(extraQName, reader,
					context);
			if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
				if (builder == null) {
					builder = new Otrosdatos_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member,
						EXTRA_INDEX, builder);
				isComplete = false;
			} else {
				instance.setExtra((MatrizDatosExtra) member);
			}
			reader.nextElementContent();
		}

		// deserialize Ethernet
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
				&& elementName.equals(ethernetQName)) {
			member = stringSerializer.deserialize(ethernetQName, reader,
					context);
			if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
				if (builder == null) {
					builder = new Otrosdatos_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member,
						ETHERNET_INDEX, builder);
				isComplete = false;
			} else {
				instance.setEthernet((java.lang.String) member);
			}
			reader.nextElementContent();
		}

		// deserialize IP
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
				&& elementName.equals(ipQName)) {
			member = stringSerializer.deserialize(ipQName, reader, context);
			if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
				if (builder == null) {
					builder = new Otrosdatos_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member,
						IP_INDEX, builder);
				isComplete = false;
			} else {
				instance.setIP((java.lang.String) member);
			}
			reader.nextElementContent();
		}

		// deserialize tarjeta
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
				&& elementName.equals(tarjetaQName)) {
			member = booleanSerializer.deserialize(tarjetaQName, reader, context);
			instance.setTarjeta((java.lang.Boolean) member);
			reader.nextElementContent();
		}

		// deserialize tipofechado
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
				&& elementName.equals(tipofechadoQName)) {
			member = stringSerializer.deserialize(tipofechadoQName, reader,
					context);
			if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
				if (builder == null) {
					builder = new Otrosdatos_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member,
						TIPOFECHADO_INDEX, builder);
				isComplete = false;
			} else {
				instance.setTipofechado((java.lang.String) member);
			}
			reader.nextElementContent();
		}

		// deserialize nojustificante
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
				&& elementName.equals(nojustificanteQName)) {
			member = tokenSerializer.deserialize(nojustificanteQName, reader,
					context);
			instance.setNojustificante((java.lang.String) member);
			reader.nextElementContent();
		}

		// deserialize infoAdicionalPDFA
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
				&& elementName.equals(infoAdicionalPDFAQName)) {
			member = stringSerializer.deserialize(infoAdicionalPDFAQName,
					reader, context);
			if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
				if (builder == null) {
					builder = new Otrosdatos_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member,
						INFOADICIONALPDFA_INDEX, builder);
				isComplete = false;
			} else {
				instance.setInfoAdicionalPDFA((java.lang.String) member);
			}
			reader.nextElementContent();
		}

		// After the last optional member, the reader must be on the wrapper's end tag. Any
		// unmatched or out-of-order child leaves it elsewhere.
		XMLReaderUtil.verifyReaderState(reader,
				com.sun.xml.rpc.streaming.XMLReader.END);
		// When any member was deferred, the caller receives the pending state rather than a partly
		// filled instance, and the builder completes the object later.
		return isComplete ? (java.lang.Object) instance : (java.lang.Object) state;
	}

	public void doSerializeAttributes(java.lang.Object obj,
			com.sun.xml.rpc.streaming.XMLWriter writer,
			com.sun.xml.rpc.encoding.SOAPSerializationContext context)
			throws java.lang.Exception {
		Otrosdatos instance = (Otrosdatos) obj;
	}

	/**
	 * Members are written in exactly the order doDeserialize expects them, so output read back
	 * takes the same path. Null values are passed on to the member serializers unchanged, and no
	 * explicit type is given for any element.
	 */
	public void doSerializeInstance(java.lang.Object obj,
			com.sun.xml.rpc.streaming.XMLWriter writer,
			com.sun.xml.rpc.encoding.SOAPSerializationContext context)
			throws java.lang.Exception {
		Otrosdatos instance = (Otrosdatos) obj;
		stringSerializer.serialize(instance.getUserlogin(), userloginQName,
				null, writer, context);
		stringSerializer.serialize(instance.getSistema(), sistemaQName, null,
				writer, context);
		stringSerializer.serialize(instance.getOficina(), oficinaQName, null,
				writer, context);
		matrizDatosExtraSerializer.serialize(instance.getExtra(), extraQName,
				null, writer, context);
		stringSerializer.serialize(instance.getEthernet(), ethernetQName, null,
				writer, context);
		stringSerializer.serialize(instance.getIP(), ipQName, null, writer,
				context);
		// tarjeta goes through the boolean serializer, so getTarjeta must return a Boolean object
		// that the registry's boolean handler accepts.
		booleanSerializer.serialize(instance.getTarjeta(), tarjetaQName,
				null, writer, context);
		stringSerializer.serialize(instance.getTipofechado(), tipofechadoQName,
				null, writer, context);
		// Uses the token serializer chosen in initialize, matching how nojustificante is read
		// back.
		tokenSerializer.serialize(instance.getNojustificante(),
				nojustificanteQName, null, writer, context);
		stringSerializer.serialize(instance.getInfoAdicionalPDFA(),
				infoAdicionalPDFAQName, null, writer, context);
	}

}
