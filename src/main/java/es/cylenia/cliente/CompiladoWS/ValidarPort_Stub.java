/*
 * Sends six validation operations to one SOAP port as RPC-encoded calls and turns each reply back
 * into Java values. Every public operation sets an opcode on the request, wraps its arguments in a
 * request struct with its own serializer, tags the message with a SOAPAction and sends it to the
 * endpoint address kept as a stub property. While the reply is read, _readFirstBodyElement uses
 * the same opcode to pick the response serializer and stores the result as the response body,
 * which the operation then unpacks into a holder and a return value. _initialize must fill the
 * serializer fields before any operation runs.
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
 * Client stub for ValidarPort. Each operation wraps its arguments in one SOAP-encoded request
 * struct, sends it and reads back the response struct; out values go to the holders and the
 * remaining member is returned.
 */
public class ValidarPort_Stub extends StubBase implements ValidarPort {
  
  /**
   * The handler chain given here is kept by the base class as _handlerChain, which every operation
   * passes to _start.
   */
  public ValidarPort_Stub(HandlerChain handlerChain) {
    super(handlerChain);
    // The endpoint is kept as a property, not a field: each operation reads it back through
    // _getProperty just before _send, so setting this property again after construction redirects
    // all later calls without building a new stub.
    _setProperty("javax.xml.rpc.service.endpoint.address", "http://servidor.example:7777/sgife/validar");
  }
  
