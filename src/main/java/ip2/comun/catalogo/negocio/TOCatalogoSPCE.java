package ip2.comun.catalogo.negocio;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Objeto de transferencia de datos de un catalogo
 * para la aplicacion SPCE.
 */
public class TOCatalogoSPCE
{
    /** Identificador del catalogo */
    private long   id;
    /** Descripcion del catalogo */
    private String descripcion;
    /** Identificador del usuario */
    private long   codUsuario;
    /** Identificador de la superestructura */
    private String codSE;
    /** Fecha inicio */
    private Date   fecha1;
    /** Fecha fin */
    private Date   fecha2;
    /** Filtro aplicado */
    private String filtro;
    /** Campos de salida seleccionados */
    private String salida;
    /** Distribuciones */
    private String distribucion;
    /** Denominaciones seleccionadas */
    private String denominacion;
    /** Numero de la escala gr fica */
    private String escala;
    /** Tipo de escala grafica */
    private String tipoEscala;
    
    
    /**
     * Constructor por defecto.
     *
     */
    public TOCatalogoSPCE ()
    {
    }
    
    /**
     * Constructor que inicializa el objeto con su id
     * @param idIn Identificador de catalogo de usuario
     */
    public TOCatalogoSPCE (long idIn)
    {
        // Other fields keep their defaults: codUsuario is 0 and every reference field is null.
        this.id = idIn;
    }
    
    /** Devuelve la id del objeto */
    public long getId()
    {
        // Primitive long, so a catalogue built with the no-argument constructor reports id 0
        // rather than null.
        return id;
    }
    
    /** Asigna la id del objeto */
    public void setId (long idIn)
    {
        id = idIn;
    }
    
    /** Devuelve la descripcion del objeto */
    public String getDescripcion()
    {
        return descripcion;
    }
    
    /** Asigna la descripcion del objeto */
    public void setDescripcion (String descripcionIn)
    {
        descripcion = descripcionIn;
    }
    
    /** Devuelve el identificador de Usuario del objeto */
    public long getCodUsuario()
    {
        return codUsuario;
    }
    
    /** Asigna el identificador de Usuario del objeto */
    public void setCodUsuario (long codUsuarioIn)
    {
        codUsuario = codUsuarioIn;
    }

    /** Devuelve el codigo de superestructura del catalogo */
    public String getCodSE()
    {
        // CatalogoSPCENegocio loads metadata from this code. If it is null or unknown, the read
        // fails as FRACC.CAT.FUN.001.
        return codSE;
    }
        
    /** Asigna el codigo de superestructura del catalogo */
    public void setCodSE (String codSEIn)
    {
        codSE = codSEIn;
    }

    /** Devuelve la fecha 1 del catalogo */
    public Date getFecha1()
    {
        // Returns the stored Date object itself, so changing it changes this catalogue.
        return fecha1;
    }
        
    /** Asigna la fecha 1 del catalogo */
    public void setFecha1 (Date fecha1In)
    {
        // Keeps the given Date reference, so the caller and this object share one mutable
        // instance.
        fecha1 = fecha1In;
    }

    /** Devuelve la fecha 2 del catalogo */
    public Date getFecha2()
    {
        return fecha2;
    }
        
    /** Asigna la fecha 2 del catalogo */
    public void setFecha2 (Date fecha2In)
    {
        fecha2 = fecha2In;
    }

    /** Devuelve el filtro aplicado a este catalogo */
    public String getFiltro()
    {
        return filtro;
    }
        
    /** Asigna el filtro aplicado */
    public void setFiltro (String filtroIn)
    {
        filtro = filtroIn;
    }

    /** Devuelve los camos de salida de la distribuciones */
    public String getSalida()
    {
        // Property codes separated by "|", split when the catalogue is read back.
        return salida;
    }
        
    /** Asigna los camos de salida de la distribuciones */
    public void setSalida (String salidaIn)
    {
        salida = salidaIn;
    }
    
    /** Devuelve las distribuciones del crosstab asociado al catalogo */
    public String getDistribucion()
    {
        // Distribution codes separated by "|", split the same way as the output codes.
        return distribucion;
    }
        
    /** Asigna el valor de las distribuciones del crosstab asociado al catalogo */
    public void setDistribucion (String distribucionIn)
    {
        distribucion = distribucionIn;
    }
    
    /** Devuelve las denominaciones seleccionadas en el catalogo */
    public String getDenominacion()
    {
        return denominacion;
    }
        
    /** Asigna las denominaciones seleccionadas en el catalogo */
    public void setDenominacion (String denominacionIn)
    {
        denominacion = denominacionIn;
    }
            
    /** Devuelve el nombre de la escala del grafico */
    public String getEscala()
    {
        // May be null. The reader copies it as is, which replaces the "0.2" default in
        // TODatosCatalogoSPCE.
        return escala;
    }
        
    /** Asigna el nombre de la escala del grafico */
    public void setEscala (String escalaIn)
    {
        escala = escalaIn;
    }

    /**
     * Fija el tipo de escala
     * @param tipoEscala El tipo de escala a asignar.
     */
    public void setTipoEscala(String tipoEscala) {
        this.tipoEscala = tipoEscala;
    }
    
    /**
     * Obtiene el tipo de escala
     * @return Tipo de escala
     */
    public String getTipoEscala() {
        return tipoEscala;
    }
    
    /**
     * M todo toString
     * @return Cadena de representacion de objeto.
     */
    @Override
    public String toString ()
    {
        // reflectionToString already includes the class name and identity hash, so the name
        // appears twice, as in "{pkg.TOCatalogoSPCE >>> [pkg.TOCatalogoSPCE@1a2b[id=5,...]]}".
        // Every field, including the filter text, is printed.
        return 
            new StringBuffer ("{").
                append(this.getClass().getName()).append(" >>> [").
                append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
    }
}
