/*
 * Maps a TipoMetadatoAdicional bean to and from a literal element with two optional string
 * children, nombre and valor, both unqualified. initialize must run first to set the single string
 * delegate that both children share. Reading accepts the children only in the order nombre then
 * valor, and writing emits them in that order, skipping any null value.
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

public class TipoMetadatoAdicional_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private static final QName NOMBRE_QNAME = new QName("", "nombre");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;

    /**
     * One delegate serves both nombre and valor, because both children are xsd:string.
     */
    private CombinedSerializer stringSerializer;

    private static final QName VALOR_QNAME = new QName("", "valor");

    public TipoMetadatoAdicional_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoMetadatoAdicional_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer = (CombinedSerializer)registry.getSerializer("", java.lang.String.class, STRING_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.TipoMetadatoAdicional instance = new es.cylenia.cliente.CompiladoWS.TipoMetadatoAdicional();
        Object member = null;
        QName elementName;



        // Steps onto the first child or onto the closing tag, so an empty element returns a bean
        // with both fields null.
        reader.nextElementContent();

        elementName = reader.getName();
        // nombre must come before valor. Valor alone is read by the second check, but valor
        // followed by nombre stops on nombre and fails the final state check.
        if (reader.getState() == XMLReader.START && elementName.equals(NOMBRE_QNAME)) {
            member = stringSerializer.deserialize(NOMBRE_QNAME, reader, context);
            if (member != null) {
                instance.setNombre((java.lang.String)member);

            } else {
                // A present nombre element that deserializes to null is an error, not an absent
                // value.
                throw new DeserializationException("literal.unexpectedNull");
            }

            reader.nextElementContent();
        }


        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(VALOR_QNAME)) {
            member = stringSerializer.deserialize(VALOR_QNAME, reader, context);
            if (member != null) {
                instance.setValor((java.lang.String)member);

            } else {
                throw new DeserializationException("literal.unexpectedNull");
            }

            // Moves to the closing tag, or to any extra sibling, which the next check then
            // rejects.
            reader.nextElementContent();
        }


        // Rejects any unread child, such as a repeated nombre or an unknown element name.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (Object)instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.TipoMetadatoAdicional instance = (es.cylenia.cliente.CompiladoWS.TipoMetadatoAdicional)obj;

    }

    /**
     * A null field is left out entirely, so it reads back as null. The order written matches the
     * order doDeserialize requires.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.TipoMetadatoAdicional instance = (es.cylenia.cliente.CompiladoWS.TipoMetadatoAdicional)obj;

        if (instance.getNombre() != null) {
            stringSerializer.serialize(instance.getNombre(), NOMBRE_QNAME, null, writer, context);
        }

        if (instance.getValor() != null) {
            stringSerializer.serialize(instance.getValor(), VALOR_QNAME, null, writer, context);
        }
    }
}
