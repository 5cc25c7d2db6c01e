/*
 * Serializable bean that holds the array of per-option validation details for one document.
 */
package es.cylenia.cliente.CompiladoWS;

public class TipoResultadoValidacionDocumentoInside
    implements java.io.Serializable
{

    public TipoResultadoValidacionDocumentoInside() {}

    public TipoResultadoValidacionDocumentoInside(TipoResultadoValidacionDetalleDocumentoInside validacionDestalle[])
    {
        this.validacionDestalle = validacionDestalle;
    }

    public TipoResultadoValidacionDetalleDocumentoInside[] getValidacionDestalle()
    {
        return validacionDestalle;
    }

    public void setValidacionDestalle(TipoResultadoValidacionDetalleDocumentoInside validacionDestalle[])
    {
        this.validacionDestalle = validacionDestalle;
    }

    /**
     * Stored and returned by reference, so the caller and this object share the same array. The
     * value may be null.
     */
    protected TipoResultadoValidacionDetalleDocumentoInside validacionDestalle[];
}
