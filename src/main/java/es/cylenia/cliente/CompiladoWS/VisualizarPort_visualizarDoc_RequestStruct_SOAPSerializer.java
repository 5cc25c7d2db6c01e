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

/**
 * Serializer for 'visualizarDoc.RequestStruct'
 **/
public class VisualizarPort_visualizarDoc_RequestStruct_SOAPSerializer 
        extends ObjectSerializerBase
        implements Initializable {

    /**
     * Qualified name of the member element
     */
    private static final QName cosasafirmarQName =
        new QName("", "cosasafirmar");

    /**
     * Qualified name of the complex type of the member
     */
    private static final QName cosasAFirmarTypeQName =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar");

    /**
     * Serializer for the member of complex type
     */
    private CombinedSerializer cosasAFirmarSerializer;
    
    /**
     * Qualified name of the member element
     */
    private static final QName firmanteQName =
        new QName("", "firmante");

    /**
     * Qualified name of the complex type of the member
     */
    private static final QName firmanteTypeQName =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");

    /**
     * Serializer for the member of complex type
     */
    private CombinedSerializer firmanteSerializer;
    
    /**
     * Qualified name of the member element
     */
    private static final QName repositorioQName =
        new QName("", "repositorio");

    /**
     * Qualified name of the simple type of the member
     */
    private static final QName booleanTypeQName =
        SchemaConstants.QNAME_TYPE_BOOLEAN;

    /**
     * Serializer for the member of simple type
     */
    private CombinedSerializer booleanSerializer;
    

    /**
     * Constructor. Creates a new serializer instance.
     *
     * @param type Qualified name of the serialized representation
     * @param encodeType Flag to generate type attribute in XML encoding or not
     * @param isNullable True if the serialized value can be null
     * @param encodingStyle XML encoding style
     */
    public VisualizarPort_visualizarDoc_RequestStruct_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Initializes member serializers.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // Must run before any serialize or deserialize call, because the three member serializers
        // stay null until then and every method below uses them. All three are looked up under the
        // SOAP encoding style.
        cosasAFirmarSerializer =
            (CombinedSerializer) registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                CosasAFirmar.class,
                cosasAFirmarTypeQName);
        firmanteSerializer =
            (CombinedSerializer) registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                Firmante.class,
                firmanteTypeQName);
        booleanSerializer =
            (CombinedSerializer) registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                boolean.class,
                booleanTypeQName);
    }

  
    /**
     * Deserializes this object from the underlying XML stream.
     */
    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        // Members are set on this instance as their elements arrive. Members whose elements never
        // appear keep their defaults: null for cosasafirmar and firmante, false for repositorio.
        VisualizarPort_visualizarDoc_RequestStruct instance = new VisualizarPort_visualizarDoc_RequestStruct();
        Object child_0;
        VisualizarPort_visualizarDoc_RequestStruct_SOAPBuilder instanceBuilder = null;



        // Deserialize all the members
        boolean expectChildren = true;
        // Moves from the struct's start tag to its first child, or straight to its end tag when
        // the struct is empty.
        reader.nextElementContent();
        // At most three children are read, one per pass, matched by name, so they may come in any
        // order. A repeated element overwrites the earlier value and still uses up a pass, and any
        // element left after the third pass makes the END check below fail.
        for (int i = 0; i < 3; i++) {
            // Check if we are done
            QName currentName = reader.getName();
            if (reader.getState() == XMLReader.END) {
                break;
            }
                            
            // Deserialize member: cosasafirmar
            if (currentName.equals(cosasafirmarQName)) {
                child_0 =
                    cosasAFirmarSerializer.deserialize(
                        cosasafirmarQName,
                        reader,
                        context);
                // A deserialization state instead of a value means this member cannot be completed
                // yet. The builder is registered so the member is set later through
                // COSASAFIRMAR_INDEX, and the method then returns the state rather than the
                // instance.
                if (child_0 instanceof SOAPDeserializationState) {
                    if (instanceBuilder == null) {
                        instanceBuilder =
                            new VisualizarPort_visualizarDoc_RequestStruct_SOAPBuilder();
                    }
                    state =
                        registerWithMemberState(
                            instance,
                            state,
                            child_0,
                            COSASAFIRMAR_INDEX,
                            instanceBuilder);
                    expectChildren = false;
                }
                else {
                    instance.setCosasafirmar((CosasAFirmar) child_0);
                }
                reader.nextElementContent();
            }
            // Deserialize member: firmante
            else if (currentName.equals(firmanteQName)) {
                child_0 =
                    firmanteSerializer.deserialize(
                        firmanteQName,
                        reader,
                        context);
                // Deferred the same way as cosasafirmar, but recorded under FIRMANTE_INDEX so the
                // later value lands in firmante.
                if (child_0 instanceof SOAPDeserializationState) {
                    if (instanceBuilder == null) {
                        instanceBuilder =
                            new VisualizarPort_visualizarDoc_RequestStruct_SOAPBuilder();
                    }
                    state =
                        registerWithMemberState(
                            instance,
                            state,
                            child_0,
                            FIRMANTE_INDEX,
                            instanceBuilder);
                    expectChildren = false;
                }
                else {
                    instance.setFirmante((Firmante) child_0);
                }
                reader.nextElementContent();
            }
            // Deserialize member: repositorio
            else if (currentName.equals(repositorioQName)) {
                Object tmp_2 =
                    booleanSerializer.deserialize(
                        repositorioQName,
                        reader,
                        context);
                // repositorio is never deferred. The result is cast to Boolean and unboxed at
                // once, so a null result throws NullPointerException here.
                instance.setRepositorio(((Boolean) tmp_2).booleanValue());
                reader.nextElementContent();
            }
            // Member element does not match any member of the type
            else {
                // Any child not named cosasafirmar, firmante or repositorio aborts the whole
                // struct.
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] { 
                        repositorioQName, 
                        currentName });
            }
        }
        // Throws unless the reader now sits on the struct's end tag, so extra trailing children
        // are rejected.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // The caller gets the finished instance only when no member was deferred. Otherwise it
        // gets the state that completes the instance later.
        return expectChildren ? instance : state;
    }
    
    /**
     * The type has no attributes to serialize.
     */
    public void doSerializeAttributes(
        Object arg,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        VisualizarPort_visualizarDoc_RequestStruct instance = (VisualizarPort_visualizarDoc_RequestStruct) arg;
    }

    /**
     * Serializes this object into the underlying XML stream.
     */
    public void doSerializeInstance(
        Object arg,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        // Members are written in the fixed order cosasafirmar, firmante, repositorio, one element
        // each. repositorio is always written, because a primitive boolean has no null.
        VisualizarPort_visualizarDoc_RequestStruct instance =  (VisualizarPort_visualizarDoc_RequestStruct) arg;

        // Serialize member: cosasafirmar
        cosasAFirmarSerializer.serialize(
                instance.getCosasafirmar(),
                cosasafirmarQName,
                null,
                writer,
                context);

        // Serialize member: firmante
        firmanteSerializer.serialize(
                instance.getFirmante(),
                firmanteQName,
                null,
                writer,
                context);

        // Serialize member: repositorio
        booleanSerializer.serialize(
                new Boolean(instance.isRepositorio()),
                repositorioQName,
                null,
                writer,
                context);
    }

    // Constant values used to index members by order
    private static final int COSASAFIRMAR_INDEX = 0;
    /**
     * These indexes are what registerWithMemberState hands to the builder, and they must agree
     * with the indexes the builder switches on.
     */
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;
}
