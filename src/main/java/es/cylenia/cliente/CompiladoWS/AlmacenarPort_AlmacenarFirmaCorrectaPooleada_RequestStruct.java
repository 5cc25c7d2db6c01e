package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request for AlmacenarFirmaCorrectaPooleada: arrays of documents and other data, one signer, and
 * three flags. With the no-argument constructor the flags are false and the references are null.
 */
public class AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct  implements Serializable {
    protected Documento[] documento;

    protected Otrosdatos[] otrosdatos;

    protected Firmante firmante;

    protected boolean validarSoloIntegridad;

    protected boolean archivarDocumento;

    protected boolean repositorio;

    public AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct() {
    }

    /**
     * Stores the arrays by reference without copying, so later changes the caller makes to them
     * show through. Null arguments are accepted.
     */
    public AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct(
           Documento[] documento,
           Otrosdatos[] otrosdatos,
           Firmante firmante,
           boolean validarSoloIntegridad,
           boolean archivarDocumento,
           boolean repositorio) {
           this.documento = documento;
           this.otrosdatos = otrosdatos;
           this.firmante = firmante;
           this.validarSoloIntegridad = validarSoloIntegridad;
           this.archivarDocumento = archivarDocumento;
           this.repositorio = repositorio;
    }


    /**
     * Gets the documento value for this AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.
     * 
     * @return documento
     */
    public Documento[] getDocumento() {
        return documento;
    }


    /**
     * Sets the documento value for this AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.
     * 
     * @param documento
     */
    public void setDocumento(Documento[] documento) {
        this.documento = documento;
    }


    /**
     * Gets the otrosdatos value for this AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.
     * 
     * @return otrosdatos
     */
    public Otrosdatos[] getOtrosdatos() {
        return otrosdatos;
    }


    /**
     * Sets the otrosdatos value for this AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.
     * 
     * @param otrosdatos
     */
    public void setOtrosdatos(Otrosdatos[] otrosdatos) {
        this.otrosdatos = otrosdatos;
    }


    /**
     * Gets the firmante value for this AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.
     * 
     * @return firmante
     */
    public Firmante getFirmante() {
        return firmante;
    }


    /**
     * Sets the firmante value for this AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.
     * 
     * @param firmante
     */
    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }


    /**
     * Gets the validarSoloIntegridad value for this AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.
     * 
     * @return validarSoloIntegridad
     */
    public boolean isValidarSoloIntegridad() {
        return validarSoloIntegridad;
    }


    /**
     * Sets the validarSoloIntegridad value for this AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.
     * 
     * @param validarSoloIntegridad
     */
    public void setValidarSoloIntegridad(boolean validarSoloIntegridad) {
        this.validarSoloIntegridad = validarSoloIntegridad;
    }


    /**
     * Gets the archivarDocumento value for this AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.
     * 
     * @return archivarDocumento
     */
    public boolean isArchivarDocumento() {
        return archivarDocumento;
    }


    /**
     * Sets the archivarDocumento value for this AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.
     * 
     * @param archivarDocumento
     */
    public void setArchivarDocumento(boolean archivarDocumento) {
        this.archivarDocumento = archivarDocumento;
    }


    /**
     * Gets the repositorio value for this AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.
     * 
     * @return repositorio
     */
    public boolean isRepositorio() {
        return repositorio;
    }


    /**
     * Sets the repositorio value for this AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.
     * 
     * @param repositorio
     */
    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

}
