/*
 * Reads and writes the SOAP-encoded fechar response, a struct with a docFechado member of type
 * Documento and a resultado member of type Tresultado. initialize must run before any read or
 * write, because it fetches the two member serializers from the registry; until then both fields
 * are null. doDeserialize accepts the two child elements in either order. When a member comes back
 * as a pending deserialization state, it hands the instance to a
 * FecharPort_fechar_ResponseStruct_SOAPBuilder so the value is filled in later.
 * doSerializeInstance writes docFechado first, then resultado.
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

public class FecharPort_fechar_ResponseStruct_SOAPSerializer extends
		ObjectSerializerBase implements Initializable {

	private static final QName docFechadoQName = new QName("",
			"docFechado");
	private static final QName documentoTypeQName = new QName(
			"http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
	private CombinedSerializer documentoSerializer;
	private static final QName resultadoQName = new QName("", "resultado");
	private static final QName tresultadoTypeQName = new QName(
			"http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
	private CombinedSerializer tresultadoSerializer;

	/**
	 * These member positions are passed to registerWithMemberState, and the builder uses the same
	 * numbers to pick the setter once a pending value resolves.
	 */
	private static final int docFechadoIndex = 0;
	private static final int resultadoIndex = 1;

	public FecharPort_fechar_ResponseStruct_SOAPSerializer(QName type,
			boolean encodeType, boolean isNullable, String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	public void initialize(InternalTypeMappingRegistry registry)
			throws Exception {
		documentoSerializer = (CombinedSerializer) registry.getSerializer(
				"http://schemas.xmlsoap.org/soap/encoding/", Documento.class,
				documentoTypeQName);
		tresultadoSerializer = (CombinedSerializer) registry.getSerializer(
				"http://schemas.xmlsoap.org/soap/encoding/", Tresultado.class,
				tresultadoTypeQName);
	}

	public Object doDeserialize(SOAPDeserializationState state,
			XMLReader reader, SOAPDeserializationContext context)
			throws Exception {
		FecharPort_fechar_ResponseStruct instance = new FecharPort_fechar_ResponseStruct();
		FecharPort_fechar_ResponseStruct_SOAPBuilder builder = null;
		Object member;
		// Stays true only if each member was read directly; one pending member makes the method
		// return the state instead of the instance.
		boolean isComplete = true;

		// Moves from the struct's start tag to its first child, or to its end tag when it has no
		// children.
		reader.nextElementContent();

		// At most two children are read, in any order. For example, resultado then docFechado
		// takes both passes and leaves the reader on END, while a lone child takes one pass and
		// breaks on END in the second. A third child is left unread and makes verifyReaderState
		// fail.
		for (int i = 0; i < 2; ++i) {

			QName elementName = reader.getName();

			if (reader.getState() == XMLReader.END)
				break;
			if (elementName.equals(docFechadoQName)) {
				member = documentoSerializer.deserialize(docFechadoQName,
						reader, context);
				if (member instanceof SOAPDeserializationState) {
					if (builder == null)
						builder = new FecharPort_fechar_ResponseStruct_SOAPBuilder();
					state = registerWithMemberState(instance, state, member,
							docFechadoIndex, builder);
					isComplete = false;
				} else
					instance.setDocFechado((Documento) member);
				// Steps past the member just read so the next pass sees the following sibling.
				reader.nextElementContent();
			} else
				if (elementName.equals(resultadoQName)) {
					member = tresultadoSerializer.deserialize(resultadoQName,
							reader, context);
					if (member instanceof SOAPDeserializationState) {
						if (builder == null)
							builder = new FecharPort_fechar_ResponseStruct_SOAPBuilder();
						state = registerWithMemberState(instance, state,
								member, resultadoIndex, builder);
						isComplete = false;
					} else
						instance.setResultado((Tresultado) member);
					reader.nextElementContent();
				} else
					throw new DeserializationException(
							"soap.unexpectedElementName", new Object[] {
									resultadoQName, elementName });
		}

		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

		return isComplete ? (Object) instance : (Object) state;
	}

	public void doSerializeAttributes(Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		FecharPort_fechar_ResponseStruct instance = (FecharPort_fechar_ResponseStruct) obj;
	}

	public void doSerializeInstance(Object obj, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		FecharPort_fechar_ResponseStruct instance = (FecharPort_fechar_ResponseStruct) obj;

		documentoSerializer.serialize(instance.getDocFechado(), docFechadoQName,
				null, writer, context);
		tresultadoSerializer.serialize(instance.getResultado(), resultadoQName,
				null, writer, context);
	}

	/**
	 * The empty override means the incoming element name is never compared with an expected name.
	 */
	protected void verifyName(XMLReader reader, QName expectedName)
			throws Exception {
	}
}
