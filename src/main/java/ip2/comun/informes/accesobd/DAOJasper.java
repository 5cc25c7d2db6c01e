package ip2.comun.informes.accesobd;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Cadena;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.LinkedList;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Proporciona acceso a la informaci&oacute;n que se genera con las
 * consultas espec&iacute;ficas para la generaci&oacute;n de informes
 * mediante Jasper.
 */
public class DAOJasper extends DAOBD
{
    /** objeto de conexi&oacute;n con la base de datos. */
    private Connection conexion = null;
    /** recordset que devuelve la consulta. */
    private ResultSet resultado = null;
    /** Sentencia que se ejecuta. */
    private PreparedStatement sentencia = null;
    
    /** Indica si debe ser lanzada una excepci&oacute;n cuando no se han
     * 	podido recuperar datos en la consulta.	
     */
    private Boolean validacionExistenciaDatosActivada = Boolean.FALSE;
    
    /**
     * Constructor b&aacute;sico para <b>DAOJasper</b>. Por defecto, no se
     * activa la validaci&oacute;n de que la consulta de datos para construir
     * informes ha arrojado datos para construir algo.
     */
    public DAOJasper() throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI, ExcepcionTecnicaBDR
    {
    	// The existence check is off by default. The connection is taken once at construction, not
    	// per query.
    	this(Boolean.FALSE);
    }
    
