/*
 * Converts a ConsultarPort_obtenerSI_ResponseStruct to and from SOAP-encoded XML that holds one
 * unqualified child element, sistemaInformacion, of type string. initialize must run first,
 * because it fetches the string serializer that both doDeserialize and doSerializeInstance
 * delegate to. When reading, a value that is not yet complete is handed to a
 * ConsultarPort_obtenerSI_ResponseStruct_SOAPBuilder through registerWithMemberState. In that case
 * the caller receives the pending state instead of the struct.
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

public class ConsultarPort_obtenerSI_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * The empty namespace means the child is written and matched as an unqualified element name.
     */
    private static final QName ns1_sistemaInformacion_QNAME = new QName("", "sistemaInformacion");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Stays null until initialize runs, and every read and write of the member goes through it.
     */
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    /**
     * Position of sistemaInformacion passed to registerWithMemberState when its value is deferred.
     */
    private static final int mySISTEMAINFORMACION_INDEX = 0;

    public ConsultarPort_obtenerSI_ResponseStruct_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                java.lang.String.class,
                ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        ConsultarPort_obtenerSI_ResponseStruct instance =
            new ConsultarPort_obtenerSI_ResponseStruct();
        Object member = null;
        QName elementName;
        ConsultarPort_obtenerSI_ResponseStruct_SOAPBuilder soapBuilder = null;
        boolean memberHasDeferredState = false;
        // Moves to the first child. If the struct element is empty, the reader is already at END,
        // the block below is skipped, and sistemaInformacion stays null.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            // Only the one expected child name is accepted; any other child throws
            // DeserializationException naming both the expected and the actual name.
            if (!elementName.equals(ns1_sistemaInformacion_QNAME))
               throw new DeserializationException("soap.unexpectedElementName",new Object[] {ns1_sistemaInformacion_QNAME, elementName });
            member =
                ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_sistemaInformacion_QNAME, reader, context);
            // A SOAPDeserializationState result means the string is not complete yet, so the
            // struct is registered to receive it later instead of being set now.
            if (member instanceof SOAPDeserializationState) {
                if (soapBuilder == null) {
                    soapBuilder =
                        new ConsultarPort_obtenerSI_ResponseStruct_SOAPBuilder();
                }
                state =
                    registerWithMemberState(
                        instance,
                        state,
                        member,
                        mySISTEMAINFORMACION_INDEX,
                        soapBuilder);
                memberHasDeferredState = true;
            } else {
                instance.setSistemaInformacion((java.lang.String)member);
            }
            reader.nextElementContent();
        }
        // After at most one child the reader must sit on the closing tag, so a second child fails
        // here.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Returning the state lets the caller finish the struct once the deferred member resolves;
        // otherwise the struct is already complete.
        return memberHasDeferredState ? state : instance;
    }

    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerSI_ResponseStruct instance =
            (ConsultarPort_obtenerSI_ResponseStruct)obj;
    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerSI_ResponseStruct instance =
            (ConsultarPort_obtenerSI_ResponseStruct)obj;
        
        // Writes the value as a single unqualified sistemaInformacion child, passing null for the
        // type name argument.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(
            instance.getSistemaInformacion(),
            ns1_sistemaInformacion_QNAME,
            null,
            writer,
            context);
        
    }

    /**
     * Replaces the base name check with an empty body, so no comparison against expectedName
     * happens at this level.
     */
    @Override
    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
        
    }
}
