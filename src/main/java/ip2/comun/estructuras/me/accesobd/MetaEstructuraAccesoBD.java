package ip2.comun.estructuras.me.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.estructuras.negocio.metadatos.MetaDenominacion;
import ip2.comun.estructuras.negocio.metadatos.Tablas;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Booleano;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Reads from TBTABLAS, TBATRIBUTOS and TBATRIBUTOSTABLA the tables and properties of a list of
 * tables.
 */
public class MetaEstructuraAccesoBD extends DAOOracle
{

	/**
	 * Para permitir realizar trazas
	 */
	private static final Traza traza = new Traza (MetaEstructuraAccesoBD.class);

	/**
	 * Nombre calificado de esta clase
	 */
	private static final String ESTA_CLASE = MetaEstructuraAccesoBD.class.getName ();

	/**
	 * Consulta SQL para obtener la descripci&oacute;n de una tabla.
	 */
	private static final String OBTENER_DESCRIPCION_TABLA_SQL = "SELECT DENAB FROM TBTABLAS WHERE CODTB=?";

	/**
	 * Consulta SQL para obtener las tablas de la meta estructura.
	 */
	private static final String OBTENER_TABLAS_ME_SQL = "SELECT "+
																								"CODTB,"+
																								"DENAB,"+
																								"DESPRCALTATB,"+
																								"DESPRCBAJATB,"+
																								"DESPRCMODTB,"+
																								"DESPRCCONTB,"+
																								"PIRALTAS,"+
																								"PIRBAJAS,"+
																								"PIRMODIF "+
																								"FROM TBTABLAS WHERE CODTB IN(";

	/**
	 * Consulta SQL para obtener las propiedades de la meta estructura (con sus propiedades en la tabla correspondiente).
	 */
	private static final String OBTENER_PROPIEDADES_ME_SQL = "SELECT "+
																											"A.CODPROP,"+
																											"A.DENLG,"+
																											"A.DENAB,"+
																											"A.DENMAB,"+
																											"A.FORMPROP,"+
																											"A.LONGPROP,"+
																											"A.INDLONGFIJA,"+
																											"A.NUMDECPROP,"+
																											"A.TIPOPROPIEDAD,"+
																											"A.FORMULA,"+
																											"AT.CODTB,"+
																											"AT.NUMORDEDPROP,"+
																											"AT.INDCON,"+
																											"AT.INDFIL,"+
																											"AT.INDORD,"+
																											"AT.INDACTATRTB,"+
																											"AT.VALDFT,"+
																											"AT.CODTBEXT,"+
																											"AT.INDTPATRTB,"+
																											"AT.INDINTTXT,"+
																											"AT.INDOBLATRTB,"+
																											"AT.INDCONDFT,"+
																											"AT.INDORDDFT,"+
																											"AT.INDPROPFILDFT,"+
																											"AT.INDFORMMIL,"+
																											"AT.INDFORMDEC, "+
																											"AT.INDDEN, "+
																											"AT.CODTBDEN, "+
																											"AT.INDACTFILSMB "+
																											"FROM TBATRIBUTOS A, "+
																											"TBATRIBUTOSTABLA AT "+
																											"WHERE A.CODPROP=AT.CODPROP AND "+
																											"AT.CODTB IN (";

	/**
	 * Constructor. Obtiene la conexion a la base de datos mediante <code>super ()</code>.
	 * @throws ExcepcionTecnica en caso de que no pueda obtenerse la conexi&oacute;n.
	 */
	public MetaEstructuraAccesoBD () throws ExcepcionTecnica
	{
		super ();
	}

	/**
	 * M&eacute;todo para obtener la descripci&oacute;n de una tabla
	 * @param codTabla <code>String</code> c&oacute;digo de la tabla de la que se desea obtener la descripci&oacute;n
	 * @return <code>String</code> la descripci&oacute;n de la tabla
	 */
	public String obtenerDescripcionTabla (String codTabla) throws ExcepcionTecnica
	{
		// Conexion
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String desc = null;
		Connection conexion = getConexion ();
		try
		{
			stmt = conexion.prepareStatement (OBTENER_DESCRIPCION_TABLA_SQL);
			stmt.setString (1, codTabla);
			rs = stmt.executeQuery ();
			// Only the first row is used. With no row the method returns null.
			if (rs.next ())
			{
				desc = rs.getString (1);
			}
		}
		catch (SQLException ex)
		{
			Object[] args =
			{codTabla};
			throw new ExcepcionTecnica ("FRACC.BDG.TEC.001", ESTA_CLASE, "getDescripcionTabla", args, ex, OBTENER_DESCRIPCION_TABLA_SQL);
		}
		finally
		{
			liberarResultSet (rs);
			liberarPreparedStatement (stmt);
			liberarConexion (conexion);
		}
		return desc;
	}

