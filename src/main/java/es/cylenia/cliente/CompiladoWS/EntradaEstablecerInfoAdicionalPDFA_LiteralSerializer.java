/*
 * Maps an EntradaEstablecerInfoAdicionalPDFA bean to and from literal XML child elements for the
 * JAX-RPC runtime. initialize looks up the member serializers in the type mapping registry and
 * must run before either direction is used. doDeserialize walks the children in a fixed order,
 * giving each one to the matching serializer and storing it through the bean's setters.
 * doSerialize writes the same children in the same order, so its output can be read back by
 * doDeserialize. The QNames are static and shared by every instance, while the looked-up
 * serializers belong to each instance.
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
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

/**
 * Literal serializer for EntradaEstablecerInfoAdicionalPDFA: the required autenticacion element,
 * then identificador and infoAdicionalPDFA, each optional, in that order.
 */
public class EntradaEstablecerInfoAdicionalPDFA_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    private static final QName autenticacionQName;
    private static final QName autenticacionSgifeTypeQName;
    /**
     * Reads and writes the nested autenticacion structure as a whole; it stays null until
     * initialize assigns it.
     */
    private CombinedSerializer autenticacionSgifeSerializer;
    private static final QName identificadorQName;
    private static final QName infoAdicionalPDFAQName;
    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * A single xsd:string serializer handles both identificador and infoAdicionalPDFA.
     */
    private CombinedSerializer stringSerializer;

    public EntradaEstablecerInfoAdicionalPDFA_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public EntradaEstablecerInfoAdicionalPDFA_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Must run before serialize or deserialize, because the member serializer field is null until
     * then.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Each lookup pairs a Java class with its schema type name, and the cast relies on the
        // registry returning a CombinedSerializer for that pair.
        this.autenticacionSgifeSerializer = (CombinedSerializer)registry.getSerializer("", AutenticacionSGIFE.class, autenticacionSgifeTypeQName);
        this.stringSerializer = (CombinedSerializer)registry.getSerializer("", String.class, stringTypeQName);
    }

    /**
     * Expects a start tag named autenticacion that deserializes to non-null, then the optional
     * string members in order, then the parent's end tag. Any other element fails the final state
     * check.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        EntradaEstablecerInfoAdicionalPDFA instance = new EntradaEstablecerInfoAdicionalPDFA();
        Object member = null;
        QName elementName = null;
        // Moves past the parent's start tag onto its first child.
        reader.nextElementContent();
        elementName = reader.getName();
        // State 1 means a start tag. An empty parent, where the reader lands straight on the end
        // tag, fails here because autenticacion is mandatory.
        if (reader.getState() != 1) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        } else if (!elementName.equals(autenticacionQName)) {
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{autenticacionQName, reader.getName()});
        } else {
            // The member serializer consumes the whole autenticacion element, so the following
            // nextElementContent call moves on to the next sibling.
            member = this.autenticacionSgifeSerializer.deserialize(autenticacionQName, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            } else {
                instance.setAutenticacion((AutenticacionSGIFE)member);
                reader.nextElementContent();
                // Each optional member is tested only once, in schema order, and is skipped when
                // the name does not match, leaving the reader on that element for the next test.
                if (reader.getState() == 1 && reader.getName().equals(identificadorQName)) {
                    member = this.stringSerializer.deserialize(identificadorQName, reader, context);
                    instance.setIdentificador((String)member);
                    reader.nextElementContent();
                }
                // Order matters. With <autenticacion/><infoAdicionalPDFA/><identificador/>, the
                // identificador test is skipped, this branch consumes infoAdicionalPDFA, and the
                // leftover identificador start tag then fails the end-tag check.
                if (reader.getState() == 1 && reader.getName().equals(infoAdicionalPDFAQName)) {
                    member = this.stringSerializer.deserialize(infoAdicionalPDFAQName, reader, context);
                    instance.setInfoAdicionalPDFA((String)member);
                    reader.nextElementContent();
                }
                // State 2 is the parent's end tag, so any extra, unknown, repeated or misordered
                // child makes this check throw.
                XMLReaderUtil.verifyReaderState(reader, 2);
                return instance;
            }
        }
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        EntradaEstablecerInfoAdicionalPDFA instance = (EntradaEstablecerInfoAdicionalPDFA)obj;
    }

    /**
     * A null autenticacion is rejected before anything is written, matching the rule the
     * deserializer applies.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        EntradaEstablecerInfoAdicionalPDFA instance = (EntradaEstablecerInfoAdicionalPDFA)obj;
        if (instance.getAutenticacion() == null) {
            throw new SerializationException("literal.unexpectedNull");
        } else {
            // Goes first because the deserializer accepts only autenticacion as the first child.
            this.autenticacionSgifeSerializer.serialize(instance.getAutenticacion(), autenticacionQName, null, writer, context);
            // A null optional member is left out rather than written as empty, and reading that
            // output back leaves the field null again.
            if (instance.getIdentificador() != null) {
                this.stringSerializer.serialize(instance.getIdentificador(), identificadorQName, null, writer, context);
            }
            if (instance.getInfoAdicionalPDFA() != null) {
                this.stringSerializer.serialize(instance.getInfoAdicionalPDFA(), infoAdicionalPDFAQName, null, writer, context);
            }
        }
    }

    static {
        // The empty namespace URI makes the member elements unqualified, so an incoming element
        // carrying a namespace will not match these names. Only the type name of the
        // authentication structure is in the service's schema namespace.
        autenticacionQName = new QName("", "autenticacion");
        identificadorQName = new QName("", "identificador");
        infoAdicionalPDFAQName = new QName("", "infoAdicionalPDFA");
        autenticacionSgifeTypeQName = new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "AutenticacionSGIFE");
    }
}
