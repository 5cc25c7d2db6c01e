/*
 * Converts the one-member response struct of the localizador call between SOAP-encoded XML and a
 * ConsultarPort_obtenerLocalizador_ResponseStruct. initialize must run before either direction,
 * because both delegate the localizador element to the string serializer that it fetches from the
 * registry. When reading, if the string is still an unresolved reference, the struct is registered
 * with a builder and the pending state is returned in place of the object.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_obtenerLocalizador_ResponseStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {

	private static final javax.xml.namespace.QName localizadorQName = new javax.xml.namespace.QName("", "localizador");
	private static final javax.xml.namespace.QName stringTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
	/**
	 * Null until initialize runs; serializing or deserializing before that fails on this field.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;

	public ConsultarPort_obtenerLocalizador_ResponseStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	/**
	 * Looks up the serializer for xsd:string under the SOAP encoding style.
	 */
	public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
		stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, stringTypeQName);
	}

	public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
		ConsultarPort_obtenerLocalizador_ResponseStruct instance = new ConsultarPort_obtenerLocalizador_ResponseStruct();
		java.lang.Object member = null;
		javax.xml.namespace.QName elementName = null;
		com.sun.xml.rpc.encoding.SOAPInstanceBuilder builder = null;
		boolean isComplete = true;
		// Moves to the first child or to the wrapper's end tag. If the wrapper is empty, the block
		// below is skipped and the instance keeps a null localizador.
		reader.nextElementContent();
		elementName = reader.getName();
		{
			if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
				// Any other first child is rejected with DeserializationException.
				if (!elementName.equals(localizadorQName)) {
					throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName", new java.lang.Object[] { localizadorQName, elementName });
				}
				member = stringSerializer.deserialize(localizadorQName, reader, context);
				// A SOAPDeserializationState means the value refers to an element not yet read.
				// The builder sets it on the instance later, under LOCALIZADOR_INDEX.
				if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
					if (builder == null) {
						builder = new ConsultarPort_obtenerLocalizador_ResponseStruct_SOAPBuilder();
					}
					state = registerWithMemberState(instance, state, member, LOCALIZADOR_INDEX, builder);
					isComplete = false;
				} else {
					instance.setLocalizador((java.lang.String) member);
				}
				// Steps past the child so that the end-tag check below can pass.
				reader.nextElementContent();
			}
		}
		// Only the wrapper's end tag is accepted here, so a second child element fails.
		com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
		if (isComplete) {
			return (java.lang.Object) instance;
		} else {
			return state;
		}
	}

	/**
	 * Left empty so that the wrapper element's name is not checked against the expected name.
	 */
	protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader, javax.xml.namespace.QName expectedName) throws Exception {
	}

	/**
	 * Writes no attributes; the struct has only element content.
	 */
	public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
		ConsultarPort_obtenerLocalizador_ResponseStruct instance = (ConsultarPort_obtenerLocalizador_ResponseStruct) obj;
	}

	public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
		ConsultarPort_obtenerLocalizador_ResponseStruct instance = (ConsultarPort_obtenerLocalizador_ResponseStruct) obj;
		// Writes the value as a localizador child element; a null localizador is passed on to the
		// string serializer as it is.
		stringSerializer.serialize(instance.getLocalizador(), localizadorQName, null, writer, context);
	}

	/**
	 * Index under which a pending localizador is registered with the builder.
	 */
	private static final int LOCALIZADOR_INDEX = 0;
}
