/*
 * Converts a TipoDocumento to and from its literal XML form, which has four optional child
 * elements in fixed order: contenido, metadatos, firmas and id. Each child goes to a delegate
 * serializer that initialize fetches from the type mapping registry by Java class and XML type, so
 * initialize must run before either direction is used. Writing skips null members and reading
 * skips absent elements. A document with every member null therefore becomes an empty element and
 * reads back with every member null.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReaderUtil;

import javax.xml.namespace.QName;

public class TipoDocumento_LiteralSerializer extends com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    private static final javax.xml.namespace.QName contenidoQName = new QName("", "contenido");
    private static final javax.xml.namespace.QName tipoContenidoTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoContenido");
    /**
     * Delegate for the contenido child, set in initialize.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer tipoContenidoSerializer;
    private static final javax.xml.namespace.QName metadatosQName = new QName("", "metadatos");
    private static final javax.xml.namespace.QName tipoMetadatosTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatos");
    private com.sun.xml.rpc.encoding.CombinedSerializer tipoMetadatosSerializer;
    private static final javax.xml.namespace.QName firmasQName = new QName("", "firmas");
    private static final javax.xml.namespace.QName firmasTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "Firmas");
    /**
     * Delegate for the firmas child, set in initialize.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer firmasSerializer;
    private static final javax.xml.namespace.QName idQName = new QName("", "id");
    private static final javax.xml.namespace.QName stringTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Plain xsd:string serializer used only for the id element.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    
    public TipoDocumento_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public TipoDocumento_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Resolves the four delegates: the three complex types under the service's WSDL namespace, and
     * id under the XML Schema string type.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        tipoContenidoSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", TipoContenido.class, tipoContenidoTypeQName);
        tipoMetadatosSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", TipoMetadatos.class, tipoMetadatosTypeQName);
        firmasSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", Firmas.class, firmasTypeQName);
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", java.lang.String.class, stringTypeQName);
    }
    
    /**
     * Each of the four blocks consumes its element only when the reader is at a start tag with
     * that exact unqualified name, then advances. Otherwise the block leaves the reader where it
     * is for the next block. Members may be skipped but never reordered: for input metadatos then
     * contenido, metadatos is read, contenido matches none of the later blocks, and the final END
     * check throws. A present element whose delegate returns null also throws.
     */
    public java.lang.Object doDeserialize(com.sun.xml.rpc.streaming.XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        TipoDocumento instance = new TipoDocumento();
        java.lang.Object member=null;
        QName elementName;
        // Steps from the wrapper start tag to its first child, or to its end tag when there are no
        // children.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(contenidoQName)) {                
            member = tipoContenidoSerializer.deserialize(contenidoQName, reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setContenido((TipoContenido)member);
            reader.nextElementContent();
        }
        // Read again here because the previous block may or may not have moved the reader.
        elementName = reader.getName();
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(metadatosQName)) {                
            member = tipoMetadatosSerializer.deserialize(metadatosQName, reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setMetadatos((TipoMetadatos)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(firmasQName)) {                
            member = firmasSerializer.deserialize(firmasQName, reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setFirmas((Firmas)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(idQName)) {                
            member = stringSerializer.deserialize(idQName, reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setId((java.lang.String)member);
            reader.nextElementContent();
        }
        // The reader is on the wrapper end tag only when every child present was matched in order;
        // an unknown or out-of-order element makes this throw.
        XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        return instance;
    }
    
    /**
     * No attributes are written for this type.
     */
    public void doSerializeAttributes(java.lang.Object obj, 
        com.sun.xml.rpc.streaming.XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        TipoDocumento instance = (TipoDocumento)obj;
    }
    
    /**
     * Emits only non-null members, in the same order doDeserialize checks them, so the output
     * keeps the order the reader requires.
     */
    public void doSerialize(java.lang.Object obj, 
        com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        TipoDocumento instance = (TipoDocumento)obj;
        if (instance.getContenido() != null)
            tipoContenidoSerializer.serialize(instance.getContenido(), contenidoQName, null, writer, context);
        if (instance.getMetadatos() != null)
            tipoMetadatosSerializer.serialize(instance.getMetadatos(), metadatosQName, null, writer, context);
        if (instance.getFirmas() != null)
            firmasSerializer.serialize(instance.getFirmas(), firmasQName, null, writer, context);
        if (instance.getId() != null)
            stringSerializer.serialize(instance.getId(), idQName, null, writer, context);
    }
}
