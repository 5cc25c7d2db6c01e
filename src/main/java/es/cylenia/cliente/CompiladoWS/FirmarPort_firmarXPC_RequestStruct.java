/*
 * Holds eight request values as a serializable bean: a Firmante, the document bytes and six
 * strings. It has a no-argument constructor, an all-field constructor, and one getter and one
 * setter per field.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class FirmarPort_firmarXPC_RequestStruct implements Serializable {
    protected Firmante firmante;
    /**
     * The constructor, setter and getter store and return this array reference as is, so later
     * changes to the caller's array show up in this struct.
     */
    protected byte[] documento;
    protected String formatoFirma;
    protected String papelFirmante;
    protected String lugar;
    protected String acuerdo;
    protected String tipoMime;
    protected String nombreFichero;

    /**
     * Leaves every field null; the SOAP serializer uses this constructor and then fills the fields
     * through the setters.
     */
    public FirmarPort_firmarXPC_RequestStruct() {
    }

    /**
     * Arguments map one to one, in order, to the fields of the same name; none is checked for
     * null.
     */
    public FirmarPort_firmarXPC_RequestStruct(Firmante firmante, byte[] documento, String formatoFirma, String papelFirmante, String lugar, String acuerdo, String tipoMime, String nombreFichero) {
        this.firmante = firmante;
        this.documento = documento;
        this.formatoFirma = formatoFirma;
        this.papelFirmante = papelFirmante;
        this.lugar = lugar;
        this.acuerdo = acuerdo;
        this.tipoMime = tipoMime;
        this.nombreFichero = nombreFichero;
    }

    public Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public byte[] getDocumento() {
        return documento;
    }

    public void setDocumento(byte[] documento) {
        this.documento = documento;
    }

    public String getFormatoFirma() {
        return formatoFirma;
    }

    public void setFormatoFirma(String formatoFirma) {
        this.formatoFirma = formatoFirma;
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

    public String getTipoMime() {
        return tipoMime;
    }

    public void setTipoMime(String tipoMime) {
        this.tipoMime = tipoMime;
    }

    public String getNombreFichero() {
        return nombreFichero;
    }

    public void setNombreFichero(String nombreFichero) {
        this.nombreFichero = nombreFichero;
    }
}
