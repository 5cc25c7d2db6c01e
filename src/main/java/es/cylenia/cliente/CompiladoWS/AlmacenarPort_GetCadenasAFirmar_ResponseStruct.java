/*
 * Carries the GetCadenasAFirmar response, a single string array set through either constructor or
 * the setter and returned by the getter as the same array reference.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_GetCadenasAFirmar_ResponseStruct implements Serializable {
    protected String[] cadenasAFirmar;

    public AlmacenarPort_GetCadenasAFirmar_ResponseStruct() {
    }

    public AlmacenarPort_GetCadenasAFirmar_ResponseStruct(String[] cadenasAFirmar) {
        this.cadenasAFirmar = cadenasAFirmar;
    }

    public String[] getCadenasAFirmar() {
        return this.cadenasAFirmar;
    }

    public void setCadenasAFirmar(String[] cadenasAFirmar) {
        this.cadenasAFirmar = cadenasAFirmar;
    }
}
