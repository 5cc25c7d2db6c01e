/*
 * Request data holder for querying an expediente. It carries a credential, an identifier, a
 * version number and two Boolean flags, all set through the constructor or the setters without
 * validation. BigInteger and Boolean are object types, so each of the last three can be null,
 * which stays distinct from zero or false.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;
import java.math.BigInteger;

public class TipoConsultaExpediente implements Serializable {
    protected AutenticacionSGIFE credential;
    protected java.lang.String identificadorExpediente;
    /**
     * BigInteger places no size limit on the version, and null is a distinct state from zero.
     */
    protected BigInteger version;
    /**
     * Boxed Boolean, so unboxing a flag that was never set throws NullPointerException; callers
     * should test for null first.
     */
    protected Boolean repVisual;
    /**
     * Same nullable-flag rule as repVisual.
     */
    protected Boolean metadatosComplementarios;

    public TipoConsultaExpediente() {
    }

    public TipoConsultaExpediente( AutenticacionSGIFE credential, java.lang.String identificadorExpediente, BigInteger version, Boolean repVisual, Boolean metadatosComplementarios ) {
        this.credential = credential;
        this.identificadorExpediente = identificadorExpediente;
        this.version = version;
        this.repVisual = repVisual;
        this.metadatosComplementarios = metadatosComplementarios;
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

    public BigInteger getVersion() {
        return version;
    }

    public void setVersion( BigInteger version ) {
        this.version = version;
    }

    public Boolean getRepVisual() {
        return repVisual;
    }

    public void setRepVisual( Boolean repVisual ) {
        this.repVisual = repVisual;
    }

    public Boolean getMetadatosComplementarios() {
        return metadatosComplementarios;
    }

    public void setMetadatosComplementarios( Boolean metadatosComplementarios ) {
        this.metadatosComplementarios = metadatosComplementarios;
    }
}
