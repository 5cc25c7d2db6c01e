/*
 * Reads and writes a Tresultado in SOAP encoding with two optional string children, resultado then
 * mensaje. Both use a string serializer that initialize looks up, so initialize must run first.
 * When a child is a reference whose target has not been read yet, the delegate returns a
 * SOAPDeserializationState instead of a string. That member is then handed to a shared
 * Tresultado_SOAPBuilder and filled in later through its setMember. In that case doDeserialize
 * returns the state object rather than the instance, and the finished Tresultado appears only once
 * every pending reference resolves.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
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

public class Tresultado_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    private static final QName RESULTADO_QNAME = new QName("", "resultado");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;

    private static final QName MENSAJE_QNAME = new QName("", "mensaje");

    private static final int RESULTADO_INDEX = 0;
    private static final int MENSAJE_INDEX = 1;

    public Tresultado_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Looks up the string serializer under the SOAP encoding style, unlike the literal
        // serializers, which pass an empty style.
        stringSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, STRING_TYPE_QNAME);
    }


    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        Tresultado instance = new Tresultado();
        Tresultado_SOAPBuilder builder = null;
        // Stays true only while every member is read as a direct value; one pending reference
        // flips it and changes what is returned.
        boolean isComplete = true;
        Object member = null;


        // deserialize "resultado"
        reader.nextElementContent();
        QName elementName  = reader.getName();
        // A missing resultado is skipped without consuming anything, so the same current element
        // is then tested as mensaje.
        if ((reader.getState() == XMLReader.START) && elementName.equals(RESULTADO_QNAME)) {

            member = stringSerializer.deserialize(RESULTADO_QNAME, reader, context);

            // reference
            if (member instanceof SOAPDeserializationState) {
              // One builder is created lazily and reused for both members, so both pending
              // references complete the same instance.
              if (builder == null)
                builder = new Tresultado_SOAPBuilder();
              // registerWithMemberState may return a different state, so the result is reassigned
              // and carried into the mensaje branch and into the return.
              state = registerWithMemberState(instance, state, member, RESULTADO_INDEX, builder);
              isComplete = false;
            }
            // value
            else
              instance.setResultado((java.lang.String)member);

            reader.nextElementContent();
        }


        // deserialize "mensaje"
        elementName  = reader.getName();
        if ((reader.getState() == XMLReader.START) && elementName.equals(MENSAJE_QNAME)) {

            member = stringSerializer.deserialize(MENSAJE_QNAME, reader, context);

            // reference
            if (member instanceof SOAPDeserializationState) {
              if (builder == null)
                builder = new Tresultado_SOAPBuilder();
              state = registerWithMemberState(instance, state, member, MENSAJE_INDEX, builder);
              isComplete = false;
            }
            // value
            else
              instance.setMensaje((java.lang.String)member);

            reader.nextElementContent();
        }


        // Any leftover element makes this check fail, including a resultado that follows mensaje.
        XMLReaderUtil.verifyReaderState(reader,XMLReader.END);
        return isComplete ? (Object)instance : (Object)state;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        Tresultado instance = (Tresultado)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        // Both members are written in fixed order with no null check here, so a null value goes
        // straight to the string delegate.
        Tresultado instance = (Tresultado)obj;


        // serialize "resultado"
        stringSerializer.serialize(instance.getResultado(), RESULTADO_QNAME, null, writer, context);


        // serialize "mensaje"
        stringSerializer.serialize(instance.getMensaje(), MENSAJE_QNAME, null, writer, context);

    }
}
