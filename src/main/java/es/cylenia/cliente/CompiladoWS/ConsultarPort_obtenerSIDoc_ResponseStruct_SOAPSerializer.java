/*
 * Turns a ConsultarPort_obtenerSIDoc_ResponseStruct into SOAP-encoded XML and back, using a single
 * sistemaInformacion child of string type. initialize has to run first to obtain the string
 * serializer that both directions use. While reading, an unresolved child value makes it register
 * a ConsultarPort_obtenerSIDoc_ResponseStruct_SOAPBuilder and return the deserialization state
 * instead of the struct.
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

public class ConsultarPort_obtenerSIDoc_ResponseStruct_SOAPSerializer
  extends ObjectSerializerBase implements Initializable {

    /**
     * Unqualified name of the only child; reading compares it exactly, and writing emits it.
     */
    private static final QName sistemaInformacionQName =
        new QName("", "sistemaInformacion");
    private static final QName stringTypeQName =
        SchemaConstants.QNAME_TYPE_STRING;

    /**
     * Stays null until initialize assigns it.
     */
    private CombinedSerializer stringSerializer;
    

    public ConsultarPort_obtenerSIDoc_ResponseStruct_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // Gets the registry's String serializer for the xsd string type under the SOAP encoding
        // style.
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
        ConsultarPort_obtenerSIDoc_ResponseStruct instance =
            new ConsultarPort_obtenerSIDoc_ResponseStruct();
        ConsultarPort_obtenerSIDoc_ResponseStruct_SOAPBuilder memberBuilder = null;
        Object member = null;
        boolean isComplete = true;

        // Advances from the struct's start tag to its first child, or to its end tag when the
        // struct is empty.
        reader.nextElementContent();

        QName elementName = reader.getName();
        // If the first item is not a start tag, no member is read and sistemaInformacion stays
        // null.
        if (reader.getState() == XMLReader.START) {
            if (!elementName.equals(sistemaInformacionQName)) {
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] {
                        sistemaInformacionQName,
                        elementName });
            }
            // The result is either the String itself or a SOAPDeserializationState for a value
            // that has not been read yet.
            member =
                stringSerializer.deserialize(
                    sistemaInformacionQName,
                    reader,
                    context);
            if (member instanceof SOAPDeserializationState) {
                if (memberBuilder == null)
                    memberBuilder =
                        new ConsultarPort_obtenerSIDoc_ResponseStruct_SOAPBuilder();
                // Links this instance, index 0 and the builder to the pending member so the field
                // is filled once it resolves.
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

        // Only the end tag may follow, so a second child element is rejected here.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        // Returns the struct when it is complete, or the state through which it will be finished.
        return isComplete ? instance : state;
    }

    /**
     * No attributes are written for this type.
     */
    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerSIDoc_ResponseStruct instance =
            (ConsultarPort_obtenerSIDoc_ResponseStruct) obj;

    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerSIDoc_ResponseStruct instance =
            (ConsultarPort_obtenerSIDoc_ResponseStruct) obj;

        // Writes the sistemaInformacion element through the string serializer.
        stringSerializer.serialize(
            instance.getSistemaInformacion(),
            sistemaInformacionQName,
            null,
            writer,
            context);
    }

    /**
     * With this body empty, the outer element's name is not checked here.
     */
    protected void verifyName(
        XMLReader reader,
        javax.xml.namespace.QName expectedName)
        throws Exception {
    }
    /**
     * Index of sistemaInformacion used when registering the builder.
     */
    private static final int sistemaInformacionIndex = 0;
}
