/*
 * Extends the base DAO with static conversions between java.util.Date and the JDBC Date and
 * Timestamp types. Each conversion copies the epoch-millisecond value and accepts null. The
 * constructors only forward to DAOBD.
 */
package ip2.comun.accesodatos.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;

import java.sql.Timestamp;
import java.util.Date;

public class DAOGenerico extends DAOBD {

	public DAOGenerico() throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI {
		super();
	}

	public DAOGenerico(String dataSource) throws ExcepcionTecnicaJNDI {
		super(dataSource);
	}


	/**
	 * A null argument returns null instead of throwing, and the result is a new object, so later
	 * changes to it do not touch the input.
	 */
	public final static Date toUtilDate(java.sql.Date fecha) {
		if (fecha == null) {
			return null;
		}

		return new Date(fecha.getTime());
	}

	public final static Date toUtilDate(Timestamp fecha) {
		if (fecha == null) {
			return null;
		}
		return new Date(fecha.getTime());
	}

	public final static java.sql.Date toSqlDate(Date fecha) {
		if (fecha == null) {
			return null;
		}

		return new java.sql.Date(fecha.getTime());
	}

	public final static Timestamp toSqlTimestamp(Date fecha) {
		if (fecha == null) {
			return null;
		}

		return new Timestamp(fecha.getTime());
	}

}
