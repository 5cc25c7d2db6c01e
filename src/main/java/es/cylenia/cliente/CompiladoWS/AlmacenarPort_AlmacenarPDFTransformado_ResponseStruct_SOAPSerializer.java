/*
 * Converts the one-member response struct of the AlmacenarPDFTransformado operation between
 * SOAP-encoded XML and the Java bean. It reads and writes a single unqualified child element named
 * respuesta. initialize must run before either direction, because it fetches the string serializer
 * that both doDeserialize and doSerializeInstance delegate to. If the string value is not yet
 * available while reading, the bean is registered with the response builder under RESPUESTA_INDEX.
 * In that case the pending deserialization state is returned in place of the bean.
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

/**
 * <code>AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct_SOAPSerializer</code>
 * serializes instances of <code>AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct</code>
 * to XML.
 */
public class AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct_SOAPSerializer 
    extends ObjectSerializerBase
    implements Initializable
{
    /**
     * The child element name has an empty namespace URI, so an incoming element must be
     * unqualified to match it exactly.
     */
    private static final QName RESPUESTA_QNAME =
        new QName("", "respuesta");
    private static final QName STRING_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Null until initialize runs, and every serialize or deserialize call goes through it.
     */
    private CombinedSerializer stringSerializer;
    private static final int RESPUESTA_INDEX = 0;

    public AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct_SOAPSerializer(
        QName type, 
        boolean encodeType, 
        boolean isNullable, 
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Looks up the SOAP-encoding serializer for xsd:string; this must happen before any other call
     * on this object.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        stringSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                String.class,
                STRING_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct instance = new AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct();
        AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct_SOAPBuilder memberBuilder = null;
        boolean memberSet = true;
        Object member = null;
        // Moves past the struct's start tag onto its first child or onto its end tag.
        reader.nextElementContent();
        QName elementName = reader.getName();
        // The member is optional: if the reader is already on the end tag, no element is consumed
        // and respuesta stays null.
        if (reader.getState() == XMLReader.START) {
            if (!elementName.equals(RESPUESTA_QNAME))
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] {RESPUESTA_QNAME, elementName});
            member = stringSerializer.deserialize(RESPUESTA_QNAME, reader,
                context);
            // A state object instead of a String means the value is still pending, for example
            // when it is carried by a reference. The bean is then tied to that state under
            // RESPUESTA_INDEX so the builder can set it later, and memberSet is cleared.
            if (member instanceof SOAPDeserializationState) {
                if (memberBuilder == null)
                    memberBuilder = new AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct_SOAPBuilder();
                state = registerWithMemberState(instance, state, member,
                    RESPUESTA_INDEX, memberBuilder);
                memberSet = false;
            }
            else {
                instance.setRespuesta((String)member);
            }
            reader.nextElementContent();
        }
        // A second child element leaves the reader on a start tag here and fails this check, so at
        // most one respuesta is accepted.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Returns the finished bean, or the state while the member is pending so the caller can
        // complete it later.
        return memberSet ? instance : state;
    }

    public void doSerializeAttributes(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct instance = (AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct)obj;
    }

    public void doSerializeInstance(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct instance = (AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct)obj;
        // Writes the respuesta element with no type override and passes the field as it is, null
        // included.
        stringSerializer.serialize(instance.getRespuesta(),
            RESPUESTA_QNAME, null, writer, context);
    }

    /**
     * Empty override, so the outer element's name is not compared with the expected name before
     * deserializing.
     */
    protected void verifyName(XMLReader reader, QName expectedName)
        throws Exception {

    }
}
