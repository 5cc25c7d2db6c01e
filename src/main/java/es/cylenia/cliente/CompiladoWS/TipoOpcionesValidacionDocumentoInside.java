package es.cylenia.cliente.CompiladoWS;

/**
 * A null opcion means no opcion elements. The constructor and setter store the caller's array
 * reference, so later changes to that array show here.
 */
public class TipoOpcionesValidacionDocumentoInside implements java.io.Serializable {
    protected es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento[] opcion;

    public TipoOpcionesValidacionDocumentoInside() {
    }

    public TipoOpcionesValidacionDocumentoInside(
        es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento[] opcion) {
        this.opcion = opcion;
    }

    /**
     * Gets the opcion value for this TipoOpcionesValidacionDocumentoInside.
     *
     * @return opcion
     */
    public es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento[] getOpcion() {
        return opcion;
    }

    /**
     * Sets the opcion value for this TipoOpcionesValidacionDocumentoInside.
     *
     * @param opcion
     */
    public void setOpcion(
        es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento[] opcion) {
        this.opcion = opcion;
    }
}
