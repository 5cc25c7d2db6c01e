/*
 * Reads and writes a DatosContenido as document-literal XML with up to three child elements in a
 * fixed order: datosXML as an XML element of any type, valorBinario as base64 binary, and
 * referenciaFichero as a string. Each member goes to a serializer that initialize looks up in the
 * type mapping registry, so initialize must run before doSerialize or doDeserialize. Writing
 * leaves out null members and reading leaves absent members unset. An instance with only
 * referenciaFichero set is therefore written and read back as a single element.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;

public class DatosContenido_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable {
    private static final QName DATOS_XML_QNAME =
        new QName("", "datosXML");
    private static final QName ANY_TYPE_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_URTYPE;
    /**
     * Set by initialize and null until then, so a serialize or deserialize call made earlier fails
     * with a NullPointerException on the first member it touches.
     */
    private CombinedSerializer anyTypeSerializer;
    private static final QName VALOR_BINARIO_QNAME =
        new QName("", "valorBinario");
    private static final QName BASE64_BINARY_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    private CombinedSerializer base64BinarySerializer;
    private static final QName REFERENCIA_FICHERO_QNAME =
        new QName("", "referenciaFichero");
    private static final QName STRING_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    
    /**
     * Same as the three-argument constructor with encodeType set to false.
     */
    public DatosContenido_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public DatosContenido_LiteralSerializer(
        QName type,
        String encodingStyle,
        boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Looks up one serializer per member type, each under an empty encoding-style string; a
     * registry entry that is not a CombinedSerializer makes the cast throw ClassCastException.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        anyTypeSerializer =
            (CombinedSerializer)
            registry.getSerializer(
                "",
                javax.xml.soap.SOAPElement.class,
                ANY_TYPE_TYPE_QNAME);
        base64BinarySerializer =
            (CombinedSerializer)
            registry.getSerializer(
                "",
                byte[].class,
                BASE64_BINARY_TYPE_QNAME);
        stringSerializer =
            (CombinedSerializer)
            registry.getSerializer(
                "",
                java.lang.String.class,
                STRING_TYPE_QNAME);
    }
    
    public Object doDeserialize(
        XMLReader reader,
        SOAPDeserializationContext context) throws Exception
    {
        DatosContenido instance = new DatosContenido();
        Object member = null;
        // Moves from the wrapper's start tag to its first child. Each member block below consumes
        // an element only if it is the next start tag and has the expected name, so every element
        // is optional but they must come in this order.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
            elementName.equals(DATOS_XML_QNAME))
        {
            member = anyTypeSerializer.deserialize(DATOS_XML_QNAME, reader, context);
            // A present element that decodes to null is rejected rather than stored, so a null
            // member after reading only ever means the element was absent.
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setDatosXML((javax.xml.soap.SOAPElement)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
            elementName.equals(VALOR_BINARIO_QNAME))
        {
            member = base64BinarySerializer.deserialize(VALOR_BINARIO_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setValorBinario((byte[])member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
            elementName.equals(REFERENCIA_FICHERO_QNAME))
        {
            member = stringSerializer.deserialize(REFERENCIA_FICHERO_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setReferenciaFichero((java.lang.String)member);
            reader.nextElementContent();
        }
        // A leftover child, such as an unknown element or one out of order, leaves the reader on a
        // start tag instead of the wrapper's end tag, so this check does not pass.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return(instance);
    }
    
    /**
     * Writes no attributes; the cast throws ClassCastException only if obj is not a
     * DatosContenido.
     */
    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception
    {
        DatosContenido instance = (DatosContenido) obj;
    }
    
    /**
     * Writes the members in the same order doDeserialize expects them and skips each null one,
     * matching the optional reading side.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        DatosContenido instance = (DatosContenido) obj;
        if (instance.getDatosXML() != null) {
            anyTypeSerializer.serialize(instance.getDatosXML(), DATOS_XML_QNAME, null, writer, context);
        }
        if (instance.getValorBinario() != null) {
            base64BinarySerializer.serialize(instance.getValorBinario(), VALOR_BINARIO_QNAME, null, writer, context);
        }
        if (instance.getReferenciaFichero() != null) {
            stringSerializer.serialize(instance.getReferenciaFichero(), REFERENCIA_FICHERO_QNAME, null, writer, context);
        }
    }
}
