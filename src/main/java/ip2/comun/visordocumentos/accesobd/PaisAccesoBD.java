package ip2.comun.visordocumentos.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.gdoc.core.beans.Pais;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Clase de acceso a datos de la entidad Pais 
 * 
 */ 
public class PaisAccesoBD extends DAOOracle {
	
	/** String que guarda el nombre de esta clase.  */
	private static final String ESTA_CLASE = PaisAccesoBD.class.getName(); 
	
	/** String que guarda el sql para obtener paises activos */
	private static final String SQL_OBTENER_PAISES = "SELECT * FROM TBGESDOCPAISES WHERE INDBAJA= 'N'";
	

	
	/**
	 * Constructor de la clase.
	 */
	public PaisAccesoBD() throws ExcepcionTecnica {
	}
	

	
	/**
	 * Devuelve los paises de la tabla TBGESDOCPAISES que tengan el INDBAJA a N
	 * 
	 * @return Pais[] Array de objetos del tipo Pais. En caso de vacía, null.
	 * @throws ExcepcionTecnica
	 */
	public Pais[] consultarPaises() throws ExcepcionTecnica {

		Statement stmt = null;
		ResultSet rs = null;
		Pais toPais = null;
		
		Connection conexion = this.getConexion();
		
		ArrayList listaPaises = new ArrayList();
		try {
			stmt = conexion.createStatement();
			rs  = stmt.executeQuery(SQL_OBTENER_PAISES);
			while (rs.next()) {
				toPais = new Pais();
				toPais.setCodigo(rs.getString("CODPAIS"));	
				toPais.setDescripcion(rs.getString("DESPAIS"));
				toPais.setIndIban(rs.getString("INDIBAN"));
				// Read through getObject and cast to Number so that a NULL column stays null
				// instead of becoming 0.
				toPais.setTamNumCta((Number)rs.getObject("TAMNUMCTA"));	
				toPais.setTamNumCta2((Number)rs.getObject("TAMNUMCTA2"));	
				listaPaises.add(toPais);
			}
			
			// No active countries gives null, not an empty array, so callers must test for null.
			if(listaPaises.size() <= 0)return null;
					
			// A one-slot array is enough. With exactly one country that slot is filled, and with
			// more a new array of the right size is created.
			return (Pais[]) listaPaises.toArray(new Pais[1]);
		}
		catch (SQLException sqle) {
			throw new ExcepcionTecnica("IP2TECBDR00017", ESTA_CLASE, "consultarPaises", null, sqle, "");
		}
		finally {
			// Resources are released in reverse order of acquisition. The finally block also runs
			// on the early null return and when the query fails.
			this.liberarResultSet(rs);
			this.liberarStatement(stmt);
			this.liberarConexion(conexion);
		}
	}
	
}
