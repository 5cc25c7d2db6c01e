/*
 * Reads and writes the SOAP-encoded response struct, which has a single member: an unqualified
 * "resultado" element of type Tresultado. initialize must run before any other call, because it
 * fetches the Tresultado serializer that both directions hand that element to. When that
 * serializer returns a SOAPDeserializationState instead of a value, the struct is registered
 * against that state through a builder, and the state is returned in place of the struct.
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

public class AlmacenarPort_archivarFirmasSI_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * The namespace is empty, so the child element must appear without a namespace to match.
     */
    private static final javax.xml.namespace.QName ns1_resultado_QNAME = new QName("", "resultado");
    private static final javax.xml.namespace.QName ns3_Tresultado_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    /**
     * This field is null until initialize runs, so serialize and deserialize depend on initialize
     * having been called first.
     */
    private CombinedSerializer ns3_myTresultado_SOAPSerializer;

    /**
     *  myRESULTADO_INDEX = 0;
     */
    private static final int myRESULTADO_INDEX = 0; 

    public AlmacenarPort_archivarFirmasSI_ResponseStruct_SOAPSerializer(
        javax.xml.namespace.QName type, 
        boolean encodeType, 
        boolean isNullable, 
        String encodingStyle) {

        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {

        // The serializer is looked up by SOAP encoding style, Java class and XML type together,
        // and the result is cast to CombinedSerializer.
        ns3_myTresultado_SOAPSerializer = (CombinedSerializer)registry.getSerializer(
            "http://schemas.xmlsoap.org/soap/encoding/",
            Tresultado.class,
            ns3_Tresultado_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {

        AlmacenarPort_archivarFirmasSI_ResponseStruct instance = new AlmacenarPort_archivarFirmasSI_ResponseStruct();
        Object member = null;
        AlmacenarPort_archivarFirmasSI_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        QName elementName;

        // Moves to the first child of the struct, or to its closing tag if the struct is empty.
        reader.nextElementContent();
        elementName = reader.getName();

        // An empty struct skips this block, and the instance is returned complete with resultado
        // left null.
        if (reader.getState() == XMLReader.START) {
            // Only the exact name resultado is accepted as the first child; any other name throws
            // before anything is read.
            if (!elementName.equals(ns1_resultado_QNAME)) {
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] {ns1_resultado_QNAME, elementName});
            }

            member = ns3_myTresultado_SOAPSerializer.deserialize(ns1_resultado_QNAME, reader, context);

            // A state object means the value is not ready yet, so the builder will set index 0 on
            // the instance once it is.
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new AlmacenarPort_archivarFirmasSI_ResponseStruct_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myRESULTADO_INDEX, builder);
                isComplete = false;
            }
            else {
                instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member);
            }

            // Steps past resultado so that the reader should now be on the struct's closing tag.
            reader.nextElementContent();
        }

        // Throws if anything other than the closing tag follows, so a second child element is
        // rejected.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        // Returns the finished instance, or the pending state when resultado was deferred.
        return isComplete ? (Object) instance : (Object) state;
    }

    public void doSerializeAttributes(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {

        // The struct has no attributes, so nothing is written here.
        AlmacenarPort_archivarFirmasSI_ResponseStruct instance = (AlmacenarPort_archivarFirmasSI_ResponseStruct)obj;


    }

    public void doSerializeInstance(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {

        AlmacenarPort_archivarFirmasSI_ResponseStruct instance = (AlmacenarPort_archivarFirmasSI_ResponseStruct)obj;

        // A null resultado is passed on as is, and the delegate decides how to write it.
        ns3_myTresultado_SOAPSerializer.serialize(instance.getResultado(), ns1_resultado_QNAME, null, writer, context);
    }

    /**
     * The body is empty, so this method checks nothing whatever expectedName is passed.
     */
    protected void verifyName(XMLReader reader, QName expectedName)
        throws Exception {

    }
}
