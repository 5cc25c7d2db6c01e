/*
 * Converts the four-member request object for the consultarInfoExtra2 call to and from
 * SOAP-encoded XML. initialize must run first, because it fills the four member serializer fields
 * that both directions use. Deserialization reads the child elements by name into a fresh
 * ConsultarPort_consultarInfoExtra2_RequestStruct. When documentoID or firmante cannot be resolved
 * yet, it hands those members to a ConsultarPort_consultarInfoExtra2_RequestStruct_SOAPBuilder
 * through the shared deserialization state. Serialization writes the same four members back as
 * child elements in a fixed order.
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

public class ConsultarPort_consultarInfoExtra2_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable
{

	 
	 public ConsultarPort_consultarInfoExtra2_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)
	 {
	 super(type, encodeType, isNullable, encodingStyle);
	 }

	/**
	 * Looks up one SOAP-encoding serializer per member type from the registry and keeps it in a
	 * field. Until this has run, those fields are null and any serialize or deserialize call here
	 * fails on them.
	 */
	public void initialize(InternalTypeMappingRegistry registry) throws Exception
	{
	stringSerializer =
	(CombinedSerializer)registry.getSerializer(
	"http://schemas.xmlsoap.org/soap/encoding/",
	java.lang.String.class,
	STRING_TYPE_QNAME);
	intSerializer =
	(CombinedSerializer)registry.getSerializer(
	"http://schemas.xmlsoap.org/soap/encoding/",
	int.class,
	INT_TYPE_QNAME);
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

	/**
	 * Returns the filled instance when every member was read directly. If any member was deferred,
	 * it returns the deserialization state instead, and the builder completes the instance later.
	 */
	public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception
	{
	ConsultarPort_consultarInfoExtra2_RequestStruct instance = new ConsultarPort_consultarInfoExtra2_RequestStruct();
	ConsultarPort_consultarInfoExtra2_RequestStruct_SOAPBuilder instanceBuilder = null;
	boolean isComplete = true;
	Object member;

	// Advances from the enclosing start tag to its first child element or to its end tag.
	reader.nextElementContent();

	// Reads at most four children. Each child uses one pass whatever its name, so the elements may
	// come in any order. A repeated element overwrites the earlier value and uses up a pass.
	for (int i=0; i<4; i++)
	{
	QName elementName = reader.getName();
	// An empty element or fewer than four children ends the loop here. Members never read keep
	// their defaults: null, 0 or false.
	if (reader.getState() == XMLReader.END)
	{
	  break;
	}
	if (elementName.equals(DOCUMENTOID_QNAME))
	{
	member = stringSerializer.deserialize(
	DOCUMENTOID_QNAME, reader, context);
	// A state object instead of a value means the string refers to data not yet read, so the
	// member is filled in later.
	if (member instanceof SOAPDeserializationState)
	{
	// The builder is created only on the first deferred member, and the same one is reused for the
	// second.
	if (instanceBuilder == null)
	{
	    instanceBuilder =
	          new ConsultarPort_consultarInfoExtra2_RequestStruct_SOAPBuilder();
	}
	// Registers the instance, the pending member and DOCUMENTOID_INDEX with the builder. The
	// returned state replaces the one passed in and is what this method returns.
	state = registerWithMemberState(
	instance, state, member, DOCUMENTOID_INDEX, instanceBuilder);
	isComplete = false;
	}
	else
	{
	instance.setDocumentoID(
	(java.lang.String)member);
	}
	reader.nextElementContent();
	}
	else if (elementName.equals(TIPO_QNAME))
	{
	// The int result is cast straight to Integer with no deferral check, unlike documentoID and
	// firmante.
	member = intSerializer.deserialize(
	TIPO_QNAME, reader, context);
	instance.setTipo(
	((java.lang.Integer)member).intValue());
	reader.nextElementContent();
	}
	else if (elementName.equals(FIRMANTE_QNAME))
	{
	// Firmante is the other member that may come back as a pending state and be registered under
	// FIRMANTE_INDEX.
	member = firmanteSerializer.deserialize(
	FIRMANTE_QNAME, reader, context);
	if (member instanceof SOAPDeserializationState)
	{
	if (instanceBuilder == null)
	{
	    instanceBuilder =
	          new ConsultarPort_consultarInfoExtra2_RequestStruct_SOAPBuilder();
	}
	state = registerWithMemberState(
	instance, state, member, FIRMANTE_INDEX, instanceBuilder);
	isComplete = false;
	}
	else
	{
	instance.setFirmante(
	(es.cylenia.cliente.CompiladoWS.Firmante)member);
	}
	reader.nextElementContent();
	}
	else if (elementName.equals(REPOSITORIO_QNAME))
	{
	member = booleanSerializer.deserialize(
	REPOSITORIO_QNAME, reader, context);
	instance.setRepositorio(
	((java.lang.Boolean)member).booleanValue());
	reader.nextElementContent();
	}
	else
	{
	// Any element name outside the four known ones stops deserialization with this error.
	throw new DeserializationException(
	"soap.unexpectedElementName",
	new Object[] { REPOSITORIO_QNAME, elementName });
	}
	}
	// After four children the reader must be at the closing tag. A fifth child, such as a
	// duplicate, makes this check fail.
	XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
	return (isComplete ? (Object)instance : (Object)state);
	}

	/**
	 * Writes no attributes. The cast only checks the object's type.
	 */
	public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)  throws Exception
	{
	ConsultarPort_consultarInfoExtra2_RequestStruct instance =(ConsultarPort_consultarInfoExtra2_RequestStruct)obj;
	}

	/**
	 * Writes documentoID, tipo, firmante, repositorio in that order as unqualified elements. The
	 * int and boolean are boxed first because the member serializers take objects.
	 */
	public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
	{
	ConsultarPort_consultarInfoExtra2_RequestStruct instance =(ConsultarPort_consultarInfoExtra2_RequestStruct)obj;
	stringSerializer.serialize(instance.getDocumentoID(),
	DOCUMENTOID_QNAME, null, writer, context);
	intSerializer.serialize(
	new Integer(instance.getTipo()),
	TIPO_QNAME, null, writer, context);
	firmanteSerializer.serialize(instance.getFirmante(),	FIRMANTE_QNAME, null, writer, context);
	booleanSerializer.serialize(
	new Boolean(instance.isRepositorio()),
	REPOSITORIO_QNAME, null, writer, context);
	}

	private static final javax.xml.namespace.QName DOCUMENTOID_QNAME = new javax.xml.namespace.QName("", "documentoID");
	private static final javax.xml.namespace.QName STRING_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
	private CombinedSerializer stringSerializer;
	private static final javax.xml.namespace.QName TIPO_QNAME = new javax.xml.namespace.QName("", "tipo");
	private static final javax.xml.namespace.QName INT_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_INT;
	private CombinedSerializer intSerializer;
	private static final javax.xml.namespace.QName FIRMANTE_QNAME = new javax.xml.namespace.QName("", "firmante");
	private static final javax.xml.namespace.QName FIRMANTE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
	private CombinedSerializer firmanteSerializer;
	private static final javax.xml.namespace.QName REPOSITORIO_QNAME = new javax.xml.namespace.QName("", "repositorio");
	private static final javax.xml.namespace.QName BOOLEAN_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
	private CombinedSerializer booleanSerializer;
	/**
	 * Member positions that registerWithMemberState passes to the builder. Only documentoID (0)
	 * and firmante (2) are ever deferred.
	 */
	private static final int DOCUMENTOID_INDEX = 0;
	private static final int TIPO_INDEX = 1;
	private static final int FIRMANTE_INDEX = 2;
	private static final int REPOSITORIO_INDEX = 3;
}
