/*
 * SQL helpers. parsearSQL doubles single quotes and keeps null as null. The other methods read an
 * Oracle error description from an SQLException message and return a fixed error code.
 */
package ip2.comun.utilidades.formateo;

import java.sql.SQLException;

public class SQL {
  
	
	
	public static String parsearSQL(String cadena) {
		//si cadena es Null devolvemos Null
		if (cadena == null)
			return null;

		//sustituimos ' por ''
		cadena = Cadena.sustituirCadena(cadena, "'", "''");

		return cadena;
	}
  
  
  
	public static String getDescripcionErrorOracle(SQLException e) {
		String msg = e.getMessage();
		int i;
	
		if ((i = msg.indexOf("ORA-")) == -1)
			return "";
		else
			return msg.substring(msg.indexOf(":") + 1);
	}
	
	
	
	public static String getCodigoErrorOracle(SQLException e) {
		return "FRACC.DAO.TEC.000";
	}  
}
