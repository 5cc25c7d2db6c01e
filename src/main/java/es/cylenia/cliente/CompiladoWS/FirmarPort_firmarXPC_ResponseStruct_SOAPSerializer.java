/*
 * Reads and writes the SOAP-encoded response struct of the firmarXPC operation, whose only member
 * is a base64Binary element named resultado holding a byte array. initialize must run first to
 * fetch the byte-array serializer from the registry, and both doDeserialize and
 * doSerializeInstance hand the element content to it. When that serializer cannot yet produce the
 * value, the struct is registered with a builder so the runtime can finish it later, and the
 * pending state is returned instead of the struct.
 */
package es.cylenia.cliente.CompiladoWS;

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

public class FirmarPort_firmarXPC_ResponseStruct_SOAPSerializer extends
		ObjectSerializerBase implements Initializable {
	private static final javax.xml.namespace.QName RESULTADO_QNAME = new javax.xml.namespace.QName(
			"", "resultado");

	private static final javax.xml.namespace.QName BASE64_BINARY_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;

	private com.sun.xml.rpc.encoding.CombinedSerializer base64BinarySerializer;

	private static final int RESULTADO_INDEX = 0;

	public FirmarPort_firmarXPC_ResponseStruct_SOAPSerializer(
			javax.xml.namespace.QName type, boolean encodeType,
			boolean isNullable, String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	/**
	 * Looks up the base64Binary serializer for byte[] under the SOAP encoding style; until this
	 * runs, base64BinarySerializer is null and both directions fail.
	 */
	public void initialize(InternalTypeMappingRegistry registry)
			throws Exception {
		base64BinarySerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
						byte[].class, BASE64_BINARY_TYPE_QNAME);
	}

	public Object doDeserialize(SOAPDeserializationState state,
			XMLReader reader, SOAPDeserializationContext context) throws Exception {
		FirmarPort_firmarXPC_ResponseStruct instance = new FirmarPort_firmarXPC_ResponseStruct();

		FirmarPort_firmarXPC_ResponseStruct_SOAPBuilder builder = null;
		boolean isComplete = true;
		Object member = null;

		// Moves past the struct's own start tag to whatever comes next inside it.
		reader.nextElementContent();

		QName elementName = reader.getName();

		// Only reader state 1 leads into reading resultado; in any other state the member stays
		// null and control goes straight to the state-2 check below.
		if (reader.getState() == 1) {
			if (!elementName.equals(RESULTADO_QNAME)) {
				throw new DeserializationException("soap.unexpectedElementName",
						new Object[] { RESULTADO_QNAME, elementName });
			}
			member = base64BinarySerializer.deserialize(RESULTADO_QNAME, reader,
					context);
			// A SOAPDeserializationState result means the byte array is not ready yet, so the
			// struct is registered with the builder under RESULTADO_INDEX for later completion and
			// isComplete turns false.
			if ((member instanceof SOAPDeserializationState)) {
				if (builder == null) {
					builder = new FirmarPort_firmarXPC_ResponseStruct_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, RESULTADO_INDEX,
						builder);
				isComplete = false;
			} else {
				instance.setResultado((byte[]) member);
			}
			// Steps past the resultado element so the check below sees what follows it.
			reader.nextElementContent();
		}

		// Fails unless the reader is at state 2 after at most one member, so a second child
		// element is rejected here.
		XMLReaderUtil.verifyReaderState(reader, 2);

		// Callers get the finished struct, or the pending state when resultado is still
		// unresolved.
		return isComplete ? instance : state;
	}

	public void doSerializeAttributes(Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		FirmarPort_firmarXPC_ResponseStruct instance = (FirmarPort_firmarXPC_ResponseStruct) obj;
	}

	public void doSerializeInstance(Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		FirmarPort_firmarXPC_ResponseStruct instance = (FirmarPort_firmarXPC_ResponseStruct) obj;

		// Writes resultado as a single element with no explicit type name, passing the getter's
		// value straight to the byte-array serializer.
		base64BinarySerializer.serialize(instance.getResultado(),
				RESULTADO_QNAME, null, writer, context);
	}

	/**
	 * Overrides verifyName with an empty body, so no name check runs here before deserializing.
	 */
	protected void verifyName(XMLReader reader, QName expectedName)
			throws Exception {
	}
}
