/*
 * Converts VisualizarPort_obtenerOriginal_ResponseStruct to and from SOAP-encoded XML with a
 * single child element named original, and passes that element's content to the registered
 * InfoOriginal serializer. initialize must run before any read or write, because it looks up that
 * delegate from the type mapping registry. When reading, a member value that is not yet available
 * makes doDeserialize return the deserialization state instead of the instance. In that case a
 * builder is registered to fill the member in later.
 */
package es.cylenia.cliente.CompiladoWS;

public class VisualizarPort_obtenerOriginal_ResponseStruct_SOAPSerializer
    extends com.sun.xml.rpc.encoding.ObjectSerializerBase
    implements com.sun.xml.rpc.encoding.Initializable {
    /**
     * The child element name has an empty namespace, so only an unqualified original element
     * matches.
     */
    private static final javax.xml.namespace.QName ORIGINAL_QNAME = new javax.xml.namespace.QName("", "original");
    private static final javax.xml.namespace.QName INFO_ORIGINAL_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "InfoOriginal");
    private com.sun.xml.rpc.encoding.CombinedSerializer infoOriginalSerializer;
    private static final int ORIGINAL_INDEX = 0;

    public VisualizarPort_obtenerOriginal_ResponseStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Looks up the SOAP-encoding serializer for InfoOriginal under its schema type name; until
     * this runs, infoOriginalSerializer is null and both doDeserialize and doSerializeInstance
     * would fail.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception { 
        infoOriginalSerializer = 
          (com.sun.xml.rpc.encoding.CombinedSerializer)
          registry.getSerializer(
            "http://schemas.xmlsoap.org/soap/encoding/", 
            es.cylenia.cliente.CompiladoWS.InfoOriginal.class, 
            INFO_ORIGINAL_TYPE_QNAME);
    }

    public Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader,
        com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerOriginal_ResponseStruct instance = new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerOriginal_ResponseStruct();
        Object member;
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerOriginal_ResponseStruct_SOAPBuilder builder = null;
        boolean memberComplete = true;

        // Moves to the first child, or to the struct's end tag; for an empty struct the reader is
        // at END, the if below is skipped, and original stays null.
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
            if (elementName.equals(ORIGINAL_QNAME)) {
                member = infoOriginalSerializer.deserialize(ORIGINAL_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null)
                        builder = new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerOriginal_ResponseStruct_SOAPBuilder();
                    // The builder is created only for a pending member. Setting memberComplete to
                    // false makes the method return the state rather than the half-filled
                    // instance.
                    state = registerWithMemberState(instance, state, member, ORIGINAL_INDEX, builder);
                    memberComplete = false;
                } else
                    instance.setOriginal((es.cylenia.cliente.CompiladoWS.InfoOriginal)member);
                reader.nextElementContent();
            } else
                throw new com.sun.xml.rpc.encoding.DeserializationException(
                    "soap.unexpectedElementName", new Object[] {
                        ORIGINAL_QNAME,
                        elementName});
        }

        // Requires the struct to end after at most one child, so a second child element of any
        // name fails here.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        return
          memberComplete ? (Object)instance : state;
    }

    public void doSerializeAttributes(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerOriginal_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerOriginal_ResponseStruct)obj;
    }

    public void doSerializeInstance(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerOriginal_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerOriginal_ResponseStruct)obj;
    
        infoOriginalSerializer.serialize(instance.getOriginal(), ORIGINAL_QNAME, null, writer, context);
    }

    /**
     * Empty, so this serializer performs no check of the element name it is read under.
     */
    protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader, javax.xml.namespace.QName name)
        throws Exception {
    }
}
