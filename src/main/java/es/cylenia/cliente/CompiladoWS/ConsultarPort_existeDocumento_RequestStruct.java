/*
 * A plain Serializable bean that carries a document identifier, a Firmante and a repositorio flag,
 * with getters and setters and no validation.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Parámetros de la petición existeDocumento del puerto Consultar.
 */
public class ConsultarPort_existeDocumento_RequestStruct implements Serializable {
    protected String documentoID;
    protected Firmante firmante;
    /**
     * As a primitive, this reads false until it is set.
     */
    protected boolean repositorio;
    
    /**
     * The serializer creates the bean with this constructor and fills it through the setters, so
     * members absent from the XML keep their defaults: null, null and false.
     */
    public ConsultarPort_existeDocumento_RequestStruct() {
    }
    
    public ConsultarPort_existeDocumento_RequestStruct(
        String documentoID,
        Firmante firmante,
        boolean repositorio
    ) {
        this.documentoID = documentoID;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }
    
    public String getDocumentoID() {
        return documentoID;
    }
    
    public void setDocumentoID(String documentoID) {
        this.documentoID = documentoID;
    }
    
    public Firmante getFirmante() {
        return firmante;
    }
    
    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }
    
    public boolean isRepositorio() {
        return repositorio;
    }
    
    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }
}
