/*
 * Serializable bean holding an AutenticacionSGIFE, a TipoMetadatosExp, a TipoMetadatosAdicionales
 * and the strings reto and respuesta. Its protected fields are reached through plain getters and
 * setters with no validation. TipoParamEntradaAltaExpSGF_LiteralSerializer requires autenticacion
 * and metadatosENI to be non-null when writing and treats the other three as optional.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class TipoParamEntradaAltaExpSGF
    implements Serializable {
    protected AutenticacionSGIFE autenticacion;
    protected TipoMetadatosExp metadatosENI;
    protected TipoMetadatosAdicionales metadatosAdicionales;
    protected String reto;
    protected String respuesta;

    public TipoParamEntradaAltaExpSGF() {
    }

    /**
     * Stores each argument as given, nulls included; a null required field only surfaces when the
     * serializer writes the object.
     */
    public TipoParamEntradaAltaExpSGF(
        AutenticacionSGIFE autenticacion,
        TipoMetadatosExp metadatosENI,
        TipoMetadatosAdicionales metadatosAdicionales,
        String reto,
        String respuesta) {
        this.autenticacion = autenticacion;
        this.metadatosENI = metadatosENI;
        this.metadatosAdicionales = metadatosAdicionales;
        this.reto = reto;
        this.respuesta = respuesta;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public TipoMetadatosExp getMetadatosENI() {
        return metadatosENI;
    }

    public void setMetadatosENI(TipoMetadatosExp metadatosENI) {
        this.metadatosENI = metadatosENI;
    }

    public TipoMetadatosAdicionales getMetadatosAdicionales() {
        return metadatosAdicionales;
    }

    public void setMetadatosAdicionales(TipoMetadatosAdicionales metadatosAdicionales) {
        this.metadatosAdicionales = metadatosAdicionales;
    }

    public String getReto() {
        return reto;
    }

    public void setReto(String reto) {
        this.reto = reto;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }
}
