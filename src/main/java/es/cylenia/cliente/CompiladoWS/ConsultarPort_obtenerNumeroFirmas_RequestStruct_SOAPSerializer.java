/*
 * Converts the signature-count request between SOAP-encoded XML and
 * ConsultarPort_obtenerNumeroFirmas_RequestStruct: a firmante element of the schema type Firmante
 * and an id string. initialize must run first, since it fetches both member serializers from the
 * registry. Reading accepts the two children in either order. Any member that is still a pending
 * reference causes the struct to be registered with a
 * ConsultarPort_obtenerNumeroFirmas_RequestStruct_SOAPBuilder, which sets that member later by
 * index. Writing emits firmante, then id.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_obtenerNumeroFirmas_RequestStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {

	private static final javax.xml.namespace.QName firmanteQName = new javax.xml.namespace.QName("", "firmante");
	/**
	 * Schema type under which the Firmante serializer is looked up; it must match the registry's
	 * mapping, or initialize cannot find it.
	 */
	private static final javax.xml.namespace.QName firmanteTypeQName = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
	private com.sun.xml.rpc.encoding.CombinedSerializer firmanteSerializer;
	private static final javax.xml.namespace.QName idQName = new javax.xml.namespace.QName("", "id");
	private static final javax.xml.namespace.QName stringTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
	private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;

	public ConsultarPort_obtenerNumeroFirmas_RequestStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
		firmanteSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, firmanteTypeQName);
		stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, stringTypeQName);
	}

	public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
		ConsultarPort_obtenerNumeroFirmas_RequestStruct instance = new ConsultarPort_obtenerNumeroFirmas_RequestStruct();
		java.lang.Object member = null;
		javax.xml.namespace.QName elementName = null;
		com.sun.xml.rpc.encoding.SOAPInstanceBuilder builder = null;
		boolean isComplete = true;
		// Positions the reader on the first child, or on the wrapper's end tag if there is none.
		reader.nextElementContent();
		// At most two children are read, in any order. For example, <id/><firmante/> fills id on
		// pass 0 and firmante on pass 1. A repeated name is accepted, and the later value
		// overwrites the earlier one.
		for (int i = 0; i < 2; ++i) {
			elementName = reader.getName();
			{
				// An early end tag leaves the remaining members null.
				if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END) {
					break;
				}
				if (elementName.equals(firmanteQName)) {
					member = firmanteSerializer.deserialize(firmanteQName, reader, context);
					if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
						// One builder is shared by both pending members of this struct; each is
						// registered under its own index.
						if (builder == null) {
							builder = new ConsultarPort_obtenerNumeroFirmas_RequestStruct_SOAPBuilder();
						}
						state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
						isComplete = false;
					} else {
						instance.setFirmante((Firmante) member);
					}
					reader.nextElementContent();
				} else if (elementName.equals(idQName)) {
					member = stringSerializer.deserialize(idQName, reader, context);
					if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
						if (builder == null) {
							builder = new ConsultarPort_obtenerNumeroFirmas_RequestStruct_SOAPBuilder();
						}
						state = registerWithMemberState(instance, state, member, ID_INDEX, builder);
						isComplete = false;
					} else {
						instance.setId((java.lang.String) member);
					}
					reader.nextElementContent();
				} else {
					throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName", new java.lang.Object[] { idQName, elementName });
				}
			}
		}
		// After two children the reader must sit on the end tag, so a third child fails here.
		com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
		// If any member was a reference, the caller receives the pending state, and the finished
		// object appears only once the builder has set every registered member.
		if (isComplete) {
			return (java.lang.Object) instance;
		} else {
			return state;
		}
	}

	public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
		ConsultarPort_obtenerNumeroFirmas_RequestStruct instance = (ConsultarPort_obtenerNumeroFirmas_RequestStruct) obj;
	}

	public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
		ConsultarPort_obtenerNumeroFirmas_RequestStruct instance = (ConsultarPort_obtenerNumeroFirmas_RequestStruct) obj;
		// Both members are written even when null, each handed to its serializer.
		firmanteSerializer.serialize(instance.getFirmante(), firmanteQName, null, writer, context);
		stringSerializer.serialize(instance.getId(), idQName, null, writer, context);
	}

	/**
	 * Index constants shared with the builder's setMember switch.
	 */
	private static final int FIRMANTE_INDEX = 0;
	private static final int ID_INDEX = 1;
}
