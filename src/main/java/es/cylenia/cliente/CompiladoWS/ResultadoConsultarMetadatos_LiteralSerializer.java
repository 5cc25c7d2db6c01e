/*
 * Converts ResultadoConsultarMetadatos to and from literal SOAP XML, following the same pattern as
 * the SGIFE result serializer but with two children. initialize fetches the member serializers for
 * TipoMetadatos and TipoMetadatosAdicionales from the registry and must run before any read or
 * write. Reading and writing both handle metadatosObligatorios first and metadatosAdicionales
 * second, as unqualified elements, and null fields are omitted on output.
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

import javax.xml.namespace.QName;

public class ResultadoConsultarMetadatos_LiteralSerializer
			extends LiteralObjectSerializerBase implements Initializable {

	/**
	 * Unqualified element names, each paired with the WSDL-namespace type name that is used only
	 * for the registry lookup in initialize.
	 */
	private static final QName ns1_metadatosObligatorios_QNAME = new QName("", "metadatosObligatorios");
	private static final QName ns3_TipoMetadatos_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatos");
	private CombinedSerializer ns3_myTipoMetadatos_LiteralSerializer;
   
	private static final QName ns1_metadatosAdicionales_QNAME = new QName("", "metadatosAdicionales");
	private static final QName ns3_TipoMetadatosAdicionales_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales");
	private CombinedSerializer ns3_myTipoMetadatosAdicionales_LiteralSerializer;
   
	/**
	 * 构造函数
	 */
	public ResultadoConsultarMetadatos_LiteralSerializer(
			QName type,
			String encodingStyle) {
		this(type, encodingStyle, false);
    }

	/**
	 * 构造函数
	 */
	public ResultadoConsultarMetadatos_LiteralSerializer(
			QName type,
			String encodingStyle,
			boolean encodeType) { super(type, true, encodingStyle, encodeType); }
	
	/**
	 * 初始化序列化器中的组件序列化器
	 */
	public void initialize(InternalTypeMappingRegistry registry)
			throws Exception {
		// An empty encoding style selects the literal serializers; both fields stay null until
		// this runs.
		ns3_myTipoMetadatos_LiteralSerializer = 
				(com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
						"", TipoMetadatos.class, ns3_TipoMetadatos_TYPE_QNAME);
		ns3_myTipoMetadatosAdicionales_LiteralSerializer = 
				(com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
						"", TipoMetadatosAdicionales.class ,ns3_TipoMetadatosAdicionales_TYPE_QNAME);
	}

	// 反序列化 
	public Object doDeserialize(
			XMLReader reader,
			SOAPDeserializationContext context) throws Exception {
		ResultadoConsultarMetadatos instance = new ResultadoConsultarMetadatos();
		Object member =null;
		QName elementName;

		// Steps from the outer start tag onto its first child, or onto its end tag when the
		// element is empty; in that case both checks below fail and an empty bean is returned.
		reader.nextElementContent();
		elementName = reader.getName();
		if (reader.getState() == XMLReader.START &&
				elementName.equals(ns1_metadatosObligatorios_QNAME)) {
			member = ns3_myTipoMetadatos_LiteralSerializer.deserialize(
					ns1_metadatosObligatorios_QNAME, reader, context);
			// A present element that yields null is rejected instead of being stored, so a null
			// field is reserved for an absent element.
			if (member == null) { throw new DeserializationException("literal.unexpectedNull"); }
			instance.setMetadatosObligatorios((es.cylenia.cliente.CompiladoWS.TipoMetadatos)member);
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
		
		// The reader must now be on the outer end tag. If metadatosAdicionales came before
		// metadatosObligatorios, the first check is skipped and metadatosAdicionales is read, and
		// the leftover metadatosObligatorios start tag then makes this check fail.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);;
		return instance;
	}
	
	/** 
	 * 序列化ResultadoConsultarMetadatos 的属性
	 */
	public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		// Nothing is written as attributes; the cast rejects an object of the wrong type.
		ResultadoConsultarMetadatos instance = (ResultadoConsultarMetadatos)obj;
	}
	
	// 序列化
	public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		ResultadoConsultarMetadatos instance = (ResultadoConsultarMetadatos)obj;
		// The order here must match doDeserialize, since reading only accepts
		// metadatosObligatorios before metadatosAdicionales.
		if (instance.getMetadatosObligatorios() != null) {
			ns3_myTipoMetadatos_LiteralSerializer.serialize(
					instance.getMetadatosObligatorios(), ns1_metadatosObligatorios_QNAME, null, writer, context);
		}
		if (instance.getMetadatosAdicionales() != null) {
			ns3_myTipoMetadatosAdicionales_LiteralSerializer.serialize(
					instance.getMetadatosAdicionales(), ns1_metadatosAdicionales_QNAME , null, writer, context);
		}
	}
}
