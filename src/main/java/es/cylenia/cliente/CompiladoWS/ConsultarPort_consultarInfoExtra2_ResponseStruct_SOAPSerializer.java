/*
 * Converts the two-member consultarInfoExtra2 response to and from SOAP-encoded XML. Serialization
 * writes documento and then resultado. Deserialization reads them by name into a new
 * ConsultarPort_consultarInfoExtra2_ResponseStruct. initialize has to supply the DocumentoNew2 and
 * Tresultado serializers before either direction is used. Either member may depend on data found
 * later in the message. In that case a
 * ConsultarPort_consultarInfoExtra2_ResponseStruct_SOAPBuilder is registered to complete the
 * struct, and the deserialization state is returned in place of the object.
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

import javax.xml.namespace.QName;

public class ConsultarPort_consultarInfoExtra2_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable
{

	 public ConsultarPort_consultarInfoExtra2_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)	 {
		 super(type, encodeType, isNullable, encodingStyle);
	 }

	 /**
	  * Fetches both member serializers for the SOAP encoding style. Until this runs, the two
	  * fields stay null.
	  */
	 public void initialize(InternalTypeMappingRegistry registry) throws Exception
	 {
		documentoNew2Serializer =
		(CombinedSerializer)registry.getSerializer(
		"http://schemas.xmlsoap.org/soap/encoding/",
		es.cylenia.cliente.CompiladoWS.DocumentoNew2.class,
		DOCUMENTONEW2_TYPE_QNAME);
		tresultadoSerializer =
		(CombinedSerializer)registry.getSerializer(
		"http://schemas.xmlsoap.org/soap/encoding/",
		es.cylenia.cliente.CompiladoWS.Tresultado.class,
		TRESULTADO_TYPE_QNAME);
	 }

	 /**
	  * The empty body means the enclosing element's name is never checked here, so the response is
	  * read whatever its wrapper is called.
	  */
	 protected void verifyName(XMLReader reader, QName name) throws Exception {}
	 public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception{
		 ConsultarPort_consultarInfoExtra2_ResponseStruct instance = new ConsultarPort_consultarInfoExtra2_ResponseStruct();
		 ConsultarPort_consultarInfoExtra2_ResponseStruct_SOAPBuilder instanceBuilder = null;
		 boolean isComplete = true;
		 Object member;
		// Moves to the first child or to the closing tag.
		reader.nextElementContent();

		// Two passes, one per child, in either order. A repeated element overwrites the earlier
		// value and uses up the second pass.
		for (int i=0; i<2; i++)
		{
		QName elementName = reader.getName();
		// An empty response, or one with only one child, leaves the unread member null.
		if (reader.getState() == XMLReader.END){
		  break;
		}
		if (elementName.equals(DOCUMENTO_QNAME)){
			member = documentoNew2Serializer.deserialize(DOCUMENTO_QNAME, reader, context);
			// A pending state means the member refers to data not yet read. The struct is then
			// registered with a lazily created builder, and the result becomes the state rather
			// than the instance.
			if (member instanceof SOAPDeserializationState){
				if (instanceBuilder == null){
					instanceBuilder = new ConsultarPort_consultarInfoExtra2_ResponseStruct_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, DOCUMENTO_INDEX, instanceBuilder);
				isComplete = false;
			}else{
				instance.setDocumento((DocumentoNew2)member);
			}
			reader.nextElementContent();
		}
		else if (elementName.equals(RESULTADO_QNAME))
		{
			// Resultado follows the same path as documento but is registered under
			// RESULTADO_INDEX.
			member = tresultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
			if (member instanceof SOAPDeserializationState)
			{
				if (instanceBuilder == null)
				{
					instanceBuilder = new ConsultarPort_consultarInfoExtra2_ResponseStruct_SOAPBuilder();
				}
				state = registerWithMemberState(instance, state, member, RESULTADO_INDEX, instanceBuilder);
				 isComplete = false;
			}
			else
			{
				instance.setResultado( (es.cylenia.cliente.CompiladoWS.Tresultado)member);
			}
			reader.nextElementContent();
		}
		else{
			// Any other element name aborts with this error.
			throw new DeserializationException("soap.unexpectedElementName", new Object[] { RESULTADO_QNAME, elementName });
		}
		}
		// After two children the closing tag must follow. A third child fails here.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		return (isComplete ? (Object)instance : (Object)state);
		}

		/**
		 * The response carries no attributes.
		 */
		public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)  throws Exception
		{
			ConsultarPort_consultarInfoExtra2_ResponseStruct instance =(ConsultarPort_consultarInfoExtra2_ResponseStruct)obj;
		}

		public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception{
			ConsultarPort_consultarInfoExtra2_ResponseStruct instance =(ConsultarPort_consultarInfoExtra2_ResponseStruct)obj;
			// Null members are passed to the member serializers as they are.
			documentoNew2Serializer.serialize(instance.getDocumento(), DOCUMENTO_QNAME, null, writer, context);
			tresultadoSerializer.serialize(instance.getResultado(), RESULTADO_QNAME, null, writer, context);
		}

		private static final javax.xml.namespace.QName DOCUMENTO_QNAME = new javax.xml.namespace.QName("", "documento");
		private static final javax.xml.namespace.QName DOCUMENTONEW2_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoNew2");
		private CombinedSerializer documentoNew2Serializer;
		private static final javax.xml.namespace.QName RESULTADO_QNAME = new javax.xml.namespace.QName("", "resultado");
		private static final javax.xml.namespace.QName TRESULTADO_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
		private CombinedSerializer tresultadoSerializer;
		/**
		 * Member positions shared with the builder's switch.
		 */
		private static final int DOCUMENTO_INDEX = 0;
		private static final int RESULTADO_INDEX = 1;
}
