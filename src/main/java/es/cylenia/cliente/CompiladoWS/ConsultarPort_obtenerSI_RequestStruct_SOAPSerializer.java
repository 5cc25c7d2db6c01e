/*
 * Serializes a ConsultarPort_obtenerSI_RequestStruct to SOAP-encoded XML and reads it back, with
 * one int child named id. initialize must first fetch the int serializer from the registry.
 * Reading sets id directly from the deserialized Integer, so there is no builder path.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class ConsultarPort_obtenerSI_RequestStruct_SOAPSerializer
  extends ObjectSerializerBase implements Initializable {

    /**
     * Name of the id child with an empty namespace; it must match exactly when read.
     */
    private static final QName idQName = new QName("", "id");
    private static final QName intTypeQName =
        SchemaConstants.QNAME_TYPE_INT;

    /**
     * Null until initialize runs.
     */
    private CombinedSerializer intSerializer;
    
    public ConsultarPort_obtenerSI_RequestStruct_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // Looks up the serializer for primitive int under the xsd int type in the SOAP encoding
        // style.
        intSerializer =
            (
                CombinedSerializer) registry.getSerializer(
                    "http://schemas.xmlsoap.org/soap/encoding/",
                    int.class,
                    intTypeQName);
    }

    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        ConsultarPort_obtenerSI_RequestStruct instance =
            new ConsultarPort_obtenerSI_RequestStruct();
        Object member = null;
        boolean isComplete = true;

        // Moves to the first child, or to the end tag if the struct has none.
        reader.nextElementContent();

        QName elementName = reader.getName();
        // Without an id child, setId is never called and the new instance keeps whatever id it was
        // created with.
        if (reader.getState() == XMLReader.START) {
            if (!elementName.equals(idQName)) {
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] { idQName, elementName });
            }
            // The int serializer returns a boxed Integer here.
            member = intSerializer.deserialize(idQName, reader, context);
            {
                // Unboxes the value and stores it straight into the instance.
                int memberval = ((Integer) member).intValue();
                instance.setId(memberval);
            }
            reader.nextElementContent();
        }

        // Rejects anything other than the end tag after the id element.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        // isComplete is never cleared in this method, so it returns the instance built above.
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerSI_RequestStruct instance =
            (ConsultarPort_obtenerSI_RequestStruct) obj;

    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerSI_RequestStruct instance =
            (ConsultarPort_obtenerSI_RequestStruct) obj;

        // Boxes the primitive so the generic serializer can write it; for example, id 5 becomes
        // Integer 5 and is written as element id.
        intSerializer.serialize(
            new Integer(instance.getId()),
            idQName,
            null,
            writer,
            context);
    }

	private static final int idIndex = 0;

}
