/*
 * Converts the consultarEstructuraFirmasContenido response struct to and from SOAP-encoded XML.
 * Each member is delegated to a serializer for its complex type, and initialize fetches those two
 * serializers, so it must run before any other call. doDeserialize reads up to two children,
 * documento and resultado, in any order. Each value is set directly on a new struct or, when the
 * member serializer returns a pending SOAPDeserializationState, registered with a shared builder
 * at that member's index for later. doSerializeInstance writes documento, then resultado.
 * verifyName is overridden so the outer element name is not checked.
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

public class ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * Element names are unqualified, while the type names below are in the service's WSDL
     * namespace.
     */
    private static final javax.xml.namespace.QName documentoQName = new javax.xml.namespace.QName(
            "", "documento");

    private static final javax.xml.namespace.QName documentoNewEstFirmasTypeQName =
            new javax.xml.namespace.QName(
                    "http://www.servicios-firma.es/servicios-firma.wsdl",
                    "documentoNewEstFirmas");

    private CombinedSerializer documentoNewEstFirmasSerializer;

    private static final javax.xml.namespace.QName resultadoQName = new javax.xml.namespace.QName(
            "", "resultado");

    private static final javax.xml.namespace.QName tresultadoTypeQName =
            new javax.xml.namespace.QName(
                    "http://www.servicios-firma.es/servicios-firma.wsdl",
                    "Tresultado");

    private CombinedSerializer tresultadoSerializer;

    /**
     * Passed to registerWithMemberState and matched by the builder's setMember, where 0 is
     * documento and 1 is resultado.
     */
    private static final int DOCUMENTO_INDEX = 0;
    private static final int RESULTADO_INDEX = 0 + 1;

    public ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct_SOAPSerializer(
            javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(
            InternalTypeMappingRegistry registry)
            throws Exception {
        // Each serializer is found by Java class plus XML type under the SOAP encoding style. Both
        // fields stay null until this runs.
        documentoNewEstFirmasSerializer =
                (CombinedSerializer)
                        registry.getSerializer(
                                "http://schemas.xmlsoap.org/soap/encoding/",
                                es.cylenia.cliente.CompiladoWS.DocumentoNewEstFirmas.class,
                                documentoNewEstFirmasTypeQName);

        tresultadoSerializer =
                (CombinedSerializer)
                        registry.getSerializer(
                                "http://schemas.xmlsoap.org/soap/encoding/",
                                es.cylenia.cliente.CompiladoWS.Tresultado.class,
                                tresultadoTypeQName);

    }

    public Object doDeserialize(
            SOAPDeserializationState state,
            XMLReader reader,
            SOAPDeserializationContext context)
            throws Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct instance =
                new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct();
        ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct_SOAPBuilder instanceBuilder =
                null;
        Object member = null;
        QName elementName = null;
        boolean isComplete = true;
        reader.nextElementContent();
        // Two passes cover both members. For example, resultado then documento are both accepted.
        // Only documento breaks at the end tag and leaves resultado null. documento twice keeps
        // the second value and leaves resultado null.
        for (int i = 0; i < 2; i += 1) {
            elementName = reader.getName();
            if (reader.getState() == XMLReader.END) { break;
            }

            if (elementName.equals(documentoQName)) {
                member =
                        documentoNewEstFirmasSerializer.deserialize(
                                documentoQName, reader, context);

                // If one member is pending, the builder is created once and reused when the other
                // is pending too, and isComplete stays false for the rest of the call.
                if (member instanceof SOAPDeserializationState) {
                    if (instanceBuilder == null) {
                        instanceBuilder =
                                new ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct_SOAPBuilder();
                    }

                    state = registerWithMemberState(
                            instance,
                            state,
                            member,
                            DOCUMENTO_INDEX,
                            instanceBuilder);

                    isComplete = false;

                } else {
                    instance.setDocumento((es.cylenia.cliente.CompiladoWS.DocumentoNewEstFirmas) member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(resultadoQName)) {
                member =
                        tresultadoSerializer.deserialize(
                                resultadoQName, reader, context);

                if (member instanceof SOAPDeserializationState) {
                    if (instanceBuilder == null) {
                        instanceBuilder =
                                new ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct_SOAPBuilder();
                    }

                    state = registerWithMemberState(
                            instance,
                            state,
                            member,
                            RESULTADO_INDEX,
                            instanceBuilder);

                    isComplete = false;

                } else {
                    instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado) member);
                }
                reader.nextElementContent();
            }
            else {
                // Any child name other than documento or resultado stops deserialization with an
                // exception.
                throw new DeserializationException(
                        "soap.unexpectedElementName",
                        new Object[] { resultadoQName, elementName });
            }
        }
        // Three or more children leave the reader on a start tag here, so this check fails.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        // If any member is pending, the caller gets the state instead of the partly filled struct.
        return isComplete ? (java.lang.Object) instance : (java.lang.Object) state;
    }

    /**
     * No attributes are written; the cast only checks obj's type.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {

        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct) obj;

    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {

        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct) obj;


        // Members are written in declaration order under their unqualified names, and the nested
        // serializers produce each element's content.
        documentoNewEstFirmasSerializer.serialize(
                instance.getDocumento(),
                documentoQName,
                null,
                writer,
                context);
        tresultadoSerializer.serialize(
                instance.getResultado(),
                resultadoQName,
                null,
                writer,
                context);
    }

    /**
     * Returning without a check lets the struct arrive under any element name.
     */
    protected void verifyName(
            XMLReader reader,
            QName serializerName)
            throws Exception {

        return;

    }

}
