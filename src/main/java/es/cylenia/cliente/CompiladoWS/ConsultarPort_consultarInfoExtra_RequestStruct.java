/*
 * Holds the request for the consultarInfoExtra call: a document id string, an int tipo, a Firmante
 * and a repositorio flag. It is a plain bean, with an empty constructor for deserialization and a
 * full constructor for callers.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_consultarInfoExtra_RequestStruct implements Serializable
{

    public ConsultarPort_consultarInfoExtra_RequestStruct() {}

    /**
     * Assigns all four members in one step. The Firmante reference is stored as given.
     */
    public ConsultarPort_consultarInfoExtra_RequestStruct(
       java.lang.String documentoID,
       int tipo,
       es.cylenia.cliente.CompiladoWS.Firmante firmante,
       boolean repositorio)
    {
    this.documentoID = documentoID;
    this.tipo = tipo;
    this.firmante = firmante;
    this.repositorio = repositorio;
    }

    public java.lang.String getDocumentoID() {
        return this.documentoID;
    }

    public void setDocumentoID(java.lang.String documentoID) {
        this.documentoID = documentoID;
    }

    public int getTipo() {
        return this.tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
        return this.firmante;
    }

    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }

    public boolean isRepositorio() {
        return this.repositorio;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Until they are set, tipo is 0, repositorio is false, and the two references are null.
     */
    protected java.lang.String documentoID;
    protected int tipo;
    protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
    protected boolean repositorio;
}
