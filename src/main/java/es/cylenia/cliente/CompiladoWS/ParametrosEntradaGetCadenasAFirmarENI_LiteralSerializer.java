/*
 * Converts a ParametrosEntradaGetCadenasAFirmarENI object to and from a sequence of literal XML
 * child elements, using the JAX-RPC runtime. initialize must run before either direction, because
 * it fetches from the registry the per-type serializers that both methods hand each child element
 * to. doDeserialize reads the children in a fixed order and rejects a missing required one.
 * doSerialize writes them in that same order, so the two methods must change together. Repeated
 * children map to arrays, and an absent repeated child becomes an empty array; absent optional
 * single children leave their field unset.
 */
package es.cylenia.cliente.CompiladoWS;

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

public class ParametrosEntradaGetCadenasAFirmarENI_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

	/**
	 * Element names use the empty namespace, so every child is written and matched unqualified.
	 * The *_TYPE_QNAME constants carry the service namespace and are used only to look up
	 * serializers in the registry.
	 */
	private static final javax.xml.namespace.QName AUTENTICACION_QNAME = new javax.xml.namespace.QName("", "autenticacion");
	private static final javax.xml.namespace.QName AUTENTICACION_SGIFE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl",
			"AutenticacionSGIFE");
	/**
	 * Each CombinedSerializer field stays null until initialize runs; calling doSerialize or
	 * doDeserialize before that fails with a NullPointerException.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer autenticacionSGIFESerializer;

	private static final javax.xml.namespace.QName IDS_DOC_SGIFE_QNAME = new javax.xml.namespace.QName("", "idsDocSgife");
	private static final javax.xml.namespace.QName INTEGER_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_INTEGER;
	/**
	 * Reads and writes each idsDocSgife entry as a java.math.BigInteger.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer integerSerializer;

	private static final javax.xml.namespace.QName ROL_FIRMANTE_QNAME = new javax.xml.namespace.QName("", "rolFirmante");
	private static final javax.xml.namespace.QName STRING_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
	/**
	 * Shared by rolFirmante, lugar and every idsAFirmar entry.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;

	private static final javax.xml.namespace.QName LUGAR_QNAME = new javax.xml.namespace.QName("", "lugar");

	private static final javax.xml.namespace.QName ACUERDO_QNAME = new javax.xml.namespace.QName("", "acuerdo");
	private static final javax.xml.namespace.QName ENUM_ACUERDOS_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl",
			"EnumAcuerdos");
	private com.sun.xml.rpc.encoding.CombinedSerializer enumAcuerdosSerializer;

	private static final javax.xml.namespace.QName CERTIFICADO_QNAME = new javax.xml.namespace.QName("", "certificado");
	private static final javax.xml.namespace.QName BASE64_BINARY_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BASE64_BINARY;
	/**
	 * Carries certificado as byte[] under the schema base64Binary type.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer base64BinarySerializer;

	private static final javax.xml.namespace.QName IDS_A_FIRMAR_QNAME = new javax.xml.namespace.QName("", "idsAFirmar");

	private static final javax.xml.namespace.QName ESTANDAR_Y_VERSION_FIRMA_QNAME = new javax.xml.namespace.QName("", "estandarYVersionFirma");
	private static final javax.xml.namespace.QName ENUM_TIPO_VERS_FIRMA_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl",
			"EnumTipoVersFirma");
	private com.sun.xml.rpc.encoding.CombinedSerializer enumTipoVersFirmaSerializer;

	public ParametrosEntradaGetCadenasAFirmarENI_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle) {
		// Defaults encodeType to false.
		this(type, encodingStyle, false);
	}

	public ParametrosEntradaGetCadenasAFirmarENI_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle, boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
	}

	@Override
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		// Each lookup is keyed on a Java class and a schema type name. The cast assumes the
		// registry returns a CombinedSerializer; any other serializer type throws
		// ClassCastException and stops initialization.
		autenticacionSGIFESerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", AutenticacionSGIFE.class, AUTENTICACION_SGIFE_TYPE_QNAME);
		integerSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", java.math.BigInteger.class, INTEGER_TYPE_QNAME);
		stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", java.lang.String.class, STRING_TYPE_QNAME);
		enumAcuerdosSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", EnumAcuerdos.class, ENUM_ACUERDOS_TYPE_QNAME);
		base64BinarySerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", byte[].class, BASE64_BINARY_TYPE_QNAME);
		enumTipoVersFirmaSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", EnumTipoVersFirma.class, ENUM_TIPO_VERS_FIRMA_TYPE_QNAME);
	}

	@Override
	public java.lang.Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
		ParametrosEntradaGetCadenasAFirmarENI instance = new ParametrosEntradaGetCadenasAFirmarENI();
		java.lang.Object member = null;
		java.util.List values = null;
		javax.xml.namespace.QName elementName = null;
		java.lang.Object value = null;

		// Deserialize the AUTENTICACION element.
		reader.nextElementContent();
		elementName = reader.getName();
		// Moves from the wrapper's start tag to its first child. autenticacion is required, so an
		// end tag here or a differently named element throws a DeserializationException.
		if (reader.getState() != XMLReader.START)
			throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
		if (elementName.equals(AUTENTICACION_QNAME)) {
			member = autenticacionSGIFESerializer.deserialize(AUTENTICACION_QNAME, reader, context);
			if (member == null)
				throw new DeserializationException("literal.unexpectedNull");
			instance.setAutenticacion(((AutenticacionSGIFE) member));
		} else
			throw new DeserializationException("literal.unexpectedElementName", new java.lang.Object[] { AUTENTICACION_QNAME, reader.getName() });

		// The child serializer leaves the reader on that child's end tag. Advancing here lands on
		// the next sibling, or on the parent's end tag.
		reader.nextElementContent();
		elementName = reader.getName();

		// Deserialize the IDS_DOC_SGIFE array.
		if (reader.getState() == XMLReader.START && elementName.equals(IDS_DOC_SGIFE_QNAME)) {
			values = new java.util.ArrayList();

			// Collects consecutive idsDocSgife siblings. For example, three such elements in a row
			// give a BigInteger[] of length 3. The loop ends at the first non-matching element or
			// end tag, which is then left for the next check.
			while (reader.getState() == XMLReader.START && elementName.equals(IDS_DOC_SGIFE_QNAME)) {
				value = integerSerializer.deserialize(IDS_DOC_SGIFE_QNAME, reader, context);
				if (value == null)
					throw new DeserializationException("literal.unexpectedNull");
				values.add(value);
				reader.nextElementContent();
				elementName = reader.getName();
			}

			// A typed zero-length array is passed to toArray, so the result is a real BigInteger[]
			// and the cast in the setter succeeds. When no idsDocSgife element is present, the
			// else branch stores an empty array instead of null.
			member = new java.math.BigInteger[values.size()];
			member = values.toArray((java.lang.Object[]) member);
			instance.setIdsDocSgife(((java.math.BigInteger[]) member));
		} else
			instance.setIdsDocSgife(new java.math.BigInteger[0]);
		// Re-reads the name; the reader has not moved since the last getName, so the value is
		// unchanged.
		elementName = reader.getName();

		// Deserialize the ROL_FIRMANTE element.
		if (reader.getState() == XMLReader.START && elementName.equals(ROL_FIRMANTE_QNAME)) {
			// rolFirmante is optional. If the current element is something else, nothing is
			// consumed, and the same element is tested next against lugar and then acuerdo.
			member = stringSerializer.deserialize(ROL_FIRMANTE_QNAME, reader, context);
			if (member == null)
				throw new DeserializationException("literal.unexpectedNull");
			instance.setRolFirmante(((java.lang.String) member));
			reader.nextElementContent();
			elementName = reader.getName();
		}

		// Deserialize the LUGAR element.
		if (reader.getState() == XMLReader.START && elementName.equals(LUGAR_QNAME)) {
			// lugar is optional in the same way as rolFirmante.
			member = stringSerializer.deserialize(LUGAR_QNAME, reader, context);
			if (member == null)
				throw new DeserializationException("literal.unexpectedNull");
			instance.setLugar(((java.lang.String) member));
			reader.nextElementContent();
			elementName = reader.getName();
		}

		// Deserialize the ACUERDO element.
		if (reader.getState() == XMLReader.START) {
			// acuerdo is required. After the optional elements, the reader must be on a start tag
			// named acuerdo; otherwise the exception reports both the expected name and the actual
			// one.
			if (elementName.equals(ACUERDO_QNAME)) {
				member = enumAcuerdosSerializer.deserialize(ACUERDO_QNAME, reader, context);
				if (member == null)
					throw new DeserializationException("literal.unexpectedNull");
				instance.setAcuerdo(((EnumAcuerdos) member));
				reader.nextElementContent();
				elementName = reader.getName();
			} else
				throw new DeserializationException("literal.unexpectedElementName", new java.lang.Object[] { ACUERDO_QNAME, reader.getName() });
		} else
			throw new DeserializationException("literal.expectedElementName", reader.getName().toString());

		// Deserialize the CERTIFICADO element.
		if (reader.getState() == XMLReader.START) {
			// certificado is required directly after acuerdo. Its base64 text is decoded by the
			// delegate into byte[].
			if (elementName.equals(CERTIFICADO_QNAME)) {
				member = base64BinarySerializer.deserialize(CERTIFICADO_QNAME, reader, context);
				if (member == null)
					throw new DeserializationException("literal.unexpectedNull");
				instance.setCertificado(((byte[]) member));
				reader.nextElementContent();
				elementName = reader.getName();
			} else
				throw new DeserializationException("literal.unexpectedElementName", new java.lang.Object[] { CERTIFICADO_QNAME, reader.getName() });
		} else
			throw new DeserializationException("literal.expectedElementName", reader.getName().toString());

		// Deserialize the IDS_A_FIRMAR array.
		if (reader.getState() == XMLReader.START && elementName.equals(IDS_A_FIRMAR_QNAME)) {
			values = new java.util.ArrayList();

			// Same accumulation as for idsDocSgife. Zero matches produce an empty String[] in the
			// else branch.
			while (reader.getState() == XMLReader.START && elementName.equals(IDS_A_FIRMAR_QNAME)) {
				value = stringSerializer.deserialize(IDS_A_FIRMAR_QNAME, reader, context);
				if (value == null)
					throw new DeserializationException("literal.unexpectedNull");
				values.add(value);
				reader.nextElementContent();
				elementName = reader.getName();
			}

			member = new java.lang.String[values.size()];
			member = values.toArray((java.lang.Object[]) member);
			instance.setIdsAFirmar(((java.lang.String[]) member));
		} else
			instance.setIdsAFirmar(new java.lang.String[0]);
		elementName = reader.getName();

		// Deserialize the ESTANDAR_Y_VERSION_FIRMA element.
		if (reader.getState() == XMLReader.START && elementName.equals(ESTANDAR_Y_VERSION_FIRMA_QNAME)) {
			// Optional final element. The name is not re-read afterwards, because only the reader
			// state is checked next.
			member = enumTipoVersFirmaSerializer.deserialize(ESTANDAR_Y_VERSION_FIRMA_QNAME, reader, context);
			if (member == null)
				throw new DeserializationException("literal.unexpectedNull");
			instance.setEstandarYVersionFirma(((EnumTipoVersFirma) member));
			reader.nextElementContent();
		}

		// The reader must now be on the wrapper's end tag. Any extra or out-of-order child fails
		// here, for example a second acuerdo or an unknown element after certificado.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		return instance;
	}

	@Override
	public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		// Writes no attributes; every field goes out as a child element in doSerialize.
		ParametrosEntradaGetCadenasAFirmarENI instance = (ParametrosEntradaGetCadenasAFirmarENI) obj;
	}

	@Override
	public void doSerialize(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		ParametrosEntradaGetCadenasAFirmarENI instance = (ParametrosEntradaGetCadenasAFirmarENI) obj;

		// autenticacion, acuerdo and certificado must be non-null, matching the elements
		// doDeserialize requires. The other fields are skipped when null.
		if (instance.getAutenticacion() == null)
			throw new SerializationException("literal.unexpectedNull");
		autenticacionSGIFESerializer.serialize(instance.getAutenticacion(), AUTENTICACION_QNAME, null, writer, context);

		// Each array entry becomes its own idsDocSgife element, written in array order. A null
		// array and an empty array both write nothing, so both read back as an empty array.
		if (instance.getIdsDocSgife() != null) {
			for (int i = 0; i < instance.getIdsDocSgife().length; ++i) {
				integerSerializer.serialize(instance.getIdsDocSgife()[i], IDS_DOC_SGIFE_QNAME, null, writer, context);
			}
		}

		if (instance.getRolFirmante() != null) {
			stringSerializer.serialize(instance.getRolFirmante(), ROL_FIRMANTE_QNAME, null, writer, context);
		}

		if (instance.getLugar() != null) {
			stringSerializer.serialize(instance.getLugar(), LUGAR_QNAME, null, writer, context);
		}

		// acuerdo must follow the optional rolFirmante and lugar, which matches the order
		// doDeserialize expects.
		if (instance.getAcuerdo() == null)
			throw new SerializationException("literal.unexpectedNull");
		enumAcuerdosSerializer.serialize(instance.getAcuerdo(), ACUERDO_QNAME, null, writer, context);

		if (instance.getCertificado() == null)
			throw new SerializationException("literal.unexpectedNull");
		base64BinarySerializer.serialize(instance.getCertificado(), CERTIFICADO_QNAME, null, writer, context);

		if (instance.getIdsAFirmar() != null) {
			// Entries are written in array order, and the reader's list keeps that order.
			for (int i = 0; i < instance.getIdsAFirmar().length; ++i) {
				stringSerializer.serialize(instance.getIdsAFirmar()[i], IDS_A_FIRMAR_QNAME, null, writer, context);
			}
		}

		if (instance.getEstandarYVersionFirma() != null) {
			// Written last because doDeserialize looks for estandarYVersionFirma only after
			// idsAFirmar.
			enumTipoVersFirmaSerializer.serialize(instance.getEstandarYVersionFirma(), ESTANDAR_Y_VERSION_FIRMA_QNAME, null, writer, context);
		}
	}
}
