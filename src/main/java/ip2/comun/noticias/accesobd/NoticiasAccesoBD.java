package ip2.comun.noticias.accesobd;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.noticias.negocio.Noticia;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.TreeMap;

/**
 * Componente que permite operaciones de consulta, alta, baja y modificación
 * de noticias que se muestran en la página de inicio del portal.
 *
 */
public class NoticiasAccesoBD extends DAOBD {

    /**
     * Nombre de la clase para las trazas.
     */
    private static final String ESTA_CLASE = NoticiasAccesoBD.class.getName(); 

    /** 
     * Avisador de las trazas.
     */
    private Traza traza = new Traza(NoticiasAccesoBD.class);

    
    /******************************************************************
     *   Constantes de nombres de campos, tablas y sentencias SQL     *
     ******************************************************************/

    // Nombre de la tabla en que se almacenan las noticias.
    private static final String TABLA_NOTICIAS = "TBNOTICIAS";  
 
    // Nombre del campo que almacena la noticia.
    private static final String CAMPO_NOTICIA = "NOTICIA"; 

    // Nombre del campo que almacena la posición de cada noticia.
    private static final String CAMPO_ORDEN = "ORDEN";

    // Nombre del campo en el que se almacena la fecha de caducidad de las noticias.
    private static final String CAMPO_FECHA_CADUCIDAD = "FECCADUCIDAD";


    // Sentencia para la obtención de las noticias almacenadas en la base de datos.
    private static final String SENTENCIA_SELECT_NOTICIAS = new StringBuffer("SELECT ")
                                                               .append(CAMPO_ORDEN)
                                                               .append(",")
                                                               .append(CAMPO_NOTICIA)
                                                               .append(",")
                                                               .append(CAMPO_FECHA_CADUCIDAD)
                                                               .append(" FROM ")
                                                               .append(TABLA_NOTICIAS)
                                                               .toString(); 

    // Sentencia para la obtención del orden de la última noticia.
    private static final String SENTENCIA_SELECT_ULT_NOTICIA = new StringBuffer("SELECT MAX(")
                                                                .append(CAMPO_ORDEN)
                                                                .append(") ")
                                                                .append(" FROM ")
                                                                .append(TABLA_NOTICIAS)
                                                                .toString();
    
    // Sentencia para insertar una nueva noticia en la base de datos.
    private static final String SENTENCIA_INSERT_NOTICIA = new StringBuffer("INSERT INTO ")
                                                              .append(TABLA_NOTICIAS)
                                                              .append("(")
                                                              .append(CAMPO_ORDEN)
                                                              .append(", ") 
                                                              .append(CAMPO_NOTICIA)
                                                              .append(", ")
                                                              .append(CAMPO_FECHA_CADUCIDAD)
                                                              .append(") ")
                                                              .append("VALUES (?, ?, ?)")
                                                              .toString();

    // Sentencia para actualizar una noticia almacenada ya en la base de datos.
    private static final String SENTENCIA_UPDATE_NOTICIA = new StringBuffer("UPDATE ")
                                                               .append(TABLA_NOTICIAS)
                                                               .append(" SET ")
                                                               .append(CAMPO_NOTICIA)
                                                               .append("=?, ")
                                                               .append(CAMPO_FECHA_CADUCIDAD)
                                                               .append("=? ")
                                                               .append("WHERE ORDEN=?")
                                                               .toString();

    // Sentencia para borrar una noticia almacenada en la base de datos.
    private static final String SENTENCIA_DELETE_NOTICIA = new StringBuffer("DELETE ")
                                                               .append(TABLA_NOTICIAS) 
                                                               .append(" WHERE ")
                                                               .append(CAMPO_ORDEN)
                                                               .append("=? ")
                                                               .toString();


		
    	/**************************************************************************************************
    	 *   Ejecución de los métodos de la aplicación                                                    *
    	 **************************************************************************************************/
        /**
     * Método que construye un componente de acceso a la base de datos de la aplicación.
     * @throws ExcepcionTecnica Cuando se produce cualquier tipo de error.
     */    
    public NoticiasAccesoBD() throws ExcepcionTecnica {
        super();
    } 

