package es.cylenia.comunes.BBDD;

import es.cylenia.core.utils.SIALogger;

import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * <p>
 * SiaBD es la claseque va a permitir al usuario acceder a la base de datos.
 * <br>
 * Cada una de las instancias de la claseque se generen tendrá como atributo
 * una única conexión de la que podrán hacer uso todas las peticiones que se
 * deseen realizar.
 */
public class SiaBD {
    /**
     * Supplied by the caller and never opened here. When it is null, most methods log and return
     * an empty, zero or null result instead of throwing.
     */
    private Connection conexion = null;

    /**
     * Crea una instancia de SiaBD.
     */
    public SiaBD() {
        conexion = null;
    }

    /**
     * Crea una instancia de SiaBD.	
     * 
     * @param con Conexión con la que se va a trabajar
     */
    public SiaBD(Connection con) {
        conexion = con;
    }

    /**
     * Cierra la conexión con la BBDD.
     */
    public void cerrarConexion ()
    {
        if (null != conexion)
        {
	    	try
	    	{
	    	    // The field is kept after closing, so estaConectado then reports false. A failure
	    	    // to close is only logged.
	    	    conexion.close();
	    	}
	    	catch (SQLException e)
	    	{
	    		SIALogger.println(1, "No se ha podido cerrar la conexión:"
	    		        +e.getMessage());
	    	}
        }
    }

    /**
     * Ejecuta la consulta o procedimiento almacenado indicado con parámetros.
     *
     * @param sql Sqal de la consulta.
     * @param datos Parámetros de la consulta.
     * @return BeanDatos generado.
     */
    public BeanDatos consultaSql(String sql, String[] datos)
            throws SQLException {
        PreparedStatement pSta = null;
        ResultSet resultados = null;
        BeanDatos beanDatos = new BeanDatos();

        // Without a connection, the method logs and returns an empty BeanDatos. Callers cannot
        // tell that apart from a query with no rows.
        if (null == conexion) {
            SIALogger.println(2, "No hay conexión BBDD");
            return beanDatos;
        }

        try {
            pSta = conexion.prepareStatement(sql);

            int numParam = 1;

            // datos must not be null. Each element goes to placeholder i+1 as a string, null
            // elements included.
            for (int i = 0; i < datos.length; i++) {
                pSta.setString(numParam++, datos[i]);
            }

            resultados = pSta.executeQuery();
            // Everything setDatos needs from the result set must be read here, because finally
            // closes it.
            beanDatos.setDatos(resultados.getMetaData(), resultados);
        } catch (SQLException e) {
            SIALogger.println(1, e);
            throw e;
        } finally {
            // The result set is closed before its statement. A failure closing the result set is
            // ignored, while a failure closing the statement propagates and replaces any exception
            // already in flight.
            if (resultados != null) {
                try {
                    resultados.close();
                } catch (Exception e) {
                }
            }

            if (null != pSta) {
                pSta.close();
            }
        }

        return beanDatos;
    }

    /**
     * Ejecuta la consulta o procedimiento almacenado indicado con parámetros.
     *
     * @param sql Sql de la consulta.
     * @param datos Parámetros de la consulta.
     * @return BeanDatos generado.
     */
    public BeanDatos consultaSql(String sql, Object[] datos)
            throws SQLException {
        PreparedStatement pSta = null;
        BeanDatos beanDatos = new BeanDatos();

        if (null == conexion) {
            SIALogger.println(2, "No hay conexión BBDD");
            return beanDatos;
        }

        ResultSet resultados = null;
        try {
            pSta = conexion.prepareStatement(sql);

            int numParam = 1;

            for (int i = 0; i < datos.length; i++) {
            	// Here each element keeps its own position i+1, nulls included. java.sql.Date must
            	// be tested before java.util.Date because it is a subclass of it. Any other
            	// java.util.Date value is rebound with setTimestamp at millisecond precision.
            	if (datos[i]!=null && datos[i] instanceof java.sql.Date ) {
            		pSta.setObject(i+1,datos[i],java.sql.Types.DATE);
            	}else if (datos[i]!=null && datos[i] instanceof java.util.Date ) {
            		Timestamp ts = new Timestamp(((java.util.Date) datos[i]).getTime());
            		pSta.setTimestamp(i+1, ts);
            	}else if (datos[i]!=null && datos[i] instanceof Integer ) {
            		pSta.setObject(i+1,datos[i],java.sql.Types.INTEGER);
            	}else if (datos[i]!=null && datos[i] instanceof Long ) {
            		pSta.setObject(i+1,datos[i],java.sql.Types.NUMERIC);
            	}else if (datos[i]!=null && datos[i] instanceof Float ) {
            		pSta.setObject(i+1,datos[i],java.sql.Types.NUMERIC);
            	}else if (datos[i]!=null && datos[i] instanceof Timestamp ) {
            		pSta.setObject(i+1,datos[i],java.sql.Types.TIMESTAMP);
            	}else if (datos[i]!=null && datos[i] instanceof Calendar ) {
            		pSta.setTimestamp(i+1, new Timestamp(((Calendar)datos[i]).getTimeInMillis()));
            	}else if (datos[i]!=null && datos[i] instanceof String ) {
            		pSta.setObject(i+1,datos[i],java.sql.Types.VARCHAR);
            	}else if (datos[i]!=null) {
            		pSta.setObject(i+1,datos[i],java.sql.Types.OTHER);
            	}else {
            		// A null element is bound as an empty string at its own position, so the
            		// placeholder count always equals datos.length.
            		pSta.setString(i + 1,"");
                }
            }

            resultados = pSta.executeQuery();
            beanDatos.setDatos(resultados.getMetaData(), resultados);
        } catch (SQLException e) {
            SIALogger.println(1, e);
            throw e;
        } finally {
            if (resultados != null) {
                try {
                    resultados.close();
                } catch (Exception e) {
                }
            }

            if (null != pSta) {
                pSta.close();
            }
        }

        return beanDatos;
    }

    

