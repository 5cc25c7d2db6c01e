package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request data for obtenerIdentificadores: the signer and the identifiers sent in. The serializer
 * builds it with the no-argument constructor and then the setters, so that constructor must stay.
 */
public class ConsultarPort_obtenerIdentificadores_RequestStruct implements Serializable {
    
    protected Firmante firmante;
    
    protected Identificadores identificadoresIn;
    
    public ConsultarPort_obtenerIdentificadores_RequestStruct() {
    }
    
    /**
     * Either argument may be null, and nothing here checks it.
     */
    public ConsultarPort_obtenerIdentificadores_RequestStruct(Firmante firmante, Identificadores identificadoresIn) {
        this.firmante = firmante;
        this.identificadoresIn = identificadoresIn;
    }
    
    /**
     * Gets the firmante value for this ConsultarPort_obtenerIdentificadores_RequestStruct.
     * 
     * @return firmante
     */
    public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
        return firmante;
    }
    
    /**
     * Sets the firmante value for this ConsultarPort_obtenerIdentificadores_RequestStruct.
     * 
     * @param firmante
     */
    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }
    
    /**
     * Gets the identificadoresIn value for this ConsultarPort_obtenerIdentificadores_RequestStruct.
     * 
     * @return identificadoresIn
     */
    public es.cylenia.cliente.CompiladoWS.Identificadores getIdentificadoresIn() {
        return identificadoresIn;
    }
    
    /**
     * Sets the identificadoresIn value for this ConsultarPort_obtenerIdentificadores_RequestStruct.
     * 
     * @param identificadoresIn
     */
    public void setIdentificadoresIn(es.cylenia.cliente.CompiladoWS.Identificadores identificadoresIn) {
        this.identificadoresIn = identificadoresIn;
    }
    
}
