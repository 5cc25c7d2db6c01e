/*
 * Converts the validaVisualiza request struct to and from SOAP-encoded XML, with id, firmante and
 * repositorio as child elements. initialize must run before either direction, because it fetches
 * the three member serializers from the type mapping registry. On reading, doDeserialize takes up
 * to three child elements in any order and hands each to its member serializer. A member that
 * comes back unresolved is registered with a builder through registerWithMemberState, and the
 * method then returns the pending state instead of the instance. Writing always emits the members
 * in the order id, firmante, repositorio.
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
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class VisualizarPort_validaVisualiza_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Member element names have an empty namespace, so only unqualified child elements match them.
     */
    private static final QName ID_QNAME = new QName("", "id");
    private static final QName STRING_TYPE_QNAME;
    private CombinedSerializer stringSerializer;
    private static final QName FIRMANTE_QNAME = new QName("", "firmante");
    private static final QName FIRMANTE_TYPE_QNAME;
    private CombinedSerializer firmanteSerializer;
    private static final QName REPOSITORIO_QNAME = new QName("", "repositorio");
    private static final QName BOOLEAN_TYPE_QNAME;
    private CombinedSerializer booleanSerializer;
    /**
     * These indexes go to registerWithMemberState so that a pending member can later be set by
     * position on the builder.
     */
    private static final int ID_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;

    public VisualizarPort_validaVisualiza_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Each lookup uses the SOAP encoding style and casts the result to CombinedSerializer, so a
     * registry entry of any other kind fails here with ClassCastException.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
        this.firmanteSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME);
        this.booleanSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Boolean.TYPE, BOOLEAN_TYPE_QNAME);
    }

    /**
     * Starts from an empty instance and fills it member by member. The loop reads at most three
     * children, one per member, and breaks early when the reader reports state 2, so any member
     * may be absent.
     */
    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        VisualizarPort_validaVisualiza_RequestStruct instance = new VisualizarPort_validaVisualiza_RequestStruct();
        VisualizarPort_validaVisualiza_RequestStruct_SOAPBuilder memberStates = null;
        boolean isComplete = true;
        // Steps past the struct's start tag into its content before the first child is examined.
        reader.nextElementContent();

        for (int i = 0; i < 3; i++) {
            QName elementName = reader.getName();
            if (reader.getState() == 2) {
                break;
            }

            if (elementName.equals(ID_QNAME)) {
                Object member = this.stringSerializer.deserialize(ID_QNAME, reader, context);
                // A SOAPDeserializationState result means this member's value is not yet
                // available. The builder is created lazily on the first such member and shared by
                // later ones, and the whole result is marked incomplete.
                if (member instanceof SOAPDeserializationState) {
                    if (memberStates == null) {
                        memberStates = new VisualizarPort_validaVisualiza_RequestStruct_SOAPBuilder();
                    }

                    state = this.registerWithMemberState(instance, state, member, ID_INDEX, memberStates);
                    isComplete = false;
                } else {
                    instance.setId((String)member);
                }
                // Each branch advances the reader after its member, so the next iteration looks at
                // the following sibling.
                reader.nextElementContent();
            } else if (elementName.equals(FIRMANTE_QNAME)) {
                Object member = this.firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberStates == null) {
                        memberStates = new VisualizarPort_validaVisualiza_RequestStruct_SOAPBuilder();
                    }

                    state = this.registerWithMemberState(instance, state, member, FIRMANTE_INDEX, memberStates);
                    isComplete = false;
                } else {
                    instance.setFirmante((Firmante)member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(REPOSITORIO_QNAME)) {
                // Unlike id and firmante, repositorio is unboxed and set at once, with no deferred
                // path.
                boolean repositorio = (Boolean)this.booleanSerializer.deserialize(REPOSITORIO_QNAME, reader, context);
                instance.setRepositorio(repositorio);
                reader.nextElementContent();
            } else {
                // Any child whose name matches none of the three members aborts deserialization
                // with a DeserializationException.
                throw new DeserializationException("soap.unexpectedElementName", new Object[]{REPOSITORIO_QNAME, elementName});
            }
        }

        // The reader must be at state 2 once the loop ends. With a fourth child element it is
        // somewhere else, and verifyReaderState throws.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // Returns the filled instance when every member resolved; otherwise returns the state that
        // will complete it once the pending members arrive.
        return isComplete ? instance : state;
    }

    /**
     * No members are written as attributes; the cast only checks the object's type.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        VisualizarPort_validaVisualiza_RequestStruct instance = (VisualizarPort_validaVisualiza_RequestStruct)obj;
    }

    /**
     * Passes null as the type name for every member. repositorio is boxed here because the boolean
     * serializer takes an Object.
     */
    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        VisualizarPort_validaVisualiza_RequestStruct instance = (VisualizarPort_validaVisualiza_RequestStruct)obj;
        this.stringSerializer.serialize(instance.getId(), ID_QNAME, null, writer, context);
        this.firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
        this.booleanSerializer.serialize(new Boolean(instance.isRepositorio()), REPOSITORIO_QNAME, null, writer, context);
    }

    static {
        // These type names key the registry lookups in initialize: the XML Schema string and
        // boolean types, and Firmante in the service's WSDL namespace.
        STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
        FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
        BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    }
}
