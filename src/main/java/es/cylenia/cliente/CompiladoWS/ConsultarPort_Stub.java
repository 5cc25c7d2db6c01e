/*
 * Client proxy that turns each ConsultarPort method call into one SOAP-encoded RPC and the reply
 * back into Java values. Every operation follows the same path: it starts a per-call sender state
 * and tags the request with the operation's opcode. It then wraps the arguments in that
 * operation's request struct, attaches the struct with its serializer and element QName, sets the
 * SOAP action, sends to the endpoint address property and unpacks the response struct. While the
 * reply is parsed, _readFirstBodyElement uses the stored opcode to pick the matching response
 * serializer. The serializer fields are per-instance state filled by _initialize; opcodes, QNames
 * and namespace declarations are static constants.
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
 * Client stub for ConsultarPort. Each operation wraps its arguments in one SOAP-encoded request
 * struct, sends it and reads back the response struct; out values go to the holders and the
 * remaining member is returned.
 */
public class ConsultarPort_Stub extends StubBase implements ConsultarPort {
  
  /**
   * The chain goes to StubBase. Each operation passes the inherited _handlerChain field to _start,
   * so every call this stub makes begins with this chain.
   */
  public ConsultarPort_Stub(HandlerChain handlerChain) {
    super(handlerChain);
    // Default endpoint. Each operation reads this property again at send time through
    // _getProperty, so a later change to the same property on the stub redirects every later call.
    // Each _send call casts the value to String, so a non-String value stored under this key would
    // fail there with ClassCastException.
    _setProperty("javax.xml.rpc.service.endpoint.address", "http://servidor.example:7777/sgife/consultar");
  }
  