  /**
   * Sends the Validar request and returns what the response carries.
   */
  public ResultadoValidacion validar(Documento documento, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
    // The holder is checked before the try and before any request exists, so a null holder fails
    // at once with an unwrapped IllegalArgumentException and nothing is sent.
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    // Everything from building the request to reading the reply runs inside this one try, so each
    // failure is sorted by the three catch clauses at the end.
    try {
      // Each call works only on the state returned by _start; request, message context and
      // response are all reached through it, and the stub's own fields hold nothing but
      // serializers.
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // The opcode is the only link between this request and the reading of its reply:
      // _readFirstBodyElement reads it back from the request to choose the Validar response
      // serializer, so it must match a case there.
      _request.setOperationCode(validar_OPCODE);
      
      // Only the document is sent; resultado is an out parameter, so its current value never goes
      // into the request.
      ValidarPort_Validar_RequestStruct _myValidarPort_Validar_RequestStruct = new ValidarPort_Validar_RequestStruct();
      _myValidarPort_Validar_RequestStruct.setDocumento(documento);
      
      // The block is named with the Validar QName and written by the serializer that _initialize
      // looked up under that same QName; before _initialize runs, that serializer field is still
      // null.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_validar_QNAME);
      _bodyBlock.setValue(_myValidarPort_Validar_RequestStruct);
      _bodyBlock.setSerializer(myValidarPort_Validar_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      // The SOAPAction is set per call on the message context, so each operation announces its own
      // action even though all of them share one endpoint address.
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:validarPort#Validar");
      
      // While _send reads the reply body it calls back into _readFirstBodyElement, so when it
      // returns the response body already holds the deserialized struct.
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ValidarPort_Validar_ResponseStruct _myValidarPort_Validar_ResponseStruct = null;
      // The body value is what _deserialize stored: either the finished response struct or a
      // SOAPDeserializationState whose getInstance supplies it; both branches end with the same
      // struct type.
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myValidarPort_Validar_ResponseStruct = (ValidarPort_Validar_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myValidarPort_Validar_ResponseStruct = (ValidarPort_Validar_ResponseStruct)_responseObj;
      }
      
      // The holder is filled first, then the validado member is returned. If the cast above fails,
      // the ClassCastException leaves the holder with its old value.
      resultado.value = _myValidarPort_Validar_ResponseStruct.getResultado();
      return _myValidarPort_Validar_ResponseStruct.getValidado();
    }
    catch (RemoteException e) {
      // A RemoteException is rethrown as it is, so the caller sees the original exception and not
      // a wrapper.
      throw e;
    }
    catch (JAXRPCException e) {
      // JAXRPCException is itself a RuntimeException, so this clause must stay ahead of the
      // generic one; without it the branch below would rethrow it unwrapped instead of as a
      // RemoteException with the same message and cause.
      throw new RemoteException(e.getMessage(), e);
    }
    catch (Exception e) {
      // Other unchecked exceptions, such as a ClassCastException from an unexpected body value,
      // propagate unchanged.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      // Any remaining checked exception is wrapped, so the method never throws a checked exception
      // other than RemoteException.
      throw new RemoteException(e.getMessage(), e);
    }
  }
  
  /**
   * Sends the ValidarBatch request and returns what the response carries.
   */
  public ResultadoValidacion[] validarBatch(Documento[] documentos, Firmante firmante, es.cylenia.cliente.CompiladoWS.holders.TresultadosHolder resultados) throws java.rmi.RemoteException {
    // As in validar, a null holder is refused before any work; the documentos array itself is not
    // checked and goes into the struct as given, null or empty included.
    if (resultados == null) {
      throw new IllegalArgumentException("resultados cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 1 routes the reply of this call to the ValidarBatch case of _readFirstBodyElement.
      _request.setOperationCode(validarBatch_OPCODE);
      
      ValidarPort_ValidarBatch_RequestStruct _myValidarPort_ValidarBatch_RequestStruct = new ValidarPort_ValidarBatch_RequestStruct();
      // One Firmante travels with the whole array: the struct has a single signer member next to
      // the documents.
      _myValidarPort_ValidarBatch_RequestStruct.setDocumentos(documentos);
      _myValidarPort_ValidarBatch_RequestStruct.setFirmante(firmante);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_validarBatch_QNAME);
      _bodyBlock.setValue(_myValidarPort_ValidarBatch_RequestStruct);
      _bodyBlock.setSerializer(myValidarPort_ValidarBatch_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:validarPort#ValidarBatch");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ValidarPort_ValidarBatch_ResponseStruct _myValidarPort_ValidarBatch_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myValidarPort_ValidarBatch_ResponseStruct = (ValidarPort_ValidarBatch_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myValidarPort_ValidarBatch_ResponseStruct = (ValidarPort_ValidarBatch_ResponseStruct)_responseObj;
      }
      
      // Both members are arrays here: resultados.value receives the resultados array and the
      // validados array is returned; neither length is compared with documentos.
      resultados.value = _myValidarPort_ValidarBatch_ResponseStruct.getResultados();
      return _myValidarPort_ValidarBatch_ResponseStruct.getValidados();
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
   * Sends the ValidarConEstFirmas request and returns what the response carries.
   */
  public ResultadoValidacion validarConEstFirmas(Documento documento, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 2 selects the ValidarConEstFirmas response serializer when the reply is read.
      _request.setOperationCode(validarConEstFirmas_OPCODE);
      
      ValidarPort_ValidarConEstFirmas_RequestStruct _myValidarPort_ValidarConEstFirmas_RequestStruct = new ValidarPort_ValidarConEstFirmas_RequestStruct();
      // Same single-document shape as validar, but its own struct class, QName, serializer and
      // SOAPAction, so the two operations stay apart only through those four values.
      _myValidarPort_ValidarConEstFirmas_RequestStruct.setDocumento(documento);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_validarConEstFirmas_QNAME);
      _bodyBlock.setValue(_myValidarPort_ValidarConEstFirmas_RequestStruct);
      _bodyBlock.setSerializer(myValidarPort_ValidarConEstFirmas_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:validarPort#ValidarConEstFirmas");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ValidarPort_ValidarConEstFirmas_ResponseStruct _myValidarPort_ValidarConEstFirmas_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myValidarPort_ValidarConEstFirmas_ResponseStruct = (ValidarPort_ValidarConEstFirmas_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myValidarPort_ValidarConEstFirmas_ResponseStruct = (ValidarPort_ValidarConEstFirmas_ResponseStruct)_responseObj;
      }
      
      // resultado gets the reply's resultado member before the validado member is returned, as in
      // validar.
      resultado.value = _myValidarPort_ValidarConEstFirmas_ResponseStruct.getResultado();
      return _myValidarPort_ValidarConEstFirmas_ResponseStruct.getValidado();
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
   * Sends the ValidarConEstFirmasId request and returns what the response carries.
   */
  public ResultadoValidacion validarConEstFirmasId(String id, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, Firmante firmante, boolean repositorio) throws java.rmi.RemoteException {
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 3 ties this call to the ValidarConEstFirmasId reply.
      _request.setOperationCode(validarConEstFirmasId_OPCODE);
      
      ValidarPort_ValidarConEstFirmasId_RequestStruct _myValidarPort_ValidarConEstFirmasId_RequestStruct = new ValidarPort_ValidarConEstFirmasId_RequestStruct();
      // An identifier is sent in place of a document; the holder stays out of the request even
      // though it sits between id and firmante in the parameter list.
      _myValidarPort_ValidarConEstFirmasId_RequestStruct.setId(id);
      _myValidarPort_ValidarConEstFirmasId_RequestStruct.setFirmante(firmante);
      // The primitive flag is always written, false included, while id and firmante go in
      // unchecked and may be null.
      _myValidarPort_ValidarConEstFirmasId_RequestStruct.setRepositorio(repositorio);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_validarConEstFirmasId_QNAME);
      _bodyBlock.setValue(_myValidarPort_ValidarConEstFirmasId_RequestStruct);
      _bodyBlock.setSerializer(myValidarPort_ValidarConEstFirmasId_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:validarPort#ValidarConEstFirmasId");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ValidarPort_ValidarConEstFirmasId_ResponseStruct _myValidarPort_ValidarConEstFirmasId_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myValidarPort_ValidarConEstFirmasId_ResponseStruct = (ValidarPort_ValidarConEstFirmasId_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myValidarPort_ValidarConEstFirmasId_ResponseStruct = (ValidarPort_ValidarConEstFirmasId_ResponseStruct)_responseObj;
      }
      
      resultado.value = _myValidarPort_ValidarConEstFirmasId_ResponseStruct.getResultado();
      return _myValidarPort_ValidarConEstFirmasId_ResponseStruct.getValidado();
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
   * Sends the ValidarConEstFirmasSec request and returns what the response carries.
   */
  public ResultadoValidacion validarConEstFirmasSec(Documento documento, Firmante firmante, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 4 ties this call to the ValidarConEstFirmasSec reply.
      _request.setOperationCode(validarConEstFirmasSec_OPCODE);
      
      ValidarPort_ValidarConEstFirmasSec_RequestStruct _myValidarPort_ValidarConEstFirmasSec_RequestStruct = new ValidarPort_ValidarConEstFirmasSec_RequestStruct();
      _myValidarPort_ValidarConEstFirmasSec_RequestStruct.setDocumento(documento);
      // Document plus signer, the same shape as validarSec; only opcode, QName, serializer and
      // SOAPAction tell the two apart.
      _myValidarPort_ValidarConEstFirmasSec_RequestStruct.setFirmante(firmante);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_validarConEstFirmasSec_QNAME);
      _bodyBlock.setValue(_myValidarPort_ValidarConEstFirmasSec_RequestStruct);
      _bodyBlock.setSerializer(myValidarPort_ValidarConEstFirmasSec_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:validarPort#ValidarConEstFirmasSec");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ValidarPort_ValidarConEstFirmasSec_ResponseStruct _myValidarPort_ValidarConEstFirmasSec_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myValidarPort_ValidarConEstFirmasSec_ResponseStruct = (ValidarPort_ValidarConEstFirmasSec_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myValidarPort_ValidarConEstFirmasSec_ResponseStruct = (ValidarPort_ValidarConEstFirmasSec_ResponseStruct)_responseObj;
      }
      
      resultado.value = _myValidarPort_ValidarConEstFirmasSec_ResponseStruct.getResultado();
      return _myValidarPort_ValidarConEstFirmasSec_ResponseStruct.getValidado();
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
   * Sends the ValidarSec request and returns what the response carries.
   */
  public ResultadoValidacion validarSec(Documento documento, Firmante firmante, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 5, the last value handled by _readFirstBodyElement.
      _request.setOperationCode(validarSec_OPCODE);
      
      ValidarPort_ValidarSec_RequestStruct _myValidarPort_ValidarSec_RequestStruct = new ValidarPort_ValidarSec_RequestStruct();
      _myValidarPort_ValidarSec_RequestStruct.setDocumento(documento);
      _myValidarPort_ValidarSec_RequestStruct.setFirmante(firmante);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_validarSec_QNAME);
      _bodyBlock.setValue(_myValidarPort_ValidarSec_RequestStruct);
      _bodyBlock.setSerializer(myValidarPort_ValidarSec_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:validarPort#ValidarSec");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ValidarPort_ValidarSec_ResponseStruct _myValidarPort_ValidarSec_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myValidarPort_ValidarSec_ResponseStruct = (ValidarPort_ValidarSec_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myValidarPort_ValidarSec_ResponseStruct = (ValidarPort_ValidarSec_ResponseStruct)_responseObj;
      }
      
      resultado.value = _myValidarPort_ValidarSec_ResponseStruct.getResultado();
      return _myValidarPort_ValidarSec_ResponseStruct.getValidado();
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
    // The switch relies on the opcode each operation stored before _send; every case pairs a
    // response serializer with the response QName it was looked up under in _initialize. Example:
    // validarBatch stores 1, so the reply is read as ValidarBatchResponse with the ValidarBatch
    // response serializer.
    int opcode = state.getRequest().getOperationCode();
    switch (opcode) {
      case validar_OPCODE:
        _deserialize(myValidarPort_Validar_ResponseStruct_SOAPSerializer, ns_validarResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case validarBatch_OPCODE:
        _deserialize(myValidarPort_ValidarBatch_ResponseStruct_SOAPSerializer, ns_validarBatchResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case validarConEstFirmas_OPCODE:
        _deserialize(myValidarPort_ValidarConEstFirmas_ResponseStruct_SOAPSerializer, ns_validarConEstFirmasResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case validarConEstFirmasId_OPCODE:
        _deserialize(myValidarPort_ValidarConEstFirmasId_ResponseStruct_SOAPSerializer, ns_validarConEstFirmasIdResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case validarConEstFirmasSec_OPCODE:
        _deserialize(myValidarPort_ValidarConEstFirmasSec_ResponseStruct_SOAPSerializer, ns_validarConEstFirmasSecResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case validarSec_OPCODE:
        _deserialize(myValidarPort_ValidarSec_ResponseStruct_SOAPSerializer, ns_validarSecResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      default:
        // Reached only for an opcode that has no case here; the opcode travels as text in the
        // SenderException.
        throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
    }
  }
  
  private void _deserialize(CombinedSerializer serializer, QName name, XMLReader bodyReader,
                            SOAPDeserializationContext deserializationContext,
                            StreamingSenderState state) throws Exception {
    // The value is stored in a fresh body block under the response QName, and that stored value is
    // exactly what each operation reads back through getResponse().getBody().getValue().
    Object responseObj = serializer.deserialize(name, bodyReader, deserializationContext);
    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(name);
    bodyBlock.setValue(responseObj);
    state.getResponse().setBody(bodyBlock);
  }
  
  /**
   * The default envelope encoding is SOAP encoding, the same style under which _initialize fetches
   * every serializer.
   */
  public String _getDefaultEnvelopeEncodingStyle() {
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }
  
  /**
   * An empty string: no implicit encoding style is declared.
   */
  public String _getImplicitEnvelopeEncodingStyle() {
    return "";
  }
  
  public String _getEncodingStyle() {
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }
  
  /**
   * The style is fixed, since the serializers were fetched for SOAP encoding only; any attempt to
   * change it fails.
   */
  public void _setEncodingStyle(String encodingStyle) {
    throw new UnsupportedOperationException("cannot set encoding style");
  }
  
  /**
   * The same static array is returned on every call, so it must not be modified; it alternates
   * prefixes and namespace names, ns0 for the binding namespace and ns1 for the WSDL namespace.
   */
  protected java.lang.String[] _getNamespaceDeclarations() {
    return myNamespace_declarations;
  }
  
  /**
   * An empty array: the stub declares no SOAP header as understood.
   */
  public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
    return understoodHeaderNames;
  }
  
  /**
   * Must run before the first call: it fills the struct serializer fields, which start out null.
   */
  public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
    // The base class is set up first; then the twelve serializer fields, two per operation, are
    // looked up by encoding, struct class and the QName each operation and _readFirstBodyElement
    // use.
    super._initialize(registry);
    // If a lookup throws or returns something other than a CombinedSerializer, _initialize stops
    // there and the fields after it stay null.
    myValidarPort_Validar_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ValidarPort_Validar_RequestStruct.class, ns_validar_QNAME);
    myValidarPort_Validar_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ValidarPort_Validar_ResponseStruct.class, ns_validarResponse_QNAME);
    myValidarPort_ValidarBatch_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ValidarPort_ValidarBatch_RequestStruct.class, ns_validarBatch_QNAME);
    myValidarPort_ValidarBatch_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ValidarPort_ValidarBatch_ResponseStruct.class, ns_validarBatchResponse_QNAME);
    myValidarPort_ValidarConEstFirmas_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ValidarPort_ValidarConEstFirmas_RequestStruct.class, ns_validarConEstFirmas_QNAME);
    myValidarPort_ValidarConEstFirmas_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ValidarPort_ValidarConEstFirmas_ResponseStruct.class, ns_validarConEstFirmasResponse_QNAME);
    myValidarPort_ValidarConEstFirmasId_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ValidarPort_ValidarConEstFirmasId_RequestStruct.class, ns_validarConEstFirmasId_QNAME);
    myValidarPort_ValidarConEstFirmasId_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ValidarPort_ValidarConEstFirmasId_ResponseStruct.class, ns_validarConEstFirmasIdResponse_QNAME);
    myValidarPort_ValidarConEstFirmasSec_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ValidarPort_ValidarConEstFirmasSec_RequestStruct.class, ns_validarConEstFirmasSec_QNAME);
    myValidarPort_ValidarConEstFirmasSec_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ValidarPort_ValidarConEstFirmasSec_ResponseStruct.class, ns_validarConEstFirmasSecResponse_QNAME);
    myValidarPort_ValidarSec_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ValidarPort_ValidarSec_RequestStruct.class, ns_validarSec_QNAME);
    myValidarPort_ValidarSec_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ValidarPort_ValidarSec_ResponseStruct.class, ns_validarSecResponse_QNAME);
  }
  
  private static final QName _portName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "validarPort");
  
  /**
   * Opcodes 0 to 5 must stay distinct: they are the only thing tying a reply to its operation, and
   * as case labels a duplicate would not compile.
   */
  private static final int validar_OPCODE = 0;
  /**
   * The response QName is the operation name with Response appended, in the same binding
   * namespace; both names must match the ones the serializers are looked up under.
   */
  private static final QName ns_validar_QNAME = new QName("http://www.servicios-firma.es/validar/binding", "Validar");
  private static final QName ns_validarResponse_QNAME = new QName("http://www.servicios-firma.es/validar/binding", "ValidarResponse");
  /**
   * Serializer fields are per instance and null until _initialize assigns them.
   */
  private CombinedSerializer myValidarPort_Validar_RequestStruct_SOAPSerializer;
  private CombinedSerializer myValidarPort_Validar_ResponseStruct_SOAPSerializer;
  private static final int validarBatch_OPCODE = 1;
  private static final QName ns_validarBatch_QNAME = new QName("http://www.servicios-firma.es/validar/binding", "ValidarBatch");
  private static final QName ns_validarBatchResponse_QNAME = new QName("http://www.servicios-firma.es/validar/binding", "ValidarBatchResponse");
  private CombinedSerializer myValidarPort_ValidarBatch_RequestStruct_SOAPSerializer;
  private CombinedSerializer myValidarPort_ValidarBatch_ResponseStruct_SOAPSerializer;
  private static final int validarConEstFirmas_OPCODE = 2;
  private static final QName ns_validarConEstFirmas_QNAME = new QName("http://www.servicios-firma.es/validar/binding", "ValidarConEstFirmas");
  private static final QName ns_validarConEstFirmasResponse_QNAME = new QName("http://www.servicios-firma.es/validar/binding", "ValidarConEstFirmasResponse");
  private CombinedSerializer myValidarPort_ValidarConEstFirmas_RequestStruct_SOAPSerializer;
  private CombinedSerializer myValidarPort_ValidarConEstFirmas_ResponseStruct_SOAPSerializer;
  private static final int validarConEstFirmasId_OPCODE = 3;
  private static final QName ns_validarConEstFirmasId_QNAME = new QName("http://www.servicios-firma.es/validar/binding", "ValidarConEstFirmasId");
  private static final QName ns_validarConEstFirmasIdResponse_QNAME = new QName("http://www.servicios-firma.es/validar/binding", "ValidarConEstFirmasIdResponse");
  private CombinedSerializer myValidarPort_ValidarConEstFirmasId_RequestStruct_SOAPSerializer;
  private CombinedSerializer myValidarPort_ValidarConEstFirmasId_ResponseStruct_SOAPSerializer;
  private static final int validarConEstFirmasSec_OPCODE = 4;
  private static final QName ns_validarConEstFirmasSec_QNAME = new QName("http://www.servicios-firma.es/validar/binding", "ValidarConEstFirmasSec");
  private static final QName ns_validarConEstFirmasSecResponse_QNAME = new QName("http://www.servicios-firma.es/validar/binding", "ValidarConEstFirmasSecResponse");
  private CombinedSerializer myValidarPort_ValidarConEstFirmasSec_RequestStruct_SOAPSerializer;
  private CombinedSerializer myValidarPort_ValidarConEstFirmasSec_ResponseStruct_SOAPSerializer;
  private static final int validarSec_OPCODE = 5;
  private static final QName ns_validarSec_QNAME = new QName("http://www.servicios-firma.es/validar/binding", "ValidarSec");
  private static final QName ns_validarSecResponse_QNAME = new QName("http://www.servicios-firma.es/validar/binding", "ValidarSecResponse");
  private CombinedSerializer myValidarPort_ValidarSec_RequestStruct_SOAPSerializer;
  private CombinedSerializer myValidarPort_ValidarSec_ResponseStruct_SOAPSerializer;
  
  /**
   * Pairs of prefix and namespace name, in that order.
   */
  private static final java.lang.String[] myNamespace_declarations = {"ns0", "http://www.servicios-firma.es/validar/binding", "ns1", "http://www.servicios-firma.es/servicios-firma.wsdl"};
  
  private static final javax.xml.namespace.QName[] understoodHeaderNames = new QName[] {};
}
