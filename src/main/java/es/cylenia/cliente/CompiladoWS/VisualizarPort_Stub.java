/*
 * Sends nine viewing operations to one SOAP port as RPC-encoded calls and turns each reply back
 * into Java values. Each public operation sets an opcode on the request, wraps its arguments in a
 * request struct with a serializer chosen for that struct, tags the message with its SOAPAction
 * and sends it to the endpoint address stored as a stub property. While the reply is read,
 * _readFirstBodyElement uses the same opcode to pick the response serializer and stores the result
 * as the response body. obtenerOriginal returns one member directly; the other eight also fill a
 * TresultadoHolder. _initialize must fill the serializer fields before the first call.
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
 * Client stub for VisualizarPort. Each operation wraps its arguments in one SOAP-encoded request
 * struct, sends it and reads back the response struct; out values go to the holders and the
 * remaining member is returned.
 */
public class VisualizarPort_Stub extends StubBase implements VisualizarPort {
  
  /**
   * The handler chain given here becomes the _handlerChain that every operation passes to _start.
   */
  public VisualizarPort_Stub(HandlerChain handlerChain) {
    super(handlerChain);
    // The address is a property, not a field: every operation reads it back with _getProperty
    // right before _send, so setting this property later redirects all following calls.
    _setProperty("javax.xml.rpc.service.endpoint.address", "http://servidor.example:7777/sgife/visualizar");
  }
  
