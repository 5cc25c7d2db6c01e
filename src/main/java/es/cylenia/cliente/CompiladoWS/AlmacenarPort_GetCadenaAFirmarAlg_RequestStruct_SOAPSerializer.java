/*
 * Reads and writes an AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct as a SOAP-encoded element
 * with eleven child elements. initialize must run first to fetch one serializer per member type
 * from the registry. Deserializing walks the children in whatever order they arrive and sets each
 * resolved value on a fresh struct. When a member's serializer returns a SOAPDeserializationState
 * instead of a value, that member is registered with a shared builder, and the state is returned
 * in place of the struct so the runtime can finish it later. Serializing writes the members in a
 * fixed order.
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

public class AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
	
	/**
	 * Element names use an empty namespace, so child elements are matched and written unqualified.
	 * The type QNames only select serializers from the registry.
	 */
	private static final QName FIRMANTE_QNAME = new QName("", "firmante");
	private static final QName FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
	private CombinedSerializer firmanteSerializer;
	
	private static final QName ID_QNAME = new QName("", "id");
	private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
	private CombinedSerializer stringSerializer;
	
	private static final QName PAPEL_FIRMANTE_QNAME = new QName("", "papelFirmante");
	private static final QName LUGAR_QNAME = new QName("", "lugar");
	private static final QName ACUERDO_QNAME = new QName("", "acuerdo");
	private static final QName CERT_USUARIO_QNAME = new QName("", "certUsuario");
	private static final QName IDS_A_FIRMAR_QNAME = new QName("", "idsAFirmar");
	private static final QName IDS_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "ids");
	private CombinedSerializer stringArraySerializer;
	
	private static final QName FIRMA_EN_SERIE_QNAME = new QName("", "firmaEnSerie");
	private static final QName BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
	private CombinedSerializer booleanSerializer;
	
	private static final QName POSICION_QNAME = new QName("", "posicion");
	private static final QName ESTANDAR_Y_VERSION_FIRMA_QNAME = new QName("", "estandarYVersionFirma");
	private static final QName ALGORITMO_QNAME = new QName("", "algoritmo");
	
	/**
	 * These indices must match the builder's constants, since registerWithMemberState passes them
	 * on for the builder's setMember to dispatch on.
	 */
	private final static int FIRMANTE_INDEX = 0;
	private final static int ID_INDEX = FIRMANTE_INDEX + 1;
	private final static int PAPEL_FIRMANTE_INDEX = ID_INDEX + 1;
	private final static int LUGAR_INDEX = PAPEL_FIRMANTE_INDEX + 1;
	private final static int ACUERDO_INDEX = LUGAR_INDEX + 1;
	private final static int CERT_USUARIO_INDEX = ACUERDO_INDEX + 1;
	private final static int IDS_A_FIRMAR_INDEX = CERT_USUARIO_INDEX + 1;
	private final static int FIRMA_EN_SERIE_INDEX = IDS_A_FIRMAR_INDEX + 1;
	private final static int POSICION_INDEX = FIRMA_EN_SERIE_INDEX + 1;
	private final static int ESTANDAR_Y_VERSION_FIRMA_INDEX = POSICION_INDEX + 1;
	private final static int ALGORITMO_INDEX = ESTANDAR_Y_VERSION_FIRMA_INDEX + 1;

	public AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}
	
	/**
	 * Must run before any serialize or deserialize call, because until then the four member
	 * serializers are null. All four are looked up under SOAP encoding. The single string
	 * serializer is shared by the eight String members.
	 */
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		
		firmanteSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME);
		
		stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
		
		stringArraySerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String[].class, IDS_TYPE_QNAME);
		
		booleanSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", boolean.class, BOOLEAN_TYPE_QNAME);
		
	}

	@Override
	public Object doDeserialize(SOAPDeserializationState initialState,
			XMLReader reader, SOAPDeserializationContext context) throws Exception {
		// The struct is created up front, so resolved members can be set at once and deferred ones
		// can be registered against it.
		AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct instance = new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct();
		Object member = null;
		SOAPDeserializationState state = initialState;
		// One builder is created lazily and shared by all deferred members of this struct. It
		// stays null when every member resolves immediately.
		AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPBuilder memberState = null;
		// Becomes false as soon as any member is deferred, which switches the return value from
		// the struct to the state.
		boolean isComplete = true;
		
		// Moves from the struct's start tag to its first child, or to its end tag if it has no
		// children.
		reader.nextElementContent();
		// Reads at most eleven children, one per member, in any order. Example: a struct holding
		// only id and algoritmo reads id at i=0 and algoritmo at i=1, then sees END at i=2 and
		// breaks. The other members keep their defaults (null or false). A repeated element also
		// uses up an iteration, and its later value overwrites the earlier one.
		for(int i = 0; i < 11; i++){
			QName elemNameFromReader = reader.getName();
			if(reader.getState() == XMLReader.END){
				break;
			}
			else if(elemNameFromReader.equals(FIRMANTE_QNAME)){
				
				member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);				
				// A SOAPDeserializationState means the value is not yet available, for example
				// when it refers to an element later in the message. It is registered under this
				// member's index so the builder can set it once resolved.
				if((member instanceof SOAPDeserializationState)){
					if(memberState == null)
						memberState = new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPBuilder();
					
					state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, memberState);
					isComplete = false;
				}
				else {
					instance.setFirmante((Firmante)member);
				}				
				// Advances past this member so the next iteration sees the following child or the
				// end tag.
				reader.nextElementContent();				
			}
			else if(elemNameFromReader.equals(ID_QNAME)){
				member = stringSerializer.deserialize(ID_QNAME, reader, context);
				if((member instanceof SOAPDeserializationState)){
					if(memberState == null)
						memberState = new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPBuilder();
					state = registerWithMemberState(instance, state, member, ID_INDEX, memberState);
					isComplete = false;
				}
				else {
					instance.setId((String)member);
				}
				reader.nextElementContent();				
			}
			else if(elemNameFromReader.equals(PAPEL_FIRMANTE_QNAME)){
				member = stringSerializer.deserialize(PAPEL_FIRMANTE_QNAME, reader, context);
				if((member instanceof SOAPDeserializationState)){
					if(memberState == null)
						memberState = new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPBuilder();					
					state = registerWithMemberState(instance, state, member, PAPEL_FIRMANTE_INDEX, memberState);
					isComplete = false;
				}
				else {
					instance.setPapelFirmante((String)member);
				}				
				reader.nextElementContent();			
			}
			else if(elemNameFromReader.equals(LUGAR_QNAME)){
				member = stringSerializer.deserialize(LUGAR_QNAME, reader, context);
				if((member instanceof SOAPDeserializationState)){
					if(memberState == null){
						memberState = new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPBuilder();
					}
					state = registerWithMemberState(instance, state, member, LUGAR_INDEX, memberState);
					isComplete = false;
				}
				else {
					instance.setLugar((String)member);
				}				
				reader.nextElementContent();				
			}
			else if(elemNameFromReader.equals(ACUERDO_QNAME)){
				member = stringSerializer.deserialize(ACUERDO_QNAME, reader, context);
				if((member instanceof SOAPDeserializationState)){
					if(memberState == null)
						memberState = new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPBuilder();					
					state = registerWithMemberState(instance, state, member, ACUERDO_INDEX, memberState);
					isComplete = false;
				}
				else {
					instance.setAcuerdo((String)member);
				}				
				reader.nextElementContent();				
			}
			else if(elemNameFromReader.equals(CERT_USUARIO_QNAME)){
				member = stringSerializer.deserialize(CERT_USUARIO_QNAME, reader, context);
				if((member instanceof SOAPDeserializationState)){
					if(memberState == null)
						memberState = new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPBuilder();					
					state = registerWithMemberState(instance, state, member, CERT_USUARIO_INDEX, memberState);
					isComplete = false;
				}
				else {
					instance.setCertUsuario((String)member);
				}				
				reader.nextElementContent();				
			}
			else if(elemNameFromReader.equals(IDS_A_FIRMAR_QNAME)){
				member = stringArraySerializer.deserialize(IDS_A_FIRMAR_QNAME, reader, context);
				if((member instanceof SOAPDeserializationState)){
					if(memberState == null)
						memberState = new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPBuilder();					
					state = registerWithMemberState(instance, state, member, IDS_A_FIRMAR_INDEX, memberState);
					isComplete = false;
				}
				else {
					instance.setIdsAFirmar((String[])member);
				}				
				reader.nextElementContent();				
			}
			else if(elemNameFromReader.equals(FIRMA_EN_SERIE_QNAME)){
				// No deferred-state check is made for this member. The result is cast to Boolean
				// and unboxed into the primitive field.
				member = booleanSerializer.deserialize(FIRMA_EN_SERIE_QNAME, reader, context);					
				instance.setFirmaEnSerie((Boolean)member);					
				reader.nextElementContent();			
			}
			else if(elemNameFromReader.equals(POSICION_QNAME)){
				member = stringSerializer.deserialize(POSICION_QNAME, reader, context);
				if((member instanceof SOAPDeserializationState)){
					if(memberState == null)
						memberState = new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPBuilder();					
					state = registerWithMemberState(instance, state, member, POSICION_INDEX, memberState);
					isComplete = false;
				}
				else {
					instance.setPosicion((String)member);
				}				
				reader.nextElementContent();			
			}
			else if(elemNameFromReader.equals(ESTANDAR_Y_VERSION_FIRMA_QNAME)){
				member = stringSerializer.deserialize(ESTANDAR_Y_VERSION_FIRMA_QNAME, reader, context);
				if((member instanceof SOAPDeserializationState)){
					if(memberState == null)
						memberState = new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPBuilder();					
					state = registerWithMemberState(instance, state, member, ESTANDAR_Y_VERSION_FIRMA_INDEX, memberState);
					isComplete = false;
				}
				else {
					instance.setEstandarYVersionFirma((String)member);
				}				
				reader.nextElementContent();			
			}
			else if(elemNameFromReader.equals(ALGORITMO_QNAME)){
				member = stringSerializer.deserialize(ALGORITMO_QNAME, reader, context);
				if((member instanceof SOAPDeserializationState)){
					if(memberState == null)
						memberState = new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPBuilder();					
					state = registerWithMemberState(instance, state, member, ALGORITMO_INDEX, memberState);
					isComplete = false;
				}
				else {
					instance.setAlgoritmo((String)member);
				}				
				reader.nextElementContent();			
			}
			else{
				// Any child whose name matches no member stops deserialization with an exception.
				throw new DeserializationException("soap.unexpectedElementName", new Object[]{ALGORITMO_QNAME, elemNameFromReader});
			}
		}
		// After the loop the reader must sit on the struct's end tag. A twelfth child would leave
		// it elsewhere and fail this check.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		// Returning the state lets the caller complete the object once every registered member has
		// been resolved.
		return isComplete ? instance : state;
	}

	@Override
	public void doSerializeAttributes(Object instance, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		// No attributes are written, because the struct has only element members.
		AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct instanceTmp = (AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct)instance;
		
	}

	@Override
	public void doSerializeInstance(Object instance, XMLWriter writer,	SOAPSerializationContext context) throws Exception {
		// Writes all eleven members in index order, whatever order they were read in, so element
		// order on the wire is fixed.
		AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct instanceTmp = (AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct) instance;

		firmanteSerializer.serialize(instanceTmp.getFirmante(), FIRMANTE_QNAME, null, writer, context);
		stringSerializer.serialize(instanceTmp.getId(), ID_QNAME, null, writer, context);
		stringSerializer.serialize(instanceTmp.getPapelFirmante(), PAPEL_FIRMANTE_QNAME, null, writer, context);
		stringSerializer.serialize(instanceTmp.getLugar(), LUGAR_QNAME, null, writer, context);
		stringSerializer.serialize(instanceTmp.getAcuerdo(), ACUERDO_QNAME, null, writer, context);
		stringSerializer.serialize(instanceTmp.getCertUsuario(), CERT_USUARIO_QNAME, null, writer, context);
		stringArraySerializer.serialize(instanceTmp.getIdsAFirmar(), IDS_A_FIRMAR_QNAME, null, writer, context);
		// The primitive is boxed because the boolean serializer takes an Object.
		booleanSerializer.serialize(new Boolean(instanceTmp.isFirmaEnSerie()), FIRMA_EN_SERIE_QNAME, null, writer, context);
		stringSerializer.serialize(instanceTmp.getPosicion(), POSICION_QNAME, null, writer, context);
		stringSerializer.serialize(instanceTmp.getEstandarYVersionFirma(), ESTANDAR_Y_VERSION_FIRMA_QNAME, null, writer, context);
		stringSerializer.serialize(instanceTmp.getAlgoritmo(), ALGORITMO_QNAME, null, writer, context);
		
	}
}
