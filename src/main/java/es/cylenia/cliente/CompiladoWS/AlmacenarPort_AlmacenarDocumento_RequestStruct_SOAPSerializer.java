/*
 * Converts the store-document request structure to and from SOAP-encoded XML with the JAX-RPC
 * runtime. initialize looks up one child serializer per member from the type mapping registry.
 * Both doDeserialize and doSerializeInstance delegate each member to those serializers, so
 * initialize must run first. Reading accepts the four children in any order and sets finished
 * values straight onto a new request object; a member that is not yet available is registered with
 * a builder so it can be filled in later. Writing emits documento, otrosdatos, firmante and
 * repositorio in that fixed order.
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

public class AlmacenarPort_AlmacenarDocumento_RequestStruct_SOAPSerializer extends ObjectSerializerBase
	implements Initializable {
    
    /**
     * Element names use an empty namespace, while the _TYPE_QNAME constants sit in the service
     * namespace. Serializer lookups use the type names and child matching uses the element names.
     */
    private static final QName ns1_documento_QNAME = new QName("", "documento");
    private static final QName ns3_documento_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
    private CombinedSerializer ns3_myDocumento_SOAPSerializer;
    private static final QName ns1_otrosdatos_QNAME = new QName("", "otrosdatos");
    private static final QName ns3_otrosdatos_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos");
    private CombinedSerializer ns3_myOtrosdatos_SOAPSerializer;
    private static final QName ns1_firmante_QNAME = new QName("", "firmante");
    private static final QName ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer ns3_myFirmante_SOAPSerializer;
    private static final QName ns1_repositorio_QNAME = new QName("", "repositorio");
    private static final QName ns2_boolean_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer ns2_myns2__boolean__boolean_Boolean_Serializer;
    /**
     * Member positions passed to registerWithMemberState so that a deferred value reaches the
     * right setter. The repositorio index is never registered here, because that member is always
     * set at once.
     */
    private static final int myDOCUMENTO_INDEX = 0;
    private static final int myOTROSDATOS_INDEX = 1;
    private static final int myFIRMANTE_INDEX = 2;
    private static final int myREPOSITORIO_INDEX = 3;
    
    public AlmacenarPort_AlmacenarDocumento_RequestStruct_SOAPSerializer(QName type, boolean encodeType,
	     boolean isNullable, String encodingStyle) {
	super(type, encodeType, isNullable, encodingStyle);
    }
    
    /**
     * Fetches each member serializer for SOAP encoding by Java class and XML type. Until this
     * runs, the four serializer fields stay null and any read or write fails on them.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
	ns3_myDocumento_SOAPSerializer = 
	    (CombinedSerializer)registry.getSerializer(
	    "http://schemas.xmlsoap.org/soap/encoding/",
	    Documento.class, 
	    ns3_documento_TYPE_QNAME);
	ns3_myOtrosdatos_SOAPSerializer = 
	    (CombinedSerializer)registry.getSerializer(
	    "http://schemas.xmlsoap.org/soap/encoding/",
	    Otrosdatos.class, 
	    ns3_otrosdatos_TYPE_QNAME);
	ns3_myFirmante_SOAPSerializer = 
	    (CombinedSerializer)registry.getSerializer(
	    "http://schemas.xmlsoap.org/soap/encoding/",
	    Firmante.class, 
	    ns3_Firmante_TYPE_QNAME);
	ns2_myns2__boolean__boolean_Boolean_Serializer = 
	    (CombinedSerializer)registry.getSerializer(
	    "http://schemas.xmlsoap.org/soap/encoding/",
	    boolean.class, 
	    ns2_boolean_TYPE_QNAME);
    }
    
    public Object doDeserialize(
	SOAPDeserializationState state, 
	XMLReader reader,
	SOAPDeserializationContext context) throws Exception 
    {
	AlmacenarPort_AlmacenarDocumento_RequestStruct instance = new AlmacenarPort_AlmacenarDocumento_RequestStruct();
	AlmacenarPort_AlmacenarDocumento_RequestStruct_SOAPBuilder memberState = null;
	QName elementName;
	boolean isComplete = true;
	// Moves from the struct's start tag to its first child. If there are no children it moves to
	// the end tag, the loop exits at once, and a request with default values is returned.
	reader.nextElementContent();
	// Reads at most four children, one per pass. A repeated child uses up a pass: with documento
	// sent twice plus otrosdatos and firmante, repositorio is still unread when the loop ends, and
	// the end-state check rejects it.
	for (int i = 0; i < 4; i++) {
	    elementName = reader.getName();
	    if (reader.getState() == XMLReader.END)
		break;
	    if (elementName.equals(ns1_documento_QNAME)) {
		Object member = ns3_myDocumento_SOAPSerializer.deserialize(ns1_documento_QNAME, reader, context);
		// A state object instead of a value means the member depends on data not yet decoded. The
		// builder is created on first need and shared by all deferred members, and isComplete is
		// cleared so the caller gets the state rather than the half-filled instance.
		if (member instanceof SOAPDeserializationState) {
		    if (memberState == null)
			memberState = new 
		AlmacenarPort_AlmacenarDocumento_RequestStruct_SOAPBuilder();
		    state = registerWithMemberState(
			instance,
			state,
			member,
			myDOCUMENTO_INDEX,
			memberState);
		    isComplete = false;
		}
		else
		    instance.setDocumento((Documento)member);
		reader.nextElementContent();
	    } 
	    else if (elementName.equals(ns1_otrosdatos_QNAME)) {
		Object member = ns3_myOtrosdatos_SOAPSerializer.deserialize(ns1_otrosdatos_QNAME, reader, context);
		if (member instanceof SOAPDeserializationState) {
		    if (memberState == null)
			memberState = new 
		AlmacenarPort_AlmacenarDocumento_RequestStruct_SOAPBuilder();
		    state = registerWithMemberState(
			instance,
			state,
			member,
			myOTROSDATOS_INDEX,
			memberState);
		    isComplete = false;
		}
		else
		    instance.setOtrosdatos((Otrosdatos)member);
		reader.nextElementContent();
	    } 
	    else if (elementName.equals(ns1_firmante_QNAME)) {
		Object member = ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);
		if (member instanceof SOAPDeserializationState) {
		    if (memberState == null)
			memberState = new 
		AlmacenarPort_AlmacenarDocumento_RequestStruct_SOAPBuilder();
		    state = registerWithMemberState(
			instance,
			state,
			member,
			myFIRMANTE_INDEX,
			memberState);
		    isComplete = false;
		}
		else
		    instance.setFirmante((Firmante)member);
		reader.nextElementContent();
	    } 
	    else if (elementName.equals(ns1_repositorio_QNAME)) {
		// The boolean member has no deferred path: its result is unboxed and stored immediately.
		Object member = ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(ns1_repositorio_QNAME, reader, context);
		instance.setRepositorio(((Boolean)member).booleanValue());
		reader.nextElementContent();
	    } 
	    else {
		// Any child name outside the four known ones stops decoding; the error carries the
		// repositorio name and the name actually found.
		throw new DeserializationException(
		   "soap.unexpectedElementName", 
		   new Object[] { ns1_repositorio_QNAME, elementName });
	    }
	}
	// Requires the reader to sit on the struct's end tag, so children left over after the loop
	// raise an error.
	XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
	return isComplete ? (Object)instance : (Object)state;
    }
    
    public void doSerializeAttributes(
	Object obj, 
	XMLWriter writer, 
	SOAPSerializationContext context) throws Exception 
    {
	AlmacenarPort_AlmacenarDocumento_RequestStruct instance = 
	(AlmacenarPort_AlmacenarDocumento_RequestStruct)obj;
    }
    
    public void doSerializeInstance(
	Object obj, 
	XMLWriter writer, 
	SOAPSerializationContext context) throws Exception 
    {
	AlmacenarPort_AlmacenarDocumento_RequestStruct instance = 
	 (AlmacenarPort_AlmacenarDocumento_RequestStruct)obj;
	// Members are written in a fixed order whatever order they were read in, and the primitive
	// flag is boxed for the Boolean serializer.
	ns3_myDocumento_SOAPSerializer.serialize(instance.getDocumento(), 
	   ns1_documento_QNAME, null, writer, context);
	ns3_myOtrosdatos_SOAPSerializer.serialize(instance.getOtrosdatos(), 
	   ns1_otrosdatos_QNAME, null, writer, context);
	ns3_myFirmante_SOAPSerializer.serialize(instance.getFirmante(), 
	   ns1_firmante_QNAME, null, writer, context);
	ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(new Boolean(instance.isRepositorio()), 
	   ns1_repositorio_QNAME, null, writer, context);
    }
}
