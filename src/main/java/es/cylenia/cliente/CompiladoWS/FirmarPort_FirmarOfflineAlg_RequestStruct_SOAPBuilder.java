/*
 * Completes a FirmarOfflineAlg request during JAX-RPC deserialization when some of its members
 * arrived as references not yet resolved. The serializer gives it the partly built request through
 * setInstance and registers it under a member index. When a referenced value becomes available,
 * the runtime calls setMember, which writes it onto the request with the matching setter.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FirmarPort_FirmarOfflineAlg_RequestStruct_SOAPBuilder
    implements SOAPInstanceBuilder
{
    private FirmarPort_FirmarOfflineAlg_RequestStruct _instance;
    private CosasAFirmar paramFirma;
    private Firmante firmante;
    private String certUsuario;
    private String algoritmo;
    /**
     * Indices 0 to 3 stand for paramFirma, firmante, certUsuario and algoritmo and must equal the
     * ones the request serializer passes when registering, or a resolved value goes to the wrong
     * member.
     */
    private final static int myPARAMFIRMA_INDEX = 0;
    private final static int myFIRMANTE_INDEX = 1;
    private final static int myCERTUSUARIO_INDEX = 2;
    private final static int myALGORITMO_INDEX = 3;
    
    public void setParamFirma(CosasAFirmar value) {
        this.paramFirma = value;
    }
    
    public void setFirmante(Firmante value) {
        this.firmante = value;
    }
    
    public void setCertUsuario(String value) {
        this.certUsuario = value;
    }
    
    public void setAlgoritmo(String value) {
        this.algoritmo = value;
    }
    
    /**
     * All four valid indices report the same gate type; any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myPARAMFIRMA_INDEX:
                return 6;
            case myFIRMANTE_INDEX:
                return 6;
            case myCERTUSUARIO_INDEX:
                return 6;
            case myALGORITMO_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void construct() {
    }
    
    /**
     * _instance must be set by setInstance before this is called. certUsuario and algoritmo are
     * both cast to String, so a value sent under the wrong one of those two indices raises no
     * error. ClassCastException and other runtime exceptions pass through; checked ones are
     * wrapped as DeserializationException.
     */
    public void setMember(int memberIndex, Object value) {
        try {
            switch (memberIndex) {
                case myPARAMFIRMA_INDEX:
                    _instance.setParamFirma(((CosasAFirmar) value));
                    break;
                case myFIRMANTE_INDEX:
                    _instance.setFirmante(((Firmante) value));
                    break;
                case myCERTUSUARIO_INDEX:
                    _instance.setCertUsuario(((String) value));
                    break;
                case myALGORITMO_INDEX:
                    _instance.setAlgoritmo(((String) value));
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }
    
    public void initialize() {
    }
    
    public void setInstance(Object instance) {
        _instance = ((FirmarPort_FirmarOfflineAlg_RequestStruct) instance);
    }
    
    public Object getInstance() {
        return _instance;
    }
}
