/*
 * Converts a TransformsType to and from literal XML made of zero or more repeated Transform
 * elements in the XML Signature namespace. Each element is read and written as a raw SOAPElement
 * by a delegate that initialize looks up, so initialize must run first. Reading gathers
 * consecutive Transform elements into a list and then into a SOAPElement array, and writing emits
 * one element per entry in array order. A null or empty array writes nothing, and an empty read
 * leaves the array null, so an empty array does not survive a round trip.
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
import javax.xml.soap.SOAPElement;

public class TransformsType_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    /**
     * These element and type names are qualified with the XML Signature namespace, so unqualified
     * Transform elements do not match.
     */
    private static final QName TRANSFORM_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "Transform");
    private static final QName TRANSFORM_TYPE_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "TransformType");
    private CombinedSerializer transformTypeSerializer;

    public TransformsType_LiteralSerializer(final QName type, final String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TransformsType_LiteralSerializer(final QName type, final String encodingStyle, final boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    @Override
    public void initialize(final InternalTypeMappingRegistry registry) throws Exception {
        // The delegate is registered for SOAPElement under TransformType, so each Transform is
        // kept as an untyped element tree rather than mapped to a bean.
        transformTypeSerializer = (CombinedSerializer)registry.getSerializer("",
            SOAPElement.class, TRANSFORM_TYPE_QNAME);
    }

    @Override
    public Object doDeserialize(final XMLReader reader, final SOAPDeserializationContext context)
            throws Exception {
        final TransformsType instance = new TransformsType();
        Object member = null;

        // deserialize "transform"
        reader.nextElementContent();
        QName elementName = reader.getName();
        // Anything other than a Transform start tag is accepted only if it is the wrapper's end
        // tag. That means no transforms, and the array stays null.
        if ((reader.getState() != XMLReader.START) || !elementName.equals(TRANSFORM_QNAME)) {
         if (reader.getState() != XMLReader.END) {
			throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
		}
        } else {
            final List values = new ArrayList();
            // Example: two Transform children give two list entries and a SOAPElement array of
            // length 2, in document order.
            while ((reader.getState() == XMLReader.START) && elementName.equals(TRANSFORM_QNAME)) {
                member = transformTypeSerializer.deserialize(
                    TRANSFORM_QNAME, reader, context);
                // A null from the delegate aborts the whole read instead of leaving a gap in the
                // array.
                if (member == null) {
					throw new DeserializationException("literal.unexpectedNull");
				}
                values.add(member);
                reader.nextElementContent();
                elementName = reader.getName();
            }
            member = new SOAPElement[values.size()];
            member = values.toArray((Object[])member);
            instance.setTransform((SOAPElement[])member);
        }

        // A non-Transform element after the run stops the loop but not the reader, so this check
        // fails.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    @Override
    public void doSerializeAttributes(final Object obj, final XMLWriter writer,
            final SOAPSerializationContext context) throws Exception {
        final TransformsType instance = (TransformsType)obj;
    }

    @Override
    public void doSerialize(final Object obj, final XMLWriter writer,
            final SOAPSerializationContext context) throws Exception {
        final TransformsType instance = (TransformsType)obj;

        // serialize "transform"
        if (instance.getTransform() != null) {
            for (int i = 0; i < instance.getTransform().length; i++) {
                transformTypeSerializer.serialize(
                    instance.getTransform()[i], TRANSFORM_QNAME, null, writer, context);
            }
        }
    }
}
