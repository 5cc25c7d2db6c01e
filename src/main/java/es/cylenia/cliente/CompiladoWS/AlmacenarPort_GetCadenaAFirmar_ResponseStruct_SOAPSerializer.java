/*
 * Reads and writes the SOAP-encoded response struct that holds a single string. Both directions
 * share the string serializer that initialize fetches, so initialize must run first. Reading takes
 * at most one child, which must be named cadenaAFirmar. When that value has to be resolved later
 * through the builder, the method returns the state instead of the instance.
 */
package es.cylenia.cliente.CompiladoWS;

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

import javax.xml.namespace.QName;

public class AlmacenarPort_GetCadenaAFirmar_ResponseStruct_SOAPSerializer
	extends ObjectSerializerBase
	implements Initializable {
	private static final QName CADENAAFIRMAR_QNAME = new QName("", "cadenaAFirmar");
	private static final QName STRING_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
	private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
	
	
	public AlmacenarPort_GetCadenaAFirmar_ResponseStruct_SOAPSerializer(
		QName type,
		boolean encodeType,
		boolean isNullable,
		String encodingStyle) {
		
		super(type, encodeType, isNullable, encodingStyle);
	}
	
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		
		stringSerializer =
			(com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
				"http://schemas.xmlsoap.org/soap/encoding/",
				java.lang.String.class,
				STRING_TYPE_QNAME);
	}
	
	private static final int CADENAAFIRMAR_INDEX = 0;
	
	public Object doDeserialize(
		SOAPDeserializationState state,
		XMLReader reader,
		SOAPDeserializationContext context)
		throws Exception {
		
		AlmacenarPort_GetCadenaAFirmar_ResponseStruct instance =
			new AlmacenarPort_GetCadenaAFirmar_ResponseStruct();
		
		AlmacenarPort_GetCadenaAFirmar_ResponseStruct_SOAPBuilder builder = null;
		
		boolean isComplete = true;
		
		QName elementName;
		Object member;
		
		// Moves to the first child element, or to the end tag when the struct has no children.
		reader.nextElementContent();
		
		
		elementName = reader.getName();
		// Only a start tag is read as the member; when the struct is empty this block is skipped
		// and cadenaAFirmar stays null.
		if (reader.getState() == XMLReader.START) {
			if (elementName.equals(CADENAAFIRMAR_QNAME)) {
				member = stringSerializer.deserialize(CADENAAFIRMAR_QNAME, reader, context);
				
				// A deferred value registers the instance with the state at index 0, and the
				// method then returns that state.
				if (member instanceof SOAPDeserializationState)
				{
					if (builder == null)
					{
						builder = new AlmacenarPort_GetCadenaAFirmar_ResponseStruct_SOAPBuilder();
					}
					
					state =
					registerWithMemberState(instance, state, member, CADENAAFIRMAR_INDEX, builder);
					isComplete = false;
				}
				else
				{
					instance.setCadenaAFirmar((java.lang.String)member);
				}
				reader.nextElementContent();
			}
			else {
				// Any other child name fails at once.
				throw new DeserializationException(
					"soap.unexpectedElementName",
					new Object[] { CADENAAFIRMAR_QNAME, elementName });
			}
			
		}
		
		
		// A second child after cadenaAFirmar leaves the reader short of its end tag here.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		
		return isComplete ? (Object) instance : (Object) state;
	}
	
	public void doSerializeAttributes(
		Object obj,
		XMLWriter writer,
		SOAPSerializationContext context)
		throws Exception {
		
		AlmacenarPort_GetCadenaAFirmar_ResponseStruct instance =
			(AlmacenarPort_GetCadenaAFirmar_ResponseStruct) obj;
		
	}
	
	/**
	 * The empty body performs no element-name check of its own.
	 */
	protected void verifyName( XMLReader reader, javax.xml.namespace.QName expectedName ) throws Exception {
	}
	
	
	/**
	 * Writes the one member as a child element; a null value is handed to the string serializer
	 * unchanged.
	 */
	public void doSerializeInstance(
		Object obj,
		XMLWriter writer,
		SOAPSerializationContext context)
		throws Exception {
		
		AlmacenarPort_GetCadenaAFirmar_ResponseStruct instance =
			(AlmacenarPort_GetCadenaAFirmar_ResponseStruct) obj;
		
		stringSerializer.serialize(
			instance.getCadenaAFirmar(),
			CADENAAFIRMAR_QNAME,
			null,
			writer,
			context);
		
	}
}
