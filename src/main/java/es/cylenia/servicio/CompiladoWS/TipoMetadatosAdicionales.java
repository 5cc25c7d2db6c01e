/*
 * Serializable wrapper around a TipoMetadatoAdicional array, stored and returned as the same
 * reference with no copy; the array stays null after the empty constructor.
 */
package es.cylenia.servicio.CompiladoWS;

import java.io.Serializable;

public class TipoMetadatosAdicionales implements Serializable {
    protected TipoMetadatoAdicional[] metadatoAdicional;

    public TipoMetadatosAdicionales() {
    }

    public TipoMetadatosAdicionales(TipoMetadatoAdicional[] metadatoAdicional) {
        this.metadatoAdicional = metadatoAdicional;
    }

    public TipoMetadatoAdicional[] getMetadatoAdicional() {
        return metadatoAdicional;
    }

    public void setMetadatoAdicional(TipoMetadatoAdicional[] metadatoAdicional) {
        this.metadatoAdicional = metadatoAdicional;
    }
}
