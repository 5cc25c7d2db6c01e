/*
 * Serializable holder for the one Firmante value of this request, which its serializer and builder
 * read and set through the getter and setter.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_completarDocumentos_RequestStruct implements Serializable {
    protected Firmante firmante;

    public AlmacenarPort_completarDocumentos_RequestStruct() {
    }

    public AlmacenarPort_completarDocumentos_RequestStruct(Firmante firmante) {
        this.firmante = firmante;
    }

    public Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

}
