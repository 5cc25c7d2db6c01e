/*
 * Completes a ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct whose single documento
 * member was deferred during SOAP deserialization; the response serializer creates it and
 * registers it under index 0.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct _instance;
    private Documento documento;
    private static final int documentoIndex = 0;

    public ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct_SOAPBuilder() {
    }

    public void setDocumento(Documento documento) {
        this.documento = documento;
    }

    /**
     * Only index 0 exists here; it reports the same gate type as the request builder's members,
     * and any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case 0:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * setInstance must come first, since the value goes straight into _instance; a non-Documento
     * value surfaces as an unwrapped ClassCastException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case 0:
                    _instance.setDocumento((Documento) memberValue);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(
                    new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        _instance = (ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct) instance;
    }

    public Object getInstance() {
        return _instance;
    }
}
