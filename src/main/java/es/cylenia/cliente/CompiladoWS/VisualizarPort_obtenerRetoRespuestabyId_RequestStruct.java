package es.cylenia.cliente.CompiladoWS;

/**
 * Request wrapper for obtenerRetoRespuestabyId. The deserializer builds it with the no-argument
 * constructor and then calls the setters, so a field whose element is absent keeps its default:
 * null for the references and false for repositorio.
 */
public class VisualizarPort_obtenerRetoRespuestabyId_RequestStruct implements java.io.Serializable {
    protected java.lang.String id;
    protected java.lang.String userRepositorio;
    protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
    protected boolean repositorio;

    public VisualizarPort_obtenerRetoRespuestabyId_RequestStruct() {
    }

    public VisualizarPort_obtenerRetoRespuestabyId_RequestStruct(java.lang.String id, java.lang.String userRepositorio, es.cylenia.cliente.CompiladoWS.Firmante firmante, boolean repositorio) {
        this.id = id;
        this.userRepositorio = userRepositorio;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }

    /**
     * Gets the id value for this VisualizarPort_obtenerRetoRespuestabyId_RequestStruct.
     * 
     * @return id
     */
    public java.lang.String getId() {
        return id;
    }


    /**
     * Sets the id value for this VisualizarPort_obtenerRetoRespuestabyId_RequestStruct.
     * 
     * @param id
     */
    public void setId(java.lang.String id) {
        this.id = id;
    }


    /**
     * Gets the userRepositorio value for this VisualizarPort_obtenerRetoRespuestabyId_RequestStruct.
     * 
     * @return userRepositorio
     */
    public java.lang.String getUserRepositorio() {
        return userRepositorio;
    }


    /**
     * Sets the userRepositorio value for this VisualizarPort_obtenerRetoRespuestabyId_RequestStruct.
     * 
     * @param userRepositorio
     */
    public void setUserRepositorio(java.lang.String userRepositorio) {
        this.userRepositorio = userRepositorio;
    }


    /**
     * Gets the firmante value for this VisualizarPort_obtenerRetoRespuestabyId_RequestStruct.
     * 
     * @return firmante
     */
    public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
        return firmante;
    }


    /**
     * Sets the firmante value for this VisualizarPort_obtenerRetoRespuestabyId_RequestStruct.
     * 
     * @param firmante
     */
    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }


    /**
     * Gets the repositorio value for this VisualizarPort_obtenerRetoRespuestabyId_RequestStruct.
     * 
     * @return repositorio
     */
    public boolean isRepositorio() {
        return repositorio;
    }


    /**
     * Sets the repositorio value for this VisualizarPort_obtenerRetoRespuestabyId_RequestStruct.
     * 
     * @param repositorio
     */
    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

}
