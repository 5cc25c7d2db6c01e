/*
 * Reads and writes ReferenceType as literal XML. Id, URI and Type are optional attributes,
 * followed by child elements from the xmldsig namespace in a fixed order: Transforms (optional),
 * then DigestMethod and DigestValue (both required). The three nested values go through
 * serializers that initialize fetches from the registry, so initialize must run first.
 * DigestMethod is kept as a generic SOAPElement and DigestValue as decoded base64 bytes.
 * doSerializeAttributes writes the attributes and doSerialize writes the children in the same
 * order the reader expects.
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
import com.sun.xml.rpc.encoding.simpletype.XSDAnyURIEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;
import com.sun.xml.rpc.streaming.Attributes;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.net.URI;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;

public class ReferenceType_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * Attribute names carry no namespace, unlike the child element names below.
     */
    private static final QName ns1_Id_QNAME = new QName("", "Id");
    private static final QName ns1_URI_QNAME = new QName("", "URI");
    private static final QName ns1_Type_QNAME = new QName("", "Type");
    private static final QName ns4_Transforms_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "Transforms");
    private static final QName ns4_TransformsType_TYPE_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "TransformsType");
    private CombinedSerializer ns4_myTransformsType_LiteralSerializer;
    private static final QName ns4_DigestMethod_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "DigestMethod");
    private static final QName ns4_DigestMethodType_TYPE_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "DigestMethodType");
    /**
     * Resolved for SOAPElement, so DigestMethod content is kept as a generic element rather than
     * mapped to a bean class.
     */
    private CombinedSerializer ns4_ns4_DigestMethodType_TYPE_QNAME_Serializer;
    private static final QName ns4_DigestValue_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "DigestValue");
    private static final QName ns2_base64Binary_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    /**
     * Maps xsd:base64Binary text to byte[] and back.
     */
    private CombinedSerializer ns2_myns2_base64Binary__byte_Base64Binary_Serializer;

    public ReferenceType_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ReferenceType_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.ns4_myTransformsType_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", TransformsType.class, ns4_TransformsType_TYPE_QNAME);
        this.ns4_ns4_DigestMethodType_TYPE_QNAME_Serializer = (CombinedSerializer)registry.getSerializer("", SOAPElement.class, ns4_DigestMethodType_TYPE_QNAME);
        this.ns2_myns2_base64Binary__byte_Base64Binary_Serializer = (CombinedSerializer)registry.getSerializer("", byte[].class, ns2_base64Binary_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ReferenceType instance = new ReferenceType();
        Object member = null;
        // Attributes are read while the reader still sits on the start tag, before
        // nextElementContent moves it. An absent attribute leaves its field null. For example, an
        // element carrying only URI="#doc" sets URI and leaves Id and Type null.
        Attributes attributes = reader.getAttributes();
        String attribute = null;
        attribute = attributes.getValue(ns1_Id_QNAME);
        if (attribute != null) {
            member = XSDStringEncoder.getInstance().stringToObject(attribute, reader);
            instance.setId((String)member);
        }

        attribute = attributes.getValue(ns1_URI_QNAME);
        if (attribute != null) {
            // URI and Type are both parsed into java.net.URI by the anyURI encoder, while Id stays
            // a plain string.
            member = XSDAnyURIEncoder.getInstance().stringToObject(attribute, reader);
            instance.setURI((URI)member);
        }

        attribute = attributes.getValue(ns1_Type_QNAME);
        if (attribute != null) {
            member = XSDAnyURIEncoder.getInstance().stringToObject(attribute, reader);
            instance.setType((URI)member);
        }

        reader.nextElementContent();
        QName elementName = reader.getName();
        // Transforms is optional. If the first child has another name, the reader is not advanced,
        // and the same element is then checked as DigestMethod.
        if (reader.getState() == 1 && elementName.equals(ns4_Transforms_QNAME)) {
            member = this.ns4_myTransformsType_LiteralSerializer.deserialize(ns4_Transforms_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }

            instance.setTransforms((TransformsType)member);
            // Advances only after Transforms has been consumed, so the next check sees the
            // following sibling.
            reader.nextElementContent();
        }

        elementName = reader.getName();
        // DigestMethod is mandatory. A missing element or a different name here throws, and the
        // message carries the expected name.
        if (reader.getState() == 1) {
            if (elementName.equals(ns4_DigestMethod_QNAME)) {
                member = this.ns4_ns4_DigestMethodType_TYPE_QNAME_Serializer.deserialize(ns4_DigestMethod_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }

                instance.setDigestMethod((SOAPElement)member);
                reader.nextElementContent();
                elementName = reader.getName();
                if (reader.getState() == 1) {
                    // DigestValue must come directly after DigestMethod. Children in a different
                    // order fail even when all of them are present.
                    if (elementName.equals(ns4_DigestValue_QNAME)) {
                        member = this.ns2_myns2_base64Binary__byte_Base64Binary_Serializer.deserialize(ns4_DigestValue_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }

                        instance.setDigestValue(((byte[])member));
                        reader.nextElementContent();
                        // Any element after DigestValue makes the state check fail, so extra
                        // children are rejected.
                        XMLReaderUtil.verifyReaderState(reader, 2);
                        return instance;
                    } else {
                        throw new DeserializationException("literal.unexpectedElementName", new Object[]{ns4_DigestValue_QNAME, reader.getName()});
                    }
                } else {
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                }
            } else {
                throw new DeserializationException("literal.unexpectedElementName", new Object[]{ns4_DigestMethod_QNAME, reader.getName()});
            }
        } else {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ReferenceType instance = (ReferenceType)obj;
        // Only non-null attributes are written. This matches the reader, which leaves absent
        // attributes null.
        if (instance.getId() != null) {
            writer.writeAttribute(ns1_Id_QNAME, XSDStringEncoder.getInstance().objectToString(instance.getId(), writer));
        }

        if (instance.getURI() != null) {
            writer.writeAttribute(ns1_URI_QNAME, XSDAnyURIEncoder.getInstance().objectToString(instance.getURI(), writer));
        }

        if (instance.getType() != null) {
            writer.writeAttribute(ns1_Type_QNAME, XSDAnyURIEncoder.getInstance().objectToString(instance.getType(), writer));
        }

    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ReferenceType instance = (ReferenceType)obj;
        // Transforms is skipped when null, but DigestMethod and DigestValue are required. Writing
        // stops with SerializationException at the first missing one, after any earlier elements
        // have already gone to the writer, so the output is left partial.
        if (instance.getTransforms() != null) {
            this.ns4_myTransformsType_LiteralSerializer.serialize(instance.getTransforms(), ns4_Transforms_QNAME, null, writer, context);
        }

        if (instance.getDigestMethod() == null) {
            throw new SerializationException("literal.unexpectedNull");
        } else {
            this.ns4_ns4_DigestMethodType_TYPE_QNAME_Serializer.serialize(instance.getDigestMethod(), ns4_DigestMethod_QNAME, null, writer, context);
            if (instance.getDigestValue() == null) {
                throw new SerializationException("literal.unexpectedNull");
            } else {
                this.ns2_myns2_base64Binary__byte_Base64Binary_Serializer.serialize(instance.getDigestValue(), ns4_DigestValue_QNAME, null, writer, context);
            }
        }
    }
}
