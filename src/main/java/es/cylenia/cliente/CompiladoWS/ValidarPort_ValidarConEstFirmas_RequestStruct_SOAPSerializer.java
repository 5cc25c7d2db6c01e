/*
 * Converts the one-member request struct, which holds a Documento, to and from a SOAP-encoded XML
 * stream. initialize must be called first to fetch the Documento serializer from the registry,
 * because doDeserialize and doSerializeInstance both hand the child element to it. On reading, a
 * documento that cannot be finished yet is deferred through the paired SOAPBuilder, and the
 * pending state is returned instead of the struct.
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
 * This class implements a method specified by  {@link Serializer}.
 * Provides the mechanisms necessary to serialize<class>ValidarPort_ValidarConEstFirmas_RequestStruct_SOAPSerializer</class> an instance of the specific XML type and save it to a SOAP encoded XML stream
 */

public class ValidarPort_ValidarConEstFirmas_RequestStruct_SOAPSerializer
extends ObjectSerializerBase
implements Initializable {

    // -------------------- Member vars --------------------
    private static final QName ns1_documento_QNAME =
        new QName("", "documento");
    /**
     * Schema type used only for the registry lookup. Child elements are matched by the unqualified
     * name ns1_documento_QNAME.
     */
    private static final QName ns3_documento_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
    /**
     * Null until initialize runs, so any use before then throws NullPointerException.
     */
    private CombinedSerializer ns3_myDocumento_SOAPSerializer;

    // The indices for each of the members
    private static final int myDOCUMENTO_INDEX = 0;

    /**
     * The lookup is keyed by the SOAP encoding style URI, the Documento class and the schema type.
     * The cast fails with ClassCastException if the registry returns another kind of serializer.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
            ns3_myDocumento_SOAPSerializer =
                (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                es.cylenia.cliente.CompiladoWS.Documento.class,
                ns3_documento_TYPE_QNAME);
    }

    /**
     * The type, the flags and the encoding style are passed straight to ObjectSerializerBase.
     */
    public ValidarPort_ValidarConEstFirmas_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    // Reads the struct members from the SOAP stream.

    public java.lang.Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_RequestStruct instance =
            new es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_RequestStruct();
        Object member;
        QName elementName;
        // Cleared only when documento is deferred.
        boolean isComplete = true;
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_RequestStruct_SOAPBuilder memberBuilder = null;

        // Moves to the first child, or to the struct's end tag if there is none.
        reader.nextElementContent();
        elementName = reader.getName();

        // Only a start tag is examined. For an empty struct the reader is already on END, so this
        // block is skipped and documento stays null.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_documento_QNAME)) {
                member =
                ns3_myDocumento_SOAPSerializer.deserialize(ns1_documento_QNAME,
                reader, context);
                // A SOAPDeserializationState means the value is not complete yet, for example when
                // it refers to an element that appears later.
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_RequestStruct_SOAPBuilder();
                    }

                    // The builder's setMember at index 0 will set documento once the value
                    // resolves. The updated state becomes the return value.
                    state = registerWithMemberState(instance, state, member, myDOCUMENTO_INDEX, memberBuilder);
                    isComplete = false;
                } else {
                    instance.setDocumento((es.cylenia.cliente.CompiladoWS.Documento)member);
                }
                reader.nextElementContent();

            } else {
                // Any child other than an unqualified documento element is rejected.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_documento_QNAME, elementName});
            }
        }

        // Only one child is read, so the reader must now stand on the struct's end tag.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (isComplete ? instance : state);
    }

    /**
     * No attributes are written. The cast only checks the object's type.
     */
    public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_RequestStruct instance =
            (es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_RequestStruct)obj;
    }

    /**
     * Writes documento as an unqualified child element through its member serializer.
     */
    public void doSerializeInstance(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_RequestStruct instance =
            (es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_RequestStruct)obj;
        ns3_myDocumento_SOAPSerializer.serialize(instance.getDocumento(),
            ns1_documento_QNAME, null, writer, context);
    }

}
