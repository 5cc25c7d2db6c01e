/*
 * Completes a testMap request struct when its endPoint or certificado was deferred during SOAP
 * decoding. The serializer registers this builder with the member's index, setInstance supplies
 * the struct, and setMember later stores the resolved string in it.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;

public class ConsultarPort_testMap_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.ConsultarPort_testMap_RequestStruct _instance;
    
    /**
     * Builder-local copies, written only by the two setters below; setMember ignores them and
     * writes to the struct instead.
     */
    private java.lang.String endPoint;
    private java.lang.String certificado;
    
    /**
     * These must match the indexes the serializer passes to registerWithMemberState: 0 means
     * endPoint and 1 means certificado.
     */
    private static final int myENDPOINT_INDEX = 0;
    private static final int myCERTIFICADO_INDEX = 1;
    
    public void setEndPoint(java.lang.String endPoint) {
        this.endPoint = endPoint;
    }
    
    public void setCertificado(java.lang.String certificado) {
        this.certificado = certificado;
    }
    
    /**
     * Both members report the same gate type; any index other than 0 or 1 throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
            case myENDPOINT_INDEX:
                return 6;
            case myCERTIFICADO_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void construct() {
    }
    
    /**
     * Needs setInstance beforehand, otherwise _instance is null. A value that is not a String
     * throws ClassCastException, which is unchecked and so passes the first catch unchanged;
     * checked exceptions become a DeserializationException.
     */
    public void setMember(int index, java.lang.Object memberValue) {
        try {
            switch(index) {
                case myENDPOINT_INDEX:
                    _instance.setEndPoint((java.lang.String)memberValue);
                    break;
                case myCERTIFICADO_INDEX:
                    _instance.setCertificado((java.lang.String)memberValue);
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
            (es.cylenia.cliente.CompiladoWS.ConsultarPort_testMap_RequestStruct)instance;
    }
    
    public java.lang.Object getInstance() {
        return _instance;
    }
}
