/*
 * Reads and writes the SOAP-encoded response of obtenerIdentificadores. The response is a struct
 * with one member, identificadoresOut, of type Identificadores. initialize must run first, because
 * it fetches the member serializer from the registry; doDeserialize and doSerializeInstance both
 * hand the member to that serializer. When the member arrives as an unresolved reference, the
 * struct is registered through the base class with
 * ConsultarPort_obtenerIdentificadores_ResponseStruct_SOAPBuilder so the value can be filled in
 * later. In that case a deserialization state is returned instead of the finished struct.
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

import javax.xml.namespace.QName;

public class ConsultarPort_obtenerIdentificadores_ResponseStruct_SOAPSerializer
   extends ObjectSerializerBase
   implements Initializable {
    private static final javax.xml.namespace.QName identificadoresOutQName = new QName("", "identificadoresOut");
    private static final QName identificadoresTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Identificadores");
    /**
     * Null until initialize runs, and every serialize or deserialize call dereferences it.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer identificadoresSerializer;

    public ConsultarPort_obtenerIdentificadores_ResponseStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Looks up the SOAP-encoding serializer for Identificadores under the service's
        // Identificadores type name; the cast fails if the registry returns anything that is not a
        // CombinedSerializer.
        this.identificadoresSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Identificadores.class, identificadoresTypeQName);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ConsultarPort_obtenerIdentificadores_ResponseStruct instance = new ConsultarPort_obtenerIdentificadores_ResponseStruct();
        ConsultarPort_obtenerIdentificadores_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        // Moves from the struct's start tag to its first child, or to its end tag when the struct
        // is empty.
        reader.nextElementContent();
        QName elementName = reader.getName();
        // State 1 is the start of a child element; if the reader is already on the end tag, the
        // struct is returned with identificadoresOut left null.
        if (reader.getState() == 1) {
            if (!(elementName.equals(identificadoresOutQName))) {
                throw new DeserializationException("soap.unexpectedElementName", new Object[]{identificadoresOutQName, elementName});
            }

            Object member = this.identificadoresSerializer.deserialize(identificadoresOutQName, reader, context);
            // A SOAPDeserializationState means the member refers to a value not yet read;
            // registerWithMemberState records that the builder must set member 0 on this instance
            // once it is resolved.
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new ConsultarPort_obtenerIdentificadores_ResponseStruct_SOAPBuilder();
                }

                state = registerWithMemberState(instance, state, member, 0, builder);
                isComplete = false;
            } else {
                instance.setIdentificadoresOut((Identificadores)member);
            }

            reader.nextElementContent();
        }

        // Only one child is allowed: anything left other than the end tag (state 2) makes this
        // throw.
        XMLReaderUtil.verifyReaderState(reader, 2);

        // Callers get the struct itself when it is complete, otherwise the pending state that will
        // later yield it.
        return (isComplete ? instance : state);
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_obtenerIdentificadores_ResponseStruct instance = (ConsultarPort_obtenerIdentificadores_ResponseStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_obtenerIdentificadores_ResponseStruct instance = (ConsultarPort_obtenerIdentificadores_ResponseStruct)obj;

        this.identificadoresSerializer.serialize(instance.getIdentificadoresOut(), identificadoresOutQName, null, writer, context);
    }

    /**
     * Left empty, so the name of the wrapping element is not compared with the expected one.
     */
    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
    }
}