	/**
	 * Ejecuta un procedimiento almacenado
	 * 
	 * @param paquete Paquete del procedimiento (opcional)
	 * @param procedimiento Nombre del procedimiento
	 * @param parametros Parámetros de entrada
	 * @param total Número de parámetros de entrada
	 * @throws SQLException
	 */
	public void ejecutarProcedimiento(String paquete, String procedimiento,
			ArrayList parametros, int total) throws SQLException {
		Statement pSta = null;
		CallableStatement cs = null;
		int contador = total;
		StringBuffer str = new StringBuffer();
		try {
			pSta = conexion.createStatement();
			// For paquete "PKG", procedimiento "PROC" and total 3, this builds "{call
			// PKG.PROC(?,?,?)}". With an empty procedimiento, nothing is prepared or executed.
			str.append("{call ");
			if ((null != paquete) && (!paquete.equals(""))) {
				str.append(paquete + ".");
			}
			if ((null != procedimiento) && (!procedimiento.equals(""))) {
				str.append(procedimiento + "(");
				// Se colocan tantas "?" separadas por comas como haya que poner
				while (contador > 0) {
					if (contador == 1) {
						str.append("?)}");
					} else {
						str.append("?,");
					}
					contador--;
				}
				if (total == 0)
					str.append(")}");

				cs = conexion.prepareCall(str.toString());
				// bucle para establecer todos los parametros de ejecución
				for (contador = 1; contador <= total; contador++) {
					// parametros must hold at least total elements. A value of any other type is
					// left unbound at its position; a null is bound as SQL NULL.
					if (parametros.get(contador - 1) == null)
						cs.setNull(contador, java.sql.Types.VARCHAR);
					else if (parametros.get(contador - 1) instanceof String)
						cs.setString(contador, (String) parametros
								.get(contador - 1));
					else if (parametros.get(contador - 1) instanceof Integer)
						cs.setInt(contador, ((Integer) parametros
								.get(contador - 1)).intValue());
					else if (parametros.get(contador - 1) instanceof Date)
						cs.setDate(contador, (Date) parametros
								.get(contador - 1));
					else if (parametros.get(contador - 1) instanceof java.sql.Blob)
						cs.setBlob(contador, (java.sql.Blob) parametros
								.get(contador - 1));
					else if (parametros.get(contador - 1) instanceof Clob)
						cs.setClob(contador, (java.sql.Clob) parametros
								.get(contador - 1));
				}
				// Se ejecuta el SP
				cs.execute();
			}
		} catch (Exception e) {
			// Every failure, a missing connection included, is logged and reaches the caller as
			// an SQLException.
			SIALogger.println(1, "Problema al ejecutar el procedimiento");
			throw (e instanceof SQLException) ? (SQLException) e : new SQLException("Problema al ejecutar el procedimiento", e);
		} finally {
			try {
				if (null != cs)
					cs.close();
			} catch (Exception e) {}
            if (null != pSta) {
                pSta.close();
            }
		}
	}

