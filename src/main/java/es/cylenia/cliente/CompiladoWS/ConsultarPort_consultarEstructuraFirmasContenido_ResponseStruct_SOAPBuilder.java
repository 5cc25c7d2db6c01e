/*
 * Finishes a ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct whose members could
 * not be deserialized at once. The response serializer registers this builder with member index 0
 * or 1. setInstance must supply the struct before setMember writes each resolved value straight
 * into it.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct _instance;

    private es.cylenia.cliente.CompiladoWS.DocumentoNewEstFirmas documento;
    private es.cylenia.cliente.CompiladoWS.Tresultado resultado;

    public ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct_SOAPBuilder() {
    }

    public void setDocumento(es.cylenia.cliente.CompiladoWS.DocumentoNewEstFirmas documento) {
        this.documento = documento;
    }

    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.resultado = resultado;
    }

    /**
     * Both members get the same gate type, 6; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch (index) {
            case DOCUMENTO_INDEX:
                return 6;
            case RESULTADO_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {

    }

    /**
     * Index 0 sets documento and index 1 sets resultado. A wrongly typed value throws
     * ClassCastException, which is rethrown unchanged like an unknown index; only checked
     * exceptions are wrapped in DeserializationException.
     */
    public void setMember(int index, Object value) {
        try {
            switch (index) {
                case DOCUMENTO_INDEX:
                    _instance.setDocumento(
                            (es.cylenia.cliente.CompiladoWS.DocumentoNewEstFirmas) value);
                    break;
                case RESULTADO_INDEX:
                    _instance.setResultado(
                            (es.cylenia.cliente.CompiladoWS.Tresultado) value);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    /**
     * These must stay equal to the response serializer's own DOCUMENTO_INDEX and RESULTADO_INDEX,
     * which it passes to registerWithMemberState.
     */
    private static final int DOCUMENTO_INDEX = 0;
    private static final int RESULTADO_INDEX = 0 + 1;

    public void initialize() {

    }

    /**
     * Anything but the response struct throws ClassCastException. Without this call, setMember
     * fails with NullPointerException.
     */
    public void setInstance(Object _instance) {
        this._instance = (ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct) _instance;
    }

    public Object getInstance() {
        return _instance;
    }

}
