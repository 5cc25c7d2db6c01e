/*
 * Holds the four request values of consultarInfoExtra2: a document identifier, an integer tipo, a
 * Firmante and the repositorio flag. The SOAP layer fills it either through the four-argument
 * constructor or through the setters, including a builder that sets the deferred documentoID and
 * firmante members later.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_consultarInfoExtra2_RequestStruct implements Serializable {
    protected String documentoID;
    /**
     * An int, not an Integer, so an instance built with the no-argument constructor has tipo 0
     * until it is set.
     */
    protected int tipo;
    protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
    /**
     * Defaults to false, and the getter is the boolean-style isRepositorio.
     */
    protected boolean repositorio;

    public ConsultarPort_consultarInfoExtra2_RequestStruct() {
    }

    /**
     * Stores the arguments as given, with no checks, so documentoID and firmante may be null.
     */
    public ConsultarPort_consultarInfoExtra2_RequestStruct(String documentoID, int tipo,
                                                           es.cylenia.cliente.CompiladoWS.Firmante firmante,
                                                           boolean repositorio) {
        this.documentoID = documentoID;
        this.tipo = tipo;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }

    public String getDocumentoID() {
        return documentoID;
    }

    public void setDocumentoID(String documentoID) {
        this.documentoID = documentoID;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }

    public boolean isRepositorio() {
        return repositorio;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }
}
