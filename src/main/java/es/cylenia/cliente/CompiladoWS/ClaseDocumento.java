/*
 * Serializable pair of strings, ideTipoDoc and a description. ClaseDocumento_LiteralSerializer
 * fills it when reading and requires both fields to be non-null when writing.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ClaseDocumento implements Serializable {
    protected String ideTipoDoc;
    protected String descripcion;

    public ClaseDocumento() {
    }

    public ClaseDocumento(String ideTipoDoc, String descripcion) {
        this.ideTipoDoc = ideTipoDoc;
        this.descripcion = descripcion;
    }

    public String getIdeTipoDoc() {
        return this.ideTipoDoc;
    }

    public void setIdeTipoDoc(String ideTipoDoc) {
        this.ideTipoDoc = ideTipoDoc;
    }

    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
