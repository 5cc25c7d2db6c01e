/*
 * Fills in the resultadoTest of a testMap response struct when that string is resolved only after
 * SOAP decoding has already moved on. The struct comes in through setInstance, and setMember then
 * stores the late value in it.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;

public class ConsultarPort_testMap_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.ConsultarPort_testMap_ResponseStruct _instance;
    
    /**
     * Written only by setResultadoTest; setMember never reads this field.
     */
    private java.lang.String resultadoTest;
    
    private static final int myRESULTADOTEST_INDEX = 0;
    
    public void setResultadoTest(java.lang.String resultadoTest) {
        this.resultadoTest = resultadoTest;
    }
    
    /**
     * Index 0 is the only member; other indexes throw IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
            case myRESULTADOTEST_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void construct() {
    }
    
    /**
     * setInstance must be called first, since _instance is null until then. Runtime exceptions
     * propagate unchanged, and checked ones are wrapped in a DeserializationException.
     */
    public void setMember(int index, java.lang.Object memberValue) {
        try {
            switch(index) {
                case myRESULTADOTEST_INDEX:
                    _instance.setResultadoTest((java.lang.String)memberValue);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
    }
    
    public void initialize() {
    }
    
    public void setInstance(java.lang.Object instance) {
        _instance =
            (es.cylenia.cliente.CompiladoWS.ConsultarPort_testMap_ResponseStruct)instance;
    }
    
    public java.lang.Object getInstance() {
        return _instance;
    }
}