    /**
     * Ejecuta una consulta SQL
     *
     * @param sql Sql de la consulta.
     * @return BeanDatos generado.
     */
    public BeanDatos consultaSql(String sql)
            throws SQLException {
        Statement pSta = null;
        BeanDatos beanDatos = new BeanDatos();

        if (null == conexion) {
            SIALogger.println(2, "No hay conexión BBDD");
            return beanDatos;
        }

        ResultSet resultados = null;
        try {
            pSta = conexion.createStatement();
            resultados = pSta.executeQuery(sql);
            beanDatos.setDatos(resultados.getMetaData(), resultados);
        } catch (SQLException e) {
            SIALogger.println(1, e);
            throw e;
        } finally {
            if (resultados != null) {
                try {
                    resultados.close();
                } catch (Exception e) {
                }
            }

            if (null != pSta) {
                pSta.close();
            }
        }

        return beanDatos;
    }

    
	/**
	 * Realiza una consulta a la BBDD con control de errores
	 * 
	 * @param sql
	 *            Sentencia SQL
	 * @param datos
	 *            Parámetros de la consulta
	 * @return Filas obtenidas de una consulta a la BBDD
	 * @throws SQLException 
	 */
	public HashMap consultaCompletaSql(String sql, Object[] datos)
    throws SQLException {
		PreparedStatement pSta = null;
		HashMap filas = new HashMap();
	
	if (null == conexion) {
	    SIALogger.println(2, "No hay conexión BBDD");
	    return filas;
	}

	ResultSet resultados = null;
	try {
	    pSta = conexion.prepareStatement(sql);
	
	    int numParam = 1;
	
	    // A null element, or one of a type not listed below, binds nothing and does not advance
	    // numParam, so later values shift left. For {"a", null, 5}, "a" goes to placeholder 1 and
	    // 5 to placeholder 2. The SQL needs one "?" per bound value, not one per array element.
	    for (int i = 0; i < datos.length; i++) {
	        if(datos[i]!= null){
	        	if(datos[i] instanceof String)
	        		pSta.setString(numParam++, (String) datos[i]);
	        	else if(datos[i] instanceof Calendar)
	        		pSta.setDate(numParam++, new java.sql.Date(((Calendar)datos[i]).getTimeInMillis()));
	        	else if(datos[i] instanceof java.util.Date)
	        		pSta.setDate(numParam++, new java.sql.Date(((java.util.Date) datos[i]).getTime()));
	        	else if(datos[i] instanceof Date)
	        		pSta.setDate(numParam++, (Date) datos[i]);
	        	else if(datos[i] instanceof Integer)
	        		pSta.setInt(numParam++, ((Integer) datos[i]).intValue());
	        	else if(datos[i] instanceof Long)
	        		pSta.setLong(numParam++, ((Long) datos[i]).longValue());
	        }
	    }
	
	    resultados = pSta.executeQuery();
	    ResultSetMetaData mtdt = resultados.getMetaData();
	    int numColumnas = mtdt.getColumnCount();
	    HashMap fila = null;
	    int numCol;
	    int numFila = 0;
	    
	    // Rows are stored under Integer keys 0, 1, 2... in fetch order. Column labels are
	    // upper-cased, so two labels differing only in case share a key and the later column wins.
	    while (resultados.next()) {
	        fila = new HashMap();
	        for(numCol = 1; numCol <= numColumnas; numCol++){
	            if(mtdt.getColumnType(numCol) == java.sql.Types.BLOB)
	                fila.put(mtdt.getColumnLabel(numCol).toUpperCase(), resultados.getBlob(numCol));
	            else if(mtdt.getColumnType(numCol) == java.sql.Types.CLOB)
	                fila.put(mtdt.getColumnLabel(numCol).toUpperCase(), resultados.getClob(numCol));
	            else if(mtdt.getColumnType(numCol) == java.sql.Types.DATE || mtdt.getColumnType(numCol) == java.sql.Types.TIMESTAMP) {
	                Timestamp ts = resultados.getTimestamp(numCol);
	                fila.put(mtdt.getColumnLabel(numCol).toUpperCase(), ts == null ? null : new java.util.Date(ts.getTime()));
	            }
	            else
	                fila.put(mtdt.getColumnLabel(numCol).toUpperCase(), resultados.getString(numCol));
	        }
	        filas.put(new Integer(numFila++), fila);
	    }
	} catch (SQLException e) {
	    SIALogger.println(1, e);
	    throw e;
	} finally {
	    if (resultados != null) {
	        try {
	            resultados.close();
	        } catch (Exception e) {
	        }
	    }
	
	    if (null != pSta) {
	        pSta.close();
	    }
	}
	
	return filas;
	}	
	/**
	 * Consulta una fecha en la BBDD con control de errores
	 * 
	 * @param sql
	 *            Sentencia SQL
	 * @param datos
	 *            Parámetros de la consulta
	 * @return Fecha de la primera columna de la primera fila, o null si no hay filas
	 * @throws SQLException 
	 */
	public Date consultaFecha(String sql, Object[] datos)
    throws SQLException {
		PreparedStatement pSta = null;
	
	if (null == conexion) {
	    SIALogger.println(2, "No hay conexión BBDD");
	    return null;
	}

	ResultSet resultados = null;
	try {
	    pSta = conexion.prepareStatement(sql);
	
	    int numParam = 1;
	
	    // Same binding rule as consultaCompletaSql: a null or unlisted value takes no placeholder,
	    // and the values after it move down one position.
	    for (int i = 0; i < datos.length; i++) {
	        if(datos[i]!= null){
	        	if(datos[i] instanceof String)
	        		pSta.setString(numParam++, (String) datos[i]);
	        	else if(datos[i] instanceof Calendar)
	        		pSta.setDate(numParam++, new java.sql.Date(((Calendar)datos[i]).getTimeInMillis()));
	        	else if(datos[i] instanceof java.util.Date)
	        		pSta.setDate(numParam++, new java.sql.Date(((java.util.Date) datos[i]).getTime()));
	        	else if(datos[i] instanceof Date)
	        		pSta.setDate(numParam++, (Date) datos[i]);
	        	else if(datos[i] instanceof Integer)
	        		pSta.setInt(numParam++, ((Integer) datos[i]).intValue());
	        	else if(datos[i] instanceof Long)
	        		pSta.setLong(numParam++, ((Long) datos[i]).longValue());
	        }
	    }
	
	    resultados = pSta.executeQuery();
	    // Only column 1 of the first row is read, and any further rows are ignored. The result is
	    // null both when there is no row and when there is no connection.
	    if (resultados.next())
	    	return resultados.getDate(1);
	    else
	    	return null;
	} catch (SQLException e) {
	    SIALogger.println(1, e);
	    throw e;
	} finally {
	    if (resultados != null) {
	        try {
	            resultados.close();
	        } catch (Exception e) {
	        }
	    }
	
	    if (null != pSta) {
	        pSta.close();
	    }
	}	
	}
	
