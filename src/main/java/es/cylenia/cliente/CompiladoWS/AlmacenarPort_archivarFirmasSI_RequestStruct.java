/*
 * Serializable request holder for a si string and a Firmante; both stay null after the no-argument
 * constructor until they are set directly or by deserialization.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_archivarFirmasSI_RequestStruct implements Serializable {
    protected String si;
    protected Firmante firmante;

    public AlmacenarPort_archivarFirmasSI_RequestStruct() {
    }

    public AlmacenarPort_archivarFirmasSI_RequestStruct(String si, Firmante firmante) {
        this.si = si;
        this.firmante = firmante;
    }

    public String getSi() {
        return si;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }
}
