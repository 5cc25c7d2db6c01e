/*
 * Converts AlmacenarFirma request structs to and from SOAP-encoded XML. initialize must run first;
 * it fetches serializers for the three object members and for booleans from the type mapping
 * registry. doSerializeInstance writes six child elements in a fixed order, and doDeserialize
 * reads them back in any order into a new struct. When a member serializer returns a pending
 * SOAPDeserializationState instead of a value, the struct is tied to a RequestStruct_SOAPBuilder
 * and that state is returned, so the runtime can complete the struct later.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class AlmacenarPort_AlmacenarFirma_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Member element names use an empty namespace, so they are written and matched unqualified,
     * while their XML types sit in the service's WSDL namespace.
     */
    private static final QName documentoQName = new QName("", "documento");

    private static final QName documentoTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");

    private CombinedSerializer documentoSerializer;

    private static final QName otrosdatosQName = new QName("", "otrosdatos");

    private static final QName otrosdatosTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos");

    private CombinedSerializer otrosdatosSerializer;

    private static final QName firmanteQName = new QName("", "firmante");

    private static final QName firmanteTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");

    private CombinedSerializer firmanteSerializer;

    private static final QName validarSoloIntegridadQName = new QName("", "validarSoloIntegridad");

    private static final QName booleanTypeQName = SchemaConstants.QNAME_TYPE_BOOLEAN;

    private CombinedSerializer booleanSerializer;

    private static final QName archivarDocumentoQName = new QName("", "archivarDocumento");

    private static final QName repositorioQName = new QName("", "repositorio");

    /**
     * These values are the same as the builder's constants; they are passed to
     * registerWithMemberState and must line up with the builder's setMember cases.
     */
    private static final int DOCUMENTO_INDEX = 0;

    private static final int OTROSDATOS_INDEX = DOCUMENTO_INDEX + 1;

    private static final int FIRMANTE_INDEX = OTROSDATOS_INDEX + 1;

    private static final int VALIDARSOLOINTEGRIDAD_INDEX = FIRMANTE_INDEX + 1;

    private static final int ARCHIVARDOCUMENTO_INDEX = VALIDARSOLOINTEGRIDAD_INDEX + 1;

    private static final int REPOSITORIO_INDEX = ARCHIVARDOCUMENTO_INDEX + 1;

    public AlmacenarPort_AlmacenarFirma_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * All four lookups use the SOAP 1.1 encoding style. Until this method runs the serializer
     * fields are null, so serializing or deserializing before it fails.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        documentoSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Documento.class, documentoTypeQName);
        otrosdatosSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Otrosdatos.class, otrosdatosTypeQName);
        firmanteSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, firmanteTypeQName);
        booleanSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", boolean.class, booleanTypeQName);
    }

    /**
     * Returns the filled struct, or the deserialization state when any object member is still
     * pending. Members that are absent keep their defaults: null for objects and false for flags.
     */
    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        AlmacenarPort_AlmacenarFirma_RequestStruct instance = new AlmacenarPort_AlmacenarFirma_RequestStruct();
        Object member;
        AlmacenarPort_AlmacenarFirma_RequestStruct_SOAPBuilder memberBuilder = null;
        boolean isComplete = true;
        // Moves from the struct's own start element to its first child, or to END if the struct is
        // empty.
        reader.nextElementContent();
        // Reads at most six children, one per pass. Elements may come in any order, and a repeated
        // name overwrites the earlier value while using up a pass. For example, documento,
        // documento, firmante leaves otrosdatos null.
        for (int memberCount = 0; memberCount < 6; memberCount++) {
            QName elementName = reader.getName();
            // An early END means fewer than six children were sent, and the loop stops without
            // error.
            if (reader.getState() == XMLReader.END) break;
            if (elementName.equals(documentoQName)) {
                member = documentoSerializer.deserialize(documentoQName, reader, context);
                // A SOAPDeserializationState means the documento value is not ready yet.
                // registerWithMemberState links the struct to that state under DOCUMENTO_INDEX so
                // the builder can set it later, and isComplete becomes false. All pending members
                // share one builder.
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new AlmacenarPort_AlmacenarFirma_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, DOCUMENTO_INDEX, memberBuilder);
                    isComplete = false;
                } else {
                    instance.setDocumento((Documento) member);
                }
                // Moves past this member so that getName on the next pass sees the next sibling or
                // the parent's END.
                reader.nextElementContent();
            } else if (elementName.equals(otrosdatosQName)) {
                member = otrosdatosSerializer.deserialize(otrosdatosQName, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new AlmacenarPort_AlmacenarFirma_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, OTROSDATOS_INDEX, memberBuilder);
                    isComplete = false;
                } else {
                    instance.setOtrosdatos((Otrosdatos) member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(firmanteQName)) {
                member = firmanteSerializer.deserialize(firmanteQName, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new AlmacenarPort_AlmacenarFirma_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, memberBuilder);
                    isComplete = false;
                } else {
                    instance.setFirmante((Firmante) member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(validarSoloIntegridadQName)) {
                // Boolean members are cast and set at once with no pending-state branch, so the
                // builder never receives indices 3 to 5.
                member = booleanSerializer.deserialize(validarSoloIntegridadQName, reader, context);
                instance.setValidarSoloIntegridad(((Boolean) member).booleanValue());
                reader.nextElementContent();
            } else if (elementName.equals(archivarDocumentoQName)) {
                member = booleanSerializer.deserialize(archivarDocumentoQName, reader, context);
                instance.setArchivarDocumento(((Boolean) member).booleanValue());
                reader.nextElementContent();
            } else if (elementName.equals(repositorioQName)) {
                member = booleanSerializer.deserialize(repositorioQName, reader, context);
                instance.setRepositorio(((Boolean) member).booleanValue());
                reader.nextElementContent();
            } else {
                throw new DeserializationException("soap.unexpectedElementName", new Object[] { repositorioQName, elementName });
            }
        }
        // After the loop the reader must be on END. If there are more than six children, the
        // seventh is still current and this check fails.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (isComplete ? (Object) instance : (Object) state);
    }

    /**
     * The struct has no XML attributes, so nothing is written here.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        AlmacenarPort_AlmacenarFirma_RequestStruct instance = (AlmacenarPort_AlmacenarFirma_RequestStruct) obj;
    }

    /**
     * Writes all six members as child elements in the order documento, otrosdatos, firmante,
     * validarSoloIntegridad, archivarDocumento, repositorio. Null object members are passed to
     * their serializers as they are, and each flag is boxed to Boolean for booleanSerializer.
     */
    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        AlmacenarPort_AlmacenarFirma_RequestStruct instance = (AlmacenarPort_AlmacenarFirma_RequestStruct) obj;
        documentoSerializer.serialize(instance.getDocumento(), documentoQName, null, writer, context);
        otrosdatosSerializer.serialize(instance.getOtrosdatos(), otrosdatosQName, null, writer, context);
        firmanteSerializer.serialize(instance.getFirmante(), firmanteQName, null, writer, context);
        booleanSerializer.serialize(new Boolean(instance.isValidarSoloIntegridad()), validarSoloIntegridadQName, null, writer, context);
        booleanSerializer.serialize(new Boolean(instance.isArchivarDocumento()), archivarDocumentoQName, null, writer, context);
        booleanSerializer.serialize(new Boolean(instance.isRepositorio()), repositorioQName, null, writer, context);
    }
}
