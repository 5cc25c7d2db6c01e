/*
 * Reads and writes the SOAP-encoded request struct that carries a signer, an id, several string
 * fields, a string array, a boolean and two more strings. initialize looks up one element
 * serializer per member type from the registry. doDeserialize and doSerializeInstance share those
 * serializers, so initialize must run before either of them. Reading accepts the child elements in
 * any order. When a member value cannot be resolved yet, the partly built instance is registered
 * with the deserialization state through a builder, and that state is returned instead of the
 * object. Writing emits every member in one fixed order.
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

public class AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPSerializer
	extends ObjectSerializerBase
	implements Initializable {
	
	/**
	 * Child elements are matched by local name in the empty namespace, while the type QName
	 * carries the service namespace used for the registry lookup.
	 */
	private static final QName FIRMANTE_QNAME = new QName("", "firmante");
	private static final QName FIRMANTE_TYPE_QNAME =
		new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
	/**
	 * Null until initialize runs; used to read and write the firmante member.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer firmanteSerializer;
	
	private static final QName ID_QNAME = new QName("", "id");
	private static final QName STRING_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
	/**
	 * One string serializer is shared by the id, papelFirmante, lugar, acuerdo, certUsuario,
	 * posicion and estandarYVersionFirma members.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
	
	private static final QName PAPELFIRMANTE_QNAME = new QName("", "papelFirmante");
	
	private static final QName LUGAR_QNAME = new QName("", "lugar");
	
	private static final QName ACUERDO_QNAME = new QName("", "acuerdo");
	
	private static final QName CERTUSUARIO_QNAME = new QName("", "certUsuario");
	
	private static final QName IDSAFIRMAR_QNAME = new QName("", "idsAFirmar");
	private static final QName IDS_TYPE_QNAME =
		new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "ids");
	/**
	 * Handles the idsAFirmar member as a String array under the service's ids schema type.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer idsSerializer;
	
	private static final QName FIRMAENSERIE_QNAME = new QName("", "firmaEnSerie");
	private static final QName BOOLEAN_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
	/**
	 * Looked up for the primitive boolean type; the firmaEnSerie value travels boxed as a Boolean
	 * in both directions.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer booleanSerializer;
	
	private static final QName POSICION_QNAME = new QName("", "posicion");
	
	private static final QName ESTANDARYVERSIONFIRMA_QNAME = new QName("", "estandarYVersionFirma");
	
	
	public AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPSerializer(
		QName type,
		boolean encodeType,
		boolean isNullable,
		String encodingStyle) {
		
		super(type, encodeType, isNullable, encodingStyle);
	}
	
	/**
	 * Each lookup passes the SOAP encoding style together with the Java class and the schema type.
	 * A failed lookup or cast propagates as the declared Exception and leaves the later serializer
	 * fields unset.
	 */
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		
		firmanteSerializer =
			(com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
				"http://schemas.xmlsoap.org/soap/encoding/",
				Firmante.class,
				FIRMANTE_TYPE_QNAME);
		
		stringSerializer =
			(com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
				"http://schemas.xmlsoap.org/soap/encoding/",
				java.lang.String.class,
				STRING_TYPE_QNAME);
		
		idsSerializer =
			(com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
				"http://schemas.xmlsoap.org/soap/encoding/",
				java.lang.String[].class,
				IDS_TYPE_QNAME);
		
		booleanSerializer =
			(com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
				"http://schemas.xmlsoap.org/soap/encoding/",
				java.lang.Boolean.TYPE,
				BOOLEAN_TYPE_QNAME);
	}
	
	/**
	 * Member positions passed to registerWithMemberState, so the builder knows which member a
	 * deferred value belongs to; they follow the same order in which serialization writes the
	 * members.
	 */
	private static final int FIRMANTE_INDEX = 0;
	private static final int ID_INDEX = 1;
	private static final int PAPELFIRMANTE_INDEX = 2;
	private static final int LUGAR_INDEX = 3;
	private static final int ACUERDO_INDEX = 4;
	private static final int CERTUSUARIO_INDEX = 5;
	private static final int IDSAFIRMAR_INDEX = 6;
	private static final int FIRMAENSERIE_INDEX = 7;
	private static final int POSICION_INDEX = 8;
	private static final int ESTANDARYVERSIONFIRMA_INDEX = 9;
	
	public Object doDeserialize(
		SOAPDeserializationState state,
		XMLReader reader,
		SOAPDeserializationContext context)
		throws Exception {
		
		AlmacenarPort_GetCadenaAFirmar_RequestStruct instance =
			new AlmacenarPort_GetCadenaAFirmar_RequestStruct();
		
		// Created lazily on the first deferred member, then reused for every later deferred member
		// of the same instance.
		AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPBuilder builder = null;
		
		// Turns false once any member is deferred, which switches the return value from the
		// instance to the state.
		boolean isComplete = true;
		
		QName elementName;
		Object member;
		
		// Moves from the struct's start tag to its first child element, or to its end tag when the
		// struct is empty.
		reader.nextElementContent();
		
		// At most ten passes of one element each, matching the ten members. A repeated element
		// overwrites the earlier value and still uses up a pass, so more than ten children leave
		// the reader short of the end tag for the check below.
		for (int i = 0; i < 10; i++) {
			elementName = reader.getName();
			
			// An end tag means there are no more children; an empty struct leaves every member at
			// its default.
			if (reader.getState() == XMLReader.END)
				break;
			
			if (elementName.equals(FIRMANTE_QNAME)) {
				member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
				
				// A SOAPDeserializationState instead of a value means the member cannot be
				// resolved yet. The instance is registered with the state under FIRMANTE_INDEX so
				// the builder can fill the member in later; every other branch except firmaEnSerie
				// repeats this pattern with its own index.
				if (member instanceof SOAPDeserializationState)
				{
					if (builder == null)
					{
						builder = new AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPBuilder();
					}
					state = registerWithMemberState(instance,state,member,FIRMANTE_INDEX,builder);
					isComplete = false;
				}
				else
				{
					instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
				}
				
				// Advances past this member to the next sibling or to the parent's end tag; each
				// branch does this before the next pass.
				reader.nextElementContent();
			}
			
			else if (elementName.equals(ID_QNAME)) {
				member = stringSerializer.deserialize(ID_QNAME, reader, context);
				
				if (member instanceof SOAPDeserializationState)
				{
					if (builder == null)
					{
						builder = new AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPBuilder();
					}
					state = registerWithMemberState(instance,state,member,ID_INDEX,builder);
					
					isComplete = false;
				}
				else
				{
					instance.setId((java.lang.String)member);
				}
				
				reader.nextElementContent();
			}
			
			else if (elementName.equals(PAPELFIRMANTE_QNAME)) {
				member = stringSerializer.deserialize(PAPELFIRMANTE_QNAME, reader, context);
				
				if (member instanceof SOAPDeserializationState)
				{
					if (builder == null)
					{
						builder = new AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPBuilder();
					}
					
					state = registerWithMemberState(instance,state,member,PAPELFIRMANTE_INDEX,builder);
					
					isComplete = false;
				}
				else
				{
					instance.setPapelFirmante((java.lang.String)member);
				}
				
				reader.nextElementContent();
			}
			
			else if (elementName.equals(LUGAR_QNAME)) {
				member = stringSerializer.deserialize(LUGAR_QNAME, reader, context);
				
				if (member instanceof SOAPDeserializationState)
				{
					if (builder == null)
					{
						builder = new AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPBuilder();
					}
					state = registerWithMemberState(instance,state,member,LUGAR_INDEX,builder);
					
					isComplete = false;
				}
				else
				{
					instance.setLugar((java.lang.String)member);
				}
				
				reader.nextElementContent();
			}
			
			else if (elementName.equals(ACUERDO_QNAME)) {
				member = stringSerializer.deserialize(ACUERDO_QNAME, reader, context);
				
				if (member instanceof SOAPDeserializationState)
				{
					if (builder == null)
					{
						builder = new AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPBuilder();
					}
					state =registerWithMemberState(instance,state,member,ACUERDO_INDEX,builder);
					isComplete = false;
				}
				else
				{
					instance.setAcuerdo((java.lang.String)member);
				}
				
				reader.nextElementContent();
			}
			
			else if (elementName.equals(CERTUSUARIO_QNAME)) {
				member = stringSerializer.deserialize(CERTUSUARIO_QNAME, reader, context);
				
				if (member instanceof SOAPDeserializationState)
				{
					if (builder == null)
					{
						builder = new AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPBuilder();
					}
					state =registerWithMemberState(instance,state,member,CERTUSUARIO_INDEX,builder);
					
					isComplete = false;
				}
				else
				{
					instance.setCertUsuario((java.lang.String)member);
				}
				
				reader.nextElementContent();
			}
			
			else if (elementName.equals(IDSAFIRMAR_QNAME)) {
				member = idsSerializer.deserialize(IDSAFIRMAR_QNAME, reader, context);
				
				if (member instanceof SOAPDeserializationState)
				{
					if (builder == null)
					{
						builder = new AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPBuilder();
					}
					state =
					registerWithMemberState(instance, state, member, IDSAFIRMAR_INDEX, builder);
					isComplete = false;
				}
				else
				{
					instance.setIdsAFirmar((java.lang.String[])member);
				}
				
				reader.nextElementContent();
			}
			
			else if (elementName.equals(FIRMAENSERIE_QNAME)) {
				member = booleanSerializer.deserialize(FIRMAENSERIE_QNAME, reader, context);
				
				// Unlike the other members, the result is cast and unboxed at once, with no
				// deferred-state branch.
				instance.setFirmaEnSerie(((java.lang.Boolean)member).booleanValue());
				
				reader.nextElementContent();
			}
			
			else if (elementName.equals(POSICION_QNAME)) {
				member = stringSerializer.deserialize(POSICION_QNAME, reader, context);
				
				if (member instanceof SOAPDeserializationState)
				{
					if (builder == null)
					{
						builder = new AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPBuilder();
					}
					
					state =
					registerWithMemberState(instance, state, member, POSICION_INDEX, builder);
					isComplete = false;
				}
				else
				{
					instance.setPosicion((java.lang.String)member);
				}
				
				reader.nextElementContent();
			}
			
			else if (elementName.equals(ESTANDARYVERSIONFIRMA_QNAME)) {
				member = stringSerializer.deserialize(ESTANDARYVERSIONFIRMA_QNAME, reader, context);
				
				if (member instanceof SOAPDeserializationState)
				{
					if (builder == null)
					{
						builder = new AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPBuilder();
					}
					state =
					registerWithMemberState(instance, state, member, ESTANDARYVERSIONFIRMA_INDEX, builder);
					
					isComplete = false;
				}
				else
				{
					instance.setEstandarYVersionFirma((java.lang.String)member);
				}
				
				reader.nextElementContent();
			}
			
			else {
				// Any child name outside the ten members stops deserialization with an exception.
				throw new DeserializationException(
					"soap.unexpectedElementName",
					new Object[] { ESTANDARYVERSIONFIRMA_QNAME, elementName });
			}
		}
		
		// After the loop, the reader has to sit on the struct's end tag.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		
		// Example: if only idsAFirmar was deferred, the caller gets the state rather than the
		// instance, even though the other members read so far are already set on it.
		return isComplete ? (Object) instance : (Object) state;
	}
	
	public void doSerializeAttributes(
		Object obj,
		XMLWriter writer,
		SOAPSerializationContext context)
		throws Exception {
		
		AlmacenarPort_GetCadenaAFirmar_RequestStruct instance =
			(AlmacenarPort_GetCadenaAFirmar_RequestStruct) obj;
	}
	
	/**
	 * Writes one child element per member in fixed order, each under its unqualified name. A null
	 * field is passed to the member serializer as is.
	 */
	public void doSerializeInstance(
		Object obj,
		XMLWriter writer,
		SOAPSerializationContext context)
		throws Exception {
		
		AlmacenarPort_GetCadenaAFirmar_RequestStruct instance =
			(AlmacenarPort_GetCadenaAFirmar_RequestStruct) obj;
		
		firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
		
		stringSerializer.serialize(instance.getId(), ID_QNAME, null, writer, context);
		
		stringSerializer.serialize(
			instance.getPapelFirmante(),
			PAPELFIRMANTE_QNAME,
			null,
			writer,
			context);
		
		stringSerializer.serialize(instance.getLugar(), LUGAR_QNAME, null, writer, context);
		
		stringSerializer.serialize(instance.getAcuerdo(), ACUERDO_QNAME, null, writer, context);
		
		stringSerializer.serialize(
			instance.getCertUsuario(),
			CERTUSUARIO_QNAME,
			null,
			writer,
			context);
		
		idsSerializer.serialize(instance.getIdsAFirmar(), IDSAFIRMAR_QNAME, null, writer, context);
		
		// The primitive boolean is boxed because the serializer takes an Object.
		booleanSerializer.serialize(
			new java.lang.Boolean(instance.isFirmaEnSerie()),
			FIRMAENSERIE_QNAME,
			null,
			writer,
			context);
		
		stringSerializer.serialize(instance.getPosicion(), POSICION_QNAME, null, writer, context);
		
		stringSerializer.serialize(
			instance.getEstandarYVersionFirma(),
			ESTANDARYVERSIONFIRMA_QNAME,
			null,
			writer,
			context);
	}
}
