/*
 * Converts the consultar response struct, which holds a documento and a resultado member, to and
 * from SOAP-encoded XML. initialize fetches the two delegate serializers that doDeserialize and
 * doSerializeInstance depend on. Decoding matches children by name into a new struct. When a
 * delegate returns pending state, that member is registered with a
 * ConsultarPort_consultar_ResponseStruct_SOAPBuilder and the state is returned instead of the
 * struct. verifyName is overridden with an empty body.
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

public class ConsultarPort_consultar_ResponseStruct_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable {
    /**
     * Member element names are unqualified, while their schema types carry a namespace.
     */
    private static final javax.xml.namespace.QName DOCUMENTO_QNAME =
        new QName("", "documento");
    private static final javax.xml.namespace.QName DOCUMENTO_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
    private CombinedSerializer documentoSerializer;
    private static final javax.xml.namespace.QName RESULTADO_QNAME =
        new QName("", "resultado");
    private static final javax.xml.namespace.QName TRESULTADO_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer tresultadoSerializer;
    private static final int DOCUMENTO_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;

    public ConsultarPort_consultar_ResponseStruct_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle
    ) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Both delegates come from the registry, keyed by SOAP encoding URI, Java class and schema
     * type; until this runs the fields are null.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        documentoSerializer =
            (
                CombinedSerializer)registry.getSerializer(
                    "http://schemas.xmlsoap.org/soap/encoding/",
                    Documento.class,
                    DOCUMENTO_TYPE_QNAME
                );
        tresultadoSerializer =
            (
                CombinedSerializer)registry.getSerializer(
                    "http://schemas.xmlsoap.org/soap/encoding/",
                    Tresultado.class,
                    TRESULTADO_TYPE_QNAME
                );
    }

    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context
    ) throws Exception {
        ConsultarPort_consultar_ResponseStruct instance =
            new ConsultarPort_consultar_ResponseStruct();
        ConsultarPort_consultar_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        reader.nextElementContent();
        // The loop makes at most two passes, one per member. Order is free because each pass
        // matches by name. The sequence documento, documento, resultado overwrites the first
        // documento and leaves resultado unread for the state check after the loop.
        for (int i = 0; i < 2; ++i) {
            javax.xml.namespace.QName elementName = reader.getName();
            // The loop leaves early in state 2, the state required again after the loop.
            if (reader.getState() == 2) {
                break;
            }
            // Anything other than documento or resultado raises soap.unexpectedElementName.
            if (elementName.equals(DOCUMENTO_QNAME)) {
                Object member =
                    documentoSerializer.deserialize(DOCUMENTO_QNAME, reader, context);
                // Pending values go to registerWithMemberState with the member's index. One
                // builder is created on first need and shared by both members, and isComplete
                // becomes false.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_consultar_ResponseStruct_SOAPBuilder();
                    }
                    state =
                        registerWithMemberState(
                            instance,
                            state,
                            member,
                            DOCUMENTO_INDEX,
                            builder
                        );
                    isComplete = false;
                } else
                    instance.setDocumento((Documento)member);
                // Advancing past the consumed element puts the next child's name in place for the
                // following pass.
                reader.nextElementContent();
            } else if (elementName.equals(RESULTADO_QNAME)) {
                Object member =
                    tresultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_consultar_ResponseStruct_SOAPBuilder();
                    }
                    state =
                        registerWithMemberState(
                            instance,
                            state,
                            member,
                            RESULTADO_INDEX,
                            builder
                        );
                    isComplete = false;
                } else
                    instance.setResultado((Tresultado)member);
                reader.nextElementContent();
            } else
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] { RESULTADO_QNAME, elementName }
                );
        }
        XMLReaderUtil.verifyReaderState(reader, 2);
        // The struct is returned only when neither member was deferred; otherwise the updated
        // state is returned.
        return isComplete ? (Object)instance : (Object)state;
    }

    /**
     * With an empty body, this returns without throwing whatever element the reader is on,
     * replacing the inherited method.
     */
    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
    }

    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context
    ) throws Exception {
        // Casts the object only; no attributes are written.
        ConsultarPort_consultar_ResponseStruct instance =
            (ConsultarPort_consultar_ResponseStruct)obj;
    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context
    ) throws Exception {
        ConsultarPort_consultar_ResponseStruct instance =
            (ConsultarPort_consultar_ResponseStruct)obj;
        // documento is written before resultado, each under its unqualified name with null as the
        // third argument.
        documentoSerializer.serialize(
            instance.getDocumento(),
            DOCUMENTO_QNAME,
            null,
            writer,
            context
        );
        tresultadoSerializer.serialize(
            instance.getResultado(),
            RESULTADO_QNAME,
            null,
            writer,
            context
        );
    }
}
