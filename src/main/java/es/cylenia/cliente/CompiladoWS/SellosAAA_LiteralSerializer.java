/*
 * Converts SellosAAA to and from literal SOAP XML, writing each SelloAAA of the sellos array as
 * one unqualified sellos element. initialize gets the element serializer from the registry, keyed
 * by the Java class and the SelloAAA schema type. Both doDeserialize and doSerialize hand every
 * entry to that serializer, so initialize must run before them.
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

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class SellosAAA_LiteralSerializer
	 extends LiteralObjectSerializerBase
	 implements Initializable
{
	private static final QName sellosQName = new QName("", "sellos");
	/**
	 * This type name is in the ENI namespace and is used only for the registry lookup; the element
	 * names stay unqualified.
	 */
	private static final QName selloAAATypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SelloAAA");
	private CombinedSerializer selloAAASerializer;

	public SellosAAA_LiteralSerializer(QName type, String encodingStyle) {
		this(type, encodingStyle, false);
	}
	public SellosAAA_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
	}

	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		selloAAASerializer = (CombinedSerializer)
		registry.getSerializer("", 
		                       es.cylenia.cliente.CompiladoWS.SelloAAA.class,
		                       selloAAATypeQName);
	}

	public Object doDeserialize(XMLReader reader,
	 SOAPDeserializationContext context) throws Exception {
		SellosAAA instance = new SellosAAA();
		Object member=null;
		QName elementName;
		List values;
		Object value;
		reader.nextElementContent();
		elementName = reader.getName();
		if(reader.getState() == XMLReader.START &&
		   elementName.equals(sellosQName)) {
			values = new ArrayList();
			// Consumes the consecutive run of sellos elements. For two of them the list holds two
			// SelloAAA objects, and the array gets length 2.
			while(reader.getState() == XMLReader.START &&
			  elementName.equals(sellosQName)) {
				value = selloAAASerializer.deserialize(sellosQName, reader, context);
				// Null entries are refused, so the array never contains null.
				if (value == null) {
					throw new DeserializationException("literal.unexpectedNull");
				}
				values.add(value);
				reader.nextElementContent();
				elementName = reader.getName();
			}
			member = new es.cylenia.cliente.CompiladoWS.SelloAAA[values.size()];
			// Passing a SelloAAA array of exact size makes toArray return an array of runtime type
			// SelloAAA[], which the cast below relies on.
			member = values.toArray((Object[]) (es.cylenia.cliente.CompiladoWS.SelloAAA[]) member);
			instance.setSellos((es.cylenia.cliente.CompiladoWS.SelloAAA[])member);
		}
		else {
			// No sellos element yields an empty array rather than null.
			instance.setSellos(new es.cylenia.cliente.CompiladoWS.SelloAAA[0]);
		}
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		return instance;
	}

	public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		SellosAAA instance = (SellosAAA)obj;
	}

	public void doSerialize(Object obj, XMLWriter writer,
	 SOAPSerializationContext context) throws Exception {
		SellosAAA instance = (SellosAAA)obj;
		// A null array writes nothing and reads back as an empty array.
		if (instance.getSellos() != null) {
			for (int i = 0; i < instance.getSellos().length; ++i) {
				selloAAASerializer.serialize(
					instance.getSellos()[i],
					sellosQName, null,
					writer, context);
			}
		}
	}
}
