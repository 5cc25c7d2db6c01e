/*
 * Completes a consultarReduciendoXadesBes response struct whose members arrived as SOAP references
 * that were not yet resolved. The runtime first calls setInstance with the struct that is being
 * built. It then calls setMember with a member index once each referenced value is available.
 * setMember writes only into that struct, so calling it before setInstance fails on a null
 * reference.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarReduciendoXadesBes_ResponseStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_ResponseStruct _instance;
    private es.cylenia.cliente.CompiladoWS.DocumentoNew documento;
    private es.cylenia.cliente.CompiladoWS.Tresultado resultado;
    
    public ConsultarPort_consultarReduciendoXadesBes_ResponseStruct_SOAPBuilder() {
    }
    
    public void setDocumento(es.cylenia.cliente.CompiladoWS.DocumentoNew documento) {
        this.documento = documento;
    }
    
    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.resultado = resultado;
    }
    
    /**
     * Returns the same gate code for both members, and throws for any other index.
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
     * Index 0 sets documento and index 1 sets resultado, each after a cast. Runtime exceptions,
     * including a failed cast or an unknown index, propagate unchanged. Checked exceptions are
     * wrapped in a DeserializationException.
     */
    public void setMember(int index, java.lang.Object value) {
        try {
            switch (index) {
            case DOCUMENTO_INDEX:
                _instance.setDocumento((es.cylenia.cliente.CompiladoWS.DocumentoNew) value);
                break;
            case RESULTADO_INDEX:
                _instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado) value);
                break;
            default:
                throw new IllegalArgumentException();
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
    }
    
    public void initialize() {
    }
    
    /**
     * The cast fails at once if the object is not a response struct of this call.
     */
    public void setInstance(java.lang.Object instance) {
        _instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarReduciendoXadesBes_ResponseStruct) instance;
    }
    
    public java.lang.Object getInstance() {
        return _instance;
    }
    /**
     * Must match the indices the response serializer passes to registerWithMemberState: 0 for
     * documento, 1 for resultado.
     */
    private static final int DOCUMENTO_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;
}
