/*
 * Maps FirmaConCertificado to and from document-literal XML with three optional child elements:
 * firmaBase64, Signature in the xmldsig namespace, and referenciaFirma. initialize looks up one
 * serializer per member type in the registry and must run before any read or write. Reading takes
 * the children strictly in that order, skips any that is absent, and rejects an element that is
 * present but yields null. Writing emits only the non-null fields, in the same order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class FirmaConCertificado_LiteralSerializer extends
		LiteralObjectSerializerBase implements Initializable {

	private static final QName firmaBase64QName = new QName("", "firmaBase64");
	private static final QName base64BinaryTypeQName = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
	private CombinedSerializer base64BinarySerializer;
	private static final QName signatureQName = new QName(
			"http://www.w3.org/2000/09/xmldsig#", "Signature");
	private static final QName signatureTypeTypeQName = new QName(
			"http://www.w3.org/2000/09/xmldsig#", "SignatureType");
	private CombinedSerializer signatureTypeSerializer;
	private static final QName referenciaFirmaQName = new QName("",
			"referenciaFirma");
	private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
	private CombinedSerializer stringSerializer;

	public FirmaConCertificado_LiteralSerializer(QName type, String encodingStyle) {
		this(type, encodingStyle, false);
	}

	public FirmaConCertificado_LiteralSerializer(QName type,
			String encodingStyle, boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
	}

	public void initialize(InternalTypeMappingRegistry registry)
			throws Exception {
		// Literal lookups pass an empty encoding style, unlike the SOAP-encoded serializers, which
		// pass the SOAP encoding namespace.
		base64BinarySerializer = (CombinedSerializer) registry.getSerializer(
				"", byte[].class, base64BinaryTypeQName);
		signatureTypeSerializer = (CombinedSerializer) registry.getSerializer(
				"", SignatureType.class, signatureTypeTypeQName);
		stringSerializer = (CombinedSerializer) registry.getSerializer("",
				java.lang.String.class, stringTypeQName);
	}

	public Object doDeserialize(XMLReader reader,
			SOAPDeserializationContext context) throws Exception {
		FirmaConCertificado instance = new FirmaConCertificado();
		Object member = null;

		// Steps from the struct's start tag to the first child or to the end tag.
		reader.nextElementContent();

		QName elementName = reader.getName();
		// Each child is matched only at its fixed position. If referenciaFirma came before
		// firmaBase64, the first two checks fail, the third reads referenciaFirma, and the
		// firmaBase64 left behind makes verifyReaderState throw.
		if (reader.getState() == XMLReader.START
				&& elementName.equals(firmaBase64QName)) {
			member = base64BinarySerializer.deserialize(firmaBase64QName,
					reader, context);
			// A present element must yield a value; a null result is rejected rather than stored.
			if (member == null)
				throw new DeserializationException("literal.unexpectedNull");
			instance.setFirmaBase64((byte[]) member);
			reader.nextElementContent();
		}

		elementName = reader.getName();
		if (reader.getState() == XMLReader.START
				&& elementName.equals(signatureQName)) {
			member = signatureTypeSerializer.deserialize(signatureQName,
					reader, context);
			if (member == null)
				throw new DeserializationException("literal.unexpectedNull");
			instance.setSignature((SignatureType) member);
			reader.nextElementContent();
		}

		elementName = reader.getName();
		if (reader.getState() == XMLReader.START
				&& elementName.equals(referenciaFirmaQName)) {
			member = stringSerializer.deserialize(referenciaFirmaQName, reader,
					context);
			if (member == null)
				throw new DeserializationException("literal.unexpectedNull");
			instance.setReferenciaFirma((String) member);
			reader.nextElementContent();
		}

		// Throws unless the reader now sits on the struct's end tag, so unknown or out-of-order
		// children end in a failure.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

		return instance;
	}

	public void doSerializeAttributes(Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		FirmaConCertificado instance = (FirmaConCertificado) obj;
	}

	public void doSerialize(Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		FirmaConCertificado instance = (FirmaConCertificado) obj;

		// Null fields are left out entirely rather than written as empty elements, which matches
		// the optional reading in doDeserialize.
		if (instance.getFirmaBase64() != null) {
			base64BinarySerializer.serialize(instance.getFirmaBase64(),
					firmaBase64QName, null, writer, context);
		}
		if (instance.getSignature() != null) {
			signatureTypeSerializer.serialize(instance.getSignature(),
					signatureQName, null, writer, context);
		}
		if (instance.getReferenciaFirma() != null) {
			stringSerializer.serialize(instance.getReferenciaFirma(),
					referenciaFirmaQName, null, writer, context);
		}
	}

}
