/*
 * Client-side SOAP proxy for the registrar operation. registrar wraps the string in a request
 * struct, sends it to the address held in the endpoint property, and returns the out value of the
 * response struct. The response body is parsed through _readFirstBodyElement, which picks a
 * deserializer by the operation code stored on the request. Both struct serializers are set in
 * _initialize, so it must run before the first call. RemoteException and runtime exceptions
 * propagate as they are, and other failures are wrapped in RemoteException.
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

public class RegistrarPort_Stub extends StubBase implements RegistrarPort {
  private static final QName _portName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "RegistrarPort");
  /**
   * The only operation. Its value is stored on each request and read back when the response
   * arrives.
   */
  private static final int registrar_OPCODE = 0;
  private static final QName ns8_registrar_registrar_QNAME = new QName("http://www.servicios-firma.es/RegistrarS/binding", "registrar");
  private static final QName ns8_registrar_TYPE_QNAME = new QName("http://www.servicios-firma.es/RegistrarS/binding", "registrar");
  private CombinedSerializer ns8_myRegistrarPort_registrar_RequestStruct_SOAPSerializer;
  private static final QName ns8_registrar_registrarResponse_QNAME = new QName("http://www.servicios-firma.es/RegistrarS/binding", "registrarResponse");
  private static final QName ns8_registrarResponse_TYPE_QNAME = new QName("http://www.servicios-firma.es/RegistrarS/binding", "registrarResponse");
  private CombinedSerializer ns8_myRegistrarPort_registrar_ResponseStruct_SOAPSerializer;
  /**
   * Prefix and namespace pairs declared on the envelope. ns0 binds the namespace of the request
   * and response elements.
   */
  private static final String[] myNamespace_declarations = new String[]{"ns0", "http://www.servicios-firma.es/RegistrarS/binding"};
  private static final QName[] understoodHeaderNames;

  public RegistrarPort_Stub(HandlerChain handlerChain) {
    super(handlerChain);
    // Default endpoint. registrar reads this property on every call, so replacing it takes effect
    // on the next request.
    this._setProperty("javax.xml.rpc.service.endpoint.address", "http://registry.example:7777/sgife/registrar");
  }

  public java.lang.String registrar(java.lang.String xml2) throws RemoteException {
    try {
      StreamingSenderState _state = this._start(this._handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // 0 equals registrar_OPCODE. _readFirstBodyElement switches on this value to choose the
      // response deserializer.
      _request.setOperationCode(0);
      RegistrarPort_registrar_RequestStruct _myRegistrarPort_registrar_RequestStruct = new RegistrarPort_registrar_RequestStruct();
      _myRegistrarPort_registrar_RequestStruct.setXml2(xml2);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns8_registrar_registrar_QNAME);
      _bodyBlock.setValue(_myRegistrarPort_registrar_RequestStruct);
      _bodyBlock.setSerializer(this.ns8_myRegistrarPort_registrar_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      // Sets the SOAPAction value sent with this request.
      _state.getMessageContext().setProperty("http.soap.action", "capeconnect:RegistrarS:RegistrarPort#registrar");
      this._send((String)this._getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      RegistrarPort_registrar_ResponseStruct _myRegistrarPort_registrar_ResponseStruct = null;
      // The body holds either the finished struct or a SOAPDeserializationState that wraps it.
      // Both cases are unwrapped to the struct before out is read.
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myRegistrarPort_registrar_ResponseStruct = (RegistrarPort_registrar_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      } else {
        _myRegistrarPort_registrar_ResponseStruct = (RegistrarPort_registrar_ResponseStruct)_responseObj;
      }

      return _myRegistrarPort_registrar_ResponseStruct.getOut();
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (JAXRPCException jaxrpcexception) {
      throw new RemoteException(jaxrpcexception.getMessage(), jaxrpcexception);
    } catch (Exception exception) {
      if (exception instanceof RuntimeException) {
        throw (RuntimeException)exception;
      } else {
        throw new RemoteException(exception.getMessage(), exception);
      }
    }
  }

  protected void _readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state) throws Exception {
    int opcode = state.getRequest().getOperationCode();
    switch(opcode) {
      case 0:
        this._deserialize_registrar(bodyReader, deserializationContext, state);
        return;
      default:
        // Reached only when the request carried an opcode other than 0.
        throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
    }
  }

  private void _deserialize_registrar(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state) throws Exception {
    // Reads the registrarResponse element and stores the result as the response body, which
    // registrar reads once _send returns.
    Object myRegistrarPort_registrar_ResponseStructObj = this.ns8_myRegistrarPort_registrar_ResponseStruct_SOAPSerializer.deserialize(ns8_registrar_registrarResponse_QNAME, bodyReader, deserializationContext);
    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns8_registrar_registrarResponse_QNAME);
    bodyBlock.setValue(myRegistrarPort_registrar_ResponseStructObj);
    state.getResponse().setBody(bodyBlock);
  }

  public String _getDefaultEnvelopeEncodingStyle() {
    // SOAP encoding applies to the whole envelope, and _setEncodingStyle refuses any change.
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }

  public String _getImplicitEnvelopeEncodingStyle() {
    return "";
  }

  public String _getEncodingStyle() {
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }

  public void _setEncodingStyle(String encodingStyle) {
    throw new UnsupportedOperationException("cannot set encoding style");
  }

  protected String[] _getNamespaceDeclarations() {
    return myNamespace_declarations;
  }

  public QName[] _getUnderstoodHeaders() {
    return understoodHeaderNames;
  }

  public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
    super._initialize(registry);
    // Both lookups use the SOAP encoding style, unlike the literal serializers. The request
    // serializer must be set before registrar runs, because registrar passes it to the body block.
    this.ns8_myRegistrarPort_registrar_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", RegistrarPort_registrar_ResponseStruct.class, ns8_registrarResponse_TYPE_QNAME);
    this.ns8_myRegistrarPort_registrar_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", RegistrarPort_registrar_RequestStruct.class, ns8_registrar_TYPE_QNAME);
  }

  static {
    // Empty, so no SOAP header is declared as understood.
    understoodHeaderNames = new QName[0];
  }
}
