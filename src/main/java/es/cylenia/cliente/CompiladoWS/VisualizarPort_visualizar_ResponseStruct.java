/*
 * Serializable holder for a Datos value under visualiza and a Tresultado value under resultado.
 * Both are accessed through plain getters and setters that perform no checks, so either may be
 * null.
 */
package es.cylenia.cliente.CompiladoWS;

public class VisualizarPort_visualizar_ResponseStruct implements java.io.Serializable {

    protected Datos visualiza;
    protected Tresultado resultado;

    /**
     * Both fields start as null until the setters or the two-argument constructor assign them.
     */
    public VisualizarPort_visualizar_ResponseStruct() {
    }

    public VisualizarPort_visualizar_ResponseStruct(Datos visualiza, Tresultado resultado) {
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
