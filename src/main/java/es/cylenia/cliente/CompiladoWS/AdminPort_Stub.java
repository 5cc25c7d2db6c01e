/*
 * Client-side SOAP stub for the AdminPort service, built on the JAX-RPC reference implementation's
 * StubBase. Each of the six public operations starts a fresh sender state and stamps it with an
 * integer opcode. It then wraps its arguments in a request bean written under an
 * operation-specific element name, sets the SOAPAction property and sends the message to the
 * address held in the endpoint property. While the reply is read, the base class calls
 * _readFirstBodyElement, which uses that same opcode to pick a per-operation reader; the reader
 * parses a string and stores it as the response body, and the public method unwraps that body into
 * its String result. Serializer fields are filled only by _initialize, so it must run before any
 * operation is invoked.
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
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;

/**
 * The only instance state is the handler chain held by the base class and the five serializer
 * fields set once in _initialize. Everything specific to a call lives in the StreamingSenderState
 * that each operation creates.
 */
public class AdminPort_Stub
    extends StubBase implements AdminPort {
	
    /**
     * The handler chain goes to the base class, where each operation reads it back as
     * _handlerChain when it calls _start. The endpoint set here is only a default: every operation
     * reads ENDPOINT_ADDRESS_PROPERTY again at send time, so changing that property later
     * redirects every call made after the change.
     */
    public AdminPort_Stub(HandlerChain handlerChain) {
        super(handlerChain);
        _setProperty(ENDPOINT_ADDRESS_PROPERTY, "http://www.example.org/");
    }
    
    /**
     * Builds a ParametrosEntradaPermisosENI request from the three arguments, sends it, and
     * returns the string that _deserialize_altaPermisosENI placed in the response body. Transport
     * and runtime failures are sorted into RemoteException or an unchecked exception by the catch
     * blocks at the end.
     */
    @Override
    public String altaPermisosENI(
        AutenticacionSGIFE autenticacion,
        TipoListaDocumentosENI documentosENI,
        TipoListaSistemas sistemas)
        throws RemoteException {
        try {
            // _start gives a new state for every call, so no request or response data carries over
            // from earlier calls on this stub.
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // The opcode is the only link between this request and its reply.
            // _readFirstBodyElement switches on it, and a value that has no case there ends in a
            // SenderException while the response is being read.
            _request.setOperationCode(altaPermisosENI_OPCODE);

            // The arguments are copied into the bean without any checks, so null values reach the
            // serializer unchanged.
            ParametrosEntradaPermisosENI _myParams = new ParametrosEntradaPermisosENI();
            _myParams.setAutenticacion(autenticacion);
            _myParams.setDocumentosENI(documentosENI);
            _myParams.setSistemas(sistemas);
            // The body element name is specific to this operation. The bean type and its
            // serializer are shared with bajaPermisosENI, so only this QName, the opcode and the
            // SOAPAction value tell the two requests apart.
            SOAPBlockInfo _bodyBlock =
                new SOAPBlockInfo(altaPermisosENIEntradaQName);
            _bodyBlock.setValue(_myParams);
            _bodyBlock.setSerializer(parametrosEntradaPermisosENISerializer);
            _request.setBody(_bodyBlock);

            // The SOAPAction value is set on the message context for each call. The request does
            // not carry it any other way.
            _state
                .getMessageContext()
                .setProperty(
                    "http.soap.action",
                    "http://www.servicios-admin.es/servicios-admin.wsdl/altaPermisosENI");
            // The address is read and cast to String at send time, so the property must hold a
            // String or the cast fails before anything is sent.
            _send(
                (String) _getProperty(ENDPOINT_ADDRESS_PROPERTY),
                _state);

            String _result =
                null;
            // The body value was set by the matching _deserialize method. When it is a
            // SOAPDeserializationState rather than the value itself, the String is taken from
            // getInstance(). Any value that is not a String causes a ClassCastException, which
            // leaves the method unwrapped through the RuntimeException branch below.
            Object ret = _state.getResponse().getBody().getValue();
            if (ret instanceof SOAPDeserializationState) {
                _result = (String) ((SOAPDeserializationState) ret).getInstance();
            } else {
                _result = (String) ret;
            }
            
            return _result;
        } catch (RemoteException e) {
            throw e;
        } catch (JAXRPCException e) {
            // JAXRPCException is unchecked, so this catch has to come before the generic Exception
            // catch. If the order were reversed, the RuntimeException branch would rethrow it
            // unwrapped instead of converting it to RemoteException.
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            // Runtime exceptions other than JAXRPCException, such as cast failures, reach the
            // caller unchanged.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;                
            }
            
            // Only checked exceptions get here, and each is wrapped in a RemoteException that
            // keeps the original message and cause.
            throw new RemoteException(e.getMessage(), e);
        }
    }
  
    
    /**
     * Sends the authentication and identifier in an EntradaConsultarInfoAdicionalPDFA bean. It
     * returns the string read by _deserialize_consultarInfoAdicionalPDFA, following the same send,
     * unwrap and exception rules as altaPermisosENI.
     */
    @Override
    public String consultarInfoAdicionalPDFA(AutenticacionSGIFE autenticacion, String identificador) throws RemoteException {
    	try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // Opcode 1 routes the reply to _deserialize_consultarInfoAdicionalPDFA.
            _request.setOperationCode(consultarInfoAdicionalPDFA_OPCODE);

            EntradaConsultarInfoAdicionalPDFA _myParams = new EntradaConsultarInfoAdicionalPDFA();
            _myParams.setAutenticacion(autenticacion);
            _myParams.setIdentificador(identificador);
            SOAPBlockInfo _bodyBlock =
                new SOAPBlockInfo(consultarInfoAdicionalPDFAEntradaQName);
            _bodyBlock.setValue(_myParams);
            // This serializer is used by no other operation. It is null until _initialize has run.
            _bodyBlock.setSerializer(entradaConsultarInfoAdicionalPDFASerializer);
            _request.setBody(_bodyBlock);

            _state
                .getMessageContext()
                .setProperty(
                    "http.soap.action",
                    "http://www.servicios-admin.es/servicios-admin.wsdl/consultarInfoAdicionalPDFA");
            _send(
                (String) _getProperty(ENDPOINT_ADDRESS_PROPERTY),
                _state);

            String _result =
                null;
            // The same SOAPDeserializationState unwrapping as in the other operations; a
            // non-String body value throws ClassCastException.
            Object ret = _state.getResponse().getBody().getValue();
            if (ret instanceof SOAPDeserializationState) {
                _result = (String) ((SOAPDeserializationState) ret).getInstance();
            } else {
                _result = (String) ret;
            }
            
            return _result;
        } catch (RemoteException e) {
            throw e;
        } catch (JAXRPCException e) {
            // Ordered before the generic catch for the same reason as in altaPermisosENI.
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;                
            }
            
            throw new RemoteException(e.getMessage(), e);
        }
    }
    
    /**
     * Sends a ParametrosEntradaPermisos request, which uses the non-ENI document list, and returns
     * the string reply. Send, unwrap and exception handling match the other operations.
     */
    @Override
    public String altaPermisos(AutenticacionSGIFE autenticacion, TipoListaDocumentos documentos, TipoListaSistemas sistemas) throws RemoteException {
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // Opcode 2 selects _deserialize_altaPermisos for the reply.
            _request.setOperationCode(altaPermisos_OPCODE);

            ParametrosEntradaPermisos _myParams = new ParametrosEntradaPermisos();
            _myParams.setAutenticacion(autenticacion);
            _myParams.setDocumentos(documentos);
            _myParams.setSistemas(sistemas);
            // altaPermisos and bajaPermisos build the same bean type with the same serializer.
            // This element QName is one of the three values that differ between them.
            SOAPBlockInfo _bodyBlock =
                new SOAPBlockInfo(altaPermisosEntradaQName);
            _bodyBlock.setValue(_myParams);
            _bodyBlock.setSerializer(parametrosEntradaPermisosSerializer);
            _request.setBody(_bodyBlock);

            _state
                .getMessageContext()
                .setProperty(
                    "http.soap.action",
                    "http://www.servicios-admin.es/servicios-admin.wsdl/altaPermisos");
            _send(
                (String) _getProperty(ENDPOINT_ADDRESS_PROPERTY),
                _state);

            String _result =
                null;
            Object ret = _state.getResponse().getBody().getValue();
            if (ret instanceof SOAPDeserializationState) {
                _result = (String) ((SOAPDeserializationState) ret).getInstance();
            } else {
                _result = (String) ret;
            }
            
            return _result;
        } catch (RemoteException e) {
            throw e;
        } catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;                
            }
            
            throw new RemoteException(e.getMessage(), e);
        }
    }
    
    /**
     * Identical in shape to altaPermisos, with its own opcode, body element name and SOAPAction.
     * Arguments and result types are the same.
     */
    @Override
    public String bajaPermisos(AutenticacionSGIFE autenticacion, TipoListaDocumentos documentos, TipoListaSistemas sistemas) throws RemoteException {
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // Opcode 3 routes the reply to _deserialize_bajaPermisos.
            _request.setOperationCode(bajaPermisos_OPCODE);

            ParametrosEntradaPermisos _myParams = new ParametrosEntradaPermisos();
            _myParams.setAutenticacion(autenticacion);
            _myParams.setDocumentos(documentos);
            _myParams.setSistemas(sistemas);
            SOAPBlockInfo _bodyBlock =
                new SOAPBlockInfo(bajaPermisosEntradaQName);
            _bodyBlock.setValue(_myParams);
            // The serializer is shared with altaPermisos.
            _bodyBlock.setSerializer(parametrosEntradaPermisosSerializer);
            _request.setBody(_bodyBlock);

            _state
                .getMessageContext()
                .setProperty(
                    "http.soap.action",
                    "http://www.servicios-admin.es/servicios-admin.wsdl/bajaPermisos");
            _send(
                (String) _getProperty(ENDPOINT_ADDRESS_PROPERTY),
                _state);

            String _result =
                null;
            // The body value was placed by _deserialize_bajaPermisos and is unwrapped as in the
            // other operations.
            Object ret = _state.getResponse().getBody().getValue();
            if (ret instanceof SOAPDeserializationState) {
                _result = (String) ((SOAPDeserializationState) ret).getInstance();
            } else {
                _result = (String) ret;
            }
            
            return _result;
        } catch (RemoteException e) {
            throw e;
        } catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;                
            }
            
            throw new RemoteException(e.getMessage(), e);
        }
    }
    
    /**
     * Sends the identifier and the infoAdicionalPDFA text in an EntradaEstablecerInfoAdicionalPDFA
     * bean and returns the string reply.
     */
    @Override
    public String establecerInfoAdicionalPDFA(AutenticacionSGIFE autenticacion, String identificador, String infoAdicionalPDFA) throws RemoteException {
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // Opcode 4 routes the reply to _deserialize_establecerInfoAdicionalPDFA.
            _request.setOperationCode(establecerInfoAdicionalPDFA_OPCODE);

            EntradaEstablecerInfoAdicionalPDFA _myParams = new EntradaEstablecerInfoAdicionalPDFA();
            _myParams.setAutenticacion(autenticacion);
            _myParams.setIdentificador(identificador);
            // The string is copied into the bean as given. Empty or null text is passed on without
            // any check.
            _myParams.setInfoAdicionalPDFA(infoAdicionalPDFA);
            SOAPBlockInfo _bodyBlock =
                new SOAPBlockInfo(establecerInfoAdicionalPDFAEntradaQName);
            _bodyBlock.setValue(_myParams);
            // This serializer belongs to this operation alone.
            _bodyBlock.setSerializer(entradaEstablecerInfoAdicionalPDFASerializer);
            _request.setBody(_bodyBlock);

            _state
                .getMessageContext()
                .setProperty(
                    "http.soap.action",
                    "http://www.servicios-admin.es/servicios-admin.wsdl/establecerInfoAdicionalPDFA");
            _send(
                (String) _getProperty(ENDPOINT_ADDRESS_PROPERTY),
                _state);

            String _result =
                null;
            Object ret = _state.getResponse().getBody().getValue();
            if (ret instanceof SOAPDeserializationState) {
                _result = (String) ((SOAPDeserializationState) ret).getInstance();
            } else {
                _result = (String) ret;
            }
            
            return _result;
        } catch (RemoteException e) {
            throw e;
        } catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;                
            }
            
            throw new RemoteException(e.getMessage(), e);
        }
    }
    
    /**
     * The counterpart of altaPermisosENI. It uses the same bean and serializer but its own opcode,
     * element name and SOAPAction.
     */
    @Override
    public String bajaPermisosENI(AutenticacionSGIFE autenticacion, TipoListaDocumentosENI documentosENI, TipoListaSistemas sistemas) throws RemoteException {
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // Opcode 5 selects _deserialize_bajaPermisosENI.
            _request.setOperationCode(bajaPermisosENI_OPCODE);

            ParametrosEntradaPermisosENI _myParams = new ParametrosEntradaPermisosENI();
            _myParams.setAutenticacion(autenticacion);
            _myParams.setDocumentosENI(documentosENI);
            _myParams.setSistemas(sistemas);
            SOAPBlockInfo _bodyBlock =
                new SOAPBlockInfo(bajaPermisosENIEntradaQName);
            _bodyBlock.setValue(_myParams);
            _bodyBlock.setSerializer(parametrosEntradaPermisosENISerializer);
            _request.setBody(_bodyBlock);

            _state
                .getMessageContext()
                .setProperty(
                    "http.soap.action",
                    "http://www.servicios-admin.es/servicios-admin.wsdl/bajaPermisosENI");
            _send(
                (String) _getProperty(ENDPOINT_ADDRESS_PROPERTY),
                _state);

            String _result =
                null;
            // If the body value is not a String after unwrapping, a ClassCastException propagates
            // unchanged.
            Object ret = _state.getResponse().getBody().getValue();
            if (ret instanceof SOAPDeserializationState) {
                _result = (String) ((SOAPDeserializationState) ret).getInstance();
            } else {
                _result = (String) ret;
            }
            
            return _result;
        } catch (RemoteException e) {
            throw e;
        } catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;                
            }
            
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Called by the base class to read the reply's first body element. The response does not
     * identify its own operation, so the opcode stored on the request earlier in the same call
     * decides which reader runs.
     */
    @Override
    protected void _readFirstBodyElement(
        XMLReader bodyReader,
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState _state)
        throws Exception {            
        // The request's opcode is read here, so the request and response must belong to the same
        // state object.
        int opcode = _state.getRequest().getOperationCode();
        switch (opcode) {
        case altaPermisosENI_OPCODE:
            _deserialize_altaPermisosENI(bodyReader, deserializationContext, _state);
            break;
        case consultarInfoAdicionalPDFA_OPCODE:
            _deserialize_consultarInfoAdicionalPDFA(bodyReader, deserializationContext, _state);
            break;
        case altaPermisos_OPCODE:
            _deserialize_altaPermisos(bodyReader, deserializationContext, _state);
            break;
        case bajaPermisos_OPCODE:
            _deserialize_bajaPermisos(bodyReader, deserializationContext, _state);
            break;
        case establecerInfoAdicionalPDFA_OPCODE:
            _deserialize_establecerInfoAdicionalPDFA(bodyReader, deserializationContext, _state);
            break;
        case bajaPermisosENI_OPCODE:
            _deserialize_bajaPermisosENI(bodyReader, deserializationContext, _state);
            break;
        // An opcode with no case here stops reading with a SenderException that carries the opcode
        // as text. Adding an operation means adding both an opcode constant and a case here.
        default:
            throw new SenderException(
                "sender.response.unrecognizedOperation",
                Integer.toString(opcode));
        }
    }    
    
    /**
     * Reads the reply element as an xsd:string under its Salida QName and stores the raw result as
     * the response body. The result may be a SOAPDeserializationState, which altaPermisosENI
     * unwraps through getInstance().
     */
    private void _deserialize_altaPermisosENI(
        XMLReader bodyReader,
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState _state)
        throws Exception {
        
        Object _myStringObj =
            stringSerializer.deserialize(
                altaPermisosENISalidaQName,
                bodyReader,
                deserializationContext);

        SOAPBlockInfo _bodyBlock =
            new SOAPBlockInfo(altaPermisosENISalidaQName);
        _bodyBlock.setValue(_myStringObj);
        // Replacing the response body here is what lets the public method find the value after
        // _send returns.
        _state.getResponse().setBody(_bodyBlock);
    }
    
    /**
     * The same reading pattern as the other readers, using the QName for the
     * consultarInfoAdicionalPDFA reply.
     */
    private void _deserialize_consultarInfoAdicionalPDFA(
            XMLReader bodyReader,
            SOAPDeserializationContext deserializationContext,
            StreamingSenderState _state)
            throws Exception {
            
            // All six readers share the single stringSerializer, so every reply is read as a plain
            // string.
            Object _myStringObj =
                stringSerializer.deserialize(
                    consultarInfoAdicionalPDFASalidaQName,
                    bodyReader,
                    deserializationContext);

            SOAPBlockInfo _bodyBlock =
                new SOAPBlockInfo(consultarInfoAdicionalPDFASalidaQName);
            _bodyBlock.setValue(_myStringObj);
            _state.getResponse().setBody(_bodyBlock);
        }
 
    /**
     * Reads the altaPermisos reply element as a string and sets it as the response body.
     */
    private void _deserialize_altaPermisos(
            XMLReader bodyReader,
            SOAPDeserializationContext deserializationContext,
            StreamingSenderState _state)
            throws Exception {
            
            Object _myStringObj =
                stringSerializer.deserialize(
                    altaPermisosSalidaQName,
                    bodyReader,
                    deserializationContext);

            SOAPBlockInfo _bodyBlock =
                new SOAPBlockInfo(altaPermisosSalidaQName);
            _bodyBlock.setValue(_myStringObj);
            _state.getResponse().setBody(_bodyBlock);
        }

    /**
     * Reads the bajaPermisos reply under its own Salida QName. Only the QName differs from the
     * altaPermisos reader.
     */
    private void _deserialize_bajaPermisos(
            XMLReader bodyReader,
            SOAPDeserializationContext deserializationContext,
            StreamingSenderState _state)
            throws Exception {
            
            Object _myStringObj =
                stringSerializer.deserialize(
                    bajaPermisosSalidaQName,
                    bodyReader,
                    deserializationContext);

            SOAPBlockInfo _bodyBlock =
                new SOAPBlockInfo(bajaPermisosSalidaQName);
            _bodyBlock.setValue(_myStringObj);
            _state.getResponse().setBody(_bodyBlock);
        }

    /**
     * Reads the string reply of establecerInfoAdicionalPDFA and stores it as the response body.
     */
    private void _deserialize_establecerInfoAdicionalPDFA(
            XMLReader bodyReader,
            SOAPDeserializationContext deserializationContext,
            StreamingSenderState _state)
            throws Exception {
            
            Object _myStringObj =
                stringSerializer.deserialize(
                    establecerInfoAdicionalPDFASalidaQName,
                    bodyReader,
                    deserializationContext);

            SOAPBlockInfo _bodyBlock =
                new SOAPBlockInfo(establecerInfoAdicionalPDFASalidaQName);
            _bodyBlock.setValue(_myStringObj);
            _state.getResponse().setBody(_bodyBlock);
        }

    /**
     * Reads the bajaPermisosENI reply, matching the element name in bajaPermisosENISalidaQName.
     */
    private void _deserialize_bajaPermisosENI(
            XMLReader bodyReader,
            SOAPDeserializationContext deserializationContext,
            StreamingSenderState _state)
            throws Exception {
            
            Object _myStringObj =
                stringSerializer.deserialize(
                    bajaPermisosENISalidaQName,
                    bodyReader,
                    deserializationContext);

            SOAPBlockInfo _bodyBlock =
                new SOAPBlockInfo(bajaPermisosENISalidaQName);
            _bodyBlock.setValue(_myStringObj);
            _state.getResponse().setBody(_bodyBlock);
        }

    /**
     * The value returned here is passed to the base class without any further processing in this
     * class.
     */
    @Override
    protected String _getDefaultEnvelopeEncodingStyle() {
        return null;
    }

    @Override
    public String _getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    /**
     * A fixed encoding-style URI; _setEncodingStyle does not allow it to change.
     */
    public String _getEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    /**
     * Every call throws, whatever value is passed, so the encoding style reported by
     * _getEncodingStyle never changes.
     */
    public void _setEncodingStyle(String value) {
        throw new UnsupportedOperationException("cannot set encoding style");
    }

    /**
     * Returns the shared static array of prefix and namespace pairs.
     */
    @Override
    protected String[] _getNamespaceDeclarations() {
        return namespaceDeclarations;
    }

    /**
     * Returns the empty array, so no header names are reported as understood.
     */
    @Override
    public QName[] _getUnderstoodHeaders() {
        return understoodHeaderNames;
    }

    /**
     * Must run before any operation, because every serializer field stays null until this method
     * assigns it.
     */
    @Override
    public void _initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        // The base-class initialization runs before the lookups below.
        super._initialize(registry);
        // Each lookup pairs a Java class with its XML type QName. The result is cast to
        // CombinedSerializer, so a registry entry of any other kind fails here with a
        // ClassCastException.
        parametrosEntradaPermisosSerializer =
            (CombinedSerializer) registry.getSerializer(
                "",
                ParametrosEntradaPermisos.class,
                parametrosEntradaPermisosTypeQName);
        entradaEstablecerInfoAdicionalPDFASerializer =
            (CombinedSerializer) registry.getSerializer(
                "",
                EntradaEstablecerInfoAdicionalPDFA.class,
                entradaEstablecerInfoAdicionalPDFATypeQName);
        entradaConsultarInfoAdicionalPDFASerializer =
            (CombinedSerializer) registry.getSerializer(
                    "",
                    EntradaConsultarInfoAdicionalPDFA.class,
                    entradaConsultarInfoAdicionalPDFATypeQName);
        parametrosEntradaPermisosENISerializer =
            (CombinedSerializer) registry.getSerializer(
                "",
                ParametrosEntradaPermisosENI.class,
                parametrosEntradaPermisosENITypeQName);
        // A single string serializer, shared by all six _deserialize methods.
        stringSerializer =
            (CombinedSerializer) registry.getSerializer(
                "",
                java.lang.String.class,
                stringTypeQName);
    }

    private final static QName _portName =
        new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
                  "AdminPort");
  /**
   * These must be distinct compile-time constants, because _readFirstBodyElement uses them as
   * switch case labels. The values 0 to 5 are assigned one per operation.
   */
  private final static int altaPermisosENI_OPCODE = 0;
  private final static int consultarInfoAdicionalPDFA_OPCODE = 1;
  private final static int altaPermisos_OPCODE = 2;
  private final static int bajaPermisos_OPCODE = 3;
  private final static int establecerInfoAdicionalPDFA_OPCODE = 4;
  private final static int bajaPermisosENI_OPCODE = 5;

    /**
     * The ...EntradaQName fields name the request body element for each operation. The
     * ...TypeQName fields are used only for serializer lookups in _initialize.
     */
    private final static QName
        altaPermisosENIEntradaQName =
        new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
                  "parametrosEntradaAltaPermisosENI");
    private final static QName
        parametrosEntradaPermisosENITypeQName =
        new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
                  "parametrosEntradaPermisosENI");
    private CombinedSerializer parametrosEntradaPermisosENISerializer;
    /**
     * Each ...SalidaQName names the reply element that the matching _deserialize method reads and
     * re-wraps.
     */
    private final static QName
        altaPermisosENISalidaQName =
        new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
                  "parametrosSalidaAltaPermisosENI");
    /**
     * The XML Schema string type from SchemaConstants, used to look up stringSerializer.
     */
    private final static QName
        stringTypeQName =
        SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;

    /**
     * Element name for the consultarInfoAdicionalPDFA request body.
     */
    private final static QName
    consultarInfoAdicionalPDFAEntradaQName =
    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
              "parametrosEntradaConsultarInfoAdicionalPDFA");
    private final static QName
    entradaConsultarInfoAdicionalPDFATypeQName =
    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
          "entradaConsultarInfoAdicionalPDFA");
    private CombinedSerializer entradaConsultarInfoAdicionalPDFASerializer;
	    private final static QName
	    consultarInfoAdicionalPDFASalidaQName =
	    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
	              "parametrosSalidaConsultarInfoAdicionalPDFA");


    /**
     * The element name is specific to altaPermisos, while parametrosEntradaPermisosTypeQName below
     * is shared with bajaPermisos.
     */
    private final static QName
    altaPermisosEntradaQName =
    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
              "parametrosEntradaAltaPermisos");
    private final static QName
    parametrosEntradaPermisosTypeQName =
    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
          "parametrosEntradaPermisos");
    private CombinedSerializer parametrosEntradaPermisosSerializer;
	    private final static QName
	    altaPermisosSalidaQName =
	    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
	              "parametrosSalidaAltaPermisos");

    /**
     * Only the element names differ from the altaPermisos pair. The request type QName is shared.
     */
    private final static QName
    bajaPermisosEntradaQName =
    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
              "parametrosEntradaBajaPermisos");
	    private final static QName
	    bajaPermisosSalidaQName =
	    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
	              "parametrosSalidaBajaPermisos");

    /**
     * Request element name and type name for establecerInfoAdicionalPDFA.
     */
    private final static QName
    establecerInfoAdicionalPDFAEntradaQName =
    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
              "parametrosEntradaEstablecerInfoAdicionalPDFA");
    private final static QName
    entradaEstablecerInfoAdicionalPDFATypeQName =
    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
          "entradaEstablecerInfoAdicionalPDFA");
    private CombinedSerializer entradaEstablecerInfoAdicionalPDFASerializer;
	    private final static QName
	    establecerInfoAdicionalPDFASalidaQName =
	    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
	              "parametrosSalidaEstablecerInfoAdicionalPDFA");

    /**
     * The element name for bajaPermisosENI requests. The request type is the same ENI type that
     * altaPermisosENI uses.
     */
    private final static QName
    bajaPermisosENIEntradaQName =
    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
              "parametrosEntradaBajaPermisosENI");
	    private final static QName
	    bajaPermisosENISalidaQName =
	    new QName("http://www.servicios-admin.es/servicios-admin.wsdl",
	              "parametrosSalidaBajaPermisosENI");

    /**
     * Entries alternate between prefix and namespace, so this array binds the prefix ns0 to the
     * service namespace.
     */
    private final static String[]
        namespaceDeclarations =
        { "ns0", "http://www.servicios-admin.es/servicios-admin.wsdl" };
    /**
     * Empty, so _getUnderstoodHeaders reports no headers as understood.
     */
    private final static QName[] understoodHeaderNames = new QName[] { };
}
