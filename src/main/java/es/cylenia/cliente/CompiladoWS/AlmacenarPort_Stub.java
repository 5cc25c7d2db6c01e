/*
 * Client side of a SOAP rpc/encoded port. Each operation method copies its arguments into a
 * request struct, wraps that struct in a body block with the operation's element QName and
 * serializer, sets the SOAPAction, and sends it to the address held in the endpoint property. The
 * opcode stored in the request travels with the per-call state. While _send reads the reply,
 * _readFirstBodyElement uses that opcode to pick the matching response serializer and stores the
 * decoded struct as the response body, which the method then unpacks into holders and a return
 * value. _initialize must fill the serializer fields before any call, and three operations send
 * one way and read nothing back.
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
 * Client stub for AlmacenarPort. Each operation wraps its arguments in one SOAP-encoded request
 * struct, sends it and reads back the response struct; out values go to the holders and the
 * remaining member is returned.
 */
public class AlmacenarPort_Stub extends StubBase implements AlmacenarPort {
  
  public AlmacenarPort_Stub(HandlerChain handlerChain) {
    super(handlerChain);
    // Stores the default endpoint under the standard JAX-RPC address property. Every operation
    // reads it back through _getProperty at send time, so a later _setProperty with the same key
    // redirects the calls that follow.
    _setProperty("javax.xml.rpc.service.endpoint.address", "http://servidor.example:7777/sgife/almacenar");
  }
  
