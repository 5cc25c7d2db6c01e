/*
 * Holds the three obtenerUUID request parameters as a serializable bean: an id string, a Firmante
 * and a repositorio flag. The request serializer reads it through the getters and fills it through
 * the setters. The no-argument constructor lets deserialization start from an empty object, in
 * which case the object fields begin as null and repositorio begins as false.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VisualizarPort_obtenerUUID_RequestStruct implements Serializable {
    protected java.lang.String id;
    protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
    protected boolean repositorio;
    
    public VisualizarPort_obtenerUUID_RequestStruct() {}
    
    public VisualizarPort_obtenerUUID_RequestStruct(java.lang.String id,
                                                    es.cylenia.cliente.CompiladoWS.Firmante firmante,
                                                    boolean repositorio) {
        this.id = id;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }
    
    public java.lang.String getId() {
        return id;
    }
    
    public void setId(java.lang.String id) {
        this.id = id;
    }
    
    public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
        return firmante;
    }
    
    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }
    
    public boolean isRepositorio() {
        return repositorio;
    }
    
    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }
}