	/**
	 * Realiza una consulta a la BBDD con control de errores
	 * 
	 * @param sql
	 *            Sentencia SQL
	 * @param datos
	 *            Parámetros de la consulta
	 * @return Timestamp de la primera columna y texto de la segunda de la
	 *         primera fila, o null si no hay filas
	 * @throws SQLException 
	 */
	public Object[] consultaCompletarDocs(String sql, Object[] datos)
    throws SQLException {
		PreparedStatement pSta = null;
	
	if (null == conexion) {
	    SIALogger.println(2, "No hay conexión BBDD");
	    return null;
	}

	ResultSet resultados = null;
	try {
	    pSta = conexion.prepareStatement(sql);
	
	    int numParam = 1;
	
	    // Same binding rule: a null or unlisted value takes no placeholder, so the "?" count must
	    // match the bound values only.
	    for (int i = 0; i < datos.length; i++) {
	        if(datos[i]!= null){
	        	if(datos[i] instanceof String)
	        		pSta.setString(numParam++, (String) datos[i]);
	        	else if(datos[i] instanceof Calendar)
	        		pSta.setDate(numParam++, new java.sql.Date(((Calendar)datos[i]).getTimeInMillis()));
	        	else if(datos[i] instanceof java.util.Date)
	        		pSta.setDate(numParam++, new java.sql.Date(((java.util.Date) datos[i]).getTime()));
	        	else if(datos[i] instanceof Date)
	        		pSta.setDate(numParam++, (Date) datos[i]);
	        	else if(datos[i] instanceof Integer)
	        		pSta.setInt(numParam++, ((Integer) datos[i]).intValue());
	        	else if(datos[i] instanceof Long)
	        		pSta.setLong(numParam++, ((Long) datos[i]).longValue());
	        }
	    }
	
	    resultados = pSta.executeQuery();
	    if (resultados.next()){
	    	// Column 1 of the first row is returned as a Timestamp and column 2 as a string; other
	    	// rows are ignored.
	    	return new Object[] {resultados.getTimestamp(1),resultados.getString(2)};
	    }else{
	    	return null;
	    }
	} catch (SQLException e) {
	    SIALogger.println(1, e);
	    throw e;
	} finally {
	    if (resultados != null) {
	        try {
	            resultados.close();
	        } catch (Exception e) {
	        }
	    }
	
	    if (null != pSta) {
	        pSta.close();
	    }
	}	
	}
	

