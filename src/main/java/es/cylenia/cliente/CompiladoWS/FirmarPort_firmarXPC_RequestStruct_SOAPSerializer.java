/*
 * Converts FirmarPort_firmarXPC_RequestStruct to and from SOAP-encoded XML with eight unqualified
 * child elements: firmante, documento as base64Binary, and six strings. initialize fetches three
 * member serializers from the type mapping registry: one for Firmante, one for byte arrays, and
 * one shared by all six string fields. It must run before any read or write. doDeserialize fills a
 * new struct from the children in any order; members that come back as a deserialization state are
 * set later by a FirmarPort_firmarXPC_RequestStruct_SOAPBuilder. doSerializeInstance writes the
 * eight elements in field order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class FirmarPort_firmarXPC_RequestStruct_SOAPSerializer
        extends ObjectSerializerBase
        implements Initializable {
    /**
     * Element names use an empty namespace URI, so children must appear unqualified; the type
     * QNames carry the service's WSDL namespace.
     */
    private static final QName ns1_firmante_QNAME = new QName("", "firmante");
    private static final QName ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer ns3_myFirmante_SOAPSerializer;
    private static final QName ns1_documento_QNAME = new QName("", "documento");
    /**
     * The byte array and string types take their QNames from the XML Schema constants rather than
     * building them here.
     */
    private static final QName ns2_base64Binary_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    private CombinedSerializer ns2_myns2_base64Binary__byte_Base64Binary_Serializer;
    private static final QName ns1_formatoFirma_QNAME = new QName("", "formatoFirma");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * One string serializer is reused for all six string elements; only the element QName passed
     * to it differs.
     */
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final QName ns1_papelFirmante_QNAME = new QName("", "papelFirmante");
    private static final QName ns1_lugar_QNAME = new QName("", "lugar");
    private static final QName ns1_acuerdo_QNAME = new QName("", "acuerdo");
    private static final QName ns1_tipoMime_QNAME = new QName("", "tipoMime");
    private static final QName ns1_nombreFichero_QNAME = new QName("", "nombreFichero");
    /**
     * Member indexes in field order; the builder has matching constants, and its setMember relies
     * on these exact values.
     */
    private final static int myFIRMANTE_INDEX = 0;
    private final static int myDOCUMENTO_INDEX = 1;
    private final static int myFORMATOFIRMA_INDEX = 2;
    private final static int myPAPELFIRMANTE_INDEX = 3;
    private final static int myLUGAR_INDEX = 4;
    private final static int myACUERDO_INDEX = 5;
    private final static int myTIPOMIME_INDEX = 6;
    private final static int myNOMBREFICHERO_INDEX = 7;

    public FirmarPort_firmarXPC_RequestStruct_SOAPSerializer(
            QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        // Passes the type QName, encoding flags and encoding style unchanged to
        // ObjectSerializerBase.
        super(type, encodeType, isNullable,
                encodingStyle);
    }

    /**
     * Each lookup is keyed by the SOAP encoding style URI, the Java class and the XML type QName;
     * the cast throws ClassCastException if the registry returns a serializer of another kind.
     */
    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        ns3_myFirmante_SOAPSerializer =
                (CombinedSerializer) registry.getSerializer(
                        "http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, ns3_Firmante_TYPE_QNAME);
        ns2_myns2_base64Binary__byte_Base64Binary_Serializer =
                (CombinedSerializer) registry.getSerializer(
                        "http://schemas.xmlsoap.org/soap/encoding/", byte[].class, ns2_base64Binary_TYPE_QNAME);
        ns2_myns2_string__java_lang_String_String_Serializer =
                (CombinedSerializer) registry.getSerializer(
                        "http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
    }

    /**
     * Runs at most eight passes, one per expected child. Each pass reads the current element name,
     * stops at the struct's closing tag, deserializes the matching member and advances the reader.
     * Elements may come in any order and any may be missing; a missing member stays null.
     */
    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader,
                                SOAPDeserializationContext context)
            throws Exception {
        // A fresh struct is made on each call, so every field starts null and only elements
        // present in the XML are set.
        es.cylenia.cliente.CompiladoWS.FirmarPort_firmarXPC_RequestStruct instance =
                new es.cylenia.cliente.CompiladoWS.FirmarPort_firmarXPC_RequestStruct();
        es.cylenia.cliente.CompiladoWS.FirmarPort_firmarXPC_RequestStruct_SOAPBuilder builder = null;
        java.lang.Object member;
        javax.xml.namespace.QName elementName;
        // Remains true only while every member was set directly; one pending member makes the
        // method return the deserialization state instead of the struct.
        boolean isComplete = true;
        // Moves from the struct's start tag to its first child or to its closing tag.
        reader.nextElementContent();
        for (int i = 0; i < 8; i++) {
            elementName = reader.getName();
            if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END)
                break;
            if (elementName.equals(ns1_firmante_QNAME)) {
                member = ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);
                // A deserialization state means the member is not finished yet. The struct is
                // registered against that state with index 0, so the builder can set firmante
                // through setMember once the value is ready.
                if (member instanceof SOAPDeserializationState) {
                    // One builder is created lazily and shared by every pending member of this
                    // struct.
                    if (builder == null) {
                        builder = new FirmarPort_firmarXPC_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance,
                            state, member, myFIRMANTE_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante) member);
                }
                // Advances past the member so the next pass sees the following sibling or the
                // closing tag.
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(ns1_documento_QNAME)) {
                // The documento element is read through the base64Binary serializer and its value
                // is cast to a byte array.
                member = ns2_myns2_base64Binary__byte_Base64Binary_Serializer.deserialize(ns1_documento_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_firmarXPC_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance,
                            state, member, myDOCUMENTO_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setDocumento((byte[]) member);
                }
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(ns1_formatoFirma_QNAME)) {
                // Like the other five string members, formatoFirma goes through the shared string
                // serializer; each branch differs only in element QName, index constant and
                // setter.
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_formatoFirma_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_firmarXPC_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance,
                            state, member, myFORMATOFIRMA_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setFormatoFirma((java.lang.String) member);
                }
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(ns1_papelFirmante_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_papelFirmante_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_firmarXPC_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance,
                            state, member, myPAPELFIRMANTE_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setPapelFirmante((java.lang.String) member);
                }
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(ns1_lugar_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_lugar_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_firmarXPC_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance,
                            state, member, myLUGAR_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setLugar((java.lang.String) member);
                }
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(ns1_acuerdo_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_acuerdo_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_firmarXPC_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance,
                            state, member, myACUERDO_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setAcuerdo((java.lang.String) member);
                }
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(ns1_tipoMime_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_tipoMime_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_firmarXPC_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance,
                            state, member, myTIPOMIME_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setTipoMime((java.lang.String) member);
                }
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(ns1_nombreFichero_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_nombreFichero_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_firmarXPC_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance,
                            state, member, myNOMBREFICHERO_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setNombreFichero((java.lang.String) member);
                }
                reader.nextElementContent();
                continue;
            }
            // An element matching none of the eight names ends deserialization, and the exception
            // cites nombreFichero as the expected name for any unknown element.
            throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[]{ns1_nombreFichero_QNAME,
                            elementName});
        }
        // Checks that the struct's closing tag was reached. More than eight children, for example
        // all eight plus one repeated, leave the reader short of END, and this check fails.
        XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        // For example, if only firmante comes back as a state, isComplete is false and the caller
        // receives the state; the builder later sets firmante on the same struct.
        return isComplete ? instance : state;
    }

    /**
     * Only casts the object; no attributes are written, and a non-struct argument fails with
     * ClassCastException.
     */
    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer,
                                      com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.FirmarPort_firmarXPC_RequestStruct instance =
                (es.cylenia.cliente.CompiladoWS.FirmarPort_firmarXPC_RequestStruct) obj;
    }

    /**
     * Writes all eight elements in field order, firmante first and nombreFichero last, passing
     * each getter's value, null included, to its member serializer.
     */
    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer,
                                    com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.FirmarPort_firmarXPC_RequestStruct instance =
                (es.cylenia.cliente.CompiladoWS.FirmarPort_firmarXPC_RequestStruct) obj;
        ns3_myFirmante_SOAPSerializer.serialize(instance.getFirmante(),
                ns1_firmante_QNAME,
                null, writer, context);
        ns2_myns2_base64Binary__byte_Base64Binary_Serializer.serialize(instance.getDocumento(),
                ns1_documento_QNAME,
                null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getFormatoFirma(),
                ns1_formatoFirma_QNAME,
                null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getPapelFirmante(),
                ns1_papelFirmante_QNAME,
                null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getLugar(),
                ns1_lugar_QNAME,
                null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getAcuerdo(),
                ns1_acuerdo_QNAME,
                null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getTipoMime(),
                ns1_tipoMime_QNAME,
                null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getNombreFichero(),
                ns1_nombreFichero_QNAME,
                null, writer, context);
    }
}
