/*
 * Reads and writes the request struct for checking seal expiry in SOAP encoding, with one
 * unqualified "firmante" child of type Firmante. The Firmante serializer comes from the registry
 * in initialize, and reading and writing both delegate to it, so initialize must come first. A
 * deferred firmante makes doDeserialize register the struct with a builder at index 0 and return
 * the pending state instead of the struct.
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

public class AlmacenarPort_comprobarCaducidadSellos_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * No namespace, so only a plain firmante element matches in doDeserialize.
     */
    private static final javax.xml.namespace.QName ns1_firmante_QNAME = new QName("", "firmante");
    private static final javax.xml.namespace.QName ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    /**
     * Null until initialize runs; every serialize or deserialize call goes through it.
     */
    private CombinedSerializer ns3_myFirmante_SOAPSerializer;

    /**
     *  myFIRMANTE_INDEX = 0;
     */
    private static final int myFIRMANTE_INDEX = 0; 

    public AlmacenarPort_comprobarCaducidadSellos_RequestStruct_SOAPSerializer(
        javax.xml.namespace.QName type, 
        boolean encodeType, 
        boolean isNullable, 
        String encodingStyle) {

        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {

        // The serializer is found by the SOAP encoding URI, the Firmante class and the XML type
        // name.
        ns3_myFirmante_SOAPSerializer = (CombinedSerializer)registry.getSerializer(
            "http://schemas.xmlsoap.org/soap/encoding/",
            Firmante.class,
            ns3_Firmante_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {

        AlmacenarPort_comprobarCaducidadSellos_RequestStruct instance = new AlmacenarPort_comprobarCaducidadSellos_RequestStruct();
        Object member = null;
        AlmacenarPort_comprobarCaducidadSellos_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        QName elementName;

        // Positions the reader on the first child, or on the end tag for an empty struct.
        reader.nextElementContent();
        elementName = reader.getName();

        // An empty struct skips this block and is returned complete with a null firmante.
        if (reader.getState() == XMLReader.START) {
            // A first child with any name other than firmante raises DeserializationException with
            // the expected and found names.
            if (!elementName.equals(ns1_firmante_QNAME)) {
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] {ns1_firmante_QNAME, elementName});
            }

            member = ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);

            // An unfinished firmante is handed to the builder to be set on this instance later.
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new AlmacenarPort_comprobarCaducidadSellos_RequestStruct_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myFIRMANTE_INDEX, builder);
                isComplete = false;
            }
            else {
                instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
            }

            // Moves past firmante so the closing tag can be checked.
            reader.nextElementContent();
        }

        // Fails if another element follows firmante.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        // Returns the struct when all members are set, otherwise the deserialization state.
        return isComplete ? (Object) instance : (Object) state;
    }

    public void doSerializeAttributes(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {

        // The struct has no attributes, so this writes nothing.
        AlmacenarPort_comprobarCaducidadSellos_RequestStruct instance = (AlmacenarPort_comprobarCaducidadSellos_RequestStruct)obj;


    }

    public void doSerializeInstance(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {

        AlmacenarPort_comprobarCaducidadSellos_RequestStruct instance = (AlmacenarPort_comprobarCaducidadSellos_RequestStruct)obj;

        // The firmante element is written by the delegate serializer with no explicit type name.
        ns3_myFirmante_SOAPSerializer.serialize(instance.getFirmante(), ns1_firmante_QNAME, null, writer, context);
    }
}
