/*
 * Reads and writes TipoParamEntradaAltaExpSGF as a literal XML element, with one child per
 * property in the fixed order autenticacion, metadatosENI, metadatosAdicionales, reto, respuesta.
 * initialize has to be called first. It takes four delegate serializers from the registry, for
 * AutenticacionSGIFE, TipoMetadatosExp, TipoMetadatosAdicionales and xsd:string, and these handle
 * the inner content of each child. The first two children are mandatory in both directions. The
 * last three may be omitted, in which case the property is left null on reading and skipped on
 * writing. No attributes are written.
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

public class TipoParamEntradaAltaExpSGF_LiteralSerializer
   extends LiteralObjectSerializerBase
   implements Initializable
{
    /**
     * Element names are unqualified; the namespaced QNames below name schema types and serve only
     * as registry lookup keys.
     */
    private static final QName AUTENTICACION_QNAME =
        new QName("", "autenticacion");
    private static final QName AUTENTICACION_SGIFE_TYPE_QNAME =
        new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
    private com.sun.xml.rpc.encoding.CombinedSerializer autenticacionSGIFESerializer;
    private static final QName METADATOS_ENI_QNAME =
        new QName("", "metadatosENI");
    private static final QName TIPO_METADATOS_EXP_TYPE_QNAME =
        new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosExp");
    /**
     * Delegate for the metadatosENI child; null until initialize assigns it.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer tipoMetadatosExpSerializer;
    private static final QName METADATOS_ADICIONALES_QNAME =
        new QName("", "metadatosAdicionales");
    private static final QName TIPO_METADATOS_ADICIONALES_TYPE_QNAME =
        new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales");
    /**
     * Delegate for the metadatosAdicionales child; null until initialize assigns it.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer tipoMetadatosAdicionalesSerializer;
    private static final QName RETO_QNAME =
        new QName("", "reto");
    private static final QName STRING_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Used for both reto and respuesta.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    private static final QName RESPUESTA_QNAME =
        new QName("", "respuesta");

    /**
     * Defaults encodeType to false.
     */
    public TipoParamEntradaAltaExpSGF_LiteralSerializer(
        javax.xml.namespace.QName type,
        java.lang.String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoParamEntradaAltaExpSGF_LiteralSerializer(
        javax.xml.namespace.QName type,
        java.lang.String encodingStyle,
        boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Each lookup pairs a Java class with its schema type. If a lookup throws, the exception
     * propagates and the fields assigned after it stay unset.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        autenticacionSGIFESerializer = 
            (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer(
            "", 
            AutenticacionSGIFE.class,
            AUTENTICACION_SGIFE_TYPE_QNAME);
        tipoMetadatosExpSerializer = 
            (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer(
            "", 
            TipoMetadatosExp.class,
            TIPO_METADATOS_EXP_TYPE_QNAME);
        tipoMetadatosAdicionalesSerializer = 
            (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer(
            "", 
            TipoMetadatosAdicionales.class,
            TIPO_METADATOS_ADICIONALES_TYPE_QNAME);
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
        TipoParamEntradaAltaExpSGF instance = new TipoParamEntradaAltaExpSGF();
        java.lang.Object member = null;
        QName elementName;
        // Enters the wrapper element; from here each block expects the reader on a child start tag
        // or on the wrapper's end tag.
        reader.nextElementContent();
        elementName = reader.getName();
        // autenticacion must be the first child. A missing or renamed one raises
        // DeserializationException, and a renamed one also reports the expected and actual names.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(AUTENTICACION_QNAME)) {
                member = autenticacionSGIFESerializer.deserialize(
                    AUTENTICACION_QNAME, reader, context);
                // A null from the delegate is rejected rather than stored, so a successful read
                // never leaves autenticacion null.
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                instance.setAutenticacion(
                    (AutenticacionSGIFE)member);
                reader.nextElementContent();
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] { AUTENTICACION_QNAME, reader.getName() });
            }
        } else {
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            // metadatosENI must come second and is checked like autenticacion.
            if (elementName.equals(METADATOS_ENI_QNAME)) {
                member = tipoMetadatosExpSerializer.deserialize(
                    METADATOS_ENI_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                instance.setMetadatosENI(
                    (TipoMetadatosExp)member);
                reader.nextElementContent();
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] { METADATOS_ENI_QNAME, reader.getName() });
            }
        } else {
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }
        elementName = reader.getName();
        // The three optional children are matched by name only at their position, and a skipped
        // one leaves the reader where it was for the next check. With children autenticacion,
        // metadatosENI, respuesta, the metadatosAdicionales and reto blocks both pass over
        // respuesta. The last block then reads it, leaving those two properties null.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(METADATOS_ADICIONALES_QNAME)) {
                member = tipoMetadatosAdicionalesSerializer.deserialize(
                    METADATOS_ADICIONALES_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                instance.setMetadatosAdicionales(
                    (TipoMetadatosAdicionales)member);
                // The reader advances to the next sibling only after a match, which keeps
                // unmatched elements available for the later checks.
                reader.nextElementContent();
            }
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(RETO_QNAME)) {
                member = stringSerializer.deserialize(
                    RETO_QNAME, reader, context);
                // A present element that the delegate reads as null is still an error, even though
                // reto itself is optional.
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                instance.setReto(
                    (java.lang.String)member);
                reader.nextElementContent();
            }
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(RESPUESTA_QNAME)) {
                member = stringSerializer.deserialize(
                    RESPUESTA_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                instance.setRespuesta(
                    (java.lang.String)member);
                reader.nextElementContent();
            }
        }
        // Any child left after respuesta, or an optional child out of order, stops the reader on a
        // start tag, and this check fails.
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
        // Cast only; this type defines no attributes.
        TipoParamEntradaAltaExpSGF instance = (TipoParamEntradaAltaExpSGF)obj;

    }

    /**
     * Serializes an instance of a complex type.
     */
    public void doSerialize(java.lang.Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        // The child order here is what doDeserialize demands, so reordering these calls would
        // produce output this class cannot read back.
        TipoParamEntradaAltaExpSGF instance = (TipoParamEntradaAltaExpSGF)obj;

        // Required children are null-checked just before each write, so a missing metadatosENI
        // throws after autenticacion has already been written.
        if (instance.getAutenticacion() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
        }
        autenticacionSGIFESerializer.serialize(
            instance.getAutenticacion(),
            AUTENTICACION_QNAME,
            null,
            writer, context);
        if (instance.getMetadatosENI() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
        }
        tipoMetadatosExpSerializer.serialize(
            instance.getMetadatosENI(),
            METADATOS_ENI_QNAME,
            null,
            writer, context);
        // Null optional properties are omitted rather than written as empty elements.
        if (instance.getMetadatosAdicionales() != null) {
            tipoMetadatosAdicionalesSerializer.serialize(
                instance.getMetadatosAdicionales(),
                METADATOS_ADICIONALES_QNAME,
                null,
                writer, context);
        }
        if (instance.getReto() != null) {
            stringSerializer.serialize(
                instance.getReto(),
                RETO_QNAME,
                null,
                writer, context);
        }
        if (instance.getRespuesta() != null) {
            stringSerializer.serialize(
                instance.getRespuesta(),
                RESPUESTA_QNAME,
                null,
                writer, context);
        }
    }
}
