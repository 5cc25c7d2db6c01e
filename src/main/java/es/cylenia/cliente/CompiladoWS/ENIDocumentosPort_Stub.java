/*
 * Calls a remote SOAP port that has twenty-one operations and turns each reply into the Java value
 * that ENIDocumentosPort declares for it. Every operation method follows the same path. It starts
 * a StreamingSenderState through the handler chain, stamps the request with an integer opcode, and
 * copies its arguments into a request wrapper bean. It attaches that bean and its serializer as
 * the body, sets the SOAPAction, sends to the address held in the endpoint property, and reads the
 * decoded body value back from the same state. The opcode is the only link between sending and
 * reading: _readFirstBodyElement takes it from that state to choose the reply serializer and
 * element name, and _deserialize stores the decoded object in the state's response. The serializer
 * fields are per-instance state filled by _initialize, and every operation relies on them.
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
 * Client stub for ENIDocumentosPort (document/literal). Each operation wraps its arguments in one
 * request element, sends it with its own SOAPAction and unwraps the reply element.
 */
public class ENIDocumentosPort_Stub extends StubBase implements ENIDocumentosPort {
  
  /**
   * Hands the chain to StubBase; each operation later passes it to _start as _handlerChain. The
   * endpoint address property is then seeded with a fixed default. Every operation reads
   * ENDPOINT_ADDRESS_PROPERTY again when it sends, so a caller who sets that property after
   * construction redirects the next call without building a new stub.
   */
  public ENIDocumentosPort_Stub(HandlerChain handlerChain) {
    super(handlerChain);
    _setProperty(ENDPOINT_ADDRESS_PROPERTY, "http://servidor.example:7777/sgife/ENIDocumentos");
  }
  
