/*
 * Client proxy for the single justificar operation. It wraps the document and signer in a request
 * struct, sends that struct as the SOAP body, and unpacks the response struct into a return value
 * plus a holder value. _initialize must run before any call, because it fetches the request and
 * response serializers from the registry. When the reply is read, _readFirstBodyElement uses the
 * operation code stored on the request to pick the response deserializer. It stores the result as
 * the response body, which justificar then reads.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.client.SenderException;
import com.sun.xml.rpc.client.StreamingSenderState;
import com.sun.xml.rpc.client.StubBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.soap.message.InternalSOAPMessage;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.streaming.XMLReader;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;

public class JustificarPort_Stub extends StubBase implements es.cylenia.cliente.CompiladoWS.JustificarPort {

	/**
	 * Sets a default endpoint. justificar reads ENDPOINT_ADDRESS_PROPERTY at send time, so setting
	 * that property afterwards redirects later calls.
	 */
	public JustificarPort_Stub(HandlerChain handlerChain) {

		super(handlerChain);
        _setProperty(ENDPOINT_ADDRESS_PROPERTY, "http://service-host.example:7777/sgife/justificar");

	}

	public es.cylenia.cliente.CompiladoWS.JustificanteServicio justificar(es.cylenia.cliente.CompiladoWS.Documento doc, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, es.cylenia.cliente.CompiladoWS.Firmante firmante) throws java.rmi.RemoteException {
	// The holder is the only route for the resultado output, so a null holder is rejected before
	// any network work.
	if (resultado == null) {
throw new IllegalArgumentException("resultado cannot be null");
}
		try {
			StreamingSenderState _state = _start(_handlerChain);
			InternalSOAPMessage _request = _state.getRequest();
			// Stored so that _readFirstBodyElement can tell which operation's response to expect.
			_request.setOperationCode(justificar_OPCODE);
			JustificarPort_justificar_RequestStruct _myJustificarPort_justificar_RequestStruct = new JustificarPort_justificar_RequestStruct();
			_myJustificarPort_justificar_RequestStruct.setDoc(doc);
			_myJustificarPort_justificar_RequestStruct.setFirmante(firmante);
            SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns3_justificar_justificar_QNAME);
			_bodyBlock.setValue(_myJustificarPort_justificar_RequestStruct);
            _bodyBlock.setSerializer(ns3_myJustificarPort_justificar_RequestStruct_SOAPSerializer);
			_request.setBody(_bodyBlock);
			// Sets the SOAP action value sent with the HTTP request for this operation.
			_state.getMessageContext().setProperty("http.soap.action", "capeconnect:JustificanteS:JustificarPort#justificar");
			_send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
			es.cylenia.cliente.CompiladoWS.JustificarPort_justificar_ResponseStruct _myJustificarPort_justificar_ResponseStruct = null;
			Object _responseObj = _state.getResponse().getBody().getValue();

			// The body value may still be a deserialization state; in that case the finished
			// response struct is taken from it.
			if (_responseObj instanceof SOAPDeserializationState) {
				_myJustificarPort_justificar_ResponseStruct = (JustificarPort_justificar_ResponseStruct) ((SOAPDeserializationState) _responseObj).getInstance();
			} else {
				_myJustificarPort_justificar_ResponseStruct = (JustificarPort_justificar_ResponseStruct) _responseObj;
			}
				// Fills the caller's holder first, then returns the other response member.
				resultado.value = _myJustificarPort_justificar_ResponseStruct.getResultado();
			return _myJustificarPort_justificar_ResponseStruct.getJustificante();
		} catch (RemoteException e) {
			throw e;
		} catch (JAXRPCException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw new RemoteException(e.getMessage(), e);
			}
		}
	}

	protected void _readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state) throws Exception {
		int opcode = state.getRequest().getOperationCode();
		// Only justificar_OPCODE is known; any other code raises SenderException with the code as
		// text.
		switch (opcode) {
			case justificar_OPCODE:
				_deserialize_justificar(bodyReader, deserializationContext, state);
				return;
			default:
				throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
		}
	}

	/**
	 * Reads the response element with the response-struct serializer, then wraps the result,
	 * finished or pending, in a body block for justificar to pick up.
	 */
	private void _deserialize_justificar(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state) throws Exception {
		Object myJustificarPort_justificar_ResponseStructObj = ns3_myJustificarPort_justificar_ResponseStruct_SOAPSerializer.
		deserialize(ns3_justificar_justificarResponse_QNAME,bodyReader, deserializationContext);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns3_justificar_justificarResponse_QNAME);
		bodyBlock.setValue(myJustificarPort_justificar_ResponseStructObj);
		state.getResponse().setBody(bodyBlock);
	}

	public String _getDefaultEnvelopeEncodingStyle() {
		return "http://schemas.xmlsoap.org/soap/encoding/";
	}

	public String _getImplicitEnvelopeEncodingStyle() {
		return "";
	}

	public String _getEncodingStyle() {
		return "http://schemas.xmlsoap.org/soap/encoding/";
	}

	/**
	 * The encoding style is fixed to SOAP encoding, so every call throws.
	 */
	public void _setEncodingStyle(String encodingStyle) {
		throw new UnsupportedOperationException("cannot set encoding style");
	}

	protected String[] _getNamespaceDeclarations() {
		return myNamespace_declarations;
	}

	public QName[] _getUnderstoodHeaders() {
		return understoodHeaderNames;
	}

	/**
	 * Runs the base initialization first, then fetches both struct serializers. Without this call,
	 * the serializer fields used by justificar and _deserialize_justificar stay null.
	 */
	public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
		super._initialize(registry);
		ns3_myJustificarPort_justificar_ResponseStruct_SOAPSerializer= (CombinedSerializer)registry.
		getSerializer(
		"http://schemas.xmlsoap.org/soap/encoding/",
		JustificarPort_justificar_ResponseStruct.class,
		ns3_justificarResponse_TYPE_QNAME);
		ns3_myJustificarPort_justificar_RequestStruct_SOAPSerializer= (CombinedSerializer)registry.
		getSerializer(
		"http://schemas.xmlsoap.org/soap/encoding/",
		JustificarPort_justificar_RequestStruct.class,
		ns3_justificar_TYPE_QNAME);
	}

	private static final QName _portName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificarPort");
	/**
	 * The only operation code; justificar sets it and _readFirstBodyElement checks it.
	 */
	private static final int justificar_OPCODE = 0;
	private static final QName ns3_justificar_justificar_QNAME = new QName("http://www.servicios-firma.es/JustificanteS/binding", "justificar");
	private static final QName ns3_justificar_TYPE_QNAME = new QName("http://www.servicios-firma.es/JustificanteS/binding", "justificar");
	private CombinedSerializer ns3_myJustificarPort_justificar_RequestStruct_SOAPSerializer;
	private static final QName ns3_justificar_justificarResponse_QNAME = new QName("http://www.servicios-firma.es/JustificanteS/binding", "justificarResponse");
	private static final QName ns3_justificarResponse_TYPE_QNAME = new QName("http://www.servicios-firma.es/JustificanteS/binding", "justificarResponse");
	private CombinedSerializer ns3_myJustificarPort_justificar_ResponseStruct_SOAPSerializer;
	/**
	 * Prefix and namespace values in alternating order.
	 */
	private static final String[] myNamespace_declarations = {
		"ns0", "http://www.servicios-firma.es/JustificanteS/binding",
		"ns1", "http://www.servicios-firma.es/servicios-firma.wsdl" };
	/**
	 * Empty, so the stub claims to understand no headers.
	 */
	private static final QName[] understoodHeaderNames = new QName[] {
		 };
	
}
