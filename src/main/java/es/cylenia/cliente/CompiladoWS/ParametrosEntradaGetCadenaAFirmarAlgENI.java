package es.cylenia.cliente.CompiladoWS;

/**
 * Request parameters for the call variant that also carries an algoritmo. The fields mirror, in
 * the same order, the elements that ParametrosEntradaGetCadenaAFirmarAlgENI_LiteralSerializer
 * reads and writes.
 */
public class ParametrosEntradaGetCadenaAFirmarAlgENI implements java.io.Serializable {
    /**
     * The literal serializer refuses to write or read this object when autenticacion, idDocSgife
     * or certificado is null. The other six fields may be left null and are then omitted.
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
     * Last element of the request, and the only field this class has beyond
     * ParametrosEntradaGetCadenaAFirmarENI.
     */
    protected java.lang.String algoritmo;

    /**
     * The serializer creates an empty instance through this constructor and fills it through the
     * setters.
     */
    public ParametrosEntradaGetCadenaAFirmarAlgENI() {
    }

    /**
     * Nothing is checked here and any argument may be null. A missing required value only fails
     * later, when the object is serialized.
     */
    public ParametrosEntradaGetCadenaAFirmarAlgENI(
           es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion,
           java.math.BigInteger idDocSgife,
           java.lang.String rolFirmante,
           java.lang.String lugar,
           es.cylenia.cliente.CompiladoWS.EnumAcuerdos acuerdo,
           byte[] certificado,
           java.lang.String idAFirmar,
           es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma estandarYVersionFirma,
           java.lang.String algoritmo) {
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
           this.algoritmo = algoritmo;
    }


    /**
     * Gets the autenticacion value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @return autenticacion
     */
    public es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }


    /**
     * Sets the autenticacion value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @param autenticacion
     */
    public void setAutenticacion(es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }


    /**
     * Gets the idDocSgife value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @return idDocSgife
     */
    public java.math.BigInteger getIdDocSgife() {
        return idDocSgife;
    }


    /**
     * Sets the idDocSgife value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @param idDocSgife
     */
    public void setIdDocSgife(java.math.BigInteger idDocSgife) {
        this.idDocSgife = idDocSgife;
    }


    /**
     * Gets the rolFirmante value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @return rolFirmante
     */
    public java.lang.String getRolFirmante() {
        return rolFirmante;
    }


    /**
     * Sets the rolFirmante value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @param rolFirmante
     */
    public void setRolFirmante(java.lang.String rolFirmante) {
        this.rolFirmante = rolFirmante;
    }


    /**
     * Gets the lugar value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @return lugar
     */
    public java.lang.String getLugar() {
        return lugar;
    }


    /**
     * Sets the lugar value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @param lugar
     */
    public void setLugar(java.lang.String lugar) {
        this.lugar = lugar;
    }


    /**
     * Gets the acuerdo value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @return acuerdo
     */
    public es.cylenia.cliente.CompiladoWS.EnumAcuerdos getAcuerdo() {
        return acuerdo;
    }


    /**
     * Sets the acuerdo value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @param acuerdo
     */
    public void setAcuerdo(es.cylenia.cliente.CompiladoWS.EnumAcuerdos acuerdo) {
        this.acuerdo = acuerdo;
    }


    /**
     * Gets the certificado value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @return certificado
     */
    public byte[] getCertificado() {
        // Returns the held array itself, not a copy, so writing into it changes this object.
        return certificado;
    }


    /**
     * Sets the certificado value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @param certificado
     */
    public void setCertificado(byte[] certificado) {
        // As in the constructor, the given array becomes this object's state and stays shared with
        // the caller.
        this.certificado = certificado;
    }


    /**
     * Gets the idAFirmar value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @return idAFirmar
     */
    public java.lang.String getIdAFirmar() {
        return idAFirmar;
    }


    /**
     * Sets the idAFirmar value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @param idAFirmar
     */
    public void setIdAFirmar(java.lang.String idAFirmar) {
        this.idAFirmar = idAFirmar;
    }


    /**
     * Gets the estandarYVersionFirma value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @return estandarYVersionFirma
     */
    public es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma getEstandarYVersionFirma() {
        return estandarYVersionFirma;
    }


    /**
     * Sets the estandarYVersionFirma value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @param estandarYVersionFirma
     */
    public void setEstandarYVersionFirma(es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma estandarYVersionFirma) {
        this.estandarYVersionFirma = estandarYVersionFirma;
    }


    /**
     * Gets the algoritmo value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @return algoritmo
     */
    public java.lang.String getAlgoritmo() {
        return algoritmo;
    }


    /**
     * Sets the algoritmo value for this ParametrosEntradaGetCadenaAFirmarAlgENI.
     * 
     * @param algoritmo
     */
    public void setAlgoritmo(java.lang.String algoritmo) {
        this.algoritmo = algoritmo;
    }

}
