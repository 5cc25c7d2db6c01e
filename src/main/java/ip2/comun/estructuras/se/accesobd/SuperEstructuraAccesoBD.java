package ip2.comun.estructuras.se.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.estructuras.me.accesobd.MetaEstructuraAccesoBD;
import ip2.comun.estructuras.negocio.metadatos.MetaDenominacion;
import ip2.comun.estructuras.negocio.metadatos.Tablas;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Booleano;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;

/**
 *	<p>
 *	<b>Sistema:</b>
 *	Comunes de gesti&oacute;n de fichas.
 *	<p>
 *	<b>Descripci&oacute;n:</b>
 *  Componente de acceso a datos para el modelo de estructuras.
 *  <p>
 *  Este componente se ocupa de encontrar las caracter&iacute;sticas propias
 *  de una superestructura.
 *  </p>
 */
public class SuperEstructuraAccesoBD extends DAOOracle {

	/**
	 * Traza.
	 */
	private static final Traza traza =
		new Traza(SuperEstructuraAccesoBD.class);

	/**
	 * Nombre calificado de esta clase.
	 */
	private static final String ESTA_CLASE =
		SuperEstructuraAccesoBD.class.getName();

	/**
	 * Consulta SQL para obtener la descripción de la SE.
	 */
	private static final String OBTENER_DESCRIPCION_SE_SQL =
		"SELECT DENAB FROM TBSE WHERE CODSE=?";

	/**
	 * Consulta SQL para obtener las propiedades de la SE.
	 */
	private static final String OBTENER_PROPIEDADES_SE_SQL =
		"SELECT DISTINCT "
			+ "CODTB,"
			+ "CODPROP,"
			+ "DENLG,"
			+ "DENAB,"
			+ "DENMAB,"
			+ "NUMORDEDPROP,"
			+ "INDCON,"
			+ "INDFIL,"
			+ "INDORD,"
			+ "INDDEN,"
			+ "INDAGR,"
			+ "CODTBEXT,"
			+ "CODTBDEN,"
			+ "INDCVE,"
			+ "INDCONDFT,"
			+ "INDORDDFT,"
			+ "INDFILDFT,"
			+ "INDIMP,"
			+ "INDSUP,"
			+ "INDFILGESUSER"
			+ " FROM TBSEATR"
			+ " WHERE CODSE=?";

	/**
	 * Constructor minimalista.
	 */
	public SuperEstructuraAccesoBD() throws ExcepcionTecnica {
		super();
	}

	/**
	 *
	 * @param codigo Código SE.
	 *
	 */
	public TOSuperEstructura obtenerSuperEstructura(String codigo)
	                                         throws ExcepcionTecnica {
		return(obtenerSuperEstructura(codigo, null));
	}

