/*
 * Converts the response structure of the buscar operation to and from SOAP-encoded XML, with two
 * members, lista and resultado, each handled by its own member serializer. initialize must run
 * first, because it fills the two serializer fields that both doDeserialize and
 * doSerializeInstance call. Reading walks the struct's child elements and sets each member on a
 * new response object. It returns that object, or a pending state when a member cannot be resolved
 * yet. Writing emits lista and then resultado.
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

public class BuscarPort_buscar_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Member element names use the empty namespace, so they match only unqualified child elements.
     */
    private static final QName listaQName = new QName("", "lista");
    private static final QName matrizRespuestaTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "MatrizRespuesta");
    private CombinedSerializer matrizRespuestaSerializer;
    private static final QName resultadoQName = new QName("", "resultado");
    private static final QName tresultadoTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer tresultadoSerializer;
    private static final int LISTA_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;

    public BuscarPort_buscar_ResponseStruct_SOAPSerializer(QName qname, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(qname, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Both lookups use the SOAP encoding namespace, so both members are read and written in
        // encoded form; any exception thrown by the registry passes out of initialize unchanged.
        this.matrizRespuestaSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", MatrizRespuesta.class, matrizRespuestaTypeQName);
        this.tresultadoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado.class, tresultadoTypeQName);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        BuscarPort_buscar_ResponseStruct instance = new BuscarPort_buscar_ResponseStruct();
        BuscarPort_buscar_ResponseStruct_SOAPBuilder tmpBuilder = null;
        boolean isComplete = true;
        // Moves from the struct's start tag to its first child, or to its end tag when the struct
        // has no children.
        reader.nextElementContent();

        // At most two children are read, and the branches accept lista and resultado in either
        // order; a repeated lista replaces the earlier value. Reader state 2 is the end tag, so an
        // empty struct leaves both members null.
        for(int i = 0; i < 2; ++i) {
            QName elementName = reader.getName();
            if (reader.getState() == 2) {
                break;
            }

            Object memberValue;
            if (elementName.equals(listaQName)) {
                memberValue = this.matrizRespuestaSerializer.deserialize(listaQName, reader, context);
                // A SOAPDeserializationState means the member's value is not available yet. The
                // instance is then registered with the shared state under LISTA_INDEX, through a
                // builder created once and reused by both members, so the pending value is tied to
                // this member.
                if (memberValue instanceof SOAPDeserializationState) {
                    if (tmpBuilder == null) {
                        tmpBuilder = new BuscarPort_buscar_ResponseStruct_SOAPBuilder();
                    }

                    state = this.registerWithMemberState(instance, state, memberValue, LISTA_INDEX, tmpBuilder);
                    isComplete = false;
                } else {
                    instance.setLista((MatrizRespuesta)memberValue);
                }

                reader.nextElementContent();
            } else {
                // Any child other than lista or resultado stops deserialization with an error that
                // names resultado as the expected element and gives the name actually found.
                if (!elementName.equals(resultadoQName)) {
                    throw new DeserializationException("soap.unexpectedElementName", new Object[]{resultadoQName, elementName});
                }

                memberValue = this.tresultadoSerializer.deserialize(resultadoQName, reader, context);
                if (memberValue instanceof SOAPDeserializationState) {
                    if (tmpBuilder == null) {
                        tmpBuilder = new BuscarPort_buscar_ResponseStruct_SOAPBuilder();
                    }

                    state = this.registerWithMemberState(instance, state, memberValue, RESULTADO_INDEX, tmpBuilder);
                    isComplete = false;
                } else {
                    instance.setResultado((Tresultado)memberValue);
                }

                reader.nextElementContent();
            }
        }

        // After two children the reader must be on the struct's end tag, so a third child fails
        // here.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // Returns the shared state instead of the instance when either member was deferred; when
        // both members were read directly, the finished object is returned.
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        BuscarPort_buscar_ResponseStruct instance = (BuscarPort_buscar_ResponseStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        BuscarPort_buscar_ResponseStruct instance = (BuscarPort_buscar_ResponseStruct)obj;
        // Both members are written in this fixed order every time, and null values are passed on
        // to the member serializers to encode.
        this.matrizRespuestaSerializer.serialize(instance.getLista(), listaQName, null, writer, context);
        this.tresultadoSerializer.serialize(instance.getResultado(), resultadoQName, null, writer, context);
    }

    protected void verifyName(XMLReader reader, QName name) throws Exception {
    }
}
