/*
 * Converts the SOAP-encoded request of the reducirYSellar operation to and from a
 * FirmarPort_reducirYSellar_RequestStruct with two child elements, firmante and id. initialize
 * fetches a Firmante serializer and a string serializer from the registry; deserializing
 * dispatches each child to one of them by element name, and serializing writes firmante and then
 * id. Members whose values are still pending are registered with one shared builder, and the
 * method then returns the pending state instead of the struct.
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

public class FirmarPort_reducirYSellar_RequestStruct_SOAPSerializer extends
		ObjectSerializerBase implements Initializable {
	private static final javax.xml.namespace.QName FIRMANTE_QNAME = new javax.xml.namespace.QName(
			"", "firmante");

	private static final javax.xml.namespace.QName FIRMANTE_TYPE_QNAME = new javax.xml.namespace.QName(
			"http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");

	private com.sun.xml.rpc.encoding.CombinedSerializer firmanteSerializer;

	private static final javax.xml.namespace.QName ID_QNAME = new javax.xml.namespace.QName(
			"", "id");

	private static final javax.xml.namespace.QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;

	private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;

	private static final int FIRMANTE_INDEX = 0;
	private static final int ID_INDEX = 1;

	public FirmarPort_reducirYSellar_RequestStruct_SOAPSerializer(
			javax.xml.namespace.QName type, boolean encodeType,
			boolean isNullable, String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	public void initialize(InternalTypeMappingRegistry registry)
			throws Exception {
		// Both lookups must succeed before any read or write, since the serializer fields stay
		// null until then.
		firmanteSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
						Firmante.class, FIRMANTE_TYPE_QNAME);

		stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
						String.class, STRING_TYPE_QNAME);
	}

	public Object doDeserialize(SOAPDeserializationState state,
			XMLReader reader, SOAPDeserializationContext context) throws Exception {
		FirmarPort_reducirYSellar_RequestStruct instance = new FirmarPort_reducirYSellar_RequestStruct();

		FirmarPort_reducirYSellar_RequestStruct_SOAPBuilder builder = null;
		boolean isComplete = true;
		Object member = null;

		// Moves past the struct's own start tag to its first child or its end.
		reader.nextElementContent();

		// Reads at most two children in any order, for example id before firmante. A repeated name
		// is accepted, with the later value replacing the earlier one, and a third child is left
		// for the final check to reject.
		for (int memberIndex = 0; memberIndex < 2; memberIndex++) {
			QName elementName = reader.getName();

			// State 2 ends the loop early, so missing members stay null: an empty struct yields
			// both firmante and id as null.
			if (reader.getState() == 2) {
				break;
			}
			if (elementName.equals(FIRMANTE_QNAME)) {
				member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader,
						context);
				// A pending Firmante is registered under FIRMANTE_INDEX; the builder is created
				// lazily and reused if id is pending too.
				if ((member instanceof SOAPDeserializationState)) {
					if (builder == null) {
						builder = new FirmarPort_reducirYSellar_RequestStruct_SOAPBuilder();
					}
					state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX,
							builder);
					isComplete = false;
				} else {
					instance.setFirmante((Firmante) member);
				}
				reader.nextElementContent();
			} else if (elementName.equals(ID_QNAME)) {
				member = stringSerializer.deserialize(ID_QNAME, reader, context);
				// Same handling as firmante, but registered under ID_INDEX so the builder sets id.
				if ((member instanceof SOAPDeserializationState)) {
					if (builder == null) {
						builder = new FirmarPort_reducirYSellar_RequestStruct_SOAPBuilder();
					}
					state = registerWithMemberState(instance, state, member, ID_INDEX,
							builder);
					isComplete = false;
				} else {
					instance.setId((String) member);
				}
				reader.nextElementContent();
			} else {
				// A child named neither firmante nor id stops deserialization with a
				// DeserializationException.
				throw new DeserializationException("soap.unexpectedElementName",
						new Object[] { ID_QNAME, elementName });
			}
		}

		// After up to two members the reader must be at state 2; anything else fails here.
		XMLReaderUtil.verifyReaderState(reader, 2);

		// Returns the struct only when neither member was pending, otherwise the updated state.
		return isComplete ? instance : state;
	}

	public void doSerializeAttributes(Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		FirmarPort_reducirYSellar_RequestStruct instance = (FirmarPort_reducirYSellar_RequestStruct) obj;
	}

	public void doSerializeInstance(Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		FirmarPort_reducirYSellar_RequestStruct instance = (FirmarPort_reducirYSellar_RequestStruct) obj;

		// Output order is fixed, firmante first and then id, each with no explicit type name.
		firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME,
				null, writer, context);
		stringSerializer.serialize(instance.getId(), ID_QNAME, null, writer,
				context);
	}
}
