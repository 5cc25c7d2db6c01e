/*
 * Holds the four request values of the BorrarInterfaceMotivo operation as a plain bean. The
 * matching SOAP serializer fills it through these setters when reading XML and reads it through
 * the getters when writing.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * <code>AlmacenarPort_BorrarInterfaceMotivo_RequestStruct</code> holds the
 * request members of the BorrarInterfaceMotivo operation.
 */
public class AlmacenarPort_BorrarInterfaceMotivo_RequestStruct
    implements Serializable
{
    protected String id;
    protected Firmante firmante;
    protected String motivo;
    /**
     * Primitive, so it stays false rather than null when the repositorio element is absent from
     * incoming XML.
     */
    protected boolean repositorio;

    public AlmacenarPort_BorrarInterfaceMotivo_RequestStruct() {
    }

    /**
     * Assigns all four members directly without checks, and null references are kept as given.
     */
    public AlmacenarPort_BorrarInterfaceMotivo_RequestStruct(
        String id, 
        Firmante firmante, 
        String motivo, 
        boolean repositorio) {
        this.id = id;
        this.firmante = firmante;
        this.motivo = motivo;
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

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public boolean isRepositorio() {
        return repositorio;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }
}