    public boolean ejecutar(String sql)
            throws SQLException {
        Statement pSta = null;
        boolean resultado = false;

        if (null == conexion) {
            SIALogger.println(2, "No hay conexión BBDD");
            return resultado;
        }

        try {
            pSta = conexion.createStatement();
            // The result is true only when the first result is a result set. An update count, or
            // no connection, gives false.
            resultado = pSta.execute(sql);
        } catch (SQLException e) {
            SIALogger.println(1, e);
            throw e;
        } finally {
            if (null != pSta) {
                pSta.close();
            }
        }

        return resultado;
    }

    /**
     * Ejecuta una modificación sobre la BBDD indicada sin parámetros.
     *
     * @param sql SQL de la modificación.
     * @return Número de entradas modificadas.
     */
    public int modificacionSql(String sql)
            throws SQLException {
        Statement pSta = null;
        int resultado = 0;

        if (null == conexion) {
            SIALogger.println(2, "No hay conexión BBDD");
            return resultado;
        }

        try {
            pSta = conexion.createStatement();
            resultado = pSta.executeUpdate(sql);
        } catch (SQLException e) {
        	// ORA-00001 is Oracle's unique-constraint violation. It is not logged but is still
        	// rethrown, so callers can handle duplicates themselves.
        	if (!e.getMessage().contains("ORA-00001")){
        		SIALogger.println(1, e.getMessage());
        	}
            throw e;
        } finally {
            if (null != pSta) {
                pSta.close();
            }
        }

        return resultado;
    }
    
    

    /**
     * Ejecuta una modificación sobre la BBDD indicada con parámetros.
     *
     * @param sql SQL de la modificación.
     * @param datos Datos de la modificación.
     * @return Número de entradas modificadas.
     */
    public int modificacionSql(String sql, String[] datos)
            throws SQLException {
        PreparedStatement pSta = null;
        int resultado = 0;

        if (null == conexion) {
            SIALogger.println(2, "No hay conexión BBDD");
            return resultado;
        }

        try {
            pSta = conexion.prepareStatement(sql);

            for (int i = 0; i < datos.length; i++) {
            	// Null elements are bound as an empty string, so the placeholder count equals
            	// datos.length.
            	if(datos[i]!=null)
            		pSta.setString(i + 1, new String(datos[i]));
            	else
            		pSta.setString(i + 1,"");
            }

            resultado = pSta.executeUpdate();
        } catch (SQLException e) {
            throw e;
        } finally {
            if (null != pSta) {
                pSta.close();
            }
        }

        return resultado;
    }
    
    public int modificacionSqlBlob(String sql, java.sql.Blob dbBlob, String id)
    	      throws SQLException {
    
    	      PreparedStatement pSta = null;
    	      int resultado = 0;
    
    	      if (null == conexion) {
    	          SIALogger.println(2, "No hay conexión BBDD");
    	          return resultado;
    	      }
    
    	      try {
    	          pSta = conexion.prepareStatement(sql);
    	          // The SQL must have the blob at placeholder 1 and the id at placeholder 2.
    	          pSta.setBlob(1, dbBlob);
    	          pSta.setString(2, id);
    	          resultado = pSta.executeUpdate();
    	      } catch (SQLException e) {
    	      	SIALogger.println(1, e.getMessage());
    	          throw e;
    	      } finally {
    	          if (null != pSta) {
    	              pSta.close();
    	          }
    	      }
    	
    	      return resultado;
    	  }

    /**
     * Ejecuta una modificación sobre la BBDD indicada con parámetros.
     *
     * @param sql SQL de la modificación.
     * @param datos Datos de la modificación.
     * @return Número de entradas modificadas.
     */
    public int modificacionSqlBlob(String sql, java.sql.Blob dbBlob,
            String[] datos, String id) throws SQLException {
        PreparedStatement pSta = null;
        int resultado = 0;

        if (null == conexion) {
            SIALogger.println(2, "No hay conexión BBDD");
            return resultado;
        }

        try {
            pSta = conexion.prepareStatement(sql);

            
            // The blob always takes placeholder 1, so the strings in datos start at 2.
            pSta.setBlob(1, dbBlob);

            for (int i = 0; i < datos.length; i++) {
            	if(datos[i]!=null)
            		pSta.setString(i + 2, new String(datos[i]));
            	else
            		pSta.setString(i + 2,"");
            }

            // The id takes the placeholder right after the last string. With three strings in
            // datos, it goes to placeholder 5.
            pSta.setString((datos.length) + 2, id);

            resultado = pSta.executeUpdate();
        } catch (SQLException e) {
            SIALogger.println(1, "Error updata->" + e.getMessage());
            throw e;
        } finally {
            if (null != pSta) {
                pSta.close();
            }
        }

        return resultado;
    }

