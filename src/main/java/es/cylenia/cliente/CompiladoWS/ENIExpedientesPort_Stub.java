/*
 * Sends nine document/literal SOAP operations on expedientes over JAX-RPC and turns each reply
 * into a Java object. Each public operation works in the same order. It starts a fresh sender
 * state and tags the request with its opcode. It then wraps its arguments in one input bean,
 * written under an Entrada element name, sets its own SOAPAction and posts to the endpoint address
 * property. The reply's first body element is read through _readFirstBodyElement, which takes the
 * opcode back from the request, picks the matching serializer and Salida element name, and stores
 * the decoded object as the response body that the operation casts and returns. The serializer
 * fields are shared by all operations and are filled only by _initialize, so that has to run
 * before any call.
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
 * Client stub for ENIExpedientesPort (document/literal). Each operation wraps its arguments in one
 * request element, sends it with its own SOAPAction and unwraps the reply element.
 */
public class ENIExpedientesPort_Stub extends StubBase implements ENIExpedientesPort {
  
  /**
   * Stores a default endpoint address under ENDPOINT_ADDRESS_PROPERTY. Every operation reads that
   * property again at call time, so replacing it later with _setProperty redirects the next call
   * without building a new stub. The handler chain goes to the base stub and is handed back to
   * _start on each call.
   */
  public ENIExpedientesPort_Stub(HandlerChain handlerChain) {
    super(handlerChain);
    _setProperty(ENDPOINT_ADDRESS_PROPERTY, "http://servidor.example:7777/sgife/ENIExpedientes");
  }
  
