/*
 * Converts AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct to and from SOAP-encoded XML for
 * the JAX-RPC runtime. initialize fetches four member serializers from the type-mapping registry.
 * It must run before any other call, because those fields stay null until then. doDeserialize
 * reads up to six child elements in any order into a new struct. If a member cannot be resolved
 * yet, it returns a builder-backed deserialization state instead of the struct.
 * doSerializeInstance writes all six members in one fixed order and writes no attributes.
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

public class AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    private static final QName FIRMANTE_QNAME = new QName("", "firmante");
    private static final QName FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer firmanteSerializer;
    private static final QName IDS_QNAME = new QName("", "ids");
    private static final QName IDS_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "ids");
    /**
     * Shared by ids and hashsFirmados: both are String[] and both are serialized through the
     * serializer looked up under the ids type name.
     */
    private CombinedSerializer stringArraySerializer;
    private static final QName HASHS_FIRMADOS_QNAME = new QName("", "hashsFirmados");
    private static final QName ARCHIVAR_DOCUMENTO_QNAME = new QName("", "archivarDocumento");
    private static final QName BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    /**
     * Handles the primitive archivarDocumento member, boxed as Boolean on both the read and write
     * paths.
     */
    private CombinedSerializer booleanSerializer;
    private static final QName RETO_QNAME = new QName("", "reto");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final QName RESPUESTA_QNAME = new QName("", "respuesta");
    /**
     * Member indexes passed to registerWithMemberState, so that a deferred value can be tied to
     * the member it belongs to.
     */
    private static final int FIRMANTE_INDEX = 0;
    private static final int IDS_INDEX = 1;
    private static final int HASHSFIRMADOS_INDEX = 2;
    private static final int ARCHIVARDOCUMENTO_INDEX = 3;
    private static final int RETO_INDEX = 4;
    private static final int RESPUESTA_INDEX = 5;

    public AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        // Each lookup pairs a Java class with an XML type name under the SOAP encoding namespace,
        // and the result is cast to CombinedSerializer.
        firmanteSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Firmante.class, FIRMANTE_TYPE_QNAME);
        stringArraySerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String[].class, IDS_TYPE_QNAME);
        booleanSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Boolean.TYPE, BOOLEAN_TYPE_QNAME);
        stringSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, STRING_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
            throws Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct();
        // Created lazily, only when the first member comes back unresolved, and then reused for
        // every later deferred member of the same struct.
        AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        // Moves the reader from the struct's own start tag to its first child, or to its end tag
        // if it has no children.
        reader.nextElementContent();
        // Runs at most six times, one element per pass. Names may arrive in any order, and a
        // repeated name overwrites the earlier value while still using up a pass. A seventh child
        // is left unread, so the state check after the loop then fails.
        for (int i = 0; i < 6; i++) {
            QName elementName = reader.getName();
            // State 2 is an end tag, which stops the loop early. For example, a struct holding
            // only firmante and reto ends on the third pass.
            if (reader.getState() == 2) {
                break;
            }
            if (elementName.equals(FIRMANTE_QNAME)) {
                Object member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
                // A SOAPDeserializationState instead of a value means this member cannot be built
                // yet. The struct is then registered to receive it later, and the struct is marked
                // incomplete.
                if ((member instanceof SOAPDeserializationState)) {
                    if (builder == null) {
                        builder = new AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPBuilder();
                    }
                    // registerWithMemberState may return a different state object, so the returned
                    // one replaces state and is what doDeserialize finally hands back.
                    state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setFirmante(
                            (es.cylenia.cliente.CompiladoWS.Firmante) member);
                }
                // Steps past this member to the next sibling or to the struct's end tag, ready for
                // the next pass.
                reader.nextElementContent();
            } else if (elementName.equals(IDS_QNAME)) {
                Object member = stringArraySerializer.deserialize(IDS_QNAME, reader, context);
                if ((member instanceof SOAPDeserializationState)) {
                    if (builder == null) {
                        builder = new AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, IDS_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setIds((String[]) member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(HASHS_FIRMADOS_QNAME)) {
                Object member = stringArraySerializer.deserialize(HASHS_FIRMADOS_QNAME, reader, context);
                if ((member instanceof SOAPDeserializationState)) {
                    if (builder == null) {
                        builder = new AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, HASHSFIRMADOS_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setHashsFirmados((String[]) member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(ARCHIVAR_DOCUMENTO_QNAME)) {
                // Unlike the other members, the result is cast straight to Boolean and unboxed,
                // with no deferred-state branch.
                Object member = booleanSerializer.deserialize(ARCHIVAR_DOCUMENTO_QNAME, reader, context);
                instance.setArchivarDocumento(((java.lang.Boolean) member).booleanValue());
                reader.nextElementContent();
            } else if (elementName.equals(RETO_QNAME)) {
                Object member = stringSerializer.deserialize(RETO_QNAME, reader, context);
                if ((member instanceof SOAPDeserializationState)) {
                    if (builder == null) {
                        builder = new AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, RETO_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setReto((String) member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(RESPUESTA_QNAME)) {
                Object member = stringSerializer.deserialize(RESPUESTA_QNAME, reader, context);
                if ((member instanceof SOAPDeserializationState)) {
                    if (builder == null) {
                        builder = new AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, RESPUESTA_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setRespuesta((String) member);
                }
                reader.nextElementContent();
            } else {
                // Any child whose name matches none of the six aborts deserialization. The error
                // cites the respuesta name as the expected one, together with the name actually
                // found.
                throw new DeserializationException("soap.unexpectedElementName", new Object[]{RESPUESTA_QNAME, elementName});
            }
        }
        // Confirms the reader sits on an end tag, whether the loop broke early or finished all six
        // passes.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // Returns the struct only when every member was set directly. Otherwise it returns the
        // state, through which the deferred members are filled in later.
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
            throws Exception {
        // The struct has no XML attributes, so nothing is written here beyond the cast.
        AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct instance = (AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct) obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
            throws Exception {
        AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct instance = (AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct) obj;
        // Members are always written in this order, whatever order they were read in. How null
        // member values are written is left to each member serializer.
        firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
        stringArraySerializer.serialize(instance.getIds(), IDS_QNAME, null, writer, context);
        stringArraySerializer.serialize(instance.getHashsFirmados(), HASHS_FIRMADOS_QNAME, null, writer, context);
        // The primitive is boxed because the serializer takes an Object.
        booleanSerializer.serialize(new Boolean(instance.isArchivarDocumento()), ARCHIVAR_DOCUMENTO_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getReto(), RETO_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getRespuesta(), RESPUESTA_QNAME, null, writer, context);
    }
}