  /**
   * Operation 0 packs fourteen arguments into a ParametrosEntradaAltaConvENI_SGF and returns the
   * reply decoded as ResultadoSGIFE. No argument is checked here before it goes to the wrapper's
   * setters, and the decoded result is returned even when it is null. The other twenty operations
   * reuse the same send, decode and exception handling.
   */
  public ResultadoSGIFE altaConversionENI_SGF(AutenticacionSGIFE autenticacion, String contenido, String idExpediente, TipoDocumentoAsociadoAExpediente tipoDocumentoAsociado, TipoMetadatos metadatos, TipoMetadatosAdicionales metadatosAdicionales, String idd, Boolean testigo, EnumTipoResultado resultado, String organo, String serie, String unidad, String oficina, String claseFirma) throws java.rmi.RemoteException {
    try {
      // This state carries the request, the response and the message context through every later
      // step of the call. It is the object that _readFirstBodyElement receives when the reply is
      // parsed, which is how the opcode set below reaches the decoder.
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // The code must be altaConversionENI_SGF_OPCODE (0). _readFirstBodyElement switches on it to
      // pick resultadoSGIFESerializer and the parametrosSalidaAltaConversionENI_SGF element. A
      // code belonging to another operation would decode the reply with the wrong serializer, and
      // a code with no case ends in SenderException.
      _request.setOperationCode(altaConversionENI_SGF_OPCODE);
      
      // The setters decide which request field carries each value, not the argument names.
      // Arguments are copied by position into the setter beside them: contenido fills
      // identificador, idExpediente fills nombreDoc, idd fills firmaServidor and testigo fills
      // almacenarIncondicional.
      ParametrosEntradaAltaConvENI_SGF _myParams = new ParametrosEntradaAltaConvENI_SGF();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setIdentificador(contenido);
      _myParams.setNombreDoc(idExpediente);
      _myParams.setAsociadoAExpediente(tipoDocumentoAsociado);
      _myParams.setMetadatosObligatorios(metadatos);
      _myParams.setMetadatosAdicionales(metadatosAdicionales);
      _myParams.setFirmaServidor(idd);
      _myParams.setAlmacenarIncondicional(testigo);
      _myParams.setTipoResultado(resultado);
      _myParams.setReto(organo);
      _myParams.setRespuesta(serie);
      _myParams.setBOE_CA(unidad);
      _myParams.setPosicionFirma(oficina);
      _myParams.setInfoAdicionalPDFA(claseFirma);
      // The body block is named with the request element QName
      // parametrosEntradaAltaConversionENI_SGF. The serializer attached next was found in
      // _initialize under the type QName parametrosEntradaAltaConvENI_SGF. The element name is
      // what the request carries, and the type name only serves that lookup.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(altaConversionENI_SGFEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaAltaConvENI_SGFSerializer);
      _request.setBody(_bodyBlock);
      
      // The action string is stored under the http.soap.action property of this call's message
      // context before _send, the step that transmits the request. Each operation sets its own
      // action, ending in the operation's name.
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/altaConversionENI_SGF");
      // The endpoint is read from the property at this moment. The reply is decoded during this
      // call through _readFirstBodyElement and _deserialize, and the decoded value is in the
      // response body once _send returns.
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      ResultadoSGIFE _result = null;
      // _deserialize put this value in the body. It is either the decoded bean or a
      // SOAPDeserializationState that holds it, and the branch below handles both.
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        // getInstance yields the object built by the deserializer. A value of any other class
        // fails the cast with ClassCastException, which the last catch clause rethrows unchanged
        // because it is unchecked.
        _result = (ResultadoSGIFE) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (ResultadoSGIFE) ret;
      }
      // No null check is made, so a reply body that decodes to null is returned to the caller as
      // null.
      return _result;
    }
    catch (RemoteException e) {
      // A RemoteException raised while sending or reading passes through as thrown, with its own
      // type and cause intact.
      throw e;
    }
    catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e);
    }
    catch (Exception e) {
      // Other unchecked exceptions, such as a cast failure on the reply, leave unchanged. A
      // checked one, for example an IOException, is wrapped in RemoteException, the only checked
      // exception this method declares.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new RemoteException(e.getMessage(), e);
    }
  }
  
  /**
   * Operation 1 builds a ParametrosEntradaAltaDocENI_SGF from thirteen arguments and returns the
   * decoded ResultadoSGIFE as is. The opcode, the element names and the action string are its own,
   * and the flow matches operation 0.
   */
  public ResultadoSGIFE altaDocumentoENI_SGF(AutenticacionSGIFE autenticacion, TipoDocumento metadatos, String contenido, TipoDocumentoAsociadoAExpediente tipoDocumentoAsociado, TipoMetadatosAdicionales metadatosAdicionales, String idExpediente, Boolean esCopia, EnumTipoResultado tipoResultado, String organo, String serie, String unidad, String oficina, String clasificacion) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(altaDocumentoENI_SGF_OPCODE);
      
      ParametrosEntradaAltaDocENI_SGF _myParams = new ParametrosEntradaAltaDocENI_SGF();
      _myParams.setAutenticacion(autenticacion);
      // metadatos is a TipoDocumento here and goes to the documento field. The rest follow their
      // setters by position: contenido into nombreDoc, idExpediente into firmaServidor, esCopia
      // into almacenarIncondicional, and organo, serie, unidad, oficina and clasificacion into
      // reto, respuesta, BOE_CA, posicionFirma and infoAdicionalPDFA.
      _myParams.setDocumento(metadatos);
      _myParams.setNombreDoc(contenido);
      _myParams.setAsociadoAExpediente(tipoDocumentoAsociado);
      _myParams.setMetadatosAdicionales(metadatosAdicionales);
      _myParams.setFirmaServidor(idExpediente);
      _myParams.setAlmacenarIncondicional(esCopia);
      _myParams.setTipoResultado(tipoResultado);
      _myParams.setReto(organo);
      _myParams.setRespuesta(serie);
      _myParams.setBOE_CA(unidad);
      _myParams.setPosicionFirma(oficina);
      _myParams.setInfoAdicionalPDFA(clasificacion);
      // The element and type names differ here too: the element is
      // parametrosEntradaAltaDocumentoENI_SGF and the type is parametrosEntradaAltaDocENI_SGF.
      // Renaming the element changes what the request carries but not which serializer writes it.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(altaDocumentoENI_SGFEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaAltaDocENI_SGFSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/altaDocumentoENI_SGF");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      ResultadoSGIFE _result = null;
      // The reply is decoded by resultadoSGIFESerializer, which also serves opcodes 0, 2, 3 and
      // 18. Only the element QName passed to it, parametrosSalidaAltaDocumentoENI_SGF, differs
      // from theirs.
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
   * Operation 2 sends a DocumentoPregenerado with its filing options and returns ResultadoSGIFE.
   * It takes no TipoMetadatos or TipoMetadatosAdicionales argument. Its twelve arguments fill
   * twelve wrapper fields one to one.
   */
  public ResultadoSGIFE altaDocumentoPregeneradoENI_SGF(AutenticacionSGIFE autenticacion, DocumentoPregenerado documento, String idExpediente, TipoDocumentoAsociadoAExpediente tipoDocumentoAsociado, String idDocumento, Boolean esCopia, EnumTipoResultado tipoResultado, String claveFirma, String lugar, String organoSGIFE, String serieSGIFE, String metadatosSGIFE) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(altaDocumentoPregeneradoENI_SGF_OPCODE);
      
      ParametrosEntradaAltaDocumentoPregeneradoENI_SGF _myParams = new ParametrosEntradaAltaDocumentoPregeneradoENI_SGF();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setDocumento(documento);
      // Position decides the field. idExpediente goes to nombreDoc and idDocumento to
      // firmaServidor. claveFirma and lugar fill reto and respuesta, and the three SGIFE-named
      // strings fill BOE_CA, posicionFirma and infoAdicionalPDFA.
      _myParams.setNombreDoc(idExpediente);
      _myParams.setAsociadoAExpediente(tipoDocumentoAsociado);
      _myParams.setFirmaServidor(idDocumento);
      _myParams.setAlmacenarIncondicional(esCopia);
      _myParams.setTipoResultado(tipoResultado);
      _myParams.setReto(claveFirma);
      _myParams.setRespuesta(lugar);
      _myParams.setBOE_CA(organoSGIFE);
      _myParams.setPosicionFirma(serieSGIFE);
      _myParams.setInfoAdicionalPDFA(metadatosSGIFE);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(altaDocumentoPregeneradoENI_SGFEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaAltaDocumentoPregeneradoENI_SGFSerializer);
      _request.setBody(_bodyBlock);
      
      // As in every operation, the SOAPAction goes into the message context before the send, so
      // handlers in the chain and the transport can read it during the send.
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/altaDocumentoPregeneradoENI_SGF");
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
   * Operation 3 sends the bytes in firma as hashFirmado for the document given by a BigInteger id,
   * with options and metadata, and returns ResultadoSGIFE. esPadesFirma is a primitive boolean and
   * can never be null here. esCopia is a Boolean and may be null.
   */
  public ResultadoSGIFE componerFirmaYAlmacenarENI(AutenticacionSGIFE autenticacion, java.math.BigInteger id, byte[] firma, Boolean esCopia, boolean esPadesFirma, String claveFirma, String lugar, String organoSGIFE, String serieSGIFE, TipoMetadatos metadatosSGIFE, TipoMetadatosAdicionales metadatosAdicionales, String puesto) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(componerFirmaYAlmacenarENI_OPCODE);
      
      ParametrosEntradaComponerFirmaYAlmacenarENI _myParams = new ParametrosEntradaComponerFirmaYAlmacenarENI();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setIdDocSgife(id);
      _myParams.setHashFirmado(firma);
      _myParams.setAlmacenarIncondicional(esCopia);
      // esPadesFirma fills the archivar field. claveFirma, lugar, organoSGIFE and serieSGIFE fill
      // reto, respuesta, BOE_CA and posicionFirma. metadatosSGIFE, a TipoMetadatos, goes to
      // metadatosENI and puesto goes to infoAdicionalPDFA.
      _myParams.setArchivar(esPadesFirma);
      _myParams.setReto(claveFirma);
      _myParams.setRespuesta(lugar);
      _myParams.setBOE_CA(organoSGIFE);
      _myParams.setPosicionFirma(serieSGIFE);
      _myParams.setMetadatosENI(metadatosSGIFE);
      _myParams.setMetadatosAdicionales(metadatosAdicionales);
      _myParams.setInfoAdicionalPDFA(puesto);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(componerFirmaYAlmacenarENIEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaComponerFirmaYAlmacenarENISerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/componerFirmaYAlmacenarENI");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      // This is the single-document form, so the reply is the ResultadoSGIFE itself. Operation 4
      // instead receives a SalidaComponerFirmasYAlmacenarENI and unwraps an array from it.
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
   * Operation 4 is the batch form of operation 3. ids, firmas, metadatosSGIFE and
   * metadatosAdicionales are arrays, and each is handed whole to its own wrapper field. This
   * method does not compare their lengths or pair their elements. The remaining options are single
   * values shared by the whole request.
   */
  public ResultadoSGIFE[] componerFirmasYAlmacenarENI(AutenticacionSGIFE autenticacion, java.math.BigInteger[] ids, byte[][] firmas, Boolean esCopia, boolean esPadesFirma, String claveFirma, String lugar, String organoSGIFE, String serieSGIFE, TipoMetadatos[] metadatosSGIFE, TipoMetadatosAdicionales[] metadatosAdicionales, String puesto) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(componerFirmasYAlmacenarENI_OPCODE);
      
      ParametrosEntradaComponerFirmasYAlmacenarENI _myParams = new ParametrosEntradaComponerFirmasYAlmacenarENI();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setIdsDocSgife(ids);
      _myParams.setHashsFirmado(firmas);
      _myParams.setAlmacenarIncondicional(esCopia);
      _myParams.setArchivar(esPadesFirma);
      _myParams.setReto(claveFirma);
      _myParams.setRespuesta(lugar);
      _myParams.setBOE_CA(organoSGIFE);
      _myParams.setPosicionFirma(serieSGIFE);
      _myParams.setMetadatosENI(metadatosSGIFE);
      _myParams.setMetadatosAdicionales(metadatosAdicionales);
      _myParams.setInfoAdicionalPDFA(puesto);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(componerFirmasYAlmacenarENIEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaComponerFirmasYAlmacenarENISerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/componerFirmasYAlmacenarENI");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      // The reply is a wrapper bean, not the result array. _readFirstBodyElement decodes it for
      // opcode 4 with salidaComponerFirmasYAlmacenarENISerializer and the
      // parametrosSalidaComponerFirmasYAlmacenarENI element.
      SalidaComponerFirmasYAlmacenarENI _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (SalidaComponerFirmasYAlmacenarENI) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (SalidaComponerFirmasYAlmacenarENI) ret;
      }
      // A body that decodes to null returns null instead of failing on the getter call. Otherwise
      // whatever getResultados returns, empty or not, is passed straight through.
      return _result == null ? null : _result.getResultados();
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
   * Operation 5 is a query whose request carries only the authentication bean. It returns the
   * EstadoElaboracion array held by the EstadosElaboracion reply, or null when the body decodes to
   * null.
   */
  public EstadoElaboracion[] consultaEstadosElaboracion(AutenticacionSGIFE autenticacion) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(consultaEstadosElaboracion_OPCODE);
      
      ParametrosEntradaConsultaEstadosElaboracion _myParams = new ParametrosEntradaConsultaEstadosElaboracion();
      _myParams.setAutenticacion(autenticacion);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(consultaEstadosElaboracionEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaConsultaEstadosElaboracionSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/consultaEstadosElaboracion");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      // The reply class is the plural wrapper EstadosElaboracion. The element array is taken out
      // only after the null guard in the return statement.
      EstadosElaboracion _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (EstadosElaboracion) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (EstadosElaboracion) ret;
      }
      // If the decoded body is null, the method returns null. Otherwise the array from
      // getEstadoElaboracion() is returned unchanged.
      return _result == null ? null : _result.getEstadoElaboracion();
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
   * Operation 6 uses the same authentication-only request shape as operation 5, with
   * ParametrosEntradaConsultaFormatos as its wrapper. The Formatos reply supplies the returned
   * array through getFormatos.
   */
  public Formato[] consultaFormatos(AutenticacionSGIFE autenticacion) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // The reply is decoded through opcode 6. _readFirstBodyElement matches
      // consultaFormatos_OPCODE and decodes the parametrosSalidaConsultaFormatos element with
      // formatosSerializer. The Formatos bean then sits in the response body that is read below.
      _request.setOperationCode(consultaFormatos_OPCODE);
      
      ParametrosEntradaConsultaFormatos _myParams = new ParametrosEntradaConsultaFormatos();
      _myParams.setAutenticacion(autenticacion);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(consultaFormatosEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaConsultaFormatosSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/consultaFormatos");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      Formatos _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (Formatos) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (Formatos) ret;
      }
      return _result == null ? null : _result.getFormatos();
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
   * Operation 7 sends only the authentication bean and returns the ClaseDocumento array carried by
   * the ClasesDocumento reply. A null body gives null.
   */
  public ClaseDocumento[] consultaTiposDocumento(AutenticacionSGIFE autenticacion) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(consultaTiposDocumento_OPCODE);
      
      ParametrosEntradaConsultaTiposDocumento _myParams = new ParametrosEntradaConsultaTiposDocumento();
      _myParams.setAutenticacion(autenticacion);
      // Here the request element and the type QName used to find its serializer share the local
      // name parametrosEntradaConsultaTiposDocumento, unlike operations 0 to 2.
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(consultaTiposDocumentoEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaConsultaTiposDocumentoSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/consultaTiposDocumento");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      ClasesDocumento _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (ClasesDocumento) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (ClasesDocumento) ret;
      }
      return _result == null ? null : _result.getClasesDocumento();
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
   * Operation 8 returns the array held by the TiposFirma reply as ClaseFirma[]. The reply class
   * name and the element type differ, so getTiposFirma must keep returning something assignable to
   * ClaseFirma[] for the return statement to compile.
   */
  public ClaseFirma[] consultaTiposFirma(AutenticacionSGIFE autenticacion) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(consultaTiposFirma_OPCODE);
      
      ParametrosEntradaConsultaTiposFirma _myParams = new ParametrosEntradaConsultaTiposFirma();
      _myParams.setAutenticacion(autenticacion);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(consultaTiposFirmaEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaConsultaTiposFirmaSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/consultaTiposFirma");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      // The decoder for opcode 8 is tiposFirmaSerializer with the
      // parametrosSalidaConsultaTiposFirma element, and this cast assumes that serializer produced
      // a TiposFirma.
      TiposFirma _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (TiposFirma) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (TiposFirma) ret;
      }
      return _result == null ? null : _result.getTiposFirma();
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
   * Operation 9 sends one document identifier and returns the decoded TipoContenido bean itself,
   * not a field of it. There is no unwrapping step, and a null body gives null.
   */
  public TipoContenido consultarContenido_SGF(AutenticacionSGIFE autenticacion, String identificadorDocumento) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(consultarContenido_SGF_OPCODE);
      
      ParametrosEntradaConsultarContenido_SGF _myParams = new ParametrosEntradaConsultarContenido_SGF();
      _myParams.setAutenticacion(autenticacion);
      // Besides authentication, identificadorDocumento is the only value sent, in the wrapper's
      // idDocumento field.
      _myParams.setIdDocumento(identificadorDocumento);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(consultarContenido_SGFEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaConsultarContenido_SGFSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/consultarContenido_SGF");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      TipoContenido _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (TipoContenido) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (TipoContenido) ret;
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
   * Operation 10 has the same request shape as operation 9, authentication plus idDocumento, but
   * its own wrapper class, element names and action. It returns the ResultadoConsultaSGIFE reply
   * directly.
   */
  public ResultadoConsultaSGIFE consultarDocumento_SGF(AutenticacionSGIFE autenticacion, String identificadorDocumento) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(consultarDocumento_SGF_OPCODE);
      
      ParametrosEntradaConsultarDocumento_SGF _myParams = new ParametrosEntradaConsultarDocumento_SGF();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setIdDocumento(identificadorDocumento);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(consultarDocumento_SGFEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaConsultarDocumento_SGFSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/consultarDocumento_SGF");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      // Only this operation uses resultadoConsultaSGIFESerializer. A body of another class would
      // surface as a ClassCastException, which the catch clauses rethrow unchanged.
      ResultadoConsultaSGIFE _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (ResultadoConsultaSGIFE) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (ResultadoConsultaSGIFE) ret;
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
   * Operation 11 sends an identifier in the idDocumento field and returns the decoded
   * ResultadoConsultarMetadatos as is. Its wrapper class and type QName both carry a Tipo prefix
   * that its element name, parametrosEntradaConsultarMetadatos, does not.
   */
  public ResultadoConsultarMetadatos consultarMetadatos(AutenticacionSGIFE autenticacion, String identificador) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(consultarMetadatos_OPCODE);
      
      TipoParametrosEntradaConsultarMetadatos _myParams = new TipoParametrosEntradaConsultarMetadatos();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setIdDocumento(identificador);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(consultarMetadatosEntradaQName);
      _bodyBlock.setValue(_myParams);
      // This serializer is the one looked up under the TipoParametrosEntradaConsultarMetadatos
      // type QName, while the block above is named without that prefix.
      _bodyBlock.setSerializer(tipoParametrosEntradaConsultarMetadatosSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/consultarMetadatos");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      ResultadoConsultarMetadatos _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (ResultadoConsultarMetadatos) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (ResultadoConsultarMetadatos) ret;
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
   * Operation 12 sends an authentication-only request. The SellosAAA reply is unwrapped to its
   * SelloAAA array through getSellos, and a null body passes through as null.
   */
  public SelloAAA[] consultarSellosAAA(AutenticacionSGIFE autenticacion) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(consultarSellosAAA_OPCODE);
      
      ParametrosEntradaConsultarSellosAAA _myParams = new ParametrosEntradaConsultarSellosAAA();
      _myParams.setAutenticacion(autenticacion);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(consultarSellosAAAEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaConsultarSellosAAASerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/consultarSellosAAA");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      // The decoder for opcode 12 is sellosAAASerializer with the
      // parametrosSalidaConsultarSellosAAA element, so only a SellosAAA or a state holding one
      // passes this cast.
      SellosAAA _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (SellosAAA) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (SellosAAA) ret;
      }
      return _result == null ? null : _result.getSellos();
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
   * Operation 13 sends identificadorDocumento in the wrapper's idENI field, not idDocumento as in
   * operations 9 and 10. It returns the VersionDocumento array taken from
   * VersionesDocumento.getVersion.
   */
  public VersionDocumento[] consultarVersiones_SGF(AutenticacionSGIFE autenticacion, String identificadorDocumento) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(consultarVersiones_SGF_OPCODE);
      
      ParametrosEntradaConsultarVersiones_SGF _myParams = new ParametrosEntradaConsultarVersiones_SGF();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setIdENI(identificadorDocumento);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(consultarVersiones_SGFEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaConsultarVersiones_SGFSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/consultarVersiones_SGF");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      VersionesDocumento _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (VersionesDocumento) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (VersionesDocumento) ret;
      }
      // A null body gives null. Otherwise the array from getVersion is returned as the getter
      // yields it.
      return _result == null ? null : _result.getVersion();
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
   * Operation 14 places raw document bytes in the docInside field and returns the decoded
   * DocumentoPregeneradoENI. Only this operation uses documentoPregeneradoENISerializer. The
   * returned class is not the DocumentoPregenerado that operation 2 accepts.
   */
  public DocumentoPregeneradoENI extraerInfoDocInside(AutenticacionSGIFE autenticacion, byte[] documento) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(extraerInfoDocInside_OPCODE);
      
      ParametrosEntradaExtraerInfoDocInside _myParams = new ParametrosEntradaExtraerInfoDocInside();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setDocInside(documento);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(extraerInfoDocInsideEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaExtraerInfoDocInsideSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/extraerInfoDocInside");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      // There is no unwrapping here: the reply bean is the return value, and it is null if the
      // body decoded to null.
      DocumentoPregeneradoENI _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (DocumentoPregeneradoENI) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (DocumentoPregeneradoENI) ret;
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
   * Operation 15 is operation 16 with one extra argument, algoritmo, placed in the wrapper's
   * algoritmo field. Both decode into SalidaGetCadenaAFirmarENI with a shared serializer and
   * return its cadenaAFirmar bytes.
   */
  public byte[] getCadenaAFirmarAlgENI(AutenticacionSGIFE autenticacion, java.math.BigInteger id, String codDomains, String codUnid, EnumAcuerdos acuerdos, byte[] contenido, String firmantes, EnumTipoVersFirma tipoVersionFirma, String algoritmo) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(getCadenaAFirmarAlgENI_OPCODE);
      
      ParametrosEntradaGetCadenaAFirmarAlgENI _myParams = new ParametrosEntradaGetCadenaAFirmarAlgENI();
      _myParams.setAutenticacion(autenticacion);
      // Fields are filled by position: id to idDocSgife, codDomains to rolFirmante, codUnid to
      // lugar, acuerdos to acuerdo, contenido to certificado, firmantes to idAFirmar and
      // tipoVersionFirma to estandarYVersionFirma.
      _myParams.setIdDocSgife(id);
      _myParams.setRolFirmante(codDomains);
      _myParams.setLugar(codUnid);
      _myParams.setAcuerdo(acuerdos);
      _myParams.setCertificado(contenido);
      _myParams.setIdAFirmar(firmantes);
      _myParams.setEstandarYVersionFirma(tipoVersionFirma);
      _myParams.setAlgoritmo(algoritmo);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(getCadenaAFirmarAlgENIEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaGetCadenaAFirmarAlgENISerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/getCadenaAFirmarAlgENI");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      // The reply element is parametrosSalidaGetCadenaAFirmarAlgENI, but the bean class is the one
      // operation 16 uses, so the cast target is the same.
      SalidaGetCadenaAFirmarENI _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (SalidaGetCadenaAFirmarENI) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (SalidaGetCadenaAFirmarENI) ret;
      }
      return _result == null ? null : _result.getCadenaAFirmar();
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
   * Operation 16 sends eight arguments in ParametrosEntradaGetCadenaAFirmarENI. It returns the
   * byte array from the reply, or null when the body is null. This method makes no copy of that
   * array.
   */
  public byte[] getCadenaAFirmarENI(AutenticacionSGIFE autenticacion, java.math.BigInteger id, String codDomains, String codUnid, EnumAcuerdos acuerdos, byte[] contenido, String firmantes, EnumTipoVersFirma tipoVersionFirma) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(getCadenaAFirmarENI_OPCODE);
      
      ParametrosEntradaGetCadenaAFirmarENI _myParams = new ParametrosEntradaGetCadenaAFirmarENI();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setIdDocSgife(id);
      _myParams.setRolFirmante(codDomains);
      _myParams.setLugar(codUnid);
      _myParams.setAcuerdo(acuerdos);
      _myParams.setCertificado(contenido);
      _myParams.setIdAFirmar(firmantes);
      _myParams.setEstandarYVersionFirma(tipoVersionFirma);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(getCadenaAFirmarENIEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaGetCadenaAFirmarENISerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/getCadenaAFirmarENI");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      // Opcode 16 is decoded with salidaGetCadenaAFirmarENISerializer and the
      // parametrosSalidaGetCadenaAFirmarENI element. The null guard on the return covers a body
      // that decodes to null.
      SalidaGetCadenaAFirmarENI _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (SalidaGetCadenaAFirmarENI) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (SalidaGetCadenaAFirmarENI) ret;
      }
      return _result == null ? null : _result.getCadenaAFirmar();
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
   * Operation 17 is the batch form of operation 16. ids and firmantes are arrays that fill
   * idsDocSgife and idsAFirmar. codDomains, codUnid, acuerdos, the contenido bytes and
   * tipoVersionFirma are single values for the whole request. It returns a byte[][] from
   * getCadenasAFirmar.
   */
  public byte[][] getCadenasAFirmarENI(AutenticacionSGIFE autenticacion, java.math.BigInteger[] ids, String codDomains, String codUnid, EnumAcuerdos acuerdos, byte[] contenido, String[] firmantes, EnumTipoVersFirma tipoVersionFirma) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(getCadenasAFirmarENI_OPCODE);
      
      ParametrosEntradaGetCadenasAFirmarENI _myParams = new ParametrosEntradaGetCadenasAFirmarENI();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setIdsDocSgife(ids);
      _myParams.setRolFirmante(codDomains);
      _myParams.setLugar(codUnid);
      _myParams.setAcuerdo(acuerdos);
      _myParams.setCertificado(contenido);
      _myParams.setIdsAFirmar(firmantes);
      _myParams.setEstandarYVersionFirma(tipoVersionFirma);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(getCadenasAFirmarENIEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaGetCadenasAFirmarENISerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/getCadenasAFirmarENI");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      // The reply has its own class, SalidaGetCadenasAFirmarENI, and its own serializer, unlike
      // operations 15 and 16, which share one.
      SalidaGetCadenasAFirmarENI _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (SalidaGetCadenasAFirmarENI) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (SalidaGetCadenasAFirmarENI) ret;
      }
      return _result == null ? null : _result.getCadenasAFirmar();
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
   * Operation 18 sends an identifier with mandatory and additional metadata beans and returns
   * ResultadoSGIFE. The reply uses the same serializer as operations 0 to 3.
   */
  public ResultadoSGIFE modificarDocumento_SGF(AutenticacionSGIFE autenticacion, String idDocumento, TipoMetadatos metadatos, TipoMetadatosAdicionales tipoMetadatos) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(modificarDocumento_SGF_OPCODE);
      
      ParametrosEntradaModificarDocumento_SGF _myParams = new ParametrosEntradaModificarDocumento_SGF();
      _myParams.setAutenticacion(autenticacion);
      // idDocumento goes to identificador, metadatos to metadatosObligatorios, and the argument
      // named tipoMetadatos to metadatosAdicionales.
      _myParams.setIdentificador(idDocumento);
      _myParams.setMetadatosObligatorios(metadatos);
      _myParams.setMetadatosAdicionales(tipoMetadatos);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(modificarDocumento_SGFEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaModificarDocumento_SGFSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/modificarDocumento_SGF");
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
   * Operation 19 sends the identifier in the idSgife field of a Tipo-prefixed wrapper. It returns
   * only the ideni string from the ResultadoConsultaIDENI reply, or null when the body is null.
   */
  public String obtenerIdentificadorENI(AutenticacionSGIFE autenticacion, String identificador) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(obtenerIdentificadorENI_OPCODE);
      
      TipoParametrosEntradaObtenerIdentificadorENI _myParams = new TipoParametrosEntradaObtenerIdentificadorENI();
      _myParams.setAutenticacion(autenticacion);
      _myParams.setIdSgife(identificador);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(obtenerIdentificadorENIEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(tipoParametrosEntradaObtenerIdentificadorENISerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/obtenerIdentificadorENI");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      ResultadoConsultaIDENI _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (ResultadoConsultaIDENI) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (ResultadoConsultaIDENI) ret;
      }
      // The reply bean is dropped after this read. Any other fields it holds are not passed to the
      // caller.
      return _result == null ? null : _result.getIdeni();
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
   * Operation 20 has the last opcode and is the only operation whose request carries a
   * WSCredentialInside instead of an AutenticacionSGIFE. It returns the
   * TipoResultadoValidacionDocumentoInside taken from the ParametrosSalidaValidarDocumentoEniFile
   * reply.
   */
  public TipoResultadoValidacionDocumentoInside validarDocumentoEniFile(WSCredentialInside credencial, TipoDocumentoValidacionInside documento) throws java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      _request.setOperationCode(validarDocumentoEniFile_OPCODE);
      
      ParametrosEntradaValidarDocumentoEniFile _myParams = new ParametrosEntradaValidarDocumentoEniFile();
      // credencial goes to the wrapper's credential field and documento to its documento field.
      // This wrapper gets no setAutenticacion call.
      _myParams.setCredential(credencial);
      _myParams.setDocumento(documento);
      SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(validarDocumentoEniFileEntradaQName);
      _bodyBlock.setValue(_myParams);
      _bodyBlock.setSerializer(parametrosEntradaValidarDocumentoEniFileSerializer);
      _request.setBody(_bodyBlock);
      
      _state.getMessageContext().setProperty("http.soap.action", "http://www.servicios-eni.es/servicios-eni.wsdl/validarDocumentoEniFile");
      _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
      
      ParametrosSalidaValidarDocumentoEniFile _result = null;
      Object ret = _state.getResponse().getBody().getValue();
      if (ret instanceof SOAPDeserializationState) {
        _result = (ParametrosSalidaValidarDocumentoEniFile) ((SOAPDeserializationState) ret).getInstance();
      } else {
        _result = (ParametrosSalidaValidarDocumentoEniFile) ret;
      }
      // A null body gives null. Otherwise only getResultadoValidacion's value leaves the method.
      return _result == null ? null : _result.getResultadoValidacion();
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
   * Override that decodes the first element of a reply body. It takes the opcode that the
   * operation method stamped on this state's request and decodes with the matching serializer and
   * element QName. Each opcode from 0 to 20 has a case. For example, opcode 17 selects
   * salidaGetCadenasAFirmarENISerializer and parametrosSalidaGetCadenasAFirmarENI, and the result
   * reaches getCadenasAFirmarENI through the response body.
   */
  protected void _readFirstBodyElement(XMLReader bodyReader,
                                       SOAPDeserializationContext deserializationContext,
                                       StreamingSenderState state) throws Exception {
    // The request's operation code is the only information here about which call is in progress.
    // It was set through setOperationCode before the request was sent.
    int opcode = state.getRequest().getOperationCode();
    switch (opcode) {
      // Five opcodes (0, 1, 2, 3 and 18) share resultadoSGIFESerializer and differ only in the
      // reply element QName passed on.
      case altaConversionENI_SGF_OPCODE:
        _deserialize(resultadoSGIFESerializer, altaConversionENI_SGFSalidaQName, bodyReader, deserializationContext, state);
        return;
      case altaDocumentoENI_SGF_OPCODE:
        _deserialize(resultadoSGIFESerializer, altaDocumentoENI_SGFSalidaQName, bodyReader, deserializationContext, state);
        return;
      case altaDocumentoPregeneradoENI_SGF_OPCODE:
        _deserialize(resultadoSGIFESerializer, altaDocumentoPregeneradoENI_SGFSalidaQName, bodyReader, deserializationContext, state);
        return;
      case componerFirmaYAlmacenarENI_OPCODE:
        _deserialize(resultadoSGIFESerializer, componerFirmaYAlmacenarENISalidaQName, bodyReader, deserializationContext, state);
        return;
      case componerFirmasYAlmacenarENI_OPCODE:
        _deserialize(salidaComponerFirmasYAlmacenarENISerializer, componerFirmasYAlmacenarENISalidaQName, bodyReader, deserializationContext, state);
        return;
      case consultaEstadosElaboracion_OPCODE:
        _deserialize(estadosElaboracionSerializer, consultaEstadosElaboracionSalidaQName, bodyReader, deserializationContext, state);
        return;
      case consultaFormatos_OPCODE:
        _deserialize(formatosSerializer, consultaFormatosSalidaQName, bodyReader, deserializationContext, state);
        return;
      case consultaTiposDocumento_OPCODE:
        _deserialize(clasesDocumentoSerializer, consultaTiposDocumentoSalidaQName, bodyReader, deserializationContext, state);
        return;
      case consultaTiposFirma_OPCODE:
        _deserialize(tiposFirmaSerializer, consultaTiposFirmaSalidaQName, bodyReader, deserializationContext, state);
        return;
      case consultarContenido_SGF_OPCODE:
        _deserialize(tipoContenidoSerializer, consultarContenido_SGFSalidaQName, bodyReader, deserializationContext, state);
        return;
      case consultarDocumento_SGF_OPCODE:
        _deserialize(resultadoConsultaSGIFESerializer, consultarDocumento_SGFSalidaQName, bodyReader, deserializationContext, state);
        return;
      case consultarMetadatos_OPCODE:
        _deserialize(resultadoConsultarMetadatosSerializer, consultarMetadatosSalidaQName, bodyReader, deserializationContext, state);
        return;
      case consultarSellosAAA_OPCODE:
        _deserialize(sellosAAASerializer, consultarSellosAAASalidaQName, bodyReader, deserializationContext, state);
        return;
      case consultarVersiones_SGF_OPCODE:
        _deserialize(versionesDocumentoSerializer, consultarVersiones_SGFSalidaQName, bodyReader, deserializationContext, state);
        return;
      case extraerInfoDocInside_OPCODE:
        _deserialize(documentoPregeneradoENISerializer, extraerInfoDocInsideSalidaQName, bodyReader, deserializationContext, state);
        return;
      // Opcodes 15 and 16 share salidaGetCadenaAFirmarENISerializer, and only the element QName
      // separates their replies.
      case getCadenaAFirmarAlgENI_OPCODE:
        _deserialize(salidaGetCadenaAFirmarENISerializer, getCadenaAFirmarAlgENISalidaQName, bodyReader, deserializationContext, state);
        return;
      case getCadenaAFirmarENI_OPCODE:
        _deserialize(salidaGetCadenaAFirmarENISerializer, getCadenaAFirmarENISalidaQName, bodyReader, deserializationContext, state);
        return;
      case getCadenasAFirmarENI_OPCODE:
        _deserialize(salidaGetCadenasAFirmarENISerializer, getCadenasAFirmarENISalidaQName, bodyReader, deserializationContext, state);
        return;
      case modificarDocumento_SGF_OPCODE:
        _deserialize(resultadoSGIFESerializer, modificarDocumento_SGFSalidaQName, bodyReader, deserializationContext, state);
        return;
      case obtenerIdentificadorENI_OPCODE:
        _deserialize(resultadoConsultaIDENISerializer, obtenerIdentificadorENISalidaQName, bodyReader, deserializationContext, state);
        return;
      case validarDocumentoEniFile_OPCODE:
        _deserialize(parametrosSalidaValidarDocumentoEniFileSerializer, validarDocumentoEniFileSalidaQName, bodyReader, deserializationContext, state);
        return;
      default:
        // This is reached only when the request carries a code with no case here, for example an
        // operation added without a matching case. The opcode is passed as text with the message
        // key.
        throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
    }
  }
  
  /**
   * Decodes one reply element with the given serializer and stores the decoded value in the
   * response body, in a new block named by the same QName. The operation methods read that value
   * back with getBody().getValue(). Whatever the serializer throws leaves this method unchanged.
   */
  private void _deserialize(CombinedSerializer serializer, QName name, XMLReader bodyReader,
                            SOAPDeserializationContext deserializationContext,
                            StreamingSenderState state) throws Exception {
    // The value returned may be a SOAPDeserializationState instead of the finished bean, which is
    // why every operation checks for that class before casting.
    Object responseObj = serializer.deserialize(name, bodyReader, deserializationContext);
    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(name);
    bodyBlock.setValue(responseObj);
    state.getResponse().setBody(bodyBlock);
  }
  
  /**
   * Null means the stub gives no default envelope encoding style of its own.
   */
  protected String _getDefaultEnvelopeEncodingStyle() {
    return null;
  }
  
  public String _getImplicitEnvelopeEncodingStyle() {
    return "";
  }
  
  /**
   * The SOAP encoding URI is returned as a constant. _setEncodingStyle always throws
   * UnsupportedOperationException, so this value cannot be changed at run time.
   */
  public String _getEncodingStyle() {
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }
  
  public void _setEncodingStyle(String encodingStyle) {
    throw new UnsupportedOperationException("cannot set encoding style");
  }
  
  /**
   * Returns the shared static array itself, not a copy. Every caller and every stub instance sees
   * the same object, so callers must treat it as read-only.
   */
  protected java.lang.String[] _getNamespaceDeclarations() {
    return namespaceDeclarations;
  }
  
  /**
   * The array is empty, so this stub declares no SOAP header as understood. Like
   * namespaceDeclarations, it is one shared static instance.
   */
  public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
    return understoodHeaderNames;
  }
  
  /**
   * Must run before any operation is called. It lets StubBase initialize with the same registry,
   * then looks up one CombinedSerializer per wire type by Java class and type QName. That gives 21
   * request-side and 16 reply-side serializers, which fill the fields that the operation methods
   * and _readFirstBodyElement use. Until this runs, those fields are null.
   */
  public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
    // The base class is initialized first, with the same registry, before the stub's own lookups.
    super._initialize(registry);
    // Each result is cast to CombinedSerializer so that it can go both to
    // SOAPBlockInfo.setSerializer on requests and to deserialize on replies.
    clasesDocumentoSerializer = (CombinedSerializer) registry.getSerializer("", ClasesDocumento.class, ClasesDocumento_TYPE_QNAME);
    documentoPregeneradoENISerializer = (CombinedSerializer) registry.getSerializer("", DocumentoPregeneradoENI.class, DocumentoPregeneradoENI_TYPE_QNAME);
    estadosElaboracionSerializer = (CombinedSerializer) registry.getSerializer("", EstadosElaboracion.class, EstadosElaboracion_TYPE_QNAME);
    formatosSerializer = (CombinedSerializer) registry.getSerializer("", Formatos.class, Formatos_TYPE_QNAME);
    parametrosEntradaAltaConvENI_SGFSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaAltaConvENI_SGF.class, ParametrosEntradaAltaConvENI_SGF_TYPE_QNAME);
    parametrosEntradaAltaDocENI_SGFSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaAltaDocENI_SGF.class, ParametrosEntradaAltaDocENI_SGF_TYPE_QNAME);
    parametrosEntradaAltaDocumentoPregeneradoENI_SGFSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaAltaDocumentoPregeneradoENI_SGF.class, ParametrosEntradaAltaDocumentoPregeneradoENI_SGF_TYPE_QNAME);
    parametrosEntradaComponerFirmaYAlmacenarENISerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaComponerFirmaYAlmacenarENI.class, ParametrosEntradaComponerFirmaYAlmacenarENI_TYPE_QNAME);
    parametrosEntradaComponerFirmasYAlmacenarENISerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaComponerFirmasYAlmacenarENI.class, ParametrosEntradaComponerFirmasYAlmacenarENI_TYPE_QNAME);
    parametrosEntradaConsultaEstadosElaboracionSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaConsultaEstadosElaboracion.class, ParametrosEntradaConsultaEstadosElaboracion_TYPE_QNAME);
    parametrosEntradaConsultaFormatosSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaConsultaFormatos.class, ParametrosEntradaConsultaFormatos_TYPE_QNAME);
    parametrosEntradaConsultaTiposDocumentoSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaConsultaTiposDocumento.class, ParametrosEntradaConsultaTiposDocumento_TYPE_QNAME);
    parametrosEntradaConsultaTiposFirmaSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaConsultaTiposFirma.class, ParametrosEntradaConsultaTiposFirma_TYPE_QNAME);
    parametrosEntradaConsultarContenido_SGFSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaConsultarContenido_SGF.class, ParametrosEntradaConsultarContenido_SGF_TYPE_QNAME);
    parametrosEntradaConsultarDocumento_SGFSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaConsultarDocumento_SGF.class, ParametrosEntradaConsultarDocumento_SGF_TYPE_QNAME);
    parametrosEntradaConsultarSellosAAASerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaConsultarSellosAAA.class, ParametrosEntradaConsultarSellosAAA_TYPE_QNAME);
    parametrosEntradaConsultarVersiones_SGFSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaConsultarVersiones_SGF.class, ParametrosEntradaConsultarVersiones_SGF_TYPE_QNAME);
    parametrosEntradaExtraerInfoDocInsideSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaExtraerInfoDocInside.class, ParametrosEntradaExtraerInfoDocInside_TYPE_QNAME);
    parametrosEntradaGetCadenaAFirmarAlgENISerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaGetCadenaAFirmarAlgENI.class, ParametrosEntradaGetCadenaAFirmarAlgENI_TYPE_QNAME);
    parametrosEntradaGetCadenaAFirmarENISerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaGetCadenaAFirmarENI.class, ParametrosEntradaGetCadenaAFirmarENI_TYPE_QNAME);
    parametrosEntradaGetCadenasAFirmarENISerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaGetCadenasAFirmarENI.class, ParametrosEntradaGetCadenasAFirmarENI_TYPE_QNAME);
    parametrosEntradaModificarDocumento_SGFSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaModificarDocumento_SGF.class, ParametrosEntradaModificarDocumento_SGF_TYPE_QNAME);
    parametrosEntradaValidarDocumentoEniFileSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosEntradaValidarDocumentoEniFile.class, ParametrosEntradaValidarDocumentoEniFile_TYPE_QNAME);
    parametrosSalidaValidarDocumentoEniFileSerializer = (CombinedSerializer) registry.getSerializer("", ParametrosSalidaValidarDocumentoEniFile.class, ParametrosSalidaValidarDocumentoEniFile_TYPE_QNAME);
    resultadoConsultaIDENISerializer = (CombinedSerializer) registry.getSerializer("", ResultadoConsultaIDENI.class, ResultadoConsultaIDENI_TYPE_QNAME);
    resultadoConsultaSGIFESerializer = (CombinedSerializer) registry.getSerializer("", ResultadoConsultaSGIFE.class, ResultadoConsultaSGIFE_TYPE_QNAME);
    resultadoConsultarMetadatosSerializer = (CombinedSerializer) registry.getSerializer("", ResultadoConsultarMetadatos.class, ResultadoConsultarMetadatos_TYPE_QNAME);
    resultadoSGIFESerializer = (CombinedSerializer) registry.getSerializer("", ResultadoSGIFE.class, ResultadoSGIFE_TYPE_QNAME);
    salidaComponerFirmasYAlmacenarENISerializer = (CombinedSerializer) registry.getSerializer("", SalidaComponerFirmasYAlmacenarENI.class, SalidaComponerFirmasYAlmacenarENI_TYPE_QNAME);
    salidaGetCadenaAFirmarENISerializer = (CombinedSerializer) registry.getSerializer("", SalidaGetCadenaAFirmarENI.class, SalidaGetCadenaAFirmarENI_TYPE_QNAME);
    salidaGetCadenasAFirmarENISerializer = (CombinedSerializer) registry.getSerializer("", SalidaGetCadenasAFirmarENI.class, SalidaGetCadenasAFirmarENI_TYPE_QNAME);
    sellosAAASerializer = (CombinedSerializer) registry.getSerializer("", SellosAAA.class, SellosAAA_TYPE_QNAME);
    tipoContenidoSerializer = (CombinedSerializer) registry.getSerializer("", TipoContenido.class, TipoContenido_TYPE_QNAME);
    tipoParametrosEntradaConsultarMetadatosSerializer = (CombinedSerializer) registry.getSerializer("", TipoParametrosEntradaConsultarMetadatos.class, TipoParametrosEntradaConsultarMetadatos_TYPE_QNAME);
    tipoParametrosEntradaObtenerIdentificadorENISerializer = (CombinedSerializer) registry.getSerializer("", TipoParametrosEntradaObtenerIdentificadorENI.class, TipoParametrosEntradaObtenerIdentificadorENI_TYPE_QNAME);
    tiposFirmaSerializer = (CombinedSerializer) registry.getSerializer("", TiposFirma.class, TiposFirma_TYPE_QNAME);
    versionesDocumentoSerializer = (CombinedSerializer) registry.getSerializer("", VersionesDocumento.class, VersionesDocumento_TYPE_QNAME);
  }
  
  private static final QName _portName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ENIDocumentosPort");
  /**
   * Opcodes run from 0 to 20 in the order of the operation methods. Each is stamped on a request
   * and matched by one case in _readFirstBodyElement, so the values must stay distinct. Each
   * opcode is followed by its request (Entrada) and reply (Salida) element QNames.
   */
  private static final int altaConversionENI_SGF_OPCODE = 0;
  private static final QName altaConversionENI_SGFEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaAltaConversionENI_SGF");
  /**
   * Reply element QNames are used only in _readFirstBodyElement, which passes them to the
   * serializer and to the new response body block.
   */
  private static final QName altaConversionENI_SGFSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaAltaConversionENI_SGF");
  private static final int altaDocumentoENI_SGF_OPCODE = 1;
  private static final QName altaDocumentoENI_SGFEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaAltaDocumentoENI_SGF");
  private static final QName altaDocumentoENI_SGFSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaAltaDocumentoENI_SGF");
  private static final int altaDocumentoPregeneradoENI_SGF_OPCODE = 2;
  private static final QName altaDocumentoPregeneradoENI_SGFEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaAltaDocumentoPregeneradoENI_SGF");
  private static final QName altaDocumentoPregeneradoENI_SGFSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaAltaDocumentoPregeneradoENI_SGF");
  private static final int componerFirmaYAlmacenarENI_OPCODE = 3;
  private static final QName componerFirmaYAlmacenarENIEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaComponerFirmaYAlmacenarENI");
  private static final QName componerFirmaYAlmacenarENISalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaComponerFirmaYAlmacenarENI");
  private static final int componerFirmasYAlmacenarENI_OPCODE = 4;
  private static final QName componerFirmasYAlmacenarENIEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaComponerFirmasYAlmacenarENI");
  private static final QName componerFirmasYAlmacenarENISalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaComponerFirmasYAlmacenarENI");
  private static final int consultaEstadosElaboracion_OPCODE = 5;
  private static final QName consultaEstadosElaboracionEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaEstadosElaboracion");
  private static final QName consultaEstadosElaboracionSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaConsultaEstadosElaboracion");
  private static final int consultaFormatos_OPCODE = 6;
  private static final QName consultaFormatosEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaFormatos");
  private static final QName consultaFormatosSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaConsultaFormatos");
  private static final int consultaTiposDocumento_OPCODE = 7;
  private static final QName consultaTiposDocumentoEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaTiposDocumento");
  private static final QName consultaTiposDocumentoSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaConsultaTiposDocumento");
  private static final int consultaTiposFirma_OPCODE = 8;
  private static final QName consultaTiposFirmaEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaTiposFirma");
  private static final QName consultaTiposFirmaSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaConsultaTiposFirma");
  private static final int consultarContenido_SGF_OPCODE = 9;
  private static final QName consultarContenido_SGFEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarContenido_SGF");
  private static final QName consultarContenido_SGFSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaConsultarContenido_SGF");
  private static final int consultarDocumento_SGF_OPCODE = 10;
  private static final QName consultarDocumento_SGFEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarDocumento_SGF");
  private static final QName consultarDocumento_SGFSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaConsultarDocumento_SGF");
  private static final int consultarMetadatos_OPCODE = 11;
  private static final QName consultarMetadatosEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarMetadatos");
  private static final QName consultarMetadatosSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaConsultarMetadatos");
  private static final int consultarSellosAAA_OPCODE = 12;
  private static final QName consultarSellosAAAEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarSellosAAA");
  private static final QName consultarSellosAAASalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaConsultarSellosAAA");
  private static final int consultarVersiones_SGF_OPCODE = 13;
  private static final QName consultarVersiones_SGFEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarVersiones_SGF");
  private static final QName consultarVersiones_SGFSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaConsultarVersiones_SGF");
  private static final int extraerInfoDocInside_OPCODE = 14;
  private static final QName extraerInfoDocInsideEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaExtraerInfoDocInside");
  private static final QName extraerInfoDocInsideSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaExtraerInfoDocInside");
  private static final int getCadenaAFirmarAlgENI_OPCODE = 15;
  private static final QName getCadenaAFirmarAlgENIEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaGetCadenaAFirmarAlgENI");
  private static final QName getCadenaAFirmarAlgENISalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaGetCadenaAFirmarAlgENI");
  private static final int getCadenaAFirmarENI_OPCODE = 16;
  private static final QName getCadenaAFirmarENIEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaGetCadenaAFirmarENI");
  private static final QName getCadenaAFirmarENISalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaGetCadenaAFirmarENI");
  private static final int getCadenasAFirmarENI_OPCODE = 17;
  private static final QName getCadenasAFirmarENIEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaGetCadenasAFirmarENI");
  private static final QName getCadenasAFirmarENISalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaGetCadenasAFirmarENI");
  private static final int modificarDocumento_SGF_OPCODE = 18;
  private static final QName modificarDocumento_SGFEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaModificarDocumento_SGF");
  private static final QName modificarDocumento_SGFSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaModificarDocumento_SGF");
  private static final int obtenerIdentificadorENI_OPCODE = 19;
  private static final QName obtenerIdentificadorENIEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaObtenerIdentificadorENI");
  private static final QName obtenerIdentificadorENISalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaObtenerIdentificadorENI");
  private static final int validarDocumentoEniFile_OPCODE = 20;
  private static final QName validarDocumentoEniFileEntradaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaValidarDocumentoEniFile");
  private static final QName validarDocumentoEniFileSalidaQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaValidarDocumentoEniFile");
  /**
   * Each type QName pairs with the serializer field that follows it and is used only in
   * _initialize to look that serializer up. The QNames are static, and the serializer fields
   * belong to each instance.
   */
  private static final QName ClasesDocumento_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ClasesDocumento");
  private CombinedSerializer clasesDocumentoSerializer;
  private static final QName DocumentoPregeneradoENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DocumentoPregeneradoENI");
  private CombinedSerializer documentoPregeneradoENISerializer;
  private static final QName EstadosElaboracion_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EstadosElaboracion");
  private CombinedSerializer estadosElaboracionSerializer;
  private static final QName Formatos_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "Formatos");
  private CombinedSerializer formatosSerializer;
  /**
   * Request-side type local names begin in lowercase, and they are passed to the registry exactly
   * as written here.
   */
  private static final QName ParametrosEntradaAltaConvENI_SGF_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaAltaConvENI_SGF");
  private CombinedSerializer parametrosEntradaAltaConvENI_SGFSerializer;
  private static final QName ParametrosEntradaAltaDocENI_SGF_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaAltaDocENI_SGF");
  private CombinedSerializer parametrosEntradaAltaDocENI_SGFSerializer;
  private static final QName ParametrosEntradaAltaDocumentoPregeneradoENI_SGF_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaAltaDocumentoPregeneradoENI_SGF");
  private CombinedSerializer parametrosEntradaAltaDocumentoPregeneradoENI_SGFSerializer;
  private static final QName ParametrosEntradaComponerFirmaYAlmacenarENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaComponerFirmaYAlmacenarENI");
  private CombinedSerializer parametrosEntradaComponerFirmaYAlmacenarENISerializer;
  private static final QName ParametrosEntradaComponerFirmasYAlmacenarENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaComponerFirmasYAlmacenarENI");
  private CombinedSerializer parametrosEntradaComponerFirmasYAlmacenarENISerializer;
  private static final QName ParametrosEntradaConsultaEstadosElaboracion_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaEstadosElaboracion");
  private CombinedSerializer parametrosEntradaConsultaEstadosElaboracionSerializer;
  private static final QName ParametrosEntradaConsultaFormatos_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaFormatos");
  private CombinedSerializer parametrosEntradaConsultaFormatosSerializer;
  private static final QName ParametrosEntradaConsultaTiposDocumento_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaTiposDocumento");
  private CombinedSerializer parametrosEntradaConsultaTiposDocumentoSerializer;
  private static final QName ParametrosEntradaConsultaTiposFirma_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaTiposFirma");
  private CombinedSerializer parametrosEntradaConsultaTiposFirmaSerializer;
  private static final QName ParametrosEntradaConsultarContenido_SGF_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarContenido_SGF");
  private CombinedSerializer parametrosEntradaConsultarContenido_SGFSerializer;
  private static final QName ParametrosEntradaConsultarDocumento_SGF_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarDocumento_SGF");
  private CombinedSerializer parametrosEntradaConsultarDocumento_SGFSerializer;
  private static final QName ParametrosEntradaConsultarSellosAAA_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarSellosAAA");
  private CombinedSerializer parametrosEntradaConsultarSellosAAASerializer;
  private static final QName ParametrosEntradaConsultarVersiones_SGF_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarVersiones_SGF");
  private CombinedSerializer parametrosEntradaConsultarVersiones_SGFSerializer;
  private static final QName ParametrosEntradaExtraerInfoDocInside_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaExtraerInfoDocInside");
  private CombinedSerializer parametrosEntradaExtraerInfoDocInsideSerializer;
  private static final QName ParametrosEntradaGetCadenaAFirmarAlgENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaGetCadenaAFirmarAlgENI");
  private CombinedSerializer parametrosEntradaGetCadenaAFirmarAlgENISerializer;
  private static final QName ParametrosEntradaGetCadenaAFirmarENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaGetCadenaAFirmarENI");
  private CombinedSerializer parametrosEntradaGetCadenaAFirmarENISerializer;
  private static final QName ParametrosEntradaGetCadenasAFirmarENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaGetCadenasAFirmarENI");
  private CombinedSerializer parametrosEntradaGetCadenasAFirmarENISerializer;
  private static final QName ParametrosEntradaModificarDocumento_SGF_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaModificarDocumento_SGF");
  private CombinedSerializer parametrosEntradaModificarDocumento_SGFSerializer;
  private static final QName ParametrosEntradaValidarDocumentoEniFile_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaValidarDocumentoEniFile");
  private CombinedSerializer parametrosEntradaValidarDocumentoEniFileSerializer;
  private static final QName ParametrosSalidaValidarDocumentoEniFile_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaValidarDocumentoEniFile");
  private CombinedSerializer parametrosSalidaValidarDocumentoEniFileSerializer;
  private static final QName ResultadoConsultaIDENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoConsultaIDENI");
  private CombinedSerializer resultadoConsultaIDENISerializer;
  private static final QName ResultadoConsultaSGIFE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoConsultaSGIFE");
  private CombinedSerializer resultadoConsultaSGIFESerializer;
  private static final QName ResultadoConsultarMetadatos_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoConsultarMetadatos");
  private CombinedSerializer resultadoConsultarMetadatosSerializer;
  private static final QName ResultadoSGIFE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoSGIFE");
  private CombinedSerializer resultadoSGIFESerializer;
  private static final QName SalidaComponerFirmasYAlmacenarENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SalidaComponerFirmasYAlmacenarENI");
  private CombinedSerializer salidaComponerFirmasYAlmacenarENISerializer;
  private static final QName SalidaGetCadenaAFirmarENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SalidaGetCadenaAFirmarENI");
  private CombinedSerializer salidaGetCadenaAFirmarENISerializer;
  private static final QName SalidaGetCadenasAFirmarENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SalidaGetCadenasAFirmarENI");
  private CombinedSerializer salidaGetCadenasAFirmarENISerializer;
  private static final QName SellosAAA_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SellosAAA");
  private CombinedSerializer sellosAAASerializer;
  private static final QName TipoContenido_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoContenido");
  private CombinedSerializer tipoContenidoSerializer;
  /**
   * Two request types, this one and the ObtenerIdentificadorENI one, keep the Tipo prefix in both
   * their class name and their type QName.
   */
  private static final QName TipoParametrosEntradaConsultarMetadatos_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParametrosEntradaConsultarMetadatos");
  private CombinedSerializer tipoParametrosEntradaConsultarMetadatosSerializer;
  private static final QName TipoParametrosEntradaObtenerIdentificadorENI_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParametrosEntradaObtenerIdentificadorENI");
  private CombinedSerializer tipoParametrosEntradaObtenerIdentificadorENISerializer;
  private static final QName TiposFirma_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TiposFirma");
  private CombinedSerializer tiposFirmaSerializer;
  private static final QName VersionesDocumento_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "VersionesDocumento");
  private CombinedSerializer versionesDocumentoSerializer;
  
  /**
   * The array holds a prefix followed by its namespace URI, binding ns0 to the namespace that
   * every QName in this class uses.
   */
  private static final String[] namespaceDeclarations = { "ns0", "http://www.servicios-eni.es/servicios-eni.wsdl" };
  private static final QName[] understoodHeaderNames = new QName[] { };
}
