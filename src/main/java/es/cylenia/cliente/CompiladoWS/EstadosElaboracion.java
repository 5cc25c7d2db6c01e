/*
 * Serializable wrapper around an array of EstadoElaboracion; a null array and an empty one both
 * serialize to no child elements and both read back as null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class EstadosElaboracion implements Serializable {
    protected EstadoElaboracion[] estadoElaboracion;

    public EstadosElaboracion() {
    }

    public EstadosElaboracion(EstadoElaboracion[] estadoElaboracion) {
        this.estadoElaboracion = estadoElaboracion;
    }

    public EstadoElaboracion[] getEstadoElaboracion() {
        return estadoElaboracion;
    }

    public void setEstadoElaboracion(EstadoElaboracion[] estadoElaboracion) {
        this.estadoElaboracion = estadoElaboracion;
    }
}
