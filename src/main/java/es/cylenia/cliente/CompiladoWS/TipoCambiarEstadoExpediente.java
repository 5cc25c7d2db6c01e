/*
 * Request data holder with a credential, an expediente identifier and a target estado, settable
 * through the constructor or the setters without checks.
 * TipoCambiarEstadoExpediente_LiteralSerializer requires all three values to be non-null when
 * writing, and sets all three when reading.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class TipoCambiarEstadoExpediente implements Serializable {
    protected AutenticacionSGIFE credential;
    protected java.lang.String identificadorExpediente;
    protected EnumEstadoExpediente estado;

    public TipoCambiarEstadoExpediente() {
    }

    public TipoCambiarEstadoExpediente( AutenticacionSGIFE credential, java.lang.String identificadorExpediente, EnumEstadoExpediente estado ) {
        this.credential = credential;
        this.identificadorExpediente = identificadorExpediente;
        this.estado = estado;
    }

    public AutenticacionSGIFE getCredential() {
        return credential;
    }

    public void setCredential( AutenticacionSGIFE credential ) {
        this.credential = credential;
    }

    public java.lang.String getIdentificadorExpediente() {
        return identificadorExpediente;
    }

    public void setIdentificadorExpediente( java.lang.String identificadorExpediente ) {
        this.identificadorExpediente = identificadorExpediente;
    }

    public EnumEstadoExpediente getEstado() {
        return estado;
    }

    public void setEstado( EnumEstadoExpediente estado ) {
        this.estado = estado;
    }
}
