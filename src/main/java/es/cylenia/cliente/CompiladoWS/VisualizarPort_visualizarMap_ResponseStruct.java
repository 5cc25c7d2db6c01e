/*
 * Serializable holder for a Datos value under visualiza and a Tresultado value under resultado.
 * Both are read and written only through plain getters and setters with no checks, so either may
 * be null.
 */
package es.cylenia.cliente.CompiladoWS;

public class VisualizarPort_visualizarMap_ResponseStruct implements java.io.Serializable {

    protected Datos visualiza;
    protected Tresultado resultado;

    /**
     * Leaves both fields null; the SOAP serializer in this package starts from this constructor
     * and then sets members one at a time.
     */
    public VisualizarPort_visualizarMap_ResponseStruct() {
    }

    public VisualizarPort_visualizarMap_ResponseStruct(Datos visualiza, Tresultado resultado) {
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
