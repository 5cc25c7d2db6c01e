/*
 * Holds a DatosExtra under construction and sets its two String members, fila at index 0 and
 * datoabuscar at index 1, when a value that was still pending during deserialization arrives later
 * through setMember. setInstance must be called first, because setMember writes straight into that
 * instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class DatosExtra_SOAPBuilder implements SOAPInstanceBuilder {
    private DatosExtra _instance;
    
    private String fila;
    private String datoabuscar;
    
    private static final int myFILA_INDEX = 0;
    private static final int myDATOABUSCAR_INDEX = 1;
    public DatosExtra_SOAPBuilder() {
    }
    public void setFila(String fila) {
        this.fila = fila;
    }
    public void setDatoabuscar(String datoabuscar) {
        this.datoabuscar = datoabuscar;
    }
    /**
     * Returns the same code for both indices; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
        case myFILA_INDEX:
            return 6;
        case myDATOABUSCAR_INDEX:
            return 6;
        default:
            throw new IllegalArgumentException();
        }
    }
    public void construct() {
        
        
    }
    
    /**
     * A value that is not a String fails the cast. Runtime exceptions, including that one and an
     * unknown index, pass through unchanged, while checked exceptions are wrapped in a
     * DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
            case myFILA_INDEX:
                _instance.setFila((java.lang.String)memberValue);
                break;
            case myDATOABUSCAR_INDEX:
                _instance.setDatoabuscar((java.lang.String)memberValue);
                break;
            default:
                throw new IllegalArgumentException();
            }
        }
        catch (RuntimeException e) { throw e; }
        catch (Exception e) {
            throw new DeserializationException(
                new LocalizableExceptionAdapter(e));
        }
    }
    public void initialize() {
        
    }
    
    public void setInstance(Object instance) {
        this._instance = (DatosExtra)instance;
    }
    
    public Object getInstance() {
        return(_instance);
    }
    
    
}
