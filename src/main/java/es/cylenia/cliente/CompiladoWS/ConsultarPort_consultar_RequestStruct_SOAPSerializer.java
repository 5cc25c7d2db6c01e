/*
 * Converts the four-member consultar request struct to and from SOAP-encoded XML on top of
 * ObjectSerializerBase. initialize must run first, because it fetches the delegate serializer for
 * each member type that doDeserialize and doSerializeInstance call. Reading matches child elements
 * by name and fills a fresh struct. A member whose delegate cannot yet supply a value is
 * registered against a ConsultarPort_consultar_RequestStruct_SOAPBuilder, and the pending state is
 * returned in place of the struct. Writing emits the members in a fixed order.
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

public class ConsultarPort_consultar_RequestStruct_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable {
    /**
     * Member element names use the empty namespace, so an incoming child must be unqualified for
     * QName.equals to match it.
     */
    private static final javax.xml.namespace.QName DOCUMENTOID_QNAME =
        new QName("", "documentoID");
    private static final javax.xml.namespace.QName STRING_TYPE_QNAME =
        com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final javax.xml.namespace.QName TIPO_QNAME = new QName("", "tipo");
    private static final javax.xml.namespace.QName INT_TYPE_QNAME =
        com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_INT;
    private CombinedSerializer intSerializer;
    private static final javax.xml.namespace.QName FIRMANTE_QNAME =
        new QName("", "firmante");
    private static final javax.xml.namespace.QName FIRMANTE_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer firmanteSerializer;
    private static final javax.xml.namespace.QName REPOSITORIO_QNAME =
        new QName("", "repositorio");
    private static final javax.xml.namespace.QName BOOLEAN_TYPE_QNAME =
        com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer booleanSerializer;
    /**
     * These are the member positions given to registerWithMemberState; they tell which member a
     * deferred value belongs to.
     */
    private static final int DOCUMENTOID_INDEX = 0;
    private static final int TIPO_INDEX = 1;
    private static final int FIRMANTE_INDEX = 2;
    private static final int REPOSITORIO_INDEX = 3;

    /**
     * The type, both flags and the encoding style pass unchanged to ObjectSerializerBase.
     */
    public ConsultarPort_consultar_RequestStruct_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle
    ) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Each delegate is looked up by SOAP encoding URI, Java class and schema type. The four fields
     * stay null until this runs, so serializing or deserializing before it fails on the first
     * member.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer =
            (
                CombinedSerializer)registry.getSerializer(
                    "http://schemas.xmlsoap.org/soap/encoding/",
                    java.lang.String.class,
                    STRING_TYPE_QNAME
                );
        intSerializer =
            (
                CombinedSerializer)registry.getSerializer(
                    "http://schemas.xmlsoap.org/soap/encoding/",
                    int.class,
                    INT_TYPE_QNAME
                );
        firmanteSerializer =
            (
                CombinedSerializer)registry.getSerializer(
                    "http://schemas.xmlsoap.org/soap/encoding/",
                    Firmante.class,
                    FIRMANTE_TYPE_QNAME
                );
        booleanSerializer =
            (
                CombinedSerializer)registry.getSerializer(
                    "http://schemas.xmlsoap.org/soap/encoding/",
                    boolean.class,
                    BOOLEAN_TYPE_QNAME
                );
    }

    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context
    ) throws Exception {
        ConsultarPort_consultar_RequestStruct instance =
            new ConsultarPort_consultar_RequestStruct();
        ConsultarPort_consultar_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        // Advances the reader to the first child content before any name is read.
        reader.nextElementContent();
        // The loop makes at most four passes, one element each. Elements are matched by name, not
        // position, so any order works. A repeated element uses up a pass and overwrites the
        // earlier value: two tipo elements holding 1 then 2 leave tipo at 2.
        for (int i = 0; i < 4; ++i) {
            javax.xml.namespace.QName elementName = reader.getName();
            // State 2 ends the loop early, and it is the same state checked after the loop.
            if (reader.getState() == 2) {
                break;
            }
            // Any name other than the four member names ends deserialization with a
            // soap.unexpectedElementName DeserializationException.
            if (elementName.equals(DOCUMENTOID_QNAME)) {
                Object member =
                    stringSerializer.deserialize(DOCUMENTOID_QNAME, reader, context);
                // A SOAPDeserializationState in place of a String means the value is not available
                // yet. The struct, the member index and a builder are registered so the value can
                // be set later, and isComplete turns false. The builder is created on first need
                // and shared by every deferred member.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_consultar_RequestStruct_SOAPBuilder();
                    }
                    state =
                        registerWithMemberState(
                            instance,
                            state,
                            member,
                            DOCUMENTOID_INDEX,
                            builder
                        );
                    isComplete = false;
                } else
                    instance.setDocumentoID((java.lang.String)member);
                // Each branch advances the reader past the consumed element, so the next pass sees
                // the following child's name.
                reader.nextElementContent();
            } else if (elementName.equals(TIPO_QNAME)) {
                // Primitive members have no deferred path, so the result is unboxed at once.
                Object member = intSerializer.deserialize(TIPO_QNAME, reader, context);
                instance.setTipo(((Integer)member).intValue());
                reader.nextElementContent();
            } else if (elementName.equals(FIRMANTE_QNAME)) {
                Object member =
                    firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_consultar_RequestStruct_SOAPBuilder();
                    }
                    state =
                        registerWithMemberState(
                            instance,
                            state,
                            member,
                            FIRMANTE_INDEX,
                            builder
                        );
                    isComplete = false;
                } else
                    instance.setFirmante((Firmante)member);
                reader.nextElementContent();
            } else if (elementName.equals(REPOSITORIO_QNAME)) {
                Object member =
                    booleanSerializer.deserialize(REPOSITORIO_QNAME, reader, context);
                instance.setRepositorio(((Boolean)member).booleanValue());
                reader.nextElementContent();
            } else
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] { REPOSITORIO_QNAME, elementName }
                );
        }
        // The reader must be in state 2 after the loop, so a fifth child left unread is checked
        // here rather than skipped.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // The filled struct is returned only when no member was deferred; otherwise the state from
        // registerWithMemberState is returned instead.
        return isComplete ? (Object)instance : (Object)state;
    }

    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context
    ) throws Exception {
        // Only casts the object, so a value of another type fails with ClassCastException; no
        // attributes are written.
        ConsultarPort_consultar_RequestStruct instance =
            (ConsultarPort_consultar_RequestStruct)obj;
    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context
    ) throws Exception {
        ConsultarPort_consultar_RequestStruct instance =
            (ConsultarPort_consultar_RequestStruct)obj;
        // Members are written in the fixed order documentoID, tipo, firmante, repositorio, each
        // under its unqualified element name with null as the third argument.
        stringSerializer.serialize(
            instance.getDocumentoID(),
            DOCUMENTOID_QNAME,
            null,
            writer,
            context
        );
        // The int and boolean members are boxed because the delegates take Object values.
        intSerializer.serialize(
            new Integer(instance.getTipo()),
            TIPO_QNAME,
            null,
            writer,
            context
        );
        firmanteSerializer.serialize(
            instance.getFirmante(),
            FIRMANTE_QNAME,
            null,
            writer,
            context
        );
        booleanSerializer.serialize(
            new Boolean(instance.isRepositorio()),
            REPOSITORIO_QNAME,
            null,
            writer,
            context
        );
    }
}
