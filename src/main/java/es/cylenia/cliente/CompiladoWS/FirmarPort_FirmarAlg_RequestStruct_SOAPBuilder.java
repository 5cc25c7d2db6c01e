/*
 * Supplies the JAX-RPC runtime with a SOAPInstanceBuilder for the FirmarAlg request struct, for
 * use when a member arrives as a reference that is not yet resolved during deserialization. The
 * serializer hands it the partly built request through setInstance and registers it against a
 * member index. Once the referenced value is ready, the runtime calls setMember with that index
 * and the value, and the value is written onto the request through its setter.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FirmarPort_FirmarAlg_RequestStruct_SOAPBuilder
    implements SOAPInstanceBuilder
{
    private FirmarPort_FirmarAlg_RequestStruct _instance;
    private CosasAFirmar paramFirma;
    private Firmante firmante;
    private String algoritmo;
    /**
     * Indices 0 to 2 stand for paramFirma, firmante and algoritmo and must equal the ones the
     * request serializer registers with, or a resolved value lands in the wrong member.
     */
    private final static int myPARAMFIRMA_INDEX = 0;
    private final static int myFIRMANTE_INDEX = 1;
    private final static int myALGORITMO_INDEX = 2;
    
    public void setParamFirma(CosasAFirmar value) {
        this.paramFirma = value;
    }
    
    public void setFirmante(Firmante value) {
        this.firmante = value;
    }
    
    public void setAlgoritmo(String value) {
        this.algoritmo = value;
    }
    
    /**
     * Every valid index reports the same gate type; an index outside 0 to 2 throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myPARAMFIRMA_INDEX:
                return 6;
            case myFIRMANTE_INDEX:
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
     * Requires setInstance to have run first, since _instance is null until then. Runtime
     * exceptions, such as ClassCastException when value has the wrong type, pass through
     * unchanged; checked ones are wrapped in DeserializationException.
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
        _instance = ((FirmarPort_FirmarAlg_RequestStruct) instance);
    }
    
    public Object getInstance() {
        return _instance;
    }
}
