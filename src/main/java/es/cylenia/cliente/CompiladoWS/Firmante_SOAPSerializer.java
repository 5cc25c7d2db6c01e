/*
 * Converts a Firmante to and from a SOAP-encoded struct with five string children: Sistema,
 * Aplicacion, Usuario, Contrasenya and Semilla. All five use one string serializer, obtained in
 * initialize, which must run first. Reading expects the children in that fixed order, each
 * optional. A child whose value is still pending is registered with a Firmante_SOAPBuilder under
 * its index, and the method then returns the deserialization state instead of the instance.
 * Writing calls the string serializer for all five fields in the same order, passing null values
 * on to it.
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

public class Firmante_SOAPSerializer extends ObjectSerializerBase implements
		Initializable {

	private static final QName sistemaQName = new QName("", "Sistema");
	private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
	private CombinedSerializer stringSerializer;
	private static final QName aplicacionQName = new QName("", "Aplicacion");
	private static final QName usuarioQName = new QName("", "Usuario");
	private static final QName contrasenyaQName = new QName("", "Contrasenya");
	private static final QName semillaQName = new QName("", "Semilla");

	/**
	 * Shared numbering with Firmante_SOAPBuilder.setMember; both classes must keep it the same.
	 */
	private static final int sistemaIndex = 0;
	private static final int aplicacionIndex = 1;
	private static final int usuarioIndex = 2;
	private static final int contrasenyaIndex = 3;
	private static final int semillaIndex = 4;

	public Firmante_SOAPSerializer(QName type, boolean encodeType,
			boolean isNullable, String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	public void initialize(InternalTypeMappingRegistry registry)
			throws Exception {
		stringSerializer = (CombinedSerializer) registry.getSerializer(
				"http://schemas.xmlsoap.org/soap/encoding/",
				java.lang.String.class, stringTypeQName);
	}

	public Object doDeserialize(SOAPDeserializationState state,
			XMLReader reader, SOAPDeserializationContext context)
			throws Exception {
		Firmante instance = new Firmante();
		// Created only when the first pending member appears, then reused so every deferred field
		// fills the same instance.
		Firmante_SOAPBuilder builder = null;
		Object member;
		boolean isComplete = true;

		reader.nextElementContent();

		QName elementName = reader.getName();
		// A missing child leaves the reader where it is, and the next block tests the same
		// position. For example, with only Usuario and Semilla present, the Sistema, Aplicacion
		// and Contrasenya blocks are skipped. The START check keeps an end tag from being taken as
		// a member.
		if (reader.getState() == XMLReader.START
				&& elementName.equals(sistemaQName)) {
			member = stringSerializer.deserialize(sistemaQName, reader,
					context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null)
					builder = new Firmante_SOAPBuilder();
				// state is reassigned with the value registerWithMemberState returns, so later
				// pending members attach to that state and it is what the method finally returns.
				state = registerWithMemberState(instance, state, member,
						sistemaIndex, builder);
				isComplete = false;
			} else
				instance.setSistema((String) member);
			reader.nextElementContent();
		}

		elementName = reader.getName();
		if (reader.getState() == XMLReader.START
				&& elementName.equals(aplicacionQName)) {
			member = stringSerializer.deserialize(aplicacionQName, reader,
					context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null)
					builder = new Firmante_SOAPBuilder();
				state = registerWithMemberState(instance, state, member,
						aplicacionIndex, builder);
				isComplete = false;
			} else
				instance.setAplicacion((String) member);
			reader.nextElementContent();
		}

		elementName = reader.getName();
		if (reader.getState() == XMLReader.START
				&& elementName.equals(usuarioQName)) {
			member = stringSerializer.deserialize(usuarioQName, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null)
					builder = new Firmante_SOAPBuilder();
				state = registerWithMemberState(instance, state, member,
						usuarioIndex, builder);
				isComplete = false;
			} else
				instance.setUsuario((String) member);
			reader.nextElementContent();
		}

		elementName = reader.getName();
		if (reader.getState() == XMLReader.START
				&& elementName.equals(contrasenyaQName)) {
			member = stringSerializer.deserialize(contrasenyaQName, reader,
					context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null)
					builder = new Firmante_SOAPBuilder();
				state = registerWithMemberState(instance, state, member,
						contrasenyaIndex, builder);
				isComplete = false;
			} else
				instance.setContrasenya((String) member);
			reader.nextElementContent();
		}

		elementName = reader.getName();
		if (reader.getState() == XMLReader.START
				&& elementName.equals(semillaQName)) {
			member = stringSerializer.deserialize(semillaQName, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder == null)
					builder = new Firmante_SOAPBuilder();
				state = registerWithMemberState(instance, state, member,
						semillaIndex, builder);
				isComplete = false;
			} else
				instance.setSemilla((String) member);
			reader.nextElementContent();
		}

		// Children that are out of order or unknown leave the reader off END and make this call
		// throw.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

		return isComplete ? (Object) instance : (Object) state;
	}

	public void doSerializeAttributes(Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		Firmante instance = (Firmante) obj;
	}

	public void doSerializeInstance(Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		Firmante instance = (Firmante) obj;

		// The order of these calls sets the element order on the wire, which must match the order
		// doDeserialize reads.
		stringSerializer.serialize(instance.getSistema(), sistemaQName, null,
				writer, context);
		stringSerializer.serialize(instance.getAplicacion(), aplicacionQName,
				null, writer, context);
		stringSerializer.serialize(instance.getUsuario(), usuarioQName, null,
				writer, context);
		stringSerializer.serialize(instance.getContrasenya(), contrasenyaQName,
				null, writer, context);
		stringSerializer.serialize(instance.getSemilla(), semillaQName, null,
				writer, context);
	}
}
