/*
 * Converts a parameter bean that holds only an authentication block to and from literal XML.
 * initialize must first look up the nested serializer in the registry. doDeserialize then expects
 * exactly one child, autenticacion, followed by the wrapper's end, and doSerialize writes that
 * same single element.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class ParametrosEntradaConsultarSellosAAA_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
	

	/**
	 * The element is unqualified (empty namespace), so it is matched by local name alone.
	 */
	private static final QName ns1_AUTENTICACION_QNAME = new QName("", "autenticacion");
	private static final QName ns1_AutenticacionSGIFE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl",
			"AutenticacionSGIFE");

	/**
	 * Stays null until initialize runs, and every other method relies on it.
	 */
	private CombinedSerializer ns1_AutenticacionSGIFE_LiteralSerializer;

	/**
	 * Delegates with encodeType set to false.
	 */
	public ParametrosEntradaConsultarSellosAAA_LiteralSerializer(QName type, String encodingStyle) {
		this(type, encodingStyle, false);
	}

	public ParametrosEntradaConsultarSellosAAA_LiteralSerializer(QName type, String encodingStyle,
			boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
	}

	/**
	 * Must be called before any (de)serialization. Otherwise the serializer field stays null and
	 * the first use throws NullPointerException.
	 */
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		ns1_AutenticacionSGIFE_LiteralSerializer = (CombinedSerializer) registry.getSerializer("",
				AutenticacionSGIFE.class, ns1_AutenticacionSGIFE_TYPE_QNAME);
	}

	public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
		ParametrosEntradaConsultarSellosAAA instance = new ParametrosEntradaConsultarSellosAAA();
		Object member = null;
		QName elementName;

		// Steps from the wrapper onto its first child, or onto its end tag when the wrapper is
		// empty.
		reader.nextElementContent();

		elementName = reader.getName();
		if (reader.getState() == XMLReader.START) {
			// Any other first child, for example one named idENI, raises unexpectedElementName
			// carrying both the expected and the actual name.
			if (elementName.equals(ns1_AUTENTICACION_QNAME)) {
				member = ns1_AutenticacionSGIFE_LiteralSerializer.deserialize(ns1_AUTENTICACION_QNAME, reader, context);
				// A nil or otherwise null result is refused because the field is mandatory.
				if (member == null) {
					throw new DeserializationException("literal.unexpectedNull");
				}
				instance.setAutenticacion((AutenticacionSGIFE) member);

				// The reader must now be at the wrapper's end tag, so a second child element makes
				// the following check fail.
				reader.nextElementContent();

				XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
				return instance;
			}
			throw new DeserializationException("literal.unexpectedElementName",
					new Object[] { ns1_AUTENTICACION_QNAME, reader.getName() });
		}
		throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
	}

	/**
	 * No attributes belong to this type, so nothing is emitted.
	 */
	public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		ParametrosEntradaConsultarSellosAAA instance = (ParametrosEntradaConsultarSellosAAA) obj;

	}

	public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		ParametrosEntradaConsultarSellosAAA instance = (ParametrosEntradaConsultarSellosAAA) obj;

		// Refuses a bean with no authentication before anything is written, so no partial element
		// is produced.
		if (instance.getAutenticacion() == null) {
			throw new SerializationException("literal.unexpectedNull");
		}
		ns1_AutenticacionSGIFE_LiteralSerializer.serialize(instance.getAutenticacion(), ns1_AUTENTICACION_QNAME, null, writer,
				context);
	}
}
