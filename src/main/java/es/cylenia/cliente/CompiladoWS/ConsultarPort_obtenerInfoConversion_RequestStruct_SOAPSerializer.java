/*
 * Converts the obtenerInfoConversion request struct to and from SOAP encoding, with five members:
 * firmante, two dates, uuid and estado. initialize fetches three member serializers from the
 * registry (Firmante, xsd:date Calendar and xsd:string), and it must run before either direction
 * is used. Deserialization accepts the child elements in any order. firmante, uuid and estado may
 * come back as unresolved references; they are then registered with
 * ConsultarPort_obtenerInfoConversion_RequestStruct_SOAPBuilder under their index, and a pending
 * state is returned instead of the struct. Serialization writes all five members in a fixed order.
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

import java.util.Calendar;

import javax.xml.namespace.QName;

public class ConsultarPort_obtenerInfoConversion_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    private static final QName firmanteQName = new QName("", "firmante");
    private static final QName firmanteTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer firmanteSerializer;
    private static final javax.xml.namespace.QName fechaInicioQName = new QName("", "fechaInicio");
    private static final QName dateTypeQName = SchemaConstants.QNAME_TYPE_DATE;
    /**
     * Shared by fechaInicio and fechaFin, so both are read and written as xsd:date.
     */
    private CombinedSerializer calendarSerializer;
    private static final javax.xml.namespace.QName fechaFinQName = new QName("", "fechaFin");
    private static final javax.xml.namespace.QName uuidQName = new QName("", "uuid");
    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Shared by uuid and estado.
     */
    private CombinedSerializer stringSerializer;
    private static final javax.xml.namespace.QName estadoQName = new QName("", "estado");
    /**
     * Indices passed to registerWithMemberState; they must match the builder's constants of the
     * same names, because the builder's setMember switches on them.
     */
    private static final int FIRMANTE_INDEX = 0;
    private static final int FECHAINICIO_INDEX = 1;
    private static final int FECHAFIN_INDEX = 2;
    private static final int UUID_INDEX = 3;
    private static final int ESTADO_INDEX = 4;

    public ConsultarPort_obtenerInfoConversion_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable,
										   String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Must run before doDeserialize or doSerializeInstance, since both dereference the three
     * serializer fields set here.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.firmanteSerializer = (CombinedSerializer)registry
	    .getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, firmanteTypeQName);

		this.calendarSerializer = (CombinedSerializer)registry
       .getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Calendar.class, dateTypeQName);

        this.stringSerializer = (CombinedSerializer)registry
	    .getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, stringTypeQName);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ConsultarPort_obtenerInfoConversion_RequestStruct instance = new ConsultarPort_obtenerInfoConversion_RequestStruct();
        ConsultarPort_obtenerInfoConversion_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        // Steps past the struct's start tag to its first child, or to its end tag.
        reader.nextElementContent();

        // Reads at most five children, one per pass, and each branch consumes one element and
        // advances the reader. For example, a body with uuid then firmante uses two passes, and
        // the remaining three see state 2 (end tag) and do nothing. A repeated element overwrites
        // the earlier value and still uses a pass, so six children leave the reader short of the
        // end tag and the final check throws.
        for(int memberIndexCutoff = 5; memberIndexCutoff > 0; --memberIndexCutoff) {
            javax.xml.namespace.QName elementName = reader.getName();
            if (reader.getState() != 2) {
                if (elementName.equals(firmanteQName)) {
                    Object member = this.firmanteSerializer.deserialize(firmanteQName, reader, context);
                    // An unresolved firmante reference is recorded so the builder sets index 0
                    // later, and the result becomes a pending state rather than the struct.
                    if (member instanceof SOAPDeserializationState) {
                        if (builder == null) {
                            builder = new ConsultarPort_obtenerInfoConversion_RequestStruct_SOAPBuilder();
                        }

                        state = this.registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
                        isComplete = false;
                    } else {
                        instance.setFirmante((Firmante)member);
                    }

                    reader.nextElementContent();
                } else if (elementName.equals(fechaInicioQName)) {
                    Object member = this.calendarSerializer.deserialize(fechaInicioQName, reader, context);
                    instance.setFechaInicio((Calendar) member);
                    reader.nextElementContent();
                } else if (elementName.equals(fechaFinQName)) {
                    Object member = this.calendarSerializer.deserialize(fechaFinQName, reader, context);
                    instance.setFechaFin((Calendar) member);
                    reader.nextElementContent();
                } else if (elementName.equals(uuidQName)) {
                    Object member = this.stringSerializer.deserialize(uuidQName, reader, context);
                    // Same deferred handling as firmante, under index 3.
                    if (member instanceof SOAPDeserializationState) {
                        if (builder == null) {
                            builder = new ConsultarPort_obtenerInfoConversion_RequestStruct_SOAPBuilder();
                        }

                        state = this.registerWithMemberState(instance, state, member, UUID_INDEX, builder);
                        isComplete = false;
                    } else {
                        instance.setUuid((String)member);
                    }

                    reader.nextElementContent();
		} else {
                    if (elementName.equals(estadoQName)) {
			Object member = this.stringSerializer.deserialize(estadoQName, reader, context);
			// Same deferred handling, under index 4.
			if (member instanceof SOAPDeserializationState) {
			    if (builder == null) {
				builder = new ConsultarPort_obtenerInfoConversion_RequestStruct_SOAPBuilder();
			    }

			    state = this.registerWithMemberState(instance, state, member, ESTADO_INDEX, builder);
			    isComplete = false;
			} else {
			    instance.setEstado((String)member);
			}

			reader.nextElementContent();
                    } else {
			// Any unknown child name throws, and the message names estadoQName as the expected
			// element whatever pass was reached.
			throw new DeserializationException("soap.unexpectedElementName",
							   new Object[]{estadoQName, elementName});
		    }
                }
            }
        }
        // Fails unless the reader now sits on the struct's end tag (state 2).
        XMLReaderUtil.verifyReaderState(reader, 2);
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_obtenerInfoConversion_RequestStruct instance = (ConsultarPort_obtenerInfoConversion_RequestStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_obtenerInfoConversion_RequestStruct instance = (ConsultarPort_obtenerInfoConversion_RequestStruct)obj;
        // Writes the members in the order firmante, fechaInicio, fechaFin, uuid, estado, each
        // under its unqualified element name; the deserializer accepts them back in any order.
        this.firmanteSerializer.serialize(instance.getFirmante(), firmanteQName, null, writer, context);
        this.calendarSerializer.serialize(instance.getFechaInicio(), fechaInicioQName, null, writer, context);
        this.calendarSerializer.serialize(instance.getFechaFin(), fechaFinQName, null, writer, context);
        this.stringSerializer.serialize(instance.getUuid(), uuidQName, null, writer, context);
        this.stringSerializer.serialize(instance.getEstado(), estadoQName, null, writer, context);
    }
}
