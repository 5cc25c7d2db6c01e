/*
 * Reads and writes DocumentoPregenerado as literal XML: an optional base64 docInside element
 * followed by an optional docENI element that holds a nested DocumentoPregeneradoENI. initialize
 * obtains both nested serializers from the registry. doDeserialize consumes the children in that
 * order, and doSerialize emits them in the same order, skipping nulls. The whole nested docENI
 * element is handed to the serializer registered for the DocumentoPregeneradoENI type, and that
 * type has a child named docENI of its own.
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

public class DocumentoPregenerado_LiteralSerializer
        extends LiteralObjectSerializerBase implements Initializable {

    private static final QName DOC_INSIDE_QNAME =
            new QName("", "docInside");
    private static final QName BASE64_BINARY_TYPE_QNAME =
            SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    private CombinedSerializer base64BinarySerializer;
    private static final QName DOC_ENI_QNAME =
            new QName("", "docENI");
    /**
     * This is the type name under which initialize looks up the serializer for the docENI child.
     */
    private static final QName DOCUMENTO_PREGENERADO_ENI_TYPE_QNAME =
            new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DocumentoPregeneradoENI");
    private CombinedSerializer documentoPregeneradoENISerializer;

    public DocumentoPregenerado_LiteralSerializer(QName type,
                                                  String encodingStyle) {
        // Sets encodeType to false here.
        this(type, encodingStyle, false);
    }

    public DocumentoPregenerado_LiteralSerializer(QName type,
                                                  String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Must run before any read or write, since both serializer fields stay null until then. Both
     * lookups use the empty encoding style.
     */
    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        base64BinarySerializer = (CombinedSerializer)
                registry.getSerializer("",
                        byte[].class, BASE64_BINARY_TYPE_QNAME);
        documentoPregeneradoENISerializer = (CombinedSerializer)
                registry.getSerializer("",
                        DocumentoPregeneradoENI.class, DOCUMENTO_PREGENERADO_ENI_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context)
            throws Exception {
        DocumentoPregenerado instance = new DocumentoPregenerado();
        Object member = null;
        // Moves to the first child or to the end tag. With only docENI present, the docInside test
        // fails without advancing, and the docENI test picks it up from the same position.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() ==
                XMLReader.START &&
                elementName.equals(DOC_INSIDE_QNAME)) {
            member = base64BinarySerializer.
                    deserialize(DOC_INSIDE_QNAME, reader, context);
            // Content that is present but null is an error for either child, while a missing
            // element leaves that field null.
            if (member == null) {
                throw new DeserializationException(
                        "literal.unexpectedNull");
            }
            instance.setDocInside(
                    (byte[]) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() ==
                XMLReader.START &&
                elementName.equals(DOC_ENI_QNAME)) {
            member = documentoPregeneradoENISerializer.deserialize(
                    DOC_ENI_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException(
                        "literal.unexpectedNull");
            }
            instance.setDocENI(
                    (DocumentoPregeneradoENI) member);
            reader.nextElementContent();
        }
        // Requires the DocumentoPregenerado end tag next. An extra or reordered child leaves a
        // start tag here, and the input is rejected.
        XMLReaderUtil.verifyReaderState(reader,
                XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj,
                                      XMLWriter writer,
                                      SOAPSerializationContext context)
            throws Exception {
        // This type has no attributes, so nothing is written.
        DocumentoPregenerado instance = (DocumentoPregenerado) obj;
    }

    public void doSerialize(Object obj,
                            XMLWriter writer,
                            SOAPSerializationContext context)
            throws Exception {
        DocumentoPregenerado instance = (DocumentoPregenerado) obj;
        // Each child is written only when it is non-null. A null docInside produces no element and
        // reads back as null.
        if (instance.getDocInside() != null) {
            base64BinarySerializer.serialize(instance.getDocInside(),
                    DOC_INSIDE_QNAME, null, writer, context);
        }
        if (instance.getDocENI() != null) {
            documentoPregeneradoENISerializer.serialize(instance.getDocENI(),
                    DOC_ENI_QNAME, null, writer, context);
        }
    }
}
