package es.cylenia.comunes.BBDD;

import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet;

import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

public final class PoolConexiones 
{
	private static DataSource fuenteDatos = null;
	
	
	/**
	 * Devuelve la conexion de BD que devuelve el Proovedor de Conexiones 
	 * configurado. La linea debe llevar un <br>
	 * releaseConnection(conexion) en un bloque finally.
	 * 
	 * @return Conexion de BD
	 * 
	 * @throws SQLException Error al obtener la conexion
	 */
	public synchronized SiaBD getConexion() throws SQLException 
	{
		DataSource ds = getDataSource();
		if (ds == null)
		{
			throw new SQLException("No se ha podido obtener la fuente de datos");
		}
		SiaBD sia = new SiaBD(ds.getConnection());
		return sia;	
		
	}
	
	
	/**
	 * Para liberar una conexion que se tenia previamente reservada y 
	 * devolverla a las disponibles en el pool. <br>
	 * La linea debe llevar un <br>
	 * releaseConnection(conexion) en un bloque finally.
	 * 
	 * @param sia Conexión a liberar.
	 */
	public void releaseConnection(SiaBD sia)
	{	
		if (sia != null) 
		{
			sia.cerrarConexion();
		}
	}
	
	
	/**
	 * Obtiene la fuente de datos y la cachea. <br>
	 * Si ya existe en cache la devuelve directamente
	 * 
	 * @return Fuente de datos, o null si no se ha podido obtener
	 */
	public DataSource getDataSource()
	{
		try
		{		
			if (fuenteDatos == null) 
	    {				
		      Context contextoInicial = new InitialContext();
		      Context contexto = (Context) contextoInicial.lookup("");
		      String pool=SIAUtils.getIniValue(JAXRPC_Proxy_Servlet.rutaCAIni,"POOLCONEXIONES","Valor","jdbc/SgifeDS");		      
		      SIALogger.println(3,"El nombre del pool es:"+pool);
		      fuenteDatos = (DataSource) contexto.lookup(pool);
		    }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	    return fuenteDatos;	    
	}

}
