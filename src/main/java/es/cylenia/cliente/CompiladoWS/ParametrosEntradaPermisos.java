/*
 * Holds the three inputs of a permissions request as a serializable bean: an authentication block,
 * a document list and a system list. ParametrosEntradaPermisos_LiteralSerializer builds instances
 * through the no-argument constructor and the setters, and reads them back through the getters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ParametrosEntradaPermisos implements Serializable {

    protected AutenticacionSGIFE autenticacion;
    protected TipoListaDocumentos documentos;
    protected TipoListaSistemas sistemas;

    /**
     * Leaves all three fields null. The literal serializer fills them in one at a time and refuses
     * to write an instance while any of them is still null.
     */
    public ParametrosEntradaPermisos() {
    }

    public ParametrosEntradaPermisos(
        AutenticacionSGIFE autenticacion,
        TipoListaDocumentos documentos,
        TipoListaSistemas sistemas) {
        this.autenticacion = autenticacion;
        this.documentos = documentos;
        this.sistemas = sistemas;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public TipoListaDocumentos getDocumentos() {
        return documentos;
    }

    public void setDocumentos(TipoListaDocumentos documentos) {
        this.documentos = documentos;
    }

    public TipoListaSistemas getSistemas() {
        return sistemas;
    }

    public void setSistemas(TipoListaSistemas sistemas) {
        this.sistemas = sistemas;
    }

}
