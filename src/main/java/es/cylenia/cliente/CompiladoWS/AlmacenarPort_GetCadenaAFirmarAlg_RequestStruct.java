/*
 * Serializable holder for the eleven values of a GetCadenaAFirmarAlg request, each exposed through
 * a plain getter and setter with no checks or conversion. One constructor leaves all fields at
 * Java defaults. The other assigns all eleven in declaration order.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct implements Serializable {

    /**
     * Every field is protected, so subclasses in any package and classes in this package can
     * bypass the accessors.
     */
    protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
    protected String id;
    protected String papelFirmante;
    protected String lugar;
    protected String acuerdo;
    protected String certUsuario;
    /**
     * The array is stored and returned by reference, so changes a caller makes to its elements
     * show up in the struct.
     */
    protected String[] idsAFirmar;
    /**
     * A primitive, so it is never null; after the no-argument constructor it reads false until
     * set.
     */
    protected boolean firmaEnSerie;
    protected String posicion;
    protected String estandarYVersionFirma;
    protected String algoritmo;

    /**
     * Leaves every object field null and firmaEnSerie false, so callers must fill each value
     * through its setter.
     */
    public AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct() {
    }

    /**
     * Arguments go to fields one for one, with no copying or validation. Null strings and a null
     * array are stored as given.
     */
    public AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct(es.cylenia.cliente.CompiladoWS.Firmante firmante, String id, String papelFirmante, String lugar, String acuerdo, String certUsuario, String[] idsAFirmar, boolean firmaEnSerie, String posicion, String estandarYVersionFirma, String algoritmo) {
        this.firmante = firmante;
        this.id = id;
        this.papelFirmante = papelFirmante;
        this.lugar = lugar;
        this.acuerdo = acuerdo;
        this.certUsuario = certUsuario;
        this.idsAFirmar = idsAFirmar;
        this.firmaEnSerie = firmaEnSerie;
        this.posicion = posicion;
        this.estandarYVersionFirma = estandarYVersionFirma;
        this.algoritmo = algoritmo;
    }

    public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPapelFirmante() {
        return papelFirmante;
    }

    public void setPapelFirmante(String papelFirmante) {
        this.papelFirmante = papelFirmante;
    }

    public String getLugar() {
        return lugar;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public String getAcuerdo() {
        return acuerdo;
    }

    public void setAcuerdo(String acuerdo) {
        this.acuerdo = acuerdo;
    }

    public String getCertUsuario() {
        return certUsuario;
    }

    public void setCertUsuario(String certUsuario) {
        this.certUsuario = certUsuario;
    }

    public String[] getIdsAFirmar() {
        return idsAFirmar;
    }

    public void setIdsAFirmar(String[] idsAFirmar) {
        this.idsAFirmar = idsAFirmar;
    }

    /**
     * Uses the is- prefix because the field is a boolean, unlike the get- accessors of the other
     * fields.
     */
    public boolean isFirmaEnSerie() {
        return firmaEnSerie;
    }

    public void setFirmaEnSerie(boolean firmaEnSerie) {
        this.firmaEnSerie = firmaEnSerie;
    }

    public String getPosicion() {
        return posicion;
    }

    public void setPosicion(String posicion) {
        this.posicion = posicion;
    }

    public String getEstandarYVersionFirma() {
        return estandarYVersionFirma;
    }

    public void setEstandarYVersionFirma(String estandarYVersionFirma) {
        this.estandarYVersionFirma = estandarYVersionFirma;
    }

    public String getAlgoritmo() {
        return algoritmo;
    }

    public void setAlgoritmo(String algoritmo) {
        this.algoritmo = algoritmo;
    }
}
