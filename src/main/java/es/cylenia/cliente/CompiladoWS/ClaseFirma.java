/*
 * Serializable pair of strings, ideTipFir and a description. ClaseFirma_LiteralSerializer fills it
 * when reading and requires both to be non-null when writing. Both stay null until they are set.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ClaseFirma implements Serializable {
    protected String ideTipFir;
    protected String descripcion;

    public ClaseFirma() {
    }

    public ClaseFirma(String ideTipFir, String descripcion) {
        this.ideTipFir = ideTipFir;
        this.descripcion = descripcion;
    }

    public String getIdeTipFir() {
        return this.ideTipFir;
    }

    public void setIdeTipFir(String ideTipFir) {
        this.ideTipFir = ideTipFir;
    }

    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
