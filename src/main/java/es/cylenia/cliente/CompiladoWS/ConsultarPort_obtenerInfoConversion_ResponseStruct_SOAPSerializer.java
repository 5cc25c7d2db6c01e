/*
 * Converts the obtenerInfoConversion response struct to and from SOAP encoding. Its only member,
 * respuestaInfoConversion, is handled by an array serializer that initialize looks up, and
 * initialize must run before any other call. Reading expects at most one child, with exactly that
 * name. If the array arrives as an unresolved reference, it is registered with
 * ConsultarPort_obtenerInfoConversion_ResponseStruct_SOAPBuilder at index 0, and a pending state
 * is returned instead of the struct.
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

public class ConsultarPort_obtenerInfoConversion_ResponseStruct_SOAPSerializer
   extends ObjectSerializerBase
   implements Initializable {
    private static final javax.xml.namespace.QName respuestaInfoConversionQName = new QName("", "respuestaInfoConversion");
    private static final QName infoConversionTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "InfoConversion");
    /**
     * Null until initialize; resolved for InfoDocConversion[] under the InfoConversion type name.
     */
    private CombinedSerializer infoDocConversionArraySerializer;
    /**
     * Must equal the builder's index of the same name, since registerWithMemberState passes it
     * back to the builder's setMember.
     */
    private static final int RESPUESTAINFOCONVERSION_INDEX = 0;

    public ConsultarPort_obtenerInfoConversion_ResponseStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType,
									     boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
	throws Exception {
        this.infoDocConversionArraySerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
											   InfoDocConversion[].class, infoConversionTypeQName);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader,
				SOAPDeserializationContext context)
	throws Exception {
        ConsultarPort_obtenerInfoConversion_ResponseStruct instance =
	    new ConsultarPort_obtenerInfoConversion_ResponseStruct();
        ConsultarPort_obtenerInfoConversion_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;

        // Steps past the struct's start tag to its child or its end tag.
        reader.nextElementContent();
        QName elementName = reader.getName();
	
        // State 1 means a child start tag follows; for an empty struct the reader is already on
        // the end tag and the array stays null.
        if (reader.getState() == 1) {
            // Any other child name throws DeserializationException, naming the expected and the
            // found element.
            if (!elementName.equals(respuestaInfoConversionQName)) {
                throw new DeserializationException("soap.unexpectedElementName", new Object[]{respuestaInfoConversionQName, elementName});
            }
            Object member = this.infoDocConversionArraySerializer.deserialize(respuestaInfoConversionQName, reader, context);
            // An unresolved array reference is deferred to the builder, and the pending state
            // replaces the struct as the result.
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new ConsultarPort_obtenerInfoConversion_ResponseStruct_SOAPBuilder();
                }

                state = registerWithMemberState(instance, state, member, RESPUESTAINFOCONVERSION_INDEX, builder);
                isComplete = false;
            } else {
                instance.setRespuestaInfoConversion((InfoDocConversion[])member);
            }

            // Moves past the array so the end-tag check below can pass.
            reader.nextElementContent();
        }

        // A second child, or anything other than the end tag (state 2), makes this throw.
        XMLReaderUtil.verifyReaderState(reader, 2);

        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_obtenerInfoConversion_ResponseStruct instance = (ConsultarPort_obtenerInfoConversion_ResponseStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_obtenerInfoConversion_ResponseStruct instance = (ConsultarPort_obtenerInfoConversion_ResponseStruct)obj;

        this.infoDocConversionArraySerializer.serialize(instance.getRespuestaInfoConversion(), respuestaInfoConversionQName, null, writer, context);
    }

    /**
     * Empty, so the wrapping element's name is not compared with the expected one.
     */
    protected void verifyName(XMLReader reader, javax.xml.namespace.QName expectedName) throws Exception {
    }
}
