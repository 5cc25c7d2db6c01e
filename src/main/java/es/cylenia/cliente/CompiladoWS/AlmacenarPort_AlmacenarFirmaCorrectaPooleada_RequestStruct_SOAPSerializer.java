/*
 * Converts a request made of a document array, an other-data array, a signer and three boolean
 * flags to and from SOAP-encoded XML. initialize must run first, because it looks up the member
 * serializers that both directions call. doDeserialize fills a new struct from child elements
 * given in any order. When a member value is not ready yet, doDeserialize ties it to a builder
 * through the deserialization state and returns that state instead of the struct.
 * doSerializeInstance writes the six members in a fixed order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.streaming.XMLReaderUtil;

import javax.xml.namespace.QName;

public class AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * Member element names use the empty namespace, while the type names passed to the registry
     * use the service WSDL namespace; deserialization compares both parts with equals, so a
     * namespaced element called documento would not match.
     */
    private static final javax.xml.namespace.QName DOCUMENTO_QNAME = new javax.xml.namespace.QName("", "documento");
    private static final javax.xml.namespace.QName DOCUMENTOS_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentos");
    /**
     * Set by initialize and null before it, so any serialize or deserialize call made earlier
     * fails on its first member.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer documentosSerializer;
    private static final javax.xml.namespace.QName OTROSDATOS_QNAME = new javax.xml.namespace.QName("", "otrosdatos");
    private static final javax.xml.namespace.QName OTROSDATOSS_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatoss");
    private com.sun.xml.rpc.encoding.CombinedSerializer otrosdatossSerializer;
    private static final javax.xml.namespace.QName FIRMANTE_QNAME = new javax.xml.namespace.QName("", "firmante");
    private static final javax.xml.namespace.QName FIRMANTE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private com.sun.xml.rpc.encoding.CombinedSerializer firmanteSerializer;
    private static final javax.xml.namespace.QName VALIDAR_SOLO_INTEGRIDAD_QNAME = new javax.xml.namespace.QName("", "validarSoloIntegridad");
    /**
     * The schema boolean type; this single booleanSerializer handles all three flag members.
     */
    private static final javax.xml.namespace.QName BOOLEAN_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
    private com.sun.xml.rpc.encoding.CombinedSerializer booleanSerializer;
    private static final javax.xml.namespace.QName ARCHIVAR_DOCUMENTO_QNAME = new javax.xml.namespace.QName("", "archivarDocumento");
    private static final javax.xml.namespace.QName REPOSITORIO_QNAME = new javax.xml.namespace.QName("", "repositorio");
    /**
     * Member positions handed to registerWithMemberState together with the builder, to identify
     * which field a pending value belongs to.
     */
    private static final int DOCUMENTO_INDEX = 0;
    private static final int OTROSDATOS_INDEX = 1;
    private static final int FIRMANTE_INDEX = 2;
    private static final int VALIDARSOLOINTEGRIDAD_INDEX = 3;
    private static final int ARCHIVARDOCUMENTO_INDEX = 4;
    private static final int REPOSITORIO_INDEX = 5;

    public AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Looks up one serializer per member type, all under the SOAP encoding style URI; for example
     * Documento[] is looked up with the type name documentos.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        documentosSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Documento[].class, DOCUMENTOS_TYPE_QNAME);
        otrosdatossSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Otrosdatos[].class, OTROSDATOSS_TYPE_QNAME);
        firmanteSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Firmante.class, FIRMANTE_TYPE_QNAME);
        booleanSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", boolean.class, BOOLEAN_TYPE_QNAME);
    }

    /**
     * Reads the struct's children after its start element and returns either the filled struct or,
     * if any member was pending, the deserialization state that completes it later.
     */
    public Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct();
        // Created only when a member comes back pending, so a struct whose members all resolve at
        // once never allocates one.
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct_SOAPBuilder builder = null;
        // Turns false once any member is registered as pending, and then decides the return value.
        boolean isComplete = true;
        // Moves from the struct's start element to its first child content.
        reader.nextElementContent();
        // Reads at most six elements, one per member, in any order. A repeated element overwrites
        // the earlier value but still uses up an iteration. So with seven children the loop stops
        // on the seventh, and verifyReaderState after the loop fails.
        for(int i = 0; i < 6; i++) {
            QName elementName = reader.getName();
            // State 2 is the state required after the loop; reaching it early means fewer than six
            // members were sent, and the absent ones keep whatever the new struct holds.
            if(reader.getState() == 2) break;
            if(elementName.equals(DOCUMENTO_QNAME)) {
                Object member = documentosSerializer.deserialize(DOCUMENTO_QNAME, reader, context);
                // A SOAPDeserializationState means the value is not ready yet; instance, builder
                // and DOCUMENTO_INDEX are linked into the state so the member can be set later,
                // and the returned state replaces the one passed in.
                if(member instanceof SOAPDeserializationState) {
                    if(builder == null) builder = new AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, DOCUMENTO_INDEX, builder);
                    isComplete = false;
                } else instance.setDocumento((es.cylenia.cliente.CompiladoWS.Documento[]) member);
                // Advances past this member so the next iteration reads the following element's
                // name.
                reader.nextElementContent();
                continue;
            }
            if(elementName.equals(OTROSDATOS_QNAME)) {
                Object member = otrosdatossSerializer.deserialize(OTROSDATOS_QNAME, reader, context);
                if(member instanceof SOAPDeserializationState) {
                    if(builder == null) builder = new AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, OTROSDATOS_INDEX, builder);
                    isComplete = false;
                } else instance.setOtrosdatos((es.cylenia.cliente.CompiladoWS.Otrosdatos[]) member);
                reader.nextElementContent();
                continue;
            }
            if(elementName.equals(FIRMANTE_QNAME)) {
                Object member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
                if(member instanceof SOAPDeserializationState) {
                    if(builder == null) builder = new AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
                    isComplete = false;
                } else instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante) member);
                reader.nextElementContent();
                continue;
            }
            if(elementName.equals(VALIDAR_SOLO_INTEGRIDAD_QNAME)) {
                Object member = booleanSerializer.deserialize(VALIDAR_SOLO_INTEGRIDAD_QNAME, reader, context);
                // Boolean members are taken as finished values and unboxed straight into the
                // struct, with no pending-state branch.
                instance.setValidarSoloIntegridad(((Boolean) member).booleanValue());
                reader.nextElementContent();
                continue;
            }
            if(elementName.equals(ARCHIVAR_DOCUMENTO_QNAME)) {
                Object member = booleanSerializer.deserialize(ARCHIVAR_DOCUMENTO_QNAME, reader, context);
                instance.setArchivarDocumento(((Boolean) member).booleanValue());
                reader.nextElementContent();
                continue;
            }
            // Last known member name; any other element name ends deserialization with a
            // DeserializationException keyed soap.unexpectedElementName.
            if(elementName.equals(REPOSITORIO_QNAME)) {
                Object member = booleanSerializer.deserialize(REPOSITORIO_QNAME, reader, context);
                instance.setRepositorio(((Boolean) member).booleanValue());
                reader.nextElementContent();
            } else throw new DeserializationException("soap.unexpectedElementName", new Object[] {
                        REPOSITORIO_QNAME, elementName
                    });
        }
        // Requires state 2 once the members are consumed, whether the loop broke early or ran all
        // six times.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // Returns the struct itself when every member resolved; otherwise it returns the state,
        // through which the struct is finished once the pending members arrive.
        return isComplete ? ((Object) (instance)) : ((Object) (state));
    }

    /**
     * No attributes are written for this struct; the cast only enforces the object's type.
     */
    public void doSerializeAttributes(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct)obj;
    }

    /**
     * Writes the six members in a fixed order, each under its empty-namespace element name with no
     * type name argument; the flags are boxed because the serializer takes an Object.
     */
    public void doSerializeInstance(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct)obj;
        documentosSerializer.serialize(instance.getDocumento(), DOCUMENTO_QNAME, null, writer, context);
        otrosdatossSerializer.serialize(instance.getOtrosdatos(), OTROSDATOS_QNAME, null, writer, context);
        firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
        booleanSerializer.serialize(new Boolean(instance.isValidarSoloIntegridad()), VALIDAR_SOLO_INTEGRIDAD_QNAME, null, writer, context);
        booleanSerializer.serialize(new Boolean(instance.isArchivarDocumento()), ARCHIVAR_DOCUMENTO_QNAME, null, writer, context);
        booleanSerializer.serialize(new Boolean(instance.isRepositorio()), REPOSITORIO_QNAME, null, writer, context);
    }
}
