/*
 * Converts a ConsultarPort_obtenerSIDocEni_ResponseStruct to and from SOAP-encoded XML for the
 * JAX-RPC runtime, using one child element, sistemaInformacion, that carries a string. initialize
 * must run before any reading or writing, because it fetches the string serializer that both
 * directions delegate to. When reading, a value that cannot be resolved yet is registered with a
 * builder, and a deserialization state is returned in place of the finished object.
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

public class ConsultarPort_obtenerSIDocEni_ResponseStruct_SOAPSerializer
  extends ObjectSerializerBase implements Initializable {

    /**
     * The child element name has an empty namespace. Reading requires an exact match on it, and
     * writing uses it as the element name.
     */
    private static final QName sistemaInformacionQName =
        new QName("", "sistemaInformacion");
    private static final QName stringTypeQName =
        SchemaConstants.QNAME_TYPE_STRING;

    /**
     * Assigned only by initialize, and null before that, so any serialize or deserialize call made
     * earlier fails on this field.
     */
    private CombinedSerializer stringSerializer;
    /**
     * The member position passed to registerWithMemberState; the builder gets this index when it
     * fills the field in later.
     */
    private static final int sistemaInformacionIndex = 0;

    public ConsultarPort_obtenerSIDocEni_ResponseStruct_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // Fetches the serializer registered for String under the xsd string type in the SOAP
        // encoding style, cast to CombinedSerializer.
        stringSerializer =
            (
                CombinedSerializer) registry.getSerializer(
                    "http://schemas.xmlsoap.org/soap/encoding/",
                    String.class,
                    stringTypeQName);
    }

    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        ConsultarPort_obtenerSIDocEni_ResponseStruct instance =
            new ConsultarPort_obtenerSIDocEni_ResponseStruct();
        ConsultarPort_obtenerSIDocEni_ResponseStruct_SOAPBuilder memberBuilder = null;
        Object member = null;
        boolean isComplete = true;

        // Steps past the struct's start tag to its first child, or to its end tag if the struct is
        // empty.
        reader.nextElementContent();

        QName elementName = reader.getName();
        // For an empty struct this block is skipped, and the instance comes back with
        // sistemaInformacion still null.
        if (reader.getState() == XMLReader.START) {
            if (!elementName.equals(sistemaInformacionQName)) {
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] {
                        sistemaInformacionQName,
                        elementName });
            }
            // Returns either the String itself or, for a value that refers to data not yet read, a
            // SOAPDeserializationState.
            member =
                stringSerializer.deserialize(
                    sistemaInformacionQName,
                    reader,
                    context);
            if (member instanceof SOAPDeserializationState) {
                if (memberBuilder == null)
                    memberBuilder =
                        new ConsultarPort_obtenerSIDocEni_ResponseStruct_SOAPBuilder();
                // Ties this instance to the pending member so the builder can set field 0 once the
                // value resolves; the returned state replaces the caller's.
                state =
                    registerWithMemberState(
                        instance,
                        state,
                        member,
                        sistemaInformacionIndex,
                        memberBuilder);
                isComplete = false;
            } else
                instance.setSistemaInformacion((String) member);

            reader.nextElementContent();
        }

        // A second child element fails this check, because only one member may come before the end
        // tag.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        // The finished object is returned only when the member was set directly; otherwise the
        // state that completes it later is returned.
        return isComplete ? instance : state;
    }

    /**
     * Writes no attributes; only the cast runs.
     */
    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerSIDocEni_ResponseStruct instance =
            (ConsultarPort_obtenerSIDocEni_ResponseStruct) obj;

    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerSIDocEni_ResponseStruct instance =
            (ConsultarPort_obtenerSIDocEni_ResponseStruct) obj;

        // Writes the single child element by handing the field value and its element name to the
        // string serializer.
        stringSerializer.serialize(
            instance.getSistemaInformacion(),
            sistemaInformacionQName,
            null,
            writer,
            context);
    }

    /**
     * The empty body replaces the base class name check, so this class does not verify the name of
     * the outer element.
     */
    protected void verifyName(
        XMLReader reader,
        javax.xml.namespace.QName expectedName)
        throws Exception {
    }

}
