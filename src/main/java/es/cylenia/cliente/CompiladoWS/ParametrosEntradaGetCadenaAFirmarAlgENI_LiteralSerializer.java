/*
 * Converts a ParametrosEntradaGetCadenaAFirmarAlgENI bean to and from a literal XML element with
 * nine child elements in a fixed order. initialize must run first; it looks up one child
 * serializer per XML type in the registry and stores them in instance fields. doDeserialize then
 * walks the children strictly in sequence, and doSerialize writes them in that same sequence. Both
 * methods require autenticacion, idDocSgife and certificado, and treat the other six members as
 * optional.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class ParametrosEntradaGetCadenaAFirmarAlgENI_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements com.sun.xml.rpc.encoding.Initializable {
    /**
     * Element names use the empty namespace, so child elements are matched and written by local
     * name alone, unqualified.
     */
    private static final QName ns1_autenticacion_QNAME = new QName("", "autenticacion");
    private static final QName ns3_AutenticacionSGIFE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
    /**
     * Each serializer field stays null until initialize runs, so calling doSerialize or
     * doDeserialize before it fails with a NullPointerException.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns3_myAutenticacionSGIFE_LiteralSerializer;
    private static final QName ns1_idDocSgife_QNAME = new QName("", "idDocSgife");
    private static final QName ns2_integer_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_INTEGER;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_integer__java_math_BigInteger_Integer_Serializer;
    private static final QName ns1_rolFirmante_QNAME = new QName("", "rolFirmante");
    private static final QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    /**
     * One String serializer is shared by four elements: rolFirmante, lugar, idAFirmar and
     * algoritmo.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final QName ns1_lugar_QNAME = new QName("", "lugar");
    private static final QName ns1_acuerdo_QNAME = new QName("", "acuerdo");
    /**
     * Unlike the schema built-in types, the three complex and enum type names sit in the service's
     * own WSDL namespace and must match the registry's mapping keys exactly.
     */
    private static final QName ns3_EnumAcuerdos_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumAcuerdos");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns3myns3_EnumAcuerdos__EnumAcuerdos_LiteralSerializer;
    private static final QName ns1_certificado_QNAME = new QName("", "certificado");
    private static final QName ns2_base64Binary_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_base64Binary__byte_Base64Binary_Serializer;
    private static final QName ns1_idAFirmar_QNAME = new QName("", "idAFirmar");
    private static final QName ns1_estandarYVersionFirma_QNAME = new QName("", "estandarYVersionFirma");
    private static final QName ns3_EnumTipoVersFirma_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoVersFirma");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns3myns3_EnumTipoVersFirma__EnumTipoVersFirma_LiteralSerializer;
    private static final QName ns1_algoritmo_QNAME = new QName("", "algoritmo");

    public ParametrosEntradaGetCadenaAFirmarAlgENI_LiteralSerializer(QName type, String encodingStyle) {
        // Delegates with encodeType set to false.
        this(type, encodingStyle, false);
    }

    public ParametrosEntradaGetCadenaAFirmarAlgENI_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Fetches one serializer per XML type, keyed by Java class and type QName under an empty
     * encoding style; a missing mapping surfaces here rather than at first use.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns3_myAutenticacionSGIFE_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE.class, ns3_AutenticacionSGIFE_TYPE_QNAME);
        ns2_myns2_integer__java_math_BigInteger_Integer_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", java.math.BigInteger.class, ns2_integer_TYPE_QNAME);
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", java.lang.String.class, ns2_string_TYPE_QNAME);
        ns3myns3_EnumAcuerdos__EnumAcuerdos_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", es.cylenia.cliente.CompiladoWS.EnumAcuerdos.class, ns3_EnumAcuerdos_TYPE_QNAME);
        ns2_myns2_base64Binary__byte_Base64Binary_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", byte[].class, ns2_base64Binary_TYPE_QNAME);
        ns3myns3_EnumTipoVersFirma__EnumTipoVersFirma_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma.class, ns3_EnumTipoVersFirma_TYPE_QNAME);
    }

    public java.lang.Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ParametrosEntradaGetCadenaAFirmarAlgENI instance = new es.cylenia.cliente.CompiladoWS.ParametrosEntradaGetCadenaAFirmarAlgENI();
        java.lang.Object member = null;
        QName elementName;

        // Moves from the wrapper's start tag to its first child, which must be autenticacion.
        reader.nextElementContent();
        elementName = reader.getName();
        // An end tag here means the wrapper is empty, so the missing required element is reported.
        if (reader.getState() != XMLReader.START)
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        if (elementName.equals(ns1_autenticacion_QNAME)) {
            member = ns3_myAutenticacionSGIFE_LiteralSerializer.deserialize(ns1_autenticacion_QNAME, reader, context);
            // A null result from a member serializer is rejected instead of being stored, even for
            // members that are optional.
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setAutenticacion((es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE)member);
            // Advances past the member's end tag, so the next check sees the following sibling or
            // the wrapper's end tag.
            reader.nextElementContent();
        } else {
            throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_autenticacion_QNAME, reader.getName()});
        }
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START)
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        if (elementName.equals(ns1_idDocSgife_QNAME)) {
            member = ns2_myns2_integer__java_math_BigInteger_Integer_Serializer.deserialize(ns1_idDocSgife_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setIdDocSgife((java.math.BigInteger)member);
            reader.nextElementContent();
        } else {
            throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_idDocSgife_QNAME, reader.getName()});
        }
        elementName = reader.getName();
        // Optional members are only consumed when present and in sequence; otherwise the reader is
        // left where it is for the next check.
        if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_rolFirmante_QNAME)) {
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_rolFirmante_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setRolFirmante((java.lang.String)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_lugar_QNAME)) {
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_lugar_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setLugar((java.lang.String)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_acuerdo_QNAME)) {
            member = ns3myns3_EnumAcuerdos__EnumAcuerdos_LiteralSerializer.deserialize(ns1_acuerdo_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setAcuerdo((es.cylenia.cliente.CompiladoWS.EnumAcuerdos)member);
            reader.nextElementContent();
        }
        // Worked case: children autenticacion, idDocSgife, certificado, algoritmo. rolFirmante,
        // lugar and acuerdo are skipped, certificado matches here, idAFirmar and
        // estandarYVersionFirma are skipped, algoritmo is read, and the reader stands on END. With
        // lugar placed before rolFirmante, lugar is read, and a rolFirmante that follows it then
        // reaches this check and fails as an unexpected element name.
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START)
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        // certificado is the third required member; it is decoded from base64 text into a byte
        // array.
        if (elementName.equals(ns1_certificado_QNAME)) {
            member = ns2_myns2_base64Binary__byte_Base64Binary_Serializer.deserialize(ns1_certificado_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setCertificado((byte[])member);
            reader.nextElementContent();
        } else {
            throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_certificado_QNAME, reader.getName()});
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_idAFirmar_QNAME)) {
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_idAFirmar_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setIdAFirmar((java.lang.String)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_estandarYVersionFirma_QNAME)) {
            member = ns3myns3_EnumTipoVersFirma__EnumTipoVersFirma_LiteralSerializer.deserialize(ns1_estandarYVersionFirma_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setEstandarYVersionFirma((es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_algoritmo_QNAME)) {
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_algoritmo_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setAlgoritmo((java.lang.String)member);
            reader.nextElementContent();
        }
        // Any child that remains, whether unknown or an optional one out of order, leaves the
        // reader off the wrapper's end tag and fails here.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    /**
     * No attributes are written; every member is emitted as a child element by doSerialize.
     */
    public void doSerializeAttributes(java.lang.Object obj,
        XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ParametrosEntradaGetCadenaAFirmarAlgENI instance = (es.cylenia.cliente.CompiladoWS.ParametrosEntradaGetCadenaAFirmarAlgENI)obj;

    }

    public void doSerialize(java.lang.Object obj, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ParametrosEntradaGetCadenaAFirmarAlgENI instance = (es.cylenia.cliente.CompiladoWS.ParametrosEntradaGetCadenaAFirmarAlgENI)obj;

        // Required members throw before anything is written for them, but elements already written
        // for earlier members stay in the writer's output.
        if (instance.getAutenticacion() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3_myAutenticacionSGIFE_LiteralSerializer.serialize(instance.getAutenticacion(), ns1_autenticacion_QNAME, null, writer, context);
        if (instance.getIdDocSgife() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns2_myns2_integer__java_math_BigInteger_Integer_Serializer.serialize(instance.getIdDocSgife(), ns1_idDocSgife_QNAME, null, writer, context);
        // Optional members are omitted entirely when null, which is the absence doDeserialize
        // accepts; an empty string is still written as an element.
        if (instance.getRolFirmante() != null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getRolFirmante(), ns1_rolFirmante_QNAME, null, writer, context);
        }
        if (instance.getLugar() != null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getLugar(), ns1_lugar_QNAME, null, writer, context);
        }
        if (instance.getAcuerdo() != null) {
            ns3myns3_EnumAcuerdos__EnumAcuerdos_LiteralSerializer.serialize(instance.getAcuerdo(), ns1_acuerdo_QNAME, null, writer, context);
        }
        // certificado has to be written between acuerdo and idAFirmar, because doDeserialize
        // expects exactly this element order.
        if (instance.getCertificado() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns2_myns2_base64Binary__byte_Base64Binary_Serializer.serialize(instance.getCertificado(), ns1_certificado_QNAME, null, writer, context);
        if (instance.getIdAFirmar() != null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getIdAFirmar(), ns1_idAFirmar_QNAME, null, writer, context);
        }
        if (instance.getEstandarYVersionFirma() != null) {
            ns3myns3_EnumTipoVersFirma__EnumTipoVersFirma_LiteralSerializer.serialize(instance.getEstandarYVersionFirma(), ns1_estandarYVersionFirma_QNAME, null, writer, context);
        }
        // algoritmo is the last child, and it is the member that
        // ParametrosEntradaGetCadenaAFirmarENI does not have.
        if (instance.getAlgoritmo() != null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getAlgoritmo(), ns1_algoritmo_QNAME, null, writer, context);
        }
    }
}
