/*
 * Serializable holder for a single resultado value; it is null after the no-argument constructor
 * until the setter or deserialization supplies it.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_archivarFirmasSI_ResponseStruct implements Serializable {
    protected Tresultado resultado;

    public AlmacenarPort_archivarFirmasSI_ResponseStruct() {
    }

    public AlmacenarPort_archivarFirmasSI_ResponseStruct(Tresultado resultado) {
        this.resultado = resultado;
    }

    public Tresultado getResultado() {
        return resultado;
    }

    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }
}
