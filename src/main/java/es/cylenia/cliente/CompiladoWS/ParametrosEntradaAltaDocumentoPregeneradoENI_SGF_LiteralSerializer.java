/*
 * Converts a ParametrosEntradaAltaDocumentoPregeneradoENI_SGF object to and from its literal XML
 * form as twelve child elements in a fixed order. initialize must run first, because it fetches
 * from the type-mapping registry the six member serializers that doDeserialize and doSerialize
 * both hand each child to. Three members are required in both directions: autenticacion, documento
 * and tipoResultado. The other nine are skipped on read when their element is absent and left out
 * on write when null. Child element names have an empty namespace, while the complex member types
 * are looked up under the servicios-eni WSDL namespace.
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

public class ParametrosEntradaAltaDocumentoPregeneradoENI_SGF_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
	
	//	autenticacion
	private static final javax.xml.namespace.QName AUTENTICACION_QNAME = 
		new javax.xml.namespace.QName("", "autenticacion");
	/**
	 * Element names such as AUTENTICACION_QNAME carry no namespace, but the schema type used to
	 * find the member serializer does, so both QNames are needed per complex member.
	 */
	private static final javax.xml.namespace.QName AUTENTICACION_SGIFE_TYPE_QNAME = 
		new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
	/**
	 * Each CombinedSerializer field stays null until initialize assigns it, so calling
	 * doDeserialize or doSerialize on an uninitialized instance fails on the first member.
	 */
	private CombinedSerializer autenticacionSGIFESerializer;
	//	documento
	private static final javax.xml.namespace.QName DOCUMENTO_QNAME = 
		new javax.xml.namespace.QName("", "documento");
	private static final javax.xml.namespace.QName DOCUMENTO_PREGENERADO_TYPE_QNAME = 
		new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DocumentoPregenerado");
	private CombinedSerializer documentoPregeneradoSerializer;
	//	nombreDoc
	private static final javax.xml.namespace.QName NOMBRE_DOC_QNAME = 
		new javax.xml.namespace.QName("", "nombreDoc");
	private static final javax.xml.namespace.QName STRING_TYPE_QNAME = 
		SchemaConstants.QNAME_TYPE_STRING;
	/**
	 * One string serializer is shared by all seven String members: nombreDoc, firmaServidor, reto,
	 * respuesta, BOE_CA, posicionFirma and infoAdicionalPDFA.
	 */
	private CombinedSerializer stringSerializer;
	//	asociadoAExpediente
	private static final javax.xml.namespace.QName ASOCIADO_A_EXPEDIENTE_QNAME = 
		new javax.xml.namespace.QName("", "asociadoAExpediente");
	private static final javax.xml.namespace.QName TIPO_DOCUMENTO_ASOCIADO_A_EXPEDIENTE_TYPE_QNAME = 
		new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumentoAsociadoAExpediente");
	private CombinedSerializer tipoDocumentoAsociadoAExpedienteSerializer;
	//	firmaServidor
	private static final javax.xml.namespace.QName FIRMA_SERVIDOR_QNAME = 
		new javax.xml.namespace.QName("", "firmaServidor");
	//	almacenarIncondicional
	private static final javax.xml.namespace.QName ALMACENAR_INCONDICIONAL_QNAME = 
		new javax.xml.namespace.QName("", "almacenarIncondicional");
	private static final javax.xml.namespace.QName BOOLEAN_TYPE_QNAME = 
		SchemaConstants.QNAME_TYPE_BOOLEAN;
	/**
	 * Used only for almacenarIncondicional, which is a Boolean object here, so an absent element
	 * leaves it null rather than false.
	 */
	private CombinedSerializer booleanSerializer;
	//	tipoResultado
	private static final javax.xml.namespace.QName TIPO_RESULTADO_QNAME = 
		new javax.xml.namespace.QName("", "tipoResultado");
	private static final javax.xml.namespace.QName ENUM_TIPO_RESULTADO_TYPE_QNAME = 
		new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoResultado");
	private CombinedSerializer enumTipoResultadoSerializer;
	//	reto
	private static final javax.xml.namespace.QName RETO_QNAME = 
		new javax.xml.namespace.QName("", "reto");
	//	respuesta
	private static final javax.xml.namespace.QName RESPUESTA_QNAME = 
		new javax.xml.namespace.QName("", "respuesta");
	//	BOE_CA
	private static final javax.xml.namespace.QName BOE_CA_QNAME = 
		new javax.xml.namespace.QName("", "BOE_CA");
	//	posicionFirma
	private static final javax.xml.namespace.QName POSICION_FIRMA_QNAME = 
		new javax.xml.namespace.QName("", "posicionFirma");
	//	infoAdicionalPDFA
	private static final javax.xml.namespace.QName INFO_ADICIONAL_PDFA_QNAME = 
		new javax.xml.namespace.QName("", "infoAdicionalPDFA");
	
	/**
	 * Defaults encodeType to false, so the three-argument constructor is called with that value.
	 */
	public ParametrosEntradaAltaDocumentoPregeneradoENI_SGF_LiteralSerializer(
			javax.xml.namespace.QName type, java.lang.String encodingStyle) {
		this(type, encodingStyle, false);
	}
	
	public ParametrosEntradaAltaDocumentoPregeneradoENI_SGF_LiteralSerializer(
			javax.xml.namespace.QName type, java.lang.String encodingStyle, boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
	}
	
	/**
	 * Each lookup uses an empty encoding style and pairs a Java class with its schema type. A
	 * lookup that yields a serializer of another kind fails at the CombinedSerializer cast, so the
	 * registry must map all six pairs before this runs.
	 */
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		// autenticacion
		autenticacionSGIFESerializer = (CombinedSerializer) registry.getSerializer(
				"",
				es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE.class,
				AUTENTICACION_SGIFE_TYPE_QNAME);
		// documento
		documentoPregeneradoSerializer = (CombinedSerializer) registry.getSerializer(
				"",
				es.cylenia.cliente.CompiladoWS.DocumentoPregenerado.class,
				DOCUMENTO_PREGENERADO_TYPE_QNAME);
		// string members
		stringSerializer = (CombinedSerializer) registry.getSerializer(
				"",
				java.lang.String.class,
				STRING_TYPE_QNAME);
		// asociadoAExpediente
		tipoDocumentoAsociadoAExpedienteSerializer = (CombinedSerializer) registry.getSerializer(
				"",
				es.cylenia.cliente.CompiladoWS.TipoDocumentoAsociadoAExpediente.class,
				TIPO_DOCUMENTO_ASOCIADO_A_EXPEDIENTE_TYPE_QNAME);
		// almacenarIncondicional
		booleanSerializer = (CombinedSerializer) registry.getSerializer(
				"",
				java.lang.Boolean.class,
				BOOLEAN_TYPE_QNAME);
		// tipoResultado
		enumTipoResultadoSerializer = (CombinedSerializer) registry.getSerializer(
				"",
				es.cylenia.cliente.CompiladoWS.EnumTipoResultado.class,
				ENUM_TIPO_RESULTADO_TYPE_QNAME);
	}
	
	/**
	 * Builds an empty instance, then tests each expected child in schema order against the
	 * reader's current position. A match is delegated to the member serializer, stored through the
	 * setter, and followed by a step to the next sibling. Required members throw when they do not
	 * match, while optional members simply fall through without moving the reader.
	 */
	public java.lang.Object doDeserialize(XMLReader reader,
			SOAPDeserializationContext context) throws Exception {
		es.cylenia.cliente.CompiladoWS.ParametrosEntradaAltaDocumentoPregeneradoENI_SGF instance = new es.cylenia.cliente.CompiladoWS.ParametrosEntradaAltaDocumentoPregeneradoENI_SGF();
		java.lang.Object member = null;
		javax.xml.namespace.QName elementName;
		
		// Moves from the parent's start tag to its first child start tag, or to the parent's end
		// tag if it has no children, so the first check sees the first child.
		reader.nextElementContent();
		
		// Deserialize member: autenticacion
		elementName = reader.getName();
		// A member matches only when the reader sits on a start tag whose QName equals the
		// expected one exactly, including the empty namespace. A prefixed or qualified element
		// with the same local name does not match.
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(AUTENTICACION_QNAME)) {
			member = autenticacionSGIFESerializer.deserialize(AUTENTICACION_QNAME, reader, context);
			// A member serializer returning null is rejected for every member here, optional ones
			// included, so an optional element that is present must carry a value.
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}
			instance.setAutenticacion((es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE)member);
			
			// Advancing past the consumed member is what lets the next check see the following
			// sibling. Without it, the same element would be tested again against the next name.
			reader.nextElementContent();
		} else if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
			// Some other element occupies the required slot. The exception carries the expected
			// and actual names, for example autenticacion expected but documento found when the
			// first child is missing.
			throw new DeserializationException("literal.unexpectedElementName", new Object[] { AUTENTICACION_QNAME, reader.getName()} );
		} else {
			// The reader is not on a start tag, which here means the parent ended before this
			// required member appeared.
			throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
		}
		
		// Deserialize member: documento
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(DOCUMENTO_QNAME)) {
			member = documentoPregeneradoSerializer.deserialize(DOCUMENTO_QNAME, reader, context);
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}
			instance.setDocumento((es.cylenia.cliente.CompiladoWS.DocumentoPregenerado)member);
			
			reader.nextElementContent();
		} else if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
			throw new DeserializationException("literal.unexpectedElementName", new Object[] { DOCUMENTO_QNAME, reader.getName()} );
		} else {
			throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
		}
		
		// Deserialize member: nombreDoc
		elementName = reader.getName();
		// Optional member: a non-matching name raises nothing and leaves the reader in place. For
		// example, with only autenticacion, documento and tipoResultado present, the checks for
		// nombreDoc, asociadoAExpediente, firmaServidor and almacenarIncondicional all see
		// tipoResultado and pass over it.
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(NOMBRE_DOC_QNAME)) {
			member = stringSerializer.deserialize(NOMBRE_DOC_QNAME, reader, context);
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}
			instance.setNombreDoc((java.lang.String)member);
			
			reader.nextElementContent();
		}
		
		// Deserialize member: asociadoAExpediente
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(ASOCIADO_A_EXPEDIENTE_QNAME)) {
			member = tipoDocumentoAsociadoAExpedienteSerializer.deserialize(ASOCIADO_A_EXPEDIENTE_QNAME, reader, context);
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}
			instance.setAsociadoAExpediente((es.cylenia.cliente.CompiladoWS.TipoDocumentoAsociadoAExpediente)member);
			
			reader.nextElementContent();
		}
		
		// Deserialize member: firmaServidor
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(FIRMA_SERVIDOR_QNAME)) {
			member = stringSerializer.deserialize(FIRMA_SERVIDOR_QNAME, reader, context);
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}
			instance.setFirmaServidor((java.lang.String)member);
			
			reader.nextElementContent();
		}
		
		// Deserialize member: almacenarIncondicional
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(ALMACENAR_INCONDICIONAL_QNAME)) {
			member = booleanSerializer.deserialize(ALMACENAR_INCONDICIONAL_QNAME, reader, context);
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}
			instance.setAlmacenarIncondicional((java.lang.Boolean)member);
			
			reader.nextElementContent();
		}
		
		// Deserialize member: tipoResultado
		elementName = reader.getName();
		// tipoResultado is required even though optional members come before it. An optional
		// element placed after it, such as reto appearing before tipoResultado, is reported here
		// as an unexpected element name.
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(TIPO_RESULTADO_QNAME)) {
			member = enumTipoResultadoSerializer.deserialize(TIPO_RESULTADO_QNAME, reader, context);
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}
			instance.setTipoResultado((es.cylenia.cliente.CompiladoWS.EnumTipoResultado)member);
			
			reader.nextElementContent();
		} else if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
			throw new DeserializationException("literal.unexpectedElementName", new Object[] { TIPO_RESULTADO_QNAME, reader.getName()} );
		} else {
			throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
		}
		
		// Deserialize member: reto
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(RETO_QNAME)) {
			member = stringSerializer.deserialize(RETO_QNAME, reader, context);
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}
			instance.setReto((java.lang.String)member);
			
			reader.nextElementContent();
		}
		
		// Deserialize member: respuesta
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(RESPUESTA_QNAME)) {
			member = stringSerializer.deserialize(RESPUESTA_QNAME, reader, context);
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}
			instance.setRespuesta((java.lang.String)member);
			
			reader.nextElementContent();
		}
		
		// Deserialize member: BOE_CA
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(BOE_CA_QNAME)) {
			member = stringSerializer.deserialize(BOE_CA_QNAME, reader, context);
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}
			instance.setBOE_CA((java.lang.String)member);
			
			reader.nextElementContent();
		}
		
		// Deserialize member: posicionFirma
		elementName = reader.getName();
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(POSICION_FIRMA_QNAME)) {
			member = stringSerializer.deserialize(POSICION_FIRMA_QNAME, reader, context);
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}
			instance.setPosicionFirma((java.lang.String)member);
			
			reader.nextElementContent();
		}
		
		// Deserialize member: infoAdicionalPDFA
		elementName = reader.getName();
		// infoAdicionalPDFA is the last member checked, so any element still unconsumed after this
		// point is left for the final state check.
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(INFO_ADICIONAL_PDFA_QNAME)) {
			member = stringSerializer.deserialize(INFO_ADICIONAL_PDFA_QNAME, reader, context);
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}
			instance.setInfoAdicionalPDFA((java.lang.String)member);
			
			reader.nextElementContent();
		}
		
		// After the last optional member, the reader must be at the parent's end tag.
		// Out-of-order, repeated or unknown elements that no check consumed leave it on a start
		// tag instead.
		XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
		
		return (java.lang.Object)instance;
	}
	
	/**
	 * The type has no XML attributes, so nothing is written. The cast only rejects objects of the
	 * wrong class.
	 */
	public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		es.cylenia.cliente.CompiladoWS.ParametrosEntradaAltaDocumentoPregeneradoENI_SGF instance = (es.cylenia.cliente.CompiladoWS.ParametrosEntradaAltaDocumentoPregeneradoENI_SGF)obj;
		
	}
	
	/**
	 * Writes members in the same order doDeserialize expects them. A null required member throws
	 * mid-stream, so elements written before it, for example autenticacion and documento ahead of
	 * a null tipoResultado, are already in the writer.
	 */
	public void doSerialize(java.lang.Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		es.cylenia.cliente.CompiladoWS.ParametrosEntradaAltaDocumentoPregeneradoENI_SGF instance = (es.cylenia.cliente.CompiladoWS.ParametrosEntradaAltaDocumentoPregeneradoENI_SGF)obj;
		
		// SERIALIZE: autenticacion
		if (instance.getAutenticacion() == null) {
			throw new SerializationException("literal.unexpectedNull");
		}
		autenticacionSGIFESerializer.serialize(instance.getAutenticacion(), AUTENTICACION_QNAME, null, writer, context);
		// SERIALIZE: documento
		if (instance.getDocumento() == null) {
			throw new SerializationException("literal.unexpectedNull");
		}
		documentoPregeneradoSerializer.serialize(instance.getDocumento(), DOCUMENTO_QNAME, null, writer, context);
		// SERIALIZE: nombreDoc
		if (instance.getNombreDoc() != null) {
			stringSerializer.serialize(instance.getNombreDoc(), NOMBRE_DOC_QNAME, null, writer, context);
		}
		// SERIALIZE: asociadoAExpediente
		if (instance.getAsociadoAExpediente() != null) {
			tipoDocumentoAsociadoAExpedienteSerializer.serialize(instance.getAsociadoAExpediente(), ASOCIADO_A_EXPEDIENTE_QNAME, null, writer, context);
		}
		// SERIALIZE: firmaServidor
		if (instance.getFirmaServidor() != null) {
			stringSerializer.serialize(instance.getFirmaServidor(), FIRMA_SERVIDOR_QNAME, null, writer, context);
		}
		// SERIALIZE: almacenarIncondicional
		if (instance.getAlmacenarIncondicional() != null) {
			booleanSerializer.serialize(instance.getAlmacenarIncondicional(), ALMACENAR_INCONDICIONAL_QNAME, null, writer, context);
		}
		// SERIALIZE: tipoResultado
		if (instance.getTipoResultado() == null) {
			throw new SerializationException("literal.unexpectedNull");
		}
		enumTipoResultadoSerializer.serialize(instance.getTipoResultado(), TIPO_RESULTADO_QNAME, null, writer, context);
		// SERIALIZE: reto
		if (instance.getReto() != null) {
			stringSerializer.serialize(instance.getReto(), RETO_QNAME, null, writer, context);
		}
		// SERIALIZE: respuesta
		if (instance.getRespuesta() != null) {
			stringSerializer.serialize(instance.getRespuesta(), RESPUESTA_QNAME, null, writer, context);
		}
		// SERIALIZE: BOE_CA
		if (instance.getBOE_CA() != null) {
			stringSerializer.serialize(instance.getBOE_CA(), BOE_CA_QNAME, null, writer, context);
		}
		// SERIALIZE: posicionFirma
		if (instance.getPosicionFirma() != null) {
			stringSerializer.serialize(instance.getPosicionFirma(), POSICION_FIRMA_QNAME, null, writer, context);
		}
		// SERIALIZE: infoAdicionalPDFA
		if (instance.getInfoAdicionalPDFA() != null) {
			stringSerializer.serialize(instance.getInfoAdicionalPDFA(), INFO_ADICIONAL_PDFA_QNAME, null, writer, context);
		}
		
	}
	
}
