/*
 * Serializable bean grouping an AutenticacionSGIFE, a string identificador, a TipoMetadatosExp and
 * a TipoMetadatosAdicionales, exposed through protected fields and matching getters and setters.
 * Nothing is validated or copied: setters and the full constructor store references as passed,
 * nulls included. Callers sharing a metadata object therefore see later changes made to it.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class TipoParamEntradaModifMetaEXP
    implements Serializable {
    protected AutenticacionSGIFE autenticacion;
    protected String identificador;
    protected TipoMetadatosExp metadatosENI;
    protected TipoMetadatosAdicionales metadatosAdicionales;

    public TipoParamEntradaModifMetaEXP() {
    }

    /**
     * Field-by-field constructor; the no-argument one above leaves all four fields null.
     */
    public TipoParamEntradaModifMetaEXP(
        AutenticacionSGIFE autenticacion,
        String identificador,
        TipoMetadatosExp metadatosENI,
        TipoMetadatosAdicionales metadatosAdicionales) {
        this.autenticacion = autenticacion;
        this.identificador = identificador;
        this.metadatosENI = metadatosENI;
        this.metadatosAdicionales = metadatosAdicionales;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public TipoMetadatosExp getMetadatosENI() {
        return metadatosENI;
    }

    public void setMetadatosENI(TipoMetadatosExp metadatosENI) {
        this.metadatosENI = metadatosENI;
    }

    public TipoMetadatosAdicionales getMetadatosAdicionales() {
        return metadatosAdicionales;
    }

    public void setMetadatosAdicionales(TipoMetadatosAdicionales metadatosAdicionales) {
        this.metadatosAdicionales = metadatosAdicionales;
    }
}
