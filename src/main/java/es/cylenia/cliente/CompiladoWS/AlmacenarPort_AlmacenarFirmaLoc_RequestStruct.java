package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Bean for the request of the AlmacenarFirmaLoc operation, with three object members and three
 * boolean flags. The serializer reads and writes it only through these accessors.
 */
public class AlmacenarPort_AlmacenarFirmaLoc_RequestStruct implements Serializable {
    /**
     * The deserializer creates the instance with this constructor first and fills the members
     * afterwards. With this constructor the flags start false and the object members start null.
     */
    public AlmacenarPort_AlmacenarFirmaLoc_RequestStruct() {
    }

    /**
     * Stores the arguments as given, without null checks.
     */
    public AlmacenarPort_AlmacenarFirmaLoc_RequestStruct(
           es.cylenia.cliente.CompiladoWS.Documento documento,
           es.cylenia.cliente.CompiladoWS.Otrosdatos otrosdatos,
           es.cylenia.cliente.CompiladoWS.Firmante firmante,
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
     * Gets the documento value for this AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.
     * 
     * @return documento
     */
    public es.cylenia.cliente.CompiladoWS.Documento getDocumento() {
        return documento;
    }


    /**
     * Sets the documento value for this AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.
     * 
     * @param documento
     */
    public void setDocumento(es.cylenia.cliente.CompiladoWS.Documento documento) {
        this.documento = documento;
    }


    /**
     * Gets the otrosdatos value for this AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.
     * 
     * @return otrosdatos
     */
    public es.cylenia.cliente.CompiladoWS.Otrosdatos getOtrosdatos() {
        return otrosdatos;
    }


    /**
     * Sets the otrosdatos value for this AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.
     * 
     * @param otrosdatos
     */
    public void setOtrosdatos(es.cylenia.cliente.CompiladoWS.Otrosdatos otrosdatos) {
        this.otrosdatos = otrosdatos;
    }


    /**
     * Gets the firmante value for this AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.
     * 
     * @return firmante
     */
    public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
        return firmante;
    }


    /**
     * Sets the firmante value for this AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.
     * 
     * @param firmante
     */
    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }


    /**
     * Gets the validarSoloIntegridad value for this AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.
     * 
     * @return validarSoloIntegridad
     */
    public boolean isValidarSoloIntegridad() {
        return validarSoloIntegridad;
    }


    /**
     * Sets the validarSoloIntegridad value for this AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.
     * 
     * @param validarSoloIntegridad
     */
    public void setValidarSoloIntegridad(boolean validarSoloIntegridad) {
        this.validarSoloIntegridad = validarSoloIntegridad;
    }


    /**
     * Gets the archivarDocumento value for this AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.
     * 
     * @return archivarDocumento
     */
    public boolean isArchivarDocumento() {
        return archivarDocumento;
    }


    /**
     * Sets the archivarDocumento value for this AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.
     * 
     * @param archivarDocumento
     */
    public void setArchivarDocumento(boolean archivarDocumento) {
        this.archivarDocumento = archivarDocumento;
    }


    /**
     * Gets the repositorio value for this AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.
     * 
     * @return repositorio
     */
    public boolean isRepositorio() {
        return repositorio;
    }


    /**
     * Sets the repositorio value for this AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.
     * 
     * @param repositorio
     */
    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Protected fields, so subclasses can reach the members without the setters.
     */
    protected es.cylenia.cliente.CompiladoWS.Documento documento;
    protected es.cylenia.cliente.CompiladoWS.Otrosdatos otrosdatos;
    protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
    /**
     * Primitive flags cannot hold null: a flag whose element never arrives keeps the value false.
     */
    protected boolean validarSoloIntegridad;
    protected boolean archivarDocumento;
    protected boolean repositorio;
}