  /**
   * Sends the AlmacenarDocumento request and returns what the response carries.
   */
  public void almacenarDocumento(Documento documento, Otrosdatos otrosdatos, Firmante firmante, javax.xml.rpc.holders.StringHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException {
    // Both holders are checked before the try block. A null holder therefore fails with
    // IllegalArgumentException before any message is built, and the catch blocks never convert
    // that exception to RemoteException.
    if (identificador == null) {
      throw new IllegalArgumentException("identificador cannot be null");
    }
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      // _start creates the per-call sender state from the stub's handler chain. The request, the
      // response and the message context used below all come from this one state object, which is
      // also the object _readFirstBodyElement later receives.
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // The opcode is what _readFirstBodyElement switches on to choose the response serializer. It
      // has to agree with the QName, serializer and action set below, or the reply would be
      // decoded as another operation's struct and fail the cast further down.
      _request.setOperationCode(almacenarDocumento_OPCODE);
      
      // Members are filled one by one through setters, and the member each value lands in decides
      // the element it becomes, whatever the parameter is called; here aplicarSellado fills the
      // repositorio member. No argument is checked for null.
      AlmacenarPort_AlmacenarDocumento_RequestStruct _myAlmacenarPort_AlmacenarDocumento_RequestStruct = new AlmacenarPort_AlmacenarDocumento_RequestStruct();
      _myAlmacenarPort_AlmacenarDocumento_RequestStruct.setDocumento(documento);
      _myAlmacenarPort_AlmacenarDocumento_RequestStruct.setOtrosdatos(otrosdatos);
      _myAlmacenarPort_AlmacenarDocumento_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_AlmacenarDocumento_RequestStruct.setRepositorio(aplicarSellado);
      
      // The body element is named by the operation's request QName and written by the request
      // serializer that _initialize fetched for this struct class; before _initialize runs, that
      // serializer field is still null.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_almacenarDocumento_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_AlmacenarDocumento_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_AlmacenarDocumento_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      // The SOAPAction for this call goes on the state's message context, not into the body; each
      // operation sets its own action string, which ends with the operation name.
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#AlmacenarDocumento");
      
      // Sends the request and reads the reply within this single call. While reading, the base
      // class hands the first body element to _readFirstBodyElement, which leaves the decoded
      // response struct in the state's response body. Any failure during sending or reading leaves
      // through the catch blocks below.
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      // Assigned on both branches below; it stays null only when the body value itself was null.
      AlmacenarPort_AlmacenarDocumento_ResponseStruct _myAlmacenarPort_AlmacenarDocumento_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      // The deserializer may return a SOAPDeserializationState instead of the struct when building
      // it had to wait for referenced values, since SOAP encoding allows multi-reference elements;
      // getInstance then yields the finished struct.
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_AlmacenarDocumento_ResponseStruct = (AlmacenarPort_AlmacenarDocumento_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_AlmacenarDocumento_ResponseStruct = (AlmacenarPort_AlmacenarDocumento_ResponseStruct)_responseObj;
      }
      
      // Holders are written only after a response struct has been obtained, so if any exception
      // occurs they keep the values the caller put in them.
      identificador.value = _myAlmacenarPort_AlmacenarDocumento_ResponseStruct.getID();
      resultado.value = _myAlmacenarPort_AlmacenarDocumento_ResponseStruct.getResultado();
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
   * Sends the AlmacenarFirma request and returns what the response carries.
   */
  public JustificanteServicio almacenarFirma(Documento documento, Otrosdatos otrosdatos, Firmante firmante, boolean repositorio, boolean validar, javax.xml.rpc.holders.StringHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException {
    // The same two holder checks as in almacenarDocumento. Both still run before anything is sent,
    // so a caller that passes a null holder causes no remote call at all.
    if (identificador == null) {
      throw new IllegalArgumentException("identificador cannot be null");
    }
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 1 selects the AlmacenarFirma response serializer when the reply is read; it must
      // agree with the QName, serializer and action set below.
      _request.setOperationCode(almacenarFirma_OPCODE);
      
      AlmacenarPort_AlmacenarFirma_RequestStruct _myAlmacenarPort_AlmacenarFirma_RequestStruct = new AlmacenarPort_AlmacenarFirma_RequestStruct();
      _myAlmacenarPort_AlmacenarFirma_RequestStruct.setDocumento(documento);
      _myAlmacenarPort_AlmacenarFirma_RequestStruct.setOtrosdatos(otrosdatos);
      _myAlmacenarPort_AlmacenarFirma_RequestStruct.setFirmante(firmante);
      // Three booleans travel in this request: repositorio fills validarSoloIntegridad, validar
      // fills archivarDocumento and aplicarSellado fills repositorio. The serializer writes each
      // value under its member name, so swapping two boolean arguments at the call site compiles
      // and sends them under each other's elements.
      _myAlmacenarPort_AlmacenarFirma_RequestStruct.setValidarSoloIntegridad(repositorio);
      _myAlmacenarPort_AlmacenarFirma_RequestStruct.setArchivarDocumento(validar);
      _myAlmacenarPort_AlmacenarFirma_RequestStruct.setRepositorio(aplicarSellado);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_almacenarFirma_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_AlmacenarFirma_RequestStruct);
      // Both the request serializer and the element QName belong to AlmacenarFirma; the response
      // side uses the matching pair chosen through the opcode.
      _bodyBlock.setSerializer(myAlmacenarPort_AlmacenarFirma_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#AlmacenarFirma");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_AlmacenarFirma_ResponseStruct _myAlmacenarPort_AlmacenarFirma_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      // The deferred state is unwrapped as in almacenarDocumento. A body holding another struct
      // type fails the cast with ClassCastException, which the generic branch rethrows unchanged.
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_AlmacenarFirma_ResponseStruct = (AlmacenarPort_AlmacenarFirma_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_AlmacenarFirma_ResponseStruct = (AlmacenarPort_AlmacenarFirma_ResponseStruct)_responseObj;
      }
      
      // Two members go to the holders before the third, the justificante, is returned; a null in
      // any of them is passed on as it is.
      identificador.value = _myAlmacenarPort_AlmacenarFirma_ResponseStruct.getID();
      resultado.value = _myAlmacenarPort_AlmacenarFirma_ResponseStruct.getResultado();
      return _myAlmacenarPort_AlmacenarFirma_ResponseStruct.getJustificante();
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (JAXRPCException e) {
      // The JAXRPCException is kept as the cause, so its details stay reachable through getCause()
      // on the RemoteException the caller receives.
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
   * Sends the AlmacenarFirmaCorrecta request and returns what the response carries.
   */
  public JustificanteServicio almacenarFirmaCorrecta(Documento documento, Otrosdatos otrosdatos, Firmante firmante, boolean repositorio, boolean validar, javax.xml.rpc.holders.StringHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException {
    if (identificador == null) {
      throw new IllegalArgumentException("identificador cannot be null");
    }
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 2. The request struct has the same members as AlmacenarFirma's, so on the wire only
      // the opcode, the element QNames, the serializers and the action distinguish the two
      // operations.
      _request.setOperationCode(almacenarFirmaCorrecta_OPCODE);
      
      AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct _myAlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct = new AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct();
      _myAlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct.setDocumento(documento);
      _myAlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct.setOtrosdatos(otrosdatos);
      _myAlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct.setFirmante(firmante);
      // Same flag mapping as almacenarFirma: repositorio goes into validarSoloIntegridad, validar
      // into archivarDocumento and aplicarSellado into repositorio.
      _myAlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct.setValidarSoloIntegridad(repositorio);
      _myAlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct.setArchivarDocumento(validar);
      _myAlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct.setRepositorio(aplicarSellado);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_almacenarFirmaCorrecta_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct);
      // This is the serializer _initialize looked up for this struct class and element QName; if
      // the field is still null, _initialize has not been called.
      _bodyBlock.setSerializer(myAlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#AlmacenarFirmaCorrecta");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct _myAlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct = (AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct = (AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct)_responseObj;
      }
      
      identificador.value = _myAlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct.getID();
      resultado.value = _myAlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct.getResultado();
      // The justificante is read only after both holders are filled, so even a null return comes
      // with the identifier and result of the reply.
      return _myAlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct.getJustificante();
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e);
    }
    catch (Exception e) {
      // A ClassCastException from an unexpected body type is a RuntimeException, so it is rethrown
      // here unchanged rather than wrapped.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new RemoteException(e.getMessage(), e);
    }
  }
  
  /**
   * Sends the AlmacenarFirmaCorrectaPooleada request and returns what the response carries.
   */
  public JustificanteServicio[] almacenarFirmaCorrectaPooleada(Documento[] documento, Otrosdatos[] otrosdatos, Firmante firmante, boolean repositorio, boolean validar, es.cylenia.cliente.CompiladoWS.holders.IdsHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadosHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException {
    // Batch form: the inputs are arrays of documents and extra data, the holders are the array
    // holders IdsHolder and TresultadosHolder, and the return value is an array of justificantes.
    // The holder checks work as in the single-document calls.
    if (identificador == null) {
      throw new IllegalArgumentException("identificador cannot be null");
    }
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(almacenarFirmaCorrectaPooleada_OPCODE);
      
      AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct = new AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct();
      // The arrays go into the struct as given. The stub does not compare the lengths of documento
      // and otrosdatos, and it does not reject null arrays or null entries; a single firmante and
      // a single set of flags are sent for the whole batch.
      _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.setDocumento(documento);
      _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.setOtrosdatos(otrosdatos);
      _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.setValidarSoloIntegridad(repositorio);
      _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.setArchivarDocumento(validar);
      _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.setRepositorio(aplicarSellado);
      
      // The QName, together with opcode 3, selects the batch response struct, whose identifier,
      // result and justificante members are arrays.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_almacenarFirmaCorrectaPooleada_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#AlmacenarFirmaCorrectaPooleada");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct = (AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct = (AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct)_responseObj;
      }
      
      // The reply's identifier array and result array replace the holders' values as whole arrays.
      // How their entries line up with the submitted documents is decided by the service, not by
      // this code.
      identificador.value = _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct.getID();
      resultado.value = _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct.getResultado();
      return _myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct.getJustificante();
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
   * Sends the AlmacenarFirmaCorrectaValidaUltima request and returns what the response carries.
   */
  public JustificanteServicio almacenarFirmaCorrectaValidaUltima(Documento documento, Otrosdatos otrosdatos, Firmante firmante, boolean repositorio, boolean validar, javax.xml.rpc.holders.StringHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException {
    if (identificador == null) {
      throw new IllegalArgumentException("identificador cannot be null");
    }
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 4. The request members and the flag mapping are the same as for
      // AlmacenarFirmaCorrecta; only the operation element, the action and the response serializer
      // differ.
      _request.setOperationCode(almacenarFirmaCorrectaValidaUltima_OPCODE);
      
      AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct = new AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct();
      _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct.setDocumento(documento);
      _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct.setOtrosdatos(otrosdatos);
      _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct.setValidarSoloIntegridad(repositorio);
      _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct.setArchivarDocumento(validar);
      _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct.setRepositorio(aplicarSellado);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_almacenarFirmaCorrectaValidaUltima_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#AlmacenarFirmaCorrectaValidaUltima");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      // This operation's response struct carries ID, resultado and justificante, which are read in
      // that order below once any deferred state has been unwrapped.
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct = (AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct = (AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct)_responseObj;
      }
      
      identificador.value = _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct.getID();
      resultado.value = _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct.getResultado();
      return _myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct.getJustificante();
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
   * Sends the AlmacenarFirmaExplicitaLoc request and returns what the response carries.
   */
  public JustificanteServicioLoc almacenarFirmaExplicitaLoc(Documento documento, byte[] firma, Otrosdatos otrosdatos, Firmante firmante, boolean repositorio, boolean validar, javax.xml.rpc.holders.StringHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
    // Takes the signature as a separate byte array and has no aplicarSellado parameter, so no
    // setRepositorio call is made and that request member is left unset.
    if (identificador == null) {
      throw new IllegalArgumentException("identificador cannot be null");
    }
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(almacenarFirmaExplicitaLoc_OPCODE);
      
      AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct = new AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct();
      _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct.setDocumento(documento);
      // The signature bytes are handed over without any null or length check; the struct's
      // serializer encodes them.
      _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct.setFirma(firma);
      _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct.setOtrosdatos(otrosdatos);
      _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct.setValidarSoloIntegridad(repositorio);
      // Flag mapping as in almacenarFirma: repositorio goes into validarSoloIntegridad and validar
      // into archivarDocumento.
      _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct.setArchivarDocumento(validar);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_almacenarFirmaExplicitaLoc_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#AlmacenarFirmaExplicitaLoc");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct = (AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct = (AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct)_responseObj;
      }
      
      identificador.value = _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct.getID();
      resultado.value = _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct.getResultado();
      // Loc operations return a JustificanteServicioLoc, read through getJustificanteLoc, instead
      // of the JustificanteServicio returned by the other store calls.
      return _myAlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct.getJustificanteLoc();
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
   * Sends the AlmacenarFirmaLoc request and returns what the response carries.
   */
  public JustificanteServicioLoc almacenarFirmaLoc(Documento documento, Otrosdatos otrosdatos, Firmante firmante, boolean repositorio, boolean validar, javax.xml.rpc.holders.StringHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException {
    if (identificador == null) {
      throw new IllegalArgumentException("identificador cannot be null");
    }
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 6. The arguments are the same as for almacenarFirma, including aplicarSellado, but
      // the reply is decoded with the AlmacenarFirmaLoc response serializer and yields the Loc
      // justificante.
      _request.setOperationCode(almacenarFirmaLoc_OPCODE);
      
      AlmacenarPort_AlmacenarFirmaLoc_RequestStruct _myAlmacenarPort_AlmacenarFirmaLoc_RequestStruct = new AlmacenarPort_AlmacenarFirmaLoc_RequestStruct();
      _myAlmacenarPort_AlmacenarFirmaLoc_RequestStruct.setDocumento(documento);
      _myAlmacenarPort_AlmacenarFirmaLoc_RequestStruct.setOtrosdatos(otrosdatos);
      _myAlmacenarPort_AlmacenarFirmaLoc_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_AlmacenarFirmaLoc_RequestStruct.setValidarSoloIntegridad(repositorio);
      _myAlmacenarPort_AlmacenarFirmaLoc_RequestStruct.setArchivarDocumento(validar);
      // aplicarSellado fills repositorio here, just as in the store calls without Loc.
      _myAlmacenarPort_AlmacenarFirmaLoc_RequestStruct.setRepositorio(aplicarSellado);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_almacenarFirmaLoc_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_AlmacenarFirmaLoc_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_AlmacenarFirmaLoc_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#AlmacenarFirmaLoc");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct _myAlmacenarPort_AlmacenarFirmaLoc_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_AlmacenarFirmaLoc_ResponseStruct = (AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_AlmacenarFirmaLoc_ResponseStruct = (AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct)_responseObj;
      }
      
      identificador.value = _myAlmacenarPort_AlmacenarFirmaLoc_ResponseStruct.getID();
      resultado.value = _myAlmacenarPort_AlmacenarFirmaLoc_ResponseStruct.getResultado();
      return _myAlmacenarPort_AlmacenarFirmaLoc_ResponseStruct.getJustificanteLoc();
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
   * Sends the AlmacenarFirmaPooleada request and returns what the response carries.
   */
  public JustificanteServicio[] almacenarFirmaPooleada(Documento[] documento, Otrosdatos[] otrosdatos, Firmante firmante, boolean repositorio, boolean validar, es.cylenia.cliente.CompiladoWS.holders.IdsHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadosHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException {
    // The same holder rules as in the single-document calls apply to the array holders: both must
    // be non-null, even though their values are replaced as whole arrays.
    if (identificador == null) {
      throw new IllegalArgumentException("identificador cannot be null");
    }
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 7, the batch counterpart of almacenarFirma: one firmante and one set of three flags
      // are sent for the whole batch.
      _request.setOperationCode(almacenarFirmaPooleada_OPCODE);
      
      AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct _myAlmacenarPort_AlmacenarFirmaPooleada_RequestStruct = new AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct();
      _myAlmacenarPort_AlmacenarFirmaPooleada_RequestStruct.setDocumento(documento);
      _myAlmacenarPort_AlmacenarFirmaPooleada_RequestStruct.setOtrosdatos(otrosdatos);
      _myAlmacenarPort_AlmacenarFirmaPooleada_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_AlmacenarFirmaPooleada_RequestStruct.setValidarSoloIntegridad(repositorio);
      _myAlmacenarPort_AlmacenarFirmaPooleada_RequestStruct.setArchivarDocumento(validar);
      _myAlmacenarPort_AlmacenarFirmaPooleada_RequestStruct.setRepositorio(aplicarSellado);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_almacenarFirmaPooleada_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_AlmacenarFirmaPooleada_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_AlmacenarFirmaPooleada_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#AlmacenarFirmaPooleada");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct _myAlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct = (AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct = (AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct)_responseObj;
      }
      
      // The array holders receive the reply's arrays as they are; nothing here checks them against
      // the lengths of the input arrays.
      identificador.value = _myAlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct.getID();
      resultado.value = _myAlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct.getResultado();
      return _myAlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct.getJustificante();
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
   * Sends the AlmacenarFirmaPooleadaLoc request and returns what the response carries.
   */
  public JustificanteServicioLoc[] almacenarFirmaPooleadaLoc(Documento[] documento, Otrosdatos[] otrosdatos, Firmante firmante, boolean repositorio, boolean validar, es.cylenia.cliente.CompiladoWS.holders.IdsHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadosHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException {
    if (identificador == null) {
      throw new IllegalArgumentException("identificador cannot be null");
    }
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 8, both batch and Loc: it takes arrays like almacenarFirmaPooleada and returns
      // JustificanteServicioLoc entries.
      _request.setOperationCode(almacenarFirmaPooleadaLoc_OPCODE);
      
      AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct = new AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct();
      _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct.setDocumento(documento);
      _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct.setOtrosdatos(otrosdatos);
      _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct.setValidarSoloIntegridad(repositorio);
      _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct.setArchivarDocumento(validar);
      _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct.setRepositorio(aplicarSellado);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_almacenarFirmaPooleadaLoc_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#AlmacenarFirmaPooleadaLoc");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct = (AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct = (AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct)_responseObj;
      }
      
      identificador.value = _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct.getID();
      resultado.value = _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct.getResultado();
      // The array comes from getJustificanteLoc and is returned as it is, null included.
      return _myAlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct.getJustificanteLoc();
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
   * Sends the AlmacenarPDFTransformado request and returns what the response carries.
   */
  public String almacenarPDFTransformado(String uuid, byte[] documento, byte[] transformado, String algoritmo, String codSIAplicacion, String aplicacion) throws java.rmi.RemoteException {
    // This operation has no holders, so nothing is checked before the try block; all six
    // arguments, null or not, go straight into the request.
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(almacenarPDFTransformado_OPCODE);
      
      AlmacenarPort_AlmacenarPDFTransformado_RequestStruct _myAlmacenarPort_AlmacenarPDFTransformado_RequestStruct = new AlmacenarPort_AlmacenarPDFTransformado_RequestStruct();
      // Parameter names and member names differ here: documento fills pdf, transformado fills
      // pdfA, algoritmo fills hash, codSIAplicacion fills maquina and aplicacion fills error. The
      // serializer writes member names, so swapping two arguments of the same type compiles and
      // sends them under each other's elements.
      _myAlmacenarPort_AlmacenarPDFTransformado_RequestStruct.setUuid(uuid);
      _myAlmacenarPort_AlmacenarPDFTransformado_RequestStruct.setPdf(documento);
      _myAlmacenarPort_AlmacenarPDFTransformado_RequestStruct.setPdfA(transformado);
      _myAlmacenarPort_AlmacenarPDFTransformado_RequestStruct.setHash(algoritmo);
      _myAlmacenarPort_AlmacenarPDFTransformado_RequestStruct.setMaquina(codSIAplicacion);
      _myAlmacenarPort_AlmacenarPDFTransformado_RequestStruct.setError(aplicacion);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_almacenarPDFTransformado_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_AlmacenarPDFTransformado_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#AlmacenarPDFTransformado");
      
      // The reply to this call is decoded with the AlmacenarPDFTransformado response serializer,
      // chosen through opcode 9.
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct _myAlmacenarPort_AlmacenarPDFTransformado_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_AlmacenarPDFTransformado_ResponseStruct = (AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_AlmacenarPDFTransformado_ResponseStruct = (AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct)_responseObj;
      }
      
      // The reply's only member, respuesta, is the whole result; the response struct itself is not
      // kept.
      return _myAlmacenarPort_AlmacenarPDFTransformado_ResponseStruct.getRespuesta();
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
   * Sends the archivarFirmasSI request and returns what the response carries.
   */
  public void archivarFirmasSI(String identificador, Firmante firmante, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
    // Only the result holder is checked: identificador here is a plain input String, and only
    // resultado is read from the reply.
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(archivarFirmasSI_OPCODE);
      
      AlmacenarPort_archivarFirmasSI_RequestStruct _myAlmacenarPort_archivarFirmasSI_RequestStruct = new AlmacenarPort_archivarFirmasSI_RequestStruct();
      // identificador is sent as the request's si member; firmante is not checked for null.
      _myAlmacenarPort_archivarFirmasSI_RequestStruct.setSi(identificador);
      _myAlmacenarPort_archivarFirmasSI_RequestStruct.setFirmante(firmante);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_archivarFirmasSI_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_archivarFirmasSI_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_archivarFirmasSI_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#archivarFirmasSI");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_archivarFirmasSI_ResponseStruct _myAlmacenarPort_archivarFirmasSI_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_archivarFirmasSI_ResponseStruct = (AlmacenarPort_archivarFirmasSI_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_archivarFirmasSI_ResponseStruct = (AlmacenarPort_archivarFirmasSI_ResponseStruct)_responseObj;
      }
      
      // The result is the only output and the method returns nothing. On failure the holder keeps
      // its earlier value, because this assignment is never reached.
      resultado.value = _myAlmacenarPort_archivarFirmasSI_ResponseStruct.getResultado();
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
   * Sends the BorrarInterface request and returns what the response carries.
   */
  public void borrarInterface(String identificador, Firmante firmante, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException {
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(borrarInterface_OPCODE);
      
      AlmacenarPort_BorrarInterface_RequestStruct _myAlmacenarPort_BorrarInterface_RequestStruct = new AlmacenarPort_BorrarInterface_RequestStruct();
      // The identifier goes into the id member and aplicarSellado into repositorio; unlike
      // borrarInterfaceMotivo, this call sends no reason.
      _myAlmacenarPort_BorrarInterface_RequestStruct.setId(identificador);
      _myAlmacenarPort_BorrarInterface_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_BorrarInterface_RequestStruct.setRepositorio(aplicarSellado);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_borrarInterface_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_BorrarInterface_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_BorrarInterface_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#BorrarInterface");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_BorrarInterface_ResponseStruct _myAlmacenarPort_BorrarInterface_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_BorrarInterface_ResponseStruct = (AlmacenarPort_BorrarInterface_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_BorrarInterface_ResponseStruct = (AlmacenarPort_BorrarInterface_ResponseStruct)_responseObj;
      }
      
      // The result holder is the only output; a null resultado member in the reply is stored as
      // null.
      resultado.value = _myAlmacenarPort_BorrarInterface_ResponseStruct.getResultado();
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
   * Sends the BorrarInterfaceMotivo request and returns what the response carries.
   */
  public void borrarInterfaceMotivo(String identificador, Firmante firmante, String motivo, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException {
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 12 is distinct from BorrarInterface's 11, so each reply is decoded with its own
      // response serializer.
      _request.setOperationCode(borrarInterfaceMotivo_OPCODE);
      
      AlmacenarPort_BorrarInterfaceMotivo_RequestStruct _myAlmacenarPort_BorrarInterfaceMotivo_RequestStruct = new AlmacenarPort_BorrarInterfaceMotivo_RequestStruct();
      _myAlmacenarPort_BorrarInterfaceMotivo_RequestStruct.setId(identificador);
      _myAlmacenarPort_BorrarInterfaceMotivo_RequestStruct.setFirmante(firmante);
      // The reason is sent as the motivo member without a null check; identificador fills id and
      // aplicarSellado fills repositorio, as in borrarInterface.
      _myAlmacenarPort_BorrarInterfaceMotivo_RequestStruct.setMotivo(motivo);
      _myAlmacenarPort_BorrarInterfaceMotivo_RequestStruct.setRepositorio(aplicarSellado);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_borrarInterfaceMotivo_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_BorrarInterfaceMotivo_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#BorrarInterfaceMotivo");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct _myAlmacenarPort_BorrarInterfaceMotivo_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_BorrarInterfaceMotivo_ResponseStruct = (AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_BorrarInterfaceMotivo_ResponseStruct = (AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct)_responseObj;
      }
      
      resultado.value = _myAlmacenarPort_BorrarInterfaceMotivo_ResponseStruct.getResultado();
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
   * Sends the completarDocumentos request one way: the service sends back no response body.
   */
  public void completarDocumentos(Firmante firmante2) throws java.rmi.RemoteException {
    // No holders and no result: the method only builds and sends the request, so its only other
    // possible outcome is an exception.
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 13 is stored in the request even though no reply is decoded; _readFirstBodyElement
      // has no case for it.
      _request.setOperationCode(completarDocumentos_OPCODE);
      
      AlmacenarPort_completarDocumentos_RequestStruct _myAlmacenarPort_completarDocumentos_RequestStruct = new AlmacenarPort_completarDocumentos_RequestStruct();
      _myAlmacenarPort_completarDocumentos_RequestStruct.setFirmante(firmante2);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_completarDocumentos_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_completarDocumentos_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_completarDocumentos_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#completarDocumentos");
      
      // _sendOneWay sends without reading a reply, so no response struct exists for this
      // operation, and _initialize fetches only a request serializer for it. A normal return means
      // the request was sent, not that the service did anything with it.
      _sendOneWay((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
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
   * Sends the ComponerFirmaYAlmacenar request and returns what the response carries.
   */
  public String componerFirmaYAlmacenar(Firmante firmante, String firma, String tipoFirma_excepcion, boolean eliminarDocumentos, String i, String contentType) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(componerFirmaYAlmacenar_OPCODE);
      
      AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct _myAlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct = new AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct();
      // Parameter-to-member mapping: firma fills id, tipoFirma_excepcion fills hashFirmado,
      // eliminarDocumentos fills archivarDocumento, i fills reto and contentType fills respuesta.
      // Four of these arguments are Strings, so the compiler does not catch a change in their
      // order.
      _myAlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.setId(firma);
      _myAlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.setHashFirmado(tipoFirma_excepcion);
      _myAlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.setArchivarDocumento(eliminarDocumentos);
      _myAlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.setReto(i);
      _myAlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.setRespuesta(contentType);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_componerFirmaYAlmacenar_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#ComponerFirmaYAlmacenar");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct _myAlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct = (AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct = (AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct)_responseObj;
      }
      
      // The result is the reply's idDocFirmado member; no holders are involved.
      return _myAlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct.getIdDocFirmado();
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
   * Sends the ComponerFirmasYAlmacenar request and returns what the response carries.
   */
  public String[] componerFirmasYAlmacenar(Firmante firmante, String[] firmas, String[] documentos, boolean eliminarDocumentos, String tipoFirma_excepcion, String si) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(componerFirmasYAlmacenar_OPCODE);
      
      AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct _myAlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct = new AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct();
      // Batch counterpart of componerFirmaYAlmacenar: firmas fills ids, documentos fills
      // hashsFirmados, tipoFirma_excepcion fills reto and si fills respuesta. Nothing checks that
      // the two arrays have the same length.
      _myAlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct.setIds(firmas);
      _myAlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct.setHashsFirmados(documentos);
      _myAlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct.setArchivarDocumento(eliminarDocumentos);
      _myAlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct.setReto(tipoFirma_excepcion);
      _myAlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct.setRespuesta(si);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_componerFirmasYAlmacenar_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#ComponerFirmasYAlmacenar");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct _myAlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct = (AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct = (AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct)_responseObj;
      }
      
      // Returns the reply's idsDocsFirmados array as it is, possibly null.
      return _myAlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct.getIdsDocsFirmados();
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
   * Sends the comprobarCaducidadSellos request one way: the service sends back no response body.
   */
  public void comprobarCaducidadSellos(Firmante firmante3) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 16 is set although no reply is decoded; like the other one-way opcodes, it has no
      // case in _readFirstBodyElement.
      _request.setOperationCode(comprobarCaducidadSellos_OPCODE);
      
      AlmacenarPort_comprobarCaducidadSellos_RequestStruct _myAlmacenarPort_comprobarCaducidadSellos_RequestStruct = new AlmacenarPort_comprobarCaducidadSellos_RequestStruct();
      _myAlmacenarPort_comprobarCaducidadSellos_RequestStruct.setFirmante(firmante3);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_comprobarCaducidadSellos_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_comprobarCaducidadSellos_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_comprobarCaducidadSellos_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#comprobarCaducidadSellos");
      
      // One-way, like completarDocumentos: a normal return only means the message was handed off,
      // and the caller learns nothing of the outcome.
      _sendOneWay((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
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
   * Sends the establecerUUIDAplic request and returns what the response carries.
   */
  public String establecerUUIDAplic(Firmante firmante, String uuid, String codigoAplicacion) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(establecerUUIDAplic_OPCODE);
      
      AlmacenarPort_establecerUUIDAplic_RequestStruct _myAlmacenarPort_establecerUUIDAplic_RequestStruct = new AlmacenarPort_establecerUUIDAplic_RequestStruct();
      // uuid goes into the id member and codigoAplicacion into uuidAplic; firmante is sent as it
      // is.
      _myAlmacenarPort_establecerUUIDAplic_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_establecerUUIDAplic_RequestStruct.setId(uuid);
      _myAlmacenarPort_establecerUUIDAplic_RequestStruct.setUuidAplic(codigoAplicacion);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_establecerUUIDAplic_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_establecerUUIDAplic_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_establecerUUIDAplic_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#establecerUUIDAplic");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_establecerUUIDAplic_ResponseStruct _myAlmacenarPort_establecerUUIDAplic_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_establecerUUIDAplic_ResponseStruct = (AlmacenarPort_establecerUUIDAplic_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_establecerUUIDAplic_ResponseStruct = (AlmacenarPort_establecerUUIDAplic_ResponseStruct)_responseObj;
      }
      
      // The reply's respuesta string is the result; no holder is involved and nothing is checked
      // for null.
      return _myAlmacenarPort_establecerUUIDAplic_ResponseStruct.getRespuesta();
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
   * Sends the GetCadenaAFirmar request and returns what the response carries.
   */
  public String getCadenaAFirmar(Firmante firmante, String documento, String tipoFirma_excepcion, String contentType, String encoding, String i, String[] firmas, boolean incluirCertificado, String claveFirma, String llavePublicaDestinatario) throws java.rmi.RemoteException {
    // Ten inputs and one String result; no argument is validated before the request is built.
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(getCadenaAFirmar_OPCODE);
      
      AlmacenarPort_GetCadenaAFirmar_RequestStruct _myAlmacenarPort_GetCadenaAFirmar_RequestStruct = new AlmacenarPort_GetCadenaAFirmar_RequestStruct();
      // Each value lands in the member its setter names: documento in id, tipoFirma_excepcion in
      // papelFirmante, contentType in lugar, encoding in acuerdo, i in certUsuario, firmas in
      // idsAFirmar, incluirCertificado in firmaEnSerie, claveFirma in posicion and
      // llavePublicaDestinatario in estandarYVersionFirma. With seven String parameters, callers
      // must keep exactly this order, because the compiler cannot catch a swap.
      _myAlmacenarPort_GetCadenaAFirmar_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_GetCadenaAFirmar_RequestStruct.setId(documento);
      _myAlmacenarPort_GetCadenaAFirmar_RequestStruct.setPapelFirmante(tipoFirma_excepcion);
      _myAlmacenarPort_GetCadenaAFirmar_RequestStruct.setLugar(contentType);
      _myAlmacenarPort_GetCadenaAFirmar_RequestStruct.setAcuerdo(encoding);
      _myAlmacenarPort_GetCadenaAFirmar_RequestStruct.setCertUsuario(i);
      _myAlmacenarPort_GetCadenaAFirmar_RequestStruct.setIdsAFirmar(firmas);
      _myAlmacenarPort_GetCadenaAFirmar_RequestStruct.setFirmaEnSerie(incluirCertificado);
      _myAlmacenarPort_GetCadenaAFirmar_RequestStruct.setPosicion(claveFirma);
      _myAlmacenarPort_GetCadenaAFirmar_RequestStruct.setEstandarYVersionFirma(llavePublicaDestinatario);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_getCadenaAFirmar_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_GetCadenaAFirmar_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#GetCadenaAFirmar");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_GetCadenaAFirmar_ResponseStruct _myAlmacenarPort_GetCadenaAFirmar_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_GetCadenaAFirmar_ResponseStruct = (AlmacenarPort_GetCadenaAFirmar_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_GetCadenaAFirmar_ResponseStruct = (AlmacenarPort_GetCadenaAFirmar_ResponseStruct)_responseObj;
      }
      
      // The result is the reply's cadenaAFirmar member.
      return _myAlmacenarPort_GetCadenaAFirmar_ResponseStruct.getCadenaAFirmar();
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
   * Sends the GetCadenaAFirmarAlg request and returns what the response carries.
   */
  public String getCadenaAFirmarAlg(Firmante firmante, String documento, String tipoFirma_excepcion, String contentType, String encoding, String i, String[] firmas, boolean incluirCertificado, String claveFirma, String llavePublicaDestinatario, String algoritmo) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 19. The inputs and member mapping are those of getCadenaAFirmar plus algoritmo,
      // which fills the algoritmo member; the separate opcode and QNames route the reply to this
      // operation's own response struct.
      _request.setOperationCode(getCadenaAFirmarAlg_OPCODE);
      
      AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct _myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct = new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct();
      _myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.setId(documento);
      _myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.setPapelFirmante(tipoFirma_excepcion);
      _myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.setLugar(contentType);
      _myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.setAcuerdo(encoding);
      _myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.setCertUsuario(i);
      _myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.setIdsAFirmar(firmas);
      _myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.setFirmaEnSerie(incluirCertificado);
      _myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.setPosicion(claveFirma);
      _myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.setEstandarYVersionFirma(llavePublicaDestinatario);
      _myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.setAlgoritmo(algoritmo);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_getCadenaAFirmarAlg_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#GetCadenaAFirmarAlg");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct _myAlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct = (AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct = (AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct)_responseObj;
      }
      
      return _myAlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct.getCadenaAFirmar();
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
   * Sends the GetCadenasAFirmar request and returns what the response carries.
   */
  public String[] getCadenasAFirmar(Firmante firmante, String[] documentos, String tipoFirma_excepcion, String contentType, String encoding, String i, String[] firmas, boolean incluirCertificado, String claveFirma, String llavePublicaDestinatario) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(getCadenasAFirmar_OPCODE);
      
      AlmacenarPort_GetCadenasAFirmar_RequestStruct _myAlmacenarPort_GetCadenasAFirmar_RequestStruct = new AlmacenarPort_GetCadenasAFirmar_RequestStruct();
      _myAlmacenarPort_GetCadenasAFirmar_RequestStruct.setFirmante(firmante);
      // Batch counterpart: documentos fills ids, and every other argument maps as in
      // getCadenaAFirmar, so one set of signing parameters is sent for all the ids.
      _myAlmacenarPort_GetCadenasAFirmar_RequestStruct.setIds(documentos);
      _myAlmacenarPort_GetCadenasAFirmar_RequestStruct.setPapelFirmante(tipoFirma_excepcion);
      _myAlmacenarPort_GetCadenasAFirmar_RequestStruct.setLugar(contentType);
      _myAlmacenarPort_GetCadenasAFirmar_RequestStruct.setAcuerdo(encoding);
      _myAlmacenarPort_GetCadenasAFirmar_RequestStruct.setCertUsuario(i);
      _myAlmacenarPort_GetCadenasAFirmar_RequestStruct.setIdsAFirmar(firmas);
      _myAlmacenarPort_GetCadenasAFirmar_RequestStruct.setFirmaEnSerie(incluirCertificado);
      _myAlmacenarPort_GetCadenasAFirmar_RequestStruct.setPosicion(claveFirma);
      _myAlmacenarPort_GetCadenasAFirmar_RequestStruct.setEstandarYVersionFirma(llavePublicaDestinatario);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_getCadenasAFirmar_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_GetCadenasAFirmar_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#GetCadenasAFirmar");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_GetCadenasAFirmar_ResponseStruct _myAlmacenarPort_GetCadenasAFirmar_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_GetCadenasAFirmar_ResponseStruct = (AlmacenarPort_GetCadenasAFirmar_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_GetCadenasAFirmar_ResponseStruct = (AlmacenarPort_GetCadenasAFirmar_ResponseStruct)_responseObj;
      }
      
      // Returns the reply's cadenasAFirmar array as it is, possibly null.
      return _myAlmacenarPort_GetCadenasAFirmar_ResponseStruct.getCadenasAFirmar();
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
   * Sends the GetCadenasAFirmarAlg request and returns what the response carries.
   */
  public String[] getCadenasAFirmarAlg(Firmante firmante, String[] documentos, String tipoFirma_excepcion, String contentType, String encoding, String i, String[] firmas, boolean incluirCertificado, String claveFirma, String llavePublicaDestinatario, String algoritmo) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 21: the batch request of getCadenasAFirmar plus the algoritmo member.
      _request.setOperationCode(getCadenasAFirmarAlg_OPCODE);
      
      AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct _myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct = new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct();
      _myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.setIds(documentos);
      _myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.setPapelFirmante(tipoFirma_excepcion);
      _myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.setLugar(contentType);
      _myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.setAcuerdo(encoding);
      _myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.setCertUsuario(i);
      _myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.setIdsAFirmar(firmas);
      _myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.setFirmaEnSerie(incluirCertificado);
      _myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.setPosicion(claveFirma);
      _myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.setEstandarYVersionFirma(llavePublicaDestinatario);
      _myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.setAlgoritmo(algoritmo);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_getCadenasAFirmarAlg_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#GetCadenasAFirmarAlg");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct _myAlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct = (AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct = (AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct)_responseObj;
      }
      
      return _myAlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct.getCadenasAFirmar();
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
   * Sends the RecuperarInterface request and returns what the response carries.
   */
  public void recuperarInterface(String identificador, Firmante firmante, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException {
    // As in borrarInterface, only the result holder must be non-null; identificador and firmante
    // may be null and are sent as given.
    if (resultado == null) {
      throw new IllegalArgumentException("resultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(recuperarInterface_OPCODE);
      
      AlmacenarPort_RecuperarInterface_RequestStruct _myAlmacenarPort_RecuperarInterface_RequestStruct = new AlmacenarPort_RecuperarInterface_RequestStruct();
      // identificador fills id and aplicarSellado fills repositorio.
      _myAlmacenarPort_RecuperarInterface_RequestStruct.setId(identificador);
      _myAlmacenarPort_RecuperarInterface_RequestStruct.setFirmante(firmante);
      _myAlmacenarPort_RecuperarInterface_RequestStruct.setRepositorio(aplicarSellado);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_recuperarInterface_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_RecuperarInterface_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_RecuperarInterface_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#RecuperarInterface");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      AlmacenarPort_RecuperarInterface_ResponseStruct _myAlmacenarPort_RecuperarInterface_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myAlmacenarPort_RecuperarInterface_ResponseStruct = (AlmacenarPort_RecuperarInterface_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myAlmacenarPort_RecuperarInterface_ResponseStruct = (AlmacenarPort_RecuperarInterface_ResponseStruct)_responseObj;
      }
      
      // Only the result is read back; the holder keeps its earlier value if the call fails before
      // this line.
      resultado.value = _myAlmacenarPort_RecuperarInterface_ResponseStruct.getResultado();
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
   * Sends the reselladoSistema request one way: the service sends back no response body.
   */
  public void reselladoSistema(Firmante firmante1, String sistemaOrigen, java.util.Calendar fechaLimite, java.util.Calendar fechaPlazo) throws java.rmi.RemoteException {
    // One-way, like completarDocumentos: it takes a system name and two Calendar bounds and
    // reports nothing back.
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(reselladoSistema_OPCODE);
      
      AlmacenarPort_reselladoSistema_RequestStruct _myAlmacenarPort_reselladoSistema_RequestStruct = new AlmacenarPort_reselladoSistema_RequestStruct();
      // firmante1 fills firmante, sistemaOrigen fills sistema, fechaLimite fills fechaInicio and
      // fechaPlazo fills fechaFin. The two Calendars are passed without being compared or checked
      // for null.
      _myAlmacenarPort_reselladoSistema_RequestStruct.setFirmante(firmante1);
      _myAlmacenarPort_reselladoSistema_RequestStruct.setSistema(sistemaOrigen);
      _myAlmacenarPort_reselladoSistema_RequestStruct.setFechaInicio(fechaLimite);
      _myAlmacenarPort_reselladoSistema_RequestStruct.setFechaFin(fechaPlazo);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_reselladoSistema_QNAME);
      _bodyBlock.setValue(_myAlmacenarPort_reselladoSistema_RequestStruct);
      _bodyBlock.setSerializer(myAlmacenarPort_reselladoSistema_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:AlmacenarPort#reselladoSistema");
      
      // No reply is read; opcode 23 has no response case and no response serializer field.
      _sendOneWay((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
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
    // The opcode comes from the request in the same state object the operation method filled, so a
    // reply is decoded with the serializer that belongs to the call that sent it.
    int opcode = state.getRequest().getOperationCode();
    switch (opcode) {
      // Each case passes one operation's response serializer and response element QName; a new
      // request-response operation needs a case here, or its replies end in the default branch.
      case almacenarDocumento_OPCODE:
        _deserialize(myAlmacenarPort_AlmacenarDocumento_ResponseStruct_SOAPSerializer, ns_almacenarDocumentoResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case almacenarFirma_OPCODE:
        _deserialize(myAlmacenarPort_AlmacenarFirma_ResponseStruct_SOAPSerializer, ns_almacenarFirmaResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case almacenarFirmaCorrecta_OPCODE:
        _deserialize(myAlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct_SOAPSerializer, ns_almacenarFirmaCorrectaResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case almacenarFirmaCorrectaPooleada_OPCODE:
        _deserialize(myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct_SOAPSerializer, ns_almacenarFirmaCorrectaPooleadaResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case almacenarFirmaCorrectaValidaUltima_OPCODE:
        _deserialize(myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct_SOAPSerializer, ns_almacenarFirmaCorrectaValidaUltimaResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case almacenarFirmaExplicitaLoc_OPCODE:
        _deserialize(myAlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct_SOAPSerializer, ns_almacenarFirmaExplicitaLocResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case almacenarFirmaLoc_OPCODE:
        _deserialize(myAlmacenarPort_AlmacenarFirmaLoc_ResponseStruct_SOAPSerializer, ns_almacenarFirmaLocResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case almacenarFirmaPooleada_OPCODE:
        _deserialize(myAlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct_SOAPSerializer, ns_almacenarFirmaPooleadaResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case almacenarFirmaPooleadaLoc_OPCODE:
        _deserialize(myAlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct_SOAPSerializer, ns_almacenarFirmaPooleadaLocResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case almacenarPDFTransformado_OPCODE:
        _deserialize(myAlmacenarPort_AlmacenarPDFTransformado_ResponseStruct_SOAPSerializer, ns_almacenarPDFTransformadoResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case archivarFirmasSI_OPCODE:
        _deserialize(myAlmacenarPort_archivarFirmasSI_ResponseStruct_SOAPSerializer, ns_archivarFirmasSIResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case borrarInterface_OPCODE:
        _deserialize(myAlmacenarPort_BorrarInterface_ResponseStruct_SOAPSerializer, ns_borrarInterfaceResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case borrarInterfaceMotivo_OPCODE:
        _deserialize(myAlmacenarPort_BorrarInterfaceMotivo_ResponseStruct_SOAPSerializer, ns_borrarInterfaceMotivoResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case componerFirmaYAlmacenar_OPCODE:
        _deserialize(myAlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct_SOAPSerializer, ns_componerFirmaYAlmacenarResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case componerFirmasYAlmacenar_OPCODE:
        _deserialize(myAlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct_SOAPSerializer, ns_componerFirmasYAlmacenarResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case establecerUUIDAplic_OPCODE:
        _deserialize(myAlmacenarPort_establecerUUIDAplic_ResponseStruct_SOAPSerializer, ns_establecerUUIDAplicResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case getCadenaAFirmar_OPCODE:
        _deserialize(myAlmacenarPort_GetCadenaAFirmar_ResponseStruct_SOAPSerializer, ns_getCadenaAFirmarResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case getCadenaAFirmarAlg_OPCODE:
        _deserialize(myAlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct_SOAPSerializer, ns_getCadenaAFirmarAlgResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case getCadenasAFirmar_OPCODE:
        _deserialize(myAlmacenarPort_GetCadenasAFirmar_ResponseStruct_SOAPSerializer, ns_getCadenasAFirmarResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case getCadenasAFirmarAlg_OPCODE:
        _deserialize(myAlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct_SOAPSerializer, ns_getCadenasAFirmarAlgResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case recuperarInterface_OPCODE:
        _deserialize(myAlmacenarPort_RecuperarInterface_ResponseStruct_SOAPSerializer, ns_recuperarInterfaceResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      // Reached for any opcode without a case, including the three one-way ones; the
      // SenderException carries the opcode number as its argument.
      default:
        throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
    }
  }
  
  private void _deserialize(CombinedSerializer serializer, QName name, XMLReader bodyReader,
                            SOAPDeserializationContext deserializationContext,
                            StreamingSenderState state) throws Exception {
    // The serializer reads the body element under the given response QName. Its result may be the
    // finished struct or a SOAPDeserializationState still waiting for referenced values.
    Object responseObj = serializer.deserialize(name, bodyReader, deserializationContext);
    // Stores the decoded value as the response body under the response element's name; the
    // operation methods read it back through getResponse().getBody().getValue() after _send
    // returns.
    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(name);
    bodyBlock.setValue(responseObj);
    state.getResponse().setBody(bodyBlock);
  }
  
  /**
   * SOAP 1.1 encoding, matching the encoded serializers that _initialize looks up under the same
   * URI.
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
  
  /**
   * The encoding style is fixed because every serializer was fetched for SOAP encoding, so
   * changing it is refused.
   */
  public void _setEncodingStyle(String encodingStyle) {
    throw new UnsupportedOperationException("cannot set encoding style");
  }
  
  /**
   * Prefix and namespace URI pairs declared on the envelope, so that request elements can use the
   * ns0 and ns1 prefixes.
   */
  protected java.lang.String[] _getNamespaceDeclarations() {
    return myNamespace_declarations;
  }
  
  /**
   * An empty array: this stub declares no SOAP header as understood.
   */
  public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
    return understoodHeaderNames;
  }
  
  /**
   * Must run before the first call: it fills the struct serializer fields, which start out null.
   */
  public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
    // The base initialization runs first. Each serializer is then looked up by the SOAP encoding
    // URI, the struct class and the element QName, and cast to CombinedSerializer.
    super._initialize(registry);
    myAlmacenarPort_AlmacenarDocumento_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarDocumento_RequestStruct.class, ns_almacenarDocumento_QNAME);
    // Request and response serializers are fetched in pairs per operation, keyed by the same
    // QNames that the send path and _readFirstBodyElement use.
    myAlmacenarPort_AlmacenarDocumento_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarDocumento_ResponseStruct.class, ns_almacenarDocumentoResponse_QNAME);
    myAlmacenarPort_AlmacenarFirma_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirma_RequestStruct.class, ns_almacenarFirma_QNAME);
    myAlmacenarPort_AlmacenarFirma_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirma_ResponseStruct.class, ns_almacenarFirmaResponse_QNAME);
    myAlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct.class, ns_almacenarFirmaCorrecta_QNAME);
    myAlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct.class, ns_almacenarFirmaCorrectaResponse_QNAME);
    myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.class, ns_almacenarFirmaCorrectaPooleada_QNAME);
    myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct.class, ns_almacenarFirmaCorrectaPooleadaResponse_QNAME);
    myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct.class, ns_almacenarFirmaCorrectaValidaUltima_QNAME);
    myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct.class, ns_almacenarFirmaCorrectaValidaUltimaResponse_QNAME);
    myAlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct.class, ns_almacenarFirmaExplicitaLoc_QNAME);
    myAlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct.class, ns_almacenarFirmaExplicitaLocResponse_QNAME);
    myAlmacenarPort_AlmacenarFirmaLoc_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.class, ns_almacenarFirmaLoc_QNAME);
    myAlmacenarPort_AlmacenarFirmaLoc_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct.class, ns_almacenarFirmaLocResponse_QNAME);
    myAlmacenarPort_AlmacenarFirmaPooleada_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct.class, ns_almacenarFirmaPooleada_QNAME);
    myAlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct.class, ns_almacenarFirmaPooleadaResponse_QNAME);
    myAlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct.class, ns_almacenarFirmaPooleadaLoc_QNAME);
    myAlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct.class, ns_almacenarFirmaPooleadaLocResponse_QNAME);
    myAlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarPDFTransformado_RequestStruct.class, ns_almacenarPDFTransformado_QNAME);
    myAlmacenarPort_AlmacenarPDFTransformado_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct.class, ns_almacenarPDFTransformadoResponse_QNAME);
    myAlmacenarPort_archivarFirmasSI_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_archivarFirmasSI_RequestStruct.class, ns_archivarFirmasSI_QNAME);
    myAlmacenarPort_archivarFirmasSI_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_archivarFirmasSI_ResponseStruct.class, ns_archivarFirmasSIResponse_QNAME);
    myAlmacenarPort_BorrarInterface_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_BorrarInterface_RequestStruct.class, ns_borrarInterface_QNAME);
    myAlmacenarPort_BorrarInterface_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_BorrarInterface_ResponseStruct.class, ns_borrarInterfaceResponse_QNAME);
    myAlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_BorrarInterfaceMotivo_RequestStruct.class, ns_borrarInterfaceMotivo_QNAME);
    myAlmacenarPort_BorrarInterfaceMotivo_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct.class, ns_borrarInterfaceMotivoResponse_QNAME);
    // The three one-way operations get only a request serializer, because they have no response
    // struct to decode.
    myAlmacenarPort_completarDocumentos_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_completarDocumentos_RequestStruct.class, ns_completarDocumentos_QNAME);
    myAlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.class, ns_componerFirmaYAlmacenar_QNAME);
    myAlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct.class, ns_componerFirmaYAlmacenarResponse_QNAME);
    myAlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct.class, ns_componerFirmasYAlmacenar_QNAME);
    myAlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct.class, ns_componerFirmasYAlmacenarResponse_QNAME);
    myAlmacenarPort_comprobarCaducidadSellos_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_comprobarCaducidadSellos_RequestStruct.class, ns_comprobarCaducidadSellos_QNAME);
    myAlmacenarPort_establecerUUIDAplic_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_establecerUUIDAplic_RequestStruct.class, ns_establecerUUIDAplic_QNAME);
    myAlmacenarPort_establecerUUIDAplic_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_establecerUUIDAplic_ResponseStruct.class, ns_establecerUUIDAplicResponse_QNAME);
    myAlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_GetCadenaAFirmar_RequestStruct.class, ns_getCadenaAFirmar_QNAME);
    myAlmacenarPort_GetCadenaAFirmar_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_GetCadenaAFirmar_ResponseStruct.class, ns_getCadenaAFirmarResponse_QNAME);
    myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.class, ns_getCadenaAFirmarAlg_QNAME);
    myAlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct.class, ns_getCadenaAFirmarAlgResponse_QNAME);
    myAlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_GetCadenasAFirmar_RequestStruct.class, ns_getCadenasAFirmar_QNAME);
    myAlmacenarPort_GetCadenasAFirmar_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_GetCadenasAFirmar_ResponseStruct.class, ns_getCadenasAFirmarResponse_QNAME);
    myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.class, ns_getCadenasAFirmarAlg_QNAME);
    myAlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct.class, ns_getCadenasAFirmarAlgResponse_QNAME);
    myAlmacenarPort_RecuperarInterface_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_RecuperarInterface_RequestStruct.class, ns_recuperarInterface_QNAME);
    myAlmacenarPort_RecuperarInterface_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_RecuperarInterface_ResponseStruct.class, ns_recuperarInterfaceResponse_QNAME);
    myAlmacenarPort_reselladoSistema_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      AlmacenarPort_reselladoSistema_RequestStruct.class, ns_reselladoSistema_QNAME);
  }
  
  private static final QName _portName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "AlmacenarPort");
  
  /**
   * Each operation has a block like this one: an int opcode, the QName of the request element, the
   * QName of the response element, and the two serializer fields that _initialize fills. The
   * opcodes run from 0 to 23 without gaps or repeats, and the switch in _readFirstBodyElement
   * depends on them being distinct.
   */
  private static final int almacenarDocumento_OPCODE = 0;
  /**
   * Every element name shares one binding namespace, and each response name is the request name
   * with Response appended.
   */
  private static final QName ns_almacenarDocumento_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarDocumento");
  private static final QName ns_almacenarDocumentoResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarDocumentoResponse");
  /**
   * These are instance fields rather than constants, so they stay null until _initialize runs.
   */
  private CombinedSerializer myAlmacenarPort_AlmacenarDocumento_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_AlmacenarDocumento_ResponseStruct_SOAPSerializer;
  private static final int almacenarFirma_OPCODE = 1;
  private static final QName ns_almacenarFirma_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirma");
  private static final QName ns_almacenarFirmaResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaResponse");
  private CombinedSerializer myAlmacenarPort_AlmacenarFirma_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_AlmacenarFirma_ResponseStruct_SOAPSerializer;
  private static final int almacenarFirmaCorrecta_OPCODE = 2;
  private static final QName ns_almacenarFirmaCorrecta_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaCorrecta");
  private static final QName ns_almacenarFirmaCorrectaResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaCorrectaResponse");
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct_SOAPSerializer;
  private static final int almacenarFirmaCorrectaPooleada_OPCODE = 3;
  private static final QName ns_almacenarFirmaCorrectaPooleada_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaCorrectaPooleada");
  private static final QName ns_almacenarFirmaCorrectaPooleadaResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaCorrectaPooleadaResponse");
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct_SOAPSerializer;
  private static final int almacenarFirmaCorrectaValidaUltima_OPCODE = 4;
  private static final QName ns_almacenarFirmaCorrectaValidaUltima_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaCorrectaValidaUltima");
  private static final QName ns_almacenarFirmaCorrectaValidaUltimaResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaCorrectaValidaUltimaResponse");
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct_SOAPSerializer;
  private static final int almacenarFirmaExplicitaLoc_OPCODE = 5;
  private static final QName ns_almacenarFirmaExplicitaLoc_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaExplicitaLoc");
  private static final QName ns_almacenarFirmaExplicitaLocResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaExplicitaLocResponse");
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct_SOAPSerializer;
  private static final int almacenarFirmaLoc_OPCODE = 6;
  private static final QName ns_almacenarFirmaLoc_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaLoc");
  private static final QName ns_almacenarFirmaLocResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaLocResponse");
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaLoc_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaLoc_ResponseStruct_SOAPSerializer;
  private static final int almacenarFirmaPooleada_OPCODE = 7;
  private static final QName ns_almacenarFirmaPooleada_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaPooleada");
  private static final QName ns_almacenarFirmaPooleadaResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaPooleadaResponse");
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaPooleada_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct_SOAPSerializer;
  private static final int almacenarFirmaPooleadaLoc_OPCODE = 8;
  private static final QName ns_almacenarFirmaPooleadaLoc_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaPooleadaLoc");
  private static final QName ns_almacenarFirmaPooleadaLocResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarFirmaPooleadaLocResponse");
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct_SOAPSerializer;
  private static final int almacenarPDFTransformado_OPCODE = 9;
  private static final QName ns_almacenarPDFTransformado_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarPDFTransformado");
  private static final QName ns_almacenarPDFTransformadoResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "AlmacenarPDFTransformadoResponse");
  private CombinedSerializer myAlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_AlmacenarPDFTransformado_ResponseStruct_SOAPSerializer;
  private static final int archivarFirmasSI_OPCODE = 10;
  private static final QName ns_archivarFirmasSI_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "archivarFirmasSI");
  private static final QName ns_archivarFirmasSIResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "archivarFirmasSIResponse");
  private CombinedSerializer myAlmacenarPort_archivarFirmasSI_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_archivarFirmasSI_ResponseStruct_SOAPSerializer;
  private static final int borrarInterface_OPCODE = 11;
  private static final QName ns_borrarInterface_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "BorrarInterface");
  private static final QName ns_borrarInterfaceResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "BorrarInterfaceResponse");
  private CombinedSerializer myAlmacenarPort_BorrarInterface_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_BorrarInterface_ResponseStruct_SOAPSerializer;
  private static final int borrarInterfaceMotivo_OPCODE = 12;
  private static final QName ns_borrarInterfaceMotivo_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "BorrarInterfaceMotivo");
  private static final QName ns_borrarInterfaceMotivoResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "BorrarInterfaceMotivoResponse");
  private CombinedSerializer myAlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_BorrarInterfaceMotivo_ResponseStruct_SOAPSerializer;
  /**
   * One-way operation: it has an opcode and a request QName only, with a single request serializer
   * and no response QName.
   */
  private static final int completarDocumentos_OPCODE = 13;
  private static final QName ns_completarDocumentos_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "completarDocumentos");
  private CombinedSerializer myAlmacenarPort_completarDocumentos_RequestStruct_SOAPSerializer;
  private static final int componerFirmaYAlmacenar_OPCODE = 14;
  private static final QName ns_componerFirmaYAlmacenar_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "ComponerFirmaYAlmacenar");
  private static final QName ns_componerFirmaYAlmacenarResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "ComponerFirmaYAlmacenarResponse");
  private CombinedSerializer myAlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct_SOAPSerializer;
  private static final int componerFirmasYAlmacenar_OPCODE = 15;
  private static final QName ns_componerFirmasYAlmacenar_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "ComponerFirmasYAlmacenar");
  private static final QName ns_componerFirmasYAlmacenarResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "ComponerFirmasYAlmacenarResponse");
  private CombinedSerializer myAlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct_SOAPSerializer;
  /**
   * Also one-way, so there is no response QName or response serializer.
   */
  private static final int comprobarCaducidadSellos_OPCODE = 16;
  private static final QName ns_comprobarCaducidadSellos_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "comprobarCaducidadSellos");
  private CombinedSerializer myAlmacenarPort_comprobarCaducidadSellos_RequestStruct_SOAPSerializer;
  private static final int establecerUUIDAplic_OPCODE = 17;
  private static final QName ns_establecerUUIDAplic_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "establecerUUIDAplic");
  private static final QName ns_establecerUUIDAplicResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "establecerUUIDAplicResponse");
  private CombinedSerializer myAlmacenarPort_establecerUUIDAplic_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_establecerUUIDAplic_ResponseStruct_SOAPSerializer;
  private static final int getCadenaAFirmar_OPCODE = 18;
  private static final QName ns_getCadenaAFirmar_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "GetCadenaAFirmar");
  private static final QName ns_getCadenaAFirmarResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "GetCadenaAFirmarResponse");
  private CombinedSerializer myAlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_GetCadenaAFirmar_ResponseStruct_SOAPSerializer;
  private static final int getCadenaAFirmarAlg_OPCODE = 19;
  private static final QName ns_getCadenaAFirmarAlg_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "GetCadenaAFirmarAlg");
  private static final QName ns_getCadenaAFirmarAlgResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "GetCadenaAFirmarAlgResponse");
  private CombinedSerializer myAlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct_SOAPSerializer;
  private static final int getCadenasAFirmar_OPCODE = 20;
  private static final QName ns_getCadenasAFirmar_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "GetCadenasAFirmar");
  private static final QName ns_getCadenasAFirmarResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "GetCadenasAFirmarResponse");
  private CombinedSerializer myAlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_GetCadenasAFirmar_ResponseStruct_SOAPSerializer;
  private static final int getCadenasAFirmarAlg_OPCODE = 21;
  private static final QName ns_getCadenasAFirmarAlg_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "GetCadenasAFirmarAlg");
  private static final QName ns_getCadenasAFirmarAlgResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "GetCadenasAFirmarAlgResponse");
  private CombinedSerializer myAlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct_SOAPSerializer;
  private static final int recuperarInterface_OPCODE = 22;
  private static final QName ns_recuperarInterface_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "RecuperarInterface");
  private static final QName ns_recuperarInterfaceResponse_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "RecuperarInterfaceResponse");
  private CombinedSerializer myAlmacenarPort_RecuperarInterface_RequestStruct_SOAPSerializer;
  private CombinedSerializer myAlmacenarPort_RecuperarInterface_ResponseStruct_SOAPSerializer;
  /**
   * The third one-way operation, again with no response QName or serializer.
   */
  private static final int reselladoSistema_OPCODE = 23;
  private static final QName ns_reselladoSistema_QNAME = new QName("http://www.servicios-firma.es/almacenar/binding", "reselladoSistema");
  private CombinedSerializer myAlmacenarPort_reselladoSistema_RequestStruct_SOAPSerializer;
  
  /**
   * Read as pairs: each even index holds a prefix and the next index holds its namespace URI.
   */
  private static final java.lang.String[] myNamespace_declarations = {"ns0", "http://www.servicios-firma.es/almacenar/binding", "ns1", "http://www.servicios-firma.es/servicios-firma.wsdl"};
  
  /**
   * A single shared empty array that _getUnderstoodHeaders returns on every call.
   */
  private static final javax.xml.namespace.QName[] understoodHeaderNames = new QName[] {};
}