    /**
     * Empieza una transacción de datos
     */
    public void empezarTransaccion()
            throws SQLException {
        if (null == conexion) {
            SIALogger.println(2, "No hay conexión BBDD");
            return;
        }

        try {
            // Until finalizarTransaccion is called, every statement on this connection belongs to
            // the same transaction.
            conexion.setAutoCommit(false);
        } catch (SQLException e) {
            SIALogger.println(1, e);
            throw e;
        }
    }

    /**
     * Finaliza una transacción de datos
     */
    public void finalizarTransaccion(boolean correcto)
            throws SQLException {
        if (null == conexion) {
            SIALogger.println(2, "No hay conexión BBDD");
            return;
        }

        try {
            if (correcto) {
                conexion.commit();
            } else {
                conexion.rollback();
            }
        } catch (SQLException e) {
            SIALogger.println(1, e);
            throw e;
        } finally {
            // This runs after a commit, after a rollback and after either one fails, so the
            // connection always goes back to auto-commit. If this call itself throws, its
            // exception replaces the one from commit or rollback.
            conexion.setAutoCommit(true);
        }
    }

    /**
     * Indica si hay una conexión establecida
     */
    public boolean estaConectado() throws java.sql.SQLException {
        // After cerrarConexion the field still holds the closed connection, so isClosed is what
        // reports it as gone.
        return ((null != conexion) && (!conexion.isClosed()));
    }

    public static String dameFecha() {
        Calendar cFecha = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Each field is padded to two digits, giving
        // "dd-MM-yyyy HH:mm:ss". Day 5 of month index 2 at 9:07:03 gives "05-03-yyyy 09:07:03".
        // The default time zone and locale apply.
        String mes = String.valueOf(cFecha.get(Calendar.MONTH) + 1);
        if (mes.length() == 1) {
            mes = "0" + mes;
        }
        String dia = String.valueOf(cFecha.get(Calendar.DATE));
        if (dia.length() == 1) {
            dia = "0" + dia;
        }
        String hora = String.valueOf(cFecha.get(Calendar.HOUR_OF_DAY));
        if (hora.length() == 1) {
            hora = "0" + hora;
        }
        String minutos = String.valueOf(cFecha.get(Calendar.MINUTE));
        if (minutos.length() == 1) {
            minutos = "0" + minutos;
        }
        String segundos = String.valueOf(cFecha.get(Calendar.SECOND));
        if (segundos.length() == 1) {
            segundos = "0" + segundos;
        }
        // The year is not padded.
        String sFecha = dia + "-" + mes + "-" + cFecha.get(Calendar.YEAR);
        sFecha += " " + hora + ":" + minutos + ":" + segundos;

        return sFecha;
    }

    /**
     * Ejecuta un procedimiento almacenado con parámetros de salida
     * 
     * @param paquete Paquete del procedimiento (opcional)
     * @param procedimiento Nombre del procedimiento
     * @param parametros Parámetros de entrada
     * @param total Número de parámetros de entrada
     * @param nameTypes Nombres de los parámetros de salida
     * @return BeanDatos con los valores de salida, o null si falla
     * @throws SQLException
     */
    public BeanDatos ejecutarProcedimientoConRetornoRow(String paquete,
            String procedimiento, ArrayList parametros, int total,
            String[] nameTypes) throws SQLException {
        BeanDatos ret = null;
        Statement pSta = null;
        CallableStatement cs = null;
        int totalRet = nameTypes.length;
        // Inputs take placeholders 1..total and outputs take total+1..total+totalRet. With total 2
        // and three names in nameTypes, the call has five "?" and the outputs are 3, 4 and 5.
        // nameTypes is read before the try, so a null array throws instead of returning null.
        int contador = total + totalRet;
        StringBuffer str = new StringBuffer();
        try {
            pSta = conexion.createStatement();
            str.append("{call ");
            if ((null != paquete) && (!paquete.equals(""))) {
                str.append(paquete + ".");
            }
            if ((null != procedimiento) && (!procedimiento.equals(""))) {
                str.append(procedimiento + "(");
                // Se colocan tantas "?" separadas por comas como haya que poner
                while (contador > 0) {
                    if (contador == 1) {
                        str.append("?)}");
                    } else {
                        str.append("?,");
                    }
                    contador--;
                }

                cs = conexion.prepareCall(str.toString());
                // bucle para establecer todos los parametros de ejecución
                for (contador = 1; contador <= total; contador++) {
                    if (parametros.get(contador - 1) == null)
                        cs.setNull(contador, java.sql.Types.VARCHAR);
                    else if (parametros.get(contador - 1) instanceof String)
                        cs.setString(contador, (String) parametros
                                .get(contador - 1));
                    else if (parametros.get(contador - 1) instanceof Integer)
                        cs.setInt(contador, ((Integer) parametros
                                .get(contador - 1)).intValue());
                    else if (parametros.get(contador - 1) instanceof Date)
                        cs.setDate(contador, (Date) parametros
                                .get(contador - 1));
                    else if (parametros.get(contador - 1) instanceof java.sql.Blob)
                        cs.setBlob(contador, (java.sql.Blob) parametros
                                .get(contador - 1));
                    else if (parametros.get(contador - 1) instanceof Clob)
                        cs.setClob(contador, (java.sql.Clob) parametros
                                .get(contador - 1));
                }
                // Se preparan los parametros de retorno para ejecutar el SP
                for (int i = total + 1; i <= (totalRet + total); i++) {
                    // Every output is registered as VARCHAR, so each value is read back as a
                    // String whatever its type in the procedure.
                    cs.registerOutParameter(i, java.sql.Types.VARCHAR);
                }

                // Se ejecuta el SP
                cs.execute();
                String[] valCol = new String[totalRet];
                for (int i = 0; i < totalRet; i++) {
                    valCol[i] = cs.getString(i + total + 1);
                }
                // nameTypes and valCol share the same order, so name i pairs with output value i.
                ret = new BeanDatos(nameTypes, valCol);
            }
        } catch (Exception e) {
            // Failures are logged and swallowed; the caller sees them only as a null return.
            SIALogger.println(1, "Problema al ejecutar el procedimiento. "
                    + e.getMessage());
        } finally {
            try {
                if (null != cs)
                    cs.close();
            } catch (Exception e) {
            }
            if (null != pSta) {
                pSta.close();
            }
        }

        return ret;
    }
    
