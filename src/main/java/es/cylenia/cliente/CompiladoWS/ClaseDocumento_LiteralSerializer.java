/*
 * Reads and writes a ClaseDocumento as literal XML with exactly two unqualified child elements,
 * ideTipoDoc then descripcion. Both go through one string serializer obtained in initialize, which
 * must run first. Both members are required in both directions: reading fails on a missing,
 * misplaced, null or extra element, and writing fails on a null field. Each failure is a
 * DeserializationException or SerializationException carrying a message key and, for a wrong name,
 * the expected and found names.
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

public class ClaseDocumento_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    private static final QName ideTipoDocQName = new QName("", "ideTipoDoc");
    private static final QName stringTypeQName;
    private CombinedSerializer stringSerializer;
    private static final QName descripcionQName;

    public ClaseDocumento_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ClaseDocumento_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.stringSerializer = (CombinedSerializer)registry.getSerializer("", String.class, stringTypeQName);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ClaseDocumento instance = new ClaseDocumento();
        Object memberValue = null;
        // Steps from the outer start tag to the first child. A state other than 1 (start tag)
        // means no child is there, as with an empty element, and fails with expectedElementName.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() != 1) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        } else if (elementName.equals(ideTipoDocQName)) {
            memberValue = this.stringSerializer.deserialize(ideTipoDocQName, reader, context);
            // A present but null value is rejected because the field is required.
            if (memberValue == null) {
                throw new DeserializationException("literal.unexpectedNull");
            } else {
                instance.setIdeTipoDoc((String)memberValue);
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
                        // After descripcion only the struct's closing tag (state 2) is accepted,
                        // so a third child fails here.
                        XMLReaderUtil.verifyReaderState(reader, 2);
                        return instance;
                    }
                } else {
                    throw new DeserializationException("literal.unexpectedElementName", new Object[]{descripcionQName, reader.getName()});
                }
            }
        } else {
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{ideTipoDocQName, reader.getName()});
        }
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ClaseDocumento instance = (ClaseDocumento)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ClaseDocumento instance = (ClaseDocumento)obj;
        // Null checks run in member order, so a null descripcion is detected only after ideTipoDoc
        // has already been written to the writer.
        if (instance.getIdeTipoDoc() == null) {
            throw new SerializationException("literal.unexpectedNull");
        } else {
            this.stringSerializer.serialize(instance.getIdeTipoDoc(), ideTipoDocQName, null, writer, context);
            if (instance.getDescripcion() == null) {
                throw new SerializationException("literal.unexpectedNull");
            } else {
                this.stringSerializer.serialize(instance.getDescripcion(), descripcionQName, null, writer, context);
            }
        }
    }

    static {
        stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
        descripcionQName = new QName("", "descripcion");
    }
}
