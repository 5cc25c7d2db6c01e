/*
 * Converts ResultadoConsultaSGIFE to and from literal SOAP XML for the JAX-RPC runtime. initialize
 * must be called first: it looks up one member serializer per field in the type mapping registry,
 * and both doSerialize and doDeserialize hand each child element to those serializers. The
 * children idDocSgife, documento, metadatosAdicionales and XMLdocENI use unqualified element names
 * and are written and read in that fixed order. A null field is left out on writing, and a missing
 * element is skipped on reading.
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

import java.math.BigInteger;

import javax.xml.namespace.QName;

public class ResultadoConsultaSGIFE_LiteralSerializer
		extends LiteralObjectSerializerBase implements Initializable {

	/**
	 * Each child element name has an empty namespace, so the tags are unqualified. Each name is
	 * paired with the schema type used to look up its serializer and with a field that holds that
	 * serializer once initialize has run.
	 */
	private static final QName ns1_idDocSgife_QNAME = new QName("", "idDocSgife");
	private static final javax.xml.namespace.QName ns2_integer_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INTEGER;
	private CombinedSerializer ns2_myns2_integer__java_math_BigInteger_Integer_Serializer;

	private static final QName ns1_documento_QNAME = new QName("", "documento");
	private static final QName ns3_TipoDocumento_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumento");
	private CombinedSerializer ns3_myTipoDocumento_LiteralSerializer;

	private static final QName ns1_metadatosAdicionales_QNAME = new QName("", "metadatosAdicionales");
	private static final QName ns3_TipoMetadatosAdicionales_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales");
	private CombinedSerializer ns3_myTipoMetadatosAdicionales_LiteralSerializer;

	private static final QName ns1_XMLdocENI_QNAME = new QName("", "XMLdocENI");
	private static final javax.xml.namespace.QName ns2_base64Binary_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
	private CombinedSerializer ns2_myns2_base64Binary__byte_Base64Binary_Serializer;

	/**
	 * Constructor
	 */
	public ResultadoConsultaSGIFE_LiteralSerializer(
			QName type,
			String encodingStyle) {
		this(type, encodingStyle, false);
    }

	/**
	 * Constructor
	 */
	public ResultadoConsultaSGIFE_LiteralSerializer(
			QName type,
			String encodingStyle,
			boolean encodeType) { super(type, true, encodingStyle, encodeType); }

	/**
	 * 从注册表中取得各成员的序列化器
	 */
	public void initialize(InternalTypeMappingRegistry registry)
			throws Exception {
		// Lookups use an empty encoding style, matching literal encoding; until this runs every
		// member serializer field is null, so serializing or deserializing would fail with a
		// NullPointerException.
		ns2_myns2_integer__java_math_BigInteger_Integer_Serializer = 
				(com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
						"", BigInteger.class , ns2_integer_TYPE_QNAME);
		ns3_myTipoDocumento_LiteralSerializer = 
				(com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
						"", TipoDocumento.class , ns3_TipoDocumento_TYPE_QNAME);
		ns3_myTipoMetadatosAdicionales_LiteralSerializer = 
				(com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
						"", TipoMetadatosAdicionales.class , ns3_TipoMetadatosAdicionales_TYPE_QNAME);
		ns2_myns2_base64Binary__byte_Base64Binary_Serializer = 
				(com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
						"", byte[].class , ns2_base64Binary_TYPE_QNAME);
	}
	
	/**
	 * 反序列化（解析xml  返回对应的容器类）
	 */
	public Object doDeserialize(
			XMLReader reader,
			SOAPDeserializationContext context) throws Exception {
		// Starts from an empty bean, so any element absent from the input leaves its field null.
		ResultadoConsultaSGIFE instance = new ResultadoConsultaSGIFE();
		Object member=null;
		QName elementName;

		// Moves from the outer start tag to its first child element, or to the outer end tag when
		// the element has no children.
		reader.nextElementContent();//移到下一个节点
		elementName = reader.getName();//返回节点的名称
		// Each child is optional but must appear in declaration order; a matching start tag is
		// read by the member serializer, and nextElementContent then advances past it to the next
		// sibling.
		if (reader.getState() == XMLReader.START &&// 当前为开始标签且名称与成员一致
				elementName.equals(ns1_idDocSgife_QNAME)) {
			member = ns2_myns2_integer__java_math_BigInteger_Integer_Serializer.deserialize(
					ns1_idDocSgife_QNAME, reader, context);
			// An element that is present but yields null is rejected rather than stored, so a null
			// field always means the element was absent.
			if (member == null) { throw new DeserializationException("literal.unexpectedNull"); }
			instance.setIdDocSgife((java.math.BigInteger)member);
			reader.nextElementContent();
		}
		
		elementName = reader.getName();
		if (reader.getState() == XMLReader.START &&
				elementName.equals(ns1_documento_QNAME)) {
			member = ns3_myTipoDocumento_LiteralSerializer.deserialize(
					ns1_documento_QNAME, reader, context);
			if (member == null) { throw new DeserializationException("literal.unexpectedNull"); }
			instance.setDocumento((es.cylenia.cliente.CompiladoWS.TipoDocumento)member);
			reader.nextElementContent();
		}
		
		elementName = reader.getName();
		if (reader.getState() == XMLReader.START &&
				elementName.equals(ns1_metadatosAdicionales_QNAME)) {
			member = ns3_myTipoMetadatosAdicionales_LiteralSerializer.deserialize(
					ns1_metadatosAdicionales_QNAME, reader, context);
			if (member == null) { throw new DeserializationException("literal.unexpectedNull"); }
			instance.setMetadatosAdicionales((es.cylenia.cliente.CompiladoWS.TipoMetadatosAdicionales)member);
			reader.nextElementContent();
		}
		
		elementName = reader.getName();
		if (reader.getState() == XMLReader.START &&
				elementName.equals(ns1_XMLdocENI_QNAME)) {
			member = ns2_myns2_base64Binary__byte_Base64Binary_Serializer.deserialize(
					ns1_XMLdocENI_QNAME, reader, context);
			if (member == null) { throw new DeserializationException("literal.unexpectedNull"); }
			instance.setXMLdocENI((byte[])member);
			reader.nextElementContent();
		}
		
		// After the four optional checks the reader must sit on the outer end tag. Example: input
		// with documento before idDocSgife reads documento, then matches neither
		// metadatosAdicionales nor XMLdocENI, so the reader is still on the idDocSgife start tag
		// and this check rejects it; unknown or repeated elements fail the same way.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);;
		return instance;
	}
	
	/** 
	 * 序列化ResultadoConsultaSGIFE实例的attribute
	 */
	public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		// No attributes are written; the cast only rejects an object of the wrong type.
		ResultadoConsultaSGIFE instance = (ResultadoConsultaSGIFE)obj;
	}
	
	/**
	 * 将ResultadoConsultaSGIFE实例序列化为XML输出流
	 * @param obj	ResultadoConsultaSGIFE实例
	 * @param writer  输出流
	 * @param context  SOAP序列化上下文
	 */
	public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		ResultadoConsultaSGIFE instance = (ResultadoConsultaSGIFE)obj;
		// Writes children in the same order that doDeserialize expects and omits null fields, so a
		// bean with only documento set produces a single documento element, which reads back with
		// the other three fields null.
		if (instance.getIdDocSgife() != null) {
			ns2_myns2_integer__java_math_BigInteger_Integer_Serializer.serialize(
					instance.getIdDocSgife(), ns1_idDocSgife_QNAME, null, writer, context);
		}
		if (instance.getDocumento() != null) {
			ns3_myTipoDocumento_LiteralSerializer.serialize(
					instance.getDocumento(), ns1_documento_QNAME , null, writer, context);
		}
		if (instance.getMetadatosAdicionales() != null) {
			ns3_myTipoMetadatosAdicionales_LiteralSerializer.serialize(
					instance.getMetadatosAdicionales(), ns1_metadatosAdicionales_QNAME , null, writer, context);
		}
		if (instance.getXMLdocENI() != null) {
			ns2_myns2_base64Binary__byte_Base64Binary_Serializer.serialize(
					instance.getXMLdocENI(), ns1_XMLdocENI_QNAME, null, writer, context);
		}
	}
}