  /**
   * Sends the obtenerOriginal request and returns what the response carries.
   */
  public InfoOriginal obtenerOriginal(Firmante firmante, String id) throws java.rmi.RemoteException {
    // obtenerOriginal has no out parameter, so unlike the other eight operations there is no
    // precondition check and work begins at once.
    try {
      // Each call keeps its request, message context and response in the state returned by _start;
      // nothing about a call is written to the stub's fields.
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 0 tells _readFirstBodyElement to read the reply with the obtenerOriginal response
      // serializer; without it the reply could not be matched to this call.
      _request.setOperationCode(obtenerOriginal_OPCODE);
      
      VisualizarPort_obtenerOriginal_RequestStruct _myVisualizarPort_obtenerOriginal_RequestStruct = new VisualizarPort_obtenerOriginal_RequestStruct();
      // firmante and id both go into the struct unchecked, so either may be sent as null.
      _myVisualizarPort_obtenerOriginal_RequestStruct.setFirmante(firmante);
      _myVisualizarPort_obtenerOriginal_RequestStruct.setId(id);
      
      // The body block is named with the obtenerOriginal QName and written by the serializer that
      // _initialize looked up under that QName; before _initialize runs, the field is still null.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerOriginal_QNAME);
      _bodyBlock.setValue(_myVisualizarPort_obtenerOriginal_RequestStruct);
      _bodyBlock.setSerializer(myVisualizarPort_obtenerOriginal_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      // The action text spells the port as VisualizarSPort, unlike the Java type name, so it
      // cannot be derived from the class name; each operation appends its own name after the hash.
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:VisualizarSPort#obtenerOriginal");
      
      // While _send reads the reply it calls back into _readFirstBodyElement, so afterwards the
      // response body holds the deserialized struct.
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      VisualizarPort_obtenerOriginal_ResponseStruct _myVisualizarPort_obtenerOriginal_ResponseStruct = null;
      // The stored body value is either the response struct itself or a SOAPDeserializationState
      // whose getInstance yields it; both branches end with the same type.
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myVisualizarPort_obtenerOriginal_ResponseStruct = (VisualizarPort_obtenerOriginal_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myVisualizarPort_obtenerOriginal_ResponseStruct = (VisualizarPort_obtenerOriginal_ResponseStruct)_responseObj;
      }
      
      // The only value the caller receives is the reply's original member; with no holder, nothing
      // else in the reply reaches the caller.
      return _myVisualizarPort_obtenerOriginal_ResponseStruct.getOriginal();
    }
    catch (RemoteException e) {
      // A RemoteException passes through unchanged.
      throw e;
    }
    catch (JAXRPCException e) {
      // JAXRPCException is a RuntimeException, so this clause must stay before the generic one;
      // otherwise the branch below would rethrow it unwrapped instead of as a RemoteException with
      // the same message and cause.
      throw new RemoteException(e.getMessage(), e);
    }
    catch (Exception e) {
      // Other unchecked exceptions, for example a ClassCastException from an unexpected body
      // value, propagate as they are.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      // Only checked exceptions reach this wrap, which keeps RemoteException as the method's sole
      // checked exception.
      throw new RemoteException(e.getMessage(), e);
    }
  }
  
  /**
   * Sends the obtenerRetoRespuestabyId request and returns what the response carries.
   */
  public DatosUUID obtenerRetoRespuestabyId(String id, String reto, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, Firmante firmante, boolean flag) throws java.rmi.RemoteException {
    // A null holder fails here with an unwrapped IllegalArgumentException before any request is
    // built, since the check sits outside the try.
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 1 routes the reply to the obtenerRetoRespuestabyId case of _readFirstBodyElement.
      _request.setOperationCode(obtenerRetoRespuestabyId_OPCODE);
      
      VisualizarPort_obtenerRetoRespuestabyId_RequestStruct _myVisualizarPort_obtenerRetoRespuestabyId_RequestStruct = new VisualizarPort_obtenerRetoRespuestabyId_RequestStruct();
      _myVisualizarPort_obtenerRetoRespuestabyId_RequestStruct.setId(id);
      // The reto argument fills the struct's userRepositorio member and flag fills its repositorio
      // member; the mapping follows these setter calls, not the parameter names.
      _myVisualizarPort_obtenerRetoRespuestabyId_RequestStruct.setUserRepositorio(reto);
      _myVisualizarPort_obtenerRetoRespuestabyId_RequestStruct.setFirmante(firmante);
      // The primitive flag is always written, false included, while id, reto and firmante may go
      // out as null.
      _myVisualizarPort_obtenerRetoRespuestabyId_RequestStruct.setRepositorio(flag);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerRetoRespuestabyId_QNAME);
      _bodyBlock.setValue(_myVisualizarPort_obtenerRetoRespuestabyId_RequestStruct);
      // The request serializer was looked up in _initialize under the same QName that names this
      // block, so the two must change together.
      _bodyBlock.setSerializer(myVisualizarPort_obtenerRetoRespuestabyId_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:VisualizarSPort#obtenerRetoRespuestabyId");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct _myVisualizarPort_obtenerRetoRespuestabyId_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myVisualizarPort_obtenerRetoRespuestabyId_ResponseStruct = (VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myVisualizarPort_obtenerRetoRespuestabyId_ResponseStruct = (VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct)_responseObj;
      }
      
      // The holder is filled before the return value is read; if the cast above fails, resultado
      // keeps its old value.
      resultado.value = _myVisualizarPort_obtenerRetoRespuestabyId_ResponseStruct.getResultado();
      // The result is the reply's visualiza member, typed here as DatosUUID.
      return _myVisualizarPort_obtenerRetoRespuestabyId_ResponseStruct.getVisualiza();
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
   * Sends the obtenerUUID request and returns what the response carries.
   */
  public Uuid obtenerUUID(String id, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, Firmante firmante, boolean flag) throws java.rmi.RemoteException {
    // As in the other holder operations, a null resultado is refused before any request exists.
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 2 selects the obtenerUUID response serializer when the reply is read.
      _request.setOperationCode(obtenerUUID_OPCODE);
      
      VisualizarPort_obtenerUUID_RequestStruct _myVisualizarPort_obtenerUUID_RequestStruct = new VisualizarPort_obtenerUUID_RequestStruct();
      // Identifier, signer and flag, the same three members as validaVisualiza, visualizar and
      // visualizarMap; only opcode, QName, serializer and SOAPAction keep these four operations
      // apart.
      _myVisualizarPort_obtenerUUID_RequestStruct.setId(id);
      _myVisualizarPort_obtenerUUID_RequestStruct.setFirmante(firmante);
      _myVisualizarPort_obtenerUUID_RequestStruct.setRepositorio(flag);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerUUID_QNAME);
      _bodyBlock.setValue(_myVisualizarPort_obtenerUUID_RequestStruct);
      _bodyBlock.setSerializer(myVisualizarPort_obtenerUUID_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:VisualizarSPort#obtenerUUID");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      VisualizarPort_obtenerUUID_ResponseStruct _myVisualizarPort_obtenerUUID_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myVisualizarPort_obtenerUUID_ResponseStruct = (VisualizarPort_obtenerUUID_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myVisualizarPort_obtenerUUID_ResponseStruct = (VisualizarPort_obtenerUUID_ResponseStruct)_responseObj;
      }
      
      // resultado gets the reply's resultado member, then the datos member is returned as a Uuid,
      // a value holding just the uid and repositorio strings.
      resultado.value = _myVisualizarPort_obtenerUUID_ResponseStruct.getResultado();
      return _myVisualizarPort_obtenerUUID_ResponseStruct.getDatos();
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
   * Sends the validaVisualiza request and returns what the response carries.
   */
  public Datos validaVisualiza(String id, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, Firmante firmante, boolean flag) throws java.rmi.RemoteException {
    // Null holder check, done outside the try so the exception is not wrapped.
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 3 ties this call to the validaVisualiza reply.
      _request.setOperationCode(validaVisualiza_OPCODE);
      
      VisualizarPort_validaVisualiza_RequestStruct _myVisualizarPort_validaVisualiza_RequestStruct = new VisualizarPort_validaVisualiza_RequestStruct();
      // The id-based request shape: id, firmante and the flag as repositorio.
      _myVisualizarPort_validaVisualiza_RequestStruct.setId(id);
      _myVisualizarPort_validaVisualiza_RequestStruct.setFirmante(firmante);
      _myVisualizarPort_validaVisualiza_RequestStruct.setRepositorio(flag);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_validaVisualiza_QNAME);
      _bodyBlock.setValue(_myVisualizarPort_validaVisualiza_RequestStruct);
      _bodyBlock.setSerializer(myVisualizarPort_validaVisualiza_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:VisualizarSPort#validaVisualiza");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      VisualizarPort_validaVisualiza_ResponseStruct _myVisualizarPort_validaVisualiza_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myVisualizarPort_validaVisualiza_ResponseStruct = (VisualizarPort_validaVisualiza_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myVisualizarPort_validaVisualiza_ResponseStruct = (VisualizarPort_validaVisualiza_ResponseStruct)_responseObj;
      }
      
      // The reply's resultado member goes to the holder and its visualiza member, a Datos, is
      // returned.
      resultado.value = _myVisualizarPort_validaVisualiza_ResponseStruct.getResultado();
      return _myVisualizarPort_validaVisualiza_ResponseStruct.getVisualiza();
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
   * Sends the validaVisualizaDoc request and returns what the response carries.
   */
  public Datos validaVisualizaDoc(CosasAFirmar cosas, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, Firmante firmante, boolean flag) throws java.rmi.RemoteException {
    // Null holder check before any request is built.
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 4 ties this call to the validaVisualizaDoc reply.
      _request.setOperationCode(validaVisualizaDoc_OPCODE);
      
      VisualizarPort_validaVisualizaDoc_RequestStruct _myVisualizarPort_validaVisualizaDoc_RequestStruct = new VisualizarPort_validaVisualizaDoc_RequestStruct();
      // The CosasAFirmar argument fills the struct's cosasafirmar member in place of an id;
      // visualizarDoc and visualizarDocMap build the same three-member shape with their own struct
      // classes.
      _myVisualizarPort_validaVisualizaDoc_RequestStruct.setCosasafirmar(cosas);
      _myVisualizarPort_validaVisualizaDoc_RequestStruct.setFirmante(firmante);
      _myVisualizarPort_validaVisualizaDoc_RequestStruct.setRepositorio(flag);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_validaVisualizaDoc_QNAME);
      _bodyBlock.setValue(_myVisualizarPort_validaVisualizaDoc_RequestStruct);
      _bodyBlock.setSerializer(myVisualizarPort_validaVisualizaDoc_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      // Copies of these operations differ only in opcode, QName, serializer and this action text;
      // a mismatch in any of them sends or reads the wrong operation.
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:VisualizarSPort#validaVisualizaDoc");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      VisualizarPort_validaVisualizaDoc_ResponseStruct _myVisualizarPort_validaVisualizaDoc_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myVisualizarPort_validaVisualizaDoc_ResponseStruct = (VisualizarPort_validaVisualizaDoc_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myVisualizarPort_validaVisualizaDoc_ResponseStruct = (VisualizarPort_validaVisualizaDoc_ResponseStruct)_responseObj;
      }
      
      // Holder first, then the visualiza member is returned.
      resultado.value = _myVisualizarPort_validaVisualizaDoc_ResponseStruct.getResultado();
      return _myVisualizarPort_validaVisualizaDoc_ResponseStruct.getVisualiza();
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
   * Sends the visualizar request and returns what the response carries.
   */
  public Datos visualizar(String id, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, Firmante firmante, boolean flag) throws java.rmi.RemoteException {
    // Null holder check outside the try, so the IllegalArgumentException reaches the caller
    // directly.
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 5 selects the visualizar response serializer when the reply is read.
      _request.setOperationCode(visualizar_OPCODE);
      
      VisualizarPort_visualizar_RequestStruct _myVisualizarPort_visualizar_RequestStruct = new VisualizarPort_visualizar_RequestStruct();
      // Same id, firmante and flag members as validaVisualiza, but built with visualizar's own
      // struct and serializer.
      _myVisualizarPort_visualizar_RequestStruct.setId(id);
      _myVisualizarPort_visualizar_RequestStruct.setFirmante(firmante);
      _myVisualizarPort_visualizar_RequestStruct.setRepositorio(flag);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_visualizar_QNAME);
      _bodyBlock.setValue(_myVisualizarPort_visualizar_RequestStruct);
      _bodyBlock.setSerializer(myVisualizarPort_visualizar_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:VisualizarSPort#visualizar");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      VisualizarPort_visualizar_ResponseStruct _myVisualizarPort_visualizar_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myVisualizarPort_visualizar_ResponseStruct = (VisualizarPort_visualizar_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myVisualizarPort_visualizar_ResponseStruct = (VisualizarPort_visualizar_ResponseStruct)_responseObj;
      }
      
      // resultado and visualiza are read from the same struct, so the holder and the return value
      // always come from one reply.
      resultado.value = _myVisualizarPort_visualizar_ResponseStruct.getResultado();
      return _myVisualizarPort_visualizar_ResponseStruct.getVisualiza();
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
   * Sends the visualizarDoc request and returns what the response carries.
   */
  public Datos visualizarDoc(CosasAFirmar cosas, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, Firmante firmante, boolean flag) throws java.rmi.RemoteException {
    // Null holder check before the try.
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 6 ties this call to the visualizarDoc reply.
      _request.setOperationCode(visualizarDoc_OPCODE);
      
      VisualizarPort_visualizarDoc_RequestStruct _myVisualizarPort_visualizarDoc_RequestStruct = new VisualizarPort_visualizarDoc_RequestStruct();
      // Document-based shape: cosas, firmante and flag, each passed on unchecked.
      _myVisualizarPort_visualizarDoc_RequestStruct.setCosasafirmar(cosas);
      _myVisualizarPort_visualizarDoc_RequestStruct.setFirmante(firmante);
      _myVisualizarPort_visualizarDoc_RequestStruct.setRepositorio(flag);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_visualizarDoc_QNAME);
      _bodyBlock.setValue(_myVisualizarPort_visualizarDoc_RequestStruct);
      _bodyBlock.setSerializer(myVisualizarPort_visualizarDoc_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:VisualizarSPort#visualizarDoc");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      VisualizarPort_visualizarDoc_ResponseStruct _myVisualizarPort_visualizarDoc_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myVisualizarPort_visualizarDoc_ResponseStruct = (VisualizarPort_visualizarDoc_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myVisualizarPort_visualizarDoc_ResponseStruct = (VisualizarPort_visualizarDoc_ResponseStruct)_responseObj;
      }
      
      // Holder first, then the visualiza member is returned.
      resultado.value = _myVisualizarPort_visualizarDoc_ResponseStruct.getResultado();
      return _myVisualizarPort_visualizarDoc_ResponseStruct.getVisualiza();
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
   * Sends the visualizarDocMap request and returns what the response carries.
   */
  public Datos visualizarDocMap(CosasAFirmar cosas, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, Firmante firmante, boolean flag) throws java.rmi.RemoteException {
    // Null holder check before the try.
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 7 ties this call to the visualizarDocMap reply.
      _request.setOperationCode(visualizarDocMap_OPCODE);
      
      VisualizarPort_visualizarDocMap_RequestStruct _myVisualizarPort_visualizarDocMap_RequestStruct = new VisualizarPort_visualizarDocMap_RequestStruct();
      // Same members as visualizarDoc; only the struct class, QName, serializer, opcode and
      // SOAPAction differ.
      _myVisualizarPort_visualizarDocMap_RequestStruct.setCosasafirmar(cosas);
      _myVisualizarPort_visualizarDocMap_RequestStruct.setFirmante(firmante);
      _myVisualizarPort_visualizarDocMap_RequestStruct.setRepositorio(flag);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_visualizarDocMap_QNAME);
      _bodyBlock.setValue(_myVisualizarPort_visualizarDocMap_RequestStruct);
      _bodyBlock.setSerializer(myVisualizarPort_visualizarDocMap_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:VisualizarSPort#visualizarDocMap");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      VisualizarPort_visualizarDocMap_ResponseStruct _myVisualizarPort_visualizarDocMap_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myVisualizarPort_visualizarDocMap_ResponseStruct = (VisualizarPort_visualizarDocMap_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myVisualizarPort_visualizarDocMap_ResponseStruct = (VisualizarPort_visualizarDocMap_ResponseStruct)_responseObj;
      }
      
      // The holder receives resultado, the visualiza member is returned.
      resultado.value = _myVisualizarPort_visualizarDocMap_ResponseStruct.getResultado();
      return _myVisualizarPort_visualizarDocMap_ResponseStruct.getVisualiza();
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
   * Sends the visualizarMap request and returns what the response carries.
   */
  public Datos visualizarMap(String id, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, Firmante firmante, boolean flag) throws java.rmi.RemoteException {
    // Null holder check before the try.
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 8, the highest value handled by _readFirstBodyElement.
      _request.setOperationCode(visualizarMap_OPCODE);
      
      VisualizarPort_visualizarMap_RequestStruct _myVisualizarPort_visualizarMap_RequestStruct = new VisualizarPort_visualizarMap_RequestStruct();
      // Id-based shape again: id, firmante and flag as repositorio.
      _myVisualizarPort_visualizarMap_RequestStruct.setId(id);
      _myVisualizarPort_visualizarMap_RequestStruct.setFirmante(firmante);
      _myVisualizarPort_visualizarMap_RequestStruct.setRepositorio(flag);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_visualizarMap_QNAME);
      _bodyBlock.setValue(_myVisualizarPort_visualizarMap_RequestStruct);
      _bodyBlock.setSerializer(myVisualizarPort_visualizarMap_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:VisualizarSPort#visualizarMap");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      VisualizarPort_visualizarMap_ResponseStruct _myVisualizarPort_visualizarMap_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myVisualizarPort_visualizarMap_ResponseStruct = (VisualizarPort_visualizarMap_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myVisualizarPort_visualizarMap_ResponseStruct = (VisualizarPort_visualizarMap_ResponseStruct)_responseObj;
      }
      
      // resultado goes to the holder before the visualiza member is returned.
      resultado.value = _myVisualizarPort_visualizarMap_ResponseStruct.getResultado();
      return _myVisualizarPort_visualizarMap_ResponseStruct.getVisualiza();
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
    // The switch reads back the opcode each operation stored before _send and pairs a response
    // serializer with the response QName it was looked up under in _initialize. Example:
    // visualizarDocMap stores 7, so the reply is read as visualizarDocMapResponse with the
    // visualizarDocMap response serializer.
    int opcode = state.getRequest().getOperationCode();
    switch (opcode) {
      case obtenerOriginal_OPCODE:
        _deserialize(myVisualizarPort_obtenerOriginal_ResponseStruct_SOAPSerializer, ns_obtenerOriginalResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerRetoRespuestabyId_OPCODE:
        _deserialize(myVisualizarPort_obtenerRetoRespuestabyId_ResponseStruct_SOAPSerializer, ns_obtenerRetoRespuestabyIdResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerUUID_OPCODE:
        _deserialize(myVisualizarPort_obtenerUUID_ResponseStruct_SOAPSerializer, ns_obtenerUUIDResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case validaVisualiza_OPCODE:
        _deserialize(myVisualizarPort_validaVisualiza_ResponseStruct_SOAPSerializer, ns_validaVisualizaResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case validaVisualizaDoc_OPCODE:
        _deserialize(myVisualizarPort_validaVisualizaDoc_ResponseStruct_SOAPSerializer, ns_validaVisualizaDocResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case visualizar_OPCODE:
        _deserialize(myVisualizarPort_visualizar_ResponseStruct_SOAPSerializer, ns_visualizarResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case visualizarDoc_OPCODE:
        _deserialize(myVisualizarPort_visualizarDoc_ResponseStruct_SOAPSerializer, ns_visualizarDocResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case visualizarDocMap_OPCODE:
        _deserialize(myVisualizarPort_visualizarDocMap_ResponseStruct_SOAPSerializer, ns_visualizarDocMapResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case visualizarMap_OPCODE:
        _deserialize(myVisualizarPort_visualizarMap_ResponseStruct_SOAPSerializer, ns_visualizarMapResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      default:
        // Reached only for an opcode without a case here; the opcode goes into the SenderException
        // as text.
        throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
    }
  }
  
  private void _deserialize(CombinedSerializer serializer, QName name, XMLReader bodyReader,
                            SOAPDeserializationContext deserializationContext,
                            StreamingSenderState state) throws Exception {
    // The deserialized value is stored in a fresh body block under the response QName; this is
    // exactly the value each operation later reads through getResponse().getBody().getValue().
    Object responseObj = serializer.deserialize(name, bodyReader, deserializationContext);
    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(name);
    bodyBlock.setValue(responseObj);
    state.getResponse().setBody(bodyBlock);
  }
  
  /**
   * The default envelope encoding is SOAP encoding, the style under which every serializer is
   * fetched in _initialize.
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
   * The style cannot change, since all serializers were fetched for SOAP encoding only.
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
   * An empty array: no SOAP header is declared as understood.
   */
  public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
    return understoodHeaderNames;
  }
  
  /**
   * Must run before the first call: it fills the struct serializer fields, which start out null.
   */
  public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
    // The base class is set up first; then the eighteen serializer fields, two per operation, are
    // looked up by encoding, struct class and the QName used with them elsewhere in the stub.
    super._initialize(registry);
    // If a lookup throws or returns something other than a CombinedSerializer, _initialize stops
    // there and the fields after it stay null.
    myVisualizarPort_obtenerOriginal_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_obtenerOriginal_RequestStruct.class, ns_obtenerOriginal_QNAME);
    myVisualizarPort_obtenerOriginal_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_obtenerOriginal_ResponseStruct.class, ns_obtenerOriginalResponse_QNAME);
    myVisualizarPort_obtenerRetoRespuestabyId_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_obtenerRetoRespuestabyId_RequestStruct.class, ns_obtenerRetoRespuestabyId_QNAME);
    myVisualizarPort_obtenerRetoRespuestabyId_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct.class, ns_obtenerRetoRespuestabyIdResponse_QNAME);
    myVisualizarPort_obtenerUUID_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_obtenerUUID_RequestStruct.class, ns_obtenerUUID_QNAME);
    myVisualizarPort_obtenerUUID_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_obtenerUUID_ResponseStruct.class, ns_obtenerUUIDResponse_QNAME);
    myVisualizarPort_validaVisualiza_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_validaVisualiza_RequestStruct.class, ns_validaVisualiza_QNAME);
    myVisualizarPort_validaVisualiza_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_validaVisualiza_ResponseStruct.class, ns_validaVisualizaResponse_QNAME);
    myVisualizarPort_validaVisualizaDoc_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_validaVisualizaDoc_RequestStruct.class, ns_validaVisualizaDoc_QNAME);
    myVisualizarPort_validaVisualizaDoc_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_validaVisualizaDoc_ResponseStruct.class, ns_validaVisualizaDocResponse_QNAME);
    myVisualizarPort_visualizar_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_visualizar_RequestStruct.class, ns_visualizar_QNAME);
    myVisualizarPort_visualizar_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_visualizar_ResponseStruct.class, ns_visualizarResponse_QNAME);
    myVisualizarPort_visualizarDoc_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_visualizarDoc_RequestStruct.class, ns_visualizarDoc_QNAME);
    myVisualizarPort_visualizarDoc_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_visualizarDoc_ResponseStruct.class, ns_visualizarDocResponse_QNAME);
    myVisualizarPort_visualizarDocMap_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_visualizarDocMap_RequestStruct.class, ns_visualizarDocMap_QNAME);
    myVisualizarPort_visualizarDocMap_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_visualizarDocMap_ResponseStruct.class, ns_visualizarDocMapResponse_QNAME);
    myVisualizarPort_visualizarMap_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_visualizarMap_RequestStruct.class, ns_visualizarMap_QNAME);
    myVisualizarPort_visualizarMap_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      VisualizarPort_visualizarMap_ResponseStruct.class, ns_visualizarMapResponse_QNAME);
  }
  
  private static final QName _portName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "VisualizarSPort");
  
  /**
   * Opcodes 0 to 8 must stay distinct: they alone tie a reply to its operation, and as case labels
   * a duplicate would not compile.
   */
  private static final int obtenerOriginal_OPCODE = 0;
  /**
   * Request and response QNames share the binding namespace; the response name is the operation
   * name with Response appended and must match the name its serializer is looked up under.
   */
  private static final QName ns_obtenerOriginal_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "obtenerOriginal");
  private static final QName ns_obtenerOriginalResponse_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "obtenerOriginalResponse");
  /**
   * Serializer fields belong to each instance and stay null until _initialize assigns them.
   */
  private CombinedSerializer myVisualizarPort_obtenerOriginal_RequestStruct_SOAPSerializer;
  private CombinedSerializer myVisualizarPort_obtenerOriginal_ResponseStruct_SOAPSerializer;
  private static final int obtenerRetoRespuestabyId_OPCODE = 1;
  private static final QName ns_obtenerRetoRespuestabyId_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "obtenerRetoRespuestabyId");
  private static final QName ns_obtenerRetoRespuestabyIdResponse_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "obtenerRetoRespuestabyIdResponse");
  private CombinedSerializer myVisualizarPort_obtenerRetoRespuestabyId_RequestStruct_SOAPSerializer;
  private CombinedSerializer myVisualizarPort_obtenerRetoRespuestabyId_ResponseStruct_SOAPSerializer;
  private static final int obtenerUUID_OPCODE = 2;
  private static final QName ns_obtenerUUID_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "obtenerUUID");
  private static final QName ns_obtenerUUIDResponse_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "obtenerUUIDResponse");
  private CombinedSerializer myVisualizarPort_obtenerUUID_RequestStruct_SOAPSerializer;
  private CombinedSerializer myVisualizarPort_obtenerUUID_ResponseStruct_SOAPSerializer;
  private static final int validaVisualiza_OPCODE = 3;
  private static final QName ns_validaVisualiza_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "validaVisualiza");
  private static final QName ns_validaVisualizaResponse_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "validaVisualizaResponse");
  private CombinedSerializer myVisualizarPort_validaVisualiza_RequestStruct_SOAPSerializer;
  private CombinedSerializer myVisualizarPort_validaVisualiza_ResponseStruct_SOAPSerializer;
  private static final int validaVisualizaDoc_OPCODE = 4;
  private static final QName ns_validaVisualizaDoc_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "validaVisualizaDoc");
  private static final QName ns_validaVisualizaDocResponse_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "validaVisualizaDocResponse");
  private CombinedSerializer myVisualizarPort_validaVisualizaDoc_RequestStruct_SOAPSerializer;
  private CombinedSerializer myVisualizarPort_validaVisualizaDoc_ResponseStruct_SOAPSerializer;
  private static final int visualizar_OPCODE = 5;
  private static final QName ns_visualizar_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "visualizar");
  private static final QName ns_visualizarResponse_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "visualizarResponse");
  private CombinedSerializer myVisualizarPort_visualizar_RequestStruct_SOAPSerializer;
  private CombinedSerializer myVisualizarPort_visualizar_ResponseStruct_SOAPSerializer;
  private static final int visualizarDoc_OPCODE = 6;
  private static final QName ns_visualizarDoc_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "visualizarDoc");
  private static final QName ns_visualizarDocResponse_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "visualizarDocResponse");
  private CombinedSerializer myVisualizarPort_visualizarDoc_RequestStruct_SOAPSerializer;
  private CombinedSerializer myVisualizarPort_visualizarDoc_ResponseStruct_SOAPSerializer;
  private static final int visualizarDocMap_OPCODE = 7;
  private static final QName ns_visualizarDocMap_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "visualizarDocMap");
  private static final QName ns_visualizarDocMapResponse_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "visualizarDocMapResponse");
  private CombinedSerializer myVisualizarPort_visualizarDocMap_RequestStruct_SOAPSerializer;
  private CombinedSerializer myVisualizarPort_visualizarDocMap_ResponseStruct_SOAPSerializer;
  private static final int visualizarMap_OPCODE = 8;
  private static final QName ns_visualizarMap_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "visualizarMap");
  private static final QName ns_visualizarMapResponse_QNAME = new QName("http://www.servicios-firma.es/VisualizarS/binding", "visualizarMapResponse");
  private CombinedSerializer myVisualizarPort_visualizarMap_RequestStruct_SOAPSerializer;
  private CombinedSerializer myVisualizarPort_visualizarMap_ResponseStruct_SOAPSerializer;
  
  /**
   * Prefix and namespace name pairs, in that order.
   */
  private static final java.lang.String[] myNamespace_declarations = {"ns0", "http://www.servicios-firma.es/VisualizarS/binding", "ns1", "http://www.servicios-firma.es/servicios-firma.wsdl"};
  
  private static final javax.xml.namespace.QName[] understoodHeaderNames = new QName[] {};
}
