/*
 * Reads and writes a CSV object as literal XML with two optional unqualified child elements, CSV
 * followed by regulacionGeneracionCSV, both handled by one string serializer. initialize must be
 * called before either direction is used, since it supplies that serializer. Reading sets only the
 * fields whose elements appear, and writing leaves out any field that is null, so an absent
 * element and a null field map to each other.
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

public class CSV_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    private static final QName csvQName = new QName("", "CSV");
    private static final QName stringTypeQName;
    private CombinedSerializer stringSerializer;
    private static final QName regulacionGeneracionCSVQName;

    public CSV_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public CSV_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        // The true argument is passed to the base class as its nullable flag; the two-argument
        // constructor supplies false for encodeType.
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.stringSerializer = (CombinedSerializer)registry.getSerializer("", String.class, stringTypeQName);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        CSV instance = new CSV();
        Object memberValue = null;
        reader.nextElementContent();
        QName elementName = reader.getName();
        // State 1 is a start tag. If the first child is not CSV, this block is skipped and the
        // same position is tried as regulacionGeneracionCSV. An element that is present but yields
        // a null value is rejected.
        if (reader.getState() == 1 && elementName.equals(csvQName)) {
            memberValue = this.stringSerializer.deserialize(csvQName, reader, context);
            if (memberValue == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }

            instance.setCSV((String)memberValue);
            reader.nextElementContent();
        }

        elementName = reader.getName();
        // Order is fixed. If regulacionGeneracionCSV comes first and CSV second, this block reads
        // the first one, the trailing CSV leaves the reader away from the end tag, and the final
        // check throws.
        if (reader.getState() == 1 && elementName.equals(regulacionGeneracionCSVQName)) {
            memberValue = this.stringSerializer.deserialize(regulacionGeneracionCSVQName, reader, context);
            if (memberValue == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }

            instance.setRegulacionGeneracionCSV((String)memberValue);
            reader.nextElementContent();
        }

        // Any unmatched or extra child fails here, since only the struct's end tag (state 2) is
        // accepted. For input holding just <CSV>abc</CSV>, the result has CSV set to "abc" and a
        // null regulacionGeneracionCSV.
        XMLReaderUtil.verifyReaderState(reader, 2);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        CSV instance = (CSV)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        CSV instance = (CSV)obj;
        if (instance.getCSV() != null) {
            this.stringSerializer.serialize(instance.getCSV(), csvQName, null, writer, context);
        }

        if (instance.getRegulacionGeneracionCSV() != null) {
            this.stringSerializer.serialize(instance.getRegulacionGeneracionCSV(), regulacionGeneracionCSVQName, null, writer, context);
        }

    }

    static {
        stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
        regulacionGeneracionCSVQName = new QName("", "regulacionGeneracionCSV");
    }
}
