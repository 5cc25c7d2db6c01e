/*
 * Converts the validaVisualiza response struct to and from SOAP-encoded XML with two members,
 * visualiza (Datos) and resultado (Tresultado). initialize must run first to fetch both member
 * serializers from the registry. doDeserialize reads up to two unqualified child elements in any
 * order. Resolved members are set directly; unresolved ones go to the response builder via
 * registerWithMemberState, and the pending state is returned instead of the instance.
 * Serialization writes visualiza, then resultado.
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

public class VisualizarPort_validaVisualiza_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Unqualified element names: an incoming child must have an empty namespace to match.
     */
    private static final QName VISUALIZA_QNAME = new QName("", "visualiza");
    private static final QName DATOS_TYPE_QNAME;
    private CombinedSerializer datosSerializer;
    private static final QName RESULTADO_QNAME = new QName("", "resultado");
    private static final QName TRESULTADO_TYPE_QNAME;
    private CombinedSerializer tresultadoSerializer;
    /**
     * These indexes match the cases the response builder's setMember switches on, so a deferred
     * member lands on the right setter.
     */
    private static final int VISUALIZA_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;

    public VisualizarPort_validaVisualiza_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Both lookups use the SOAP encoding style. The casts give access to the deserialize(QName,
     * reader, context) form used in doDeserialize.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.datosSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Datos.class, DATOS_TYPE_QNAME);
        this.tresultadoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado.class, TRESULTADO_TYPE_QNAME);
    }

    /**
     * The loop runs at most twice, once per member. Because it breaks on reader state 2, either
     * member may be absent, and its field stays null.
     */
    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        VisualizarPort_validaVisualiza_ResponseStruct instance = new VisualizarPort_validaVisualiza_ResponseStruct();
        VisualizarPort_validaVisualiza_ResponseStruct_SOAPBuilder memberStates = null;
        boolean isComplete = true;
        // Moves into the struct's content before the first child is read.
        reader.nextElementContent();

        for (int i = 0; i < 2; i++) {
            QName elementName = reader.getName();
            if (reader.getState() == 2) {
                break;
            }

            if (elementName.equals(VISUALIZA_QNAME)) {
                Object member = this.datosSerializer.deserialize(VISUALIZA_QNAME, reader, context);
                // A pending state means the Datos value could not be built yet. The builder is
                // created once, on the first such member, and the result is marked incomplete.
                if (member instanceof SOAPDeserializationState) {
                    if (memberStates == null) {
                        memberStates = new VisualizarPort_validaVisualiza_ResponseStruct_SOAPBuilder();
                    }

                    state = this.registerWithMemberState(instance, state, member, VISUALIZA_INDEX, memberStates);
                    isComplete = false;
                } else {
                    instance.setVisualiza((Datos)member);
                }
                // Advancing after each member keeps the next iteration on the following sibling.
                reader.nextElementContent();
            } else if (elementName.equals(RESULTADO_QNAME)) {
                Object member = this.tresultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberStates == null) {
                        memberStates = new VisualizarPort_validaVisualiza_ResponseStruct_SOAPBuilder();
                    }

                    state = this.registerWithMemberState(instance, state, member, RESULTADO_INDEX, memberStates);
                    isComplete = false;
                } else {
                    instance.setResultado((Tresultado)member);
                }
                reader.nextElementContent();
            } else {
                // An unknown child element stops deserialization with a DeserializationException.
                throw new DeserializationException("soap.unexpectedElementName", new Object[]{RESULTADO_QNAME, elementName});
            }
        }

        // After at most two members the reader must be at state 2. If a third child element is
        // present it is not, and verifyReaderState throws.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // A struct with any pending member is returned as its state, so it can be finished later
        // through the builder.
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        VisualizarPort_validaVisualiza_ResponseStruct instance = (VisualizarPort_validaVisualiza_ResponseStruct)obj;
    }

    /**
     * Writes visualiza, then resultado, with null as the type name. Null members are passed to the
     * member serializers unchanged.
     */
    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        VisualizarPort_validaVisualiza_ResponseStruct instance = (VisualizarPort_validaVisualiza_ResponseStruct)obj;
        this.datosSerializer.serialize(instance.getVisualiza(), VISUALIZA_QNAME, null, writer, context);
        this.tresultadoSerializer.serialize(instance.getResultado(), RESULTADO_QNAME, null, writer, context);
    }

    /**
     * Overridden with an empty body, so the name of the enclosing response element is never
     * checked against the expected name.
     */
    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
    }

    static {
        // Type names used to find the Datos and Tresultado serializers. Both are in the service's
        // WSDL namespace, and the Datos type name is lower-case datos.
        DATOS_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datos");
        TRESULTADO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    }
}
