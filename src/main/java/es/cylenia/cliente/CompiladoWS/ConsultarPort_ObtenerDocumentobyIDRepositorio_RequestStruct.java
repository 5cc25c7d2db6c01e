/*
 * Holds the three string arguments of the obtenerDocumentobyIDRepositorio request as a
 * Serializable bean with getters and setters, so the SOAP serializer and builder can read and fill
 * it field by field.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct implements Serializable {
    protected String idDoc;
    protected String semilla;
    protected String repositorio;

    /**
     * Leaves all three fields null; the serializer creates instances this way and fills them as
     * elements arrive.
     */
    public ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct() {
    }

    public ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct(String idDoc, String semilla, String repositorio) {
        this.idDoc = idDoc;
        this.semilla = semilla;
        this.repositorio = repositorio;
    }

    public String getIdDoc() {
        return idDoc;
    }

    public void setIdDoc(String idDoc) {
        this.idDoc = idDoc;
    }

    public String getSemilla() {
        return semilla;
    }

    public void setSemilla(String semilla) {
        this.semilla = semilla;
    }

    public String getRepositorio() {
        return repositorio;
    }

    public void setRepositorio(String repositorio) {
        this.repositorio = repositorio;
    }

}