    /**
         * Recupera las noticias almacenadas en la base de datos.
         * @return TreeMap con las noticias en sí, ordenadas por su posición.
         * @param soloActivas indica si se ha de recuperar únicamente las noticias no caducadas.
         * @throws ExcepcionTecnica En caso de producirse cualquier tipo de error.
         */
        public TreeMap<Integer, Noticia> getNoticias(boolean soloActivas) throws ExcepcionTecnica{
        
			Connection conexion = null;
			PreparedStatement sentencia = null;
			ResultSet resultado = null;
			TreeMap<Integer, Noticia> noticias = new TreeMap<Integer, Noticia>();
			// The statement is copied per call so the optional WHERE clause never changes the
			// shared constant and each call starts from the plain SELECT.
			StringBuffer strSentencia = new StringBuffer (SENTENCIA_SELECT_NOTICIAS);
			try{
				// Obtenemos una conexión de la base de datos.
		    	conexion = this.getConexion();

                // Añadir la condideración de las noticias activas si se pidió
                if(soloActivas) {
                   // Active means no expiry date or an expiry later than the database clock
                   // (SYSDATE), not the application server clock. Rows without a date never
                   // expire.
                   strSentencia.append(" WHERE ")
                               .append(CAMPO_FECHA_CADUCIDAD)
                               .append(" IS NULL OR ")
                               .append(CAMPO_FECHA_CADUCIDAD)
                               .append(" > SYSDATE");
                }
		    	// The query has no ORDER BY. Ordering by position comes only from the TreeMap
		    	// keys.
		    	sentencia = this.getPreparedStatement(conexion, strSentencia.toString());
		    	// Ejecutamos la sentencia sobre la base de datos
		    	resultado = sentencia.executeQuery();
		    	// An empty table or an empty filter result returns an empty map, never null.
		    	while(resultado.next()) {
                    
                    // getInt returns 0 for a NULL ORDEN, so such rows would be keyed under 0.
                    Integer orden = new Integer(resultado.getInt(CAMPO_ORDEN));
                    // A NULL expiry date selects the two-argument constructor, which leaves the
                    // date null, meaning the news item does not expire.
                    Timestamp fecCaducidad = resultado.getTimestamp(CAMPO_FECHA_CADUCIDAD);
                    Noticia noticia;
                    if (fecCaducidad != null) {
                        // The Timestamp is copied into a plain Date with the same milliseconds, so
                        // callers never receive a JDBC type.
                        noticia = new Noticia(
                                orden.intValue(),
                                resultado.getString(CAMPO_NOTICIA),
                                new Date(fecCaducidad.getTime()));
                    } else {
                        noticia = new Noticia(orden.intValue(),
                                              resultado.getString(CAMPO_NOTICIA));
                    }
					// put replaces an existing key, so if two rows share an ORDEN value only the
					// last one read is kept.
					noticias.put(orden, noticia);
		    	}
			}
			catch(SQLException sqlEx) {
		    	// The reported statement is the one actually run, including the WHERE clause when
		    	// soloActivas is true.
		    	String[] atrs = new String[1];
		    	atrs[0] = strSentencia.toString();
		    	Object[] args = new Object[1];
		    	args[0] = new Boolean(soloActivas);
		    	StringBuffer info = new StringBuffer ("No se pudo ejecutar la sentencia <");
		    	info.append(strSentencia.toString())
		    	    .append ("> en la base de datos accedida desde el datasource ")
		    	    .append(this.getLocationDataSource());
		    	throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "getNoticias()", args, sqlEx, info.toString());	    
			}
			finally {
		    	// Resources are released in reverse order of acquisition: result set, statement,
		    	// then connection.
		    	if (resultado != null)
		    	    this.liberarResultSet(resultado);
		    	if (sentencia != null)
		    	    this.liberarStatement(sentencia);
		    	this.liberarConexion(conexion);
			}
			return noticias;
            
        }    
      	/**
         * Modifica una noticia almacenada en la base de datos.
         * @param noticia Noticia con los cambios realizados. 
         * @throws ExcepcionTecnica En caso de producirse cualquier tipo de error.
         */
        public void modificarNoticia(Noticia noticia) throws ExcepcionTecnica {
            Connection conexion = null;
            PreparedStatement sentencia = null;  
            try {  
                conexion = this.getConexion();       
                sentencia = this.getPreparedStatement(conexion, SENTENCIA_UPDATE_NOTICIA);
                // Parameter order follows the UPDATE text: texto, expiry date, then the ORDEN used
                // in the WHERE.
                sentencia.setString(1, noticia.getTexto());
                if (noticia.getFechaCaducidad() == null) {
                    // setNull needs the column type. A null expiry is stored as NULL so the item
                    // never expires.
                    sentencia.setNull(2, Types.TIMESTAMP);
                } else {
                    sentencia.setTimestamp(2, new Timestamp(noticia.getFechaCaducidad().getTime()));
                }
                // The row is located by its position, so the position itself cannot be changed
                // through this method.
                sentencia.setInt(3, noticia.getOrden());
                // The update count is ignored. If no row has that position, nothing changes and no
                // exception is raised.
                sentencia.executeUpdate();        
            } catch (SQLException sqlEx) {
                String[] atribs = new String[1];
                atribs[0] = SENTENCIA_UPDATE_NOTICIA;
                Object[] args = new Object[1];
                args[0] = noticia;
                StringBuffer info = new StringBuffer ("No se pudo ejecutar la sentencia <");
                info.append(SENTENCIA_UPDATE_NOTICIA)
                    .append ("> en la base de datos accedida desde el datasource ")
                    .append(this.getLocationDataSource());
                throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "modificarNoticia()", args, sqlEx, info.toString());	    
            } finally {
                // Runs on success and on failure so the connection goes back to the data source in
                // both cases.
                this.liberarPreparedStatement(sentencia);
                this.liberarConexion(conexion);
            }
        }
               
      	/**
         * Borra una noticia de la base de datos.
         * @param orden Posición de la noticia borrada.
         * @return boolean que indica si se ha borrado o no.
         * @throws ExcepcionTecnica En caso de producirse cualquier tipo de error.
         */
        public boolean borrarNoticia(int orden) throws ExcepcionTecnica {
            boolean borrado = false;
            Connection conexion = null;
            PreparedStatement sentencia = null;    
            try {
		    	conexion = this.getConexion();     
		    	sentencia = this.getPreparedStatement(conexion, SENTENCIA_DELETE_NOTICIA);
                // The only parameter is the position in the DELETE's WHERE clause.
                sentencia.setInt(1, orden);
                // The delete count tells whether a row with that position existed and was removed.
                borrado = sentencia.executeUpdate() > 0;
            } catch (SQLException sqlEx) {
		    	String[] atribs = new String[1];
		    	atribs[0] = SENTENCIA_DELETE_NOTICIA;
		    	Object[] args = new Object[1];
		    	args[0] = new Integer(orden);
		    	StringBuffer info = new StringBuffer ("No se pudo ejecutar la sentencia <");
		    	info.append(SENTENCIA_DELETE_NOTICIA)
		    	    .append ("> en la base de datos accedida desde el datasource ")
		    	    .append(this.getLocationDataSource());
		    	throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "borrarNoticia()", args, sqlEx, info.toString());	    
			} finally {
		    	this.liberarPreparedStatement(sentencia);
		    	this.liberarConexion(conexion);    
                
            }
            // Reached only when no exception was thrown. True only if a row was actually removed.
            return borrado;
        }

    /**
         * Obtiene el orden de despliegue de la última noticia.
         * @return Entero con el orden o 0 si no hay noticias creadas.
         * @throws ExcepcionTecnica En caso de producirse cualquier tipo de error.
         */
        public int getOrdenUltimaNoticia() throws ExcepcionTecnica{

            Connection conexion = null;
            PreparedStatement sentencia = null;
            ResultSet resultado = null;
            // Stays 0 if the query returns NULL.
            int ordenUltNoticia = 0;
            
            try {
                conexion = this.getConexion();
                // MAX over an empty table yields one row holding NULL, and getInt turns that into
                // 0, which gives the documented "0 if there are no news items".
                sentencia = this.getPreparedStatement(conexion, SENTENCIA_SELECT_ULT_NOTICIA);
                resultado = sentencia.executeQuery();
                // An aggregate without GROUP BY always returns exactly one row. The else branch
                // throws a SQLException so it goes through the same catch as real database errors.
                if (resultado.next()) {
                    ordenUltNoticia = resultado.getInt(1);
                } else {
                    //Si entra aqui es porque la sentencia está mal resuelta
                    throw new SQLException("La sentencia no obtuvo los resultados esperados.");    
                }
            } catch(SQLException sqle) {
		    	String[] atrs = new String[1];
		    	atrs[0] = SENTENCIA_SELECT_ULT_NOTICIA;
		    	// Unlike the other methods, this wraps the error in the generic ExcepcionTecnica,
		    	// with no arguments and no extra info text.
		    	throw new ExcepcionTecnica("FRACC.DAO.TEC.017", atrs, ESTA_CLASE, "getOrdenUltimaNoticia()", sqle, "");                 
			} finally {
		    	if (resultado != null)
		    	    this.liberarResultSet(resultado);
		    	if (sentencia != null)
		    	    this.liberarStatement(sentencia);
		    	this.liberarConexion(conexion);    
            }
            return ordenUltNoticia;
        }
        
                  	/**
         * Añade una noticia a la base de datos.
         * @param noticia Noticia añadida. 
         * @throws ExcepcionTecnica En caso de producirse cualquier tipo de error.
         */
        public void agregarNoticia(Noticia noticia) throws ExcepcionTecnica {
            Connection conexion = null;
            PreparedStatement sentencia = null;    
            try {
		    	conexion = this.getConexion();
		    	sentencia = this.getPreparedStatement(conexion, SENTENCIA_INSERT_NOTICIA);
		    	// Parameter order follows the INSERT column list: ORDEN, NOTICIA, FECCADUCIDAD.
		    	// The caller supplies the position, for example from getOrdenProximaNoticia.
		    	sentencia.setInt(1, noticia.getOrden()); 
		    	sentencia.setString(2, noticia.getTexto());
                if (noticia.getFechaCaducidad() == null) {
                    // A null expiry is stored as NULL, which the active filter in getNoticias
                    // treats as never expiring.
                    sentencia.setNull(3, Types.TIMESTAMP);
                } else {
                    sentencia.setTimestamp(3, new Timestamp(noticia.getFechaCaducidad().getTime()));
                }
		    	// A failure here, such as a rejected duplicate position, arrives as a SQLException
		    	// and is rethrown as ExcepcionTecnicaBDR.
		    	sentencia.executeUpdate();        
            } catch (SQLException sqlEx) {
		    	String[] atribs = new String[1];
		    	atribs[0] = SENTENCIA_INSERT_NOTICIA;
		    	Object[] args = new Object[1];
		    	args[0] = noticia;
		    	StringBuffer info = new StringBuffer ("No se pudo ejecutar la sentencia <");
		    	info.append(SENTENCIA_INSERT_NOTICIA)
		    	    .append ("> en la base de datos accedida desde el datasource ")
		    	    .append(this.getLocationDataSource());
		    	throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "agregarNoticia()", args, sqlEx, info.toString());	    
			} finally {
		    	this.liberarPreparedStatement(sentencia);
		    	this.liberarConexion(conexion);    
            }
        }
}
