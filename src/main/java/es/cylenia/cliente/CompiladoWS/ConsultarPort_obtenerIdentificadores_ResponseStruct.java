/*
 * A serializable holder for the single Identificadores value returned by obtenerIdentificadores.
 * It has a no-argument constructor for deserializers that set the field afterwards, and a second
 * constructor that sets the field at once.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_obtenerIdentificadores_ResponseStruct implements Serializable {
    
    /**
     * Null until set by the constructor or setter; the reference is stored as given, so the
     * caller's object is shared.
     */
    protected Identificadores identificadoresOut;
    
    public ConsultarPort_obtenerIdentificadores_ResponseStruct() {
    }
    
    public ConsultarPort_obtenerIdentificadores_ResponseStruct(Identificadores identificadoresOut) {
        this.identificadoresOut = identificadoresOut;
    }
    
    /**
     * Gets the identificadoresOut value for this ConsultarPort_obtenerIdentificadores_ResponseStruct.
     * 
     * @return identificadoresOut
     */
    public es.cylenia.cliente.CompiladoWS.Identificadores getIdentificadoresOut() {
        return identificadoresOut;
    }
    
    /**
     * Sets the identificadoresOut value for this ConsultarPort_obtenerIdentificadores_ResponseStruct.
     * 
     * @param identificadoresOut
     */
    public void setIdentificadoresOut(es.cylenia.cliente.CompiladoWS.Identificadores identificadoresOut) {
        this.identificadoresOut = identificadoresOut;
    }
    
}
