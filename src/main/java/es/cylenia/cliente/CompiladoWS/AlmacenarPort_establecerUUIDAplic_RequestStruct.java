/*
 * Serializable request holding a Firmante plus two strings, id and uuidAplic, each with a getter
 * and setter. Its builder sets them by index: 0 for firmante, 1 for id and 2 for uuidAplic.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_establecerUUIDAplic_RequestStruct implements Serializable {
    protected Firmante firmante;
    protected String id;
    protected String uuidAplic;

    public AlmacenarPort_establecerUUIDAplic_RequestStruct() {
    }

    /**
     * The arguments are stored in the same order as the fields and are not checked, so null values
     * are kept as given.
     */
    public AlmacenarPort_establecerUUIDAplic_RequestStruct(Firmante firmante, String id, String uuidAplic) {
        this.firmante = firmante;
        this.id = id;
        this.uuidAplic = uuidAplic;
    }

    public Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuidAplic() {
        return uuidAplic;
    }

    public void setUuidAplic(String uuidAplic) {
        this.uuidAplic = uuidAplic;
    }

}
