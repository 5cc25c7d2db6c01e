/*
 * Converts the three-array response struct to and from SOAP-encoded XML. initialize must run first
 * to fetch the array serializers from the registry. doDeserialize fills a new struct from child
 * elements in any order. When an array comes back pending, it links the struct to a
 * ResponseStruct_SOAPBuilder through the deserialization state, so the builder's setMember
 * completes it later. doSerializeInstance writes the three arrays in a fixed order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.streaming.XMLReaderUtil;

import javax.xml.namespace.QName;

public class AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * Element names are in the empty namespace; the type names passed to the registry are in the
     * service WSDL namespace.
     */
    private static final javax.xml.namespace.QName JUSTIFICANTE_QNAME = new javax.xml.namespace.QName("", "justificante");
    private static final javax.xml.namespace.QName JUSTIFICANTES_SERVICIO_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificantesServicio");
    private com.sun.xml.rpc.encoding.CombinedSerializer justificantesServicioSerializer;
    private static final javax.xml.namespace.QName ID_QNAME = new javax.xml.namespace.QName("", "ID");
    private static final javax.xml.namespace.QName IDS_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "ids");
    private com.sun.xml.rpc.encoding.CombinedSerializer idsSerializer;
    private static final javax.xml.namespace.QName RESULTADO_QNAME = new javax.xml.namespace.QName("", "resultado");
    private static final javax.xml.namespace.QName TRESULTADOS_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultados");
    private com.sun.xml.rpc.encoding.CombinedSerializer tresultadosSerializer;
    private static final int JUSTIFICANTE_INDEX = 0;
    private static final int ID_INDEX = 1;
    private static final int RESULTADO_INDEX = 2;

    public AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Fetches serializers for JustificanteServicio[], String[] and Tresultado[] under the SOAP
     * encoding URI; all three must be set before either direction is used.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        justificantesServicioSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.JustificanteServicio[].class, JUSTIFICANTES_SERVICIO_TYPE_QNAME);
        idsSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String[].class, IDS_TYPE_QNAME);
        tresultadosSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Tresultado[].class, TRESULTADOS_TYPE_QNAME);
    }

    /**
     * Returns the filled struct when all arrays resolved, or the deserialization state when any is
     * pending.
     */
    public Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct instance = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct();
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        reader.nextElementContent();
        // Reads at most three members. For example, an ID element followed by a resultado element
        // takes two iterations; state 2 then breaks the loop, and justificante keeps the new
        // struct's value.
        for(int i = 0; i < 3; i++) {
            QName elementName = reader.getName();
            if(reader.getState() == 2) break;
            if(elementName.equals(JUSTIFICANTE_QNAME)) {
                Object member = justificantesServicioSerializer.deserialize(JUSTIFICANTE_QNAME, reader, context);
                // For a pending member the builder is created once, and JUSTIFICANTE_INDEX tells
                // its setMember to call setJustificante when the value arrives.
                if(member instanceof SOAPDeserializationState) {
                    if(builder == null) builder = new AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, JUSTIFICANTE_INDEX, builder);
                    isComplete = false;
                } else instance.setJustificante((es.cylenia.cliente.CompiladoWS.JustificanteServicio[]) member);
                // Advances past this member so the next iteration reads the following element's
                // name.
                reader.nextElementContent();
                continue;
            }
            if(elementName.equals(ID_QNAME)) {
                Object member = idsSerializer.deserialize(ID_QNAME, reader, context);
                if(member instanceof SOAPDeserializationState) {
                    if(builder == null) builder = new AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, ID_INDEX, builder);
                    isComplete = false;
                } else instance.setID((String[]) member);
                reader.nextElementContent();
                continue;
            }
            // Last known member; any other name throws DeserializationException keyed
            // soap.unexpectedElementName.
            if(elementName.equals(RESULTADO_QNAME)) {
                Object member = tresultadosSerializer.deserialize(RESULTADO_QNAME, reader, context);
                if(member instanceof SOAPDeserializationState) {
                    if(builder == null) builder = new AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, RESULTADO_INDEX, builder);
                    isComplete = false;
                } else instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado[]) member);
                reader.nextElementContent();
            } else throw new DeserializationException("soap.unexpectedElementName", new Object[] {
                        RESULTADO_QNAME, elementName
                    });
        }
        // A fourth member element leaves the reader outside state 2 here, so this check fails.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // Whenever any member is pending, the state is returned; it carries the struct that the
        // builder completes.
        return isComplete ? ((Object) (instance)) : ((Object) (state));
    }

    /**
     * Overridden with an empty body, so this serializer runs no check on the enclosing element's
     * name through this hook.
     */
    protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader, QName expectedName) throws Exception {
    }

    /**
     * No attributes are written; the cast only enforces the object's type.
     */
    public void doSerializeAttributes(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct)obj;
    }

    /**
     * Writes justificante, ID and resultado in that order, each under its empty-namespace name
     * with no type name argument; null arrays are handed to the member serializers as they are.
     */
    public void doSerializeInstance(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct)obj;
        justificantesServicioSerializer.serialize(instance.getJustificante(), JUSTIFICANTE_QNAME, null, writer, context);
        idsSerializer.serialize(instance.getID(), ID_QNAME, null, writer, context);
        tresultadosSerializer.serialize(instance.getResultado(), RESULTADO_QNAME, null, writer, context);
    }
}
