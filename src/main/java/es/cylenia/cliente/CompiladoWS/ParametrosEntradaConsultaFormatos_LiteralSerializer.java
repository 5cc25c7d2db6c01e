/*
 * Converts ParametrosEntradaConsultaFormatos to and from its literal XML form and hands the single
 * autenticacion child to a serializer taken from the type mapping registry. Calls must go
 * construct, then initialize, then serialize or deserialize. The two QNames are static and shared
 * by all instances, while the looked-up serializer belongs to each instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

/**
 * Literal serializer for ParametrosEntradaConsultaFormatos, whose only child is the
 * required autenticacion element.
 */
public class ParametrosEntradaConsultaFormatos_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * The namespace is empty, so the child is matched unqualified, and a namespace-qualified
     * autenticacion fails the name check.
     */
    private static final QName autenticacionQName;
    /**
     * In the code here this is used only as the registry key for finding the child's serializer.
     */
    private static final QName autenticacionSgifeTypeQName;
    /**
     * Instance field filled by initialize, so each serializer instance does its own lookup.
     */
    private CombinedSerializer autenticacionSgifeSerializer;

    public ParametrosEntradaConsultaFormatos_LiteralSerializer(QName type, String encodingStyle) {
        // Delegates to the three-argument constructor with encodeType set to false.
        this(type, encodingStyle, false);
    }

    public ParametrosEntradaConsultaFormatos_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Must run before serialize or deserialize, because the member serializer field is null until
     * then.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // The lookup is by Java class and XML type, and the cast throws ClassCastException if the
        // registry returns some other serializer kind.
        this.autenticacionSgifeSerializer = (CombinedSerializer)registry.getSerializer("", AutenticacionSGIFE.class, autenticacionSgifeTypeQName);
    }

    /**
     * Expects exactly one child: a start tag named autenticacion that deserializes to non-null,
     * followed by the parent's end tag. Any extra element fails the final state check.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ParametrosEntradaConsultaFormatos instance = new ParametrosEntradaConsultaFormatos();
        Object member = null;
        QName elementName = null;
        // Moves from the parent's start tag to its first child, or to the parent's end tag if it
        // is empty.
        reader.nextElementContent();
        elementName = reader.getName();
        // State 1 is a start tag, so an empty parent sitting on its end tag ends here with
        // expectedElementName.
        if (reader.getState() != 1) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        } else if (!elementName.equals(autenticacionQName)) {
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{autenticacionQName, reader.getName()});
        } else {
            // The delegate reads the whole autenticacion subtree.
            member = this.autenticacionSgifeSerializer.deserialize(autenticacionQName, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            } else {
                instance.setAutenticacion((AutenticacionSGIFE)member);
                // Steps past the child to what must be the parent's end tag.
                reader.nextElementContent();
                // State 2 is an end tag, so a second child or trailing element leaves the reader
                // on a start tag and this check throws.
                XMLReaderUtil.verifyReaderState(reader, 2);
                return instance;
            }
        }
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        // Writes no attributes, but the cast still throws ClassCastException for an object of the
        // wrong type.
        ParametrosEntradaConsultaFormatos instance = (ParametrosEntradaConsultaFormatos)obj;
    }

    /**
     * A null autenticacion is rejected before anything is written, matching the rule the
     * deserializer applies.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ParametrosEntradaConsultaFormatos instance = (ParametrosEntradaConsultaFormatos)obj;
        // Checked before the writer is touched, so a failure leaves no partly written element.
        if (instance.getAutenticacion() == null) {
            throw new SerializationException("literal.unexpectedNull");
        } else {
            // Writes the child under the unqualified autenticacion name, and null means no
            // serializer callback.
            this.autenticacionSgifeSerializer.serialize(instance.getAutenticacion(), autenticacionQName, null, writer, context);
        }
    }

    static {
        // Runs once at class load, before any instance exists.
        autenticacionQName = new QName("", "autenticacion");
        autenticacionSgifeTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
    }
}
