/*
 * Serializable bean carrying one AutenticacionSGIFE value, filled either by the one-argument
 * constructor or by setAutenticacion after the no-argument constructor.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ParametrosEntradaConsultaTiposDocumento implements Serializable {
    protected AutenticacionSGIFE autenticacion;

    public ParametrosEntradaConsultaTiposDocumento() {
    }

    public ParametrosEntradaConsultaTiposDocumento(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public AutenticacionSGIFE getAutenticacion() {
        // Returns the stored reference as is; null until one is set.
        return this.autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }
}
