/*
 * Carries the three inputs of a visualizarMap request, an id string, a Firmante and a repositorio
 * flag, as a serializable bean that its serializer writes in the order id, firmante, repositorio.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VisualizarPort_visualizarMap_RequestStruct implements Serializable {
    protected String id;
    protected Firmante firmante;
    /**
     * Defaults to false. When a deserialized request has no repositorio element, the loop ends at
     * the end tag and this value is never set.
     */
    protected boolean repositorio;

    public VisualizarPort_visualizarMap_RequestStruct() {
    }

    public VisualizarPort_visualizarMap_RequestStruct(
            String id,
            Firmante firmante,
            boolean repositorio
    ) {
        this.id = id;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }

    //*   Getter and setter for 'id'.
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    //*   Getter and setter for 'firmante'.
    public Firmante getFirmante() {
        return firmante;
    }
    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    //*   Getter and setter for 'repositorio'.
    public boolean isRepositorio() {
        return repositorio;
    }
    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }


}
