/*
 * Reads and writes VisualizarPort_visualizar_RequestStruct as a SOAP-encoded element whose
 * children are id, firmante and repositorio. initialize must run first to fetch the string,
 * Firmante and boolean serializers from the registry. Reading fills a new instance child by child.
 * id and firmante may be left pending through a request builder, and in that case the state is
 * returned instead of the object. Writing emits the three children in a fixed order.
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

public class VisualizarPort_visualizar_RequestStruct_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable {
    private static final QName idQName = new QName("", "id");
    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Filled by initialize, like firmanteSerializer and booleanSerializer; all three stay null
     * until it runs.
     */
    private CombinedSerializer stringSerializer;
    private static final QName firmanteQName = new QName("", "firmante");
    private static final QName firmanteTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
        "Firmante");
    private CombinedSerializer firmanteSerializer;
    private static final QName repositorioQName = new QName("", "repositorio");
    private static final QName booleanTypeQName = SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer booleanSerializer;
    private static final int ID_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;

    public VisualizarPort_visualizar_RequestStruct_SOAPSerializer(QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
        super(type,
            encodeType,
            isNullable,
            encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // Each lookup pairs the SOAP encoding URI with a Java type and its XML type name; the
        // boolean one uses the primitive class.
        stringSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            String.class,
            stringTypeQName);
        firmanteSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            Firmante.class,
            firmanteTypeQName);
        booleanSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
            boolean.class,
            booleanTypeQName);
    }

    public Object doDeserialize(SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        VisualizarPort_visualizar_RequestStruct instance = new
            VisualizarPort_visualizar_RequestStruct();
        Object member;

        VisualizarPort_visualizar_RequestStruct_SOAPBuilder memberStateBuilder = null;
        boolean isComplete = true;
        // Steps from the struct's start tag to its first child, or to the end tag if there are no
        // children.
        reader.nextElementContent();

        // At most three children, one per member, in any order. A missing id or firmante stays
        // null and a missing repositorio stays false. Example: with only id and firmante present,
        // the third pass sees the end tag and breaks.
        for (int i = 0; i < 3; i++) {
            QName elementName = reader.getName();

            // state 2 marks the end of the enclosing element
            if (reader.getState() == 2) {
                break;
            }

            if (elementName.equals(idQName)) {
                member = stringSerializer.deserialize(idQName,
                    reader,
                    context);

                // A pending value gets one lazily created builder, shared by id and firmante, and
                // is registered under the matching index so that setMember fills it later.
                if (member instanceof SOAPDeserializationState) {
                    if (memberStateBuilder == null) {
                        memberStateBuilder = new VisualizarPort_visualizar_RequestStruct_SOAPBuilder();
                    }
                     state = registerWithMemberState(instance, state, member,
                        ID_INDEX, memberStateBuilder);
                     // Makes the method return the deserialization state instead of the instance.
                     isComplete = false;
                } else {
                    instance.setId((String) member);
                }
                // Moves past this child so the next pass sees the next sibling or the end tag.
                reader.nextElementContent();
            } else if (elementName.equals(firmanteQName)) {
                member = firmanteSerializer.deserialize(firmanteQName,
                    reader,
                    context);

                if (member instanceof SOAPDeserializationState) {
                    if (memberStateBuilder == null) {
                        memberStateBuilder = new VisualizarPort_visualizar_RequestStruct_SOAPBuilder();
                    }
                     state = registerWithMemberState(instance, state, member,
                        FIRMANTE_INDEX, memberStateBuilder);
                     isComplete = false;
                } else {
                    instance.setFirmante((Firmante)
                        member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(repositorioQName)) {
                member = booleanSerializer.deserialize(repositorioQName,
                    reader,
                    context);


                // The boolean result is unboxed at once, so repositorio is never deferred to the
                // builder.
                instance.setRepositorio(
                    ((Boolean) member).booleanValue());
                reader.nextElementContent();
            } else {
                // Any child name other than id, firmante or repositorio ends reading with a
                // DeserializationException.
                throw new DeserializationException("soap.unexpectedElementName",
                    new Object[] {
                        repositorioQName, elementName});
            }
        }
        // Requires the reader to be at the end tag after the loop; a fourth child, for example,
        // makes this check throw.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // The instance is returned only if no member was left pending.
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        VisualizarPort_visualizar_RequestStruct instance =
            (VisualizarPort_visualizar_RequestStruct) obj;
}

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
        VisualizarPort_visualizar_RequestStruct instance =
            (VisualizarPort_visualizar_RequestStruct) obj;

        // Members are always written as id, firmante, repositorio; null id or firmante values are
        // passed to their serializers as they are.
        stringSerializer.serialize(instance.getId(), idQName, null, writer,
            context);
        firmanteSerializer.serialize(instance.getFirmante(), firmanteQName, null,
            writer,
            context);
        // The primitive flag is boxed for the object-based serializer, so repositorio is written
        // even when it is false.
        booleanSerializer.serialize(new Boolean(instance.isRepositorio()),
            repositorioQName, null, writer, context);
    }
}
