/*
 * DAO bound to the startup subapplication's data source, whose connections are opened already set
 * to the startup schema. A connection is returned only when some subapplication uses multiple
 * schemas; otherwise, or when configuration cannot be read, callers get an ExcepcionTecnicaBDR.
 */
package ip2.comun.accesodatos.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;

import java.sql.Connection;

public class DAOArranque extends DAOBD {

	private DAOArranque(Boolean pintarTraza)
			throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
	{
		super(SubaplicacionesHelper.getSubaplicacionArranque()
					.getDataSourceLocation(),
			  Boolean.FALSE);
	}

	/**
	 * The data source location is looked up from the startup subapplication's configuration each
	 * time an instance is built.
	 */
	public DAOArranque()
			throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
	{
		super(SubaplicacionesHelper.getSubaplicacionArranque()
					.getDataSourceLocation(),
			  Boolean.FALSE);
	}

	/**
	 * <p>Devuelve una conexión a la base de datos con el esquema de arranque ya establecido.
	 */
	@Override
	protected Connection getConexion() throws ExcepcionTecnicaBDR {
		Connection conexion = null;

		try {
			// Without multi-schema mode there is no startup schema to switch to, so the call fails
			// instead of returning an unscoped connection.
			if (SubaplicacionesHelper.hayAlgunaSubaplicacionMultiesquema()) {
				conexion = this.getConexionConEsquema(SubaplicacionesHelper.getEsquemaArranque());
			} else {
				throw new ExcepcionTecnicaBDR("",
						this.getClass().getName(),
						"getConexion()",
						"Se intentó obtener una conexión para acceder a una base de datos sin que la aplicación use multiesquema.");
			}
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			// Configuration read failures are rewrapped so callers only handle
			// ExcepcionTecnicaBDR.
			throw new ExcepcionTecnicaBDR("",
					this.getClass().getName(),
					"getConexion()",
					etAR,
					"Falló el acceso a la configuración para obtener el identificador del esquema de arranque.");
		}

		return conexion;
	}

}
