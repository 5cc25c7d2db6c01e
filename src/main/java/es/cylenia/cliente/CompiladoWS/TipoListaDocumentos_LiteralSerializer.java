/*
 * Maps TipoListaDocumentos to and from literal XML as a run of repeated, unqualified iddocumento
 * elements typed xsd:integer. initialize fetches the integer delegate from the registry and has to
 * come before any read or write. Reading collects consecutive iddocumento elements into a
 * BigInteger array, and writing emits one element per entry in array order.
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

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class TipoListaDocumentos_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private static final QName IDDOCUMENTO_QNAME = new QName("", "iddocumento");
    private static final QName INTEGER_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INTEGER;

    /**
     * Delegate for iddocumento values. BigInteger has no fixed range, so the Java type sets no
     * bound on identifier size.
     */
    private CombinedSerializer integerSerializer;


    public TipoListaDocumentos_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoListaDocumentos_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        integerSerializer = (CombinedSerializer)registry.getSerializer("", java.math.BigInteger.class, INTEGER_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        TipoListaDocumentos instance = new TipoListaDocumentos();
        Object member = null;
        QName elementName;
        List values;
        Object value;



        reader.nextElementContent();

        elementName = reader.getName();
        // An iddocumento start tag begins the loop. A closing tag leaves the field null, and any
        // other first child falls to the error branch.
        if (reader.getState() == XMLReader.START && elementName.equals(IDDOCUMENTO_QNAME)) {
            values = new ArrayList();

            // The loop body runs at least once, since the if has already matched one element. It
            // keeps going while the next sibling is also iddocumento, so three in a row become a
            // three-entry array.
            do  {
                value = integerSerializer.deserialize(IDDOCUMENTO_QNAME, reader, context);
                // A null from the delegate for a present element aborts the whole read rather than
                // storing a null entry.
                if (value == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }

                values.add(value);

                reader.nextElementContent();
                elementName = reader.getName();
            } while (reader.getState() == XMLReader.START && elementName.equals(IDDOCUMENTO_QNAME));

            // The presized BigInteger[] makes toArray return that element type instead of
            // Object[].
            member = new java.math.BigInteger[values.size()];
            member = (java.math.BigInteger[])values.toArray((Object[])(java.math.BigInteger[])member);
            instance.setIddocumento((java.math.BigInteger[])member);







        } else {
            // Only an empty parent, with the reader already on its closing tag, gets past this
            // check.
            if (reader.getState() != XMLReader.END) {
                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
            }

        }

        // Catches an element of another name that follows the iddocumento run.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (Object)instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        TipoListaDocumentos instance = (TipoListaDocumentos)obj;

    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        TipoListaDocumentos instance = (TipoListaDocumentos)obj;

        // Both null and an empty array produce no output, so after a round trip either one comes
        // back as null.
        if (instance.getIddocumento() != null) {
            for(int i = 0; i < instance.getIddocumento().length; ++i) {
                integerSerializer.serialize(instance.getIddocumento()[i], IDDOCUMENTO_QNAME, null, writer, context);
            }
        }
    }
}