  /**
   * Creates a folder under a parent folder of an expediente and returns the reply's String value.
   * The idCarpetaPadre long is sent as given, so zero or negative numbers are not filtered here.
   * Null references are stored in the input bean unchanged.
   */
  public String altaCarpetaEnCarpeta(AutenticacionSGIFE autenticacion, String idExpediente, long idCarpetaPadre, String nombreCarpeta, String descripcion) throws java.rmi.RemoteException {
    try {
      // _start builds a new per-call sender state holding this call's request and response
      // messages, so each call has its own messages.
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // The opcode is stored on the request so that _readFirstBodyElement can later pick the
      // matching response serializer and element name. Here 0 selects stringSerializer with
      // altaCarpetaEnCarpetaSalidaQName; reusing another operation's opcode would decode the reply
      // as the wrong type.
      _request.setOperationCode(altaCarpetaEnCarpeta_OPCODE);
      
      // All arguments travel inside one wrapper bean, which is the single document/literal input
      // element, rather than as separate message parts.
      TipoParamEntradaAltaCarpCarp _myParams = new TipoParamEntradaAltaCarpCarp();
      _myParams.setCredential(autenticacion);
      _myParams.setIdentificadorExpediente(idExpediente);
      _myParams.setIdentificadorCarpetaPadre(idCarpetaPadre);
      _myParams.setNombreCarpeta(nombreCarpeta);
      _myParams.setRuta(descripcion);
      // The body block pairs the Entrada element name with the serializer that writes the bean
      // under it. That serializer field is null until _initialize has run.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(altaCarpetaEnCarpetaEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(tipoParamEntradaAltaCarpCarpSerializer);
      _request.setBody(_bodyBlock);
      
      // The SOAPAction is set on this call's message context, so each operation posts its own
      // action value to the same endpoint.
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/altaCarpetaEnCarpeta");
      // After _send returns, the state's response body holds what _deserialize stored for this
      // opcode, and the lines below read it back.
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      String _result = null;
      // The body value is either the finished object or a SOAPDeserializationState wrapper; both
      // forms are handled, with getInstance unwrapping the wrapper. A reply value of another type
      // fails the cast with ClassCastException, which leaves as a RuntimeException.
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (String) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (String) ret;
      }
      return _result;
    }
    catch (RemoteException e) {
      // A RemoteException raised while sending is passed out unchanged, so it is not wrapped a
      // second time.
      throw e;
    }
    catch (JAXRPCException e) {
      // JAXRPCException is a RuntimeException, so this catch has to come before the generic one.
      // Otherwise it would escape unwrapped instead of being turned into the declared
      // RemoteException with its cause kept.
      throw new RemoteException(e.getMessage(), e);
    }
    catch (Exception e) {
      // Other runtime exceptions, such as a ClassCastException from the result cast, pass through
      // as they are; only the remaining checked exceptions are wrapped in RemoteException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new RemoteException(e.getMessage(), e);
    }
  }
  
  /**
   * Creates a folder in an expediente, using the same build, send and unwrap sequence as
   * altaCarpetaEnCarpeta with opcode 1 and a String reply. Here the parent folder identifier is a
   * String rather than a long, and only four setters are called on the input bean.
   */
  public String altaCarpetaEnExpediente(AutenticacionSGIFE autenticacion, String idExpediente, String idCarpetaPadre, String nombreCarpeta) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(altaCarpetaEnExpediente_OPCODE);
      
      TipoParamEntradaAltaCarpExp _myParams = new TipoParamEntradaAltaCarpExp();
      _myParams.setCredential(autenticacion);
      _myParams.setIdentificadorExpediente(idExpediente);
      _myParams.setIdentificadorCarpeta(idCarpetaPadre);
      _myParams.setRuta(nombreCarpeta);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(altaCarpetaEnExpedienteEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(tipoParamEntradaAltaCarpExpSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/altaCarpetaEnExpediente");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      String _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (String) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (String) ret;
      }
      return _result;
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
   * Sends the aperturaExpediente request and returns a ResultadoSGIFE; opcode 2 makes
   * _readFirstBodyElement use resultadoSGIFESerializer. Unlike the folder operations, the
   * credential goes through setAutenticacion. The ENI and additional metadata objects are placed
   * in the bean by reference, and nothing at this layer checks them for null.
   */
  public ResultadoSGIFE aperturaExpediente(AutenticacionSGIFE autenticacion, TipoMetadatosExp metadatos, TipoMetadatosAdicionales metadatosAdicionales, String organoSGIFE, String serieSGIFE) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(aperturaExpediente_OPCODE);
      
      TipoParamEntradaAltaExpSGF _myParams = new TipoParamEntradaAltaExpSGF();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setMetadatosENI(metadatos);
      _myParams.setMetadatosAdicionales(metadatosAdicionales);
      _myParams.setReto(organoSGIFE);
      _myParams.setRespuesta(serieSGIFE);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(aperturaExpedienteEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(tipoParamEntradaAltaExpSGFSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/aperturaExpediente");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      ResultadoSGIFE _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (ResultadoSGIFE) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (ResultadoSGIFE) ret;
      }
      return _result;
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
   * Deletes a folder of an expediente by its long identifier, using opcode 3. The String reply is
   * decoded by stringSerializer, the same serializer shared with opcodes 0 and 1.
   */
  public String borrarCarpetaEnExpediente(AutenticacionSGIFE autenticacion, String idExpediente, long idCarpeta, String motivo) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(borrarCarpetaEnExpediente_OPCODE);
      
      TipoParamBorrarCarpExp _myParams = new TipoParamBorrarCarpExp();
      _myParams.setCredential(autenticacion);
      _myParams.setIdentificadorExpediente(idExpediente);
      _myParams.setIdentificadorCarpeta(idCarpeta);
      _myParams.setRuta(motivo);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(borrarCarpetaEnExpedienteEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(tipoParamBorrarCarpExpSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/borrarCarpetaEnExpediente");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      String _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (String) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (String) ret;
      }
      return _result;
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
   * Changes an expediente's state to an EnumEstadoExpediente value and returns the resulting
   * ExpedienteInsideInfo. Opcode 4 maps to expedienteInsideInfoSerializer, which opcodes 5 and 8
   * also use.
   */
  public ExpedienteInsideInfo cambiarEstadoExpediente(AutenticacionSGIFE autenticacion, String idExpediente, EnumEstadoExpediente estado) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(cambiarEstadoExpediente_OPCODE);
      
      TipoCambiarEstadoExpediente _myParams = new TipoCambiarEstadoExpediente();
      _myParams.setCredential(autenticacion);
      _myParams.setIdentificadorExpediente(idExpediente);
      _myParams.setEstado(estado);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(cambiarEstadoExpedienteEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(tipoCambiarEstadoExpedienteSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/cambiarEstadoExpediente");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      ExpedienteInsideInfo _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (ExpedienteInsideInfo) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (ExpedienteInsideInfo) ret;
      }
      return _result;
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
   * Replaces the metadata of an expediente and returns ExpedienteInsideInfo through opcode 5. On
   * this bean type the identifier goes through setIdentificador and the credential through
   * setAutenticacion.
   */
  public ExpedienteInsideInfo cambiarMetadatosExpediente(AutenticacionSGIFE autenticacion, String idExpediente, TipoMetadatosExp metadatos, TipoMetadatosAdicionales metadatosAdicionales) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(cambiarMetadatosExpediente_OPCODE);
      
      TipoParamEntradaModifMetaEXP _myParams = new TipoParamEntradaModifMetaEXP();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setIdentificador(idExpediente);
      _myParams.setMetadatosENI(metadatos);
      _myParams.setMetadatosAdicionales(metadatosAdicionales);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(cambiarMetadatosExpedienteEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(tipoParamEntradaModifMetaEXPSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/cambiarMetadatosExpediente");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      ExpedienteInsideInfo _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (ExpedienteInsideInfo) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (ExpedienteInsideInfo) ret;
      }
      return _result;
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
   * Sends the consultaExpediente request and returns TipoResultadoConsultaExpediente through
   * opcode 6. The BigInteger and both Boolean arguments are object types, so each may be null and
   * is stored in the bean unchanged.
   */
  public TipoResultadoConsultaExpediente consultaExpediente(AutenticacionSGIFE autenticacion, String idExpediente, java.math.BigInteger posInicial, Boolean filtrado, Boolean estado) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(consultaExpediente_OPCODE);
      
      TipoConsultaExpediente _myParams = new TipoConsultaExpediente();
      _myParams.setCredential(autenticacion);
      _myParams.setIdentificadorExpediente(idExpediente);
      _myParams.setVersion(posInicial);
      _myParams.setRepVisual(filtrado);
      _myParams.setMetadatosComplementarios(estado);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(consultaExpedienteEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(tipoConsultaExpedienteSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/consultaExpediente");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      TipoResultadoConsultaExpediente _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (TipoResultadoConsultaExpediente) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (TipoResultadoConsultaExpediente) ret;
      }
      return _result;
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
   * Sends the puestaDisposicionENI request and returns ResultadoPuestaDisposicionENI through
   * opcode 7. Both BigInteger arguments are stored as given, with no range or ordering check
   * between them here.
   */
  public ResultadoPuestaDisposicionENI puestaDisposicionENI(AutenticacionSGIFE autenticacion, String idExpediente, java.math.BigInteger posInicial, java.math.BigInteger posFinal) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(puestaDisposicionENI_OPCODE);
      
      TipoParamEntradaPuestaDisposicionENI _myParams = new TipoParamEntradaPuestaDisposicionENI();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setIdExpediente(idExpediente);
      _myParams.setVersion(posInicial);
      _myParams.setModo(posFinal);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(puestaDisposicionENIEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(tipoParamEntradaPuestaDisposicionENISerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/puestaDisposicionENI");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      ResultadoPuestaDisposicionENI _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (ResultadoPuestaDisposicionENI) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (ResultadoPuestaDisposicionENI) ret;
      }
      return _result;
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
   * Sends the vincularDocumentosEnExpediente request with the expediente, document and folder
   * identifiers and returns ExpedienteInsideInfo through opcode 8, the highest opcode the switch
   * below handles.
   */
  public ExpedienteInsideInfo vincularDocumentosEnExpediente(AutenticacionSGIFE autenticacion, String idExpediente, String idDocumento, String idCarpeta) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(vincularDocumentosEnExpediente_OPCODE);
      
      TipoParamEntradaVincDocExp _myParams = new TipoParamEntradaVincDocExp();
      _myParams.setCredential(autenticacion);
      _myParams.setIdentificador(idExpediente);
      _myParams.setIdentificadorDocumento(idDocumento);
      _myParams.setRuta(idCarpeta);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(vincularDocumentosEnExpedienteEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(tipoParamEntradaVincDocExpSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/vincularDocumentosEnExpediente");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      ExpedienteInsideInfo _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (ExpedienteInsideInfo) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (ExpedienteInsideInfo) ret;
      }
      return _result;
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
   * Chooses the response serializer from the opcode that the calling operation stored on the
   * request, so each reply is read as its own element type. For example, consultaExpediente stores
   * 6, which selects tipoResultadoConsultaExpedienteSerializer and consultaExpedienteSalidaQName.
   * Every case returns right after deserializing. An opcode with no case ends in SenderException,
   * so a new operation needs both a new constant and a case here.
   */
  protected void _readFirstBodyElement(XMLReader bodyReader,
                                       SOAPDeserializationContext deserializationContext,
                                       StreamingSenderState state) throws Exception {
    int opcode = state.getRequest().getOperationCode();
    switch (opcode) {
      case altaCarpetaEnCarpeta_OPCODE:
        _deserialize(stringSerializer, altaCarpetaEnCarpetaSalidaQName, bodyReader, deserializationContext, state);
        return;
      case altaCarpetaEnExpediente_OPCODE:
        _deserialize(stringSerializer, altaCarpetaEnExpedienteSalidaQName, bodyReader, deserializationContext, state);
        return;
      case aperturaExpediente_OPCODE:
        _deserialize(resultadoSGIFESerializer, aperturaExpedienteSalidaQName, bodyReader, deserializationContext, state);
        return;
      case borrarCarpetaEnExpediente_OPCODE:
        _deserialize(stringSerializer, borrarCarpetaEnExpedienteSalidaQName, bodyReader, deserializationContext, state);
        return;
      case cambiarEstadoExpediente_OPCODE:
        _deserialize(expedienteInsideInfoSerializer, cambiarEstadoExpedienteSalidaQName, bodyReader, deserializationContext, state);
        return;
      case cambiarMetadatosExpediente_OPCODE:
        _deserialize(expedienteInsideInfoSerializer, cambiarMetadatosExpedienteSalidaQName, bodyReader, deserializationContext, state);
        return;
      case consultaExpediente_OPCODE:
        _deserialize(tipoResultadoConsultaExpedienteSerializer, consultaExpedienteSalidaQName, bodyReader, deserializationContext, state);
        return;
      case puestaDisposicionENI_OPCODE:
        _deserialize(resultadoPuestaDisposicionENISerializer, puestaDisposicionENISalidaQName, bodyReader, deserializationContext, state);
        return;
      case vincularDocumentosEnExpediente_OPCODE:
        _deserialize(expedienteInsideInfoSerializer, vincularDocumentosEnExpedienteSalidaQName, bodyReader, deserializationContext, state);
        return;
      default:
        // The unknown opcode is passed as text for the message, so 9 becomes "9".
        throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
    }
  }
  
  /**
   * Reads the reply element with the given serializer and stores the result in a fresh response
   * body block named after that element. The operations read this block back with
   * getBody().getValue(). The stored value may be a SOAPDeserializationState rather than the
   * finished object, which the callers allow for.
   */
  private void _deserialize(CombinedSerializer serializer, QName name, XMLReader bodyReader,
                            SOAPDeserializationContext deserializationContext,
                            StreamingSenderState state) throws Exception {
    Object responseObj = serializer.deserialize(name, bodyReader, deserializationContext);
    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(name);
    bodyBlock.setValue(responseObj);
    state.getResponse().setBody(bodyBlock);
  }
  
  protected String _getDefaultEnvelopeEncodingStyle() {
    return null;
  }
  
  public String _getImplicitEnvelopeEncodingStyle() {
    return "";
  }
  
  /**
   * Reports the SOAP encoding namespace as this stub's style. _setEncodingStyle below always
   * throws, so this value cannot be changed through the stub.
   */
  public String _getEncodingStyle() {
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }
  
  /**
   * Throws on every call, which keeps the encoding style fixed for the life of the stub.
   */
  public void _setEncodingStyle(String encodingStyle) {
    throw new UnsupportedOperationException("cannot set encoding style");
  }
  
  /**
   * Returns the shared static array itself, not a copy, so every caller sees the same prefix/URI
   * pair.
   */
  protected java.lang.String[] _getNamespaceDeclarations() {
    return namespaceDeclarations;
  }
  
  /**
   * Returns the empty static array, so no header names are reported as understood.
   */
  public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
    return understoodHeaderNames;
  }
  
  /**
   * Fetches one serializer per bean or result type from the registry and keeps it in a field
   * shared by the operations and _readFirstBodyElement. The base initialization runs first. Until
   * this method completes, every serializer field is null, and an operation would hand a null
   * serializer to its body block.
   */
  public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
    super._initialize(registry);
    expedienteInsideInfoSerializer = (CombinedSerializer) registry.getSerializer("", ExpedienteInsideInfo.class, ExpedienteInsideInfo_TYPE_QNAME);
    resultadoPuestaDisposicionENISerializer = (CombinedSerializer) registry.getSerializer("", ResultadoPuestaDisposicionENI.class, ResultadoPuestaDisposicionENI_TYPE_QNAME);
    resultadoSGIFESerializer = (CombinedSerializer) registry.getSerializer("", ResultadoSGIFE.class, ResultadoSGIFE_TYPE_QNAME);
    // The String replies of opcodes 0, 1 and 3 all use this one serializer, looked up by the XML
    // Schema string type.
    stringSerializer = (CombinedSerializer) registry.getSerializer("", String.class, String_TYPE_QNAME);
    tipoCambiarEstadoExpedienteSerializer = (CombinedSerializer) registry.getSerializer("", TipoCambiarEstadoExpediente.class, TipoCambiarEstadoExpediente_TYPE_QNAME);
    tipoConsultaExpedienteSerializer = (CombinedSerializer) registry.getSerializer("", TipoConsultaExpediente.class, TipoConsultaExpediente_TYPE_QNAME);
    tipoParamBorrarCarpExpSerializer = (CombinedSerializer) registry.getSerializer("", TipoParamBorrarCarpExp.class, TipoParamBorrarCarpExp_TYPE_QNAME);
    tipoParamEntradaAltaCarpCarpSerializer = (CombinedSerializer) registry.getSerializer("", TipoParamEntradaAltaCarpCarp.class, TipoParamEntradaAltaCarpCarp_TYPE_QNAME);
    tipoParamEntradaAltaCarpExpSerializer = (CombinedSerializer) registry.getSerializer("", TipoParamEntradaAltaCarpExp.class, TipoParamEntradaAltaCarpExp_TYPE_QNAME);
    tipoParamEntradaAltaExpSGFSerializer = (CombinedSerializer) registry.getSerializer("", TipoParamEntradaAltaExpSGF.class, TipoParamEntradaAltaExpSGF_TYPE_QNAME);
    tipoParamEntradaModifMetaEXPSerializer = (CombinedSerializer) registry.getSerializer("", TipoParamEntradaModifMetaEXP.class, TipoParamEntradaModifMetaEXP_TYPE_QNAME);
    tipoParamEntradaPuestaDisposicionENISerializer = (CombinedSerializer) registry.getSerializer("", TipoParamEntradaPuestaDisposicionENI.class, TipoParamEntradaPuestaDisposicionENI_TYPE_QNAME);
    tipoParamEntradaVincDocExpSerializer = (CombinedSerializer) registry.getSerializer("", TipoParamEntradaVincDocExp.class, TipoParamEntradaVincDocExp_TYPE_QNAME);
    tipoResultadoConsultaExpedienteSerializer = (CombinedSerializer) registry.getSerializer("", TipoResultadoConsultaExpediente.class, TipoResultadoConsultaExpediente_TYPE_QNAME);
  }
  
  private static final QName _portName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ENIExpedientesPort");
  /**
   * Opcodes 0 to 8 are the switch keys in _readFirstBodyElement. They must stay distinct, and each
   * operation must set its own so its reply is read with the matching serializer.
   */
  private static final int altaCarpetaEnCarpeta_OPCODE = 0;
  /**
   * Each operation has an Entrada name for the request element it writes and a Salida name for the
   * reply element it reads, all in the service's WSDL namespace.
   */
  private static final QName altaCarpetaEnCarpetaEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaAltaCarpetaEnCarpeta");
  private static final QName altaCarpetaEnCarpetaSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaAltaCarpetaEnCarpeta");
  private static final int altaCarpetaEnExpediente_OPCODE = 1;
  private static final QName altaCarpetaEnExpedienteEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaAltaCarpetaEnExpediente");
  private static final QName altaCarpetaEnExpedienteSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaAltaCarpetaEnExpediente");
  private static final int aperturaExpediente_OPCODE = 2;
  private static final QName aperturaExpedienteEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaAperturaExpediente");
  private static final QName aperturaExpedienteSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaAperturaExpediente");
  private static final int borrarCarpetaEnExpediente_OPCODE = 3;
  private static final QName borrarCarpetaEnExpedienteEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaBorrarCarpetaEnExpediente");
  private static final QName borrarCarpetaEnExpedienteSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaBorrarCarpetaEnExpediente");
  private static final int cambiarEstadoExpediente_OPCODE = 4;
  private static final QName cambiarEstadoExpedienteEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaCambiarEstadoExpediente");
  private static final QName cambiarEstadoExpedienteSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaCambiarEstadoExpediente");
  private static final int cambiarMetadatosExpediente_OPCODE = 5;
  private static final QName cambiarMetadatosExpedienteEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaCambiarMetadatosExpediente");
  private static final QName cambiarMetadatosExpedienteSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaCambiarMetadatosExpediente");
  private static final int consultaExpediente_OPCODE = 6;
  private static final QName consultaExpedienteEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaExpediente");
  private static final QName consultaExpedienteSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaConsultaExpediente");
  private static final int puestaDisposicionENI_OPCODE = 7;
  private static final QName puestaDisposicionENIEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaPuestaDisposicionENI");
  private static final QName puestaDisposicionENISalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaPuestaDisposicionENI");
  private static final int vincularDocumentosEnExpediente_OPCODE = 8;
  private static final QName vincularDocumentosEnExpedienteEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaVincularDocumentosEnExpediente");
  private static final QName vincularDocumentosEnExpedienteSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaVincularDocumentosEnExpediente");
  /**
   * The type QNames from here on key the registry lookups in _initialize, and each serializer
   * field sits next to the QName it is looked up with.
   */
  private static final QName ExpedienteInsideInfo_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ExpedienteInsideInfo");
  private CombinedSerializer expedienteInsideInfoSerializer;
  private static final QName ResultadoPuestaDisposicionENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoPuestaDisposicionENI");
  private CombinedSerializer resultadoPuestaDisposicionENISerializer;
  private static final QName ResultadoSGIFE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoSGIFE");
  private CombinedSerializer resultadoSGIFESerializer;
  /**
   * String uses the XML Schema string type constant instead of a QName in the service namespace.
   */
  private static final QName String_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
  private CombinedSerializer stringSerializer;
  private static final QName TipoCambiarEstadoExpediente_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoCambiarEstadoExpediente");
  private CombinedSerializer tipoCambiarEstadoExpedienteSerializer;
  private static final QName TipoConsultaExpediente_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoConsultaExpediente");
  private CombinedSerializer tipoConsultaExpedienteSerializer;
  private static final QName TipoParamBorrarCarpExp_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamBorrarCarpExp");
  private CombinedSerializer tipoParamBorrarCarpExpSerializer;
  private static final QName TipoParamEntradaAltaCarpCarp_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaAltaCarpCarp");
  private CombinedSerializer tipoParamEntradaAltaCarpCarpSerializer;
  private static final QName TipoParamEntradaAltaCarpExp_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaAltaCarpExp");
  private CombinedSerializer tipoParamEntradaAltaCarpExpSerializer;
  private static final QName TipoParamEntradaAltaExpSGF_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaAltaExpSGF");
  private CombinedSerializer tipoParamEntradaAltaExpSGFSerializer;
  private static final QName TipoParamEntradaModifMetaEXP_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaModifMetaEXP");
  private CombinedSerializer tipoParamEntradaModifMetaEXPSerializer;
  private static final QName TipoParamEntradaPuestaDisposicionENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaPuestaDisposicionENI");
  private CombinedSerializer tipoParamEntradaPuestaDisposicionENISerializer;
  private static final QName TipoParamEntradaVincDocExp_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaVincDocExp");
  private CombinedSerializer tipoParamEntradaVincDocExpSerializer;
  private static final QName TipoResultadoConsultaExpediente_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoResultadoConsultaExpediente");
  private CombinedSerializer tipoResultadoConsultaExpedienteSerializer;
  
  /**
   * Holds a single prefix/URI pair, with prefix ns0 bound to the service namespace, and is
   * returned by _getNamespaceDeclarations.
   */
  private static final String[] namespaceDeclarations = { "ns0", "http://www.servicios-eni.es/servicios-eni.wsdl" };
  /**
   * Empty, so _getUnderstoodHeaders reports no header names.
   */
  private static final QName[] understoodHeaderNames = new QName[] { };
}
