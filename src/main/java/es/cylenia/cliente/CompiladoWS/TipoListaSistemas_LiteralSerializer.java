/*
 * Maps TipoListaSistemas to and from a literal element that holds only repeated, unqualified
 * sistema strings. initialize sets the shared string delegate and must be called before either
 * direction runs. doDeserialize folds each consecutive sistema element into one String array, and
 * doSerialize writes the array back as one sistema element per entry.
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

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class TipoListaSistemas_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private static final QName SISTEMA_QNAME = new QName("", "sistema");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;

    /**
     * Delegate for each sistema entry, looked up as xsd:string.
     */
    private CombinedSerializer stringSerializer;

    public TipoListaSistemas_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoListaSistemas_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer = (CombinedSerializer)registry.getSerializer("", java.lang.String.class, STRING_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.TipoListaSistemas instance = new es.cylenia.cliente.CompiladoWS.TipoListaSistemas();
        Object member = null;
        QName elementName;
        List values;
        Object value;



        reader.nextElementContent();

        elementName = reader.getName();
        // The first child picks the branch. A sistema element starts the loop, the parent's
        // closing tag leaves sistema null, and anything else throws.
        if (reader.getState() == XMLReader.START && elementName.equals(SISTEMA_QNAME)) {
            values = new ArrayList();

            // A post-tested loop, because the first sistema is already known to be present. It
            // ends at the first sibling with another name or at the closing tag, so sistema,
            // sistema, sistema, end yields three entries.
            do  {
                value = stringSerializer.deserialize(SISTEMA_QNAME, reader, context);
                if (value == null) {
                    // A null delegate result for an element that is present stops the read with an
                    // error.
                    throw new DeserializationException("literal.unexpectedNull");
                }

                values.add(value);

                reader.nextElementContent();
                elementName = reader.getName();
            } while (reader.getState() == XMLReader.START && elementName.equals(SISTEMA_QNAME));

            // The typed array given to toArray sets the runtime element type to String, which the
            // setter's parameter needs.
            member = new java.lang.String[values.size()];
            member = (java.lang.String[])values.toArray((Object[])(java.lang.String[])member);
            instance.setSistema((java.lang.String[])member);







        } else {
            // Reached with END state only when the parent has no children, and that case is
            // accepted.
            if (reader.getState() != XMLReader.END) {
                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
            }

        }

        // Fails when something other than sistema follows the run of sistema elements.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (Object)instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.TipoListaSistemas instance = (es.cylenia.cliente.CompiladoWS.TipoListaSistemas)obj;

    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.TipoListaSistemas instance = (es.cylenia.cliente.CompiladoWS.TipoListaSistemas)obj;

        // No sistema element is written for a null or empty array, and reading such output leaves
        // the field null.
        if (instance.getSistema() != null) {
            for(int i = 0; i < instance.getSistema().length; ++i) {
                stringSerializer.serialize(instance.getSistema()[i], SISTEMA_QNAME, null, writer, context);
            }
        }
    }
}
