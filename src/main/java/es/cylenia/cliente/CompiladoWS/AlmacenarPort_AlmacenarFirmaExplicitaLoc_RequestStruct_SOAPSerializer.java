/*
 * Converts the AlmacenarFirmaExplicitaLoc request between SOAP-encoded XML and an
 * AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct bean. initialize must run before use: it
 * looks up serializers for the documento, base64 firma, otrosdatos, Firmante and boolean types.
 * doSerializeInstance writes six children in a fixed order. doDeserialize accepts them in any
 * order and matches each one by name. The four object members may come back pending and are then
 * handed to a shared builder. The two flags share one boolean serializer and are always set
 * directly.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

public class AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable {
    /**
     * Child element names are unqualified, with an empty namespace. Each matching type QName is
     * used only to choose the serializer in initialize.
     */
    private static final javax.xml.namespace.QName documentoQName = new javax.xml.namespace.QName("", "documento");
    private static final javax.xml.namespace.QName documentoTypeQName = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
    private com.sun.xml.rpc.encoding.CombinedSerializer documentoSerializer;
    private static final javax.xml.namespace.QName firmaQName = new javax.xml.namespace.QName("", "firma");
    /**
     * The firma bytes travel as base64Binary, so byte[] maps to the schema base64 type.
     */
    private static final javax.xml.namespace.QName base64BinaryTypeQName = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    private com.sun.xml.rpc.encoding.CombinedSerializer base64BinarySerializer;
    private static final javax.xml.namespace.QName otrosdatosQName = new javax.xml.namespace.QName("", "otrosdatos");
    private static final javax.xml.namespace.QName otrosdatosTypeQName = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos");
    private com.sun.xml.rpc.encoding.CombinedSerializer otrosdatosSerializer;
    private static final javax.xml.namespace.QName firmanteQName = new javax.xml.namespace.QName("", "firmante");
    private static final javax.xml.namespace.QName firmanteTypeQName = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private com.sun.xml.rpc.encoding.CombinedSerializer firmanteSerializer;
    private static final javax.xml.namespace.QName validarSoloIntegridadQName = new javax.xml.namespace.QName("", "validarSoloIntegridad");
    /**
     * Both validarSoloIntegridad and archivarDocumento use this type QName and booleanSerializer.
     * That is why archivarDocumento has an element name but no type QName of its own.
     */
    private static final javax.xml.namespace.QName booleanTypeQName = SchemaConstants.QNAME_TYPE_BOOLEAN;
    private com.sun.xml.rpc.encoding.CombinedSerializer booleanSerializer;
    private static final javax.xml.namespace.QName archivarDocumentoQName = new javax.xml.namespace.QName("", "archivarDocumento");
    /**
     * These indexes must match the request builder's constants, because registerWithMemberState
     * passes them to setMember. Indexes 4 and 5 are never registered here.
     */
    private static final int DOCUMENTO_INDEX = 0;
    private static final int FIRMA_INDEX = 1;
    private static final int OTROSDATOS_INDEX = 2;
    private static final int FIRMANTE_INDEX = 3;
    private static final int VALIDARSOLOINTEGRIDAD_INDEX =
        4;
    private static final int ARCHIVARDOCUMENTO_INDEX = 5;
    public AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct_SOAPSerializer(
        javax.xml.namespace.QName type,
        boolean encodeType, boolean isNullable,
        java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    /**
     * The lookup for each member type uses the SOAP encoding style, the Java class and the XML
     * type QName. boolean.class is the primitive class, which matches the primitive bean
     * properties.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        documentoSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            es.cylenia.cliente.CompiladoWS.Documento.class,
            documentoTypeQName);
        base64BinarySerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            byte[].class, base64BinaryTypeQName);
        otrosdatosSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            es.cylenia.cliente.CompiladoWS.Otrosdatos.class,
            otrosdatosTypeQName);
        firmanteSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            es.cylenia.cliente.CompiladoWS.Firmante.class,
            firmanteTypeQName);
        booleanSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            boolean.class, booleanTypeQName);
    }
    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state,
        com.sun.xml.rpc.streaming.XMLReader reader,
        com.sun.xml.rpc.encoding.SOAPDeserializationContext context)
        throws java.lang.Exception {
        // The bean starts with null object members and false flags. Any child that is absent keeps
        // that default.
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct instance =
            new es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct();
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct_SOAPBuilder builder =
            null;
        java.lang.Object member;
        // Cleared as soon as one object member is left pending. It selects the return value at the
        // end of the method.
        boolean isComplete = true;
        javax.xml.namespace.QName elementName;
        // Moves onto the first child, or onto the end tag if the request has no children.
        reader.nextElementContent();
        // At most six children are read, one pass per member. A duplicated element uses up a pass,
        // and its later value replaces the earlier one. For example, four children end with END on
        // the fifth pass, and the loop breaks there.
        for (int i = 0; i < 6; i++) {
            elementName = reader.getName();
            if (reader.getState()
                  == com.sun.xml.rpc.streaming.XMLReader.END)
                break;
            if (elementName.equals(documentoQName)) {
                member =
                    documentoSerializer.deserialize(documentoQName, reader,
                    context);
                // A pending documento value is recorded against DOCUMENTO_INDEX. The builder
                // writes it into this same bean instance once the value resolves.
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    // The builder is created the first time a member is pending and is reused for
                    // any later pending member.
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct_SOAPBuilder();
                    }
                    state =
                            registerWithMemberState(instance, state, member,
                                DOCUMENTO_INDEX,
                                builder);
                    isComplete = false;
                } else {
                    instance.setDocumento((es.cylenia.cliente.CompiladoWS.Documento)
                                              member);
                }
                // Each branch advances past its child so that the next pass sees the following
                // sibling or the end tag.
                reader.nextElementContent();
            } else if (elementName.equals(firmaQName)) {
                member =
                    base64BinarySerializer.deserialize(firmaQName, reader,
                    context);
                // A pending firma is handled in the same way, and the builder casts the resolved
                // value to byte[] when it sets the member.
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct_SOAPBuilder();
                    }
                    state =
                            registerWithMemberState(instance, state, member,
                                FIRMA_INDEX,
                                builder);
                    isComplete = false;
                } else {
                    instance.setFirma((byte[])member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(otrosdatosQName)) {
                member =
                    otrosdatosSerializer.deserialize(otrosdatosQName, reader,
                    context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct_SOAPBuilder();
                    }
                    state =
                            registerWithMemberState(instance, state, member,
                                OTROSDATOS_INDEX,
                                builder);
                    isComplete = false;
                } else {
                    instance.setOtrosdatos((es.cylenia.cliente.CompiladoWS.Otrosdatos)
                                               member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(firmanteQName)) {
                member =
                    firmanteSerializer.deserialize(firmanteQName, reader,
                    context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct_SOAPBuilder();
                    }
                    state =
                            registerWithMemberState(instance, state, member,
                                FIRMANTE_INDEX,
                                builder);
                    isComplete = false;
                } else {
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)
                                             member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(validarSoloIntegridadQName)) {
                member =
                    booleanSerializer.deserialize(validarSoloIntegridadQName,
                    reader,
                    context);
                // The value is cast straight to Boolean and unboxed, with no pending check. This
                // path expects the boolean serializer to return a value right away.
                instance.setValidarSoloIntegridad(((java.lang.Boolean)member).booleanValue());
                reader.nextElementContent();
            } else if (elementName.equals(archivarDocumentoQName)) {
                member =
                    booleanSerializer.deserialize(archivarDocumentoQName,
                    reader,
                    context);
                // archivarDocumento reuses the same boolean serializer as validarSoloIntegridad,
                // and its value is unboxed and set directly in the same way.
                instance.setArchivarDocumento(((java.lang.Boolean)member).booleanValue());
                reader.nextElementContent();
            } else
                throw new DeserializationException("soap.unexpectedElementName",
                    new java.lang.Object[] { archivarDocumentoQName, elementName });
        }
        // The reader must now be on the request's end tag. A seventh child, or any element left
        // after six passes, makes this check fail.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader,
            com.sun.xml.rpc.streaming.XMLReader.END);
        // Returns the bean only if no member is pending. Otherwise it returns the state that
        // completes the bean later through the builder.
        return isComplete ? instance : state;
    }
    public void doSerializeAttributes(java.lang.Object obj,
        com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct instance =
            (es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct)
                obj;
    }
    /**
     * Writes documento, firma, otrosdatos, firmante, validarSoloIntegridad and archivarDocumento
     * in that order. Each member is delegated to the serializer that initialize looked up for its
     * type.
     */
    public void doSerializeInstance(java.lang.Object obj,
        com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context)
        throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct instance =
            (es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct)
                obj;
        documentoSerializer.serialize(instance.getDocumento(), documentoQName,
            null, writer,
            context);
        base64BinarySerializer.serialize(instance.getFirma(), firmaQName, null,
            writer,
            context);
        otrosdatosSerializer.serialize(instance.getOtrosdatos(),
            otrosdatosQName,
            null, writer,
            context);
        firmanteSerializer.serialize(instance.getFirmante(), firmanteQName,
            null, writer,
            context);
        // The primitive flags are boxed into Boolean objects because the shared serializer takes
        // an Object value.
        booleanSerializer.serialize(new java.lang.Boolean(instance.isValidarSoloIntegridad()),
            validarSoloIntegridadQName,
            null, writer,
            context);
        booleanSerializer.serialize(new java.lang.Boolean(instance.isArchivarDocumento()),
            archivarDocumentoQName,
            null, writer,
            context);
    }
}