	/**
	 *
	 * @param codigo Código SE.
	 * @param listaTablas Lista de códigos de tablas que se han de añadir
	 * a la lista de tablas cargada por la superestructura. Si la lista de
	 * tablas es <b>null</b> se considerará como una lista vacía.
	 *
	 */
	public TOSuperEstructura obtenerSuperEstructura(String codigo, Tablas listaTablas)
	                                         throws ExcepcionTecnica {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		Connection conexion = getConexion();
		TOSuperEstructura se = new TOSuperEstructura();
		Hashtable propiedades = new Hashtable();
		// A null list becomes a Tablas built from "", so the code below never works on a null
		// list.
		Tablas tablas = ((listaTablas==null)?new Tablas(""):new Tablas(listaTablas.getCampos()));

		try {

			// Obtenemos la descripción de la superestructura...
			stmt = conexion.prepareStatement(OBTENER_DESCRIPCION_SE_SQL);
			stmt.setString(1, codigo);
			rs = stmt.executeQuery();
			se.setCodigo(codigo);
			// If no row exists for the code, the description becomes "" and no error is raised.
			// The code is stored either way.
			se.setDescripcion((rs.next()?rs.getString(1):""));
			// The first result set and statement are released here because stmt and rs are reused
			// below, and the finally block releases only the last pair.
			liberarResultSet(rs);
			liberarPreparedStatement(stmt);

			// Obtenemos las propiedades y tablas de la superestructura...
			stmt = conexion.prepareStatement(OBTENER_PROPIEDADES_SE_SQL);
			stmt.setString(1, codigo);
			rs = stmt.executeQuery();

			TOPropiedadSE prop = null;
			String aux = null;
			StringBuffer cod = null;
			while (rs.next()) {
				// cont is the 1-based column position and must follow the SELECT column order
				// exactly. A new column has to be read at the same position it takes in
				// OBTENER_PROPIEDADES_SE_SQL, or every later field shifts by one.
				int cont = 1;
				prop = new TOPropiedadSE();

				prop.setCodigoSuperEstructura(codigo);
				prop.setCodigoTabla(rs.getString(cont++));
				// The property code is "CODTB.CODPROP". For example, table "T1" and property "P1"
				// give "T1.P1". toMetaDatos looks up the ME property by this same key.
				cod = new StringBuffer().append(prop.getCodigoTabla()).
					append(".").append(rs.getString(cont++));
				prop.setCodigo(cod.toString());
				prop.setDenominacionLarga(rs.getString(cont++));
				prop.setDenominacionAbreviada(rs.getString(cont++));
				prop.setDenominacionMuyAbreviada(rs.getString(cont++));
				// getInt returns 0 for a SQL NULL, so orden is never null when it is loaded here.
				prop.setOrden(new Integer(rs.getInt(cont++)));
				prop.setConsultable(
					Booleano.desformatearBoolean(
						rs.getString(cont++)));
				prop.setFiltrable(
					Booleano.desformatearBoolean(
						rs.getString(cont++)));
				prop.setOrdenable(
					Booleano.desformatearBoolean(
						rs.getString(cont++)));
				prop.setDenominacion(
					Booleano.desformatearBoolean(
						rs.getString(cont++)));
				prop.setAgrupable(
					Booleano.desformatearBoolean(
						rs.getString(cont++)));
				prop.setCodTbExt(
					rs.getString(cont++));
				// A null CODTBDEN leaves codTbDen null. toMetaDatos reads that as "no denomination
				// table".
				aux = rs.getString(cont++);
				prop.setCodTbDen(
					aux==null?null:new MetaDenominacion(aux));
				prop.setClave(
					Booleano.desformatearBoolean(
						rs.getString(cont++)));
				prop.setConsultablePorDefecto(
						Booleano.desformatearBoolean(
							rs.getString(cont++)));
				prop.setOrdenablePorDefecto(
						Booleano.desformatearBoolean(
							rs.getString(cont++)));
				prop.setFiltrablePorDefecto(
						Booleano.desformatearBoolean(
							rs.getString(cont++)));
				prop.setImporte(
					Booleano.desformatearBoolean(
						rs.getString(cont++)));
				prop.setSuperficie(
					Booleano.desformatearBoolean(
						rs.getString(cont++)));
				prop.setFiltrableControlAccesos(
						Booleano.desformatearBoolean(
							rs.getString(cont++)));
				// This is keyed by "table.property". If two rows share that key, the later row
				// replaces the earlier one.
				propiedades.put(prop.getCodigo(), prop);
				// Si no existe la tabla a la que pertenece la propiedad,
				// añadirla...
				if (!tablas.getCampos().contains(prop.getCodigoTabla())) {
					tablas.getCampos().add(prop.getCodigoTabla());
				}
			} // while.
			se.setPropiedades(propiedades);
			// Obtenemos la metaestructura de la superestructura...
			se.setMetaEstructura((new MetaEstructuraAccesoBD()).
				obtenerMetaEstructura(tablas));
		} catch (Exception ex) {
			Object[] args = { codigo };
			throw new ExcepcionTecnica("FRACC.BDG.TEC.002",
										ESTA_CLASE,
										"obtenerSuperEstructura",
										args,
										ex,
										"");
		} finally {
			// This releases the second result set and statement, and always the connection, on
			// both success and failure.
			liberarResultSet(rs);
			liberarStatement(stmt);
			liberarConexion(conexion);
		}
		return(se);
	} // obtenerSuperEstructura.
}