    public int modificacionSqlSinCast(String sql, Object[] datos) throws SQLException {
		PreparedStatement pSta = null;
		int resultado = 0;

		if (null == conexion) {
			SIALogger.println(2, "No hay conexión BBDD");
			return resultado;
		}

		try {
			pSta = conexion.prepareStatement(sql);
			for (int i = 0; i < datos.length; i++) {
				// Same type mapping as consultaSql(String, Object[]). Each element goes to
				// position i+1, and java.sql.Date is tested before java.util.Date because of the
				// subclass relation. Nulls are bound as an empty string.
				if (datos[i]!=null && datos[i] instanceof java.sql.Date ) {
		    		pSta.setObject(i+1,datos[i],java.sql.Types.DATE);
		    	}else if (datos[i]!=null && datos[i] instanceof java.util.Date ) {
		    		Timestamp ts = new Timestamp(((java.util.Date) datos[i]).getTime());
		    		pSta.setTimestamp(i+1, ts);
		    	}else if (datos[i]!=null && datos[i] instanceof Integer ) {
		    		pSta.setObject(i+1,datos[i],java.sql.Types.INTEGER);
		    	}else if (datos[i]!=null && datos[i] instanceof Long ) {
		    		pSta.setObject(i+1,datos[i],java.sql.Types.NUMERIC);
		    	}else if (datos[i]!=null && datos[i] instanceof Float ) {
		    		pSta.setObject(i+1,datos[i],java.sql.Types.NUMERIC);
		    	}else if (datos[i]!=null && datos[i] instanceof Timestamp ) {
		    		pSta.setObject(i+1,datos[i],java.sql.Types.TIMESTAMP);
		    	}else if (datos[i]!=null && datos[i] instanceof Calendar ) {
		    		pSta.setTimestamp(i+1, new Timestamp(((Calendar)datos[i]).getTimeInMillis()));
		    	}else if (datos[i]!=null && datos[i] instanceof String ) {
		    		pSta.setObject(i+1,datos[i],java.sql.Types.VARCHAR);
		    	}else if (datos[i]!=null) {
		    		pSta.setObject(i+1,datos[i],java.sql.Types.OTHER);
		    	}else {
		    		pSta.setString(i + 1,"");
		        }
			}
			resultado = pSta.executeUpdate();
		} catch (SQLException e) {
			throw e;
		} finally {
			if (null != pSta) {
				pSta.close();
			}
		}

		return resultado;
	}  