  /**
   * Sends the consultar request and returns what the response carries.
   */
  public Documento consultar(String idDoc, int nivelDetalle, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder tresultado, Firmante firmante, boolean nofirma) throws java.rmi.RemoteException {
    // The holder is checked before _start, so a null holder fails at once with
    // IllegalArgumentException and no request is built or sent. Operations without an out value
    // have no such check.
    if (tresultado == null) {
      throw new IllegalArgumentException("tresultado cannot be null");
    }
    try {
      // Each call gets a fresh StreamingSenderState that holds its own request and response
      // messages. Request data therefore never carries over from a previous call through this
      // object.
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 0 travels with the request. _readFirstBodyElement reads it back while parsing the
      // reply and picks the consultarResponse serializer. Storing another operation's constant
      // here would make the reply be read with that operation's serializer and fail the cast
      // further down.
      _request.setOperationCode(consultar_OPCODE);
      
      // The struct is filled from the arguments as follows: idDoc becomes documentoID,
      // nivelDetalle becomes tipo, firmante stays firmante and the boolean nofirma is sent as the
      // repositorio member.
      ConsultarPort_consultar_RequestStruct _myConsultarPort_consultar_RequestStruct = new ConsultarPort_consultar_RequestStruct();
      _myConsultarPort_consultar_RequestStruct.setDocumentoID(idDoc);
      _myConsultarPort_consultar_RequestStruct.setTipo(nivelDetalle);
      _myConsultarPort_consultar_RequestStruct.setFirmante(firmante);
      _myConsultarPort_consultar_RequestStruct.setRepositorio(nofirma);
      
      // The body element is named by ns_consultar_QNAME and written by the request serializer that
      // _initialize fetched. Before _initialize has run, that serializer field is still null.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_consultar_QNAME);
      _bodyBlock.setValue(_myConsultarPort_consultar_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_consultar_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      // Sets the message context's http.soap.action property for this operation. Only the part
      // after '#' differs between operations of this port.
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#consultar");
      
      // _send performs the exchange and, while reading the reply, calls back into
      // _readFirstBodyElement. That method stores the deserialized object as the response body
      // value read just below.
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_consultar_ResponseStruct _myConsultarPort_consultar_ResponseStruct = null;
      // This is the value that _deserialize put into the response body. For this call it came from
      // the consultarResponse serializer chosen by opcode 0.
      Object _responseObj = _state.getResponse().getBody().getValue();
      // The deserializer may return a SOAPDeserializationState wrapper instead of the struct
      // itself; getInstance unwraps it. Either way the result is cast to the consultar response
      // struct, and a value of another type fails with ClassCastException.
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_consultar_ResponseStruct = (ConsultarPort_consultar_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_consultar_ResponseStruct = (ConsultarPort_consultar_ResponseStruct)_responseObj;
      }
      
      // The holder is written only after the reply has been read and cast, so on any exception it
      // keeps whatever value the caller placed in it. Its value comes from the resultado member,
      // and the documento member is what the method returns.
      tresultado.value = _myConsultarPort_consultar_ResponseStruct.getResultado();
      return _myConsultarPort_consultar_ResponseStruct.getDocumento();
    }
    catch (RemoteException e) {
      // A RemoteException raised during the exchange passes through unchanged, keeping its
      // original type and cause.
      throw e;
    }
    catch (JAXRPCException e) {
      // JAX-RPC runtime failures become a RemoteException with the same message and the original
      // as cause. For example, a JAXRPCException whose message is m leaves as new
      // RemoteException(m, e).
      throw new RemoteException(e.getMessage(), e);
    }
    catch (Exception e) {
      // Unchecked exceptions escape as they are: the null-holder IllegalArgumentException, a
      // ClassCastException from an unexpected response type, or a NullPointerException if the
      // response body value were null.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      // Any remaining checked exception is wrapped, so callers only ever see the RemoteException
      // that the method declares.
      throw new RemoteException(e.getMessage(), e);
    }
  }
  
  /**
   * Sends the consultarAccesoVisorPDF request and returns what the response carries.
   */
  public RespuestaConsultarAccesoVisorPDF[] consultarAccesoVisorPDF(Firmante firmAutorizado, String identificador, java.util.Calendar fechaInicial, java.util.Calendar fechaFinal, String CIFEntidad, String cadenaOrden) throws java.rmi.RemoteException {
    // There is no holder argument, so nothing is validated before the request starts. Null
    // arguments are placed in the struct as they are and left to its serializer.
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 1 makes the reply be read with the consultarAccesoVisorPDFResponse serializer.
      _request.setOperationCode(consultarAccesoVisorPDF_OPCODE);
      
      ConsultarPort_consultarAccesoVisorPDF_RequestStruct _myConsultarPort_consultarAccesoVisorPDF_RequestStruct = new ConsultarPort_consultarAccesoVisorPDF_RequestStruct();
      // The six arguments fill the request in this order: firmAutorizado to firmante,
      // identificador to uuid, fechaInicial to fechaInicio, fechaFinal to fechaFin, CIFEntidad to
      // dni and cadenaOrden to nombreUsuario. The member names differ from the parameter names, so
      // a reordering here silently changes what the server receives.
      _myConsultarPort_consultarAccesoVisorPDF_RequestStruct.setFirmante(firmAutorizado);
      _myConsultarPort_consultarAccesoVisorPDF_RequestStruct.setUuid(identificador);
      _myConsultarPort_consultarAccesoVisorPDF_RequestStruct.setFechaInicio(fechaInicial);
      _myConsultarPort_consultarAccesoVisorPDF_RequestStruct.setFechaFin(fechaFinal);
      _myConsultarPort_consultarAccesoVisorPDF_RequestStruct.setDni(CIFEntidad);
      _myConsultarPort_consultarAccesoVisorPDF_RequestStruct.setNombreUsuario(cadenaOrden);
      
      // The body element is consultarAccesoVisorPDF in the binding namespace. It is written by the
      // serializer that _initialize obtained for
      // ConsultarPort_consultarAccesoVisorPDF_RequestStruct.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_consultarAccesoVisorPDF_QNAME);
      _bodyBlock.setValue(_myConsultarPort_consultarAccesoVisorPDF_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#consultarAccesoVisorPDF");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_consultarAccesoVisorPDF_ResponseStruct _myConsultarPort_consultarAccesoVisorPDF_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      // This is the same unwrap step as in consultar, here for the consultarAccesoVisorPDF
      // response struct.
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_consultarAccesoVisorPDF_ResponseStruct = (ConsultarPort_consultarAccesoVisorPDF_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_consultarAccesoVisorPDF_ResponseStruct = (ConsultarPort_consultarAccesoVisorPDF_ResponseStruct)_responseObj;
      }
      
      // The array is returned exactly as the response struct holds it. No null or length check is
      // made here, so an empty or absent result reaches the caller in whatever form the
      // deserializer produced it.
      return _myConsultarPort_consultarAccesoVisorPDF_ResponseStruct.getRespuestaConsultarAccesoVisorPDF();
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (JAXRPCException e) {
      // Worked path: a JAXRPCException thrown inside _send lands here and leaves as a
      // RemoteException that carries its message, with the JAXRPCException as cause.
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
   * Sends the consultarEstructuraFirmasContenido request and returns what the response carries.
   */
  public DocumentoNewEstFirmas consultarEstructuraFirmasContenido(String idDoc, String semilla, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder tresultado) throws java.rmi.RemoteException {
    // Same holder precondition as consultar: a null holder fails here, before _start.
    if (tresultado == null) {
      throw new IllegalArgumentException("tresultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 2 must match the case in _readFirstBodyElement that reads
      // consultarEstructuraFirmasContenidoResponse.
      _request.setOperationCode(consultarEstructuraFirmasContenido_OPCODE);
      
      ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct _myConsultarPort_consultarEstructuraFirmasContenido_RequestStruct = new ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct();
      // Only two members are set: idDoc goes to documentoID, and semilla is sent as the user
      // member.
      _myConsultarPort_consultarEstructuraFirmasContenido_RequestStruct.setDocumentoID(idDoc);
      _myConsultarPort_consultarEstructuraFirmasContenido_RequestStruct.setUser(semilla);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_consultarEstructuraFirmasContenido_QNAME);
      _bodyBlock.setValue(_myConsultarPort_consultarEstructuraFirmasContenido_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_consultarEstructuraFirmasContenido_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#consultarEstructuraFirmasContenido");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct _myConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct = null;
      // If the reply was read into some other struct type, this cast throws ClassCastException,
      // and the RuntimeException branch below rethrows it unwrapped.
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct = (ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct = (ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct)_responseObj;
      }
      
      // The out value comes from resultado and the result from documento, returned as a
      // DocumentoNewEstFirmas. The order is the same as in consultar, so the holder is set only on
      // success.
      tresultado.value = _myConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct.getResultado();
      return _myConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct.getDocumento();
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
   * Sends the consultarInfoConDatosAplicacion request and returns what the response carries.
   */
  public DocumentoDatosApp consultarInfoConDatosAplicacion(String idDoc, int nivelDetalle, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder tresultado, Firmante firmante, boolean ck) throws java.rmi.RemoteException {
    // As in the other holder operations, the null check runs before _start, so this
    // IllegalArgumentException is never wrapped in RemoteException.
    if (tresultado == null) {
      throw new IllegalArgumentException("tresultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 3 selects the consultarInfoConDatosAplicacionResponse serializer when the reply is
      // parsed.
      _request.setOperationCode(consultarInfoConDatosAplicacion_OPCODE);
      
      ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct _myConsultarPort_consultarInfoConDatosAplicacion_RequestStruct = new ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct();
      // Same four-member layout as consultar: documentoID from idDoc, tipo from nivelDetalle,
      // firmante, and repositorio from the boolean ck.
      _myConsultarPort_consultarInfoConDatosAplicacion_RequestStruct.setDocumentoID(idDoc);
      _myConsultarPort_consultarInfoConDatosAplicacion_RequestStruct.setTipo(nivelDetalle);
      _myConsultarPort_consultarInfoConDatosAplicacion_RequestStruct.setFirmante(firmante);
      _myConsultarPort_consultarInfoConDatosAplicacion_RequestStruct.setRepositorio(ck);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_consultarInfoConDatosAplicacion_QNAME);
      _bodyBlock.setValue(_myConsultarPort_consultarInfoConDatosAplicacion_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_consultarInfoConDatosAplicacion_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#consultarInfoConDatosAplicacion");
      
      // The endpoint is read from the stub property at this moment, not when the stub was built,
      // so each call uses the current address.
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct _myConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct = (ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct = (ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct)_responseObj;
      }
      
      // resultado goes to the holder and documento is returned as a DocumentoDatosApp.
      tresultado.value = _myConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct.getResultado();
      return _myConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct.getDocumento();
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
   * Sends the consultarInfoExtra request and returns what the response carries.
   */
  public DocumentoNew consultarInfoExtra(String idDoc, int nivelDetalle, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder tresultado, Firmante firmante, boolean ck) throws java.rmi.RemoteException {
    // A null holder is rejected before any request state exists.
    if (tresultado == null) {
      throw new IllegalArgumentException("tresultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 4 makes _readFirstBodyElement read consultarInfoExtraResponse.
      _request.setOperationCode(consultarInfoExtra_OPCODE);
      
      ConsultarPort_consultarInfoExtra_RequestStruct _myConsultarPort_consultarInfoExtra_RequestStruct = new ConsultarPort_consultarInfoExtra_RequestStruct();
      // Same argument mapping as consultar and consultarInfoConDatosAplicacion: idDoc,
      // nivelDetalle, firmante, and ck as repositorio.
      _myConsultarPort_consultarInfoExtra_RequestStruct.setDocumentoID(idDoc);
      _myConsultarPort_consultarInfoExtra_RequestStruct.setTipo(nivelDetalle);
      _myConsultarPort_consultarInfoExtra_RequestStruct.setFirmante(firmante);
      _myConsultarPort_consultarInfoExtra_RequestStruct.setRepositorio(ck);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_consultarInfoExtra_QNAME);
      _bodyBlock.setValue(_myConsultarPort_consultarInfoExtra_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_consultarInfoExtra_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#consultarInfoExtra");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_consultarInfoExtra_ResponseStruct _myConsultarPort_consultarInfoExtra_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_consultarInfoExtra_ResponseStruct = (ConsultarPort_consultarInfoExtra_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_consultarInfoExtra_ResponseStruct = (ConsultarPort_consultarInfoExtra_ResponseStruct)_responseObj;
      }
      
      // The holder gets resultado and the caller gets documento as a DocumentoNew.
      // consultarReduciendoXadesBes and consultarReduciendoXadesXL return the same type from their
      // own response structs.
      tresultado.value = _myConsultarPort_consultarInfoExtra_ResponseStruct.getResultado();
      return _myConsultarPort_consultarInfoExtra_ResponseStruct.getDocumento();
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
   * Sends the consultarInfoExtra2 request and returns what the response carries.
   */
  public DocumentoNew2 consultarInfoExtra2(String idDoc, int nivelDetalle, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder tresultado, Firmante firmante, boolean ck) throws java.rmi.RemoteException {
    // Same null-holder precondition as the other consultar operations.
    if (tresultado == null) {
      throw new IllegalArgumentException("tresultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 5 pairs this request with the consultarInfoExtra2Response serializer.
      _request.setOperationCode(consultarInfoExtra2_OPCODE);
      
      ConsultarPort_consultarInfoExtra2_RequestStruct _myConsultarPort_consultarInfoExtra2_RequestStruct = new ConsultarPort_consultarInfoExtra2_RequestStruct();
      // Four members, filled like consultarInfoExtra: documentoID, tipo, firmante and repositorio.
      _myConsultarPort_consultarInfoExtra2_RequestStruct.setDocumentoID(idDoc);
      _myConsultarPort_consultarInfoExtra2_RequestStruct.setTipo(nivelDetalle);
      _myConsultarPort_consultarInfoExtra2_RequestStruct.setFirmante(firmante);
      _myConsultarPort_consultarInfoExtra2_RequestStruct.setRepositorio(ck);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_consultarInfoExtra2_QNAME);
      _bodyBlock.setValue(_myConsultarPort_consultarInfoExtra2_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_consultarInfoExtra2_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#consultarInfoExtra2");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_consultarInfoExtra2_ResponseStruct _myConsultarPort_consultarInfoExtra2_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_consultarInfoExtra2_ResponseStruct = (ConsultarPort_consultarInfoExtra2_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_consultarInfoExtra2_ResponseStruct = (ConsultarPort_consultarInfoExtra2_ResponseStruct)_responseObj;
      }
      
      // resultado goes to the holder, and documento is returned as a DocumentoNew2.
      tresultado.value = _myConsultarPort_consultarInfoExtra2_ResponseStruct.getResultado();
      return _myConsultarPort_consultarInfoExtra2_ResponseStruct.getDocumento();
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
   * Sends the consultarReduciendoXadesBes request and returns what the response carries.
   */
  public DocumentoNew consultarReduciendoXadesBes(String idDoc, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder tresultado, Firmante firmante, boolean ck) throws java.rmi.RemoteException {
    // Null holder check, done before anything is sent.
    if (tresultado == null) {
      throw new IllegalArgumentException("tresultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 6 selects the consultarReduciendoXadesBesResponse serializer on the way back.
      _request.setOperationCode(consultarReduciendoXadesBes_OPCODE);
      
      ConsultarPort_consultarReduciendoXadesBes_RequestStruct _myConsultarPort_consultarReduciendoXadesBes_RequestStruct = new ConsultarPort_consultarReduciendoXadesBes_RequestStruct();
      // Unlike consultar there is no nivelDetalle argument, so only documentoID, firmante and
      // repositorio (from ck) are set, and tipo is left at the struct's default.
      _myConsultarPort_consultarReduciendoXadesBes_RequestStruct.setDocumentoID(idDoc);
      _myConsultarPort_consultarReduciendoXadesBes_RequestStruct.setFirmante(firmante);
      _myConsultarPort_consultarReduciendoXadesBes_RequestStruct.setRepositorio(ck);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_consultarReduciendoXadesBes_QNAME);
      _bodyBlock.setValue(_myConsultarPort_consultarReduciendoXadesBes_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_consultarReduciendoXadesBes_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#consultarReduciendoXadesBes");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_consultarReduciendoXadesBes_ResponseStruct _myConsultarPort_consultarReduciendoXadesBes_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_consultarReduciendoXadesBes_ResponseStruct = (ConsultarPort_consultarReduciendoXadesBes_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_consultarReduciendoXadesBes_ResponseStruct = (ConsultarPort_consultarReduciendoXadesBes_ResponseStruct)_responseObj;
      }
      
      // resultado goes to the holder and documento is returned as a DocumentoNew.
      tresultado.value = _myConsultarPort_consultarReduciendoXadesBes_ResponseStruct.getResultado();
      return _myConsultarPort_consultarReduciendoXadesBes_ResponseStruct.getDocumento();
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
   * Sends the consultarReduciendoXadesXL request and returns what the response carries.
   */
  public DocumentoNew consultarReduciendoXadesXL(String idDoc, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder tresultado, Firmante firmante, boolean ck) throws java.rmi.RemoteException {
    // A null holder fails here with IllegalArgumentException, before _start.
    if (tresultado == null) {
      throw new IllegalArgumentException("tresultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 7 selects the consultarReduciendoXadesXLResponse serializer.
      _request.setOperationCode(consultarReduciendoXadesXL_OPCODE);
      
      ConsultarPort_consultarReduciendoXadesXL_RequestStruct _myConsultarPort_consultarReduciendoXadesXL_RequestStruct = new ConsultarPort_consultarReduciendoXadesXL_RequestStruct();
      // Same three members as consultarReduciendoXadesBes: documentoID, firmante, and ck as
      // repositorio.
      _myConsultarPort_consultarReduciendoXadesXL_RequestStruct.setDocumentoID(idDoc);
      _myConsultarPort_consultarReduciendoXadesXL_RequestStruct.setFirmante(firmante);
      _myConsultarPort_consultarReduciendoXadesXL_RequestStruct.setRepositorio(ck);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_consultarReduciendoXadesXL_QNAME);
      _bodyBlock.setValue(_myConsultarPort_consultarReduciendoXadesXL_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_consultarReduciendoXadesXL_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#consultarReduciendoXadesXL");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_consultarReduciendoXadesXL_ResponseStruct _myConsultarPort_consultarReduciendoXadesXL_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_consultarReduciendoXadesXL_ResponseStruct = (ConsultarPort_consultarReduciendoXadesXL_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_consultarReduciendoXadesXL_ResponseStruct = (ConsultarPort_consultarReduciendoXadesXL_ResponseStruct)_responseObj;
      }
      
      // The holder is filled from resultado, and documento is returned.
      tresultado.value = _myConsultarPort_consultarReduciendoXadesXL_ResponseStruct.getResultado();
      return _myConsultarPort_consultarReduciendoXadesXL_ResponseStruct.getDocumento();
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
   * Sends the existeDocumento request and returns what the response carries.
   */
  public boolean existeDocumento(String idDoc, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder tresultado, Firmante firmante, boolean ck) throws java.rmi.RemoteException {
    // The null-holder check also applies to this boolean operation, because it writes resultado
    // back through the holder.
    if (tresultado == null) {
      throw new IllegalArgumentException("tresultado cannot be null");
    }
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Worked trace: opcode 8 is stored here; when the reply arrives, the switch reaches case
      // existeDocumento_OPCODE and reads an existeDocumentoResponse element with the
      // existeDocumento response serializer.
      _request.setOperationCode(existeDocumento_OPCODE);
      
      ConsultarPort_existeDocumento_RequestStruct _myConsultarPort_existeDocumento_RequestStruct = new ConsultarPort_existeDocumento_RequestStruct();
      // Three members, as in the Xades operations: documentoID, firmante, and ck as repositorio.
      _myConsultarPort_existeDocumento_RequestStruct.setDocumentoID(idDoc);
      _myConsultarPort_existeDocumento_RequestStruct.setFirmante(firmante);
      _myConsultarPort_existeDocumento_RequestStruct.setRepositorio(ck);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_existeDocumento_QNAME);
      _bodyBlock.setValue(_myConsultarPort_existeDocumento_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_existeDocumento_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#existeDocumento");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_existeDocumento_ResponseStruct _myConsultarPort_existeDocumento_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_existeDocumento_ResponseStruct = (ConsultarPort_existeDocumento_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_existeDocumento_ResponseStruct = (ConsultarPort_existeDocumento_ResponseStruct)_responseObj;
      }
      
      // The holder receives resultado even though the method's own result is a boolean, so callers
      // get both values from one reply.
      tresultado.value = _myConsultarPort_existeDocumento_ResponseStruct.getResultado();
      // The answer comes from isDocumento and is returned as a primitive boolean.
      return _myConsultarPort_existeDocumento_ResponseStruct.isDocumento();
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
   * Sends the falloAccesoVisor request and returns what the response carries.
   */
  public String falloAccesoVisor(String id, String dominio) throws java.rmi.RemoteException {
    // Neither argument is checked before sending; both go straight into the struct.
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 9 selects the falloAccesoVisorResponse serializer.
      _request.setOperationCode(falloAccesoVisor_OPCODE);
      
      ConsultarPort_falloAccesoVisor_RequestStruct _myConsultarPort_falloAccesoVisor_RequestStruct = new ConsultarPort_falloAccesoVisor_RequestStruct();
      // id is sent as localizador and dominio as token; no other member is set.
      _myConsultarPort_falloAccesoVisor_RequestStruct.setLocalizador(id);
      _myConsultarPort_falloAccesoVisor_RequestStruct.setToken(dominio);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_falloAccesoVisor_QNAME);
      _bodyBlock.setValue(_myConsultarPort_falloAccesoVisor_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_falloAccesoVisor_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#falloAccesoVisor");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_falloAccesoVisor_ResponseStruct _myConsultarPort_falloAccesoVisor_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_falloAccesoVisor_ResponseStruct = (ConsultarPort_falloAccesoVisor_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_falloAccesoVisor_ResponseStruct = (ConsultarPort_falloAccesoVisor_ResponseStruct)_responseObj;
      }
      
      // The method's whole result is the respuesta member of the reply.
      return _myConsultarPort_falloAccesoVisor_ResponseStruct.getRespuesta();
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
   * Sends the modificarEstadoDoc request and returns what the response carries.
   */
  public String modificarEstadoDoc(Firmante firmAutorizado, String UUID, String calidadEspalColumn) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 10 makes the reply be read with the modificarEstadoDocResponse serializer.
      _request.setOperationCode(modificarEstadoDoc_OPCODE);
      
      ConsultarPort_modificarEstadoDoc_RequestStruct _myConsultarPort_modificarEstadoDoc_RequestStruct = new ConsultarPort_modificarEstadoDoc_RequestStruct();
      // firmAutorizado fills firmante, UUID fills uuid, and calidadEspalColumn is sent as the
      // estado member.
      _myConsultarPort_modificarEstadoDoc_RequestStruct.setFirmante(firmAutorizado);
      _myConsultarPort_modificarEstadoDoc_RequestStruct.setUuid(UUID);
      _myConsultarPort_modificarEstadoDoc_RequestStruct.setEstado(calidadEspalColumn);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_modificarEstadoDoc_QNAME);
      _bodyBlock.setValue(_myConsultarPort_modificarEstadoDoc_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_modificarEstadoDoc_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#modificarEstadoDoc");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_modificarEstadoDoc_ResponseStruct _myConsultarPort_modificarEstadoDoc_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_modificarEstadoDoc_ResponseStruct = (ConsultarPort_modificarEstadoDoc_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_modificarEstadoDoc_ResponseStruct = (ConsultarPort_modificarEstadoDoc_ResponseStruct)_responseObj;
      }
      
      // Only the respuesta member of the reply is returned; no holder is involved.
      return _myConsultarPort_modificarEstadoDoc_ResponseStruct.getRespuesta();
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
   * Sends the ObtenerDocumentobyIDRepositorio request and returns what the response carries.
   */
  public Documento obtenerDocumentobyIDRepositorio(String idDoc, String semilla, String repositorio) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 11 is paired with the response QName whose local part starts with a capital O; see
      // the constant block.
      _request.setOperationCode(obtenerDocumentobyIDRepositorio_OPCODE);
      
      ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct _myConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct = new ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct();
      // All three members are plain strings taken one-to-one: idDoc, semilla and repositorio.
      _myConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct.setIdDoc(idDoc);
      _myConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct.setSemilla(semilla);
      _myConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct.setRepositorio(repositorio);
      
      // The element is written as ObtenerDocumentobyIDRepositorio with a capital O, because that
      // is the local part of this QName.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerDocumentobyIDRepositorio_QNAME);
      _bodyBlock.setValue(_myConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      // The SOAP action keeps the same capitalized operation name as the body element.
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#ObtenerDocumentobyIDRepositorio");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct _myConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct = (ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct = (ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct)_responseObj;
      }
      
      // This response struct holds only the documento member, which is returned as is.
      return _myConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct.getDocumento();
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
   * Sends the obtenerIdentificadores request and returns what the response carries.
   */
  public Identificadores obtenerIdentificadores(Firmante firmAutorizado, Identificadores identificador) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 12 selects the obtenerIdentificadoresResponse serializer.
      _request.setOperationCode(obtenerIdentificadores_OPCODE);
      
      ConsultarPort_obtenerIdentificadores_RequestStruct _myConsultarPort_obtenerIdentificadores_RequestStruct = new ConsultarPort_obtenerIdentificadores_RequestStruct();
      // The Identificadores argument is sent as the identificadoresIn member, beside the firmante.
      _myConsultarPort_obtenerIdentificadores_RequestStruct.setFirmante(firmAutorizado);
      _myConsultarPort_obtenerIdentificadores_RequestStruct.setIdentificadoresIn(identificador);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerIdentificadores_QNAME);
      _bodyBlock.setValue(_myConsultarPort_obtenerIdentificadores_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_obtenerIdentificadores_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#obtenerIdentificadores");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_obtenerIdentificadores_ResponseStruct _myConsultarPort_obtenerIdentificadores_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_obtenerIdentificadores_ResponseStruct = (ConsultarPort_obtenerIdentificadores_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_obtenerIdentificadores_ResponseStruct = (ConsultarPort_obtenerIdentificadores_ResponseStruct)_responseObj;
      }
      
      // The result is read from the reply's identificadoresOut member, a different member from the
      // one sent.
      return _myConsultarPort_obtenerIdentificadores_ResponseStruct.getIdentificadoresOut();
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
   * Sends the obtenerInfoConversion request and returns what the response carries.
   */
  public InfoDocConversion[] obtenerInfoConversion(Firmante firmAutorizado, java.util.Calendar fechaInicial, java.util.Calendar fechaFinal, String localizador, String cadenaOrden) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 13 pairs this request with the obtenerInfoConversionResponse serializer.
      _request.setOperationCode(obtenerInfoConversion_OPCODE);
      
      ConsultarPort_obtenerInfoConversion_RequestStruct _myConsultarPort_obtenerInfoConversion_RequestStruct = new ConsultarPort_obtenerInfoConversion_RequestStruct();
      // Five members: firmante, fechaInicio and fechaFin from the two Calendars, uuid from
      // localizador, and estado from cadenaOrden.
      _myConsultarPort_obtenerInfoConversion_RequestStruct.setFirmante(firmAutorizado);
      _myConsultarPort_obtenerInfoConversion_RequestStruct.setFechaInicio(fechaInicial);
      _myConsultarPort_obtenerInfoConversion_RequestStruct.setFechaFin(fechaFinal);
      _myConsultarPort_obtenerInfoConversion_RequestStruct.setUuid(localizador);
      _myConsultarPort_obtenerInfoConversion_RequestStruct.setEstado(cadenaOrden);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerInfoConversion_QNAME);
      _bodyBlock.setValue(_myConsultarPort_obtenerInfoConversion_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_obtenerInfoConversion_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#obtenerInfoConversion");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_obtenerInfoConversion_ResponseStruct _myConsultarPort_obtenerInfoConversion_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_obtenerInfoConversion_ResponseStruct = (ConsultarPort_obtenerInfoConversion_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_obtenerInfoConversion_ResponseStruct = (ConsultarPort_obtenerInfoConversion_ResponseStruct)_responseObj;
      }
      
      // Returns the respuestaInfoConversion array without any null or length check.
      return _myConsultarPort_obtenerInfoConversion_ResponseStruct.getRespuestaInfoConversion();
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
   * Sends the obtenerLocalizador request and returns what the response carries.
   */
  public String obtenerLocalizador(Firmante firmAutorizado, String uuid) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 14 selects the obtenerLocalizadorResponse serializer.
      _request.setOperationCode(obtenerLocalizador_OPCODE);
      
      ConsultarPort_obtenerLocalizador_RequestStruct _myConsultarPort_obtenerLocalizador_RequestStruct = new ConsultarPort_obtenerLocalizador_RequestStruct();
      // The uuid argument is sent as the id member, not as a member named uuid.
      _myConsultarPort_obtenerLocalizador_RequestStruct.setFirmante(firmAutorizado);
      _myConsultarPort_obtenerLocalizador_RequestStruct.setId(uuid);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerLocalizador_QNAME);
      _bodyBlock.setValue(_myConsultarPort_obtenerLocalizador_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_obtenerLocalizador_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#obtenerLocalizador");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_obtenerLocalizador_ResponseStruct _myConsultarPort_obtenerLocalizador_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_obtenerLocalizador_ResponseStruct = (ConsultarPort_obtenerLocalizador_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_obtenerLocalizador_ResponseStruct = (ConsultarPort_obtenerLocalizador_ResponseStruct)_responseObj;
      }
      
      // Returns the reply's localizador member.
      return _myConsultarPort_obtenerLocalizador_ResponseStruct.getLocalizador();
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
   * Sends the obtenerLocalizadorByUUID request and returns what the response carries.
   */
  public String obtenerLocalizadorByUUID(Firmante firmAutorizado, String UUID) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 15 selects the obtenerLocalizadorByUUIDResponse serializer.
      _request.setOperationCode(obtenerLocalizadorByUUID_OPCODE);
      
      ConsultarPort_obtenerLocalizadorByUUID_RequestStruct _myConsultarPort_obtenerLocalizadorByUUID_RequestStruct = new ConsultarPort_obtenerLocalizadorByUUID_RequestStruct();
      // Here the UUID argument goes to a uuid member, whereas obtenerLocalizador puts its uuid
      // into id. The two operations are distinct calls with distinct structs.
      _myConsultarPort_obtenerLocalizadorByUUID_RequestStruct.setFirmante(firmAutorizado);
      _myConsultarPort_obtenerLocalizadorByUUID_RequestStruct.setUuid(UUID);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerLocalizadorByUUID_QNAME);
      _bodyBlock.setValue(_myConsultarPort_obtenerLocalizadorByUUID_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_obtenerLocalizadorByUUID_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#obtenerLocalizadorByUUID");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct _myConsultarPort_obtenerLocalizadorByUUID_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_obtenerLocalizadorByUUID_ResponseStruct = (ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_obtenerLocalizadorByUUID_ResponseStruct = (ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct)_responseObj;
      }
      
      // Returns the localizador member of this operation's own response struct.
      return _myConsultarPort_obtenerLocalizadorByUUID_ResponseStruct.getLocalizador();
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
   * Sends the obtenerNumeroFirmas request and returns what the response carries.
   */
  public int obtenerNumeroFirmas(Firmante firmAutorizado, String localizadorNIF) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 16 selects the obtenerNumeroFirmasResponse serializer.
      _request.setOperationCode(obtenerNumeroFirmas_OPCODE);
      
      ConsultarPort_obtenerNumeroFirmas_RequestStruct _myConsultarPort_obtenerNumeroFirmas_RequestStruct = new ConsultarPort_obtenerNumeroFirmas_RequestStruct();
      // localizadorNIF is sent as the id member.
      _myConsultarPort_obtenerNumeroFirmas_RequestStruct.setFirmante(firmAutorizado);
      _myConsultarPort_obtenerNumeroFirmas_RequestStruct.setId(localizadorNIF);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerNumeroFirmas_QNAME);
      _bodyBlock.setValue(_myConsultarPort_obtenerNumeroFirmas_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_obtenerNumeroFirmas_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#obtenerNumeroFirmas");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_obtenerNumeroFirmas_ResponseStruct _myConsultarPort_obtenerNumeroFirmas_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_obtenerNumeroFirmas_ResponseStruct = (ConsultarPort_obtenerNumeroFirmas_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_obtenerNumeroFirmas_ResponseStruct = (ConsultarPort_obtenerNumeroFirmas_ResponseStruct)_responseObj;
      }
      
      // The count is returned as a primitive int straight from the response struct, with nothing
      // written back to the caller besides it.
      return _myConsultarPort_obtenerNumeroFirmas_ResponseStruct.getNumeroFirmas();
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
   * Sends the obtenerPDFSincrono request and returns what the response carries.
   */
  public byte[] obtenerPDFSincrono(Firmante firmAutorizado, String csv, String uuid, String plantilla, String ruta, boolean pkcs7) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 17 selects the obtenerPDFSincronoResponse serializer.
      _request.setOperationCode(obtenerPDFSincrono_OPCODE);
      
      ConsultarPort_obtenerPDFSincrono_RequestStruct _myConsultarPort_obtenerPDFSincrono_RequestStruct = new ConsultarPort_obtenerPDFSincrono_RequestStruct();
      // Mapping: firmAutorizado to firmante, csv to localizador, uuid to uuid, plantilla to id,
      // ruta to tipoPDF, and the boolean pkcs7 to almacenarPDF.
      _myConsultarPort_obtenerPDFSincrono_RequestStruct.setFirmante(firmAutorizado);
      _myConsultarPort_obtenerPDFSincrono_RequestStruct.setLocalizador(csv);
      _myConsultarPort_obtenerPDFSincrono_RequestStruct.setUuid(uuid);
      _myConsultarPort_obtenerPDFSincrono_RequestStruct.setId(plantilla);
      _myConsultarPort_obtenerPDFSincrono_RequestStruct.setTipoPDF(ruta);
      _myConsultarPort_obtenerPDFSincrono_RequestStruct.setAlmacenarPDF(pkcs7);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerPDFSincrono_QNAME);
      _bodyBlock.setValue(_myConsultarPort_obtenerPDFSincrono_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#obtenerPDFSincrono");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_obtenerPDFSincrono_ResponseStruct _myConsultarPort_obtenerPDFSincrono_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_obtenerPDFSincrono_ResponseStruct = (ConsultarPort_obtenerPDFSincrono_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_obtenerPDFSincrono_ResponseStruct = (ConsultarPort_obtenerPDFSincrono_ResponseStruct)_responseObj;
      }
      
      // The PDF content arrives as the docPDF byte array and is returned without a length check,
      // so the caller must handle an empty or absent array.
      return _myConsultarPort_obtenerPDFSincrono_ResponseStruct.getDocPDF();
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
   * Sends the obtenerPDFTransformado request and returns what the response carries.
   */
  public byte[] obtenerPDFTransformado(Firmante firmAutorizado, String uuid, String csv, String plantilla, String ruta, String lang) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 18 selects the obtenerPDFTransformadoResponse serializer.
      _request.setOperationCode(obtenerPDFTransformado_OPCODE);
      
      ConsultarPort_obtenerPDFTransformado_RequestStruct _myConsultarPort_obtenerPDFTransformado_RequestStruct = new ConsultarPort_obtenerPDFTransformado_RequestStruct();
      // In this operation uuid is sent as localizador and csv as uuid, the reverse of
      // obtenerPDFSincrono. plantilla goes to id and ruta to tipoPDF.
      _myConsultarPort_obtenerPDFTransformado_RequestStruct.setFirmante(firmAutorizado);
      _myConsultarPort_obtenerPDFTransformado_RequestStruct.setLocalizador(uuid);
      _myConsultarPort_obtenerPDFTransformado_RequestStruct.setUuid(csv);
      _myConsultarPort_obtenerPDFTransformado_RequestStruct.setId(plantilla);
      _myConsultarPort_obtenerPDFTransformado_RequestStruct.setTipoPDF(ruta);
      // lang is sent as the token member; this struct has no almacenarPDF member set.
      _myConsultarPort_obtenerPDFTransformado_RequestStruct.setToken(lang);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerPDFTransformado_QNAME);
      _bodyBlock.setValue(_myConsultarPort_obtenerPDFTransformado_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#obtenerPDFTransformado");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_obtenerPDFTransformado_ResponseStruct _myConsultarPort_obtenerPDFTransformado_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_obtenerPDFTransformado_ResponseStruct = (ConsultarPort_obtenerPDFTransformado_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_obtenerPDFTransformado_ResponseStruct = (ConsultarPort_obtenerPDFTransformado_ResponseStruct)_responseObj;
      }
      
      // Returns the docPDF bytes of this operation's response struct.
      return _myConsultarPort_obtenerPDFTransformado_ResponseStruct.getDocPDF();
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
   * Sends the obtenerSI request and returns what the response carries.
   */
  public String obtenerSI(int formatoNumero) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 19 selects the obtenerSIResponse serializer.
      _request.setOperationCode(obtenerSI_OPCODE);
      
      ConsultarPort_obtenerSI_RequestStruct _myConsultarPort_obtenerSI_RequestStruct = new ConsultarPort_obtenerSI_RequestStruct();
      // The int argument goes into the id member; it is the only member set.
      _myConsultarPort_obtenerSI_RequestStruct.setId(formatoNumero);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerSI_QNAME);
      _bodyBlock.setValue(_myConsultarPort_obtenerSI_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_obtenerSI_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#obtenerSI");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_obtenerSI_ResponseStruct _myConsultarPort_obtenerSI_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_obtenerSI_ResponseStruct = (ConsultarPort_obtenerSI_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_obtenerSI_ResponseStruct = (ConsultarPort_obtenerSI_ResponseStruct)_responseObj;
      }
      
      // obtenerSI, obtenerSIDoc and obtenerSIDocEni all return a sistemaInformacion member, each
      // from its own response struct chosen by opcodes 19, 20 and 21.
      return _myConsultarPort_obtenerSI_ResponseStruct.getSistemaInformacion();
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
   * Sends the obtenerSIDoc request and returns what the response carries.
   */
  public String obtenerSIDoc(String cadenaAbuscar) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 20 selects the obtenerSIDocResponse serializer.
      _request.setOperationCode(obtenerSIDoc_OPCODE);
      
      ConsultarPort_obtenerSIDoc_RequestStruct _myConsultarPort_obtenerSIDoc_RequestStruct = new ConsultarPort_obtenerSIDoc_RequestStruct();
      // cadenaAbuscar is sent as the uuid member.
      _myConsultarPort_obtenerSIDoc_RequestStruct.setUuid(cadenaAbuscar);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerSIDoc_QNAME);
      _bodyBlock.setValue(_myConsultarPort_obtenerSIDoc_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_obtenerSIDoc_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#obtenerSIDoc");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_obtenerSIDoc_ResponseStruct _myConsultarPort_obtenerSIDoc_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_obtenerSIDoc_ResponseStruct = (ConsultarPort_obtenerSIDoc_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_obtenerSIDoc_ResponseStruct = (ConsultarPort_obtenerSIDoc_ResponseStruct)_responseObj;
      }
      
      // Returns sistemaInformacion from the obtenerSIDoc response struct.
      return _myConsultarPort_obtenerSIDoc_ResponseStruct.getSistemaInformacion();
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
   * Sends the obtenerSIDocEni request and returns what the response carries.
   */
  public String obtenerSIDocEni(String cadenaAbuscar) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 21 selects the obtenerSIDocEniResponse serializer.
      _request.setOperationCode(obtenerSIDocEni_OPCODE);
      
      ConsultarPort_obtenerSIDocEni_RequestStruct _myConsultarPort_obtenerSIDocEni_RequestStruct = new ConsultarPort_obtenerSIDocEni_RequestStruct();
      // The same string parameter as obtenerSIDoc, but here it is sent as the ideni member.
      _myConsultarPort_obtenerSIDocEni_RequestStruct.setIdeni(cadenaAbuscar);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerSIDocEni_QNAME);
      _bodyBlock.setValue(_myConsultarPort_obtenerSIDocEni_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_obtenerSIDocEni_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#obtenerSIDocEni");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_obtenerSIDocEni_ResponseStruct _myConsultarPort_obtenerSIDocEni_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_obtenerSIDocEni_ResponseStruct = (ConsultarPort_obtenerSIDocEni_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_obtenerSIDocEni_ResponseStruct = (ConsultarPort_obtenerSIDocEni_ResponseStruct)_responseObj;
      }
      
      // Returns sistemaInformacion from the obtenerSIDocEni response struct.
      return _myConsultarPort_obtenerSIDocEni_ResponseStruct.getSistemaInformacion();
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
   * Sends the obtenerUUIDAplic request and returns what the response carries.
   */
  public String obtenerUUIDAplic(Firmante firmAutorizado, String localizador) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 22 selects the obtenerUUIDAplicResponse serializer.
      _request.setOperationCode(obtenerUUIDAplic_OPCODE);
      
      ConsultarPort_obtenerUUIDAplic_RequestStruct _myConsultarPort_obtenerUUIDAplic_RequestStruct = new ConsultarPort_obtenerUUIDAplic_RequestStruct();
      // localizador is sent as the id member alongside the firmante.
      _myConsultarPort_obtenerUUIDAplic_RequestStruct.setFirmante(firmAutorizado);
      _myConsultarPort_obtenerUUIDAplic_RequestStruct.setId(localizador);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerUUIDAplic_QNAME);
      _bodyBlock.setValue(_myConsultarPort_obtenerUUIDAplic_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_obtenerUUIDAplic_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#obtenerUUIDAplic");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_obtenerUUIDAplic_ResponseStruct _myConsultarPort_obtenerUUIDAplic_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_obtenerUUIDAplic_ResponseStruct = (ConsultarPort_obtenerUUIDAplic_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_obtenerUUIDAplic_ResponseStruct = (ConsultarPort_obtenerUUIDAplic_ResponseStruct)_responseObj;
      }
      
      // Returns the uuidAplic member of the reply.
      return _myConsultarPort_obtenerUUIDAplic_ResponseStruct.getUuidAplic();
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
   * Sends the obtenerUUIDByLocalizador request and returns what the response carries.
   */
  public String obtenerUUIDByLocalizador(Firmante firmAutorizado, String localizador) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 23 selects the obtenerUUIDByLocalizadorResponse serializer.
      _request.setOperationCode(obtenerUUIDByLocalizador_OPCODE);
      
      ConsultarPort_obtenerUUIDByLocalizador_RequestStruct _myConsultarPort_obtenerUUIDByLocalizador_RequestStruct = new ConsultarPort_obtenerUUIDByLocalizador_RequestStruct();
      // Unlike obtenerUUIDAplic, localizador keeps its own member name here.
      _myConsultarPort_obtenerUUIDByLocalizador_RequestStruct.setFirmante(firmAutorizado);
      _myConsultarPort_obtenerUUIDByLocalizador_RequestStruct.setLocalizador(localizador);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_obtenerUUIDByLocalizador_QNAME);
      _bodyBlock.setValue(_myConsultarPort_obtenerUUIDByLocalizador_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_obtenerUUIDByLocalizador_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#obtenerUUIDByLocalizador");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct _myConsultarPort_obtenerUUIDByLocalizador_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_obtenerUUIDByLocalizador_ResponseStruct = (ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_obtenerUUIDByLocalizador_ResponseStruct = (ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct)_responseObj;
      }
      
      // Returns the uuid member of this operation's response struct.
      return _myConsultarPort_obtenerUUIDByLocalizador_ResponseStruct.getUuid();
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
   * Sends the testMap request and returns what the response carries.
   */
  public String testMap(String o1, String o2) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 24, the highest; the switch's default branch rejects any value past it.
      _request.setOperationCode(testMap_OPCODE);
      
      ConsultarPort_testMap_RequestStruct _myConsultarPort_testMap_RequestStruct = new ConsultarPort_testMap_RequestStruct();
      // o1 is sent as endPoint and o2 as certificado.
      _myConsultarPort_testMap_RequestStruct.setEndPoint(o1);
      _myConsultarPort_testMap_RequestStruct.setCertificado(o2);
      
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns_testMap_QNAME);
      _bodyBlock.setValue(_myConsultarPort_testMap_RequestStruct);
      _bodyBlock.setSerializer(myConsultarPort_testMap_RequestStruct_SOAPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action",
                                             "capeconnect:servicios-firma:consultarPort#testMap");
      
      _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
      
      ConsultarPort_testMap_ResponseStruct _myConsultarPort_testMap_ResponseStruct = null;
      Object _responseObj = _state.getResponse().getBody().getValue();
      if (_responseObj instanceof SOAPDeserializationState) {
        _myConsultarPort_testMap_ResponseStruct = (ConsultarPort_testMap_ResponseStruct)((SOAPDeserializationState)_responseObj).getInstance();
      }
      else {
        _myConsultarPort_testMap_ResponseStruct = (ConsultarPort_testMap_ResponseStruct)_responseObj;
      }
      
      // Returns the resultadoTest member of the reply.
      return _myConsultarPort_testMap_ResponseStruct.getResultadoTest();
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e);
    }
    catch (Exception e) {
      // As in every operation, a RuntimeException is rethrown as it is rather than wrapped.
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
    // The opcode read here is the one the sending method stored on this same request before _send,
    // so the reply is parsed as the response of the operation that sent it.
    int opcode = state.getRequest().getOperationCode();
    // Cases run from 0 to 24 in the order of the constants. Each case passes that operation's
    // response struct serializer and the expected response element QName.
    switch (opcode) {
      case consultar_OPCODE:
        // Example: consultar stores opcode 0, so its reply is read as a consultarResponse element
        // with the consultar response serializer.
        _deserialize(myConsultarPort_consultar_ResponseStruct_SOAPSerializer, ns_consultarResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case consultarAccesoVisorPDF_OPCODE:
        _deserialize(myConsultarPort_consultarAccesoVisorPDF_ResponseStruct_SOAPSerializer, ns_consultarAccesoVisorPDFResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case consultarEstructuraFirmasContenido_OPCODE:
        _deserialize(myConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct_SOAPSerializer, ns_consultarEstructuraFirmasContenidoResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case consultarInfoConDatosAplicacion_OPCODE:
        _deserialize(myConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct_SOAPSerializer, ns_consultarInfoConDatosAplicacionResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case consultarInfoExtra_OPCODE:
        _deserialize(myConsultarPort_consultarInfoExtra_ResponseStruct_SOAPSerializer, ns_consultarInfoExtraResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case consultarInfoExtra2_OPCODE:
        _deserialize(myConsultarPort_consultarInfoExtra2_ResponseStruct_SOAPSerializer, ns_consultarInfoExtra2Response_QNAME, bodyReader, deserializationContext, state);
        return;
      case consultarReduciendoXadesBes_OPCODE:
        _deserialize(myConsultarPort_consultarReduciendoXadesBes_ResponseStruct_SOAPSerializer, ns_consultarReduciendoXadesBesResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case consultarReduciendoXadesXL_OPCODE:
        _deserialize(myConsultarPort_consultarReduciendoXadesXL_ResponseStruct_SOAPSerializer, ns_consultarReduciendoXadesXLResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case existeDocumento_OPCODE:
        // Case 8: the existeDocumento reply is read as an existeDocumentoResponse element.
        _deserialize(myConsultarPort_existeDocumento_ResponseStruct_SOAPSerializer, ns_existeDocumentoResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case falloAccesoVisor_OPCODE:
        _deserialize(myConsultarPort_falloAccesoVisor_ResponseStruct_SOAPSerializer, ns_falloAccesoVisorResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case modificarEstadoDoc_OPCODE:
        _deserialize(myConsultarPort_modificarEstadoDoc_ResponseStruct_SOAPSerializer, ns_modificarEstadoDocResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerDocumentobyIDRepositorio_OPCODE:
        // The serializer field keeps the capitalized Obtener of its struct class, while the opcode
        // and QName constants use a lowercase o.
        _deserialize(myConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct_SOAPSerializer, ns_obtenerDocumentobyIDRepositorioResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerIdentificadores_OPCODE:
        _deserialize(myConsultarPort_obtenerIdentificadores_ResponseStruct_SOAPSerializer, ns_obtenerIdentificadoresResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerInfoConversion_OPCODE:
        _deserialize(myConsultarPort_obtenerInfoConversion_ResponseStruct_SOAPSerializer, ns_obtenerInfoConversionResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerLocalizador_OPCODE:
        _deserialize(myConsultarPort_obtenerLocalizador_ResponseStruct_SOAPSerializer, ns_obtenerLocalizadorResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerLocalizadorByUUID_OPCODE:
        _deserialize(myConsultarPort_obtenerLocalizadorByUUID_ResponseStruct_SOAPSerializer, ns_obtenerLocalizadorByUUIDResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerNumeroFirmas_OPCODE:
        _deserialize(myConsultarPort_obtenerNumeroFirmas_ResponseStruct_SOAPSerializer, ns_obtenerNumeroFirmasResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerPDFSincrono_OPCODE:
        _deserialize(myConsultarPort_obtenerPDFSincrono_ResponseStruct_SOAPSerializer, ns_obtenerPDFSincronoResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerPDFTransformado_OPCODE:
        _deserialize(myConsultarPort_obtenerPDFTransformado_ResponseStruct_SOAPSerializer, ns_obtenerPDFTransformadoResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerSI_OPCODE:
        _deserialize(myConsultarPort_obtenerSI_ResponseStruct_SOAPSerializer, ns_obtenerSIResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerSIDoc_OPCODE:
        _deserialize(myConsultarPort_obtenerSIDoc_ResponseStruct_SOAPSerializer, ns_obtenerSIDocResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerSIDocEni_OPCODE:
        _deserialize(myConsultarPort_obtenerSIDocEni_ResponseStruct_SOAPSerializer, ns_obtenerSIDocEniResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerUUIDAplic_OPCODE:
        _deserialize(myConsultarPort_obtenerUUIDAplic_ResponseStruct_SOAPSerializer, ns_obtenerUUIDAplicResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case obtenerUUIDByLocalizador_OPCODE:
        _deserialize(myConsultarPort_obtenerUUIDByLocalizador_ResponseStruct_SOAPSerializer, ns_obtenerUUIDByLocalizadorResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      case testMap_OPCODE:
        // Last case, opcode 24 for testMap.
        _deserialize(myConsultarPort_testMap_ResponseStruct_SOAPSerializer, ns_testMapResponse_QNAME, bodyReader, deserializationContext, state);
        return;
      default:
        // Reached only when a request carries an opcode outside 0 to 24, so any new operation
        // needs a case here. The opcode is reported as its decimal string, for example "25".
        throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
    }
  }
  
  private void _deserialize(CombinedSerializer serializer, QName name, XMLReader bodyReader,
                            SOAPDeserializationContext deserializationContext,
                            StreamingSenderState state) throws Exception {
    // Reads the response element with the given serializer. The result may be the struct itself or
    // a SOAPDeserializationState, which each operation unwraps.
    Object responseObj = serializer.deserialize(name, bodyReader, deserializationContext);
    // A new body block named by the response QName replaces the response body. Its value is what
    // each operation later reads through getResponse().getBody().getValue().
    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(name);
    bodyBlock.setValue(responseObj);
    state.getResponse().setBody(bodyBlock);
  }
  
  /**
   * The SOAP 1.1 encoding namespace, the same URI under which _initialize looks up every struct
   * serializer.
   */
  public String _getDefaultEnvelopeEncodingStyle() {
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }
  
  public String _getImplicitEnvelopeEncodingStyle() {
    return "";
  }
  
  /**
   * Same fixed SOAP encoding URI as the envelope default.
   */
  public String _getEncodingStyle() {
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }
  
  /**
   * The encoding is fixed, because the serializers were looked up for SOAP encoding only; any
   * attempt to change it throws.
   */
  public void _setEncodingStyle(String encodingStyle) {
    throw new UnsupportedOperationException("cannot set encoding style");
  }
  
  /**
   * Hands the base class the static prefix and URI pairs for the envelope.
   */
  protected java.lang.String[] _getNamespaceDeclarations() {
    return myNamespace_declarations;
  }
  
  /**
   * Returns the static empty array, so callers get zero entries instead of null.
   */
  public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
    return understoodHeaderNames;
  }
  
  /**
   * Must run before the first call: it fills the struct serializer fields, which start out null.
   */
  public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
    // Base registry setup runs first; the lookups below then take SOAP-encoding serializers from
    // the same registry.
    super._initialize(registry);
    // Each lookup pairs a struct class with its element QName. The request serializer writes
    // ns_consultar_QNAME, and the response serializer reads ns_consultarResponse_QNAME. The cast
    // to CombinedSerializer throws ClassCastException inside _initialize if the registry returns
    // another kind.
    myConsultarPort_consultar_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultar_RequestStruct.class, ns_consultar_QNAME);
    // The response serializer fetched here is the one case 0 of _readFirstBodyElement hands to
    // _deserialize.
    myConsultarPort_consultar_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultar_ResponseStruct.class, ns_consultarResponse_QNAME);
    myConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarAccesoVisorPDF_RequestStruct.class, ns_consultarAccesoVisorPDF_QNAME);
    myConsultarPort_consultarAccesoVisorPDF_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarAccesoVisorPDF_ResponseStruct.class, ns_consultarAccesoVisorPDFResponse_QNAME);
    myConsultarPort_consultarEstructuraFirmasContenido_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct.class, ns_consultarEstructuraFirmasContenido_QNAME);
    myConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct.class, ns_consultarEstructuraFirmasContenidoResponse_QNAME);
    myConsultarPort_consultarInfoConDatosAplicacion_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct.class, ns_consultarInfoConDatosAplicacion_QNAME);
    myConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct.class, ns_consultarInfoConDatosAplicacionResponse_QNAME);
    myConsultarPort_consultarInfoExtra_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarInfoExtra_RequestStruct.class, ns_consultarInfoExtra_QNAME);
    myConsultarPort_consultarInfoExtra_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarInfoExtra_ResponseStruct.class, ns_consultarInfoExtraResponse_QNAME);
    myConsultarPort_consultarInfoExtra2_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarInfoExtra2_RequestStruct.class, ns_consultarInfoExtra2_QNAME);
    myConsultarPort_consultarInfoExtra2_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarInfoExtra2_ResponseStruct.class, ns_consultarInfoExtra2Response_QNAME);
    myConsultarPort_consultarReduciendoXadesBes_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarReduciendoXadesBes_RequestStruct.class, ns_consultarReduciendoXadesBes_QNAME);
    myConsultarPort_consultarReduciendoXadesBes_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarReduciendoXadesBes_ResponseStruct.class, ns_consultarReduciendoXadesBesResponse_QNAME);
    myConsultarPort_consultarReduciendoXadesXL_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarReduciendoXadesXL_RequestStruct.class, ns_consultarReduciendoXadesXL_QNAME);
    myConsultarPort_consultarReduciendoXadesXL_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_consultarReduciendoXadesXL_ResponseStruct.class, ns_consultarReduciendoXadesXLResponse_QNAME);
    myConsultarPort_existeDocumento_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_existeDocumento_RequestStruct.class, ns_existeDocumento_QNAME);
    myConsultarPort_existeDocumento_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_existeDocumento_ResponseStruct.class, ns_existeDocumentoResponse_QNAME);
    myConsultarPort_falloAccesoVisor_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_falloAccesoVisor_RequestStruct.class, ns_falloAccesoVisor_QNAME);
    myConsultarPort_falloAccesoVisor_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_falloAccesoVisor_ResponseStruct.class, ns_falloAccesoVisorResponse_QNAME);
    myConsultarPort_modificarEstadoDoc_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_modificarEstadoDoc_RequestStruct.class, ns_modificarEstadoDoc_QNAME);
    myConsultarPort_modificarEstadoDoc_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_modificarEstadoDoc_ResponseStruct.class, ns_modificarEstadoDocResponse_QNAME);
    // The struct classes keep the capitalized ObtenerDocumentobyIDRepositorio, paired with the
    // lowercase-named QName constant whose value is capitalized.
    myConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct.class, ns_obtenerDocumentobyIDRepositorio_QNAME);
    // Feeds case 11 of the switch.
    myConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct.class, ns_obtenerDocumentobyIDRepositorioResponse_QNAME);
    myConsultarPort_obtenerIdentificadores_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerIdentificadores_RequestStruct.class, ns_obtenerIdentificadores_QNAME);
    myConsultarPort_obtenerIdentificadores_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerIdentificadores_ResponseStruct.class, ns_obtenerIdentificadoresResponse_QNAME);
    myConsultarPort_obtenerInfoConversion_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerInfoConversion_RequestStruct.class, ns_obtenerInfoConversion_QNAME);
    myConsultarPort_obtenerInfoConversion_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerInfoConversion_ResponseStruct.class, ns_obtenerInfoConversionResponse_QNAME);
    myConsultarPort_obtenerLocalizador_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerLocalizador_RequestStruct.class, ns_obtenerLocalizador_QNAME);
    myConsultarPort_obtenerLocalizador_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerLocalizador_ResponseStruct.class, ns_obtenerLocalizadorResponse_QNAME);
    myConsultarPort_obtenerLocalizadorByUUID_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerLocalizadorByUUID_RequestStruct.class, ns_obtenerLocalizadorByUUID_QNAME);
    myConsultarPort_obtenerLocalizadorByUUID_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct.class, ns_obtenerLocalizadorByUUIDResponse_QNAME);
    myConsultarPort_obtenerNumeroFirmas_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerNumeroFirmas_RequestStruct.class, ns_obtenerNumeroFirmas_QNAME);
    myConsultarPort_obtenerNumeroFirmas_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerNumeroFirmas_ResponseStruct.class, ns_obtenerNumeroFirmasResponse_QNAME);
    myConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerPDFSincrono_RequestStruct.class, ns_obtenerPDFSincrono_QNAME);
    myConsultarPort_obtenerPDFSincrono_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerPDFSincrono_ResponseStruct.class, ns_obtenerPDFSincronoResponse_QNAME);
    myConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerPDFTransformado_RequestStruct.class, ns_obtenerPDFTransformado_QNAME);
    myConsultarPort_obtenerPDFTransformado_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerPDFTransformado_ResponseStruct.class, ns_obtenerPDFTransformadoResponse_QNAME);
    myConsultarPort_obtenerSI_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerSI_RequestStruct.class, ns_obtenerSI_QNAME);
    myConsultarPort_obtenerSI_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerSI_ResponseStruct.class, ns_obtenerSIResponse_QNAME);
    myConsultarPort_obtenerSIDoc_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerSIDoc_RequestStruct.class, ns_obtenerSIDoc_QNAME);
    myConsultarPort_obtenerSIDoc_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerSIDoc_ResponseStruct.class, ns_obtenerSIDocResponse_QNAME);
    myConsultarPort_obtenerSIDocEni_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerSIDocEni_RequestStruct.class, ns_obtenerSIDocEni_QNAME);
    myConsultarPort_obtenerSIDocEni_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerSIDocEni_ResponseStruct.class, ns_obtenerSIDocEniResponse_QNAME);
    myConsultarPort_obtenerUUIDAplic_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerUUIDAplic_RequestStruct.class, ns_obtenerUUIDAplic_QNAME);
    myConsultarPort_obtenerUUIDAplic_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerUUIDAplic_ResponseStruct.class, ns_obtenerUUIDAplicResponse_QNAME);
    myConsultarPort_obtenerUUIDByLocalizador_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerUUIDByLocalizador_RequestStruct.class, ns_obtenerUUIDByLocalizador_QNAME);
    myConsultarPort_obtenerUUIDByLocalizador_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct.class, ns_obtenerUUIDByLocalizadorResponse_QNAME);
    myConsultarPort_testMap_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_testMap_RequestStruct.class, ns_testMap_QNAME);
    // Last of 50 lookups, two for each opcode from 0 to 24. A new operation needs both lookups
    // here, a case in _readFirstBodyElement and a constant group below.
    myConsultarPort_testMap_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
      ConsultarPort_testMap_ResponseStruct.class, ns_testMapResponse_QNAME);
  }
  
  /**
   * Port name in the WSDL namespace, the namespace that myNamespace_declarations binds to prefix
   * ns1.
   */
  private static final QName _portName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "consultarPort");
  
  /**
   * Each opcode is both the value stored by setOperationCode and a case label in
   * _readFirstBodyElement, so the values must stay distinct. Each opcode has its request and
   * response QNames in the binding namespace and two serializer fields.
   */
  private static final int consultar_OPCODE = 0;
  private static final QName ns_consultar_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultar");
  private static final QName ns_consultarResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarResponse");
  /**
   * These are instance fields, null until _initialize fills them from the registry given to that
   * stub.
   */
  private CombinedSerializer myConsultarPort_consultar_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_consultar_ResponseStruct_SOAPSerializer;
  private static final int consultarAccesoVisorPDF_OPCODE = 1;
  private static final QName ns_consultarAccesoVisorPDF_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarAccesoVisorPDF");
  private static final QName ns_consultarAccesoVisorPDFResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarAccesoVisorPDFResponse");
  private CombinedSerializer myConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_consultarAccesoVisorPDF_ResponseStruct_SOAPSerializer;
  private static final int consultarEstructuraFirmasContenido_OPCODE = 2;
  private static final QName ns_consultarEstructuraFirmasContenido_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarEstructuraFirmasContenido");
  private static final QName ns_consultarEstructuraFirmasContenidoResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarEstructuraFirmasContenidoResponse");
  private CombinedSerializer myConsultarPort_consultarEstructuraFirmasContenido_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct_SOAPSerializer;
  private static final int consultarInfoConDatosAplicacion_OPCODE = 3;
  private static final QName ns_consultarInfoConDatosAplicacion_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarInfoConDatosAplicacion");
  private static final QName ns_consultarInfoConDatosAplicacionResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarInfoConDatosAplicacionResponse");
  private CombinedSerializer myConsultarPort_consultarInfoConDatosAplicacion_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct_SOAPSerializer;
  private static final int consultarInfoExtra_OPCODE = 4;
  private static final QName ns_consultarInfoExtra_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarInfoExtra");
  private static final QName ns_consultarInfoExtraResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarInfoExtraResponse");
  private CombinedSerializer myConsultarPort_consultarInfoExtra_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_consultarInfoExtra_ResponseStruct_SOAPSerializer;
  private static final int consultarInfoExtra2_OPCODE = 5;
  private static final QName ns_consultarInfoExtra2_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarInfoExtra2");
  private static final QName ns_consultarInfoExtra2Response_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarInfoExtra2Response");
  private CombinedSerializer myConsultarPort_consultarInfoExtra2_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_consultarInfoExtra2_ResponseStruct_SOAPSerializer;
  private static final int consultarReduciendoXadesBes_OPCODE = 6;
  private static final QName ns_consultarReduciendoXadesBes_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarReduciendoXadesBes");
  private static final QName ns_consultarReduciendoXadesBesResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarReduciendoXadesBesResponse");
  private CombinedSerializer myConsultarPort_consultarReduciendoXadesBes_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_consultarReduciendoXadesBes_ResponseStruct_SOAPSerializer;
  private static final int consultarReduciendoXadesXL_OPCODE = 7;
  private static final QName ns_consultarReduciendoXadesXL_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarReduciendoXadesXL");
  private static final QName ns_consultarReduciendoXadesXLResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "consultarReduciendoXadesXLResponse");
  private CombinedSerializer myConsultarPort_consultarReduciendoXadesXL_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_consultarReduciendoXadesXL_ResponseStruct_SOAPSerializer;
  private static final int existeDocumento_OPCODE = 8;
  private static final QName ns_existeDocumento_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "existeDocumento");
  private static final QName ns_existeDocumentoResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "existeDocumentoResponse");
  private CombinedSerializer myConsultarPort_existeDocumento_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_existeDocumento_ResponseStruct_SOAPSerializer;
  private static final int falloAccesoVisor_OPCODE = 9;
  private static final QName ns_falloAccesoVisor_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "falloAccesoVisor");
  private static final QName ns_falloAccesoVisorResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "falloAccesoVisorResponse");
  private CombinedSerializer myConsultarPort_falloAccesoVisor_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_falloAccesoVisor_ResponseStruct_SOAPSerializer;
  private static final int modificarEstadoDoc_OPCODE = 10;
  private static final QName ns_modificarEstadoDoc_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "modificarEstadoDoc");
  private static final QName ns_modificarEstadoDocResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "modificarEstadoDocResponse");
  private CombinedSerializer myConsultarPort_modificarEstadoDoc_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_modificarEstadoDoc_ResponseStruct_SOAPSerializer;
  private static final int obtenerDocumentobyIDRepositorio_OPCODE = 11;
  /**
   * The local part starts with a capital O even though the constant name does not. QName local
   * parts are case-sensitive, so this spelling must match the element exchanged with the service.
   */
  private static final QName ns_obtenerDocumentobyIDRepositorio_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "ObtenerDocumentobyIDRepositorio");
  /**
   * The response element carries the same capital O, and case 11 reads it under this name.
   */
  private static final QName ns_obtenerDocumentobyIDRepositorioResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "ObtenerDocumentobyIDRepositorioResponse");
  private CombinedSerializer myConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct_SOAPSerializer;
  private static final int obtenerIdentificadores_OPCODE = 12;
  private static final QName ns_obtenerIdentificadores_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerIdentificadores");
  private static final QName ns_obtenerIdentificadoresResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerIdentificadoresResponse");
  private CombinedSerializer myConsultarPort_obtenerIdentificadores_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_obtenerIdentificadores_ResponseStruct_SOAPSerializer;
  private static final int obtenerInfoConversion_OPCODE = 13;
  private static final QName ns_obtenerInfoConversion_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerInfoConversion");
  private static final QName ns_obtenerInfoConversionResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerInfoConversionResponse");
  private CombinedSerializer myConsultarPort_obtenerInfoConversion_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_obtenerInfoConversion_ResponseStruct_SOAPSerializer;
  private static final int obtenerLocalizador_OPCODE = 14;
  private static final QName ns_obtenerLocalizador_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerLocalizador");
  private static final QName ns_obtenerLocalizadorResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerLocalizadorResponse");
  private CombinedSerializer myConsultarPort_obtenerLocalizador_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_obtenerLocalizador_ResponseStruct_SOAPSerializer;
  private static final int obtenerLocalizadorByUUID_OPCODE = 15;
  private static final QName ns_obtenerLocalizadorByUUID_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerLocalizadorByUUID");
  private static final QName ns_obtenerLocalizadorByUUIDResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerLocalizadorByUUIDResponse");
  private CombinedSerializer myConsultarPort_obtenerLocalizadorByUUID_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_obtenerLocalizadorByUUID_ResponseStruct_SOAPSerializer;
  private static final int obtenerNumeroFirmas_OPCODE = 16;
  private static final QName ns_obtenerNumeroFirmas_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerNumeroFirmas");
  private static final QName ns_obtenerNumeroFirmasResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerNumeroFirmasResponse");
  private CombinedSerializer myConsultarPort_obtenerNumeroFirmas_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_obtenerNumeroFirmas_ResponseStruct_SOAPSerializer;
  private static final int obtenerPDFSincrono_OPCODE = 17;
  private static final QName ns_obtenerPDFSincrono_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerPDFSincrono");
  private static final QName ns_obtenerPDFSincronoResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerPDFSincronoResponse");
  private CombinedSerializer myConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_obtenerPDFSincrono_ResponseStruct_SOAPSerializer;
  private static final int obtenerPDFTransformado_OPCODE = 18;
  private static final QName ns_obtenerPDFTransformado_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerPDFTransformado");
  private static final QName ns_obtenerPDFTransformadoResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerPDFTransformadoResponse");
  private CombinedSerializer myConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_obtenerPDFTransformado_ResponseStruct_SOAPSerializer;
  private static final int obtenerSI_OPCODE = 19;
  private static final QName ns_obtenerSI_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerSI");
  private static final QName ns_obtenerSIResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerSIResponse");
  private CombinedSerializer myConsultarPort_obtenerSI_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_obtenerSI_ResponseStruct_SOAPSerializer;
  private static final int obtenerSIDoc_OPCODE = 20;
  private static final QName ns_obtenerSIDoc_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerSIDoc");
  private static final QName ns_obtenerSIDocResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerSIDocResponse");
  private CombinedSerializer myConsultarPort_obtenerSIDoc_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_obtenerSIDoc_ResponseStruct_SOAPSerializer;
  private static final int obtenerSIDocEni_OPCODE = 21;
  private static final QName ns_obtenerSIDocEni_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerSIDocEni");
  private static final QName ns_obtenerSIDocEniResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerSIDocEniResponse");
  private CombinedSerializer myConsultarPort_obtenerSIDocEni_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_obtenerSIDocEni_ResponseStruct_SOAPSerializer;
  private static final int obtenerUUIDAplic_OPCODE = 22;
  private static final QName ns_obtenerUUIDAplic_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerUUIDAplic");
  private static final QName ns_obtenerUUIDAplicResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerUUIDAplicResponse");
  private CombinedSerializer myConsultarPort_obtenerUUIDAplic_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_obtenerUUIDAplic_ResponseStruct_SOAPSerializer;
  private static final int obtenerUUIDByLocalizador_OPCODE = 23;
  private static final QName ns_obtenerUUIDByLocalizador_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerUUIDByLocalizador");
  private static final QName ns_obtenerUUIDByLocalizadorResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "obtenerUUIDByLocalizadorResponse");
  private CombinedSerializer myConsultarPort_obtenerUUIDByLocalizador_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_obtenerUUIDByLocalizador_ResponseStruct_SOAPSerializer;
  /**
   * testMap has the highest opcode, 24, which closes the contiguous range from 0 that the switch
   * covers.
   */
  private static final int testMap_OPCODE = 24;
  private static final QName ns_testMap_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "testMap");
  private static final QName ns_testMapResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "testMapResponse");
  private CombinedSerializer myConsultarPort_testMap_RequestStruct_SOAPSerializer;
  private CombinedSerializer myConsultarPort_testMap_ResponseStruct_SOAPSerializer;
  
  /**
   * Flat array read as prefix, URI, prefix, URI: ns0 is the binding namespace of every operation
   * element, and ns1 is the WSDL namespace. Keeping the entries paired matters, because a shifted
   * entry would bind a prefix to the wrong namespace.
   */
  private static final java.lang.String[] myNamespace_declarations = {"ns0", "http://www.servicios-firma.es/consultar/binding", "ns1", "http://www.servicios-firma.es/servicios-firma.wsdl"};
  
  /**
   * No header names are listed as understood.
   */
  private static final javax.xml.namespace.QName[] understoodHeaderNames = new QName[] {};
}
