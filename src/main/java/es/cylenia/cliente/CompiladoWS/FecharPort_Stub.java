/*
 * A client stub for a remote SOAP operation named fechar: it sends a flag, a document and a
 * signer, and gets back a document plus a result, which is written into a holder. _initialize must
 * run first, because it looks up the request and response struct serializers in the type mapping
 * registry. fechar then wraps the arguments in a request struct, sends it as an RPC-encoded body
 * and unpacks the response struct. While the response is read, _readFirstBodyElement uses the
 * operation code stored on the request to pick _deserialize_fechar, which puts the decoded
 * response into the response body that fechar then reads.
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

import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;

public class FecharPort_Stub extends StubBase implements FecharPort {
  
  /**
   * The endpoint is stored as a stub property rather than a constant, and fechar reads it back
   * with _getProperty at send time, so a value set on the property before a call is the one used.
   */
  public FecharPort_Stub(HandlerChain handlerChain) {
    super(handlerChain);
    _setProperty("javax.xml.rpc.service.endpoint.address", "http://ws-host.example:7777/sgife/fechar");
  }
  
  
  /**
   * Returns the response's docFechado and delivers its resultado only through the holder, so a
   * null holder is rejected before any request state is created or anything is sent.
   */
  public es.cylenia.cliente.CompiladoWS.Documento fechar(boolean usarEntidadExterna,
                                                     es.cylenia.cliente.CompiladoWS.Documento docAFechar,
                                                     TresultadoHolder resultado,
                                                     es.cylenia.cliente.CompiladoWS.Firmante firmante) throws java.rmi.RemoteException {
    {
      if (resultado == null) {
        throw new IllegalArgumentException("resultado cannot be null");
      }
    }
    
    try {
      // _start creates the per-call state that carries the request, the response and the message
      // context; every later step in this method reads or writes that one object.
      StreamingSenderState _state = _start(_handlerChain);
      
      InternalSOAPMessage _request = _state.getRequest();
      // The opcode is recorded on the request so that _readFirstBodyElement, which runs while the
      // response is parsed, can choose the matching deserializer; fechar_OPCODE (0) is the only
      // one.
      _request.setOperationCode(fechar_OPCODE);
      
      FecharPort_fechar_RequestStruct _myFecharPort_fechar_RequestStruct = new FecharPort_fechar_RequestStruct();
      _myFecharPort_fechar_RequestStruct.setUsarEntidadExterna(usarEntidadExterna);
      _myFecharPort_fechar_RequestStruct.setDocAFechar(docAFechar);
      _myFecharPort_fechar_RequestStruct.setFirmante(firmante);
      
      // The body element takes the fechar QName and is encoded by the request serializer obtained
      // in _initialize; that field is null until _initialize has run.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns4_fechar_fechar_QNAME);
      _bodyBlock.setValue(_myFecharPort_fechar_RequestStruct);
      _bodyBlock.setSerializer(ns4_myFecharPort_fechar_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      // Sets the SOAPAction value carried with this operation's HTTP request.
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:fecharS:fecharPort#fechar");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      FecharPort_fechar_ResponseStruct _myFecharPort_fechar_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      // The body holds a SOAPDeserializationState instead of the struct when some member could not
      // be completed while it was read; in that case getInstance supplies the struct held by that
      // state.
      if (_responseObj instanceof SOAPDeserializationState) {
        _myFecharPort_fechar_ResponseStruct = (FecharPort_fechar_ResponseStruct)
          ((SOAPDeserializationState)_responseObj).
            getInstance();
      }
      else {
        _myFecharPort_fechar_ResponseStruct = (FecharPort_fechar_ResponseStruct)_responseObj;
      }
      
      resultado.value = _myFecharPort_fechar_ResponseStruct.getResultado();
      
      return _myFecharPort_fechar_ResponseStruct.getDocFechado();
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e);
    }
    catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new RemoteException(e.getMessage(), e);
    }
  }
  
  
  /**
   * Overrides the base-class hook that reads the response body; it dispatches on the opcode set in
   * fechar, and any other code raises a SenderException carrying that number.
   */
  protected void _readFirstBodyElement(XMLReader bodyReader,
                                       SOAPDeserializationContext deserializationContext,
                                       StreamingSenderState state) throws Exception {
    
    int opcode = state.getRequest().getOperationCode();
    switch (opcode) {

     case fechar_OPCODE:
         _deserialize_fechar(bodyReader, deserializationContext, state);
         return;

      default:
        throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
    }
  }
  
  /**
   * Decodes the fecharResponse element with the response serializer and stores the result, either
   * the struct or a pending deserialization state, as the response body, which is where fechar
   * reads it.
   */
  private void _deserialize_fechar(XMLReader bodyReader,
                                   SOAPDeserializationContext deserializationContext,
                                   StreamingSenderState state) throws Exception {
    
    Object myFecharPort_fechar_ResponseStructObj = ns4_myFecharPort_fechar_ResponseStruct_SOAPSerializer.deserialize(ns4_fechar_fecharResponse_QNAME,
                                                               bodyReader,
                                                               deserializationContext);
    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns4_fechar_fecharResponse_QNAME);
    bodyBlock.setValue(myFecharPort_fechar_ResponseStructObj);
    state.getResponse().setBody(bodyBlock);
    
    return;
  }
  
  
  /**
   * This method and _getEncodingStyle both report SOAP encoding, and _setEncodingStyle refuses any
   * change, so the RPC-encoded style stays fixed for this stub.
   */
  public String _getDefaultEnvelopeEncodingStyle() {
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
  
  protected java.lang.String[] _getNamespaceDeclarations()  {
    return myNamespace_declarations;
  }
  
  public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
    return understoodHeaderNames;
  }
  
  /**
   * Each serializer is found by encoding style, Java class and schema type QName, and is cast to
   * CombinedSerializer; fechar and _deserialize_fechar depend on both fields being set here.
   */
  public void _initialize(InternalTypeMappingRegistry registry)
        throws Exception {
    super._initialize(registry);
    
    ns4_myFecharPort_fechar_RequestStruct_SOAPSerializer = 
      (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "http://schemas.xmlsoap.org/soap/encoding/",
        es.cylenia.cliente.CompiladoWS.FecharPort_fechar_RequestStruct.class,
        ns4_fechar_TYPE_QNAME);
    ns4_myFecharPort_fechar_ResponseStruct_SOAPSerializer = 
      (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "http://schemas.xmlsoap.org/soap/encoding/",
        es.cylenia.cliente.CompiladoWS.FecharPort_fechar_ResponseStruct.class,
        ns4_fecharResponse_TYPE_QNAME);
  }
  
  private static final javax.xml.namespace.QName _portName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "fecharSPort");
  
  // Operation constants
  private static final int fechar_OPCODE = 0;
  
  // QName constants for value, attribute, and type references
  
  
  private static final QName ns4_fechar_fechar_QNAME = new QName("http://www.servicios-firma.es/fecharS/binding", "fechar");
  private static final QName ns4_fechar_TYPE_QNAME = new QName("http://www.servicios-firma.es/fecharS/binding", "fechar");
  private CombinedSerializer ns4_myFecharPort_fechar_RequestStruct_SOAPSerializer;
  private static final QName ns4_fechar_fecharResponse_QNAME = new QName("http://www.servicios-firma.es/fecharS/binding", "fecharResponse");
  private static final QName ns4_fecharResponse_TYPE_QNAME = new QName("http://www.servicios-firma.es/fecharS/binding", "fecharResponse");
  private CombinedSerializer ns4_myFecharPort_fechar_ResponseStruct_SOAPSerializer;
  
  /**
   * Alternating prefix and namespace URI pairs: ns0 maps to the binding namespace and ns1 to the
   * WSDL namespace.
   */
  private static final java.lang.String[] myNamespace_declarations = {"ns0", "http://www.servicios-firma.es/fecharS/binding", "ns1", "http://www.servicios-firma.es/servicios-firma.wsdl"};
  
  /**
   * Empty, so no SOAP header is declared as understood.
   */
  private static final javax.xml.namespace.QName[] understoodHeaderNames = new QName[] {};
  
}
