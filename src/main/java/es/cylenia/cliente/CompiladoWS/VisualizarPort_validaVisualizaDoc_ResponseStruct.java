/*
 * Serializable holder for the validaVisualizaDoc response, carrying a Datos value and a
 * Tresultado. The serializer and builder fill it through the setters; the no-argument constructor
 * leaves both null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VisualizarPort_validaVisualizaDoc_ResponseStruct implements Serializable {
    protected Datos visualiza;
    protected Tresultado resultado;

    public VisualizarPort_validaVisualizaDoc_ResponseStruct() {
    }

    public VisualizarPort_validaVisualizaDoc_ResponseStruct(Datos visualiza, Tresultado resultado) {
        this.visualiza = visualiza;
        this.resultado = resultado;
    }

    public Datos getVisualiza() {
        return visualiza;
    }

    public void setVisualiza(Datos visualiza) {
        this.visualiza = visualiza;
    }

    public Tresultado getResultado() {
        return resultado;
    }

    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }

}
