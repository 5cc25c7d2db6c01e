/*
 * Converts TipoParamEntradaAltaCarpExp objects to and from literal XML elements through the
 * JAX-RPC streaming reader and writer. initialize must run first, because it fetches the
 * AutenticacionSGIFE and xsd:string serializers from the type mapping registry. doDeserialize and
 * doSerialize then hand each child element to one of those serializers. Both directions use the
 * fixed order credential, identificadorExpediente, identificadorCarpeta, ruta, where the first two
 * are required and the last two may be absent. doSerializeAttributes writes nothing, so all data
 * travels as child elements.
 */
package es.cylenia.cliente.CompiladoWS;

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

import javax.xml.namespace.QName;

public class TipoParamEntradaAltaCarpExp_LiteralSerializer
   extends LiteralObjectSerializerBase
   implements Initializable
{
    /**
     * Child element names use the empty namespace, so only unqualified elements match; a
     * namespace-qualified credential element fails the equals check in doDeserialize.
     */
    private static final QName CREDENTIAL_QNAME =
        new QName("", "credential");
    /**
     * Schema type used only as the registry key for the credential serializer; the element itself
     * is named by CREDENTIAL_QNAME.
     */
    private static final QName AUTENTICACION_SGIFE_TYPE_QNAME =
        new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
    /**
     * Null until initialize runs; calling doDeserialize or doSerialize before that ends in a
     * NullPointerException.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer autenticacionSGIFESerializer;
    private static final QName IDENTIFICADOR_EXPEDIENTE_QNAME =
        new QName("", "identificadorExpediente");
    private static final QName STRING_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Shared by all three string children, since each is read and written as a plain xsd:string.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    private static final QName IDENTIFICADOR_CARPETA_QNAME =
        new QName("", "identificadorCarpeta");
    private static final QName RUTA_QNAME =
        new QName("", "ruta");

    /**
     * Shorthand for the three-argument constructor with encodeType set to false.
     */
    public TipoParamEntradaAltaCarpExp_LiteralSerializer(
        javax.xml.namespace.QName type,
        java.lang.String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoParamEntradaAltaCarpExp_LiteralSerializer(
        javax.xml.namespace.QName type,
        java.lang.String encodingStyle,
        boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Looks each serializer up by empty encoding style, Java class and schema type; the casts to
     * CombinedSerializer fail with ClassCastException if the registry returns another kind.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        autenticacionSGIFESerializer = 
            (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer(
            "", 
            AutenticacionSGIFE.class,
            AUTENTICACION_SGIFE_TYPE_QNAME);
        stringSerializer = 
            (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer(
            "", 
            java.lang.String.class,
            STRING_TYPE_QNAME);
    }

    /**
     * Deserializes a complex type.
     */
    public java.lang.Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        TipoParamEntradaAltaCarpExp instance = new TipoParamEntradaAltaCarpExp();
        java.lang.Object member = null;
        QName elementName;
        // Steps from the wrapper's start tag to its first child, so the checks below see that
        // child rather than the wrapper.
        reader.nextElementContent();
        elementName = reader.getName();
        // credential is required. An empty wrapper leaves the reader on the end tag, and a
        // differently named first child gives unexpectedElementName; both cases throw
        // DeserializationException.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(CREDENTIAL_QNAME)) {
                member = autenticacionSGIFESerializer.deserialize(
                    CREDENTIAL_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                instance.setCredential(
                    (AutenticacionSGIFE)member);
                // Moves past the consumed element so the next block tests the following sibling.
                reader.nextElementContent();
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] { CREDENTIAL_QNAME, reader.getName() });
            }
        } else {
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }
        elementName = reader.getName();
        // identificadorExpediente is required in second place and is checked the same way as
        // credential.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(IDENTIFICADOR_EXPEDIENTE_QNAME)) {
                member = stringSerializer.deserialize(
                    IDENTIFICADOR_EXPEDIENTE_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                instance.setIdentificadorExpediente(
                    (java.lang.String)member);
                reader.nextElementContent();
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] { IDENTIFICADOR_EXPEDIENTE_QNAME, reader.getName() });
            }
        } else {
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }
        elementName = reader.getName();
        // identificadorCarpeta is optional. If the next element has another name, nothing is
        // consumed, the property stays null, and the same element is offered to the ruta check.
        // For children credential, identificadorExpediente, ruta, this block is skipped and the
        // next one reads ruta.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(IDENTIFICADOR_CARPETA_QNAME)) {
                member = stringSerializer.deserialize(
                    IDENTIFICADOR_CARPETA_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                instance.setIdentificadorCarpeta(
                    (java.lang.String)member);
                reader.nextElementContent();
            }
        }
        elementName = reader.getName();
        // ruta is optional and only accepted after identificadorCarpeta; when it is absent the
        // property stays null.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(RUTA_QNAME)) {
                member = stringSerializer.deserialize(
                    RUTA_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                instance.setRuta(
                    (java.lang.String)member);
                reader.nextElementContent();
            }
        }
        // Rejects anything left over. For the order credential, identificadorExpediente, ruta,
        // identificadorCarpeta, ruta is read first. The reader then stops on
        // identificadorCarpeta's start tag instead of the wrapper's end tag, and this check fails.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    /**
     * Serialize the attributes of a complex type.
     */
    public void doSerializeAttributes(
        java.lang.Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        // The type has no XML attributes, so nothing is written; the cast only checks that obj is
        // a TipoParamEntradaAltaCarpExp.
        TipoParamEntradaAltaCarpExp instance = (TipoParamEntradaAltaCarpExp)obj;

    }

    /**
     * Serializes an instance of a complex type.
     */
    public void doSerialize(java.lang.Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        // Writes children in the same order doDeserialize reads them, so the output passes its
        // order checks.
        TipoParamEntradaAltaCarpExp instance = (TipoParamEntradaAltaCarpExp)obj;

        // A missing credential throws before any child is written.
        if (instance.getCredential() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
        }
        autenticacionSGIFESerializer.serialize(
            instance.getCredential(),
            CREDENTIAL_QNAME,
            null,
            writer, context);
        // A missing identificadorExpediente throws after credential has already been written,
        // leaving partial output in the writer.
        if (instance.getIdentificadorExpediente() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
        }
        stringSerializer.serialize(
            instance.getIdentificadorExpediente(),
            IDENTIFICADOR_EXPEDIENTE_QNAME,
            null,
            writer, context);
        // Optional children are left out entirely when null, matching the optional reads in
        // doDeserialize; an empty string is non-null and is still written.
        if (instance.getIdentificadorCarpeta() != null) {
            stringSerializer.serialize(
                instance.getIdentificadorCarpeta(),
                IDENTIFICADOR_CARPETA_QNAME,
                null,
                writer, context);
        }
        if (instance.getRuta() != null) {
            stringSerializer.serialize(
                instance.getRuta(),
                RUTA_QNAME,
                null,
                writer, context);
        }
    }
}
