/*
 * Reads and writes the single-member modificarEstadoDoc response struct as SOAP-encoded XML,
 * delegating the respuesta string to a serializer fetched in initialize. Deserialization accepts
 * zero or one respuesta child. If that value is not yet available, the struct is registered with a
 * ConsultarPort_modificarEstadoDoc_ResponseStruct_SOAPBuilder and the pending state is returned.
 * Serialization always writes exactly one respuesta element.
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

public class ConsultarPort_modificarEstadoDoc_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    private static final QName ns1_respuesta_QNAME = new QName("", "respuesta");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Null until initialize runs, so initialize must come before any serialize or deserialize
     * call.
     */
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final int myRESPUESTA_INDEX = 0;

    public ConsultarPort_modificarEstadoDoc_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    @Override
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ConsultarPort_modificarEstadoDoc_ResponseStruct instance = new ConsultarPort_modificarEstadoDoc_ResponseStruct();
        ConsultarPort_modificarEstadoDoc_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        // Advances from the struct's start tag to its first child, or to its end tag when the
        // struct is empty.
        reader.nextElementContent();
        QName elementName = reader.getName();
        // A child is read only in state 1; in any other state no child is consumed and respuesta
        // stays null, as with an empty struct.
        if (reader.getState() == 1) {
            Object member;
            if (elementName.equals(ns1_respuesta_QNAME)) {
                member = this.ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_respuesta_QNAME, reader, context);
                // A deferred value, such as a reference resolved later, is delivered to the
                // builder under index 0, and the method then returns the state rather than the
                // struct.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_modificarEstadoDoc_ResponseStruct_SOAPBuilder();
                    }
                    state = this.registerWithMemberState(instance, state, member, myRESPUESTA_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setRespuesta((String)member);
                }
                // Only one child is consumed; a second child would leave the reader away from the
                // state that the following check requires.
                reader.nextElementContent();
            } else {
                // Any child other than respuesta is rejected.
                throw new DeserializationException("soap.unexpectedElementName", new Object[]{ns1_respuesta_QNAME, elementName});
            }
        }
        XMLReaderUtil.verifyReaderState(reader, 2);
        return isComplete ? instance : state;
    }

    /**
     * Empty body: any outer-name check the base class makes through this method does nothing, so
     * the struct's own element may carry any name.
     */
    @Override
    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
    }

    @Override
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_modificarEstadoDoc_ResponseStruct instance = (ConsultarPort_modificarEstadoDoc_ResponseStruct)obj;
    }

    @Override
    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_modificarEstadoDoc_ResponseStruct instance = (ConsultarPort_modificarEstadoDoc_ResponseStruct)obj;
        this.ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getRespuesta(), ns1_respuesta_QNAME, null, writer, context);
    }
}