	/**
	 * M&eacute;todo para obtener la meta estructura (tablas y propiedades) de una lista de tablas.
	 * @param listaTablas <code>ip2.comun.estructuras.negocio.metadatos.Tablas</code>
	 * @return objeto <code>TOMetaEstructura</code>
	 *
	 */
	public TOMetaEstructura obtenerMetaEstructura (Tablas listaTablas) throws ExcepcionTecnica
	{
		// Conexion
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Runs two queries on one connection: first the tables, then their properties. Both use
		// the same list of codes.
		Connection conexion = getConexion ();

		// Objeto a devolver, con tablas y propiedades
		TOMetaEstructura me = new TOMetaEstructura ();

		// Hastable de tablas y propiedades
		Hashtable tablas = new Hashtable ();
		Hashtable propiedades = new Hashtable ();

		try
		{
			// Construir SQL para las tablas y propiedades
			StringBuffer sqlTablas = new StringBuffer (OBTENER_TABLAS_ME_SQL);
			StringBuffer sqlPropiedades = new StringBuffer (OBTENER_PROPIEDADES_ME_SQL);

			// One placeholder is added per table, e.g. 3 tables give "IN(?,?,?)". size() must
			// equal the number of entries in getCampos(), or the binding below will not match. An
			// empty list leaves "IN()", which fails on execution and is reported as
			// ExcepcionTecnica.
			for (int i = 0; i < listaTablas.size (); i++)
			{
				sqlTablas.append (i == 0 ? "" : ",").append ("?");
				sqlPropiedades.append (i == 0 ? "" : ",").append ("?");
			}
			sqlTablas.append (")");
			sqlPropiedades.append (")");

			// Primeramente se obtiene la lista de las tablas que vamos a utilizar
			stmt = conexion.prepareStatement (sqlTablas.toString ());
			int cont = 1;
			// Binding follows the list order, which the placeholders do not depend on.
			for (Iterator it = listaTablas.getCampos ().iterator (); it.hasNext ();)
			{
				stmt.setString (cont++, (String) it.next ());
			}
			rs = stmt.executeQuery ();
			TOTablaME tabla = null;
			while (rs.next ())
			{
				cont = 1;
				tabla = new TOTablaME ();
				tabla.setCodigo (rs.getString (cont++));
				tabla.setDescripcion (rs.getString (cont++));
				tabla.setProcedimientoAlta (rs.getString (cont++));
				tabla.setProcedimientoBaja (rs.getString (cont++));
				tabla.setProcedimientoModificacion (rs.getString (cont++));
				tabla.setProcedimientoConsulta (rs.getString (cont++));
				tabla.setValidacionPIRAltas (rs.getString (cont++));
				tabla.setValidacionPIRBajas (rs.getString (cont++));
				tabla.setValidacionPIRModificaciones (rs.getString (cont++));
				// Tables are keyed by code; a repeated code keeps the last row read.
				tablas.put (tabla.getCodigo (), tabla);
			}
			// The first result set and statement are released here, because their variables are
			// reused and finally only sees the last ones.
			liberarResultSet (rs);
			liberarStatement (stmt);

			// A continuacion, obtener todas las propiedades de esas tablas
			stmt = conexion.prepareStatement (sqlPropiedades.toString ());
			cont = 1;
			for (Iterator it = listaTablas.getCampos ().iterator (); it.hasNext ();)
			{
				stmt.setString (cont++, (String) it.next ());
			}
			rs = stmt.executeQuery ();
			TOPropiedadME prop = null;
			String aux = null;
			String codSinTb = null;
			while (rs.next ())
			{
				// Each cont++ follows the SELECT column order. Adding or moving a column means
				// keeping both in step.
				cont = 1;
				prop = new TOPropiedadME ();

				codSinTb = rs.getString (cont++);
				prop.setDenominacionLarga (rs.getString (cont++));
				prop.setDenominacionAbreviada (rs.getString (cont++));
				prop.setDenominacionMuyAbreviada (rs.getString (cont++));

				aux = rs.getString (cont++);
				// An empty or null format defaults to 'A'; only the first character is kept.
				prop.setFormato ((aux != null && aux.length () != 0 ? aux.charAt (0) : 'A'));

				// getInt returns 0 for SQL NULL, so a missing length becomes 0, as do a missing
				// number of decimals and a missing order.
				prop.setLongitud (new Integer (rs.getInt (cont++)));
				prop.setLongitudFija (Booleano.desformatearBoolean (rs.getString (cont++)));

				prop.setDecimales (new Integer (rs.getInt (cont++)));

				aux = rs.getString (cont++);
				// An empty or null type defaults to 'S'.
				prop.setTipo (aux != null && aux.length () != 0 ? aux.charAt (0) : 'S');

				prop.setFormula (rs.getString (cont++));
				prop.setCodigoTabla (rs.getString (cont++));
				// Calculamos el codigo autogenerado a partir del codigo de propiedad y tabla
				prop.setCodigo (new StringBuffer ().append (prop.getCodigoTabla ()).append (".").append (codSinTb).toString ());

				prop.setOrden (new Integer (rs.getInt (cont++)));

				prop.setConsultable (Booleano.desformatearBoolean (rs.getString (cont++)));
				prop.setFiltrable (Booleano.desformatearBoolean (rs.getString (cont++)));
				prop.setOrdenable (Booleano.desformatearBoolean (rs.getString (cont++)));

				prop.setActualizable (Booleano.desformatearBoolean (rs.getString (cont++)));

				prop.setValorPorDefecto (rs.getString (cont++));

				prop.setCodTbExt (rs.getString (cont++));

				aux = rs.getString (cont++);
				// A property is a key only when the indicator is exactly "P".
				prop.setClave (null != aux && aux.length () == 1 && aux.charAt (0) == 'P');

				prop.setIntermediaText (Booleano.desformatearBoolean (rs.getString (cont++)));

				prop.setObligatoria (Booleano.desformatearBoolean (rs.getString (cont++)));

				prop.setConsultablePorDefecto (Booleano.desformatearBoolean (rs.getString (cont++)));
				prop.setOrdenablePorDefecto (Booleano.desformatearBoolean (rs.getString (cont++)));
				prop.setFiltrablePorDefecto (Booleano.desformatearBoolean (rs.getString (cont++)));

				prop.setFormatoMiles (Booleano.desformatearBoolean (rs.getString (cont++)));

				aux = rs.getString (cont++);
				// An empty or null decimal format indicator defaults to '0'.
				prop.setIndFormatoDecimal (aux != null && aux.length () != 0 ? aux.charAt (0) : '0');

				prop.setDenominacion (Booleano.desformatearBoolean (rs.getString (cont++)));
				aux = rs.getString (cont++);
				// A null table code means the property has no denomination object.
				prop.setCodTbDen (aux == null ? null : new MetaDenominacion (aux));

				prop.setFiltrarCadenaSinAniadirFunciones (Booleano.desformatearBoolean (rs.getString (cont++)));

				// Stored under the composite key, so a repeated table and property pair keeps the
				// last row read.
				propiedades.put (prop.getCodigo (), prop);
			}

			// Depositar las tablas y propiedades obtenidas en el objeto de devolucion
			me.setTablas (tablas);
			me.setPropiedades (propiedades);

		}
		catch (Exception ex)
		{
			// The tables read so far are passed as the argument; this may be a partial set.
			Object[] args =
			{tablas};
			throw new ExcepcionTecnica ("FRACC.BDG.TEC.001", ESTA_CLASE, "obtenerMetaEstructura", args, ex, "");
		}
		finally
		{
			liberarResultSet (rs);
			liberarStatement (stmt);
			liberarConexion (conexion);
		}

		return me;
	}

}
