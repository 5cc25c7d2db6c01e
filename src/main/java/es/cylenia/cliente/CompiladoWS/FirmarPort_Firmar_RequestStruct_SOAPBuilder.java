/*
 * Completes a FirmarPort_Firmar_RequestStruct whose members could not be set while the struct was
 * being read. The runtime passes the struct through setInstance. It then calls setMember with the
 * index that FirmarPort_Firmar_RequestStruct_SOAPSerializer registered, and setMember forwards the
 * value to that struct's setter.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FirmarPort_Firmar_RequestStruct_SOAPBuilder
    implements SOAPInstanceBuilder {
    private FirmarPort_Firmar_RequestStruct _instance;
    /**
     * These must match PARAM_FIRMA_INDEX and FIRMANTE_INDEX in the request serializer, which pass
     * these numbers when registering pending members.
     */
    private static final int PARAM_FIRMA_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;

    private es.cylenia.cliente.CompiladoWS.CosasAFirmar paramFirma;
    private es.cylenia.cliente.CompiladoWS.Firmante firmante;
    
    public FirmarPort_Firmar_RequestStruct_SOAPBuilder() {
    }
    
    public void setParamFirma (es.cylenia.cliente.CompiladoWS.CosasAFirmar value) {
        this.paramFirma = value;
    }
    
    public void setFirmante (es.cylenia.cliente.CompiladoWS.Firmante value) {
        this.firmante = value;
    }
    
    /**
     * Both members report gate type 6. Any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
            case PARAM_FIRMA_INDEX: return 6;
            case FIRMANTE_INDEX: return 6;
            default: throw new IllegalArgumentException();
        }
    }
    
    /**
     * If it is necessary, change these methods so that the
     * constructs the instance.
     */
    public void construct() {}
    
    /**
     * Needs setInstance to have run first, because _instance is used directly. Runtime exceptions,
     * such as a failed cast or an unknown index, propagate as they are, while any other exception
     * is wrapped in a DeserializationException.
     */
    public void setMember(int memberIndex, Object member) {
        try {
            switch(memberIndex) {
                case PARAM_FIRMA_INDEX: _instance.setParamFirma((es.cylenia.cliente.CompiladoWS.CosasAFirmar)member); break;
                case FIRMANTE_INDEX: _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member); break;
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
        _instance = (FirmarPort_Firmar_RequestStruct)instance;
    }
    
    /**
     * Returns the struct passed to setInstance, or null before that call.
     */
    public Object getInstance() {return _instance;}
}
