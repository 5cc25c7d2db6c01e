/*
 * Plain mutable holder for a Firmante and a localizador string. The no-argument constructor leaves
 * both null so that a SOAP builder or deserializer can set them one at a time. The two-argument
 * constructor fills both at once.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_obtenerUUIDByLocalizador_RequestStruct implements Serializable {

    protected Firmante firmante;
    protected String localizador;

    public ConsultarPort_obtenerUUIDByLocalizador_RequestStruct() {
    }

    public ConsultarPort_obtenerUUIDByLocalizador_RequestStruct(
        Firmante firmante,
        String localizador) {
        this.firmante = firmante;
        this.localizador = localizador;
    }

    public Firmante getFirmante() {
        return this.firmante;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public String getLocalizador() {
        return this.localizador;
    }

    public void setLocalizador(String localizador) {
        this.localizador = localizador;
    }
}
