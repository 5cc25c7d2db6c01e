/*
 * Request bean holding authentication data and an idSgife string. Its literal serializer uses the
 * setters while reading and the getters while writing, and both fields must be non-null when
 * serialized.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class TipoParametrosEntradaObtenerIdentificadorENI implements Serializable {
    protected AutenticacionSGIFE autenticacion;
    protected String idSgife;

    public TipoParametrosEntradaObtenerIdentificadorENI() {
    }

    public TipoParametrosEntradaObtenerIdentificadorENI(
            AutenticacionSGIFE autenticacion,
            String idSgife) {
        this.autenticacion = autenticacion;
        this.idSgife = idSgife;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public String getIdSgife() {
        return idSgife;
    }

    public void setIdSgife(String idSgife) {
        this.idSgife = idSgife;
    }

}
