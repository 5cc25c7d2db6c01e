/*
 * Converts SelloAAA to and from literal SOAP XML as two optional string child elements, idSello
 * and descripcion, in that order. initialize fetches the string serializer once from the registry.
 * doDeserialize and doSerialize both depend on that serializer, so initialize must run first.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class SelloAAA_LiteralSerializer
	 extends LiteralObjectSerializerBase
	 implements Initializable
{
	private static final QName idSelloQName = new QName("", "idSello");
	private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
	private CombinedSerializer stringSerializer;
	private static final QName descripcionQName = new QName("", "descripcion");

	public SelloAAA_LiteralSerializer(QName type, String encodingStyle) {
		this(type, encodingStyle, false);
	}
	public SelloAAA_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
	}

	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		stringSerializer = (CombinedSerializer)
		registry.getSerializer("", 
		                       java.lang.String.class,
		                       stringTypeQName);
	}

	public Object doDeserialize(XMLReader reader,
	 SOAPDeserializationContext context) throws Exception {
		SelloAAA instance = new SelloAAA();
		Object member=null;
		QName elementName;
		reader.nextElementContent();
		elementName = reader.getName();
		// Each field is optional. When the current element is not idSello, the reader is not
		// moved, and the same element is tested again as descripcion.
		if(reader.getState() == XMLReader.START &&
		   elementName.equals(idSelloQName)) {
			member = stringSerializer.deserialize(idSelloQName, reader, context);
			// A null result is rejected instead of being stored as a missing field.
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}

			instance.setIdSello((java.lang.String)member);
			reader.nextElementContent();
		}
		// The name is read again because the branch above may have advanced the reader to the next
		// element.
		elementName = reader.getName();
		if(reader.getState() == XMLReader.START &&
		   elementName.equals(descripcionQName)) {
			member = stringSerializer.deserialize(descripcionQName, reader, context);
			if (member == null) {
				throw new DeserializationException("literal.unexpectedNull");
			}

			instance.setDescripcion((java.lang.String)member);
			reader.nextElementContent();
		}
		// This check enforces the order. For descripcion followed by idSello, the first test fails
		// and descripcion is read. The reader then stands on the idSello start tag, and this
		// end-state check fails.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		return instance;
	}

	public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		SelloAAA instance = (SelloAAA)obj;
	}

	public void doSerialize(Object obj, XMLWriter writer,
	 SOAPSerializationContext context) throws Exception {
		SelloAAA instance = (SelloAAA)obj;
		// Null fields are left out of the output, matching the optional reads. They are written in
		// the same order the reader expects.
		if (instance.getIdSello() != null) {
			stringSerializer.serialize(
				instance.getIdSello(),
				idSelloQName, null,
				writer, context);
		}
		if (instance.getDescripcion() != null) {
			stringSerializer.serialize(
				instance.getDescripcion(),
				descripcionQName, null,
				writer, context);
		}
	}
}
