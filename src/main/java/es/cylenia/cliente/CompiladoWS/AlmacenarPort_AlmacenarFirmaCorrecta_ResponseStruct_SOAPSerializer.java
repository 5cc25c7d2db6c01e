/*
 * Converts the AlmacenarFirmaCorrecta response between SOAP-encoded XML and an
 * AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct bean, on top of the JAX-RPC
 * ObjectSerializerBase. initialize must run first: it fetches one serializer per member type from
 * the type mapping registry, and both directions hand each child element to those serializers.
 * doDeserialize reads the justificante, ID and resultado children in any order. Any member whose
 * value comes back still pending is registered through a shared builder, and the caller then gets
 * the deserialization state instead of the bean. doSerializeInstance writes the three children in
 * a fixed order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

public class AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable {
    /**
     * Element names use an empty namespace, so the children are unqualified. The type QNames that
     * follow carry the service namespace and are used only to look up serializers.
     */
    private static final javax.xml.namespace.QName justificanteQName = new javax.xml.namespace.QName("", "justificante");
    private static final javax.xml.namespace.QName justificanteServicioTypeQName = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicio");
    /**
     * This field and the other serializer fields stay null until initialize runs. Any serialize or
     * deserialize call made before that fails with a NullPointerException.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer justificanteServicioSerializer;
    private static final javax.xml.namespace.QName idQName = new javax.xml.namespace.QName("", "ID");
    private static final javax.xml.namespace.QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    private static final javax.xml.namespace.QName resultadoQName = new javax.xml.namespace.QName("", "resultado");
    private static final javax.xml.namespace.QName tresultadoTypeQName = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private com.sun.xml.rpc.encoding.CombinedSerializer tresultadoSerializer;
    /**
     * These indexes are passed to registerWithMemberState and identify the member that the builder
     * must set once a pending value resolves. They must match the indexes that the response
     * builder's switch uses.
     */
    private static final int JUSTIFICANTE_INDEX = 0;
    private static final int ID_INDEX = 1;
    private static final int RESULTADO_INDEX = 2;
    public AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct_SOAPSerializer(
        javax.xml.namespace.QName type,
        boolean encodeType, boolean isNullable,
        java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    /**
     * Each lookup uses the SOAP encoding style, the member's Java class and its XML type QName.
     * The string serializer is shared by the ID member only.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        justificanteServicioSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            es.cylenia.cliente.CompiladoWS.JustificanteServicio.class,
            justificanteServicioTypeQName);
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            java.lang.String.class, stringTypeQName);
        tresultadoSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            es.cylenia.cliente.CompiladoWS.Tresultado.class,
            tresultadoTypeQName);
    }
    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state,
        com.sun.xml.rpc.streaming.XMLReader reader,
        com.sun.xml.rpc.encoding.SOAPDeserializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct instance =
            new es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct();
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct_SOAPBuilder builder =
            null;
        java.lang.Object member;
        // Stays true unless at least one member is left pending. It decides whether the finished
        // bean or the deserialization state is returned.
        boolean isComplete = true;
        javax.xml.namespace.QName elementName;
        // Moves the reader from the struct's start tag onto its first child, or onto the end tag
        // if the struct is empty.
        reader.nextElementContent();
        // Reads at most three children, one pass per member. A repeated element still takes up a
        // pass, and its setter overwrites the earlier value. For example, with children ID and
        // then resultado, the third pass sees END and breaks, and justificante stays null.
        for (int i = 0; i < 3; i++) {
            elementName = reader.getName();
            if (reader.getState()
                  == com.sun.xml.rpc.streaming.XMLReader.END)
                break;
            if (elementName.equals(justificanteQName)) {
                member =
                    justificanteServicioSerializer.deserialize(justificanteQName,
                    reader,
                    context);
                // A SOAPDeserializationState here means the member's value is not yet available.
                // The bean is linked to that state so the builder can set the member later.
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    // The builder is created at most once per call and is shared by every pending
                    // member of this bean.
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct_SOAPBuilder();
                    }
                    state =
                            registerWithMemberState(instance, state, member,
                                JUSTIFICANTE_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setJustificante(
                        (es.cylenia.cliente.CompiladoWS.JustificanteServicio)
                            member);
                }
                // Steps past the child that was just read, onto the next sibling or the end tag.
                reader.nextElementContent();
            } else if (elementName.equals(idQName)) {
                member =
                    stringSerializer.deserialize(idQName, reader,
                    context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct_SOAPBuilder();
                    }
                    state =
                            registerWithMemberState(instance, state, member,
                                ID_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setID((java.lang.String)member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(resultadoQName)) {
                member =
                    tresultadoSerializer.deserialize(resultadoQName,
                    reader,
                    context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct_SOAPBuilder();
                    }
                    state =
                            registerWithMemberState(instance, state, member,
                                RESULTADO_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setResultado(
                        (es.cylenia.cliente.CompiladoWS.Tresultado)
                            member);
                }
                reader.nextElementContent();
            } else
                throw new DeserializationException("soap.unexpectedElementName",
                    new java.lang.Object[] { resultadoQName, elementName });
        }
        // After three children the reader must be at the struct's end tag. A fourth child
        // therefore makes this check fail instead of being read.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader,
            com.sun.xml.rpc.streaming.XMLReader.END);
        // If a member is pending, the state is returned, and the caller obtains the bean only
        // after the state resolves.
        return isComplete ? instance : state;
    }
    /**
     * Left empty so that the struct's own element is accepted under any name. Only the child names
     * are checked.
     */
    protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader,
                              javax.xml.namespace.QName qName)
        throws java.lang.Exception {
    }
    public void doSerializeAttributes(java.lang.Object obj,
        com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct instance =
            (es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct)
                obj;
    }
    public void doSerializeInstance(java.lang.Object obj,
        com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct instance =
            (es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct)
                obj;
        // Members are written in the order justificante, ID, resultado. The deserializer does not
        // depend on this order, because it matches children by name.
        justificanteServicioSerializer.serialize(instance.getJustificante(),
            justificanteQName, null,
            writer, context);
        stringSerializer.serialize(instance.getID(), idQName, null,
            writer, context);
        tresultadoSerializer.serialize(instance.getResultado(),
            resultadoQName, null,
            writer, context);
    }
}
