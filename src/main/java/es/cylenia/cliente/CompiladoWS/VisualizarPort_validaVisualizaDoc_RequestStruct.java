/*
 * Holds the three validaVisualizaDoc request parameters as a serializable bean: a CosasAFirmar
 * payload, a Firmante and a repositorio flag. It is shaped like the obtenerUUID request, except
 * that cosasafirmar replaces the id string. An object built with the no-argument constructor
 * starts with null object fields and repositorio false until the setters run.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VisualizarPort_validaVisualizaDoc_RequestStruct implements Serializable {
    protected es.cylenia.cliente.CompiladoWS.CosasAFirmar cosasafirmar;
    protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
    /**
     * A primitive flag, so it can never be null and reads as false until it is set.
     */
    protected boolean repositorio;
    
    public VisualizarPort_validaVisualizaDoc_RequestStruct() {}
    
    public VisualizarPort_validaVisualizaDoc_RequestStruct(
        es.cylenia.cliente.CompiladoWS.CosasAFirmar cosasafirmar,
        es.cylenia.cliente.CompiladoWS.Firmante firmante,
        boolean repositorio) {
        this.cosasafirmar = cosasafirmar;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }
    
    public es.cylenia.cliente.CompiladoWS.CosasAFirmar getCosasafirmar() {
        return cosasafirmar;
    }
    
    public void setCosasafirmar(es.cylenia.cliente.CompiladoWS.CosasAFirmar cosasafirmar) {
        this.cosasafirmar = cosasafirmar;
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
