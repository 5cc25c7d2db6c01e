package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request data for ComponerFirmaYAlmacenar. The object fields start as null and archivarDocumento
 * as false until they are set. Getters and setters store and return the same references, with
 * nothing copied.
 */
public class AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct implements Serializable {
    /**
     * The fields are protected, so subclasses and same-package code can bypass the setters.
     */
    protected Firmante firmante;
    protected String id;
    protected String hashFirmado;
    protected boolean archivarDocumento;
    protected String reto;
    protected String respuesta;

    public AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct() {
    }

    /**
     * id, hashFirmado, reto and respuesta are all String, so the compiler cannot catch them being
     * passed in the wrong order. Keep the order firmante, id, hashFirmado, archivarDocumento,
     * reto, respuesta.
     */
    public AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct(
           Firmante firmante,
           String id,
           String hashFirmado,
           boolean archivarDocumento,
           String reto,
           String respuesta) {
           this.firmante = firmante;
           this.id = id;
           this.hashFirmado = hashFirmado;
           this.archivarDocumento = archivarDocumento;
           this.reto = reto;
           this.respuesta = respuesta;
    }


    /**
     * Gets the firmante value for this AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.
     * 
     * @return firmante
     */
    public Firmante getFirmante() {
        return firmante;
    }


    /**
     * Sets the firmante value for this AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.
     * 
     * @param firmante
     */
    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }


    /**
     * Gets the id value for this AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.
     * 
     * @return id
     */
    public String getId() {
        return id;
    }


    /**
     * Sets the id value for this AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.
     * 
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }


    /**
     * Gets the hashFirmado value for this AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.
     * 
     * @return hashFirmado
     */
    public String getHashFirmado() {
        return hashFirmado;
    }


    /**
     * Sets the hashFirmado value for this AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.
     * 
     * @param hashFirmado
     */
    public void setHashFirmado(String hashFirmado) {
        this.hashFirmado = hashFirmado;
    }


    /**
     * Gets the archivarDocumento value for this AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.
     * 
     * @return archivarDocumento
     */
    public boolean isArchivarDocumento() {
        return archivarDocumento;
    }


    /**
     * Sets the archivarDocumento value for this AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.
     * 
     * @param archivarDocumento
     */
    public void setArchivarDocumento(boolean archivarDocumento) {
        this.archivarDocumento = archivarDocumento;
    }


    /**
     * Gets the reto value for this AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.
     * 
     * @return reto
     */
    public String getReto() {
        return reto;
    }


    /**
     * Sets the reto value for this AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.
     * 
     * @param reto
     */
    public void setReto(String reto) {
        this.reto = reto;
    }


    /**
     * Gets the respuesta value for this AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.
     * 
     * @return respuesta
     */
    public String getRespuesta() {
        return respuesta;
    }


    /**
     * Sets the respuesta value for this AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.
     * 
     * @param respuesta
     */
    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }
}
