/*
 * Maps EstadoElaboracion to and from a literal XML element that holds exactly two unqualified
 * string children, idEstadoEla then descripcion, through the JAX-RPC serializer framework.
 * initialize must run first, because it fetches the string serializer that both directions use
 * without a null check. doDeserialize walks the children in fixed order and fills a new bean, and
 * doSerialize writes them in the same order, so the two stay symmetric.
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

import javax.xml.namespace.QName;

public class EstadoElaboracion_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    private static final QName idEstadoElaQName = new QName("", "idEstadoEla");

    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;

    private static final QName descripcionQName = new QName("", "descripcion");


    public EstadoElaboracion_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public EstadoElaboracion_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Looks up the serializer registered for java.lang.String and the XSD string type.
        stringSerializer = (CombinedSerializer) registry.getSerializer("", String.class, stringTypeQName);
    }

    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context) throws Exception {
        EstadoElaboracion instance = new EstadoElaboracion();
        Object member = null;
        // Moves from the wrapper's start tag to its first child. Anything other than a start tag,
        // such as the end tag of an empty wrapper, fails here with the name found.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() != XMLReader.START) {
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }

        // Order is fixed: a wrapper whose first child is descripcion fails here even if
        // idEstadoEla appears later.
        if (!elementName.equals(idEstadoElaQName)) {
            throw new DeserializationException(
                "literal.unexpectedElementName",
                new Object[] { idEstadoElaQName, reader.getName() });
        }

        member = (java.lang.String) stringSerializer.deserialize(
                                        idEstadoElaQName, reader, context);

        // A null result from the string serializer is rejected because both fields are required.
        if (member == null) {
            throw new DeserializationException(
                "literal.unexpectedNull");
        }

        instance.setIdEstadoEla((java.lang.String)member);
        // Advances past idEstadoEla to the next child, which must be descripcion.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START) {
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }

        if (!elementName.equals(descripcionQName)) {
            throw new DeserializationException(
                "literal.unexpectedElementName",
                new Object[] { descripcionQName, reader.getName() });
        }

        member = (java.lang.String) stringSerializer.deserialize(
                                        descripcionQName, reader, context);

        if (member == null) {
            throw new DeserializationException(
                "literal.unexpectedNull");
        }

        instance.setDescripcion((java.lang.String)member);
        // After descripcion the next token must be the wrapper's end tag; an extra child, such as
        // a repeated descripcion, makes verifyReaderState throw.
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    /**
     * Writes no attributes; both fields go out as child elements in doSerialize.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer,
                                    SOAPSerializationContext context)
        throws Exception {
        EstadoElaboracion instance = (EstadoElaboracion)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer,
                                    SOAPSerializationContext context)
        throws Exception {
        EstadoElaboracion instance = (EstadoElaboracion)obj;
        // Each field is checked just before it is written, so a bean with a null descripcion fails
        // after idEstadoEla has already been emitted.
        if (instance.getIdEstadoEla() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        stringSerializer.serialize(instance.getIdEstadoEla(),
                 idEstadoElaQName, null, writer, context);

        if (instance.getDescripcion() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        stringSerializer.serialize(instance.getDescripcion(),
                 descripcionQName, null, writer, context);

    }
}
