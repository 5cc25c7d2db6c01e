/*
 * Converts SalidaGetCadenasAFirmarENI to and from literal SOAP XML, where each byte array in
 * cadenasAFirmar becomes one unqualified cadenasAFirmar element holding base64 binary. initialize
 * looks up the base64 serializer once. doDeserialize then reuses it for every repeated element,
 * and doSerialize for every array entry. initialize must therefore run first, since the field is
 * null until then.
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

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class SalidaGetCadenasAFirmarENI_LiteralSerializer
	 extends LiteralObjectSerializerBase
	 implements Initializable
{
	private static final QName cadenasAFirmarQName = new QName("", "cadenasAFirmar");
	private static final QName base64BinaryTypeQName = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
	private CombinedSerializer base64BinarySerializer;

	public SalidaGetCadenasAFirmarENI_LiteralSerializer(QName type, String encodingStyle) {
		this(type, encodingStyle, false);
	}
	public SalidaGetCadenasAFirmarENI_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
	}

	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		base64BinarySerializer = (CombinedSerializer)
		registry.getSerializer("", 
		                       byte[].class,
		                       base64BinaryTypeQName);
	}

	public Object doDeserialize(XMLReader reader,
	 SOAPDeserializationContext context) throws Exception {
		SalidaGetCadenasAFirmarENI instance = new SalidaGetCadenasAFirmarENI();
		Object member=null;
		QName elementName;
		List values;
		Object value;
		// Reads the consecutive cadenasAFirmar elements into a list, because the count is not
		// known up front. For three such elements the list ends with three entries, and the array
		// built from it has length 3.
		reader.nextElementContent();
		elementName = reader.getName();
		if(reader.getState() == XMLReader.START &&
		   elementName.equals(cadenasAFirmarQName)) {
			values = new ArrayList();
			while(reader.getState() == XMLReader.START &&
			  elementName.equals(cadenasAFirmarQName)) {
				value = base64BinarySerializer.deserialize(cadenasAFirmarQName, reader, context);
				// A null entry is rejected rather than stored, so the resulting array never holds
				// null rows.
				if (value == null) {
					throw new DeserializationException("literal.unexpectedNull");
				}
				values.add(value);
				reader.nextElementContent();
				elementName = reader.getName();
			}
			member = new byte[values.size()][];
			// The target array is sized exactly to the list, so toArray fills and returns that
			// same array.
			member = (byte[][])values.toArray((Object[]) (byte[][]) member);
			instance.setCadenasAFirmar((byte[][])member);
		}
		else {
			// With no cadenasAFirmar element the field becomes a zero-length array, not null.
			instance.setCadenasAFirmar(new byte[0][0]);
		}
		// A leftover element after the repeated run, such as one with another name, leaves the
		// reader short of the end tag and fails this check.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		return instance;
	}

	public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		SalidaGetCadenasAFirmarENI instance = (SalidaGetCadenasAFirmarENI)obj;
	}

	public void doSerialize(Object obj, XMLWriter writer,
	 SOAPSerializationContext context) throws Exception {
		SalidaGetCadenasAFirmarENI instance = (SalidaGetCadenasAFirmarENI)obj;
		// A null array writes no elements, which reads back as the empty array above rather than
		// null.
		if (instance.getCadenasAFirmar() != null) {
			for (int i = 0; i < instance.getCadenasAFirmar().length; ++i) {
				base64BinarySerializer.serialize(
					instance.getCadenasAFirmar()[i],
					cadenasAFirmarQName, null,
					writer, context);
			}
		}
	}
}
