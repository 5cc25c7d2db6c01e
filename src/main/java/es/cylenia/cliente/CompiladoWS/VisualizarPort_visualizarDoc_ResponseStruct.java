/*
 * Holds the two members of a visualizarDoc response, a Datos and a Tresultado, as a serializable
 * bean that the response serializer creates empty and then fills either through its setters or
 * through the response builder.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VisualizarPort_visualizarDoc_ResponseStruct implements Serializable {
    /**
     * Stays null when the response has no matching element, because the deserializer loop stops at
     * the end tag.
     */
    protected Datos visualiza;
    protected Tresultado resultado;

    public VisualizarPort_visualizarDoc_ResponseStruct() {
    }

    public VisualizarPort_visualizarDoc_ResponseStruct(
            Datos visualiza,
            Tresultado resultado
    ) {
        this.visualiza = visualiza;
        this.resultado = resultado;
    }

    //*   Getter and setter for 'visualiza'.
    public Datos getVisualiza() {
        return visualiza;
    }
    public void setVisualiza(Datos visualiza) {
        this.visualiza = visualiza;
    }

    //*   Getter and setter for 'resultado'.
    public Tresultado getResultado() {
        return resultado;
    }
    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }


}
