package ip2.comun.estructuras.je.accesobd;

import ip2.comun.estructuras.se.accesobd.TOSuperEstructura;

import java.util.Hashtable;

/**
 * Result of obtenerJerarquia: the superstructure, the pivot table code and the related tables with
 * their joins.
 */
public class TOJerarquia
{

	/**
	 * Superestructura que se recibe como resultado
	 */
	private TOSuperEstructura superEstructura;

	/**
	 * C&oacute;digo de la tabla pivote, propiedad de la jerarqu&iacute;a<br>
	 * utilizada para establecer los joins con los que van a construirse los metadatos
	 */
	private String codigoTablaPivote;

	/**
	 * Tablas que est&aacute;n relacionadas con la pivote, y las propiedades de sus joins.
	 * Las claves son el c&oacute;digo de las tablas, y los valores son el join correspondiente
	 * a cada tabla
	 */
	private Hashtable tablasRelacionadasJoins = new Hashtable ();

	/**
	 * M&eacute;todo para obtener la super estructura recuperada de la BBDD
	 * @return TOSuperEstructura super estructura recuperada
	 */
	public TOSuperEstructura getSuperEstructura ()
	{
		return superEstructura;
	}

	/**
	 * M&eacute;todo para establecer la super estructura
	 * @param ts super estructura
	 */
	public void setSuperEstructura (TOSuperEstructura ts)
	{
		superEstructura = ts;
	}

	/**
	 * M&eacute;todo para obtener el c&oacute;digo de la tabla pivote de la jer&aacute;rquia
	 * @return String el c&oacute;digo de la tabla pivote
	 */
	public String getCodigoTablaPivote ()
	{
		// toMetaDatos compares this code with each property's table code using equals, so it must
		// match that code exactly.
		return codigoTablaPivote;
	}

	/**
	 * M&eacute;todo para establecer el c&oacute;digo de la tabla pivote
	 * @param string c&oacute;digo de la tabla pivote de la jer&aacute;rquia
	 */
	public void setCodigoTablaPivote (String string)
	{
		codigoTablaPivote = string;
	}

	/**
	 * M&eacute;todo para obtener las tablas relacionadas con la jer&aacute;rquia
	 * @return Hashtable
	 */
	public Hashtable getTablasRelacionadasJoins ()
	{
		// Returns the live table, not a copy. obtenerJerarquia fills it through this getter, and
		// callers see later changes.
		return tablasRelacionadasJoins;
	}

	/**
	 * M&eacute;todo para establecer las tablas relacionadas con la jer&aacute;rquia
	 * @param hashtable
	 */
	public void setTablasRelacionadasJoins (Hashtable hashtable)
	{
		// Replaces the reference without copying it, so the caller's table is shared from then on.
		tablasRelacionadasJoins = hashtable;
	}

}
