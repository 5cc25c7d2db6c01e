/*
 * Abstract base for a statement description that keeps an action-type string plus the Tablas and
 * Filtro it works on. Each subclass must produce both a text form and a parameterised
 * TOPreparedStatement.
 */
package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.io.Serializable;

public abstract class Sentencia implements Serializable {

    protected String tipoAccion;
    protected Tablas tablas;
    protected Filtro filtro;

    public final Tablas getTablas() {
        return this.tablas;
    }
    public final Filtro getFiltro() {
        return this.filtro;
    }
    public final String getTipoAccion() {
        return tipoAccion;
    }
    public final void setTipoAccion(String newTipoAccion_) {
        tipoAccion = newTipoAccion_;
    }
    public abstract String toString();
    public abstract TOPreparedStatement getSQL() throws ExcepcionTecnica;
}
