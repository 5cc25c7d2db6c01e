/*
 * Holds the validaVisualiza response, a Datos value named visualiza and a Tresultado named
 * resultado, as a serializable bean that the response serializer fills through its setters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VisualizarPort_validaVisualiza_ResponseStruct implements Serializable {
    protected Datos visualiza;
    protected Tresultado resultado;

    /**
     * The response serializer creates this empty instance first and then sets each member as it is
     * read, so both fields start null.
     */
    public VisualizarPort_validaVisualiza_ResponseStruct() {
    }

    public VisualizarPort_validaVisualiza_ResponseStruct(Datos visualiza, Tresultado resultado) {
        this.visualiza = visualiza;
        this.resultado = resultado;
    }

    public Datos getVisualiza() {
        return this.visualiza;
    }

    public void setVisualiza(Datos visualiza) {
        this.visualiza = visualiza;
    }

    public Tresultado getResultado() {
        return this.resultado;
    }

    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }
}
