/*
 * Converts the one-member response struct of BorrarInterfaceMotivo between SOAP-encoded XML and
 * the Java bean. It reads and writes one unqualified resultado child element. initialize must run
 * first, because it obtains from the registry the Tresultado serializer that both directions
 * delegate to. A resultado that is not yet resolved while reading is registered with the response
 * builder, and the pending state is returned in place of the bean.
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

/**
 * <code>AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct_SOAPSerializer</code>
 * serializes instances of <code>AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct</code>
 * to XML.
 */
public class AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct_SOAPSerializer 
    extends ObjectSerializerBase
    implements Initializable
{
    private static final QName RESULTADO_QNAME =
        new QName("", "resultado");
    /**
     * Registry key for the Tresultado serializer, paired with Tresultado.class in initialize.
     */
    private static final QName TRESULTADO_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer tresultadoSerializer;
    private static final int RESULTADO_INDEX = 0;

    public AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct_SOAPSerializer(
        QName type, 
        boolean encodeType, 
        boolean isNullable, 
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        tresultadoSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                Tresultado.class,
                TRESULTADO_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct instance = new AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct();
        AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct_SOAPBuilder memberBuilder = null;
        boolean memberSet = true;
        Object member = null;
        reader.nextElementContent();
        QName elementName = reader.getName();
        // The element is optional: at the end tag the method goes straight to the end check and
        // returns a bean whose resultado is null.
        if (reader.getState() == XMLReader.START) {
            // Any other first child aborts deserialization, and the exception reports both the
            // expected and the actual name.
            if (!elementName.equals(RESULTADO_QNAME))
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] {RESULTADO_QNAME, elementName});
            member = tresultadoSerializer.deserialize(RESULTADO_QNAME, reader,
                context);
            // A state object means the value is still pending. The bean is tied to that state
            // under RESULTADO_INDEX, and the state is returned instead of the bean.
            if (member instanceof SOAPDeserializationState) {
                if (memberBuilder == null)
                    memberBuilder = new AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct_SOAPBuilder();
                state = registerWithMemberState(instance, state, member,
                    RESULTADO_INDEX, memberBuilder);
                memberSet = false;
            }
            else {
                instance.setResultado((Tresultado)member);
            }
            reader.nextElementContent();
        }
        // A second child element leaves the reader off the end tag, so this check rejects it.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return memberSet ? instance : state;
    }

    public void doSerializeAttributes(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct instance = (AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct)obj;
    }

    public void doSerializeInstance(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct instance = (AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct)obj;
        // Writes the resultado element with no type override and passes the field as it is.
        tresultadoSerializer.serialize(instance.getResultado(),
            RESULTADO_QNAME, null, writer, context);
    }

    /**
     * Empty override, so the outer element's name is not checked before deserializing.
     */
    protected void verifyName(XMLReader reader, QName expectedName)
        throws Exception {

    }
}
