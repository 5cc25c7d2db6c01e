/*
 * Holds one validation outcome as a plain serializable bean: which validation option was applied,
 * whether it passed, and a detail text. Each value is exposed through a getter and setter, and the
 * constructor stores its arguments without any checks.
 */
package es.cylenia.cliente.CompiladoWS;

public class TipoResultadoValidacionDetalleDocumentoInside
    implements java.io.Serializable
{

    public TipoResultadoValidacionDetalleDocumentoInside() {}

    public TipoResultadoValidacionDetalleDocumentoInside(TipoOpcionValidacionDocumento tipoValidacion, boolean resultadoValidacion, String detalleValidacion)
    {
        this.tipoValidacion = tipoValidacion;
        this.resultadoValidacion = resultadoValidacion;
        this.detalleValidacion = detalleValidacion;
    }

    public TipoOpcionValidacionDocumento getTipoValidacion()
    {
        return tipoValidacion;
    }

    public void setTipoValidacion(TipoOpcionValidacionDocumento tipoValidacion)
    {
        this.tipoValidacion = tipoValidacion;
    }

    public boolean isResultadoValidacion()
    {
        return resultadoValidacion;
    }

    public void setResultadoValidacion(boolean resultadoValidacion)
    {
        this.resultadoValidacion = resultadoValidacion;
    }

    public String getDetalleValidacion()
    {
        return detalleValidacion;
    }

    public void setDetalleValidacion(String detalleValidacion)
    {
        this.detalleValidacion = detalleValidacion;
    }

    /**
     * A null value is accepted here, but the literal serializer refuses to write the object when
     * tipoValidacion or detalleValidacion is null.
     */
    protected TipoOpcionValidacionDocumento tipoValidacion;
    /**
     * Defaults to false when the no-argument constructor is used.
     */
    protected boolean resultadoValidacion;
    protected String detalleValidacion;
}
