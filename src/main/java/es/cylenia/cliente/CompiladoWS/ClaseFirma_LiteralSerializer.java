/*
 * Converts a ClaseFirma to and from literal XML made of two required unqualified children,
 * ideTipFir followed by descripcion. Each child passes through the string serializer that
 * initialize obtains for xsd:string, so initialize has to be called before any read or write.
 * Reading accepts exactly that sequence and nothing else, and writing refuses a null in either
 * field.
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

public class ClaseFirma_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    private static final QName ideTipFirQName = new QName("", "ideTipFir");
    private static final QName stringTypeQName;
    private CombinedSerializer stringSerializer;
    private static final QName descripcionQName;

    public ClaseFirma_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ClaseFirma_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        // Passes true to the base class as the nullable flag; encodeType defaults to false through
        // the two-argument constructor.
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.stringSerializer = (CombinedSerializer)registry.getSerializer("", String.class, stringTypeQName);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ClaseFirma instance = new ClaseFirma();
        Object memberValue = null;
        // Moves to the first child. If the reader is on anything but a start tag, such as the
        // outer end tag of an empty element, the name it reports goes into the expectedElementName
        // error.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() != 1) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        } else if (elementName.equals(ideTipFirQName)) {
            // The string serializer consumes the whole ideTipFir element; a null result is
            // rejected because the member is required.
            memberValue = this.stringSerializer.deserialize(ideTipFirQName, reader, context);
            if (memberValue == null) {
                throw new DeserializationException("literal.unexpectedNull");
            } else {
                instance.setIdeTipFir((String)memberValue);
                // Advances past ideTipFir to the next child, which must be descripcion and passes
                // the same state, name and null checks as the first.
                reader.nextElementContent();
                elementName = reader.getName();
                if (reader.getState() != 1) {
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                } else if (elementName.equals(descripcionQName)) {
                    memberValue = this.stringSerializer.deserialize(descripcionQName, reader, context);
                    if (memberValue == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    } else {
                        instance.setDescripcion((String)memberValue);
                        reader.nextElementContent();
                        // Only the struct's end tag may follow descripcion. For
                        // <ideTipFir>X</ideTipFir><descripcion>Y</descripcion>, the result is a
                        // ClaseFirma holding X and Y.
                        XMLReaderUtil.verifyReaderState(reader, 2);
                        return instance;
                    }
                } else {
                    throw new DeserializationException("literal.unexpectedElementName", new Object[]{descripcionQName, reader.getName()});
                }
            }
        } else {
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{ideTipFirQName, reader.getName()});
        }
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ClaseFirma instance = (ClaseFirma)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ClaseFirma instance = (ClaseFirma)obj;
        // A null ideTipFir fails before any output is written, whereas a null descripcion fails
        // after ideTipFir has already been written.
        if (instance.getIdeTipFir() == null) {
            throw new SerializationException("literal.unexpectedNull");
        } else {
            this.stringSerializer.serialize(instance.getIdeTipFir(), ideTipFirQName, null, writer, context);
            if (instance.getDescripcion() == null) {
                throw new SerializationException("literal.unexpectedNull");
            } else {
                this.stringSerializer.serialize(instance.getDescripcion(), descripcionQName, null, writer, context);
            }
        }
    }

    static {
        // The xsd:string type name used for the registry lookup in initialize.
        stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
        descripcionQName = new QName("", "descripcion");
    }
}
