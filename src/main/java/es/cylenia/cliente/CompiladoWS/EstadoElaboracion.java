/*
 * Serializable bean pairing an identifier with a description; its literal serializer writes and
 * reads both as required child elements and rejects either being null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class EstadoElaboracion implements Serializable {
    protected String idEstadoEla;
    protected String descripcion;

    /**
     * The deserializer uses this constructor to create an instance, then fills it through the
     * setters.
     */
    public EstadoElaboracion() {
    }

    public EstadoElaboracion(String idEstadoEla, String descripcion) {
        this.idEstadoEla = idEstadoEla;
        this.descripcion = descripcion;
    }

    public String getIdEstadoEla() {
        return idEstadoEla;
    }

    public void setIdEstadoEla(String idEstadoEla) {
        this.idEstadoEla = idEstadoEla;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
