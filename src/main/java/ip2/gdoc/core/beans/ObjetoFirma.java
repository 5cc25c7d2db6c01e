/*
 * Mutable, serializable carrier for one signing operation: the document bytes and its identifiers,
 * hashes and signing result as byte arrays, signer and signature settings as strings, and an error
 * code and description. It performs no logic of its own, and each field is read and written only
 * through its getter and setter. Callers therefore fill it in whatever order their process needs
 * and read results back from the same instance.
 */
package ip2.gdoc.core.beans;

import java.io.Serializable;

public class ObjetoFirma  implements Serializable {
    
    /**
     * Byte arrays here are stored and returned by reference, never copied, so a caller that
     * changes an array after setting it changes what this object holds.
     */
    private byte[] doc;
    private String idDoc;
    private byte[] esqueleto;
    private byte[] hashFirmado;
    private byte[] hashDocumento;
    private byte[] resFirma;
    private String rutaCAIni;
    private String nombreFichero;
    /**
     * codError and desError are independent fields, and setting one does not clear or update the
     * other.
     */
    private String codError;
    private String desError;    
    private String idDocSgife;
    private String papelFirmante;
    /**
     * An explicit null is the same as the Java default, so lugarFirma, idAFirmar and posicion stay
     * null until their setters are called.
     */
    private String lugarFirma =  null;
    private String acuerdoFirma;
    private String certificado;
    private String idAFirmar = null;
    /**
     * Defaults to false when setFirmaEnSerie is never called.
     */
    private boolean firmaEnSerie;
    private String posicion = null; 
    private String estandarYVersionFirma;
    
    
    /**
     * The only constructor, so every field, including the byte arrays, starts null or false until
     * a setter runs.
     */
    public ObjetoFirma() {
    }
    
  
    public void setDoc(byte[] doc) {
        this.doc = doc;
    }

    public byte[] getDoc() {
        return doc;
    }

    public void setEsqueleto(byte[] esqueleto) {
        this.esqueleto = esqueleto;
    }

    public byte[] getEsqueleto() {
        return esqueleto;
    }

    public void setHashFirmado(byte[] hashFirmado) {
        this.hashFirmado = hashFirmado;
    }

    public byte[] getHashFirmado() {
        return hashFirmado;
    }

    public void setHashDocumento(byte[] hashDocumento) {
        this.hashDocumento = hashDocumento;
    }

    public byte[] getHashDocumento() {
        return hashDocumento;
    }

    public void setResFirma(byte[] resFirma) {
        this.resFirma = resFirma;
    }

    public byte[] getResFirma() {
        return resFirma;
    }

    public void setNombreFichero(String nombreFichero) {
        this.nombreFichero = nombreFichero;
    }

    public String getNombreFichero() {
        return nombreFichero;
    }

    public void setIdDoc(String idDoc) {
        this.idDoc = idDoc;
    }

    public String getIdDoc() {
        return idDoc;
    }


    public void setCodError(String codError) {
        this.codError = codError;
    }

    public String getCodError() {
        return codError;
    }


    public void setDesError(String desError) {
        this.desError = desError;
    }

    public String getDesError() {
        return desError;
    }


    public void setRutaCAIni(String rutaCAIni) {
        this.rutaCAIni = rutaCAIni;
    }

    public String getRutaCAIni() {
        return rutaCAIni;
    }


    public void setIdDocSgife(String idDocSgife) {
        this.idDocSgife = idDocSgife;
    }

    public String getIdDocSgife() {
        return idDocSgife;
    }


    public void setPapelFirmante(String papelFirmante) {
        this.papelFirmante = papelFirmante;
    }

    public String getPapelFirmante() {
        return papelFirmante;
    }


    public void setLugarFirma(String lugarFirma) {
        this.lugarFirma = lugarFirma;
    }

    public String getLugarFirma() {
        return lugarFirma;
    }

    public void setAcuerdoFirma(String acuerdoFirma) {
        this.acuerdoFirma = acuerdoFirma;
    }

    public String getAcuerdoFirma() {
        return acuerdoFirma;
    }
    
    public void setCertificado(String certificado) {
        this.certificado = certificado;
    }

    public String getCertificado() {
        return certificado;
    }

    public void setIdAFirmar(String idAFirmar) {
        this.idAFirmar = idAFirmar;
    }

    public String getIdAFirmar() {
        return idAFirmar;
    }
    public void setFirmaEnSerie(boolean firmaEnSerie) {
        this.firmaEnSerie = firmaEnSerie;
    }

    public boolean isFirmaEnSerie() {
        return firmaEnSerie;
    }

    public void setPosicion(String posicion) {
        this.posicion = posicion;
    }

    public String getPosicion() {
        return posicion;
    }

    public void setEstandarYVersionFirma(String estandarYVersionFirma) {
        this.estandarYVersionFirma = estandarYVersionFirma;
    }

    public String getEstandarYVersionFirma() {
        return estandarYVersionFirma;
    }
}
