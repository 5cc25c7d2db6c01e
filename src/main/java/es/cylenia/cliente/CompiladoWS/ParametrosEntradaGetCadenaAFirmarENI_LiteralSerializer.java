/*
 * Converts a ParametrosEntradaGetCadenaAFirmarENI bean to and from literal XML within the JAX-RPC
 * serializer framework. initialize must run first: it fetches one delegate serializer per member
 * type from the registry, and both directions then hand each child element to those delegates.
 * doDeserialize reads the children in a fixed order. autenticacion and idDocSgife are required,
 * then rolFirmante, lugar and acuerdo are optional, then certificado is required, and idAFirmar
 * and estandarYVersionFirma are optional. doSerialize writes the same order, throwing on a null
 * required member and skipping null optional ones. No attributes are written.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.math.BigInteger;

import javax.xml.namespace.QName;

public class ParametrosEntradaGetCadenaAFirmarENI_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * Element names use the empty namespace, so child elements are matched unqualified; the
     * separate TYPE QNames only select delegate serializers in initialize.
     */
    private static final QName ns1_autenticacion_QNAME = new QName("", "autenticacion");
    private static final QName ns3_AutenticacionSGIFE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
    /**
     * This and the other CombinedSerializer fields stay null until initialize runs, so serializing
     * or deserializing before it fails with a NullPointerException.
     */
    private CombinedSerializer ns3_myAutenticacionSGIFE_LiteralSerializer;
    private static final QName ns1_idDocSgife_QNAME = new QName("", "idDocSgife");
    private static final QName ns2_integer_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INTEGER;
    private CombinedSerializer ns2_myns2_integer__java_math_BigInteger_Integer_Serializer;
    private static final QName ns1_rolFirmante_QNAME = new QName("", "rolFirmante");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final QName ns1_lugar_QNAME = new QName("", "lugar");
    private static final QName ns1_acuerdo_QNAME = new QName("", "acuerdo");
    private static final QName ns3_EnumAcuerdos_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumAcuerdos");
    private CombinedSerializer ns3myns3_EnumAcuerdos__EnumAcuerdos_LiteralSerializer;
    private static final QName ns1_certificado_QNAME = new QName("", "certificado");
    private static final QName ns2_base64Binary_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    private CombinedSerializer ns2_myns2_base64Binary__byte_Base64Binary_Serializer;
    private static final QName ns1_idAFirmar_QNAME = new QName("", "idAFirmar");
    private static final QName ns1_estandarYVersionFirma_QNAME = new QName("", "estandarYVersionFirma");
    private static final QName ns3_EnumTipoVersFirma_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoVersFirma");
    private CombinedSerializer ns3myns3_EnumTipoVersFirma__EnumTipoVersFirma_LiteralSerializer;

    /**
     * Delegates with encodeType set to false.
     */
    public ParametrosEntradaGetCadenaAFirmarENI_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ParametrosEntradaGetCadenaAFirmarENI_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Looks up each delegate by Java class plus schema type QName. The one String serializer is
     * reused for rolFirmante, lugar and idAFirmar, so six lookups cover nine members.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns3_myAutenticacionSGIFE_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", AutenticacionSGIFE.class, ns3_AutenticacionSGIFE_TYPE_QNAME);
        ns2_myns2_integer__java_math_BigInteger_Integer_Serializer = (CombinedSerializer) registry.getSerializer("", BigInteger.class, ns2_integer_TYPE_QNAME);
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer) registry.getSerializer("", String.class, ns2_string_TYPE_QNAME);
        ns3myns3_EnumAcuerdos__EnumAcuerdos_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", EnumAcuerdos.class, ns3_EnumAcuerdos_TYPE_QNAME);
        ns2_myns2_base64Binary__byte_Base64Binary_Serializer = (CombinedSerializer) registry.getSerializer("", byte[].class, ns2_base64Binary_TYPE_QNAME);
        ns3myns3_EnumTipoVersFirma__EnumTipoVersFirma_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", EnumTipoVersFirma.class, ns3_EnumTipoVersFirma_TYPE_QNAME);
    }

    /**
     * Builds the bean by walking the children strictly in schema order. Each step checks reader
     * state 1 (an element start) and the element name, and a delegate that returns null is
     * rejected with literal.unexpectedNull. The method returns only after verifying the closing
     * tag.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ParametrosEntradaGetCadenaAFirmarENI instance = new ParametrosEntradaGetCadenaAFirmarENI();
        Object member = null;
        // Advances from the wrapper's start tag to its first child element; every later member
        // step begins the same way.
        reader.nextElementContent();
        QName elementName = reader.getName();
        // For a required member, a non-start state means the element is missing. A start with the
        // wrong name reaches the final else and reports both the expected and the actual name.
        if (reader.getState() != 1) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        } else if (elementName.equals(ns1_autenticacion_QNAME)) {
            member = ns3_myAutenticacionSGIFE_LiteralSerializer.deserialize(ns1_autenticacion_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setAutenticacion((AutenticacionSGIFE) member);
            // Each successful member read is followed by nextElementContent so the next check sees
            // the following sibling.
            reader.nextElementContent();
            elementName = reader.getName();
            if (reader.getState() != 1) {
                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
            } else if (elementName.equals(ns1_idDocSgife_QNAME)) {
                member = ns2_myns2_integer__java_math_BigInteger_Integer_Serializer.deserialize(ns1_idDocSgife_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setIdDocSgife((BigInteger) member);
                reader.nextElementContent();
                elementName = reader.getName();
                // Optional members test state and name together and do not throw on a mismatch.
                // The reader then stays put, so the same element is tested against the next
                // member. For children autenticacion, idDocSgife, acuerdo, certificado, the
                // rolFirmante and lugar tests fail and acuerdo matches.
                if (reader.getState() == 1 && elementName.equals(ns1_rolFirmante_QNAME)) {
                    member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_rolFirmante_QNAME, reader, context);
                    if (member == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    }
                    instance.setRolFirmante((String) member);
                    // Advancing only inside the if keeps the reader on an unmatched element for
                    // the next check.
                    reader.nextElementContent();
                }
                // The name is re-read because the reader may have moved in the block above.
                elementName = reader.getName();
                if (reader.getState() == 1 && elementName.equals(ns1_lugar_QNAME)) {
                    member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_lugar_QNAME, reader, context);
                    if (member == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    }
                    instance.setLugar((String) member);
                    reader.nextElementContent();
                }
                elementName = reader.getName();
                if (reader.getState() == 1 && elementName.equals(ns1_acuerdo_QNAME)) {
                    member = ns3myns3_EnumAcuerdos__EnumAcuerdos_LiteralSerializer.deserialize(ns1_acuerdo_QNAME, reader, context);
                    if (member == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    }
                    instance.setAcuerdo((EnumAcuerdos) member);
                    reader.nextElementContent();
                }
                // certificado is required even after the optional run. With none of the three
                // optional members present, this is the element right after idDocSgife.
                elementName = reader.getName();
                if (reader.getState() != 1) {
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                } else if (elementName.equals(ns1_certificado_QNAME)) {
                    member = ns2_myns2_base64Binary__byte_Base64Binary_Serializer.deserialize(ns1_certificado_QNAME, reader, context);
                    if (member == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    }
                    instance.setCertificado((byte[]) member);
                    reader.nextElementContent();
                    elementName = reader.getName();
                    // The same optional pattern as above applies to the two members after
                    // certificado.
                    if (reader.getState() == 1 && elementName.equals(ns1_idAFirmar_QNAME)) {
                        member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_idAFirmar_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        instance.setIdAFirmar((String) member);
                        reader.nextElementContent();
                    }
                    elementName = reader.getName();
                    if (reader.getState() == 1 && elementName.equals(ns1_estandarYVersionFirma_QNAME)) {
                        member = ns3myns3_EnumTipoVersFirma__EnumTipoVersFirma_LiteralSerializer.deserialize(ns1_estandarYVersionFirma_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        instance.setEstandarYVersionFirma((EnumTipoVersFirma) member);
                        reader.nextElementContent();
                    }
                    // After the last member the reader must be at state 2, the wrapper's closing
                    // tag. Any extra or out-of-order child, such as rolFirmante placed after
                    // certificado, fails this check instead of being skipped.
                    XMLReaderUtil.verifyReaderState(reader, 2);
                    return instance;
                } else {
                    throw new DeserializationException("literal.unexpectedElementName", new Object[]{ns1_certificado_QNAME, reader.getName()});
                }
            } else {
                throw new DeserializationException("literal.unexpectedElementName", new Object[]{ns1_idDocSgife_QNAME, reader.getName()});
            }
        } else {
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{ns1_autenticacion_QNAME, reader.getName()});
        }
    }

    /**
     * This literal type has no attributes, so the method only casts and writes nothing.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ParametrosEntradaGetCadenaAFirmarENI instance = (ParametrosEntradaGetCadenaAFirmarENI) obj;
    }

    /**
     * The write order must match the read order in doDeserialize, or the output will not read
     * back.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ParametrosEntradaGetCadenaAFirmarENI instance = (ParametrosEntradaGetCadenaAFirmarENI) obj;
        // Required-member checks happen as each member is reached, not up front. A null idDocSgife
        // therefore throws after autenticacion has already been written to the writer.
        if (instance.getAutenticacion() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3_myAutenticacionSGIFE_LiteralSerializer.serialize(instance.getAutenticacion(), ns1_autenticacion_QNAME, null, writer, context);
        if (instance.getIdDocSgife() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns2_myns2_integer__java_math_BigInteger_Integer_Serializer.serialize(instance.getIdDocSgife(), ns1_idDocSgife_QNAME, null, writer, context);
        // A null optional member is simply omitted, and doDeserialize accepts its absence, leaving
        // the field null after a round trip.
        if (instance.getRolFirmante() != null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getRolFirmante(), ns1_rolFirmante_QNAME, null, writer, context);
        }
        if (instance.getLugar() != null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getLugar(), ns1_lugar_QNAME, null, writer, context);
        }
        if (instance.getAcuerdo() != null) {
            ns3myns3_EnumAcuerdos__EnumAcuerdos_LiteralSerializer.serialize(instance.getAcuerdo(), ns1_acuerdo_QNAME, null, writer, context);
        }
        // certificado is checked only after the optional trio has been written, so a failure here
        // still leaves the earlier elements in the output.
        if (instance.getCertificado() == null) {
            throw new SerializationException("literal.unexpectedNull");
        } else {
            ns2_myns2_base64Binary__byte_Base64Binary_Serializer.serialize(instance.getCertificado(), ns1_certificado_QNAME, null, writer, context);
            // Optional members after certificado are written only in the success branch, in the
            // same order that doDeserialize expects.
            if (instance.getIdAFirmar() != null) {
                ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getIdAFirmar(), ns1_idAFirmar_QNAME, null, writer, context);
            }
            if (instance.getEstandarYVersionFirma() != null) {
                ns3myns3_EnumTipoVersFirma__EnumTipoVersFirma_LiteralSerializer.serialize(instance.getEstandarYVersionFirma(), ns1_estandarYVersionFirma_QNAME, null, writer, context);
            }
        }
    }
}
