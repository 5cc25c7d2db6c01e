/*
 * Converts InfoOriginal objects to and from SOAP-encoded XML with three child elements in a fixed
 * order: originalBase64 as xsd:base64Binary, followed by nombre and tipoMime as xsd:string.
 * initialize must run first, because it fetches the byte[] and String serializers that the other
 * methods use. When a member's value is still pending, doDeserialize hands it to an
 * InfoOriginal_SOAPBuilder by index and returns the deserialization state in place of the object.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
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

public class InfoOriginal_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable
{
    /**
     * Names use an empty namespace, so the child elements are unqualified.
     */
    private static final javax.xml.namespace.QName ORIGINALBASE64_QNAME = new QName("", "originalBase64");
    private static final javax.xml.namespace.QName BASE64_BINARY_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    private CombinedSerializer base64BinarySerializer;
    private static final javax.xml.namespace.QName NOMBRE_QNAME = new QName("", "nombre");
    private static final javax.xml.namespace.QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final javax.xml.namespace.QName TIPOMIME_QNAME = new QName("", "tipoMime");
    private static final int ORIGINALBASE64_INDEX = 0;
    private static final int NOMBRE_INDEX = 1;
    private static final int TIPOMIME_INDEX = 2;

    public InfoOriginal_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
	super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Both serializers are looked up under the SOAP encoding namespace: byte[] maps to
     * base64Binary and String maps to xsd:string.
     */
    public void initialize(InternalTypeMappingRegistry registry)
	throws Exception {
	base64BinarySerializer = 
	  (CombinedSerializer)registry.getSerializer(
	    "http://schemas.xmlsoap.org/soap/encoding/",
	    byte[].class,
	    BASE64_BINARY_TYPE_QNAME);
	stringSerializer = 
	  (CombinedSerializer)registry.getSerializer(
	    "http://schemas.xmlsoap.org/soap/encoding/",
	    String.class,
	    STRING_TYPE_QNAME);
    }

    /**
     * Each child is optional, but the children must appear in the order originalBase64, nombre,
     * tipoMime. A missing one stays unset, and a misordered one is left unread and then rejected
     * by the end-tag check.
     */
    public Object doDeserialize(SOAPDeserializationState state,
	XMLReader reader,
	SOAPDeserializationContext context) throws Exception {
	InfoOriginal instance = new InfoOriginal();
	Object member;
	QName elementName;
	InfoOriginal_SOAPBuilder sb = null;
	boolean isComplete = true;

	// Steps from the outer start tag to the first child, or to the end tag if there are no
	// children.
	reader.nextElementContent();
	elementName = reader.getName();
	// The base64 text is decoded into a byte[] by the serializer fetched in initialize.
	if (reader.getState() == XMLReader.START &&
	    elementName.equals(ORIGINALBASE64_QNAME)) {
	    member = base64BinarySerializer.deserialize(
		ORIGINALBASE64_QNAME, reader, context);
	    // A state result means the value is still pending, so the member is recorded under its
	    // index for the builder, and the whole result becomes incomplete.
	    if (member instanceof SOAPDeserializationState) {
		if (sb == null) {
		    sb = new InfoOriginal_SOAPBuilder();
		}
		state = registerWithMemberState(
		    instance, state, member, ORIGINALBASE64_INDEX, sb);
		isComplete = false;
	    } else {
		instance.setOriginalBase64((byte[])member);
	    }
	    reader.nextElementContent();
	}
	elementName = reader.getName();
	if (reader.getState() == XMLReader.START &&
	    elementName.equals(NOMBRE_QNAME)) {
	    member = stringSerializer.deserialize(
		NOMBRE_QNAME, reader, context);
	    if (member instanceof SOAPDeserializationState) {
		if (sb == null) {
		    sb = new InfoOriginal_SOAPBuilder();
		}
		state = registerWithMemberState(
		    instance, state, member, NOMBRE_INDEX, sb);
		isComplete = false;
	    } else {
		instance.setNombre((java.lang.String)member);
	    }
	    reader.nextElementContent();
	}
	elementName = reader.getName();
	if (reader.getState() == XMLReader.START &&
	    elementName.equals(TIPOMIME_QNAME)) {
	    member = stringSerializer.deserialize(
		TIPOMIME_QNAME, reader, context);
	    if (member instanceof SOAPDeserializationState) {
		if (sb == null) {
		    sb = new InfoOriginal_SOAPBuilder();
		}
		state = registerWithMemberState(
		    instance, state, member, TIPOMIME_INDEX, sb);
		isComplete = false;
	    } else {
		instance.setTipoMime((java.lang.String)member);
	    }
	    reader.nextElementContent();
	}
	// The reader must now be on the outer end tag; any leftover child element makes this check
	// throw.
	XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
	// Returns the object only when every member was set directly; otherwise it returns the state
	// that carries the builder.
	return (isComplete) ? (Object)instance : (Object)state;
    }

    public void doSerializeAttributes(Object obj,
	XMLWriter writer,
	SOAPSerializationContext context) throws Exception {
	InfoOriginal instance = (InfoOriginal)obj;
    }

    /**
     * Writes the members in the same order doDeserialize reads them, so that the output can be
     * read back.
     */
    public void doSerializeInstance(Object obj,
	XMLWriter writer,
	SOAPSerializationContext context) throws Exception {
	InfoOriginal instance = (InfoOriginal)obj;
	base64BinarySerializer.serialize(
	    instance.getOriginalBase64(),
	    ORIGINALBASE64_QNAME,
	    null,
	    writer,
	    context);
	stringSerializer.serialize(
	    instance.getNombre(),
	    NOMBRE_QNAME,
	    null,
	    writer,
	    context);
	stringSerializer.serialize(
	    instance.getTipoMime(),
	    TIPOMIME_QNAME,
	    null,
	    writer,
	    context);
    }
}