    /**
     * Constructor para <b>DAOJasper</b>. Inicializa los par&aacute;metros m&aacute;s
     * importantes
     * @param validacionExistenciaDatosActivada si es <em>true</em> se lanzar&aacute;
     * una excepci&oacute;n cuando no se recupere nada de la base de datos al hacer 
     * una consulta de datos para generar un informe con Jasper 
     */
    public DAOJasper(Boolean validacionExistenciaDatosActivada) throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI, ExcepcionTecnicaBDR
    {
	   // Se obtiene la conexión a la base de datos.
       conexion = getConexion();
       // This must not be null: getResultSet unboxes it in an if, which would throw
       // NullPointerException.
       this.validacionExistenciaDatosActivada = validacionExistenciaDatosActivada;
    }
    
   
    /**
     * Obtiene el objeto con la información resultado de la consulta en base de datos, la cual está construida con los
     * valores que se pasan por parámetro en forma de lista.
     * @return Resultado de la consulta, es decir, los datos.
     *
     **/
    public ResultSet getResultSet(String sentenciaSQL, LinkedList valoresParametros) throws ExcepcionTecnicaBDR
    {
        // Se ejecuta la sentencia.
        try
        {
	        if (resultado != null)
	        {
	            liberarResultSet(resultado);
	            resultado = null;
	        }
	        if (sentencia != null)
	        {
	            liberarPreparedStatement(sentencia);
	            sentencia = null;
	        }
	       	// Se prepara la sentencia.
	        sentencia = getPreparedStatementScrollable(conexion, sentenciaSQL);

	        // Se insertan los parámetros en la sentencia.
	        for (int contador = 0; contador < valoresParametros.size(); contador++)
	        {
	        	int indiceColumna = contador+1; // Los parámetros JDBC empiezan en 1.
	            // Element 0 binds placeholder 1, element 1 binds placeholder 2, and so on. An
	            // empty list binds nothing. A null list throws NullPointerException, which is not
	            // converted to ExcepcionTecnicaBDR.
	            setObjectToSqlParameter(sentencia, contador+1, valoresParametros.get(contador));
	        }

	        Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
	           	        "getResultSet()", "Sentencia a ejecutar: "+sentenciaSQL);

	        // Se ejecuta la consulta.
	        resultado = sentencia.executeQuery();
	        
	        // Si se ha activado la validación de existencia de datos, se
	        // comprueba que la consulta ha devuelto algún registro.
	         if (validacionExistenciaDatosActivada){
	           // first() requires a scrollable result set, which is why the statement is prepared
	           // with getPreparedStatementScrollable. beforeFirst() then rewinds the cursor, so
	           // the caller's first next() still returns row one.
	           if (!resultado.first()) 
	           {
	              // The code FRACC.DAO.TEC.017 is shared with SQL failures. Callers tell "no rows"
	              // apart through the additional flag set below.
	              ExcepcionTecnicaBDR etBDR = 
	        		  new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017",
	                  new String[] {sentenciaSQL},
	                  DAOJasper.class.getName(),
	                  "getResultSet()",
	                  new Object[] {sentenciaSQL, valoresParametros},
	                  "La sentencia no ha devuelto registros.");
	              
	              // Se marca la excepción como de ausencia de datos en la consulta del informe.
	              etBDR.setDatoAdicional("fracc-excepcion-no-hay-datos-consulta-informe", Boolean.TRUE);
	              
	              throw etBDR;
	           }
	           else
	           {
	               // Regresamos al inicio del cursor ya que hemos avanzado
	              // a la primera línea.
	              resultado.beforeFirst();
	           }
	         }
	  
          
        }
        catch (SQLException sqlEx)
        {
            // Any SQLException from preparing, binding, executing or repositioning ends here. The
            // message includes the SQL and the data source location.
            String[] atributos = {sentenciaSQL};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(sentenciaSQL).append("> en la base de datos accedida desde el ");
            info.append("datasource ").append(getLocationDataSource());

            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos,
                    PlantillasInformesAccesoBD.class.getName(), "getPlantillas()",
                    sqlEx, info.toString());
        }
        
        // The result set stays open and is also held in a field. The caller must call
        // liberarRecursos when done. A second call first releases the earlier statement and
        // result set.
        return resultado;
    }

    /**
     * Presenta trazas sobre los datos recuperados.
     */
    private void trazarResultSet(ResultSet resultado, LinkedList valoresParametros) throws SQLException
    {
        // Presentación.
        while (resultado.next())
        {
            StringBuilder sb = new StringBuilder();
            for (int contador = 0; contador < valoresParametros.size(); contador++)
            {
                sb.append(Cadena.addBlancosDecha(getObjectFromSqlParameter(resultado,
                                                                        valoresParametros.get(contador)).toString(), 20));
            }

            Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
               	        "trazarResultSet()", sb.toString());
        }
    }

    /**
     * Libera y cierra todos los recursos empleados.
     */
    public void liberarRecursos()
    {
        // Se liberan los recursos.
        if (resultado != null)
        {
            // Resources are released in reverse order of acquisition: result set, statement, then
            // connection. Null checks skip what was never created; for example, without
            // getResultSet only the connection is released.
            liberarResultSet(resultado);
        }
        if (sentencia != null)
        {
            liberarPreparedStatement(sentencia);
        }
        if (conexion != null)
        {
            liberarConexion(conexion);
        }
    }

    /**
     * Devuelve la conexi&oacute;n.
     * @return La conexi&oacute;n.
     */
    public Connection getConnection()
    {
        // This is the DAO's own connection, which liberarRecursos releases. Do not use it after
        // that call.
        return conexion;
    }

    /** Setter de la propiedad. */
    public void setValidacionExistenciaDatosActivada(Boolean validacionExistenciaDatosActivada)
    {
    	// The change applies from the next getResultSet call onwards.
    	this.validacionExistenciaDatosActivada = validacionExistenciaDatosActivada;
    }


    /** Getter de la propiedad. */
    public Boolean isValidacionExistenciaDatosActivada()
    {
    	return validacionExistenciaDatosActivada;
    }

    /**
     * Este m&eacute;todo realiza la conversi&oacute;n del objeto de 
     * Java al tipo apropiado en SQL. Los tipos no reconocidos se
     * toman como VARCHAR.
     * 
     * @param sentencia La sentencia donde insertar el valor.
     * @param contador La posici&oacute;n donde insertar en la sentencia.
     * @param javaObject El objeto a convertir a SQL.
     */
    private void setObjectToSqlParameter(PreparedStatement sentencia,
                                      int contador, Object javaObject) throws SQLException
    {
        // A null element matches no branch and is bound as NULL typed VARCHAR.
        int sqlType = Types.VARCHAR; // El tipo destino en la base de datos.
        Object javaObjectTransformado = javaObject;
        
        if (javaObject instanceof java.lang.String && ((String)javaObject).length()>4000) 
        {
        	sqlType = Types.LONGVARCHAR;
        	javaObjectTransformado = javaObject;
             Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
             "setObjectToSqlParameter()", "java.lang.String -> Types.LONGVARCHAR" + ". Valor = "+javaObject.toString());                    
        } 
        else if (javaObject instanceof java.lang.String)
        {
            sqlType = Types.VARCHAR;
        	javaObjectTransformado = javaObject;
             Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
             "setObjectToSqlParameter()", "java.lang.String -> Types.VARCHAR" + ". Valor = "+javaObject.toString());                               
        }
        else if (javaObject instanceof java.lang.Long)
        {
            sqlType = Types.NUMERIC;
            // The conversion is exact, so 42L binds as NUMERIC 42. Integer below is widened the
            // same way.
            javaObjectTransformado=(Object)new BigDecimal(((java.lang.Long)javaObject).longValue());
             Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
             "setObjectToSqlParameter()", "java.lang.Long -> Types.NUMERIC" + ". Valor = "+javaObject.toString());                                
        }
        else if (javaObject instanceof java.math.BigDecimal) 
        {
        	sqlType = Types.NUMERIC;
        	javaObjectTransformado = javaObject;
             Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
             "setObjectToSqlParameter()", "java.math.BigDecimal -> Types.NUMERIC" + ". Valor = "+javaObject.toString());                          
        }
        else if (javaObject instanceof java.lang.Integer)
        {
        	sqlType = Types.NUMERIC;
        	javaObjectTransformado = (Object)new java.math.BigDecimal(((java.lang.Integer)javaObject).longValue());
             Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
             "setObjectToSqlParameter()", "java.lang.Integer -> Types.NUMERIC" + ". Valor = "+javaObject.toString());                                
        }
        else if (javaObject instanceof java.lang.Double)
        {
        	sqlType = Types.NUMERIC;
        	javaObjectTransformado = (Object)java.math.BigDecimal.valueOf(((java.lang.Double)javaObject).doubleValue());
             Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
             "setObjectToSqlParameter()", "java.lang.Double -> Types.NUMERIC" + ". Valor = "+javaObject.toString());                                  
        }
        else if (javaObject instanceof java.sql.Date)
        {
            sqlType = Types.DATE;
        	javaObjectTransformado = javaObject;
             Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
             "setObjectToSqlParameter()", "java.sql.Date -> Types.DATE" + ". Valor = "+javaObject.toString());                               
        }
        else if (javaObject instanceof java.util.Date && !(javaObject instanceof java.sql.Time) && !(javaObject instanceof java.sql.Timestamp))
        {
            sqlType = Types.DATE;
        	// This is wrapped as java.sql.Date with the same epoch milliseconds.
        	javaObjectTransformado = (Object)new java.sql.Date(((java.util.Date)javaObject).getTime());
             Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
             "setObjectToSqlParameter()", "java.util.Date -> Types.DATE" + ". Valor = "+javaObject.toString());                                  
        }
        else if (javaObject instanceof java.sql.Time)
        {
            sqlType = Types.TIME;
        	javaObjectTransformado = javaObject;
             Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
             "setObjectToSqlParameter()", "java.sql.Time -> Types.TIME" + ". Valor = "+javaObject.toString());                               
        }
        else if (javaObject instanceof java.sql.Timestamp)
        {  
            sqlType = Types.TIMESTAMP;
        	javaObjectTransformado = javaObject;
             Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
             "setObjectToSqlParameter()", "java.sql.Timestamp -> Types.TIMESTAMP" + ". Valor = "+javaObject.toString());                               
        }
        else if (javaObject instanceof java.sql.Blob)
        {
            sqlType = Types.BLOB;
        	javaObjectTransformado = javaObject;
             Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
             "setObjectToSqlParameter()", "java.sql.Blob -> Types.BLOB" + ". Valor = "+javaObject.toString());      		         
        }
        else if (javaObject instanceof java.sql.Clob)
        {
        	sqlType = Types.CLOB;
        	javaObjectTransformado = javaObject;
             Traza.debug(ESTA_ACTIVIDAD, DAOJasper.class,
             "setObjectToSqlParameter()", "java.sql.Clob -> Types.CLOB" + ". Valor = "+javaObject.toString());      		         
		}
        
        // The index is 1-based, as received from getResultSet.
        sentencia.setObject(contador, javaObjectTransformado, sqlType);
    }


    /**
     * Obtiene un valor del resultado en base a la clase del objeto
     * proporcionado por par&aacute;metro.
     *
     * @param resultado La variable desde la que se obtiene el objeto.
     * @param javaObject El objeto de java sobre el que se tipifica
     * la obtención.
     * @return El objeto obtenido.
     */
    private Object getObjectFromSqlParameter(ResultSet resultado, Object javaObject) throws SQLException
    {
        int sqlType = Types.VARCHAR; // El tipo destino en la base de datos.

        if (javaObject instanceof String && ((String)javaObject).length()>4000) 
        {
        	sqlType = Types.LONGVARCHAR;
        } 
        // Se espera detectar el tipo de la clase que se pasa.
        if (javaObject instanceof java.lang.String)
        {
            sqlType = Types.VARCHAR;
        }
        else if (javaObject instanceof java.lang.Long)
        {
            sqlType = Types.NUMERIC;
        }
        else if (javaObject instanceof java.math.BigDecimal) 
        {
        	sqlType = Types.NUMERIC;
        }
        else if (javaObject instanceof java.lang.Integer)
        {
        	sqlType = Types.NUMERIC;
        }
        else if (javaObject instanceof java.lang.Double)
        {
        	sqlType = Types.NUMERIC;
        }
        else if (javaObject instanceof java.sql.Date)
        {
            sqlType = Types.DATE;
        }
        else if (javaObject instanceof java.util.Date)
        {
            sqlType = Types.DATE;
        }
        else if (javaObject instanceof java.sql.Time)
        {
            sqlType = Types.TIME;
        }
        else if (javaObject instanceof java.sql.Timestamp)
        {
            sqlType = Types.TIMESTAMP;
        }
        else if (javaObject instanceof java.sql.Blob)
        {
            sqlType = Types.BLOB;
        }
        else if (javaObject instanceof java.sql.Clob)
        {
            sqlType = Types.CLOB;
        }
        
        return resultado.getObject(sqlType);
    }


	public String toString() {
		return new StringBuffer("{").append(this.getClass().getName())
		.append(" >>> [").append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
	}
	/**
	 * This is the activity tag passed to every Traza.debug call in this class.
	 */
	private static final String ESTA_ACTIVIDAD = "FRACC.GIN";
}
