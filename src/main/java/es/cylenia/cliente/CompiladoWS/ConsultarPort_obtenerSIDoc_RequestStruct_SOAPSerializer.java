/*
 * Reads and writes a ConsultarPort_obtenerSIDoc_RequestStruct as SOAP-encoded XML whose only child
 * is a uuid string. initialize fills in the string serializer from the registry, and doDeserialize
 * and doSerializeInstance both depend on it. If the uuid value is still unresolved while reading,
 * the struct is handed to a ConsultarPort_obtenerSIDoc_RequestStruct_SOAPBuilder through the base
 * class, and the pending state is returned in place of the object.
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

public class ConsultarPort_obtenerSIDoc_RequestStruct_SOAPSerializer
  extends ObjectSerializerBase implements Initializable {

    /**
     * Element name with no namespace; an incoming child must equal it exactly.
     */
    private static final QName uuidQName = new QName("", "uuid");
    private static final QName stringTypeQName =
        SchemaConstants.QNAME_TYPE_STRING;

    /**
     * Null until initialize runs, and required by both reading and writing.
     */
    private CombinedSerializer stringSerializer;
    
    public ConsultarPort_obtenerSIDoc_RequestStruct_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // Looks up the string serializer for the SOAP encoding style.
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
        ConsultarPort_obtenerSIDoc_RequestStruct instance =
            new ConsultarPort_obtenerSIDoc_RequestStruct();
        ConsultarPort_obtenerSIDoc_RequestStruct_SOAPBuilder memberBuilder = null;
        Object member = null;
        boolean isComplete = true;

        // Moves to the first child of the struct, or to its end tag when there are no children.
        reader.nextElementContent();

        QName elementName = reader.getName();
        // With no child the uuid is never set and stays null on the new instance.
        if (reader.getState() == XMLReader.START) {
            if (!elementName.equals(uuidQName)) {
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] { uuidQName, elementName });
            }
            // Gives back a String, or a SOAPDeserializationState if the value is a reference that
            // has not been read yet.
            member = stringSerializer.deserialize(uuidQName, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (memberBuilder == null)
                    memberBuilder =
                        new ConsultarPort_obtenerSIDoc_RequestStruct_SOAPBuilder();
                // Registers the builder with the member's state under index 0 so that setMember
                // can fill uuid later.
                state =
                    registerWithMemberState(
                        instance,
                        state,
                        member,
                        uuidIndex,
                        memberBuilder);
                isComplete = false;
            } else
                instance.setUuid((String) member);

            reader.nextElementContent();
        }

        // Fails if anything other than the end tag follows the single uuid element.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        // Returns the instance only when uuid was set directly; otherwise it returns the state the
        // caller must wait on.
        return isComplete ? instance : state;
    }

    /**
     * Writes no attributes.
     */
    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerSIDoc_RequestStruct instance =
            (ConsultarPort_obtenerSIDoc_RequestStruct) obj;

    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ConsultarPort_obtenerSIDoc_RequestStruct instance =
            (ConsultarPort_obtenerSIDoc_RequestStruct) obj;

        // Emits the uuid element through the string serializer.
        stringSerializer.serialize(
            instance.getUuid(),
            uuidQName,
            null,
            writer,
            context);
    }

    

	/**
	 * Index of uuid passed to registerWithMemberState, matching case 0 in the builder's setMember.
	 */
	private static final int uuidIndex = 0;
	
}
