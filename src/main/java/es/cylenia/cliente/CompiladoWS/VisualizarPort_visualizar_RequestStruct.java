/*
 * Serializable holder for a request made of a String id, a Firmante value and a boolean
 * repositorio flag. All three are read and written through plain getters and setters with no
 * checks.
 */
package es.cylenia.cliente.CompiladoWS;

public class VisualizarPort_visualizar_RequestStruct implements java.io.Serializable {

    protected String id;
    protected Firmante firmante;
    /**
     * Primitive, so it is false after the no-arg constructor and can never be null, unlike id and
     * firmante.
     */
    protected boolean repositorio;

    public VisualizarPort_visualizar_RequestStruct() {
    }

    public VisualizarPort_visualizar_RequestStruct(String id, Firmante firmante, boolean repositorio) {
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