    /**
     * Ejecuta una modificación sobre la BBDD indicada con parámetros.
     *
     * @param sql SQL de la modificación.
     * @param datos Datos de la modificación.
     * @return Número de entradas modificadas.
     */
    public int modificacionSql(String sql, Object[] datos)
            throws SQLException {
        PreparedStatement pSta = null;
        int resultado = 0;

        if (null == conexion) {
            SIALogger.println(2, "No hay conexión BBDD");
            return resultado;
        }

        try {
            pSta = conexion.prepareStatement(sql);

            for (int i = 0; i < datos.length; i++) {
            	// A non-null element not matched above is bound with setObject, leaving its type
            	// to the driver. java.sql.Date values are widened to
            	// Timestamp, keeping the time part.
            	if(datos[i]!=null && datos[i] instanceof java.sql.Date)
            		pSta.setTimestamp(i + 1, new java.sql.Timestamp(((java.sql.Date)datos[i]).getTime()));
            	else if(datos[i]!=null && datos[i] instanceof java.util.Date)
            		pSta.setTimestamp(i + 1, new java.sql.Timestamp(((java.util.Date)datos[i]).getTime()));
            	else if(datos[i]!=null && datos[i] instanceof Integer)
            		pSta.setInt(i + 1, ((Integer)datos[i]).intValue());
            	else if(datos[i]!=null && datos[i] instanceof Calendar)
            		pSta.setTimestamp(i + 1, new java.sql.Timestamp(((Calendar)datos[i]).getTimeInMillis()));
            	else if(datos[i]!=null && datos[i] instanceof String)
            		pSta.setString(i + 1, new String((String)datos[i]));
            	else if(datos[i]!=null)
            		pSta.setObject(i + 1, datos[i]);
            	else
            		pSta.setString(i + 1,"");
            }

            resultado = pSta.executeUpdate();
        } catch (SQLException e) {
            throw e;
        } finally {
            if (null != pSta) {
                pSta.close();
            }
        }

        return resultado;
    }   

    
    /**
     * Ejecuta la consulta o procedimiento almacenado indicado con parámetros,
     * pasando las fechas como Timestamp.
     *
     * @param sql Sqal de la consulta.
     * @param datos Parámetros de la consulta.
     * @return BeanDatos generado.
     */
    public BeanDatos consultaSqlConTS(String sql, Object[] datos)
            throws SQLException {
        PreparedStatement pSta = null;
        BeanDatos beanDatos = new BeanDatos();

        if (null == conexion) {
            SIALogger.println(2, "No hay conexión BBDD");
            return beanDatos;
        }

        ResultSet resultados = null;
        try {
            pSta = conexion.prepareStatement(sql);

            int numParam = 1;

        	// Unlike the other Object[] queries, calendars and dates are bound here as Timestamp,
        	// so the time of day reaches the database. Nulls and unlisted types still take no
        	// placeholder and shift later values left.
        	for (int i = 0; i < datos.length; i++) {
        	    if(datos[i]!= null){
        	    	if(datos[i] instanceof String)
        	    		pSta.setString(numParam++, (String) datos[i]);
        	    	else if(datos[i] instanceof java.util.Calendar)
        	    		pSta.setTimestamp(numParam++, new java.sql.Timestamp(((java.util.Calendar)datos[i]).getTimeInMillis()));
        	    	else if(datos[i] instanceof java.util.Date)
        	    		pSta.setTimestamp(numParam++, new java.sql.Timestamp(((java.util.Date)datos[i]).getTime())); 
        	    	else if(datos[i] instanceof java.sql.Date)
        	    		pSta.setTimestamp(numParam++, new java.sql.Timestamp(((java.sql.Date)datos[i]).getTime()));
        	    	else if(datos[i] instanceof Integer)
        	    		pSta.setInt(numParam++, ((Integer) datos[i]).intValue());
        	    	else if(datos[i] instanceof Long)
        	    		pSta.setLong(numParam++, ((Long) datos[i]).longValue());
        	    };
        	}

            resultados = pSta.executeQuery();
            beanDatos.setDatos(resultados.getMetaData(), resultados);
        } catch (SQLException e) {
            SIALogger.println(1, e);
            throw e;
        } finally {
            if (resultados != null) {
                try {
                    resultados.close();
                } catch (Exception e) {
                }
            }

            if (null != pSta) {
                pSta.close();
            }
        }

        return beanDatos;
    }
    /**
     * Devuelve la conexión con la que trabaja esta instancia.
     *
     * @return Conexión interna
     */
    public Connection getConexionInterna() {
            // This is the same connection every method of the instance uses, so closing it closes
            // it for all of them.
            return this.conexion;
    }
     /**
     * Prepara una sentencia sobre la conexión interna.
     *
     * @param sql Sentencia SQL
     * @return Sentencia preparada
     * @throws SQLException Si no hay conexión
     */
    public PreparedStatement prepareStatement(String sql) throws SQLException {
            if (getConexionInterna()==null)
                    throw new SQLException ("No hay conexión BBDD");
            // The caller owns the returned statement and must close it; this instance does not
            // track it.
            return  getConexionInterna().prepareStatement(sql);
    }    
}
