/*
 * Holds the three request values of the BorrarInterface operation as a plain bean with getters and
 * setters. These are the BorrarInterfaceMotivo request members without motivo.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * <code>AlmacenarPort_BorrarInterface_RequestStruct</code> holds the
 * request members of the BorrarInterface operation.
 */
public class AlmacenarPort_BorrarInterface_RequestStruct
    implements Serializable
{
    protected String id;
    protected Firmante firmante;
    /**
     * Primitive, so it is false after the no-argument constructor until set.
     */
    protected boolean repositorio;

    public AlmacenarPort_BorrarInterface_RequestStruct() {
    }

    public AlmacenarPort_BorrarInterface_RequestStruct(
        String id, 
        Firmante firmante, 
        boolean repositorio) {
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
