/*
 * Holds the two inputs of a content query: an AutenticacionSGIFE block and the document identifier
 * as a String. The serializer fills an instance field by field through the no-argument constructor
 * and setters. The two-argument constructor stores both references as given, without checks.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Literal parameter bean of the service. Its members follow the order its serializer writes them.
 */
public class ParametrosEntradaConsultarContenido_SGF implements Serializable {
    protected AutenticacionSGIFE autenticacion;
    protected String idDocumento;

    public ParametrosEntradaConsultarContenido_SGF() {
    }

    public ParametrosEntradaConsultarContenido_SGF(AutenticacionSGIFE autenticacion, String idDocumento) {
        this.autenticacion = autenticacion;
        this.idDocumento = idDocumento;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return this.autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public String getIdDocumento() {
        return this.idDocumento;
    }

    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }
}
