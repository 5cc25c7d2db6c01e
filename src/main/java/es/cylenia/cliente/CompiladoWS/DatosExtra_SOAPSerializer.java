/*
 * Reads and writes a DatosExtra in SOAP encoding as two optional string elements, fila then
 * datoabuscar, using one string serializer that initialize fetches from the registry. When the
 * string deserializer returns a SOAPDeserializationState instead of a value, doDeserialize
 * registers that member by index with a DatosExtra_SOAPBuilder. In that case it returns the state
 * rather than the instance. Writing always emits both elements in the same order that reading
 * expects.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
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

public class DatosExtra_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable {
    private static final QName FILA_QNAME =
        new QName("", "fila");
    private static final QName STRING_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Set by initialize under the SOAP encoding namespace and used for both members; it stays null
     * until initialize runs.
     */
    private CombinedSerializer stringSerializer;
    private static final QName DATOABUSCAR_QNAME =
        new QName("", "datoabuscar");
    /**
     * These must match the indices in DatosExtra_SOAPBuilder, whose setMember uses them to pick
     * the setter.
     */
    private static final int myFILA_INDEX = 0;
    private static final int myDATOABUSCAR_INDEX = 1;
    public DatosExtra_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
	String encodingStyle)
    {
        super(type, encodeType, isNullable, encodingStyle);
    }
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer =
            (CombinedSerializer)
            registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                java.lang.String.class,
                STRING_TYPE_QNAME);
    }
    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        DatosExtra instance = new DatosExtra();
        // Created lazily and shared, so when both members are pending they register with the same
        // builder.
        DatosExtra_SOAPBuilder builder = null;
        // Cleared as soon as any member is pending; it decides whether the finished instance or
        // the deserialization state is returned.
        boolean isComplete = true;
        Object member = null;
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
            elementName.equals(FILA_QNAME)) {
            // ---- begin member fila ----
            member = stringSerializer.deserialize(FILA_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DatosExtra_SOAPBuilder();
                }
                // The returned state replaces the incoming one, so a second pending member
                // registers against the updated state.
                state = registerWithMemberState(instance, state, member, myFILA_INDEX, builder);
                isComplete = false;
            }
            else {
                instance.setFila((java.lang.String)member);
            }
            reader.nextElementContent();
            // ---- end member fila ----
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
            elementName.equals(DATOABUSCAR_QNAME)) {
            // ---- begin member datoabuscar ----
            member = stringSerializer.deserialize(DATOABUSCAR_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DatosExtra_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myDATOABUSCAR_INDEX, builder);
                isComplete = false;
            }
            else {
                instance.setDatoabuscar((java.lang.String)member);
            }
            reader.nextElementContent();
            // ---- end member datoabuscar ----
        }
        // An unexpected or out-of-order child leaves the reader on a start tag rather than the end
        // tag, so this check does not pass.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (isComplete) ? (Object)instance : (Object)state;
    }
    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        DatosExtra instance = (DatosExtra) obj;
    }
    /**
     * Unlike the optional reading side, this always writes both members in the order fila then
     * datoabuscar, and null values go to the string serializer as they are.
     */
    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        DatosExtra instance = (DatosExtra) obj;
        // ---- begin member fila ----
        stringSerializer.serialize(instance.getFila(), FILA_QNAME, null, writer, context);
        // ---- end member fila ----
        // ---- begin member datoabuscar ----
        stringSerializer.serialize(instance.getDatoabuscar(), DATOABUSCAR_QNAME, null, writer, context);
        // ---- end member datoabuscar ----
    }
}
