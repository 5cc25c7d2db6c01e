/*
 * Reads and writes a MatrizIdes object as SOAP-encoded XML with a single string member, the
 * element lista. The registry must call initialize first, which looks up the SOAP-encoding string
 * serializer that both reading and writing delegate to. While reading, if the lista value cannot
 * be resolved yet, a MatrizIdes_SOAPBuilder is registered to fill it in later, and the pending
 * state is returned instead of the object.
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

public class MatrizIdes_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Element name matched on reading and written on serializing; its namespace is empty, so only
     * an unqualified lista element matches.
     */
    private static final QName LISTA_QNAME = new QName("", "lista");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Null until initialize runs, so serializing or deserializing before that call fails.
     */
    private CombinedSerializer stringSerializer;
    private static final int LISTA_INDEX = 0;

    public MatrizIdes_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        MatrizIdes instance = new MatrizIdes();
        MatrizIdes_SOAPBuilder builder = null;
        boolean isComplete = true;
        reader.nextElementContent();
        QName elementName = reader.getName();
        // When the next element is not lista, no member is read and the object is returned with
        // lista left unset.
        if (reader.getState() == 1 && elementName.equals(LISTA_QNAME)) {
            Object member = this.stringSerializer.deserialize(LISTA_QNAME, reader, context);
            // A state object means the value is not resolved yet. Registering it under LISTA_INDEX
            // lets the builder's setMember store the value later, and the caller gets the state
            // rather than a half-filled object.
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new MatrizIdes_SOAPBuilder();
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
        MatrizIdes instance = (MatrizIdes)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        MatrizIdes instance = (MatrizIdes)obj;
        // Writes the lista value as a child element named by LISTA_QNAME, through the shared
        // string serializer.
        this.stringSerializer.serialize(instance.getLista(), LISTA_QNAME, null, writer, context);
    }
}
