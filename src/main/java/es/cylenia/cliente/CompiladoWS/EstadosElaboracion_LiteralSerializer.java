/*
 * Maps EstadosElaboracion to and from a literal element holding zero or more unqualified
 * estadoElaboracion children. Each child is handled by the serializer registered for the
 * EstadoElaboracion schema type, which initialize must fetch before either direction runs. Reading
 * collects the children into a list and then into an exactly sized array. Writing emits one child
 * per array entry, in order.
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

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class EstadosElaboracion_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    private static final QName estadoElaboracionQName = new QName("", "estadoElaboracion");

    private static final QName estadoElaboracionTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EstadoElaboracion");
    private CombinedSerializer estadoElaboracionSerializer;


    public EstadosElaboracion_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public EstadosElaboracion_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        estadoElaboracionSerializer = (CombinedSerializer) registry.getSerializer("", EstadoElaboracion.class, estadoElaboracionTypeQName);
    }

    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context) throws Exception {
        EstadosElaboracion instance = new EstadosElaboracion();
        Object member = null;
        reader.nextElementContent();
        QName elementName = reader.getName();
        // Either the wrapper is empty or it starts with some other element. An end tag leaves the
        // array null, while any other start element throws with its name; an empty wrapper
        // therefore yields a bean whose getEstadoElaboracion returns null, not an empty array.
        if (reader.getState() != XMLReader.START || !elementName.equals(estadoElaboracionQName)) {
            if (reader.getState() != XMLReader.END) {
                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
            }
        }

        else
        {
            List values = new ArrayList();
            // Loops while the current token is another estadoElaboracion start tag. Each
            // deserialize consumes one child, and nextElementContent then moves to the next
            // sibling or to the wrapper's end tag.
            while (reader.getState() == XMLReader.START && elementName.equals(estadoElaboracionQName)) {
                Object value = estadoElaboracionSerializer.deserialize(estadoElaboracionQName, reader, context);

                if (value == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                values.add(value);
                reader.nextElementContent();
                elementName = reader.getName();
            }
            // Because the array is sized to the list, toArray fills it in place, so the result
            // really is an EstadoElaboracion array and the cast below holds; for example, three
            // children give an array of length three.
            member = new EstadoElaboracion[values.size()];
            member = values.toArray((Object[])member);
            instance.setEstadoElaboracion((EstadoElaboracion[])member);
        }


        // A different element after the run of estadoElaboracion children is not consumed by the
        // loop and fails this end-tag check.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer,
                                    SOAPSerializationContext context)
        throws Exception {
        EstadosElaboracion instance = (EstadosElaboracion)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer,
                                    SOAPSerializationContext context)
        throws Exception {
        EstadosElaboracion instance = (EstadosElaboracion)obj;
        // A null array writes nothing, matching the empty case that the reader maps back to null.
        if (instance.getEstadoElaboracion() != null) {
            for (int i = 0; i < instance.getEstadoElaboracion().length; i++) {
                estadoElaboracionSerializer.serialize(instance.getEstadoElaboracion()[i],
                         estadoElaboracionQName, null, writer, context);
            }        }
    }
}
