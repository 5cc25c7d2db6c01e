/*
 * Serializes and deserializes the obtenerIdentificadores request struct, whose two children are a
 * Firmante and an Identificadores value, each handled by a serializer looked up in initialize.
 * Deserialization reads up to two children by name, in any order, and sets them on a new struct. A
 * member that resolves only later is registered with a
 * ConsultarPort_obtenerIdentificadores_RequestStruct_SOAPBuilder under index 0 or 1, and the
 * method then returns the pending state instead of the struct. Serialization writes firmante, then
 * identificadoresIn.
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

public class ConsultarPort_obtenerIdentificadores_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    private static final QName ns1_firmante_QNAME = new QName("", "firmante");
    private static final QName ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    /**
     * Both member serializer fields stay null until initialize runs, so it must come before any
     * other call.
     */
    private CombinedSerializer ns3_myFirmante_SOAPSerializer;
    private static final QName ns1_identificadoresIn_QNAME = new QName("", "identificadoresIn");
    private static final QName ns3_Identificadores_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Identificadores");
    private CombinedSerializer ns3_myIdentificadores_SOAPSerializer;
    private static final int myFIRMANTE_INDEX = 0;
    private static final int myIDENTIFICADORESIN_INDEX = 1;

    public ConsultarPort_obtenerIdentificadores_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    @Override
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Each lookup pairs the Java class with the schema type name under the SOAP encoding URI;
        // the casts require the registry to return CombinedSerializer instances.
        this.ns3_myFirmante_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, ns3_Firmante_TYPE_QNAME);
        this.ns3_myIdentificadores_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Identificadores.class, ns3_Identificadores_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ConsultarPort_obtenerIdentificadores_RequestStruct instance = new ConsultarPort_obtenerIdentificadores_RequestStruct();
        // Created on the first deferred member and reused for the second, so one builder fills
        // both fields.
        ConsultarPort_obtenerIdentificadores_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        reader.nextElementContent();
        // At most two passes. With identificadoresIn then firmante, pass one sets
        // identificadoresIn and pass two sets firmante, leaving the reader on the end tag. With
        // firmante twice, the second value overwrites the first and identificadoresIn stays null.
        for (int i = 0; i < 2; ++i) {
            Object member;
            QName elementName = reader.getName();
            // Leaving here early means fewer than two children were present.
            if (reader.getState() == 2) break;
            if (elementName.equals(ns1_firmante_QNAME)) {
                member = this.ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);
                // A deserialization state in place of a value marks the member as pending.
                // registerWithMemberState ties together the instance, the builder and the member
                // index, and its result replaces the local state.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_obtenerIdentificadores_RequestStruct_SOAPBuilder();
                    }
                    state = this.registerWithMemberState(instance, state, member, myFIRMANTE_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setFirmante((Firmante)member);
                }
                // Advances past the consumed child before the next pass.
                reader.nextElementContent();
                continue;
            }
            if (elementName.equals(ns1_identificadoresIn_QNAME)) {
                member = this.ns3_myIdentificadores_SOAPSerializer.deserialize(ns1_identificadoresIn_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_obtenerIdentificadores_RequestStruct_SOAPBuilder();
                    }
                    state = this.registerWithMemberState(instance, state, member, myIDENTIFICADORESIN_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setIdentificadoresIn((Identificadores)member);
                }
                reader.nextElementContent();
                continue;
            }
            // An unknown child name aborts deserialization; the message arguments are the
            // identificadoresIn name and the name that was found.
            throw new DeserializationException("soap.unexpectedElementName", new Object[]{ns1_identificadoresIn_QNAME, elementName});
        }
        // A third child would leave the reader short of state 2 after two passes, and this check
        // fails.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // Returning the state tells the caller that the struct is not yet complete.
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_obtenerIdentificadores_RequestStruct instance = (ConsultarPort_obtenerIdentificadores_RequestStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_obtenerIdentificadores_RequestStruct instance = (ConsultarPort_obtenerIdentificadores_RequestStruct)obj;
        // Members are always written in this order with a null type name; null member values are
        // passed straight to the member serializers.
        this.ns3_myFirmante_SOAPSerializer.serialize(instance.getFirmante(), ns1_firmante_QNAME, null, writer, context);
        this.ns3_myIdentificadores_SOAPSerializer.serialize(instance.getIdentificadoresIn(), ns1_identificadoresIn_QNAME, null, writer, context);
    }
}
