/*
 * Reads and writes VisualizarPort_visualizarMap_ResponseStruct as a SOAP-encoded element with two
 * children, visualiza and resultado. initialize must run first to fetch the Datos and Tresultado
 * serializers from the registry. doDeserialize and doSerializeInstance then hand each child to
 * those serializers. When a child's value cannot be resolved yet during reading, the partly filled
 * instance is tied to a response builder, and the deserialization state is returned instead of the
 * object.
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

public class VisualizarPort_visualizarMap_ResponseStruct_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable {
    private static final QName visualizaQName = new QName("", "visualiza");
    private static final QName datosTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
        "datos");
    /**
     * Set only by initialize and null until then, so serializing or deserializing before
     * initialize throws NullPointerException.
     */
    private CombinedSerializer datosSerializer;
    private static final QName resultadoQName = new QName("", "resultado");
    private static final QName tresultadoTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
        "Tresultado");
    private CombinedSerializer tresultadoSerializer;
    private static final int VISUALIZA_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;

    public VisualizarPort_visualizarMap_ResponseStruct_SOAPSerializer(QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
        super(type,
            encodeType,
            isNullable,
            encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // Both lookups pass the SOAP encoding URI, the Java class and the XML type name declared
        // above, and cast the result to CombinedSerializer.
        datosSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            Datos.class,
            datosTypeQName);
        tresultadoSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            Tresultado.class,
            tresultadoTypeQName);
    }

    public Object doDeserialize(SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        VisualizarPort_visualizarMap_ResponseStruct instance = new
            VisualizarPort_visualizarMap_ResponseStruct();
        Object member;

        VisualizarPort_visualizarMap_ResponseStruct_SOAPBuilder memberStateBuilder = null;
        boolean isComplete = true;
        // Moves past the struct's start tag onto its first child, or onto its end tag when the
        // element is empty.
        reader.nextElementContent();

        // At most two children are read, one per member, in either order, and a repeated name
        // overwrites the earlier value. Example: visualiza then resultado fills both fields, while
        // an empty element breaks out on the first pass and leaves both null.
        for (int i = 0; i < 2; i++) {
            QName elementName = reader.getName();

            // state 2 marks the end of the enclosing element
            if (reader.getState() == 2) {
                break;
            }

            if (elementName.equals(visualizaQName)) {
                member = datosSerializer.deserialize(visualizaQName,
                    reader,
                    context);

                // A SOAPDeserializationState means the value is still pending. One builder is
                // created lazily and shared by both members, and registering it with
                // VISUALIZA_INDEX lets the state set the member later through setMember.
                if (member instanceof SOAPDeserializationState) {
                    if (memberStateBuilder == null) {
                        memberStateBuilder = new VisualizarPort_visualizarMap_ResponseStruct_SOAPBuilder();
                    }
                     state = registerWithMemberState(instance, state, member,
                        VISUALIZA_INDEX, memberStateBuilder);
                     // Marks the result as incomplete, so the method returns the state rather than
                     // the instance.
                     isComplete = false;
                } else {
                    instance.setVisualiza(
                        (Datos) member);
                }
                // Advances past this child so the next pass sees the following sibling or the end
                // tag.
                reader.nextElementContent();
            } else if (elementName.equals(resultadoQName)) {
                member = tresultadoSerializer.deserialize(resultadoQName,
                    reader,
                    context);

                if (member instanceof SOAPDeserializationState) {
                    if (memberStateBuilder == null) {
                        memberStateBuilder = new VisualizarPort_visualizarMap_ResponseStruct_SOAPBuilder();
                    }
                     state = registerWithMemberState(instance, state, member,
                        RESULTADO_INDEX, memberStateBuilder);
                     isComplete = false;
                } else {
                    instance.setResultado(
                        (Tresultado) member);
                }
                reader.nextElementContent();
            } else {
                // Any child name other than visualiza or resultado stops reading with a
                // DeserializationException.
                throw new DeserializationException("soap.unexpectedElementName",
                    new Object[] {
                        resultadoQName, elementName});
            }
        }
        // After the loop the reader must be at the end tag; for example, a third child element
        // makes this check throw.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // The instance is returned only when every member read was set directly; otherwise callers
        // get the state that holds the pending members.
        return isComplete ? instance : state;
    }

    /**
     * Empty body, so the element name is not checked against any expected name.
     */
    protected void verifyName(XMLReader reader, QName name)
        throws Exception {
    }

    public void doSerializeAttributes(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        VisualizarPort_visualizarMap_ResponseStruct instance =
            (VisualizarPort_visualizarMap_ResponseStruct) obj;
}

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
        VisualizarPort_visualizarMap_ResponseStruct instance =
            (VisualizarPort_visualizarMap_ResponseStruct) obj;

        // Members are always written in the fixed order visualiza then resultado, and the getter
        // values, including null, go to the member serializers unchanged.
        datosSerializer.serialize(instance.getVisualiza(), visualizaQName, null,
            writer, context);
        tresultadoSerializer.serialize(instance.getResultado(), resultadoQName, null,
            writer,
            context);
    }
}
