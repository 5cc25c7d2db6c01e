package es.cylenia.cliente.CompiladoWS;

/**
 * After the no-argument constructor, credential, identificadorExpediente and ruta are null.
 * identificadorCarpeta is a primitive long, so it can never be null and stays 0 until it is set.
 */
public class TipoParamBorrarCarpExp implements java.io.Serializable {
    protected es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE credential;
    protected java.lang.String identificadorExpediente;
    /**
     * Primitive long, so there is no "absent" state. Callers cannot tell 0 apart from a value that
     * was never set.
     */
    protected long identificadorCarpeta;
    protected java.lang.String ruta;

    public TipoParamBorrarCarpExp() {
    }

    /**
     * Stores the given references as they are, without checks, so any of them may be null.
     */
    public TipoParamBorrarCarpExp(
        es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE credential,
        java.lang.String identificadorExpediente, long identificadorCarpeta,
        java.lang.String ruta) {
        this.credential = credential;
        this.identificadorExpediente = identificadorExpediente;
        this.identificadorCarpeta = identificadorCarpeta;
        this.ruta = ruta;
    }

    /**
     * Gets the credential value for this TipoParamBorrarCarpExp.
     *
     * @return credential
     */
    public es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE getCredential() {
        return credential;
    }

    /**
     * Sets the credential value for this TipoParamBorrarCarpExp.
     *
     * @param credential
     */
    public void setCredential(
        es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE credential) {
        this.credential = credential;
    }

    /**
     * Gets the identificadorExpediente value for this TipoParamBorrarCarpExp.
     *
     * @return identificadorExpediente
     */
    public java.lang.String getIdentificadorExpediente() {
        return identificadorExpediente;
    }

    /**
     * Sets the identificadorExpediente value for this TipoParamBorrarCarpExp.
     *
     * @param identificadorExpediente
     */
    public void setIdentificadorExpediente(
        java.lang.String identificadorExpediente) {
        this.identificadorExpediente = identificadorExpediente;
    }

    /**
     * Gets the identificadorCarpeta value for this TipoParamBorrarCarpExp.
     *
     * @return identificadorCarpeta
     */
    public long getIdentificadorCarpeta() {
        return identificadorCarpeta;
    }

    /**
     * Sets the identificadorCarpeta value for this TipoParamBorrarCarpExp.
     *
     * @param identificadorCarpeta
     */
    public void setIdentificadorCarpeta(long identificadorCarpeta) {
        this.identificadorCarpeta = identificadorCarpeta;
    }

    /**
     * Gets the ruta value for this TipoParamBorrarCarpExp.
     *
     * @return ruta
     */
    public java.lang.String getRuta() {
        return ruta;
    }

    /**
     * Sets the ruta value for this TipoParamBorrarCarpExp.
     *
     * @param ruta
     */
    public void setRuta(java.lang.String ruta) {
        this.ruta = ruta;
    }
}
