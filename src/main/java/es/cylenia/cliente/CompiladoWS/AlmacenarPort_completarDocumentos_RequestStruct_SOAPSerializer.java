/*
 * Converts the request struct for completing documents to and from SOAP encoding, where the
 * struct's only child is an unqualified "firmante" element of type Firmante. initialize fetches
 * the Firmante serializer from the registry, and both doDeserialize and doSerializeInstance
 * delegate the child to it, so initialize has to be called first. If the delegate reports a
 * deferred value, the struct is tied to that state through a new builder and the state is returned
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

import javax.xml.namespace.QName;

public class AlmacenarPort_completarDocumentos_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Unqualified name: a namespaced firmante element would not match the check in doDeserialize.
     */
    private static final javax.xml.namespace.QName ns1_firmante_QNAME = new QName("", "firmante");
    private static final javax.xml.namespace.QName ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    /**
     * This field stays null until initialize fills it.
     */
    private CombinedSerializer ns3_myFirmante_SOAPSerializer;

    /**
     *  myFIRMANTE_INDEX = 0;
     */
    private static final int myFIRMANTE_INDEX = 0; 

    public AlmacenarPort_completarDocumentos_RequestStruct_SOAPSerializer(
        javax.xml.namespace.QName type, 
        boolean encodeType, 
        boolean isNullable, 
        String encodingStyle) {

        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {

        // The lookup key is the SOAP encoding URI plus the Firmante class and XML type.
        ns3_myFirmante_SOAPSerializer = (CombinedSerializer)registry.getSerializer(
            "http://schemas.xmlsoap.org/soap/encoding/",
            Firmante.class,
            ns3_Firmante_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {

        AlmacenarPort_completarDocumentos_RequestStruct instance = new AlmacenarPort_completarDocumentos_RequestStruct();
        Object member = null;
        AlmacenarPort_completarDocumentos_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        QName elementName;

        // Advances to the first child, or to the end tag when the struct is empty.
        reader.nextElementContent();
        elementName = reader.getName();

        // With no child, firmante stays null and the instance counts as complete.
        if (reader.getState() == XMLReader.START) {
            // The first child must be named exactly firmante, or deserialization stops with an
            // unexpectedElementName error that carries the expected and actual names.
            if (!elementName.equals(ns1_firmante_QNAME)) {
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] {ns1_firmante_QNAME, elementName});
            }

            member = ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);

            // A state result means firmante is not resolved yet, and the builder will set it at
            // index 0 later.
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new AlmacenarPort_completarDocumentos_RequestStruct_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myFIRMANTE_INDEX, builder);
                isComplete = false;
            }
            else {
                instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
            }

            // Moves past firmante toward the struct's closing tag.
            reader.nextElementContent();
        }

        // Throws unless the reader is at the closing tag, so extra children are refused.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        // The caller gets either the filled struct or the pending state.
        return isComplete ? (Object) instance : (Object) state;
    }

    public void doSerializeAttributes(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {

        // No attributes exist for this struct, so nothing is written.
        AlmacenarPort_completarDocumentos_RequestStruct instance = (AlmacenarPort_completarDocumentos_RequestStruct)obj;


    }

    public void doSerializeInstance(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {

        AlmacenarPort_completarDocumentos_RequestStruct instance = (AlmacenarPort_completarDocumentos_RequestStruct)obj;

        // The type argument is null, and the delegate writes the firmante element, including a
        // null value.
        ns3_myFirmante_SOAPSerializer.serialize(instance.getFirmante(), ns1_firmante_QNAME, null, writer, context);
    }
}
