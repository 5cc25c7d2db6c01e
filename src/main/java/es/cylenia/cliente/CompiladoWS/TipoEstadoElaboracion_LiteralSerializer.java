/*
 * Converts a TipoEstadoElaboracion to and from literal XML with two optional child elements,
 * valorEstadoElaboracion then identificadorDocumentoOrigen. The enum value goes through the
 * serializer registered for EnumEstadoElaboracion and the identifier through the xsd:string
 * serializer. initialize must fetch both from the registry before any read or write, since the
 * fields start null. The writer omits null members and the reader accepts missing ones, so the two
 * sides agree on presence and order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReaderUtil;

import javax.xml.namespace.QName;

public class TipoEstadoElaboracion_LiteralSerializer extends com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    private static final javax.xml.namespace.QName valorEstadoElaboracionQName = new QName("", "valorEstadoElaboracion");
    private static final javax.xml.namespace.QName enumEstadoElaboracionTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumEstadoElaboracion");
    private com.sun.xml.rpc.encoding.CombinedSerializer enumEstadoElaboracionSerializer;
    private static final javax.xml.namespace.QName identificadorDocumentoOrigenQName = new QName("", "identificadorDocumentoOrigen");
    private static final javax.xml.namespace.QName stringTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    
    public TipoEstadoElaboracion_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public TipoEstadoElaboracion_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Resolves both delegates by Java class and XML type name.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        enumEstadoElaboracionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", EnumEstadoElaboracion.class, enumEstadoElaboracionTypeQName);
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", java.lang.String.class, stringTypeQName);
    }
    
    /**
     * Reads an optional valorEstadoElaboracion, then an optional identificadorDocumentoOrigen,
     * then requires the wrapper end tag. For example, an element holding only
     * identificadorDocumentoOrigen yields an object with a null state value. The two children in
     * reverse order fail at the END check, because after the identifier is read the state element
     * is still pending under the reader.
     */
    public java.lang.Object doDeserialize(com.sun.xml.rpc.streaming.XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        TipoEstadoElaboracion instance = new TipoEstadoElaboracion();
        java.lang.Object member=null;
        QName elementName;
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(valorEstadoElaboracionQName)) {                
            // An element that is present must decode to a value; a null result is rejected rather
            // than stored.
            member = enumEstadoElaboracionSerializer.deserialize(valorEstadoElaboracionQName, reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setValorEstadoElaboracion((EnumEstadoElaboracion)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(identificadorDocumentoOrigenQName)) {                
            member = stringSerializer.deserialize(identificadorDocumentoOrigenQName, reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setIdentificadorDocumentoOrigen((java.lang.String)member);
            reader.nextElementContent();
        }
        // Throws if any unmatched element remains, such as an unknown name or an out-of-order
        // child.
        XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        return instance;
    }
    
    public void doSerializeAttributes(java.lang.Object obj, 
        com.sun.xml.rpc.streaming.XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        TipoEstadoElaboracion instance = (TipoEstadoElaboracion)obj;
    }
    
    /**
     * Writes each non-null member under its unqualified element name, in the order doDeserialize
     * expects; a fully null object produces no children.
     */
    public void doSerialize(java.lang.Object obj, 
        com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        TipoEstadoElaboracion instance = (TipoEstadoElaboracion)obj;
        if (instance.getValorEstadoElaboracion() != null)
            enumEstadoElaboracionSerializer.serialize(instance.getValorEstadoElaboracion(), valorEstadoElaboracionQName, null, writer, context);
        if (instance.getIdentificadorDocumentoOrigen() != null)
            stringSerializer.serialize(instance.getIdentificadorDocumentoOrigen(), identificadorDocumentoOrigenQName, null, writer, context);
    }
}
