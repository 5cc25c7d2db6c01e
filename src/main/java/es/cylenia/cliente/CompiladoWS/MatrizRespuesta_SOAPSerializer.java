/*
 * Converts a MatrizRespuesta to and from SOAP-encoded XML holding one string element, lista.
 * initialize must run before any other call, because it fetches the string serializer from the
 * registry that is used in both directions. If the lista value is still unresolved when read, a
 * MatrizRespuesta_SOAPBuilder is registered to complete the object later, and the deserialization
 * state is returned in its place.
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

public class MatrizRespuesta_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Name used both to recognise and to write the member; with an empty namespace only an
     * unqualified lista element matches.
     */
    private static final QName LISTA_QNAME = new QName("", "lista");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Stays null until initialize sets it; every read and write below depends on it.
     */
    private CombinedSerializer stringSerializer;
    private static final int LISTA_INDEX = 0;

    public MatrizRespuesta_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        MatrizRespuesta instance = new MatrizRespuesta();
        MatrizRespuesta_SOAPBuilder builder = null;
        boolean isComplete = true;
        reader.nextElementContent();
        QName elementName = reader.getName();
        // If the element after the start is something other than lista, the member is skipped and
        // lista stays unset on the returned object.
        if (reader.getState() == 1 && elementName.equals(LISTA_QNAME)) {
            Object member = this.stringSerializer.deserialize(LISTA_QNAME, reader, context);
            // An unresolved value comes back as a SOAPDeserializationState. Registering it under
            // LISTA_INDEX hands it to the builder, and isComplete turns false so the state, not
            // the object, is returned.
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new MatrizRespuesta_SOAPBuilder();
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
        MatrizRespuesta instance = (MatrizRespuesta)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        MatrizRespuesta instance = (MatrizRespuesta)obj;
        // Emits lista as a child element named by LISTA_QNAME, through the string serializer.
        this.stringSerializer.serialize(instance.getLista(), LISTA_QNAME, null, writer, context);
    }
}
