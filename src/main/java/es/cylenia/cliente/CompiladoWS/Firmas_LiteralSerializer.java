/*
 * Maps a Firmas bean to and from literal XML in which each TipoFirmasElectronicas entry appears as
 * a repeated firmas element. initialize must fetch the entry serializer first. doDeserialize
 * collects consecutive firmas elements into a list and turns it into an array, while doSerialize
 * writes one firmas element per array entry.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class Firmas_LiteralSerializer extends LiteralObjectSerializerBase
		implements Initializable {
	private static final javax.xml.namespace.QName FIRMAS_QNAME = new javax.xml.namespace.QName(
			"", "firmas");

	private static final javax.xml.namespace.QName TIPO_FIRMAS_ELECTRONICAS_TYPE_QNAME = new javax.xml.namespace.QName(
			"http://www.servicios-eni.es/servicios-eni.wsdl",
			"TipoFirmasElectronicas");

	private com.sun.xml.rpc.encoding.CombinedSerializer tipoFirmasElectronicasSerializer;

	public Firmas_LiteralSerializer(QName type, String encodingStyle) {
		this(type, encodingStyle, false);
	}

	public Firmas_LiteralSerializer(QName type, String encodingStyle,
			boolean encodeType) {
		// The two-argument constructor delegates here with encodeType set to false.
		super(type, true, encodingStyle, encodeType);
	}

	public void initialize(InternalTypeMappingRegistry registry)
			throws Exception {
		// Looked up with an empty encoding style, matching the literal encoding; reads and writes
		// fail until this has run.
		tipoFirmasElectronicasSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer("", TipoFirmasElectronicas.class,
						TIPO_FIRMAS_ELECTRONICAS_TYPE_QNAME);
	}

	public Object doDeserialize(XMLReader reader,
			SOAPDeserializationContext context) throws Exception {
		Firmas instance = new Firmas();

		Object member = null;

		reader.nextElementContent();

		QName elementName = reader.getName();

		// Only a start state with the firmas name opens the array; otherwise firmas becomes an
		// empty array, not null.
		if ((reader.getState() == 1) && (elementName.equals(FIRMAS_QNAME))) {
			List values = new ArrayList();

			// Loops while consecutive siblings are named firmas. For example, three firmas
			// elements followed by the end tag give a three-entry array, and the end tag's state
			// stops the loop.
			while ((reader.getState() == 1)
					&& (elementName = reader.getName()).equals(FIRMAS_QNAME)) {
				Object value = tipoFirmasElectronicasSerializer.deserialize(
						FIRMAS_QNAME, reader, context);
				// A nil entry is not allowed in the literal array and aborts the read.
				if (value == null) {
					throw new DeserializationException("literal.unexpectedNull");
				}

				values.add(value);
				reader.nextElementContent();
			}

			// A typed array of the list's size makes toArray return TipoFirmasElectronicas[]
			// rather than Object[].
			member = new TipoFirmasElectronicas[values.size()];
			member = (TipoFirmasElectronicas[]) values.toArray((Object[]) member);
			instance.setFirmas((TipoFirmasElectronicas[]) member);
		} else {
			instance.setFirmas(new TipoFirmasElectronicas[0]);
		}

		// A child with any other name is left unread, so this check fails on it.
		XMLReaderUtil.verifyReaderState(reader, 2);

		return instance;
	}

	public void doSerializeAttributes(Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		Firmas instance = (Firmas) obj;
	}

	public void doSerialize(Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		Firmas instance = (Firmas) obj;

		// A null array writes no elements, which reads back as an empty array rather than null.
		if (instance.getFirmas() != null) {
			for (int i = 0; i < instance.getFirmas().length; i++)
				tipoFirmasElectronicasSerializer.serialize(
						instance.getFirmas()[i], FIRMAS_QNAME, null, writer,
						context);
		}
	}
}
