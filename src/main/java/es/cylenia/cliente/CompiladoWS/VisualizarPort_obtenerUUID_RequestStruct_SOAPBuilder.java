/*
 * Completes a VisualizarPort_obtenerUUID_RequestStruct when some of its members arrive as SOAP
 * multi-ref references. The serializer registers this builder with the deserialization state; the
 * runtime then calls setInstance with the partly filled struct and later calls setMember with each
 * resolved value. The private member fields and their setters are never read here, and initialize
 * and construct do nothing, so all of the effect goes through setMember on the held instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class VisualizarPort_obtenerUUID_RequestStruct_SOAPBuilder
    implements SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_RequestStruct _instance;
    private java.lang.String id;
    private es.cylenia.cliente.CompiladoWS.Firmante firmante;
    private boolean repositorio;
    private static final int myID_INDEX = 0;
    private static final int myFIRMANTE_INDEX = 1;
    private static final int myREPOSITORIO_INDEX = 2;
    
    public VisualizarPort_obtenerUUID_RequestStruct_SOAPBuilder() {}
    
    /**
     * Only id (0) and firmante (1) are accepted; any other index throws IllegalArgumentException.
     * The serializer reads repositorio inline and never registers it.
     */
    public int memberGateType(int index) {
        switch (index) {
            case myID_INDEX:
                return 6;
            case myFIRMANTE_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Must be called before setMember, because setMember writes straight into this instance.
     */
    public void setInstance(Object obj) {
        _instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerUUID_RequestStruct)obj;
    }
    
    public Object getInstance() {
        return _instance;
    }
    
    /**
     * Index 0 sets id and index 1 sets firmante. A value of the wrong type throws
     * ClassCastException, which is rethrown unchanged as a RuntimeException. Any checked exception
     * is wrapped in a DeserializationException.
     */
    public void setMember(int index,Object obj) {
        try {
            switch (index) {
                case myID_INDEX:
                    _instance.setId((java.lang.String)obj);
                    break;
                case myFIRMANTE_INDEX:
                    _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)obj);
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
    
    public void setId(java.lang.String id) {
        this.id = id;
    }
    
    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }
    
    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }
}
