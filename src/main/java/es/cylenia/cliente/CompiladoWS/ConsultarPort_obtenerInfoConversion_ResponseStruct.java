/*
 * Serializable holder for the obtenerInfoConversion response: a single array of InfoDocConversion
 * entries, set through the constructor or the setter.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_obtenerInfoConversion_ResponseStruct implements Serializable {
    /**
     * The array reference is stored and returned as passed, so caller and struct share it; it
     * stays null after the no-argument constructor.
     */
    protected InfoDocConversion[] respuestaInfoConversion;

    public ConsultarPort_obtenerInfoConversion_ResponseStruct() {
    }

    public ConsultarPort_obtenerInfoConversion_ResponseStruct(InfoDocConversion[] respuestaInfoConversion) {
        this.respuestaInfoConversion = respuestaInfoConversion;
    }

    public InfoDocConversion[] getRespuestaInfoConversion() {
        return this.respuestaInfoConversion;
    }

    public void setRespuestaInfoConversion(InfoDocConversion[] respuestaInfoConversion) {
        this.respuestaInfoConversion = respuestaInfoConversion;
    }
}
