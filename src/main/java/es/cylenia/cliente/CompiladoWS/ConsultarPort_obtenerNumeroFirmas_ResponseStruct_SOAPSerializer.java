/*
 * Converts the signature-count response between SOAP-encoded XML and
 * ConsultarPort_obtenerNumeroFirmas_ResponseStruct. The single numeroFirmas element is delegated
 * to the int serializer fetched in initialize, which must run first. The read path never registers
 * a pending state: the value is taken as an Integer at once, so the finished object is what gets
 * returned.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_obtenerNumeroFirmas_ResponseStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {

	private static final javax.xml.namespace.QName numeroFirmasQName = new javax.xml.namespace.QName("", "numeroFirmas");
	private static final javax.xml.namespace.QName intTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_INT;
	private com.sun.xml.rpc.encoding.CombinedSerializer intSerializer;

	public ConsultarPort_obtenerNumeroFirmas_ResponseStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
		// Looks up the serializer for xsd:int, mapped to the primitive int class.
		intSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", int.class, intTypeQName);
	}

	public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
		ConsultarPort_obtenerNumeroFirmas_ResponseStruct instance = new ConsultarPort_obtenerNumeroFirmas_ResponseStruct();
		java.lang.Object member = null;
		javax.xml.namespace.QName elementName = null;
		boolean isComplete = true;
		// Moves to the only expected child, or to the end tag when the count is absent; in that
		// case the block is skipped and the count stays 0.
		reader.nextElementContent();
		elementName = reader.getName();
		{
			if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
				// A child with any other name is rejected with DeserializationException.
				if (!elementName.equals(numeroFirmasQName)) {
					throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName", new java.lang.Object[] { numeroFirmasQName, elementName });
				}
				member = intSerializer.deserialize(numeroFirmasQName, reader, context);
				// The int serializer's result is unboxed from Integer into the primitive field.
				instance.setNumeroFirmas(((java.lang.Integer) member).intValue());
				reader.nextElementContent();
			}
		}
		// Only the wrapper's end tag may follow, so a second child fails.
		com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
		if (isComplete) {
			return (java.lang.Object) instance;
		} else {
			return state;
		}
	}

	/**
	 * Left empty so that the wrapper's element name is not checked.
	 */
	protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader, javax.xml.namespace.QName expectedName) throws Exception {
	}

	public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
		ConsultarPort_obtenerNumeroFirmas_ResponseStruct instance = (ConsultarPort_obtenerNumeroFirmas_ResponseStruct) obj;
	}

	public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
		ConsultarPort_obtenerNumeroFirmas_ResponseStruct instance = (ConsultarPort_obtenerNumeroFirmas_ResponseStruct) obj;
		// Boxes the count for the int serializer; for example, 3 is written as a numeroFirmas
		// element with text 3.
		intSerializer.serialize(new java.lang.Integer(instance.getNumeroFirmas()), numeroFirmasQName, null, writer, context);
	}

	private static final int NUMEROFIRMAS_INDEX = 0;
}
