/*
 * Shared data-access constants: a default data-source key, two JNDI names under which a
 * UserTransaction may be looked up, and two short codes for transaction types.
 */
package ip2.comun.accesodatos.accesobd.utilidades;

public interface Constantes {

	public static final String DATASOURCE_DEFECTOO = "DATASOURCE_DEFECTO";

	public static final String USER_TRANSACTION = "java:comp/UserTransaction";


	public static final String USER_TRANSACTION_2 = "java:comp/env/UserTransaction";

	public static final short TIPO_REQUIRED = 0;

	public static final short TIPO_REQUIRESNEW = 1;

}
