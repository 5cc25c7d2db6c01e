/*
 * Completes a VisualizarPort_obtenerUUID_ResponseStruct whose datos or resultado arrived as a SOAP
 * multi-ref reference. The response serializer registers this builder with the deserialization
 * state; the runtime then hands it the partly filled struct through setInstance and each resolved
 * value through setMember. The private datos and resultado fields are never read, and initialize
 * and construct are empty, so only setMember changes the struct.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class VisualizarPort_obtenerUUID_ResponseStruct_SOAPBuilder
    implements SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_ResponseStruct _instance;
    private es.cylenia.cliente.CompiladoWS.Uuid datos;
    private es.cylenia.cliente.CompiladoWS.Tresultado resultado;
    private static final int myDATOS_INDEX = 0;
    private static final int myRESULTADO_INDEX = 1;
    
    public VisualizarPort_obtenerUUID_ResponseStruct_SOAPBuilder() {}
    
    /**
     * Indexes 0 (datos) and 1 (resultado) both return the same gate type. Any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch (index) {
            case myDATOS_INDEX:
                return 6;
            case myRESULTADO_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Has to precede setMember, which writes into the instance stored here.
     */
    public void setInstance(Object obj) {
        _instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_ResponseStruct)obj;
    }
    
    public Object getInstance() {
        return _instance;
    }
    
    /**
     * Index 0 routes to setDatos and index 1 to setResultado, the same numbering the serializer
     * uses when it registers them. ClassCastException and other runtime exceptions pass through as
     * they are, while checked exceptions are wrapped in DeserializationException.
     */
    public void setMember(int index,Object obj) {
        try {
            switch (index) {
                case myDATOS_INDEX:
                    _instance.setDatos((es.cylenia.cliente.CompiladoWS.Uuid)obj);
                    break;
                case myRESULTADO_INDEX:
                    _instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)obj);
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
    
    public void initialize() {
    }
    
    public void construct() {
    }
    
    public void setDatos(es.cylenia.cliente.CompiladoWS.Uuid datos) {
        this.datos = datos;
    }
    
    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.resultado = resultado;
    }
}
