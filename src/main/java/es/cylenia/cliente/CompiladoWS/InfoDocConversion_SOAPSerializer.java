/*
 * Converts InfoDocConversion objects to and from SOAP-encoded XML with six child elements in a
 * fixed order: uuid, estado, fechaArchPDFA, fechaArchPDF, lengthPDF and lengthPDFA. initialize
 * looks up the string and int serializers from the type mapping registry, and both serialize and
 * deserialize depend on them. doSerializeInstance writes the elements in the same order that
 * doDeserialize expects to read them. When a string member's value is still pending during
 * reading, doDeserialize hands the member to an InfoDocConversion_SOAPBuilder by index and returns
 * the deserialization state instead of the object.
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

public class InfoDocConversion_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable
{
    /**
     * Every element name has an empty namespace, so the child elements are read and written
     * unqualified.
     */
    private static final javax.xml.namespace.QName UUID_QNAME = new QName("", "uuid");
    private static final javax.xml.namespace.QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Stays null until initialize runs; serializing or deserializing before that would fail on the
     * first member.
     */
    private CombinedSerializer stringSerializer;
    private static final javax.xml.namespace.QName ESTADO_QNAME = new QName("", "estado");
    private static final javax.xml.namespace.QName FECHAARCHPDFA_QNAME = new QName("", "fechaArchPDFA");
    private static final javax.xml.namespace.QName FECHAARCHPDF_QNAME = new QName("", "fechaArchPDF");
    private static final javax.xml.namespace.QName LENGTHPDF_QNAME = new QName("", "lengthPDF");
    private static final javax.xml.namespace.QName INT_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INT;
    private CombinedSerializer intSerializer;
    private static final javax.xml.namespace.QName LENGTHPDFA_QNAME = new QName("", "lengthPDFA");
    /**
     * These indices are the ones InfoDocConversion_SOAPBuilder.setMember switches on, so each must
     * match the builder's value for the same member.
     */
    private static final int UUID_INDEX = 0;
    private static final int ESTADO_INDEX = 1;
    private static final int FECHAARCHPDFA_INDEX = 2;
    private static final int FECHAARCHPDF_INDEX = 3;
    private static final int LENGTHPDF_INDEX = 4;
    private static final int LENGTHPDFA_INDEX = 5;

    public InfoDocConversion_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
	super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Looks up each member serializer by the SOAP encoding namespace, the Java class and the XML
     * Schema type, so String maps to xsd:string and Integer to xsd:int.
     */
    public void initialize(InternalTypeMappingRegistry registry)
	throws Exception {
	stringSerializer = 
	  (CombinedSerializer)registry.getSerializer(
	    "http://schemas.xmlsoap.org/soap/encoding/",
	    String.class,
	    STRING_TYPE_QNAME);
	intSerializer = 
	  (CombinedSerializer)registry.getSerializer(
	    "http://schemas.xmlsoap.org/soap/encoding/",
	    Integer.class,
	    INT_TYPE_QNAME);
    }

    /**
     * Walks the children in schema order and reads each one only if the current start tag matches
     * the expected name. A member that is absent is skipped and left unset. A child out of order
     * fails every later match and is rejected by the final end-tag check.
     */
    public Object doDeserialize(SOAPDeserializationState state,
	XMLReader reader,
	SOAPDeserializationContext context) throws Exception {
	InfoDocConversion instance = new InfoDocConversion();
	Object member;
	QName elementName;
	InfoDocConversion_SOAPBuilder sb = null;
	boolean isComplete = true;

	// Moves from the outer start tag to the first child, or to the outer end tag if there are no
	// children.
	reader.nextElementContent();
	elementName = reader.getName();
	if (reader.getState() == XMLReader.START &&
	    elementName.equals(UUID_QNAME)) {
	    member = stringSerializer.deserialize(
		UUID_QNAME, reader, context);
	    // A state object instead of a String means the value is not available yet, so the member
	    // is recorded against its index and the builder will set it later.
	    if (member instanceof SOAPDeserializationState) {
		if (sb == null) {
		    sb = new InfoDocConversion_SOAPBuilder();
		}
		// registerWithMemberState may return a different state than the one passed in, so the
		// returned state is kept for later members and for the return value.
		state = registerWithMemberState(
		    instance, state, member, UUID_INDEX, sb);
		isComplete = false;
	    } else {
		instance.setUuid((java.lang.String)member);
	    }
	    // Advances past this member so that the next check sees the following element.
	    reader.nextElementContent();
	}
	elementName = reader.getName();
	if (reader.getState() == XMLReader.START &&
	    elementName.equals(ESTADO_QNAME)) {
	    member = stringSerializer.deserialize(
		ESTADO_QNAME, reader, context);
	    if (member instanceof SOAPDeserializationState) {
		if (sb == null) {
		    sb = new InfoDocConversion_SOAPBuilder();
		}
		state = registerWithMemberState(
		    instance, state, member, ESTADO_INDEX, sb);
		isComplete = false;
	    } else {
		instance.setEstado((java.lang.String)member);
	    }
	    reader.nextElementContent();
	}
	elementName = reader.getName();
	if (reader.getState() == XMLReader.START &&
	    elementName.equals(FECHAARCHPDFA_QNAME)) {
	    member = stringSerializer.deserialize(
		FECHAARCHPDFA_QNAME, reader, context);
	    if (member instanceof SOAPDeserializationState) {
		if (sb == null) {
		    sb = new InfoDocConversion_SOAPBuilder();
		}
		state = registerWithMemberState(
		    instance, state, member, FECHAARCHPDFA_INDEX, sb);
		isComplete = false;
	    } else {
		instance.setFechaArchPDFA((java.lang.String)member);
	    }
	    reader.nextElementContent();
	}
	elementName = reader.getName();
	if (reader.getState() == XMLReader.START &&
	    elementName.equals(FECHAARCHPDF_QNAME)) {
	    member = stringSerializer.deserialize(
		FECHAARCHPDF_QNAME, reader, context);
	    if (member instanceof SOAPDeserializationState) {
		if (sb == null) {
		    sb = new InfoDocConversion_SOAPBuilder();
		}
		state = registerWithMemberState(
		    instance, state, member, FECHAARCHPDF_INDEX, sb);
		isComplete = false;
	    } else {
		instance.setFechaArchPDF((java.lang.String)member);
	    }
	    reader.nextElementContent();
	}
	elementName = reader.getName();
	if (reader.getState() == XMLReader.START &&
	    elementName.equals(LENGTHPDF_QNAME)) {
	    // Unlike the string members, the int result has no pending-state branch; it is cast to
	    // Integer and set directly.
	    member = intSerializer.deserialize(
		LENGTHPDF_QNAME, reader, context);
	    instance.setLengthPDF((Integer)member);
	    reader.nextElementContent();
	}
	elementName = reader.getName();
	if (reader.getState() == XMLReader.START &&
	    elementName.equals(LENGTHPDFA_QNAME)) {
	    member = intSerializer.deserialize(
		LENGTHPDFA_QNAME, reader, context);
	    instance.setLengthPDFA((Integer)member);
	    reader.nextElementContent();
	}
	// After all six optional members the reader must be on the outer end tag; any unexpected or
	// misordered child element causes this check to throw.
	XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
	// If even one member was deferred, the caller gets the state rather than a half-filled object;
	// for example, a pending estado makes isComplete false.
	return (isComplete) ? (Object)instance : (Object)state;
    }

    /**
     * Writes no attributes; the cast only checks that obj is an InfoDocConversion.
     */
    public void doSerializeAttributes(Object obj,
	XMLWriter writer,
	SOAPSerializationContext context) throws Exception {
	InfoDocConversion instance = (InfoDocConversion)obj;
    }

    /**
     * Emits all six members in the same order doDeserialize reads them; changing this order breaks
     * reading back the data this class writes.
     */
    public void doSerializeInstance(Object obj,
	XMLWriter writer,
	SOAPSerializationContext context) throws Exception {
	InfoDocConversion instance = (InfoDocConversion)obj;
	stringSerializer.serialize(
	    instance.getUuid(),
	    UUID_QNAME,
	    null,
	    writer,
	    context);
	stringSerializer.serialize(
	    instance.getEstado(),
	    ESTADO_QNAME,
	    null,
	    writer,
	    context);
	stringSerializer.serialize(
	    instance.getFechaArchPDFA(),
	    FECHAARCHPDFA_QNAME,
	    null,
	    writer,
	    context);
	stringSerializer.serialize(
	    instance.getFechaArchPDF(),
	    FECHAARCHPDF_QNAME,
	    null,
	    writer,
	    context);
	intSerializer.serialize(
	    instance.getLengthPDF(),
	    LENGTHPDF_QNAME,
	    null,
	    writer,
	    context);
	intSerializer.serialize(
	    instance.getLengthPDFA(),
	    LENGTHPDFA_QNAME,
	    null,
	    writer,
	    context);
    }
}
