/*
 * Carries whether a transaction was newly started and, optionally, the JDBC connection it runs on;
 * the one-argument constructor leaves the connection null.
 */
package ip2.comun.accesodatos.accesobd;

import java.sql.Connection;

import org.apache.commons.lang.builder.ToStringBuilder;

public class IdTransaccion {

	private boolean nueva;

	private Connection conexion;

	public IdTransaccion(boolean nueva) {
		this.nueva = nueva;
	}

	public IdTransaccion(boolean nueva, Connection conexion) {
		super();
		this.nueva = nueva;
		this.conexion = conexion;
	}

	public boolean isNueva() {
		return nueva;
	}

	public Connection getConexion() {
		return conexion;
	}

	/**
	 * Puts the class name before a reflective dump of both fields, wrapped in braces and brackets.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer("{").append(this.getClass().getName()).append(" >>> [").append(
				ToStringBuilder.reflectionToString(this)).append("]}");
		return sb.toString();
	}

}
