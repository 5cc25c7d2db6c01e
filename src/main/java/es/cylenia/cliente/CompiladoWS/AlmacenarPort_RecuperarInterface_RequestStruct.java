/*
 * Holds the three request values for RecuperarInterface, an id string, a Firmante and a
 * repositorio flag, settable through the full constructor or the setters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_RecuperarInterface_RequestStruct implements Serializable {
    protected String id;

    protected Firmante firmante;

    /**
     * A primitive, so it reads false when the no-argument constructor is used and it is never set.
     */
    protected boolean repositorio;

    public AlmacenarPort_RecuperarInterface_RequestStruct() {
    }

    public AlmacenarPort_RecuperarInterface_RequestStruct(String id, Firmante firmante, boolean repositorio) {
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
