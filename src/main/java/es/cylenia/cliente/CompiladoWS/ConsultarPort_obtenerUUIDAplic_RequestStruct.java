/*
 * Plain mutable holder for a Firmante and a String id. The no-argument constructor leaves both
 * null so that a SOAP deserializer or builder can set them one at a time.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_obtenerUUIDAplic_RequestStruct implements Serializable {

    protected Firmante firmante;
    protected String id;

    public ConsultarPort_obtenerUUIDAplic_RequestStruct() {
    }

    public ConsultarPort_obtenerUUIDAplic_RequestStruct(
        Firmante firmante,
        String id) {
        this.firmante = firmante;
        this.id = id;
    }

    public Firmante getFirmante() {
        return this.firmante;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
