/*
 * Converts the store-document response structure, an ID string and a Tresultado, to and from
 * SOAP-encoded XML through the JAX-RPC runtime. initialize fetches the string and Tresultado
 * serializers, which doDeserialize and doSerializeInstance then call for each member, so it must
 * run before either of them. Decoding accepts the two children in either order. It returns the
 * filled object, or the deserialization state when a member has to be resolved later through the
 * response builder.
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

public class AlmacenarPort_AlmacenarDocumento_ResponseStruct_SOAPSerializer extends ObjectSerializerBase
	implements Initializable {
    
    private static final QName ns1_ID_QNAME = new QName("", "ID");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final QName ns1_resultado_QNAME = new QName("", "resultado");
    private static final QName ns3_Tresultado_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer ns3_myTresultado_SOAPSerializer;
    private static final int myID_INDEX = 0;
    private static final int myRESULTADO_INDEX = 1;
    
    public AlmacenarPort_AlmacenarDocumento_ResponseStruct_SOAPSerializer(QName type, boolean encodeType,
	     boolean isNullable, String encodingStyle) {
	super(type, encodeType, isNullable, encodingStyle);
    }
    
    /**
     * Lookups go by SOAP encoding, Java class and XML type; the ID uses the built-in schema string
     * type.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
	ns2_myns2_string__java_lang_String_String_Serializer = 
	    (CombinedSerializer)registry.getSerializer(
	    "http://schemas.xmlsoap.org/soap/encoding/",
	    String.class, 
	    ns2_string_TYPE_QNAME);
	ns3_myTresultado_SOAPSerializer = 
	    (CombinedSerializer)registry.getSerializer(
	    "http://schemas.xmlsoap.org/soap/encoding/",
	    Tresultado.class, 
	    ns3_Tresultado_TYPE_QNAME);
    }
    
    public Object doDeserialize(
	SOAPDeserializationState state, 
	XMLReader reader,
	SOAPDeserializationContext context) throws Exception 
    {
	AlmacenarPort_AlmacenarDocumento_ResponseStruct instance = new AlmacenarPort_AlmacenarDocumento_ResponseStruct();
	AlmacenarPort_AlmacenarDocumento_ResponseStruct_SOAPBuilder memberState = null;
	QName elementName;
	boolean isComplete = true;
	reader.nextElementContent();
	// Reads at most two children. If ID appears twice, both passes are spent on ID, and resultado
	// is left for the end-state check, which then fails.
	for (int i = 0; i < 2; i++) {
	    elementName = reader.getName();
	    if (reader.getState() == XMLReader.END)
		break;
	    if (elementName.equals(ns1_ID_QNAME)) {
		Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_ID_QNAME, reader, context);
		// A state result means the value is still pending. The member is registered under its
		// index with a builder that is created once and shared, and the whole object is marked
		// incomplete.
		if (member instanceof SOAPDeserializationState) {
		    if (memberState == null)
			memberState = new 
		AlmacenarPort_AlmacenarDocumento_ResponseStruct_SOAPBuilder();
		    state = registerWithMemberState(
			instance,
			state,
			member,
			myID_INDEX,
			memberState);
		    isComplete = false;
		}
		else
		    instance.setID((String)member);
		reader.nextElementContent();
	    } 
	    else if (elementName.equals(ns1_resultado_QNAME)) {
		Object member = ns3_myTresultado_SOAPSerializer.deserialize(ns1_resultado_QNAME, reader, context);
		if (member instanceof SOAPDeserializationState) {
		    if (memberState == null)
			memberState = new 
		AlmacenarPort_AlmacenarDocumento_ResponseStruct_SOAPBuilder();
		    state = registerWithMemberState(
			instance,
			state,
			member,
			myRESULTADO_INDEX,
			memberState);
		    isComplete = false;
		}
		else
		    instance.setResultado((Tresultado)member);
		reader.nextElementContent();
	    } 
	    else {
		// An unknown child name aborts decoding; the error lists the resultado name and the name
		// found.
		throw new DeserializationException(
		   "soap.unexpectedElementName", 
		   new Object[] { ns1_resultado_QNAME, elementName });
	    }
	}
	XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
	// Callers get the instance only when every child that was read is resolved; otherwise they get
	// the state that completes it later.
	return isComplete ? (Object)instance : (Object)state;
    }
    
    /**
     * Writes no attributes; the cast only rejects an object of another class.
     */
    public void doSerializeAttributes(
	Object obj, 
	XMLWriter writer, 
	SOAPSerializationContext context) throws Exception 
    {
	AlmacenarPort_AlmacenarDocumento_ResponseStruct instance = 
	(AlmacenarPort_AlmacenarDocumento_ResponseStruct)obj;
    }
    
    public void doSerializeInstance(
	Object obj, 
	XMLWriter writer, 
	SOAPSerializationContext context) throws Exception 
    {
	AlmacenarPort_AlmacenarDocumento_ResponseStruct instance = 
	 (AlmacenarPort_AlmacenarDocumento_ResponseStruct)obj;
	// Writes ID before resultado, each under an element name with an empty namespace.
	ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getID(), 
	   ns1_ID_QNAME, null, writer, context);
	ns3_myTresultado_SOAPSerializer.serialize(instance.getResultado(), 
	   ns1_resultado_QNAME, null, writer, context);
    }
    
    /**
     * The body is empty, so the outer element's name is not checked before decoding.
     */
    protected void verifyName(
	com.sun.xml.rpc.streaming.XMLReader reader, 
	javax.xml.namespace.QName qname) throws java.lang.Exception {
    }
}
