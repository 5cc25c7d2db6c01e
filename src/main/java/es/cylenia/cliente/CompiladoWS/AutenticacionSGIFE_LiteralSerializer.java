/*
 * Converts an authentication value with two required string members, sistema and token, to and
 * from literal XML child elements, using one string serializer for both. initialize must run
 * first, because it fetches that string serializer from the type-mapping registry and both
 * doDeserialize and doSerialize call it. Reading demands the children in fixed order, sistema then
 * token, with nothing after them. Writing emits them in the same order and rejects a null in
 * either member.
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

public class AutenticacionSGIFE_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    /**
     * Set only by initialize and null until then, so a serialize or deserialize call made earlier
     * fails with a NullPointerException.
     */
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;

    /**
     * Delegates with encodeType set to false.
     */
    public AutenticacionSGIFE_LiteralSerializer(QName type, java.lang.String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public AutenticacionSGIFE_LiteralSerializer(QName type, java.lang.String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Looked up for java.lang.String under the XML Schema string type name, because both
        // members are plain strings.
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer) registry.getSerializer("", java.lang.String.class, ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws java.lang.Exception {
        AutenticacionSGIFE instance = new AutenticacionSGIFE();
        java.lang.Object member = null;
        // Advances to the first child; a reader state other than 1 here is reported as
        // literal.expectedElementName with the name the reader is on.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() != 1) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        // Order is enforced: for input that has token before sistema, this test fails and the
        // error names the expected sistema and the token that was found.
        if (elementName.equals(ns1_sistema_QNAME)) {
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_sistema_QNAME, reader, context);
            // A null result from the string serializer is rejected, so both members are always
            // non-null on a returned instance.
            if (member == null) throw new DeserializationException("literal.unexpectedNull");
            instance.setSistema((java.lang.String) member);
            reader.nextElementContent();
            elementName = reader.getName();
            if (reader.getState() != 1) {
                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
            }
        } else {
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{ns1_sistema_QNAME, reader.getName()});
        }
        if (elementName.equals(ns1_token_QNAME)) {
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_token_QNAME, reader, context);
            if (member == null) throw new DeserializationException("literal.unexpectedNull");
            instance.setToken((java.lang.String) member);
            // After token the reader must be at the parent's end, so a third child element makes
            // verifyReaderState fail.
            reader.nextElementContent();
        } else {
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{ns1_token_QNAME, reader.getName()});
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerialize(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context) throws java.lang.Exception {
        AutenticacionSGIFE instance = (AutenticacionSGIFE) obj;
        // Checked before anything is written.
        if (instance.getSistema() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getSistema(), ns1_sistema_QNAME, null, writer, context);
        // This check runs after sistema has already been written, so a null token leaves a partial
        // element in the writer when the exception is thrown.
        if (instance.getToken() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getToken(), ns1_token_QNAME, null, writer, context);
    }

    /**
     * Writes no attributes; the cast only confirms the object's type and throws ClassCastException
     * for any other type.
     */
    public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context) throws java.lang.Exception {
        AutenticacionSGIFE instance = (AutenticacionSGIFE) obj;
    }

    /**
     * Both member names are unqualified, with no namespace.
     */
    private static final QName ns1_sistema_QNAME = new QName("", "sistema");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private static final QName ns1_token_QNAME = new QName("", "token");
}
