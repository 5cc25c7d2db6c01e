/*
 * Converts the validaVisualizaDoc request struct to and from SOAP-encoded XML using the JAX-RPC
 * encoding runtime. initialize must run first: it fetches one serializer per member from the
 * type-mapping registry, and both reading and writing delegate each child element to those
 * serializers. Reading accepts the three children in any order and stores resolved values directly
 * in a new struct. Members that are still forward references go to a
 * VisualizarPort_validaVisualizaDoc_RequestStruct_SOAPBuilder keyed by member index. Writing emits
 * cosasafirmar, firmante and repositorio in that fixed order.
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

public class VisualizarPort_validaVisualizaDoc_RequestStruct_SOAPSerializer 
    extends ObjectSerializerBase implements Initializable {

    public VisualizarPort_validaVisualizaDoc_RequestStruct_SOAPSerializer(QName type,
                                                                          boolean encodeType,
                                                                          boolean isNullable,
                                                                          String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Each lookup pairs the SOAP encoding style with the Java class and schema type; until this
     * runs the three serializer fields are null and any read or write of a struct fails.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        cosasAFirmarSerializer =
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                es.cylenia.cliente.CompiladoWS.CosasAFirmar.class,
                COSASAFIRMAR_TYPE_QNAME);
        firmanteSerializer =
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                es.cylenia.cliente.CompiladoWS.Firmante.class,
                FIRMANTE_TYPE_QNAME);
        booleanSerializer =
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                boolean.class,
                BOOLEAN_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
                                XMLReader reader,
                                SOAPDeserializationContext context)
        throws Exception {

        es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_RequestStruct instance 
          = new es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_RequestStruct();

        // multi-ref serialization builder for members, if any
        VisualizarPort_validaVisualizaDoc_RequestStruct_SOAPBuilder builder = null;

        // a flag to determine if we have any forward references
        boolean fwdRefs = false;

        // process elements
        reader.nextElementContent();
        // Three iterations, one per member, each consuming one child element. A repeated name also
        // uses up an iteration: with cosasafirmar, cosasafirmar, firmante, repositorio, the second
        // value overwrites the first, the loop ends after firmante, and verifyReaderState then
        // throws on repositorio.
        for (int i = 0; i < 3; i++) {
            QName elementName = reader.getName();
            // Fewer than three children ends the loop early; missing members keep their defaults,
            // null for the objects and false for repositorio.
            if (reader.getState() == XMLReader.END) {
                break;
            }

            if (elementName.equals(COSASAFIRMAR_QNAME)) {
                Object member = cosasAFirmarSerializer.deserialize(
                    COSASAFIRMAR_QNAME, reader, context);
                // A SOAPDeserializationState means the value refers to an element not yet read, so
                // the member is left unset here and is filled later through the builder.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new VisualizarPort_validaVisualizaDoc_RequestStruct_SOAPBuilder();
                    }
                    // The result is kept in state, which later deferred members add to and which
                    // is returned when fwdRefs is set.
                    state = registerWithMemberState(instance, state, member,
                        COSASAFIRMAR_INDEX, builder);
                    fwdRefs = true;
                } else {
                    instance.setCosasafirmar((es.cylenia.cliente.CompiladoWS.CosasAFirmar)member);
                }
                
                // Moves to the next sibling so the following iteration sees the next member's name
                // or the struct's end.
                reader.nextElementContent();
            } else if (elementName.equals(FIRMANTE_QNAME)) {
                Object member = firmanteSerializer.deserialize(
                    FIRMANTE_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new VisualizarPort_validaVisualizaDoc_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member,
                        FIRMANTE_INDEX, builder);
                    fwdRefs = true;
                } else {
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
                }
                
                reader.nextElementContent();
            } else if (elementName.equals(REPOSITORIO_QNAME)) {
                Object member = booleanSerializer.deserialize(
                    REPOSITORIO_QNAME, reader, context);
                // repositorio has no deferred branch; the result is cast to Boolean and unboxed at
                // once.
                instance.setRepositorio(((java.lang.Boolean)member).booleanValue());
                
                reader.nextElementContent();
            } else {
                // Any child name other than the three members aborts the whole struct.
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] {REPOSITORIO_QNAME, elementName });
            }
        }

        // After at most three members the reader must be on the struct's end tag; a fourth child
        // element makes this throw.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        // Returning the state instead of the instance signals that at least one member is still
        // pending.
        return (fwdRefs) ? (Object)state : (Object)instance;
    }

    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_RequestStruct instance 
          = (es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_RequestStruct)obj;
        
    }

    /**
     * Null object members are passed to their serializers as they are; repositorio always writes a
     * value because the field is primitive.
     */
    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_RequestStruct instance 
          = (es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_RequestStruct)obj;
        
        cosasAFirmarSerializer.serialize(instance.getCosasafirmar(),
            COSASAFIRMAR_QNAME, null, writer, context);
        firmanteSerializer.serialize(instance.getFirmante(),
            FIRMANTE_QNAME, null, writer, context);
        booleanSerializer.serialize(new java.lang.Boolean(instance.isRepositorio()),
            REPOSITORIO_QNAME, null, writer, context);
    }

    // fields
    private static final QName COSASAFIRMAR_QNAME = new QName("", "cosasafirmar");
    /**
     * Type names given to the registry lookup in initialize; they must match the names under which
     * the member types are registered.
     */
    private static final QName COSASAFIRMAR_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar");
    private CombinedSerializer cosasAFirmarSerializer;
    /**
     * Child element names use an empty namespace, so the children are written and matched
     * unqualified.
     */
    private static final QName FIRMANTE_QNAME = new QName("", "firmante");
    private static final QName FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer firmanteSerializer;
    private static final QName REPOSITORIO_QNAME = new QName("", "repositorio");
    private static final QName BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer booleanSerializer;

    // constants
    private static final int COSASAFIRMAR_INDEX = 0;
    /**
     * Must equal the builder's constants of the same name, because they are the indices registered
     * with it and its setMember switches on its own copies.
     */
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;
}
