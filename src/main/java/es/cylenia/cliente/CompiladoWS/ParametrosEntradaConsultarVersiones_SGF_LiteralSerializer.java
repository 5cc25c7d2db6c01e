/*
 * Maps a version-query parameter bean to and from literal XML with two ordered child elements,
 * autenticacion and then idENI. initialize resolves one nested serializer for the authentication
 * structure and one for XML Schema strings from the registry, and both calls below depend on them.
 * doDeserialize walks the children strictly in sequence and rejects missing, reordered, extra or
 * null elements. doSerialize emits the same sequence after checking each field for null.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;

public class ParametrosEntradaConsultarVersiones_SGF_LiteralSerializer extends LiteralObjectSerializerBase
		implements Initializable {
	/**
	 * Element names carry an empty namespace, so they are compared by local part only.
	 */
	private static final javax.xml.namespace.QName ns4_AUTENTICACION_QNAME = new javax.xml.namespace.QName("",
			"autenticacion");
	private static final javax.xml.namespace.QName ns4_AutenticacionSGIFE_TYPE_QNAME = new javax.xml.namespace.QName(
			"http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
	private com.sun.xml.rpc.encoding.CombinedSerializer ns4_AutenticacionSGIFE_LiteralSerializer;
	/**
	 * Local name of the identifier element. It is matched only after the authentication element
	 * has been consumed.
	 */
	private static final javax.xml.namespace.QName ns1_ID_ENI_QNAME = new javax.xml.namespace.QName("", "idENI");
	private static final javax.xml.namespace.QName ns15_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
	/**
	 * Assigned in initialize, and used to read and write the idENI text content.
	 */
	private com.sun.xml.rpc.encoding.CombinedSerializer ns3_string_SOAPSerializer;
	
	/**
	 * Delegates with encodeType set to false.
	 */
	public ParametrosEntradaConsultarVersiones_SGF_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle) {
	    this(type, encodingStyle, false);
	}
	public ParametrosEntradaConsultarVersiones_SGF_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle, boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
	}
	
	/**
	 * Both lookups pair a Java class with a schema type name. Calling serialize or deserialize
	 * before this method leaves the fields null and throws NullPointerException.
	 */
	public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
		ns4_AutenticacionSGIFE_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) 
		    registry.getSerializer("", es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE.class, ns4_AutenticacionSGIFE_TYPE_QNAME);
		ns3_string_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) 
	        registry.getSerializer("", java.lang.String.class, ns15_string_TYPE_QNAME);
	}
	
	public Object doDeserialize(com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
		es.cylenia.cliente.CompiladoWS.ParametrosEntradaConsultarVersiones_SGF instance = new es.cylenia.cliente.CompiladoWS.ParametrosEntradaConsultarVersiones_SGF();
		java.lang.Object member=null;
		javax.xml.namespace.QName elementName;
		
		// Positions the reader on the first child of the wrapper, or on its end tag if there are
		// no children.
		reader.nextElementContent();
		
		elementName = reader.getName();
		// With no children the state is END, so the last throw fires with the wrapper's own name.
		if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
			if (elementName.equals(ns4_AUTENTICACION_QNAME)) {
				member = ns4_AutenticacionSGIFE_LiteralSerializer.deserialize(ns4_AUTENTICACION_QNAME, reader, context);
				if (member == null) {
					throw new com.sun.xml.rpc.encoding.DeserializationException("literal.unexpectedNull");
				}
				instance.setAutenticacion((es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE)member);
				
				// Moves on to the second child, which must be the identifier.
				reader.nextElementContent();
				
				elementName = reader.getName();
				if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
					if (elementName.equals(ns1_ID_ENI_QNAME)) {
						member = ns3_string_SOAPSerializer.deserialize(ns1_ID_ENI_QNAME, reader, context);
						// A null identifier, such as from a nil element, is rejected just like a
						// null authentication.
						if (member == null) {
							throw new com.sun.xml.rpc.encoding.DeserializationException("literal.unexpectedNull");
						}
						instance.setIdENI((java.lang.String)member);
						
						reader.nextElementContent();
						
						// The wrapper must close right after idENI, so a third child element makes
						// this check fail.
						com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
						return instance;
					}
					// For example, if autenticacion is followed directly by the wrapper's closing
					// tag, the state is END and the throw below fires instead of this one.
					throw new com.sun.xml.rpc.encoding.DeserializationException("literal.unexpectedElementName", new java.lang.Object [] {ns1_ID_ENI_QNAME, reader.getName()});
				}
				throw new com.sun.xml.rpc.encoding.DeserializationException("literal.expectedElementName", reader.getName().toString());
			}
			throw new com.sun.xml.rpc.encoding.DeserializationException("literal.unexpectedElementName", new java.lang.Object [] {ns4_AUTENTICACION_QNAME, reader.getName()});
		}
		throw new com.sun.xml.rpc.encoding.DeserializationException("literal.expectedElementName", reader.getName().toString());
	}
	
	/**
	 * Nothing is written because the type defines no attributes.
	 */
	public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
		es.cylenia.cliente.CompiladoWS.ParametrosEntradaConsultarVersiones_SGF instance = (es.cylenia.cliente.CompiladoWS.ParametrosEntradaConsultarVersiones_SGF)obj;
		
	}
	
	public void doSerialize(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
		es.cylenia.cliente.CompiladoWS.ParametrosEntradaConsultarVersiones_SGF instance = (es.cylenia.cliente.CompiladoWS.ParametrosEntradaConsultarVersiones_SGF)obj;
		
		// Checks run field by field during writing. A null idENI is therefore detected only after
		// the authentication element has been output.
		if (instance.getAutenticacion() == null) {
		    throw new com.sun.xml.rpc.encoding.SerializationException("literal.unexpectedNull");
		}
		ns4_AutenticacionSGIFE_LiteralSerializer.serialize(instance.getAutenticacion(), ns4_AUTENTICACION_QNAME, null, writer, context);
		if (instance.getIdENI() == null) {
		    throw new com.sun.xml.rpc.encoding.SerializationException("literal.unexpectedNull");
		}
		ns3_string_SOAPSerializer.serialize(instance.getIdENI(), ns1_ID_ENI_QNAME, null, writer, context);
	}
}
