/*
 * Maps a TipoListaDocumentosENI bean to and from a literal element made of a run of repeated,
 * unqualified ideni string children. initialize must run first, because it sets the string
 * delegate that both directions use. Reading gathers every consecutive ideni element into a String
 * array, and writing emits one ideni element per array entry.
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

public class TipoListaDocumentosENI_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private static final QName IDENI_QNAME = new QName("", "ideni");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;

    private CombinedSerializer stringSerializer;

    public TipoListaDocumentosENI_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoListaDocumentosENI_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer = (CombinedSerializer)registry.getSerializer("", java.lang.String.class, STRING_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.TipoListaDocumentosENI instance = new es.cylenia.cliente.CompiladoWS.TipoListaDocumentosENI();
        Object member = null;
        QName elementName;
        List values;
        Object value;



        reader.nextElementContent();

        elementName = reader.getName();
        // The first child decides the path. An ideni start tag begins the collection loop, an
        // immediate closing tag leaves ideni null, and any other element is an error.
        if (reader.getState() == XMLReader.START && elementName.equals(IDENI_QNAME)) {
            values = new ArrayList();

            // A do-while is used because the if has already seen one ideni. The loop stops at the
            // first element with another name or at the closing tag, so ideni, ideni, end gives an
            // array of length two.
            do  {
                value = stringSerializer.deserialize(IDENI_QNAME, reader, context);
                if (value == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }

                values.add(value);

                reader.nextElementContent();
                elementName = reader.getName();
            } while (reader.getState() == XMLReader.START && elementName.equals(IDENI_QNAME));

            // Passing a typed array to toArray makes the result a String[] rather than an
            // Object[], which the cast and the setter need.
            member = new java.lang.String[values.size()];
            member = (java.lang.String[])values.toArray((Object[])(java.lang.String[])member);
            instance.setIdeni((java.lang.String[])member);







        } else {
            // An empty parent reaches this branch in END state and is accepted with no list set.
            if (reader.getState() != XMLReader.END) {
                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
            }

        }

        // Rejects anything after the ideni run, such as two ideni elements followed by an element
        // with another name.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (Object)instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.TipoListaDocumentosENI instance = (es.cylenia.cliente.CompiladoWS.TipoListaDocumentosENI)obj;

    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.TipoListaDocumentosENI instance = (es.cylenia.cliente.CompiladoWS.TipoListaDocumentosENI)obj;

        // A null array and a zero-length array both write nothing, and both read back as null, not
        // as an empty array.
        if (instance.getIdeni() != null) {
            for(int i = 0; i < instance.getIdeni().length; ++i) {
                stringSerializer.serialize(instance.getIdeni()[i], IDENI_QNAME, null, writer, context);
            }
        }
    }
}
