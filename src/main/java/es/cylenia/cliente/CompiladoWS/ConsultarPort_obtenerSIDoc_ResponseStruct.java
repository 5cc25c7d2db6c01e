/*
 * A plain serializable bean holding one string, sistemaInformacion, which the SOAP serializer and
 * builder read and set through its accessors.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_obtenerSIDoc_ResponseStruct implements Serializable {
    /**
     * Stays null until it is set, because the no-argument constructor leaves it empty for
     * deserialization to fill.
     */
    protected String sistemaInformacion;  // property

    public ConsultarPort_obtenerSIDoc_ResponseStruct() {
    }

    public ConsultarPort_obtenerSIDoc_ResponseStruct(String sistemaInformacion) {
       this.sistemaInformacion = sistemaInformacion;
    }

    public String getSistemaInformacion() {
        return sistemaInformacion;
    }

    public void setSistemaInformacion(String sistemaInformacion) {
        this.sistemaInformacion = sistemaInformacion;
    }

}
