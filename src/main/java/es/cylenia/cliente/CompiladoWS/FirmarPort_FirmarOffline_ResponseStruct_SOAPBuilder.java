/*
 * Completes a FirmarPort_FirmarOffline_ResponseStruct whose members were still unresolved when the
 * struct itself was read. The runtime first passes the struct in through setInstance. It then
 * calls setMember with the index that FirmarPort_FirmarOffline_ResponseStruct_SOAPSerializer
 * registered, and setMember forwards the value to the matching setter on that instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FirmarPort_FirmarOffline_ResponseStruct_SOAPBuilder
    implements SOAPInstanceBuilder {
    private FirmarPort_FirmarOffline_ResponseStruct _instance;
    /**
     * These values must equal DOCUMENTOFIRMADO_INDEX and RESULTADO_INDEX in the response
     * serializer, or members land in the wrong setter.
     */
    private static final int DOCUMENTOFIRMADO_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;

    private es.cylenia.cliente.CompiladoWS.DocumentoOffline documentofirmado;
    private es.cylenia.cliente.CompiladoWS.Tresultado resultado;
    
    public FirmarPort_FirmarOffline_ResponseStruct_SOAPBuilder() {
    }
    
    public void setDocumentofirmado (es.cylenia.cliente.CompiladoWS.DocumentoOffline value) {
        this.documentofirmado = value;
    }
    
    public void setResultado (es.cylenia.cliente.CompiladoWS.Tresultado value) {
        this.resultado = value;
    }
    
    /**
     * Both members report the same gate type, 6. Any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
            case DOCUMENTOFIRMADO_INDEX: return 6;
            case RESULTADO_INDEX: return 6;
            default: throw new IllegalArgumentException();
        }
    }
    
    /**
     * If it is necessary, change these methods so that the
     * constructs the instance.
     */
    public void construct() {}
    
    /**
     * setInstance must run before this method, because _instance is dereferenced directly. Runtime
     * exceptions pass through unchanged, such as a ClassCastException for a wrongly typed member
     * or the exception for an unknown index. Any other exception is wrapped in a
     * DeserializationException.
     */
    public void setMember(int memberIndex, Object member) {
        try {
            switch(memberIndex) {
                case DOCUMENTOFIRMADO_INDEX: _instance.setDocumentofirmado((es.cylenia.cliente.CompiladoWS.DocumentoOffline)member); break;
                case RESULTADO_INDEX: _instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member); break;
                default: throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }
    
    public void initialize() {}
    
    public void setInstance(Object instance){
        _instance = (FirmarPort_FirmarOffline_ResponseStruct)instance;
    }
    
    /**
     * Returns the same object given to setInstance, or null if none was set.
     */
    public Object getInstance() {return _instance;}
}
