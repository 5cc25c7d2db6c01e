package es.cylenia.cliente.CompiladoWS;

/**
 * Response wrapper for obtenerRetoRespuestabyId with two members, visualiza and resultado. Both
 * are null after the no-argument constructor until they are set.
 */
public class VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct implements java.io.Serializable {
    protected es.cylenia.cliente.CompiladoWS.DatosUUID visualiza;
    protected es.cylenia.cliente.CompiladoWS.Tresultado resultado;

    public VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct() {
    }

    public VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct(es.cylenia.cliente.CompiladoWS.DatosUUID visualiza, es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.visualiza = visualiza;
        this.resultado = resultado;
    }

    /**
     * Gets the visualiza value for this VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct.
     * 
     * @return visualiza
     */
    public es.cylenia.cliente.CompiladoWS.DatosUUID getVisualiza() {
        return visualiza;
    }


    /**
     * Sets the visualiza value for this VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct.
     * 
     * @param visualiza
     */
    public void setVisualiza(es.cylenia.cliente.CompiladoWS.DatosUUID visualiza) {
        this.visualiza = visualiza;
    }


    /**
     * Gets the resultado value for this VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct.
     * 
     * @return resultado
     */
    public es.cylenia.cliente.CompiladoWS.Tresultado getResultado() {
        return resultado;
    }


    /**
     * Sets the resultado value for this VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct.
     * 
     * @param resultado
     */
    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.resultado = resultado;
    }

}
