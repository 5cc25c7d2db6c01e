/*
 * Reads and writes the XML form of a TipoDocumentoValidacionInside through the JAX-RPC literal
 * encoding, as two required child elements in fixed order: contenido, carried as base64 binary,
 * then opcionesValidacionDocumento, handled by the serializer registered for
 * TipoOpcionesValidacionDocumentoInside. initialize must run first, because it fills the two
 * delegate serializer fields that doDeserialize and doSerialize call, and those fields are null
 * until then. Child element names are unqualified. The delegate type names come from XML Schema or
 * from the service's WSDL namespace.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.streaming.XMLReaderUtil;

import javax.xml.namespace.QName;

public class TipoDocumentoValidacionInside_LiteralSerializer extends com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    private static final javax.xml.namespace.QName contenidoQName = new QName("", "contenido");
    private static final javax.xml.namespace.QName base64BinaryTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    /**
     * Delegate for the contenido bytes, resolved from the registry in initialize and null until
     * then.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer base64BinarySerializer;
    private static final javax.xml.namespace.QName opcionesValidacionDocumentoQName = new QName("", "opcionesValidacionDocumento");
    private static final javax.xml.namespace.QName tipoOpcionesValidacionDocumentoInsideTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoOpcionesValidacionDocumentoInside");
    /**
     * Delegate for the nested options object, also resolved in initialize.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer tipoOpcionesValidacionDocumentoInsideSerializer;
    
    /**
     * Shorthand for the three-argument constructor with encodeType set to false.
     */
    public TipoDocumentoValidacionInside_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public TipoDocumentoValidacionInside_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Looks up each delegate by Java class and XML type name, so no read or write may happen
     * before this call.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        base64BinarySerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", byte[].class, base64BinaryTypeQName);
        tipoOpcionesValidacionDocumentoInsideSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", TipoOpcionesValidacionDocumentoInside.class, tipoOpcionesValidacionDocumentoInsideTypeQName);
    }
    
    /**
     * Parsing is strict: after the wrapper start tag the reader must sit on a contenido start
     * element, then on an opcionesValidacionDocumento start element, then on the wrapper's end
     * tag. A missing, renamed or reordered child, a trailing extra element, or a child that
     * decodes to null raises DeserializationException instead of returning a partial object. For
     * example, input with only contenido fails at the second state check, because the reader is
     * then at END, not START.
     */
    public java.lang.Object doDeserialize(com.sun.xml.rpc.streaming.XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        TipoDocumentoValidacionInside instance = new TipoDocumentoValidacionInside();
        java.lang.Object member=null;
        QName elementName;
        // Moves past the wrapper start tag to the first child, or to the wrapper's end tag if it
        // has no children.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {                
            if (elementName.equals(contenidoQName)) {
                // The delegate consumes the whole contenido element, and nextElementContent below
                // then advances to the next sibling.
                member = base64BinarySerializer.deserialize(contenidoQName, reader, context);
                if (member == null)
                    throw new DeserializationException("literal.unexpectedNull");
                instance.setContenido((byte[])member);
                reader.nextElementContent();
                elementName = reader.getName();
                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {                
                    if (elementName.equals(opcionesValidacionDocumentoQName)) {
                        member = tipoOpcionesValidacionDocumentoInsideSerializer.deserialize(opcionesValidacionDocumentoQName, reader, context);
                        if (member == null)
                            throw new DeserializationException("literal.unexpectedNull");
                        instance.setOpcionesValidacionDocumento((TipoOpcionesValidacionDocumentoInside)member);
                        reader.nextElementContent();
                        // Any further child after the options element leaves the reader at START
                        // rather than END, and this check throws.
                        XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
                        return instance;
                    }
                    else
                        throw new DeserializationException("literal.unexpectedElementName", new Object[] {opcionesValidacionDocumentoQName, reader.getName()});
                }
                else
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
            }                
            else
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {contenidoQName, reader.getName()});
        }
        else
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }
    
    /**
     * Writes no attributes; the cast only makes a wrongly typed argument fail with
     * ClassCastException.
     */
    public void doSerializeAttributes(java.lang.Object obj, 
        com.sun.xml.rpc.streaming.XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        TipoDocumentoValidacionInside instance = (TipoDocumentoValidacionInside)obj;
    }
    
    /**
     * Mirrors doDeserialize: both members must be non-null and are written in the order the reader
     * expects. A null member stops serialization with SerializationException instead of emitting
     * XML that doDeserialize would reject.
     */
    public void doSerialize(java.lang.Object obj, 
        com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        TipoDocumentoValidacionInside instance = (TipoDocumentoValidacionInside)obj;
        if (instance.getContenido() == null)
            throw new SerializationException("literal.unexpectedNull");
        base64BinarySerializer.serialize(instance.getContenido(), contenidoQName, null, writer, context);
        if (instance.getOpcionesValidacionDocumento() == null)
            throw new SerializationException("literal.unexpectedNull");
        tipoOpcionesValidacionDocumentoInsideSerializer.serialize(instance.getOpcionesValidacionDocumento(), opcionesValidacionDocumentoQName, null, writer, context);
    }
}
