/*
 * Converts the signing request struct to and from SOAP-encoded XML with six child elements: three
 * complex members (documento, otrosdatos, firmante) and three booleans. initialize must run first,
 * fetching one serializer per complex type plus a single boolean serializer shared by all three
 * flags. doSerializeInstance writes the six children in a fixed order. doDeserialize reads them by
 * name in any order and defers complex members through the companion builder when their values are
 * not yet available, returning the pending state instead of the struct in that case.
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

public class AlmacenarPort_AlmacenarFirmaLoc_RequestStruct_SOAPSerializer
    extends ObjectSerializerBase implements Initializable {
    public AlmacenarPort_AlmacenarFirmaLoc_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Every lookup uses the SOAP encoding URI. All four serializer fields stay null until this
     * runs, so serializing or deserializing before initialize throws NullPointerException.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        documentoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Documento.class, DOCUMENTO_TYPE_QNAME);
        otrosdatosSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Otrosdatos.class, OTROSDATOS_TYPE_QNAME);
        firmanteSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME);
        booleanSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", boolean.class, BOOLEAN_TYPE_QNAME);
    }

    /**
     * Missing children keep the struct's defaults: null for objects and false for flags. Example:
     * a body holding only documento and repositorio runs two passes, breaks on END, and returns a
     * struct with validarSoloIntegridad and archivarDocumento both false.
     */
    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        AlmacenarPort_AlmacenarFirmaLoc_RequestStruct instance = new AlmacenarPort_AlmacenarFirmaLoc_RequestStruct();
        Object member = null;
        QName elementName;
        AlmacenarPort_AlmacenarFirmaLoc_RequestStruct_SOAPBuilder memberState = null;
        boolean isComplete = true;
        reader.nextElementContent();
        // At most six children are read. A repeated element overwrites the earlier value and uses
        // up a pass, and any child beyond the sixth makes the END check below fail.
        for (int memberIndex = 0; memberIndex < 6; memberIndex++) {
            elementName = reader.getName();
            if (reader.getState() == XMLReader.END) {
                break;
            }
            if (elementName.equals(DOCUMENTO_QNAME)) {
                member = documentoSerializer.deserialize
                      (DOCUMENTO_QNAME, reader, context);
                // A pending state registers this member's index with one shared builder and marks
                // the result incomplete. The returned state then replaces the caller's.
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                      memberState = new AlmacenarPort_AlmacenarFirmaLoc_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(
                        instance, state, member, DOCUMENTO_INDEX, memberState);
                    isComplete = false;
                } else {
                    instance.setDocumento((Documento)member);
                }
                reader.nextElementContent();
                continue;
            } else if (elementName.equals(OTROSDATOS_QNAME)) {
                member = otrosdatosSerializer.deserialize
                      (OTROSDATOS_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                      memberState = new AlmacenarPort_AlmacenarFirmaLoc_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(
                        instance, state, member, OTROSDATOS_INDEX, memberState);
                    isComplete = false;
                } else {
                    instance.setOtrosdatos((Otrosdatos)member);
                }
                reader.nextElementContent();
                continue;
            } else if (elementName.equals(FIRMANTE_QNAME)) {
                member = firmanteSerializer.deserialize
                      (FIRMANTE_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                      memberState = new AlmacenarPort_AlmacenarFirmaLoc_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(
                        instance, state, member, FIRMANTE_INDEX, memberState);
                    isComplete = false;
                } else {
                    instance.setFirmante((Firmante)member);
                }
                reader.nextElementContent();
                continue;
            } else if (elementName.equals(VALIDAR_SOLO_INTEGRIDAD_QNAME)) {
                // Boolean members are unboxed at once and have no deferred path. This matches the
                // builder, whose setMember accepts only indices 0 to 2.
                member = booleanSerializer.deserialize
                      (VALIDAR_SOLO_INTEGRIDAD_QNAME, reader, context);
                instance.setValidarSoloIntegridad(((Boolean)member).booleanValue());
                reader.nextElementContent();
                continue;
            } else if (elementName.equals(ARCHIVAR_DOCUMENTO_QNAME)) {
                member = booleanSerializer.deserialize
                      (ARCHIVAR_DOCUMENTO_QNAME, reader, context);
                instance.setArchivarDocumento(((Boolean)member).booleanValue());
                reader.nextElementContent();
                continue;
            } else if (elementName.equals(REPOSITORIO_QNAME)) {
                member = booleanSerializer.deserialize
                      (REPOSITORIO_QNAME, reader, context);
                instance.setRepositorio(((Boolean)member).booleanValue());
                reader.nextElementContent();
                continue;
            }
            // Reached only when the name matches none of the six children.
            throw new DeserializationException(
                "soap.unexpectedElementName",
                new Object[]{REPOSITORIO_QNAME, elementName});
        }
        // Requires the reader to be on the struct's END tag after the loop.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // If any complex member is pending, the caller gets the state, which completes the struct
        // later; otherwise it gets the filled instance.
        return isComplete ? (Object)instance : (Object)state;
    }

    /**
     * Writes no attributes. The cast only rejects an object of another type with
     * ClassCastException.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        AlmacenarPort_AlmacenarFirmaLoc_RequestStruct instance = (AlmacenarPort_AlmacenarFirmaLoc_RequestStruct)obj;
    }

    /**
     * The order is fixed: documento, otrosdatos, firmante, then the three flags. Object members
     * are passed as-is, including null.
     */
    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        AlmacenarPort_AlmacenarFirmaLoc_RequestStruct instance = (AlmacenarPort_AlmacenarFirmaLoc_RequestStruct)obj;
        documentoSerializer.serialize(instance.getDocumento(),
            DOCUMENTO_QNAME, null, writer, context);
        otrosdatosSerializer.serialize(instance.getOtrosdatos(),
            OTROSDATOS_QNAME, null, writer, context);
        firmanteSerializer.serialize(instance.getFirmante(),
            FIRMANTE_QNAME, null, writer, context);
        // Each flag is boxed because the member serializers take objects.
        booleanSerializer.serialize(new Boolean(instance.isValidarSoloIntegridad()),
            VALIDAR_SOLO_INTEGRIDAD_QNAME, null, writer, context);
        booleanSerializer.serialize(new Boolean(instance.isArchivarDocumento()),
            ARCHIVAR_DOCUMENTO_QNAME, null, writer, context);
        booleanSerializer.serialize(new Boolean(instance.isRepositorio()),
            REPOSITORIO_QNAME, null, writer, context);
    }

    /**
     * Element names are unqualified. The type names, apart from the built-in boolean schema type,
     * are in the service's WSDL namespace.
     */
    private static final QName DOCUMENTO_QNAME = new QName("", "documento");
    private static final QName DOCUMENTO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
    private CombinedSerializer documentoSerializer;
    private static final QName OTROSDATOS_QNAME = new QName("", "otrosdatos");
    private static final QName OTROSDATOS_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos");
    private CombinedSerializer otrosdatosSerializer;
    private static final QName FIRMANTE_QNAME = new QName("", "firmante");
    private static final QName FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer firmanteSerializer;
    private static final QName VALIDAR_SOLO_INTEGRIDAD_QNAME = new QName("", "validarSoloIntegridad");
    private static final QName BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer booleanSerializer;
    private static final QName ARCHIVAR_DOCUMENTO_QNAME = new QName("", "archivarDocumento");
    private static final QName REPOSITORIO_QNAME = new QName("", "repositorio");
    /**
     * These must equal the builder's index constants for the same members, since they are handed
     * to registerWithMemberState.
     */
    private static final int DOCUMENTO_INDEX = 0;
    private static final int OTROSDATOS_INDEX = 1;
    private static final int FIRMANTE_INDEX = 2;
    private static final int VALIDAR_SOLO_INTEGRIDAD_INDEX = 3;
    private static final int ARCHIVAR_DOCUMENTO_INDEX = 4;
    private static final int REPOSITORIO_INDEX = 5;
}
