/*
 * Converts TipoParamEntradaAltaCarpCarp objects to and from literal XML for the JAX-RPC runtime.
 * initialize must run first to fetch the credential, xsd:string and xsd:long serializers from the
 * registry, and each child element is then handed to one of them. Both directions use the fixed
 * child order credential, identificadorExpediente, identificadorCarpetaPadre, then nombreCarpeta
 * and ruta. The first three are required; the last two may each be absent but must keep that
 * relative order. Failures are reported as SerializationException or DeserializationException
 * carrying a literal.* message key.
 */
package es.cylenia.cliente.CompiladoWS;

public class TipoParamEntradaAltaCarpCarp_LiteralSerializer extends
		com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
	/**
	 * Element names use an empty namespace. QName.equals compares both parts, so only unqualified
	 * child elements match.
	 */
	private static final javax.xml.namespace.QName credentialQName = new javax.xml.namespace.QName(
			"", "credential");
	/**
	 * Schema type of the credential, used only as a registry lookup key in initialize.
	 */
	private static final javax.xml.namespace.QName autenticacionSGIFETypeQName = new javax.xml.namespace.QName(
			"http://www.servicios-eni.es/servicios-eni.wsdl",
			"AutenticacionSGIFE");
	private com.sun.xml.rpc.encoding.CombinedSerializer autenticacionSGIFESerializer;
	private static final javax.xml.namespace.QName identificadorExpedienteQName = new javax.xml.namespace.QName(
			"", "identificadorExpediente");
	private static final javax.xml.namespace.QName stringTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
	/**
	 * One instance serves identificadorExpediente, nombreCarpeta and ruta, since all three are
	 * xsd:string.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
	private static final javax.xml.namespace.QName identificadorCarpetaPadreQName = new javax.xml.namespace.QName(
			"", "identificadorCarpetaPadre");
	private static final javax.xml.namespace.QName longTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_LONG;
	private com.sun.xml.rpc.encoding.CombinedSerializer longSerializer;
	private static final javax.xml.namespace.QName nombreCarpetaQName = new javax.xml.namespace.QName(
			"", "nombreCarpeta");
	private static final javax.xml.namespace.QName rutaQName = new javax.xml.namespace.QName("",
			"ruta");

	/**
	 * The two-argument form sets encodeType to false.
	 */
	public TipoParamEntradaAltaCarpCarp_LiteralSerializer(
			javax.xml.namespace.QName type, java.lang.String encodingStyle) {
		this(type, encodingStyle, false);
	}

	public TipoParamEntradaAltaCarpCarp_LiteralSerializer(
			javax.xml.namespace.QName type, java.lang.String encodingStyle,
			boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
	}

	/**
	 * Must be called before any serialize or deserialize. Until then the delegate fields are null
	 * and the first delegated call fails with NullPointerException.
	 */
	public void initialize(
			com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
			throws java.lang.Exception {
		autenticacionSGIFESerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer(
						"",
						es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE.class,
						autenticacionSGIFETypeQName);
		stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer("",
						java.lang.String.class,
						stringTypeQName);
		longSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer("",
						long.class, longTypeQName);
	}

	public java.lang.Object doDeserialize(
			com.sun.xml.rpc.streaming.XMLReader reader,
			com.sun.xml.rpc.encoding.SOAPDeserializationContext context)
			throws java.lang.Exception {
		// Required elements are parsed in a nested chain, each checked for START state and then
		// for its expected name. The trailing else branches report literal.expectedElementName
		// when the state is wrong and literal.unexpectedElementName, with the expected and actual
		// names, when the name is wrong.
		es.cylenia.cliente.CompiladoWS.TipoParamEntradaAltaCarpCarp instance = new es.cylenia.cliente.CompiladoWS.TipoParamEntradaAltaCarpCarp();
		java.lang.Object member = null;
		// Moves to the first child. An empty wrapper leaves the reader at END, which the outermost
		// else reports.
		reader.nextElementContent();
		javax.xml.namespace.QName elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
			if (elementName.equals(credentialQName)) {
				member = autenticacionSGIFESerializer.deserialize(
						credentialQName, reader, context);
				// A null from the delegate is rejected, so a returned instance always has
				// credential set.
				if (member == null)
					throw new com.sun.xml.rpc.encoding.DeserializationException(
							"literal.unexpectedNull");
				instance.setCredential((es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE) member);
				// Advances past the element just read, so the next checks see the following
				// sibling.
				reader.nextElementContent();
				elementName = reader.getName();
				if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
					if (elementName.equals(identificadorExpedienteQName)) {
						member = stringSerializer
								.deserialize(identificadorExpedienteQName,
										reader, context);
						if (member == null)
							throw new com.sun.xml.rpc.encoding.DeserializationException(
									"literal.unexpectedNull");
						instance.setIdentificadorExpediente((java.lang.String) member);
						reader.nextElementContent();
						elementName = reader.getName();
						if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
							if (elementName.equals(identificadorCarpetaPadreQName)) {
								member = longSerializer
										.deserialize(identificadorCarpetaPadreQName,
												reader, context);
								if (member == null)
									throw new com.sun.xml.rpc.encoding.DeserializationException(
											"literal.unexpectedNull");
								// The xsd:long delegate yields a Long, which is cast here before
								// it reaches the setter.
								instance.setIdentificadorCarpetaPadre((java.lang.Long) member);
								reader.nextElementContent();
								elementName = reader.getName();
								// nombreCarpeta and ruta are optional
								if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
										&& elementName
												.equals(nombreCarpetaQName)) {
									// Read only when the next sibling is nombreCarpeta. Otherwise
									// the reader does not move, and the same position is tested
									// for ruta below.
									member = stringSerializer
											.deserialize(
													nombreCarpetaQName,
													reader,
													context);
									if (member == null)
										throw new com.sun.xml.rpc.encoding.DeserializationException(
												"literal.unexpectedNull");
									instance.setNombreCarpeta((java.lang.String) member);
									reader.nextElementContent();
								}
								// Re-reads the name because the reader may have moved past
								// nombreCarpeta. Without this, elementName would still say
								// nombreCarpeta and ruta could never match.
								elementName = reader.getName();
								if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
										&& elementName
												.equals(rutaQName)) {
									// Example: with credential, identificadorExpediente,
									// identificadorCarpetaPadre, ruta, the nombreCarpeta test
									// fails on ruta, this branch reads ruta, and nombreCarpeta
									// stays null.
									member = stringSerializer
											.deserialize(
													rutaQName,
													reader,
													context);
									if (member == null)
										throw new com.sun.xml.rpc.encoding.DeserializationException(
												"literal.unexpectedNull");
									instance.setRuta((java.lang.String) member);
									reader.nextElementContent();
								}
								// Requires the closing tag next. If nombreCarpeta comes after
								// ruta, it is not consumed by either optional branch and makes
								// this check throw, as does any unknown trailing element.
								com.sun.xml.rpc.streaming.XMLReaderUtil
										.verifyReaderState(
												reader,
												com.sun.xml.rpc.streaming.XMLReader.END);
								return instance;
							} else
								throw new com.sun.xml.rpc.encoding.DeserializationException(
										"literal.unexpectedElementName",
										new java.lang.Object[] {
												identificadorCarpetaPadreQName,
												reader.getName() });
						} else
							throw new com.sun.xml.rpc.encoding.DeserializationException(
									"literal.expectedElementName", reader
											.getName().toString());
					} else
						throw new com.sun.xml.rpc.encoding.DeserializationException(
								"literal.unexpectedElementName",
								new java.lang.Object[] {
										identificadorExpedienteQName,
										reader.getName() });
				} else
					throw new com.sun.xml.rpc.encoding.DeserializationException(
							"literal.expectedElementName", reader.getName()
									.toString());
			} else
				throw new com.sun.xml.rpc.encoding.DeserializationException(
						"literal.unexpectedElementName", new java.lang.Object[] {
								credentialQName, reader.getName() });
		} else
			throw new com.sun.xml.rpc.encoding.DeserializationException(
					"literal.expectedElementName", reader.getName()
							.toString());
	}

	public void doSerializeAttributes(java.lang.Object obj,
			com.sun.xml.rpc.streaming.XMLWriter writer,
			com.sun.xml.rpc.encoding.SOAPSerializationContext context)
			throws java.lang.Exception {
		es.cylenia.cliente.CompiladoWS.TipoParamEntradaAltaCarpCarp instance = (es.cylenia.cliente.CompiladoWS.TipoParamEntradaAltaCarpCarp) obj;
	}

	/**
	 * Writes the children in the order doDeserialize reads them. Each null check runs just before
	 * its own write, so a null identificadorExpediente throws after credential has already been
	 * written.
	 */
	public void doSerialize(java.lang.Object obj,
			com.sun.xml.rpc.streaming.XMLWriter writer,
			com.sun.xml.rpc.encoding.SOAPSerializationContext context)
			throws java.lang.Exception {
		es.cylenia.cliente.CompiladoWS.TipoParamEntradaAltaCarpCarp instance = (es.cylenia.cliente.CompiladoWS.TipoParamEntradaAltaCarpCarp) obj;
		if (instance.getCredential() == null)
			throw new com.sun.xml.rpc.encoding.SerializationException(
					"literal.unexpectedNull");
		autenticacionSGIFESerializer.serialize(instance.getCredential(),
				credentialQName, null, writer, context);
		if (instance.getIdentificadorExpediente() == null)
			throw new com.sun.xml.rpc.encoding.SerializationException(
					"literal.unexpectedNull");
		stringSerializer.serialize(instance.getIdentificadorExpediente(),
				identificadorExpedienteQName, null, writer, context);
		if (new java.lang.Long(instance.getIdentificadorCarpetaPadre()) == null)
			throw new com.sun.xml.rpc.encoding.SerializationException(
					"literal.unexpectedNull");
		// The parent folder id is boxed into a Long to match the xsd:long delegate.
		longSerializer.serialize(new java.lang.Long(instance
				.getIdentificadorCarpetaPadre()), identificadorCarpetaPadreQName, null,
				writer, context);
		// nombreCarpeta and ruta are written only when non-null and in this order, which is the
		// only order doDeserialize accepts.
		if (instance.getNombreCarpeta() != null) {
			stringSerializer
					.serialize(instance.getNombreCarpeta(), nombreCarpetaQName, null,
							writer, context);
		}
		if (instance.getRuta() != null) {
			stringSerializer
					.serialize(instance.getRuta(), rutaQName, null,
							writer, context);
		}
	}
}
