/*
 * Holds the two results of the justificar operation, a JustificanteServicio and a Tresultado, as a
 * Serializable bean with plain getters and setters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class JustificarPort_justificar_ResponseStruct implements Serializable {
    /**
     * The response serializer creates an empty instance with this constructor and then fills it
     * through the setters.
     */
    public JustificarPort_justificar_ResponseStruct() {}
    public JustificarPort_justificar_ResponseStruct(JustificanteServicio justificante, Tresultado resultado) {
        this.justificante = justificante;
        this.resultado = resultado;
    }

    public JustificanteServicio getJustificante() {
        return justificante;
    }

    public void setJustificante(JustificanteServicio value) {
        this.justificante = value;
    }
    public Tresultado getResultado() {
        return resultado;
    }

    public void setResultado(Tresultado value) {
        this.resultado = value;
    }
    protected es.cylenia.cliente.CompiladoWS.JustificanteServicio justificante;
    protected es.cylenia.cliente.CompiladoWS.Tresultado resultado;
}
