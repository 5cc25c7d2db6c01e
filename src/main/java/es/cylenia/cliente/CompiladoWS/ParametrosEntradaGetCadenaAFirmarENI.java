package es.cylenia.cliente.CompiladoWS;

/**
 * Holds the same request fields as ParametrosEntradaGetCadenaAFirmarAlgENI, in the same order, but
 * without algoritmo. The two classes share no parent, so values move between them field by field.
 */
public class ParametrosEntradaGetCadenaAFirmarENI implements java.io.Serializable {
    /**
     * No field is checked in this class, and any of them may be null.
     */
    protected es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion;
    protected java.math.BigInteger idDocSgife;
    protected java.lang.String rolFirmante;
    protected java.lang.String lugar;
    protected es.cylenia.cliente.CompiladoWS.EnumAcuerdos acuerdo;
    protected byte[] certificado;
    protected java.lang.String idAFirmar;
    protected es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma estandarYVersionFirma;

    /**
     * Public no-argument constructor, so an empty instance can be created and then filled through
     * the setters.
     */
    public ParametrosEntradaGetCadenaAFirmarENI() {
    }

    /**
     * Arguments are stored as given, with no validation or copying.
     */
    public ParametrosEntradaGetCadenaAFirmarENI(
           es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion,
           java.math.BigInteger idDocSgife,
           java.lang.String rolFirmante,
           java.lang.String lugar,
           es.cylenia.cliente.CompiladoWS.EnumAcuerdos acuerdo,
           byte[] certificado,
           java.lang.String idAFirmar,
           es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma estandarYVersionFirma) {
           this.autenticacion = autenticacion;
           this.idDocSgife = idDocSgife;
           this.rolFirmante = rolFirmante;
           this.lugar = lugar;
           this.acuerdo = acuerdo;
           // The array is kept by reference, so changes the caller makes to it afterwards show up
           // in this object.
           this.certificado = certificado;
           this.idAFirmar = idAFirmar;
           this.estandarYVersionFirma = estandarYVersionFirma;
    }


    /**
     * Gets the autenticacion value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @return autenticacion
     */
    public es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }


    /**
     * Sets the autenticacion value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @param autenticacion
     */
    public void setAutenticacion(es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }


    /**
     * Gets the idDocSgife value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @return idDocSgife
     */
    public java.math.BigInteger getIdDocSgife() {
        return idDocSgife;
    }


    /**
     * Sets the idDocSgife value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @param idDocSgife
     */
    public void setIdDocSgife(java.math.BigInteger idDocSgife) {
        this.idDocSgife = idDocSgife;
    }


    /**
     * Gets the rolFirmante value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @return rolFirmante
     */
    public java.lang.String getRolFirmante() {
        return rolFirmante;
    }


    /**
     * Sets the rolFirmante value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @param rolFirmante
     */
    public void setRolFirmante(java.lang.String rolFirmante) {
        this.rolFirmante = rolFirmante;
    }


    /**
     * Gets the lugar value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @return lugar
     */
    public java.lang.String getLugar() {
        return lugar;
    }


    /**
     * Sets the lugar value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @param lugar
     */
    public void setLugar(java.lang.String lugar) {
        this.lugar = lugar;
    }


    /**
     * Gets the acuerdo value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @return acuerdo
     */
    public es.cylenia.cliente.CompiladoWS.EnumAcuerdos getAcuerdo() {
        return acuerdo;
    }


    /**
     * Sets the acuerdo value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @param acuerdo
     */
    public void setAcuerdo(es.cylenia.cliente.CompiladoWS.EnumAcuerdos acuerdo) {
        this.acuerdo = acuerdo;
    }


    /**
     * Gets the certificado value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @return certificado
     */
    public byte[] getCertificado() {
        // Returns the held array itself, not a copy, so writing into it changes this object.
        return certificado;
    }


    /**
     * Sets the certificado value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @param certificado
     */
    public void setCertificado(byte[] certificado) {
        // The given array is shared with the caller, not copied.
        this.certificado = certificado;
    }


    /**
     * Gets the idAFirmar value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @return idAFirmar
     */
    public java.lang.String getIdAFirmar() {
        return idAFirmar;
    }


    /**
     * Sets the idAFirmar value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @param idAFirmar
     */
    public void setIdAFirmar(java.lang.String idAFirmar) {
        this.idAFirmar = idAFirmar;
    }


    /**
     * Gets the estandarYVersionFirma value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @return estandarYVersionFirma
     */
    public es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma getEstandarYVersionFirma() {
        return estandarYVersionFirma;
    }


    /**
     * Sets the estandarYVersionFirma value for this ParametrosEntradaGetCadenaAFirmarENI.
     * 
     * @param estandarYVersionFirma
     */
    public void setEstandarYVersionFirma(es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma estandarYVersionFirma) {
        this.estandarYVersionFirma = estandarYVersionFirma;
    }

}
