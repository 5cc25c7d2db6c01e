package ip2.comun.estructuras.se.accesobd;

import ip2.comun.estructuras.me.accesobd.TOMetaEstructura;

import java.util.Hashtable;

/**
 * Super estructura le&iacute;da de TBSE y TBSEATR: su c&oacute;digo, su descripci&oacute;n, sus
 * propiedades (TOPropiedadSE indexadas por "tabla.propiedad") y la meta estructura de sus tablas.
 */
public class TOSuperEstructura
{
	/** C&oacute;digo de la super estructura */
	private String codigo;

	/** Descripci&oacute;n de la super estructura */
	private String descripcion;

	/** Meta estructura de las tablas de la super estructura */
	private TOMetaEstructura metaEstructura;

	/** Propiedades de la super estructura, indexadas por "tabla.propiedad" */
	private Hashtable propiedades = new Hashtable ();

	public String getCodigo ()
	{
		return codigo;
	}

	public void setCodigo (String codigo)
	{
		this.codigo = codigo;
	}

	public String getDescripcion ()
	{
		return descripcion;
	}

	public void setDescripcion (String descripcion)
	{
		this.descripcion = descripcion;
	}

	public TOMetaEstructura getMetaEstructura ()
	{
		return metaEstructura;
	}

	public void setMetaEstructura (TOMetaEstructura metaEstructura)
	{
		this.metaEstructura = metaEstructura;
	}

	public Hashtable getPropiedades ()
	{
		return propiedades;
	}

	public void setPropiedades (Hashtable propiedades)
	{
		this.propiedades = propiedades;
	}
}
