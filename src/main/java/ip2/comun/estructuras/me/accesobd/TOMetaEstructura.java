package ip2.comun.estructuras.me.accesobd;

import java.util.Hashtable;

/**
 * Tables indexed by code, and properties indexed by the "table.property" code that
 * MetaEstructuraAccesoBD builds.
 */
public class TOMetaEstructura
{

	/**
	 * Tablas que utiliza la <code>MetaEstructura</code>,
	 * indexadas por su c&oacute;digo.
	 */
	private Hashtable tablas = new Hashtable ();

	/**
	 * Lista de atributos (que no tienen por que pertenecer a tablas
	 * si no fueron consideradas en la consulta correspondiente)
	 * que utiliza la <code>MetaEstructura</code>
	 */
	private Hashtable propiedades = new Hashtable ();

	/**
	 * M&eacute;todo para obtener las tablas de la meta estructura
	 * @return Hashtable
	 */
	public Hashtable getTablas ()
	{
		// Returns the live table, not a copy.
		return tablas;
	}

	/**
	 * M&eacute;todo para establecer las tablas que se usan para esta meta estructura
	 * @param hashtable
	 */
	public void setTablas (Hashtable hashtable)
	{
		// Replaces the reference without copying it.
		tablas = hashtable;
	}

	/**
	 * M&eacute;todo para obtener las propiedades de la meta estructura
	 * @return Hastable
	 */
	public Hashtable getPropiedades ()
	{
		// Returns the live table, not a copy.
		return propiedades;
	}

	/**
	 * M&eacute;todo para establecer las propiedades de la meta estructura
	 * @param hastable
	 */
	public void setPropiedades (Hashtable hastable)
	{
		// Replaces the reference without copying it.
		propiedades = hastable;
	}

}
