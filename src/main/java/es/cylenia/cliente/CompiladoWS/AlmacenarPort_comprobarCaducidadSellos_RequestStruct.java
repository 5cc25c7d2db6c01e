/*
 * Serializable request holder carrying one Firmante value, which its serializer and builder move
 * in and out through the accessors.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_comprobarCaducidadSellos_RequestStruct implements Serializable {
    protected Firmante firmante;

    public AlmacenarPort_comprobarCaducidadSellos_RequestStruct() {
    }

    public AlmacenarPort_comprobarCaducidadSellos_RequestStruct(Firmante firmante) {
        this.firmante = firmante;
    }

    public Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

}
