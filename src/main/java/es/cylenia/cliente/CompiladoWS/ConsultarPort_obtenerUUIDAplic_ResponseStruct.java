/*
 * Mutable holder for a single uuidAplic string, filled through the setter when the struct is read
 * from SOAP. The empty constructor leaves the string null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_obtenerUUIDAplic_ResponseStruct implements Serializable {

    protected String uuidAplic;

    public ConsultarPort_obtenerUUIDAplic_ResponseStruct() {
    }

    public ConsultarPort_obtenerUUIDAplic_ResponseStruct(String uuidAplic) {
        this.uuidAplic = uuidAplic;
    }

    public String getUuidAplic() {
        return this.uuidAplic;
    }

    public void setUuidAplic(String uuidAplic) {
        this.uuidAplic = uuidAplic;
    }
}
