/*
 * Holds a consultar response struct whose documento or resultado member arrived late during SOAP
 * decoding, and writes the late value into it by member index. setInstance must supply the struct
 * before setMember is called.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_consultar_ResponseStruct_SOAPBuilder
    implements SOAPInstanceBuilder {
    private ConsultarPort_consultar_ResponseStruct _instance;
    private Documento documento;
    private Tresultado resultado;
    private static final int DOCUMENTO_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;

    public ConsultarPort_consultar_ResponseStruct_SOAPBuilder() {
    }

    public void setDocumento(Documento documento) {
        this.documento = documento;
    }

    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }

    /**
     * Both members report gate type 6, and any other index is rejected with
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case DOCUMENTO_INDEX :
                return 6;
            case RESULTADO_INDEX :
                return 6;
            default :
                throw new IllegalArgumentException();
        }
    }

    /**
     * initialize and construct do nothing, since the struct already exists before the builder
     * receives it.
     */
    public void initialize() {
    }

    public void construct() {
    }

    /**
     * Index 0 sets documento and index 1 sets resultado. Unchecked exceptions pass through
     * unchanged, while checked ones are wrapped in a DeserializationException. A null _instance
     * here gives a NullPointerException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case DOCUMENTO_INDEX :
                    _instance.setDocumento((Documento)memberValue);
                    break;
                case RESULTADO_INDEX :
                    _instance.setResultado((Tresultado)memberValue);
                    break;
                default :
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void setInstance(Object inst) {
        _instance = (ConsultarPort_consultar_ResponseStruct)inst;
    }

    public Object getInstance() {
        return _instance;
    }
}
