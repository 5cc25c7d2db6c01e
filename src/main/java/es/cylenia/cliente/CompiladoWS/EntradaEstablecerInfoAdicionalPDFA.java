/*
 * Mutable data holder with three properties and no validation of its own.
 * EntradaEstablecerInfoAdicionalPDFA_LiteralSerializer fills it through the setters when reading
 * XML and reads it through the getters when writing.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Literal parameter bean of the service. Its members follow the order its serializer writes them.
 */
public class EntradaEstablecerInfoAdicionalPDFA implements Serializable {
    /**
     * Must be non-null when the bean is serialized, otherwise doSerialize throws
     * SerializationException before any output is written.
     */
    protected AutenticacionSGIFE autenticacion;
    /**
     * A null value here means the element is left out of the written XML.
     */
    protected String identificador;
    protected String infoAdicionalPDFA;

    public EntradaEstablecerInfoAdicionalPDFA() {
    }

    /**
     * Stores the arguments as given, with no checks. A null autenticacion only fails later, at
     * serialization.
     */
    public EntradaEstablecerInfoAdicionalPDFA(AutenticacionSGIFE autenticacion, String identificador, String infoAdicionalPDFA) {
        this.autenticacion = autenticacion;
        this.identificador = identificador;
        this.infoAdicionalPDFA = infoAdicionalPDFA;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return this.autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public String getIdentificador() {
        return this.identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public String getInfoAdicionalPDFA() {
        return this.infoAdicionalPDFA;
    }

    public void setInfoAdicionalPDFA(String infoAdicionalPDFA) {
        this.infoAdicionalPDFA = infoAdicionalPDFA;
    }
}
