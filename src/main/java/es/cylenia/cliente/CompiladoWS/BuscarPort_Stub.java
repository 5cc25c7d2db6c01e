/*
 * Client proxy for the single buscar search operation: it packs the call's arguments into a
 * request struct, sends it as a SOAP-encoded body element, and unpacks the response struct into a
 * returned list plus an output holder. _initialize must run before buscar, because it fills the
 * two serializer fields used for the request and the response. During a call, the opcode stored in
 * the request tells _readFirstBodyElement how to decode the response body. _deserialize_buscar
 * then places the decoded struct in that body, which buscar reads. The encoding style is fixed to
 * SOAP encoding and cannot be changed.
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

public class BuscarPort_Stub extends StubBase implements BuscarPort {
    public BuscarPort_Stub(HandlerChain handlerChain) {
        super(handlerChain);
        // The endpoint starts as a fixed address in the standard endpoint property; buscar reads
        // that property on every call, so changing it redirects later calls.
        _setProperty(ENDPOINT_ADDRESS_PROPERTY, "http://servidor.example:7777/sgife/buscar");
    }

    public MatrizRespuesta buscar(java.lang.String userlogin, java.lang.String oficina, java.lang.String DN, java.lang.String ethernet, java.lang.String IP, java.lang.String tipoMime, java.lang.String tipoFechado, java.lang.String tipoFirma, java.lang.String tipoContenedor, MatrizSistemas sistemas, DatosExtra datoExtra, java.lang.String fecha, TresultadoHolder resultado, Firmante firmante, boolean repositorio) throws RemoteException {
        // resultado is an output parameter only: it is checked before any message is built and is
        // not copied into the request, and on success its value receives the response's resultado.
        if (resultado == null) {
            throw new java.lang.IllegalArgumentException("resultado cannot be null");
        }
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // Recorded so the response reader can pick the matching decoder; buscar_OPCODE is 0,
            // the only case _readFirstBodyElement accepts.
            _request.setOperationCode(buscar_OPCODE);
            BuscarPort_buscar_RequestStruct _myBuscarPort_buscar_RequestStruct = new BuscarPort_buscar_RequestStruct();
            _myBuscarPort_buscar_RequestStruct.setUserlogin(userlogin);
            _myBuscarPort_buscar_RequestStruct.setOficina(oficina);
            _myBuscarPort_buscar_RequestStruct.setDN(DN);
            _myBuscarPort_buscar_RequestStruct.setEthernet(ethernet);
            _myBuscarPort_buscar_RequestStruct.setIP(IP);
            _myBuscarPort_buscar_RequestStruct.setTipoMime(tipoMime);
            _myBuscarPort_buscar_RequestStruct.setTipoFechado(tipoFechado);
            _myBuscarPort_buscar_RequestStruct.setTipoFirma(tipoFirma);
            _myBuscarPort_buscar_RequestStruct.setTipoContenedor(tipoContenedor);
            _myBuscarPort_buscar_RequestStruct.setSistemas(sistemas);
            _myBuscarPort_buscar_RequestStruct.setDatoExtra(datoExtra);
            _myBuscarPort_buscar_RequestStruct.setFecha(fecha);
            _myBuscarPort_buscar_RequestStruct.setFirmante(firmante);
            // repositorio is a primitive, so it is always sent; the other thirteen arguments may
            // be null here and are handed to the serializer as given.
            _myBuscarPort_buscar_RequestStruct.setRepositorio(repositorio);
            SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns2_buscar_buscar_QNAME);
            _bodyBlock.setValue(_myBuscarPort_buscar_RequestStruct);
            _bodyBlock.setSerializer(ns2_myBuscarPort_buscar_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock);
            // The SOAP action header identifies the buscar operation to the endpoint.
            _state.getMessageContext().setProperty("http.soap.action", "capeconnect:servicios-firma:buscarPort#buscar");
            _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            BuscarPort_buscar_ResponseStruct _myBuscarPort_buscar_ResponseStruct = null;
            Object _responseObj = _state.getResponse().getBody().getValue();
            // The decoded body may be the finished struct or a deserialization state wrapping it;
            // both branches yield the same response struct.
            if (_responseObj instanceof SOAPDeserializationState) {
                _myBuscarPort_buscar_ResponseStruct = (BuscarPort_buscar_ResponseStruct) ((SOAPDeserializationState) _responseObj).getInstance();
            } else {
                _myBuscarPort_buscar_ResponseStruct = (BuscarPort_buscar_ResponseStruct) _responseObj;
            }
            resultado.value = _myBuscarPort_buscar_ResponseStruct.getResultado();
            // The search list is the return value, while resultado goes out through the holder.
            return _myBuscarPort_buscar_ResponseStruct.getLista();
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
     * Any opcode other than buscar_OPCODE fails with a SenderException carrying the opcode as
     * text.
     */
    protected void _readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState _state) throws Exception {
        int opcode = _state.getRequest().getOperationCode();
        switch (opcode) {
            case buscar_OPCODE:
                _deserialize_buscar(bodyReader, deserializationContext, _state);
                break;
            default:
                throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
        }
    }

    private void _deserialize_buscar(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState _state) throws Exception {
        // Decodes the buscarResponse element with the response serializer and stores the result,
        // which may be a deserialization state, as the response body that buscar reads.
        java.lang.Object myBuscarPort_buscar_ResponseStructObj = ns2_myBuscarPort_buscar_ResponseStruct_SOAPSerializer.deserialize(ns2_buscar_buscarResponse_QNAME, bodyReader, deserializationContext);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns2_buscar_buscarResponse_QNAME);
        bodyBlock.setValue(myBuscarPort_buscar_ResponseStructObj);
        _state.getResponse().setBody(bodyBlock);
    }

    public java.lang.String _getDefaultEnvelopeEncodingStyle() {
        return com.sun.xml.rpc.encoding.soap.SOAPConstants.URI_ENCODING;
    }

    public java.lang.String _getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    public java.lang.String _getEncodingStyle() {
        return com.sun.xml.rpc.encoding.soap.SOAPConstants.URI_ENCODING;
    }

    /**
     * Always throws, so the stub keeps the SOAP encoding style returned above.
     */
    public void _setEncodingStyle(java.lang.String encodingStyle) {
        throw new java.lang.UnsupportedOperationException("cannot set encoding style");
    }

    protected java.lang.String[] _getNamespaceDeclarations() {
        return myNamespace_declarations;
    }

    public QName[] _getUnderstoodHeaders() {
        return understoodHeaderNames;
    }

    /**
     * Base initialization runs first; then both struct serializers are fetched for the SOAP
     * encoding style, keyed by struct class and schema type name.
     */
    public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
        super._initialize(registry);
        ns2_myBuscarPort_buscar_ResponseStruct_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", BuscarPort_buscar_ResponseStruct.class, ns2_buscarResponse_TYPE_QNAME);
        ns2_myBuscarPort_buscar_RequestStruct_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", BuscarPort_buscar_RequestStruct.class, ns2_buscar_TYPE_QNAME);
    }

    private static final QName _portName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "buscarPort");
    /**
     * The stub's only operation code.
     */
    private static final int buscar_OPCODE = 0;
    private static final QName ns2_buscar_buscar_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "buscar");
    private static final QName ns2_buscar_TYPE_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "buscar");
    private CombinedSerializer ns2_myBuscarPort_buscar_RequestStruct_SOAPSerializer;
    private static final QName ns2_buscar_buscarResponse_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "buscarResponse");
    private static final QName ns2_buscarResponse_TYPE_QNAME = new QName("http://www.servicios-firma.es/consultar/binding", "buscarResponse");
    private CombinedSerializer ns2_myBuscarPort_buscar_ResponseStruct_SOAPSerializer;
    /**
     * Flat list read two at a time, as a prefix followed by its namespace URI.
     */
    private static final java.lang.String[] myNamespace_declarations = {
            "ns0", "http://www.servicios-firma.es/consultar/binding",
            "ns1", "http://www.servicios-firma.es/servicios-firma.wsdl"
    };
    /**
     * No headers are declared understood.
     */
    private static final QName[] understoodHeaderNames = {
    };
}
