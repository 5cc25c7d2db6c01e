/*
 * Converts the AlmacenarFirma response struct to and from SOAP-encoded XML for the JAX-RPC
 * runtime. The runtime calls initialize first to fetch the nested serializers for the
 * JustificanteServicio, string and Tresultado members. doDeserialize reads up to three child
 * elements by name and fills a new struct directly. When a member's value is not yet available, it
 * registers that member with a companion builder and returns the pending state instead.
 * doSerializeInstance writes the three members back out in a fixed order.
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

public class AlmacenarPort_AlmacenarFirma_ResponseStruct_SOAPSerializer
	extends ObjectSerializerBase
	implements Initializable {

	private static final QName JUSTIFICANTE_QNAME = new QName("", "justificante");
	private static final QName JUSTIFICANTE_SERVICIO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicio");
	/**
	 * Set by initialize and null until then, so serializing or deserializing before initialize
	 * throws NullPointerException on this field.
	 */
	private CombinedSerializer justificanteServicioSerializer;
	private static final QName ID_QNAME = new QName("", "ID");
	private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
	private CombinedSerializer stringSerializer;
	private static final QName RESULTADO_QNAME = new QName("", "resultado");
	private static final QName TRESULTADO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
	private CombinedSerializer tresultadoSerializer;
	/**
	 * Member positions passed to registerWithMemberState; the builder gets this index back when
	 * the deferred value resolves.
	 */
	private static final int JUSTIFICANTE_INDEX = 0;
	private static final int ID_INDEX = 1;
	private static final int RESULTADO_INDEX = 2;

	public AlmacenarPort_AlmacenarFirma_ResponseStruct_SOAPSerializer(
		QName type,
		boolean encodeType,
		boolean isNullable,
		String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	/**
	 * Looks up each nested serializer in the registry by SOAP encoding URI, Java class and schema
	 * type, then casts the result to CombinedSerializer.
	 */
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		justificanteServicioSerializer =
			(CombinedSerializer) registry.getSerializer(
				"http://schemas.xmlsoap.org/soap/encoding/",
				JustificanteServicio.class,
				JUSTIFICANTE_SERVICIO_TYPE_QNAME);
		stringSerializer =
			(CombinedSerializer) registry.getSerializer(
				"http://schemas.xmlsoap.org/soap/encoding/",
				String.class,
				STRING_TYPE_QNAME);
		tresultadoSerializer =
			(CombinedSerializer) registry.getSerializer(
				"http://schemas.xmlsoap.org/soap/encoding/",
				Tresultado.class,
				TRESULTADO_TYPE_QNAME);
	}

	/**
	 * Left empty, so the name of the enclosing element is not checked and any element name is
	 * accepted for this struct.
	 */
	protected void verifyName(XMLReader reader, QName name) throws Exception {}

	public Object doDeserialize(
		SOAPDeserializationState state,
		XMLReader reader,
		SOAPDeserializationContext context)
		throws Exception {
		AlmacenarPort_AlmacenarFirma_ResponseStruct instance = new AlmacenarPort_AlmacenarFirma_ResponseStruct();
		AlmacenarPort_AlmacenarFirma_ResponseStruct_SOAPBuilder builder = null;
		Object member;
		boolean isComplete = true;
		// Moves the reader from the struct's start tag to its first child.
		reader.nextElementContent();
		// Children are matched by name, so they may arrive in any order. Three passes allow one
		// element per member, and a repeated element overwrites the earlier value while using up a
		// pass.
		for (int i = 0; i < 3; i++) {
			QName elementName = reader.getName();
			// Leaves early when the reader reaches state 2, the state verified after the loop;
			// this happens when fewer than three children are present.
			if (reader.getState() == 2) {
				break;
			}
			if (elementName.equals(JUSTIFICANTE_QNAME)) {
				member =
					justificanteServicioSerializer.deserialize(
						JUSTIFICANTE_QNAME,
						reader,
						context);
				// A SOAPDeserializationState means the value is not yet available, as with a
				// reference to an element later in the message. The member is registered under its
				// index so the builder can set it once it resolves, and the struct is marked
				// incomplete.
				if (member instanceof SOAPDeserializationState) {
					// The builder is created lazily and shared by every deferred member of this
					// struct.
					if (builder == null) {
						builder = new AlmacenarPort_AlmacenarFirma_ResponseStruct_SOAPBuilder();
					}
					state = registerWithMemberState(
						instance,
						state,
						member,
						JUSTIFICANTE_INDEX,
						builder);
					isComplete = false;
				} else {
					instance.setJustificante((JustificanteServicio) member);
				}
				// Advances past the consumed child so the next pass sees the following element.
				reader.nextElementContent();
			} else if (elementName.equals(ID_QNAME)) {
				member = stringSerializer.deserialize(ID_QNAME, reader, context);
				if (member instanceof SOAPDeserializationState) {
					if (builder == null) {
						builder = new AlmacenarPort_AlmacenarFirma_ResponseStruct_SOAPBuilder();
					}
					state = registerWithMemberState(
						instance,
						state,
						member,
						ID_INDEX,
						builder);
					isComplete = false;
				} else {
					instance.setID((java.lang.String) member);
				}
				reader.nextElementContent();
			} else if (elementName.equals(RESULTADO_QNAME)) {
				member = tresultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
				if (member instanceof SOAPDeserializationState) {
					if (builder == null) {
						builder = new AlmacenarPort_AlmacenarFirma_ResponseStruct_SOAPBuilder();
					}
					state = registerWithMemberState(
						instance,
						state,
						member,
						RESULTADO_INDEX,
						builder);
					isComplete = false;
				} else {
					instance.setResultado((Tresultado) member);
				}
				reader.nextElementContent();
			} else {
				// Any child whose name matches none of the three members stops deserialization
				// with an exception.
				throw new DeserializationException(
					"soap.unexpectedElementName",
					new Object[] { RESULTADO_QNAME, elementName });
			}
		}
		XMLReaderUtil.verifyReaderState(reader, 2);
		// Returns the finished struct only when every member was set inline; otherwise the caller
		// gets the state, which completes the struct later. For example, if ID arrives as a
		// reference while justificante and resultado are inline, those two are set now, ID is
		// registered at index 1, and the state is returned.
		return (isComplete ? instance : state);
	}

	public void doSerializeAttributes(
		Object obj,
		XMLWriter writer,
		SOAPSerializationContext context)
		throws Exception {
		// Writes no attributes; the cast only throws ClassCastException when obj is not this
		// struct type.
		AlmacenarPort_AlmacenarFirma_ResponseStruct instance = (AlmacenarPort_AlmacenarFirma_ResponseStruct) obj;
	}

	public void doSerializeInstance(
		Object obj,
		XMLWriter writer,
		SOAPSerializationContext context)
		throws Exception {
		AlmacenarPort_AlmacenarFirma_ResponseStruct instance = (AlmacenarPort_AlmacenarFirma_ResponseStruct) obj;
		// Members are always written in the order justificante, ID, resultado, whatever order they
		// were read in; the null type argument is passed through to each nested serializer.
		justificanteServicioSerializer.serialize(
			instance.getJustificante(),
			JUSTIFICANTE_QNAME,
			null,
			writer,
			context);
		stringSerializer.serialize(instance.getID(), ID_QNAME, null, writer, context);
		tresultadoSerializer.serialize(
			instance.getResultado(),
			RESULTADO_QNAME,
			null,
			writer,
			context);
	}
}
