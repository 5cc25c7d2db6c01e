/*
 * Lets the JAX-RPC runtime finish a FirmarAlg response whose members arrived as unresolved
 * references. The serializer passes the partly filled response through setInstance and registers
 * this builder once per pending member index. When a value resolves, setMember writes it onto the
 * response with the matching setter.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FirmarPort_FirmarAlg_ResponseStruct_SOAPBuilder
    implements SOAPInstanceBuilder
{
    private FirmarPort_FirmarAlg_ResponseStruct _instance;
    private Documento documentofirmado;
    private Tresultado resultado;
    /**
     * Indices 0 and 1 must equal those the response serializer registers with, or a resolved value
     * is written to the other member.
     */
    private final static int myDOCUMENTOFIRMADO_INDEX = 0;
    private final static int myRESULTADO_INDEX = 1;
    
    public void setDocumentofirmado(Documento value) {
        this.documentofirmado = value;
    }
    
    public void setResultado(Tresultado value) {
        this.resultado = value;
    }
    
    /**
     * Both valid indices report the same gate type; any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myDOCUMENTOFIRMADO_INDEX:
                return 6;
            case myRESULTADO_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void construct() {
    }
    
    /**
     * Needs setInstance first, as _instance starts null. A value of the wrong type throws
     * ClassCastException, which passes through with other runtime exceptions; checked exceptions
     * become DeserializationException.
     */
    public void setMember(int memberIndex, Object value) {
        try {
            switch (memberIndex) {
                case myDOCUMENTOFIRMADO_INDEX:
                    _instance.setDocumentofirmado(((Documento) value));
                    break;
                case myRESULTADO_INDEX:
                    _instance.setResultado(((Tresultado) value));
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
        _instance = ((FirmarPort_FirmarAlg_ResponseStruct) instance);
    }
    
    public Object getInstance() {
        return _instance;
    }
}
