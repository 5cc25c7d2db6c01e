/*
 * Converts the request struct to and from SOAP-encoded XML. initialize looks up one serializer for
 * each nested type, plus one boolean serializer shared by the three flags, from the type mapping
 * registry. doSerializeInstance writes the six members as child elements in a fixed order, and
 * doDeserialize reads child elements by name until the struct's end tag. Object members whose
 * values are not yet available come back as SOAPDeserializationState and are handed to a request
 * builder; in that case the caller receives that state instead of the struct. initialize has to
 * run before either direction is used.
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

public class AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
	/**
	 * Element names use an empty namespace, while the matching type names used for the registry
	 * lookup sit in the service's namespace; all are set in the static block.
	 */
	private final static QName ns1_documento_QNAME;
	private final static QName ns3_documento_TYPE_QNAME;
	/**
	 * The per-member serializers are null until initialize assigns them.
	 */
	private CombinedSerializer ns3_myDocumento_SOAPSerializer;
	private final static QName ns1_otrosdatos_QNAME;
	private final static QName ns3_otrosdatos_TYPE_QNAME;
	private CombinedSerializer ns3_myOtrosdatos_SOAPSerializer;
	private final static QName ns1_firmante_QNAME;
	private final static QName ns3_Firmante_TYPE_QNAME;
	private CombinedSerializer ns3_myFirmante_SOAPSerializer;
	private final static QName ns1_validarSoloIntegridad_QNAME;
	private final static QName ns2_boolean_TYPE_QNAME;
	/**
	 * One boolean serializer is shared by validarSoloIntegridad, archivarDocumento and
	 * repositorio.
	 */
	private CombinedSerializer ns2_myns2__boolean__boolean_Boolean_Serializer;
	private final static QName ns1_archivarDocumento_QNAME;
	private final static QName ns1_repositorio_QNAME;
	/**
	 * Member indices passed to registerWithMemberState; they must equal the builder's indices so
	 * that its setMember assigns the right field.
	 */
	private final static int myDOCUMENTO_INDEX = 0;
	private final static int myOTROSDATOS_INDEX = 1;
	private final static int myFIRMANTE_INDEX = 2;
	private final static int myVALIDARSOLOINTEGRIDAD_INDEX = 3;
	private final static int myARCHIVARDOCUMENTO_INDEX = 4;
	private final static int myREPOSITORIO_INDEX = 5;
	
	/**
	 * Passes the schema type, whether to write the type, nullability and encoding style straight
	 * to ObjectSerializerBase.
	 */
	public AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer(final QName type, final boolean encodeType, final boolean isNullable, final String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}
	
	@Override
	public void initialize(final InternalTypeMappingRegistry internalTypeMappingRegistry) throws Exception {
		// Each lookup is by SOAP encoding style, Java class and schema type name; the boolean
		// lookup uses the primitive class Boolean.TYPE rather than the wrapper.
		this.ns3_myDocumento_SOAPSerializer = (CombinedSerializer)internalTypeMappingRegistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Documento.class, AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns3_documento_TYPE_QNAME);
		this.ns3_myOtrosdatos_SOAPSerializer = (CombinedSerializer)internalTypeMappingRegistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Otrosdatos.class, AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns3_otrosdatos_TYPE_QNAME);
		this.ns3_myFirmante_SOAPSerializer = (CombinedSerializer)internalTypeMappingRegistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns3_Firmante_TYPE_QNAME);
		this.ns2_myns2__boolean__boolean_Boolean_Serializer = (CombinedSerializer)internalTypeMappingRegistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Boolean.TYPE, AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns2_boolean_TYPE_QNAME);
	}
	
	@Override
	public Object doDeserialize(SOAPDeserializationState soapDeserializationState, final XMLReader xmlReader, final SOAPDeserializationContext soapDeserializationContext) throws Exception {
		// The struct is created up front so that members can be set as they are read; the builder
		// is made only when the first pending member appears and is then reused for the others.
		final AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct almacenarPort_AlmacenarFirmaCorrecta_RequestStruct = new AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct();
		AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder almacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder = null;
		boolean isComplete = true;
		// Advances past the struct's start tag to its first child element or to its end tag.
		xmlReader.nextElementContent();
		// At most six passes, one per member, and elements may come in any order. A repeated name
		// overwrites the earlier value and uses up a pass. For example, with seven children where
		// documento appears twice, the seventh element is still current after six passes and the
		// check after the loop fails.
		for (int i = 0; i < 6; ++i) {
			final QName name = xmlReader.getName();
			// state 2 marks the closing tag of the struct
			if (xmlReader.getState() == 2) {
				break;
			}
			if (name.equals(AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_documento_QNAME)) {
				final Object member = this.ns3_myDocumento_SOAPSerializer.deserialize(AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_documento_QNAME, xmlReader, soapDeserializationContext);
				// A SOAPDeserializationState means the value is not ready yet. The member is
				// registered under its index so the builder can set it later, and the struct is
				// marked incomplete.
				if (member instanceof SOAPDeserializationState) {
					if (almacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder == null) {
						almacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder = new AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder();
					}
					soapDeserializationState = this.registerWithMemberState(almacenarPort_AlmacenarFirmaCorrecta_RequestStruct, soapDeserializationState, member, myDOCUMENTO_INDEX, almacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder);
					isComplete = false;
				}
				else {
					almacenarPort_AlmacenarFirmaCorrecta_RequestStruct.setDocumento((Documento)member);
				}
				// Each branch advances the reader after its member so that the next pass starts on
				// the following sibling or on the end tag.
				xmlReader.nextElementContent();
			}
			else if (name.equals(AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_otrosdatos_QNAME)) {
				final Object member = this.ns3_myOtrosdatos_SOAPSerializer.deserialize(AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_otrosdatos_QNAME, xmlReader, soapDeserializationContext);
				if (member instanceof SOAPDeserializationState) {
					if (almacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder == null) {
						almacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder = new AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder();
					}
					soapDeserializationState = this.registerWithMemberState(almacenarPort_AlmacenarFirmaCorrecta_RequestStruct, soapDeserializationState, member, myOTROSDATOS_INDEX, almacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder);
					isComplete = false;
				}
				else {
					almacenarPort_AlmacenarFirmaCorrecta_RequestStruct.setOtrosdatos((Otrosdatos)member);
				}
				xmlReader.nextElementContent();
			}
			else if (name.equals(AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_firmante_QNAME)) {
				final Object member = this.ns3_myFirmante_SOAPSerializer.deserialize(AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_firmante_QNAME, xmlReader, soapDeserializationContext);
				if (member instanceof SOAPDeserializationState) {
					if (almacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder == null) {
						almacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder = new AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder();
					}
					soapDeserializationState = this.registerWithMemberState(almacenarPort_AlmacenarFirmaCorrecta_RequestStruct, soapDeserializationState, member, myFIRMANTE_INDEX, almacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder);
					isComplete = false;
				}
				else {
					almacenarPort_AlmacenarFirmaCorrecta_RequestStruct.setFirmante((Firmante)member);
				}
				xmlReader.nextElementContent();
			}
			else if (name.equals(AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_validarSoloIntegridad_QNAME)) {
				final Object member = this.ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_validarSoloIntegridad_QNAME, xmlReader, soapDeserializationContext);
				// The Boolean result is unboxed for the primitive setter, so a null value would
				// throw NullPointerException; boolean members never go through the builder.
				almacenarPort_AlmacenarFirmaCorrecta_RequestStruct.setValidarSoloIntegridad((Boolean)member);
				xmlReader.nextElementContent();
			}
			else if (name.equals(AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_archivarDocumento_QNAME)) {
				final Object member = this.ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_archivarDocumento_QNAME, xmlReader, soapDeserializationContext);
				almacenarPort_AlmacenarFirmaCorrecta_RequestStruct.setArchivarDocumento((Boolean)member);
				xmlReader.nextElementContent();
			}
			else {
				// Any name not matched above ends up here, so an unknown element throws, reporting
				// repositorio as the expected name alongside the one found.
				if (!name.equals(AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_repositorio_QNAME)) {
					throw new DeserializationException("soap.unexpectedElementName", new Object[] { AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_repositorio_QNAME, name });
				}
				final Object member = this.ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_repositorio_QNAME, xmlReader, soapDeserializationContext);
				almacenarPort_AlmacenarFirmaCorrecta_RequestStruct.setRepositorio((Boolean)member);
				xmlReader.nextElementContent();
			}
		}
		// Confirms that the loop stopped on the struct's end tag; otherwise deserialization fails.
		XMLReaderUtil.verifyReaderState(xmlReader, 2);
		// Returns the struct when every member was set directly. Otherwise it returns the state
		// from the last registerWithMemberState call, which carries the pending members.
		return isComplete ? almacenarPort_AlmacenarFirmaCorrecta_RequestStruct : soapDeserializationState;
	}
	
	@Override
	public void doSerializeAttributes(final Object obj, final XMLWriter xmlWriter, final SOAPSerializationContext soapSerializationContext) throws Exception {
		// No attributes are written for this struct; the cast only checks the argument's type.
		final AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct almacenarPort_AlmacenarFirmaCorrecta_RequestStruct = (AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct)obj;
	}
	
	@Override
	public void doSerializeInstance(final Object obj, final XMLWriter xmlWriter, final SOAPSerializationContext soapSerializationContext) throws Exception {
		final AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct almacenarPort_AlmacenarFirmaCorrecta_RequestStruct = (AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct)obj;
		// Writes the members as unqualified child elements in a fixed order: documento,
		// otrosdatos, firmante, then the three flags, which are boxed for the shared boolean
		// serializer. Null object members are passed to their serializers as they are.
		this.ns3_myDocumento_SOAPSerializer.serialize(almacenarPort_AlmacenarFirmaCorrecta_RequestStruct.getDocumento(), AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_documento_QNAME, null, xmlWriter, soapSerializationContext);
		this.ns3_myOtrosdatos_SOAPSerializer.serialize(almacenarPort_AlmacenarFirmaCorrecta_RequestStruct.getOtrosdatos(), AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_otrosdatos_QNAME, null, xmlWriter, soapSerializationContext);
		this.ns3_myFirmante_SOAPSerializer.serialize(almacenarPort_AlmacenarFirmaCorrecta_RequestStruct.getFirmante(), AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_firmante_QNAME, null, xmlWriter, soapSerializationContext);
		this.ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(new Boolean(almacenarPort_AlmacenarFirmaCorrecta_RequestStruct.isValidarSoloIntegridad()), AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_validarSoloIntegridad_QNAME, null, xmlWriter, soapSerializationContext);
		this.ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(new Boolean(almacenarPort_AlmacenarFirmaCorrecta_RequestStruct.isArchivarDocumento()), AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_archivarDocumento_QNAME, null, xmlWriter, soapSerializationContext);
		this.ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(new Boolean(almacenarPort_AlmacenarFirmaCorrecta_RequestStruct.isRepositorio()), AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer.ns1_repositorio_QNAME, null, xmlWriter, soapSerializationContext);
	}
	
	static {
		// Element names have an empty namespace URI, so they are matched unqualified during
		// reading; the boolean type name is the XML Schema boolean constant.
		ns1_documento_QNAME = new QName("", "documento");
		ns3_documento_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
		ns1_otrosdatos_QNAME = new QName("", "otrosdatos");
		ns3_otrosdatos_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos");
		ns1_firmante_QNAME = new QName("", "firmante");
		ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
		ns1_validarSoloIntegridad_QNAME = new QName("", "validarSoloIntegridad");
		ns2_boolean_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
		ns1_archivarDocumento_QNAME = new QName("", "archivarDocumento");
		ns1_repositorio_QNAME = new QName("", "repositorio");
	}
}
