/*
 * Serializable bean whose only member is an AutenticacionSGIFE reference, set through the
 * constructor or setter. ParametrosEntradaConsultaEstadosElaboracion_LiteralSerializer reads and
 * writes it and requires that member to be non-null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ParametrosEntradaConsultaEstadosElaboracion implements Serializable {
    protected AutenticacionSGIFE autenticacion;

    public ParametrosEntradaConsultaEstadosElaboracion() {
    }

    public ParametrosEntradaConsultaEstadosElaboracion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return this.autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }
}
