/*
 * Carries the visualizarDocMap request, a CosasAFirmar value, a Firmante and the boolean
 * repositorio flag, as a serializable bean with an empty constructor and a constructor that sets
 * all three members.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VisualizarPort_visualizarDocMap_RequestStruct implements Serializable {
    protected CosasAFirmar cosasafirmar;
    protected Firmante firmante;
    /**
     * Being primitive, repositorio reads false until it is set, while the two object members start
     * null.
     */
    protected boolean repositorio;

    public VisualizarPort_visualizarDocMap_RequestStruct() {
    }

    public VisualizarPort_visualizarDocMap_RequestStruct(CosasAFirmar cosasafirmar, Firmante firmante, boolean repositorio) {
        this.cosasafirmar = cosasafirmar;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }

    public CosasAFirmar getCosasafirmar() {
        return this.cosasafirmar;
    }

    public void setCosasafirmar(CosasAFirmar cosasafirmar) {
        this.cosasafirmar = cosasafirmar;
    }

    public Firmante getFirmante() {
        return this.firmante;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public boolean isRepositorio() {
        return this.repositorio;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }
}
