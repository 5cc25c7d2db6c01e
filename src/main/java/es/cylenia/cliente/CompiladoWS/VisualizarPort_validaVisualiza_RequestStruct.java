/*
 * Serializable bean for the validaVisualiza request, holding a String id, a Firmante and a
 * repositorio flag, which are set through the full constructor or the setters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VisualizarPort_validaVisualiza_RequestStruct implements Serializable {
    protected String id;
    protected Firmante firmante;
    /**
     * Primitive, so it reads false until set and is never null.
     */
    protected boolean repositorio;

    public VisualizarPort_validaVisualiza_RequestStruct() {
    }

    /**
     * Stores the arguments as given, with no null checks.
     */
    public VisualizarPort_validaVisualiza_RequestStruct(String id, Firmante firmante, boolean repositorio) {
        this.id = id;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public boolean isRepositorio() {
        return repositorio;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

}
