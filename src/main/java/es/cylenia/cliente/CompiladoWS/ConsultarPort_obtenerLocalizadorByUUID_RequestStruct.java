/*
 * Serializable request for obtenerLocalizadorByUUID, carrying a Firmante and a uuid string; both
 * stay null unless given to the constructor or the setters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_obtenerLocalizadorByUUID_RequestStruct implements Serializable {
    protected Firmante firmante;
    protected String uuid;

    public ConsultarPort_obtenerLocalizadorByUUID_RequestStruct() {
    }

    /**
     * Stores both values as given, with no checks.
     */
    public ConsultarPort_obtenerLocalizadorByUUID_RequestStruct(Firmante firmante, String uuid) {
        this.firmante = firmante;
        this.uuid = uuid;
    }

    public Firmante getFirmante() {
        return this.firmante;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
