package es.cylenia.cliente.CompiladoWS;

/**
 * Response wrapper for obtenerOriginal, holding one InfoOriginal. The deserializer creates it with
 * the no-argument constructor and then calls setOriginal, so original stays null if its element is
 * absent.
 */
public class VisualizarPort_obtenerOriginal_ResponseStruct implements java.io.Serializable {
    protected es.cylenia.cliente.CompiladoWS.InfoOriginal original;

    public VisualizarPort_obtenerOriginal_ResponseStruct() {
    }

    public VisualizarPort_obtenerOriginal_ResponseStruct(es.cylenia.cliente.CompiladoWS.InfoOriginal original) {
        this.original = original;
    }

    /**
     * Gets the original value for this VisualizarPort_obtenerOriginal_ResponseStruct.
     * 
     * @return original
     */
    public es.cylenia.cliente.CompiladoWS.InfoOriginal getOriginal() {
        return original;
    }


    /**
     * Sets the original value for this VisualizarPort_obtenerOriginal_ResponseStruct.
     * 
     * @param original
     */
    public void setOriginal(es.cylenia.cliente.CompiladoWS.InfoOriginal original) {
        this.original = original;
    }

}
