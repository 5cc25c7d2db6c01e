/*
 * Holds the three inputs of the ENI variant of a permissions request as a serializable bean:
 * authentication, an ENI document list and a system list.
 * ParametrosEntradaPermisosENI_LiteralSerializer creates it empty, fills it through the setters
 * and reads it through the getters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ParametrosEntradaPermisosENI implements Serializable {

    protected AutenticacionSGIFE autenticacion;
    protected TipoListaDocumentosENI documentosENI;
    protected TipoListaSistemas sistemas;

    /**
     * Every field starts null. Deserialization sets them in the order autenticacion,
     * documentosENI, sistemas, and serialization rejects an instance with any field still null.
     */
    public ParametrosEntradaPermisosENI() {
    }

    public ParametrosEntradaPermisosENI(
        AutenticacionSGIFE autenticacion,
        TipoListaDocumentosENI documentosENI,
        TipoListaSistemas sistemas) {
        this.autenticacion = autenticacion;
        this.documentosENI = documentosENI;
        this.sistemas = sistemas;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public TipoListaDocumentosENI getDocumentosENI() {
        return documentosENI;
    }

    public void setDocumentosENI(TipoListaDocumentosENI documentosENI) {
        this.documentosENI = documentosENI;
    }

    public TipoListaSistemas getSistemas() {
        return sistemas;
    }

    public void setSistemas(TipoListaSistemas sistemas) {
        this.sistemas = sistemas;
    }

}
