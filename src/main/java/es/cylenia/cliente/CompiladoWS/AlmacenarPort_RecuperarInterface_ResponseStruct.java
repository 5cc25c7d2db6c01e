/*
 * Serializable holder for a single resultado value; the no-argument constructor leaves it null
 * until the setter or deserialization supplies it.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_RecuperarInterface_ResponseStruct implements Serializable {
    protected Tresultado resultado;

    public AlmacenarPort_RecuperarInterface_ResponseStruct() {
    }

    public AlmacenarPort_RecuperarInterface_ResponseStruct(Tresultado resultado) {
        this.resultado = resultado;
    }

    public Tresultado getResultado() {
        return resultado;
    }

    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }
}
