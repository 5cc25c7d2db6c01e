/*
 * Client-side proxy for six remote operations, all built on one pattern: fill a request struct
 * from the arguments, wrap it in a SOAP body block with its QName and serializer, set the SOAP
 * action, send it to the endpoint held in a property, then unpack the response struct. _initialize
 * must run before any call, because it fetches the twelve struct serializers from the type
 * registry and those fields are null until then. Each operation stores its opcode on the request;
 * _readFirstBodyElement uses that opcode to choose the response serializer, and _deserialize puts
 * the decoded struct into the response body, where the operation reads it back. Checked failures
 * reach the caller as RemoteException, while runtime exceptions pass through unchanged.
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

/**
 * Client stub for FirmarPort. Each operation wraps its arguments in one SOAP-encoded request
 * struct, sends it and reads back the response struct; out values go to the holders and the
 * remaining member is returned.
 */
public class FirmarPort_Stub extends StubBase implements FirmarPort {
  
  public FirmarPort_Stub(HandlerChain handlerChain) {
    super(handlerChain);
    // The address is kept as a property rather than a field, so a caller can replace it later with
    // _setProperty.
    _setProperty("javax.xml.rpc.service.endpoint.address", "http://servidor.example:7777/sgife/firmar");
  }
  
  /**
   * Sends the Firmar request and returns what the response carries.
   */
  public Documento firmar(CosasAFirmar paramFirma, Firmante firmante, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder em_resultado) throws java.rmi.RemoteException {
    // Checked before anything is sent. The holder only receives its value after the remote call,
    // so a null holder would otherwise fail only after the server had already done the work.
    if (em_resultado == null) {
      throw new IllegalArgumentException("em_resultado cannot be null");
    }
    try {
      // _state carries the outgoing request now and, once _send returns, the response that is read
      // back below.
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // The opcode travels with the request so that _readFirstBodyElement can choose the
      // FirmarResponse serializer when the reply is parsed. A wrong opcode would decode the reply
      // as another operation's struct, or end in that method's default branch.
      _request.setOperationCode(firmar_OPCODE);
      
      // paramFirma and firmante are stored exactly as given, including null; the request struct's
      // serializer decides how they appear in the message.
      FirmarPort_Firmar_RequestStruct _myFirmarPort_Firmar_RequestStruct = new FirmarPort_Firmar_RequestStruct();
      _myFirmarPort_Firmar_RequestStruct.setParamFirma(paramFirma);
      _myFirmarPort_Firmar_RequestStruct.setFirmante(firmante);
      
      // The body element is named by the Firmar QName and encoded by the serializer that
      // _initialize fetched. If _initialize has not run, that serializer is still null.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_firmar_QNAME);
      _bodyBlock.setValue(_myFirmarPort_Firmar_RequestStruct);
      _bodyBlock.setSerializer(myFirmarPort_Firmar_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      // The SOAP action value names both the port and the operation, and it is set on the message
      // context rather than in the body.
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:FirmarPort#Firmar");
      
      // The endpoint is read from the property on every call, so an address changed after
      // construction applies to the next request.
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      FirmarPort_Firmar_ResponseStruct _myFirmarPort_Firmar_ResponseStruct = null;
      // _deserialize stored the decoded value as the body. It may be a SOAPDeserializationState,
      // whose getInstance yields the finished struct, or the struct itself; either way it is cast
      // to the Firmar response struct, and any other type throws ClassCastException.
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myFirmarPort_Firmar_ResponseStruct = (FirmarPort_Firmar_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myFirmarPort_Firmar_ResponseStruct = (FirmarPort_Firmar_ResponseStruct)_responseObj;
      }
      
      // One reply yields two outputs: the resultado member goes into the caller's holder, and the
      // signed document is the return value.
      em_resultado.value = _myFirmarPort_Firmar_ResponseStruct.getResultado();
      return _myFirmarPort_Firmar_ResponseStruct.getDocumentofirmado();
    }
    catch (RemoteException e) {
      // Rethrown as is. Without this catch, the final catch would wrap the exception in a second
      // RemoteException.
      throw e;
    }
    catch (JAXRPCException e) {
      // JAXRPCException is unchecked, so this catch has to come before the general one. It turns
      // the exception into the declared RemoteException and keeps its message and cause.
      throw new RemoteException(e.getMessage(), e);
    }
    catch (Exception e) {
      // Runtime exceptions, such as a ClassCastException from the casts above, leave unwrapped.
      // Only checked exceptions become RemoteException on the next line.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new RemoteException(e.getMessage(), e);
    }
  }
  
  /**
   * Sends the FirmarAlg request and returns what the response carries.
   */
  public Documento firmarAlg(CosasAFirmar paramFirma, Firmante firmante, String algoritmo, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder em_resultado) throws java.rmi.RemoteException {
    // The same holder check as firmar, done before any request state exists.
    if (em_resultado == null) {
      throw new IllegalArgumentException("em_resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // firmarAlg_OPCODE makes the reply decode with the FirmarAlgResponse serializer.
      _request.setOperationCode(firmarAlg_OPCODE);
      
      FirmarPort_FirmarAlg_RequestStruct _myFirmarPort_FirmarAlg_RequestStruct = new FirmarPort_FirmarAlg_RequestStruct();
      _myFirmarPort_FirmarAlg_RequestStruct.setParamFirma(paramFirma);
      _myFirmarPort_FirmarAlg_RequestStruct.setFirmante(firmante);
      // The only request member beyond firmar's: algoritmo goes in as a third member.
      _myFirmarPort_FirmarAlg_RequestStruct.setAlgoritmo(algoritmo);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_firmarAlg_QNAME);
      _bodyBlock.setValue(_myFirmarPort_FirmarAlg_RequestStruct);
      _bodyBlock.setSerializer(myFirmarPort_FirmarAlg_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:FirmarPort#FirmarAlg");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      FirmarPort_FirmarAlg_ResponseStruct _myFirmarPort_FirmarAlg_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myFirmarPort_FirmarAlg_ResponseStruct = (FirmarPort_FirmarAlg_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myFirmarPort_FirmarAlg_ResponseStruct = (FirmarPort_FirmarAlg_ResponseStruct)_responseObj;
      }
      
      // The reply is split between the holder and the return value, just as in firmar.
      em_resultado.value = _myFirmarPort_FirmarAlg_ResponseStruct.getResultado();
      return _myFirmarPort_FirmarAlg_ResponseStruct.getDocumentofirmado();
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
   * Sends the FirmarOffline request and returns what the response carries.
   */
  public DocumentoOffline firmarOffline(CosasAFirmar paramFirma, Firmante firmante, String algoritmo, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder em_resultado) throws java.rmi.RemoteException {
    if (em_resultado == null) {
      throw new IllegalArgumentException("em_resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // firmarOffline_OPCODE pairs this request with the FirmarOfflineResponse serializer.
      _request.setOperationCode(firmarOffline_OPCODE);
      
      FirmarPort_FirmarOffline_RequestStruct _myFirmarPort_FirmarOffline_RequestStruct = new FirmarPort_FirmarOffline_RequestStruct();
      _myFirmarPort_FirmarOffline_RequestStruct.setParamFirma(paramFirma);
      _myFirmarPort_FirmarOffline_RequestStruct.setFirmante(firmante);
      _myFirmarPort_FirmarOffline_RequestStruct.setCertUsuario(algoritmo);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_firmarOffline_QNAME);
      _bodyBlock.setValue(_myFirmarPort_FirmarOffline_RequestStruct);
      _bodyBlock.setSerializer(myFirmarPort_FirmarOffline_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:FirmarPort#FirmarOffline");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      FirmarPort_FirmarOffline_ResponseStruct _myFirmarPort_FirmarOffline_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myFirmarPort_FirmarOffline_ResponseStruct = (FirmarPort_FirmarOffline_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myFirmarPort_FirmarOffline_ResponseStruct = (FirmarPort_FirmarOffline_ResponseStruct)_responseObj;
      }
      
      em_resultado.value = _myFirmarPort_FirmarOffline_ResponseStruct.getResultado();
      // The return type is DocumentoOffline, read from the same documentofirmado member that the
      // online operations use.
      return _myFirmarPort_FirmarOffline_ResponseStruct.getDocumentofirmado();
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
   * Sends the FirmarOfflineAlg request and returns what the response carries.
   */
  public DocumentoOffline firmarOfflineAlg(CosasAFirmar paramFirma, Firmante firmante, String algoritmo, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder em_resultado, String algoritmoCliente) throws java.rmi.RemoteException {
    // The holder is the fourth parameter and algoritmoCliente the fifth, so the positions differ
    // from firmarOffline; the holder is checked first, as in the other holder operations.
    if (em_resultado == null) {
      throw new IllegalArgumentException("em_resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // firmarOfflineAlg_OPCODE selects the FirmarOfflineAlgResponse serializer on the way back.
      _request.setOperationCode(firmarOfflineAlg_OPCODE);
      
      FirmarPort_FirmarOfflineAlg_RequestStruct _myFirmarPort_FirmarOfflineAlg_RequestStruct = new FirmarPort_FirmarOfflineAlg_RequestStruct();
      _myFirmarPort_FirmarOfflineAlg_RequestStruct.setParamFirma(paramFirma);
      _myFirmarPort_FirmarOfflineAlg_RequestStruct.setFirmante(firmante);
      _myFirmarPort_FirmarOfflineAlg_RequestStruct.setCertUsuario(algoritmo);
      _myFirmarPort_FirmarOfflineAlg_RequestStruct.setAlgoritmo(algoritmoCliente);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_firmarOfflineAlg_QNAME);
      _bodyBlock.setValue(_myFirmarPort_FirmarOfflineAlg_RequestStruct);
      _bodyBlock.setSerializer(myFirmarPort_FirmarOfflineAlg_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:FirmarPort#FirmarOfflineAlg");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      FirmarPort_FirmarOfflineAlg_ResponseStruct _myFirmarPort_FirmarOfflineAlg_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myFirmarPort_FirmarOfflineAlg_ResponseStruct = (FirmarPort_FirmarOfflineAlg_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myFirmarPort_FirmarOfflineAlg_ResponseStruct = (FirmarPort_FirmarOfflineAlg_ResponseStruct)_responseObj;
      }
      
      em_resultado.value = _myFirmarPort_FirmarOfflineAlg_ResponseStruct.getResultado();
      return _myFirmarPort_FirmarOfflineAlg_ResponseStruct.getDocumentofirmado();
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
   * Sends the firmarXPC request and returns what the response carries.
   */
  public byte[] firmarXPC(Firmante firmante, byte[] documento, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) throws java.rmi.RemoteException {
    // There is no holder parameter, so there is no null check; the single result comes back only
    // as the return value.
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(firmarXPC_OPCODE);
      
      FirmarPort_firmarXPC_RequestStruct _myFirmarPort_firmarXPC_RequestStruct = new FirmarPort_firmarXPC_RequestStruct();
      _myFirmarPort_firmarXPC_RequestStruct.setFirmante(firmante);
      // arg1 to arg6 map by position onto formatoFirma, papelFirmante, lugar, acuerdo, tipoMime
      // and nombreFichero. All of them are Strings, so arguments passed in the wrong order still
      // compile and are sent in the wrong members.
      _myFirmarPort_firmarXPC_RequestStruct.setDocumento(documento);
      _myFirmarPort_firmarXPC_RequestStruct.setFormatoFirma(arg1);
      _myFirmarPort_firmarXPC_RequestStruct.setPapelFirmante(arg2);
      _myFirmarPort_firmarXPC_RequestStruct.setLugar(arg3);
      _myFirmarPort_firmarXPC_RequestStruct.setAcuerdo(arg4);
      _myFirmarPort_firmarXPC_RequestStruct.setTipoMime(arg5);
      _myFirmarPort_firmarXPC_RequestStruct.setNombreFichero(arg6);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_firmarXPC_QNAME);
      _bodyBlock.setValue(_myFirmarPort_firmarXPC_RequestStruct);
      _bodyBlock.setSerializer(myFirmarPort_firmarXPC_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:FirmarPort#firmarXPC");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      FirmarPort_firmarXPC_ResponseStruct _myFirmarPort_firmarXPC_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myFirmarPort_firmarXPC_ResponseStruct = (FirmarPort_firmarXPC_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myFirmarPort_firmarXPC_ResponseStruct = (FirmarPort_firmarXPC_ResponseStruct)_responseObj;
      }
      
      // Only the resultado member, a byte array, is read from this reply.
      return _myFirmarPort_firmarXPC_ResponseStruct.getResultado();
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
   * Sends the reducirYSellar request and returns what the response carries.
   */
  public String reducirYSellar(Firmante firmante, String documento) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // reducirYSellar_OPCODE ties this request to the reducirYSellarResponse serializer.
      _request.setOperationCode(reducirYSellar_OPCODE);
      
      FirmarPort_reducirYSellar_RequestStruct _myFirmarPort_reducirYSellar_RequestStruct = new FirmarPort_reducirYSellar_RequestStruct();
      _myFirmarPort_reducirYSellar_RequestStruct.setFirmante(firmante);
      _myFirmarPort_reducirYSellar_RequestStruct.setId(documento);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_reducirYSellar_QNAME);
      _bodyBlock.setValue(_myFirmarPort_reducirYSellar_RequestStruct);
      _bodyBlock.setSerializer(myFirmarPort_reducirYSellar_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:FirmarPort#reducirYSellar");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      FirmarPort_reducirYSellar_ResponseStruct _myFirmarPort_reducirYSellar_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myFirmarPort_reducirYSellar_ResponseStruct = (FirmarPort_reducirYSellar_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myFirmarPort_reducirYSellar_ResponseStruct = (FirmarPort_reducirYSellar_ResponseStruct)_responseObj;
      }
      
      // The reply's resultado member comes back as a String.
      return _myFirmarPort_reducirYSellar_ResponseStruct.getResultado();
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
   * Called while reading the response. It dispatches on the opcode stored in the request, and any
   * other opcode fails with SenderException.
   */
  protected void _readFirstBodyElement(XMLReader bodyReader,
                                       SOAPDeserializationContext deserializationContext,
                                       StreamingSenderState state) throws Exception {
    // Reads the opcode that the running operation method stored on its own request, so every reply
    // is decoded with the serializer and QName paired with the request it answers.
    int opcode = state.getRequest().getOperationCode();
    switch (opcode) {
      case firmar_OPCODE:
        _deserialize(myFirmarPort_Firmar_ResponseStruct_SOAPSerializer, ns_firmarResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case firmarAlg_OPCODE:
        _deserialize(myFirmarPort_FirmarAlg_ResponseStruct_SOAPSerializer, ns_firmarAlgResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case firmarOffline_OPCODE:
        _deserialize(myFirmarPort_FirmarOffline_ResponseStruct_SOAPSerializer, ns_firmarOfflineResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case firmarOfflineAlg_OPCODE:
        _deserialize(myFirmarPort_FirmarOfflineAlg_ResponseStruct_SOAPSerializer, ns_firmarOfflineAlgResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case firmarXPC_OPCODE:
        _deserialize(myFirmarPort_firmarXPC_ResponseStruct_SOAPSerializer, ns_firmarXPCResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case reducirYSellar_OPCODE:
        _deserialize(myFirmarPort_reducirYSellar_ResponseStruct_SOAPSerializer, ns_reducirYSellarResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      default:
        // Reached for any opcode other than the six case values; the message key and the opcode as
        // text go into the SenderException.
        throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
    }
  }
  
  private void _deserialize(CombinedSerializer serializer, QName name, XMLReader bodyReader,
                            SOAPDeserializationContext deserializationContext,
                            StreamingSenderState state) throws Exception {
    // Decodes the body element under the expected response QName. The operation methods accept the
    // result either as a SOAPDeserializationState or as the finished struct.
    Object responseObj = serializer.deserialize(name, bodyReader, deserializationContext);
    // Replaces the response body with a block holding the decoded value, which is where each
    // operation method later reads it through getBody().getValue().
    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(name);
    bodyBlock.setValue(responseObj);
    state.getResponse().setBody(bodyBlock);
  }
  
  /**
   * SOAP encoding, the same style string that every registry lookup in _initialize uses.
   */
  public String _getDefaultEnvelopeEncodingStyle() {
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }
  
  /**
   * An empty string, so no implicit encoding style is reported.
   */
  public String _getImplicitEnvelopeEncodingStyle() {
    return "";
  }
  
  public String _getEncodingStyle() {
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }
  
  /**
   * The encoding style is fixed for this stub, so every attempt to change it throws.
   */
  public void _setEncodingStyle(String encodingStyle) {
    throw new UnsupportedOperationException("cannot set encoding style");
  }
  
  /**
   * The array alternates prefix and namespace, giving the two pairs ns0 and ns1. The same static
   * array is returned to every caller.
   */
  protected java.lang.String[] _getNamespaceDeclarations() {
    return myNamespace_declarations;
  }
  
  /**
   * An empty array, so this stub reports no header names as understood.
   */
  public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
    return understoodHeaderNames;
  }
  
  /**
   * Must run before the first call: it fills the struct serializer fields, which start out null.
   */
  public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
    // The superclass initializes first. Each lookup after it asks the registry for the serializer
    // matching the SOAP encoding style, the struct class and the struct's element QName.
    super._initialize(registry);
    myFirmarPort_Firmar_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      FirmarPort_Firmar_RequestStruct.class, ns_firmar_QNAME);
    myFirmarPort_Firmar_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      FirmarPort_Firmar_ResponseStruct.class, ns_firmarResponse_QNAME);
    myFirmarPort_FirmarAlg_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      FirmarPort_FirmarAlg_RequestStruct.class, ns_firmarAlg_QNAME);
    myFirmarPort_FirmarAlg_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      FirmarPort_FirmarAlg_ResponseStruct.class, ns_firmarAlgResponse_QNAME);
    myFirmarPort_FirmarOffline_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      FirmarPort_FirmarOffline_RequestStruct.class, ns_firmarOffline_QNAME);
    myFirmarPort_FirmarOffline_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      FirmarPort_FirmarOffline_ResponseStruct.class, ns_firmarOfflineResponse_QNAME);
    myFirmarPort_FirmarOfflineAlg_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      FirmarPort_FirmarOfflineAlg_RequestStruct.class, ns_firmarOfflineAlg_QNAME);
    myFirmarPort_FirmarOfflineAlg_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      FirmarPort_FirmarOfflineAlg_ResponseStruct.class, ns_firmarOfflineAlgResponse_QNAME);
    myFirmarPort_firmarXPC_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      FirmarPort_firmarXPC_RequestStruct.class, ns_firmarXPC_QNAME);
    myFirmarPort_firmarXPC_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      FirmarPort_firmarXPC_ResponseStruct.class, ns_firmarXPCResponse_QNAME);
    myFirmarPort_reducirYSellar_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      FirmarPort_reducirYSellar_RequestStruct.class, ns_reducirYSellar_QNAME);
    myFirmarPort_reducirYSellar_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      FirmarPort_reducirYSellar_ResponseStruct.class, ns_reducirYSellarResponse_QNAME);
  }
  
  private static final QName _portName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "FirmarPort");
  
  /**
   * The six opcodes must stay distinct compile-time constants, because they serve as case labels
   * in _readFirstBodyElement and duplicate labels would not compile.
   */
  private static final int firmar_OPCODE = 0;
  /**
   * Each operation keeps its request and response QNames next to its two serializer fields. The
   * QName given to SOAPBlockInfo or _deserialize has to match the one used for the same struct in
   * _initialize.
   */
  private static final QName ns_firmar_QNAME = new QName("http://www.servicios-firma.es/Firmar/binding", "Firmar");
  private static final QName ns_firmarResponse_QNAME = new QName("http://www.servicios-firma.es/Firmar/binding", "FirmarResponse");
  /**
   * An instance field that stays null until _initialize assigns it.
   */
  private CombinedSerializer myFirmarPort_Firmar_RequestStruct_SOAPSerializer;
  private CombinedSerializer myFirmarPort_Firmar_ResponseStruct_SOAPSerializer;
  private static final int firmarAlg_OPCODE = 1;
  private static final QName ns_firmarAlg_QNAME = new QName("http://www.servicios-firma.es/Firmar/binding", "FirmarAlg");
  private static final QName ns_firmarAlgResponse_QNAME = new QName("http://www.servicios-firma.es/Firmar/binding", "FirmarAlgResponse");
  private CombinedSerializer myFirmarPort_FirmarAlg_RequestStruct_SOAPSerializer;
  private CombinedSerializer myFirmarPort_FirmarAlg_ResponseStruct_SOAPSerializer;
  private static final int firmarOffline_OPCODE = 2;
  private static final QName ns_firmarOffline_QNAME = new QName("http://www.servicios-firma.es/Firmar/binding", "FirmarOffline");
  private static final QName ns_firmarOfflineResponse_QNAME = new QName("http://www.servicios-firma.es/Firmar/binding", "FirmarOfflineResponse");
  private CombinedSerializer myFirmarPort_FirmarOffline_RequestStruct_SOAPSerializer;
  private CombinedSerializer myFirmarPort_FirmarOffline_ResponseStruct_SOAPSerializer;
  private static final int firmarOfflineAlg_OPCODE = 3;
  private static final QName ns_firmarOfflineAlg_QNAME = new QName("http://www.servicios-firma.es/Firmar/binding", "FirmarOfflineAlg");
  private static final QName ns_firmarOfflineAlgResponse_QNAME = new QName("http://www.servicios-firma.es/Firmar/binding", "FirmarOfflineAlgResponse");
  private CombinedSerializer myFirmarPort_FirmarOfflineAlg_RequestStruct_SOAPSerializer;
  private CombinedSerializer myFirmarPort_FirmarOfflineAlg_ResponseStruct_SOAPSerializer;
  private static final int firmarXPC_OPCODE = 4;
  private static final QName ns_firmarXPC_QNAME = new QName("http://www.servicios-firma.es/Firmar/binding", "firmarXPC");
  private static final QName ns_firmarXPCResponse_QNAME = new QName("http://www.servicios-firma.es/Firmar/binding", "firmarXPCResponse");
  private CombinedSerializer myFirmarPort_firmarXPC_RequestStruct_SOAPSerializer;
  private CombinedSerializer myFirmarPort_firmarXPC_ResponseStruct_SOAPSerializer;
  private static final int reducirYSellar_OPCODE = 5;
  private static final QName ns_reducirYSellar_QNAME = new QName("http://www.servicios-firma.es/Firmar/binding", "reducirYSellar");
  private static final QName ns_reducirYSellarResponse_QNAME = new QName("http://www.servicios-firma.es/Firmar/binding", "reducirYSellarResponse");
  private CombinedSerializer myFirmarPort_reducirYSellar_RequestStruct_SOAPSerializer;
  private CombinedSerializer myFirmarPort_reducirYSellar_ResponseStruct_SOAPSerializer;
  
  /**
   * Prefix and namespace pairs, returned without copying by _getNamespaceDeclarations.
   */
  private static final java.lang.String[] myNamespace_declarations = {"ns0", "http://www.servicios-firma.es/Firmar/binding", "ns1", "http://www.servicios-firma.es/servicios-firma.wsdl"};
  
  /**
   * Backs _getUnderstoodHeaders and holds no names.
   */
  private static final javax.xml.namespace.QName[] understoodHeaderNames = new QName[] {};
}
