/*
 * Reads and writes the two-member response struct, validado and resultado, in SOAP encoding.
 * initialize must be called before any other method, because it fills in the member serializers
 * that both directions delegate to. When reading, the children are accepted in either order. A
 * member that cannot be completed yet is registered through the paired SOAPBuilder, and then the
 * deserialization state is returned in place of the struct. When writing, validado is written
 * first, then resultado, with no attributes.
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
 * Provides the mechanisms necessary to serialize<class>ValidarPort_ValidarConEstFirmas_ResponseStruct_SOAPSerializer</class> an instance of the specific XML type and save it to a SOAP encoded XML stream
 */

public class ValidarPort_ValidarConEstFirmas_ResponseStruct_SOAPSerializer
extends ObjectSerializerBase
implements Initializable {

    // -------------------- Member vars --------------------
    private static final QName ns1_validado_QNAME =
        new QName("", "validado");
    /**
     * Schema type used for the registry lookup only. The element name is the unqualified QName
     * declared above.
     */
    private static final QName ns3_resultadoValidacion_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoValidacion");
    /**
     * Remains null until initialize, so reading or writing before it throws NullPointerException.
     */
    private CombinedSerializer ns3_myResultadoValidacion_SOAPSerializer;
    private static final QName ns1_resultado_QNAME =
        new QName("", "resultado");
    private static final QName ns3_Tresultado_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer ns3_myTresultado_SOAPSerializer;

    // The indices for each of the members
    private static final int myVALIDADO_INDEX = 0;
    /**
     * These indices must match the builder's constants, because the builder's setMember uses them
     * to pick which setter to call.
     */
    private static final int myRESULTADO_INDEX = 1;

    /**
     * Both serializers are requested for the SOAP encoding style URI with their Java class and
     * schema type. A registry result that is not a CombinedSerializer fails the cast.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
            ns3_myResultadoValidacion_SOAPSerializer =
                (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                es.cylenia.cliente.CompiladoWS.ResultadoValidacion.class,
                ns3_resultadoValidacion_TYPE_QNAME);
            ns3_myTresultado_SOAPSerializer =
                (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                es.cylenia.cliente.CompiladoWS.Tresultado.class,
                ns3_Tresultado_TYPE_QNAME);
    }

    /**
     * Passes the struct's type QName, the flags and the encoding style unchanged to
     * ObjectSerializerBase.
     */
    public ValidarPort_ValidarConEstFirmas_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    // Reads the struct members from the SOAP stream.

    public java.lang.Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_ResponseStruct instance =
            new es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_ResponseStruct();
        Object member;
        QName elementName;
        // Becomes false as soon as one member is deferred.
        boolean isComplete = true;
        // Built lazily and reused for the second member, if that member is also deferred.
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_ResponseStruct_SOAPBuilder memberBuilder = null;

        // Advances from the struct's start tag to its first child, or to its end tag when it is
        // empty.
        reader.nextElementContent();

        // Two passes cover the two members in any order. For an empty struct the first pass hits
        // END and breaks, leaving both fields null. A repeated resultado replaces the first value
        // and consumes the second pass.
        for (int i = 0; i < 2; i += 1) {
            elementName = reader.getName();

            if (reader.getState() == XMLReader.END) {
                break;
            }
            if (elementName.equals(ns1_validado_QNAME)) {
                member =
                ns3_myResultadoValidacion_SOAPSerializer.deserialize(ns1_validado_QNAME,
                reader, context);
                // A SOAPDeserializationState here means the member is still unresolved, as happens
                // when it points to an element defined further on.
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_ResponseStruct_SOAPBuilder();
                    }

                    // The builder will receive the member through setMember at this index once it
                    // resolves. The updated state is kept so that it can be returned.
                    state = registerWithMemberState(instance, state, member, myVALIDADO_INDEX, memberBuilder);
                    isComplete = false;
                } else {
                    instance.setValidado((es.cylenia.cliente.CompiladoWS.ResultadoValidacion)member);
                }
                // Moves past this member to the next child or to the struct's end tag.
                reader.nextElementContent();

            } else if (elementName.equals(ns1_resultado_QNAME)) {
                member =
                ns3_myTresultado_SOAPSerializer.deserialize(ns1_resultado_QNAME,
                reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_ResponseStruct_SOAPBuilder();
                    }

                    state = registerWithMemberState(instance, state, member, myRESULTADO_INDEX, memberBuilder);
                    isComplete = false;
                } else {
                    instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member);
                }
                reader.nextElementContent();

            } else {
                // An unknown child name fails deserialization. The message lists
                // ns1_resultado_QNAME as the expected name in every case.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_resultado_QNAME, elementName});
            }
        }

        // After the loop, the reader has to be on the struct's end tag.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Returns the complete struct, or the state that will finish it once the deferred members
        // resolve.
        return (isComplete ? instance : state);
    }

    /**
     * The struct has no attributes. The cast only checks that the object has the expected type.
     */
    public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_ResponseStruct instance =
            (es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_ResponseStruct)obj;
    }

    /**
     * The element names written here are the unqualified names that doDeserialize expects, so
     * written output can be read back.
     */
    public void doSerializeInstance(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_ResponseStruct instance =
            (es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_ResponseStruct)obj;
        ns3_myResultadoValidacion_SOAPSerializer.serialize(instance.getValidado(),
            ns1_validado_QNAME, null, writer, context);
        ns3_myTresultado_SOAPSerializer.serialize(instance.getResultado(),
            ns1_resultado_QNAME, null, writer, context);
    }

    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
        // Don't need to do anything on deserialization since QNames
        // are checked during deserialization.
    } // verifyName

}
