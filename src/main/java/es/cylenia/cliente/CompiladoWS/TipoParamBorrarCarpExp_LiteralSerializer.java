/*
 * Converts TipoParamBorrarCarpExp objects to and from literal XML for the JAX-RPC runtime.
 * initialize must run first. It fetches from the type mapping registry the serializers for the
 * credential type, xsd:string and xsd:long, and each child element is then handed to one of them.
 * Writing and reading use the same fixed order of unqualified child elements: credential,
 * identificadorExpediente, identificadorCarpeta, then an optional ruta. A missing required value
 * raises SerializationException or DeserializationException with a literal.* message key.
 */
package es.cylenia.cliente.CompiladoWS;

public class TipoParamBorrarCarpExp_LiteralSerializer extends
		com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
	/**
	 * Child element names have an empty namespace, so the XML must carry them unqualified.
	 * QName.equals compares the namespace as well as the local part, so a namespaced credential
	 * element does not match.
	 */
	private static final javax.xml.namespace.QName credentialQName = new javax.xml.namespace.QName(
			"", "credential");
	/**
	 * Schema type of the credential, used only as a registry lookup key in initialize.
	 */
	private static final javax.xml.namespace.QName autenticacionSGIFETypeQName = new javax.xml.namespace.QName(
			"http://www.servicios-eni.es/servicios-eni.wsdl",
			"AutenticacionSGIFE");
	/**
	 * Stays null until initialize assigns it.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer autenticacionSGIFESerializer;
	private static final javax.xml.namespace.QName identificadorExpedienteQName = new javax.xml.namespace.QName(
			"", "identificadorExpediente");
	private static final javax.xml.namespace.QName stringTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
	/**
	 * One instance serves both identificadorExpediente and ruta, since both are xsd:string.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
	private static final javax.xml.namespace.QName identificadorCarpetaQName = new javax.xml.namespace.QName(
			"", "identificadorCarpeta");
	private static final javax.xml.namespace.QName longTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_LONG;
	private com.sun.xml.rpc.encoding.CombinedSerializer longSerializer;
	private static final javax.xml.namespace.QName rutaQName = new javax.xml.namespace.QName("",
			"ruta");

	/**
	 * The two-argument form sets encodeType to false.
	 */
	public TipoParamBorrarCarpExp_LiteralSerializer(javax.xml.namespace.QName type,
			java.lang.String encodingStyle) {
		this(type, encodingStyle, false);
	}

	public TipoParamBorrarCarpExp_LiteralSerializer(javax.xml.namespace.QName type,
			java.lang.String encodingStyle, boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
	}

	/**
	 * Must be called before any serialize or deserialize. Until then the three delegate fields are
	 * null and the first delegated call fails with NullPointerException. Each lookup is keyed by
	 * an empty encoding style, a Java class and a schema type.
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
		// Parsing is a nested chain. Each required element is checked first for START state and
		// then for the expected name, and each trailing else reports which of the two checks
		// failed.
		es.cylenia.cliente.CompiladoWS.TipoParamBorrarCarpExp instance = new es.cylenia.cliente.CompiladoWS.TipoParamBorrarCarpExp();
		java.lang.Object member = null;
		// Moves from the wrapper's start tag to its first child. If the wrapper is empty, the
		// reader is at END and the outermost else throws literal.expectedElementName.
		reader.nextElementContent();
		javax.xml.namespace.QName elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
			if (elementName.equals(credentialQName)) {
				member = autenticacionSGIFESerializer.deserialize(
						credentialQName, reader, context);
				// A null result from the delegate is rejected, so a returned instance always has
				// credential set.
				if (member == null)
					throw new com.sun.xml.rpc.encoding.DeserializationException(
							"literal.unexpectedNull");
				instance.setCredential((es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE) member);
				// Advances past the element just read, so the state and name checked next belong
				// to the following sibling.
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
							if (elementName.equals(identificadorCarpetaQName)) {
								member = longSerializer
										.deserialize(identificadorCarpetaQName,
												reader, context);
								if (member == null)
									throw new com.sun.xml.rpc.encoding.DeserializationException(
											"literal.unexpectedNull");
								// The xsd:long delegate yields a boxed Long, which is cast here
								// before being stored.
								instance.setIdentificadorCarpeta((java.lang.Long) member);
								reader.nextElementContent();
								elementName = reader.getName();
								// ruta is optional
								if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
										&& elementName
												.equals(rutaQName)) {
									// Reached only when the next sibling is a START named ruta.
									// When ruta is absent, the reader is left where it is for the
									// END check.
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
								// Requires the wrapper's closing tag next. For example, with the
								// sequence credential, identificadorExpediente,
								// identificadorCarpeta, ruta, ruta, this check throws on the
								// second ruta, and it throws the same way on any unknown trailing
								// element.
								com.sun.xml.rpc.streaming.XMLReaderUtil
										.verifyReaderState(
												reader,
												com.sun.xml.rpc.streaming.XMLReader.END);
								return instance;
							} else
								throw new com.sun.xml.rpc.encoding.DeserializationException(
										"literal.unexpectedElementName",
										new java.lang.Object[] {
												identificadorCarpetaQName,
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
		es.cylenia.cliente.CompiladoWS.TipoParamBorrarCarpExp instance = (es.cylenia.cliente.CompiladoWS.TipoParamBorrarCarpExp) obj;
	}

	/**
	 * Writes the children in the order doDeserialize reads them. Each null check runs just before
	 * its own write, so a null identificadorExpediente throws after credential has already gone to
	 * the writer.
	 */
	public void doSerialize(java.lang.Object obj,
			com.sun.xml.rpc.streaming.XMLWriter writer,
			com.sun.xml.rpc.encoding.SOAPSerializationContext context)
			throws java.lang.Exception {
		es.cylenia.cliente.CompiladoWS.TipoParamBorrarCarpExp instance = (es.cylenia.cliente.CompiladoWS.TipoParamBorrarCarpExp) obj;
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
		if (new java.lang.Long(instance.getIdentificadorCarpeta()) == null)
			throw new com.sun.xml.rpc.encoding.SerializationException(
					"literal.unexpectedNull");
		// The identificadorCarpeta value is boxed into a Long to match the xsd:long delegate
		// obtained in initialize.
		longSerializer.serialize(new java.lang.Long(instance
				.getIdentificadorCarpeta()), identificadorCarpetaQName, null,
				writer, context);
		// ruta is written only when it is non-null, matching the optional read in doDeserialize,
		// so an unset ruta comes back as null after a round trip.
		if (instance.getRuta() != null) {
			stringSerializer
					.serialize(instance.getRuta(), rutaQName, null,
							writer, context);
		}
	}
}
