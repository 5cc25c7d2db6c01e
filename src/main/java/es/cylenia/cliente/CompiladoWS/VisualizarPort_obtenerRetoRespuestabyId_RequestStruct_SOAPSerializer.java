/*
 * Converts VisualizarPort_obtenerRetoRespuestabyId_RequestStruct to and from SOAP-encoded XML with
 * the unqualified child elements id, userRepositorio, firmante and repositorio. initialize fetches
 * three delegate serializers, for string, Firmante and boolean, and must run before reading or
 * writing. Writing emits the four children in a fixed order, while reading accepts them in any
 * order. If the string or Firmante delegate returns a pending SOAPDeserializationState, a builder
 * is registered for that member index and the method returns the state instead of the instance.
 */
package es.cylenia.cliente.CompiladoWS;

public class VisualizarPort_obtenerRetoRespuestabyId_RequestStruct_SOAPSerializer
    extends com.sun.xml.rpc.encoding.ObjectSerializerBase
    implements com.sun.xml.rpc.encoding.Initializable {
    private static final javax.xml.namespace.QName ID_QNAME = new javax.xml.namespace.QName("", "id");
    /**
     * String and boolean use the standard XML Schema type names, while Firmante uses a type name
     * from the service's own namespace.
     */
    private static final javax.xml.namespace.QName STRING_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    private static final javax.xml.namespace.QName USERREPOSITORIO_QNAME = new javax.xml.namespace.QName("", "userRepositorio");
    private static final javax.xml.namespace.QName FIRMANTE_QNAME = new javax.xml.namespace.QName("", "firmante");
    private static final javax.xml.namespace.QName FIRMANTE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private com.sun.xml.rpc.encoding.CombinedSerializer firmanteSerializer;
    private static final javax.xml.namespace.QName REPOSITORIO_QNAME = new javax.xml.namespace.QName("", "repositorio");
    private static final javax.xml.namespace.QName BOOLEAN_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
    private com.sun.xml.rpc.encoding.CombinedSerializer booleanSerializer;
    /**
     * These indices must agree with the matching constants in the request struct's builder, since
     * registerWithMemberState hands them to it.
     */
    private static final int ID_INDEX = 0;
    private static final int USERREPOSITORIO_INDEX = 1;
    private static final int FIRMANTE_INDEX = 2;
    private static final int REPOSITORIO_INDEX = 3;

    public VisualizarPort_obtenerRetoRespuestabyId_RequestStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * All three lookups use the SOAP encoding style; id and userRepositorio share the one string
     * serializer.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception { 
        stringSerializer = 
          (com.sun.xml.rpc.encoding.CombinedSerializer)
          registry.getSerializer(
            "http://schemas.xmlsoap.org/soap/encoding/", 
            java.lang.String.class, 
            STRING_TYPE_QNAME);

        firmanteSerializer = 
          (com.sun.xml.rpc.encoding.CombinedSerializer)
          registry.getSerializer(
            "http://schemas.xmlsoap.org/soap/encoding/", 
            es.cylenia.cliente.CompiladoWS.Firmante.class, 
            FIRMANTE_TYPE_QNAME);

        booleanSerializer = 
          (com.sun.xml.rpc.encoding.CombinedSerializer)
          registry.getSerializer(
            "http://schemas.xmlsoap.org/soap/encoding/", 
            boolean.class, 
            BOOLEAN_TYPE_QNAME);

    }

    public Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader,
        com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_RequestStruct();
        Object member;
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_RequestStruct_SOAPBuilder builder = null;
        boolean memberComplete = true;

        // Positions the reader on the first child, or on the struct's end tag when it has no
        // children.
        reader.nextElementContent();
        // Reads at most four children, one per pass, in any order, and an END tag stops early.
        // Missing elements keep their defaults: with only id and firmante present, passes 0 and 1
        // read them, pass 2 sees END, userRepositorio stays null and repositorio stays false. A
        // repeated element overwrites the earlier value and still uses up a pass.
        for (int i = 0; i < 4; i++) {
            javax.xml.namespace.QName elementName = reader.getName();
            if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END) break;
            if (elementName.equals(ID_QNAME)) {
                member = stringSerializer.deserialize(ID_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null)
                        builder = new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_RequestStruct_SOAPBuilder();
                    // A single builder is shared by all pending members of this instance, and the
                    // result of registerWithMemberState replaces the local state.
                    state = registerWithMemberState(instance, state, member, ID_INDEX, builder);
                    memberComplete = false;
                } else
                    instance.setId((java.lang.String)member);
                reader.nextElementContent();
            } else if (elementName.equals(USERREPOSITORIO_QNAME)) {
                member = stringSerializer.deserialize(USERREPOSITORIO_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null)
                        builder = new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, USERREPOSITORIO_INDEX, builder);
                    memberComplete = false;
                } else
                    instance.setUserRepositorio((java.lang.String)member);
                reader.nextElementContent();
            } else if (elementName.equals(FIRMANTE_QNAME)) {
                member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null)
                        builder = new es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
                    memberComplete = false;
                } else
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
                reader.nextElementContent();
            } else if (elementName.equals(REPOSITORIO_QNAME)) {
                // The boolean is read as a Boolean and unboxed directly, without the pending-state
                // branch used for the other members.
                member = booleanSerializer.deserialize(REPOSITORIO_QNAME, reader, context);
                instance.setRepositorio(((Boolean)member).booleanValue());
                reader.nextElementContent();
            }
            else
                throw new com.sun.xml.rpc.encoding.DeserializationException(
                    "soap.unexpectedElementName", new Object[] {
                        REPOSITORIO_QNAME,
                        elementName});
        }

        // A child beyond the fourth leaves the reader off the END tag, so this check fails; for
        // example, five children use up the four passes and the fifth raises the error here.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        // memberComplete is false once any member was left pending, so the caller receives the
        // state and the instance is finished through the builder.
        return
          memberComplete ? (Object)instance : state;
    }

    public void doSerializeAttributes(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_RequestStruct)obj;
    }

    public void doSerializeInstance(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_RequestStruct)obj;
    
        // Writes in the order id, userRepositorio, firmante, repositorio; repositorio is always
        // written, boxed through Boolean.valueOf.
        stringSerializer.serialize(instance.getId(), ID_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getUserRepositorio(), USERREPOSITORIO_QNAME, null, writer, context);
        firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
        booleanSerializer.serialize(Boolean.valueOf(instance.isRepositorio()), REPOSITORIO_QNAME, null, writer, context);
    }
}
