/*
 * Serializes and deserializes a MatrizSistemas as SOAP-encoded XML whose one member is the string
 * element lista. Call initialize before anything else, because it obtains the string serializer
 * from the registry that reading and writing both rely on. When the lista value is not yet
 * available on reading, a MatrizSistemas_SOAPBuilder is registered to set it later, and the
 * pending state is returned in place of the object.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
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

public class MatrizSistemas_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Unqualified element name, empty namespace, used to match lista on input and to name it on
     * output.
     */
    private static final QName LISTA_QNAME = new QName("", "lista");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Set only by initialize; until then any serialize or deserialize call fails.
     */
    private CombinedSerializer stringSerializer;
 
    private static final int LISTA_INDEX = 0;

    public MatrizSistemas_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
         this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        MatrizSistemas instance = new MatrizSistemas();
        MatrizSistemas_SOAPBuilder builder = null;
        boolean isComplete = true;
        reader.nextElementContent();
        QName elementName = reader.getName();
        // A missing lista element means no member is read, and the object comes back with lista
        // unset.
        if (reader.getState() == 1 && elementName.equals(LISTA_QNAME)) {
            Object member = this.stringSerializer.deserialize(LISTA_QNAME, reader, context);
            // A SOAPDeserializationState result means the value is pending. It is registered with
            // the builder under LISTA_INDEX, and the method returns the state instead of the
            // object.
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new MatrizSistemas_SOAPBuilder();
                }

                state = this.registerWithMemberState(instance, state, member, LISTA_INDEX, builder);
                isComplete = false;
            } else {
                instance.setLista((String)member);
            }

            reader.nextElementContent();
        }

        XMLReaderUtil.verifyReaderState(reader, 2);
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        MatrizSistemas instance = (MatrizSistemas)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        MatrizSistemas instance = (MatrizSistemas)obj;
        // Writes the lista value as a child element called lista, through the string serializer.
        this.stringSerializer.serialize(instance.getLista(), LISTA_QNAME, null, writer, context);
    }
}
