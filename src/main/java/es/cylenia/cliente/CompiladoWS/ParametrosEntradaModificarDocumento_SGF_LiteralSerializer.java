/*
 * Converts a ParametrosEntradaModificarDocumento_SGF to and from literal XML child elements
 * through the JAX-RPC runtime. initialize must run first, because it fetches from the registry the
 * four delegate serializers both directions use. doDeserialize requires autenticacion and then
 * identificador, accepts metadatosObligatorios and metadatosAdicionales as optional children in
 * that order, and then demands the parent's end tag. doSerialize writes the same order and refuses
 * null for the two required fields, so a round trip keeps the same shape.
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

public class ParametrosEntradaModificarDocumento_SGF_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

	/**
	 * Child element names are unqualified (empty namespace). The type names carry the service
	 * namespace and are used only for registry lookups.
	 */
	private static final javax.xml.namespace.QName AUTENTICACION_QNAME = new javax.xml.namespace.QName("", "autenticacion");
	private static final javax.xml.namespace.QName AUTENTICACION_SGIFE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl",
			"AutenticacionSGIFE");
	private com.sun.xml.rpc.encoding.CombinedSerializer autenticacionSGIFESerializer;

	private static final javax.xml.namespace.QName IDENTIFICADOR_QNAME = new javax.xml.namespace.QName("", "identificador");
	private static final javax.xml.namespace.QName STRING_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
	/**
	 * Used for identificador only.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;

	private static final javax.xml.namespace.QName METADATOS_OBLIGATORIOS_QNAME = new javax.xml.namespace.QName("", "metadatosObligatorios");
	private static final javax.xml.namespace.QName TIPO_METADATOS_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl",
			"TipoMetadatos");
	private com.sun.xml.rpc.encoding.CombinedSerializer tipoMetadatosSerializer;

	private static final javax.xml.namespace.QName METADATOS_ADICIONALES_QNAME = new javax.xml.namespace.QName("", "metadatosAdicionales");
	private static final javax.xml.namespace.QName TIPO_METADATOS_ADICIONALES_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl",
			"TipoMetadatosAdicionales");
	private com.sun.xml.rpc.encoding.CombinedSerializer tipoMetadatosAdicionalesSerializer;

	public ParametrosEntradaModificarDocumento_SGF_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle) {
		// Defaults encodeType to false.
		this(type, encodingStyle, false);
	}

	public ParametrosEntradaModificarDocumento_SGF_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle, boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
	}

	@Override
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		// The casts assume the registry hands back CombinedSerializer instances. The fields stay
		// null until this runs, and serializing earlier throws a NullPointerException.
		autenticacionSGIFESerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", AutenticacionSGIFE.class, AUTENTICACION_SGIFE_TYPE_QNAME);
		stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", java.lang.String.class, STRING_TYPE_QNAME);
		tipoMetadatosSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", es.cylenia.cliente.CompiladoWS.TipoMetadatos.class,
				TIPO_METADATOS_TYPE_QNAME);
		tipoMetadatosAdicionalesSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", es.cylenia.cliente.CompiladoWS.TipoMetadatosAdicionales.class,
				TIPO_METADATOS_ADICIONALES_TYPE_QNAME);
	}

	@Override
	public java.lang.Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
		ParametrosEntradaModificarDocumento_SGF instance = new ParametrosEntradaModificarDocumento_SGF();
		java.lang.Object member = null;
		javax.xml.namespace.QName elementName = null;

		// Deserialize the AUTENTICACION element.
		reader.nextElementContent();
		elementName = reader.getName();
		// The first child must be a start tag named autenticacion; an immediate end tag or any
		// other name throws.
		if (reader.getState() != XMLReader.START)
			throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
		if (elementName.equals(AUTENTICACION_QNAME)) {
			member = autenticacionSGIFESerializer.deserialize(AUTENTICACION_QNAME, reader, context);
			if (member == null)
				throw new DeserializationException("literal.unexpectedNull");
			instance.setAutenticacion(((AutenticacionSGIFE) member));
		} else
			throw new DeserializationException("literal.unexpectedElementName", new java.lang.Object[] { AUTENTICACION_QNAME, reader.getName() });

		// The delegate left the reader on autenticacion's end tag. Advancing moves it to the next
		// sibling or to the parent's end tag.
		reader.nextElementContent();
		elementName = reader.getName();
		// identificador is required right after autenticacion. An end tag here gives
		// expectedElementName, and a wrong name gives unexpectedElementName.
		if (reader.getState() == XMLReader.START) {
			if (elementName.equals(IDENTIFICADOR_QNAME)) {
				member = stringSerializer.deserialize(IDENTIFICADOR_QNAME, reader, context);
				if (member == null)
					throw new DeserializationException("literal.unexpectedNull");
				instance.setIdentificador(((java.lang.String) member));
				reader.nextElementContent();
				elementName = reader.getName();
			} else
				throw new DeserializationException("literal.unexpectedElementName", new java.lang.Object[] { IDENTIFICADOR_QNAME, reader.getName() });
		} else
			throw new DeserializationException("literal.expectedElementName", reader.getName().toString());

		// Deserialize the METADATOS_OBLIGATORIOS element.
		if (reader.getState() == XMLReader.START && elementName.equals(METADATOS_OBLIGATORIOS_QNAME)) {
			// Optional. If the current element is not metadatosObligatorios, nothing is consumed,
			// and the same element is then tried as metadatosAdicionales.
			member = tipoMetadatosSerializer.deserialize(METADATOS_OBLIGATORIOS_QNAME, reader, context);
			if (member == null)
				throw new DeserializationException("literal.unexpectedNull");
			instance.setMetadatosObligatorios(((es.cylenia.cliente.CompiladoWS.TipoMetadatos) member));
			reader.nextElementContent();
			elementName = reader.getName();
		}

		// Deserialize the METADATOS_ADICIONALES element.
		if (reader.getState() == XMLReader.START && elementName.equals(METADATOS_ADICIONALES_QNAME)) {
			// Optional, and accepted only after metadatosObligatorios. If the two arrive in
			// reverse order, the check at the end fails.
			member = tipoMetadatosAdicionalesSerializer.deserialize(METADATOS_ADICIONALES_QNAME, reader, context);
			if (member == null)
				throw new DeserializationException("literal.unexpectedNull");
			instance.setMetadatosAdicionales(((es.cylenia.cliente.CompiladoWS.TipoMetadatosAdicionales) member));
			reader.nextElementContent();
		}

		// Any remaining child, such as a repeated identificador, leaves the reader off the end tag
		// and fails here.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		return instance;
	}

	@Override
	public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		// No attributes are written; all fields are child elements.
		ParametrosEntradaModificarDocumento_SGF instance = (ParametrosEntradaModificarDocumento_SGF) obj;
	}

	@Override
	public void doSerialize(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		ParametrosEntradaModificarDocumento_SGF instance = (ParametrosEntradaModificarDocumento_SGF) obj;

		// autenticacion and identificador must be set, mirroring the elements doDeserialize
		// requires.
		if (instance.getAutenticacion() == null)
			throw new SerializationException("literal.unexpectedNull");
		autenticacionSGIFESerializer.serialize(instance.getAutenticacion(), AUTENTICACION_QNAME, null, writer, context);

		if (instance.getIdentificador() == null)
			throw new SerializationException("literal.unexpectedNull");
		stringSerializer.serialize(instance.getIdentificador(), IDENTIFICADOR_QNAME, null, writer, context);

		// A null metadata field writes nothing, and reading that back leaves the field null.
		if (instance.getMetadatosObligatorios() != null) {
			tipoMetadatosSerializer.serialize(instance.getMetadatosObligatorios(), METADATOS_OBLIGATORIOS_QNAME, null, writer, context);
		}

		if (instance.getMetadatosAdicionales() != null) {
			tipoMetadatosAdicionalesSerializer.serialize(instance.getMetadatosAdicionales(), METADATOS_ADICIONALES_QNAME, null, writer, context);
		}
	}
}
