package ip2.comun.bdgenerico.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Clase para la ejecución de consultas y actualizaciones sobre la base de datos accedida desde el datasource.
 *
 */
public class OperadorBD extends DAOOracle {

     //==============================================================================
     //  C O N S T A N T E S
     //==============================================================================

     /**
      * Sentencia SQL para generar el registro en log de las operaciones de actualización.
      */
     private static final String GENERAR_LOG_SQL =
          "INSERT INTO TbDiaActTb (FecEvt, TpoRl, IDUSU, CodTb, IndTpAct, DesAct) VALUES (?,?,?,?,?,?)" ;


     //==============================================================================
     // C O N S T R U C T O R E S
     //==============================================================================

     public OperadorBD() throws ExcepcionTecnica {
          super();
     }


     public OperadorBD(String nombreDataSource) throws ExcepcionTecnica {
          super(nombreDataSource);
     }


     //==============================================================================
     // M E T O D O S   P U B L I C O S
     //==============================================================================

     /**
      * Método que ejecuta una consulta sobre la base de datos sobre la que opera este objeto almacenando el
      * resultado de la consulta en un bean semántico (genérico). Si la consulta original especifica las
      * propiedades a consultar y existe algún nombre con espacios, se toma como nombre de la propiedad lo
      * que hay entre comillas dobles.
      *
      * @param consultaSql Consulta SQL para obtener los datos.
      * @param nombreConsulta Nombre que identificará los datos recuperados por la consulta.
      * @param beanBD Bean en el que se recogen los resultados de la consulta.
      * @return Bean en el que se recogen los resultados de la consulta.
      * @throws ExcepcionTecnica
      */
     public BeanGenerico ejecutarConsulta(
     /*E*/  String consultaSql,
     /*E*/  String nombreConsulta,
     /*E*/  BeanGenerico beanBD) throws ExcepcionTecnica {

          // With a null bean, a new one is filled, so callers must use the returned bean.
          if (beanBD==null) beanBD = new BeanGenerico() ;

          // Declaración de objetos necesarios para la ejecución de la consulta
          Statement stmt = null;
          ResultSet rs = null;
          // The connection is obtained outside the try block. If getConexion fails, its exception
          // propagates directly and the finally block never runs.
          Connection conexion = getConexion();

          // Declaración de variables.
          int numMaximoFilas=500;

          try{
               Traza.debug("FRACC.BDG",OperadorBD.class,"ejecutarConsulta",consultaSql);

               // Búsqueda de la lista de propiedades a consultar especificadas en la sentencia SQL
               Vector listaPropiedadesAConsultar = extraerPropiedadesAConsultar(consultaSql);

               // Ejecución de la consulta
               stmt = conexion.createStatement();
               rs = stmt.executeQuery(consultaSql);

               // Lectura de los resultados en un almacen genérico
               //    - Tabla con los datos consultados
               //    - Lista con el nombre de los campos consultados (según están almacenados en la base de datos).
               //    - Tabla con los nombres a mostrar para cada campo consultado.
               ResultSetMetaData rsMD = rs.getMetaData();
               int columnas = rsMD.getColumnCount();
               if (listaPropiedadesAConsultar!=null && listaPropiedadesAConsultar.size()<columnas) listaPropiedadesAConsultar = null;

               boolean hayMasRegistros = true;
               int contador = 1;
               // All structures are named after nombreConsulta, so one bean can hold several
               // queries under different names.
               beanBD.crearTabla(nombreConsulta);
               beanBD.crearLista("ORDEN_CAMPO_"+nombreConsulta);
               beanBD.crearTabla("DATOS_CAMPO_"+nombreConsulta);

               // Almacenamiento del orden en el que han de mostrarse las columnas obtenidas en la consulta
               for (int j=1; j<=columnas; j++) {
                    beanBD.nuevoElemLista("ORDEN_CAMPO_"+nombreConsulta);
                    // When names were parsed from the SQL, entry j-1 names result column j. A
                    // parsed list with fewer entries than the result set has columns, as with
                    // T.*, is discarded and the metadata names are used instead.
                    if (listaPropiedadesAConsultar!=null && !listaPropiedadesAConsultar.isEmpty())
                         beanBD.setValorLista("ORDEN_CAMPO_"+nombreConsulta,1,String.valueOf(j),(String)listaPropiedadesAConsultar.get(j-1)) ;
                    else
                         beanBD.setValorLista("ORDEN_CAMPO_"+nombreConsulta,1,String.valueOf(j),rsMD.getColumnName(j)) ;
               }

               // rs.next() runs before the limit test, so after 500 stored rows a 501st fetch
               // still happens. It leaves hayMasRegistros true only when a further row exists.
               // With exactly 500 rows, next() returns false and the flag ends false.
               while (((hayMasRegistros=rs.next()) && contador <= numMaximoFilas)) {
                    beanBD.nuevaFilaTabla(nombreConsulta);
                    for (int i=1; i<=columnas; i++) {
                         Object campo = rs.getObject(i);
                         // Lectura del nombre del campo a través de la base de datos o por medio
                         // de la lista de propiedades a consultar obtenida a partir de la sentencia SQL
                         String nombreCampo;
                         String descripcionCampo;
                         if (listaPropiedadesAConsultar!=null && !listaPropiedadesAConsultar.isEmpty()) {
                              nombreCampo = (String)listaPropiedadesAConsultar.get(i-1) ;
                              descripcionCampo = (String)listaPropiedadesAConsultar.get(i-1) ;
                         }
                         else {
                              nombreCampo = rsMD.getColumnName(i) ;
                              descripcionCampo = rsMD.getColumnLabel(i) ;
                         }
                         // SQL NULL is stored as an empty string, so null and empty values cannot
                         // be told apart in the bean.
                         beanBD.setValorTabla(nombreConsulta, contador, nombreCampo, campo==null ? "" : campo.toString());
                         // The DATOS_CAMPO entry is keyed by the name stored at position i in
                         // ORDEN_CAMPO, so ORDEN_CAMPO must be filled before any row is read.
                         beanBD.setValorLista("DATOS_CAMPO_"+nombreConsulta,1, beanBD.getValorLista("ORDEN_CAMPO_"+nombreConsulta,1,String.valueOf(i)), descripcionCampo);
                    }
                    contador++;
               }
               beanBD.setCampo("HAY_MAS_REGISTROS_"+nombreConsulta, String.valueOf(hayMasRegistros)) ;
               // contador starts at 1 and grows after each stored row, so the stored count is
               // contador-1. For example, 3 rows leave contador at 4 and store "3". The count is
               // capped at 500.
               beanBD.setCampo("NUM_FILAS_"+nombreConsulta, String.valueOf(contador-1)) ;

          } catch (SQLException sqlEx) {
               // Fallo en la ejecución de la sentencia SQL
               Object[] args = {consultaSql, nombreConsulta, beanBD};
               String[] atribs = {consultaSql};
               StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
               info.append(consultaSql).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
               // Only SQL failures are wrapped here, carrying the SQL text and the datasource
               // location.
               throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, OperadorBD.class.getName(), "ejecutarConsulta()", args, sqlEx, info.toString());

          } finally {
               // Resources are released in reverse order of acquisition: result set, then
               // statement, then connection.
               liberarResultSet(rs);
               liberarStatement(stmt);
               liberarConexion(conexion);
          }

          return beanBD;
     }


     /**
      * Método que ejecuta una consulta sobre la base de datos sobre la que opera este objeto almacenando el
      * resultado de la consulta en un bean semántico (genérico). Si la consulta original especifica las
      * propiedades a consultar y existe algún nombre con espacios, se toma como nombre de la propiedad lo
      * que hay entre comillas dobles.
      *
      * @param consulta Consulta SQL para obtener los datos.
      * @param nombreConsulta Nombre que identificará los datos recuperados por la consulta.
      * @return Bean en el que se recogen los resultados de la consulta.
      * @throws ExcepcionTecnica
      */
     public BeanGenerico ejecutarConsulta(
     /*E*/  String consulta,
     /*E*/  String nombreConsulta) throws ExcepcionTecnica {

          // A fresh bean each call, so results never mix with earlier queries.
          BeanGenerico bean = new BeanGenerico() ;
          return ejecutarConsulta(consulta, nombreConsulta, bean);
     }


     /**
      * Método que ejecuta una sentencia de actualización sobre la base de datos sobre la que opera este objeto.
      * Además, genera el correspondiente registro en el log del sistema.
      *
      * @param sentenciaSQL Sentencia SQL de acualización.
      * @param indNumReg Indicador de número de registros modifciados por la operación.
      * @param indLog Indicador de generación de log.
      * @param tipoAccion Tipo de acción de actualización.
      * @param codTabla Código de la tabla modificadapor la sentencia SQL.
      * @param codUsuario Código de usuario que ejecuta la operación de actualización.
      * @return Número de registros modificados.
      * @throws ExcepcionTecnica
      */
     public int ejecutarActualizacion(
     /*E*/  String sentenciaSQL,
     /*E*/  String indNumReg,
     /*E*/  boolean indLog,
     /*E*/  String tipoAccion,
     /*E*/  String codTabla,
     /*E*/  String codUsuario) throws ExcepcionTecnica {

          // Objetos necesarios para la sesión sobre la base de datos
          int numFilasActualizadas = 0;
          Statement stmt = null;
          Connection conexion = getConexion();

          try {
               Traza.debug("FRACC.BDG",OperadorBD.class,"ejecutarActualizacion",sentenciaSQL);

               // Ejecución de la sentencia de actualización y comprobación del número de registros modificados
               stmt = conexion.createStatement();
               numFilasActualizadas = stmt.executeUpdate(sentenciaSQL);

               // "1" demands exactly one modified row and "1N" (any case) demands at least one.
               // Any other value, such as "0N", accepts any count including zero. indNumReg must
               // not be null unless it is "1". The log row is written only after this check
               // passes, and codUsuario must parse as a long.
               if (("1".equals(indNumReg) && numFilasActualizadas != 1) ||
                   (indNumReg.equalsIgnoreCase("1N") && numFilasActualizadas < 1))  {
                    Object[] args = {sentenciaSQL, indNumReg, indLog, tipoAccion, codTabla, codUsuario, conexion};
                    // ExcepcionTecnica is not an SQLException, so it passes through the catch
                    // unchanged. The finally block still releases the statement and connection.
                    // The update has already been executed when this is thrown.
                    throw new ExcepcionTecnica("FRACC.BDG.TEC.005", OperadorBD.class.getName(), "ejecutarActualizacion", args,
                                               "La actualización ha modificado un número de registros incorrecto");
               }

               // Generación de log
               if (indLog) generarLog(tipoAccion, codTabla, sentenciaSQL, Long.valueOf(codUsuario));

          } catch (SQLException sqlEx) {
               // Fallo en la ejecución de la sentencia SQL
               Object[] args = {sentenciaSQL, indNumReg, indLog, tipoAccion, codTabla, codUsuario, conexion};
               String[] atribs = {sentenciaSQL};
               StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
               info.append(sentenciaSQL).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
               throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, OperadorBD.class.getName(), "ejecutarActualizacion()", args, sqlEx, info.toString());

          } finally {
               liberarStatement(stmt);
               liberarConexion(conexion);
          }

          return numFilasActualizadas;
     }


     /**
      * Método en el que se ejecuta de sentencia de actualización sobre la base de datos sobre la que opera este objeto.
      *
      * @param sentenciaSQL Sentencia SQL de acualización.
      * @param indNumReg Indicador de número de registros modifciados por la operación.
      * @return Número de registros modificados.
      * @throws ExcepcionTecnica
      */
     public int ejecutarActualizacion(
     /*E*/  String sentenciaSQL,
     /*E*/  String indNumReg) throws ExcepcionTecnica {

          // Objetos necesarios para la sesión sobre la base de datos
          int numFilasActualizadas = 0;
          Statement stmt = null;
          Connection conexion = getConexion();

          try {
               Traza.debug("FRACC.BDG",OperadorBD.class,"ejecutarActualizacion",sentenciaSQL);

               // Ejecución de la sentencia de actualización y comprobación del número de registros modificados
               stmt = conexion.createStatement();
               numFilasActualizadas = stmt.executeUpdate(sentenciaSQL);
               // Same row-count rule as the logged variant. A value other than "1" or "1N", such
               // as "0N", accepts zero rows.
               if (("1".equals(indNumReg) && numFilasActualizadas != 1) ||
                   (indNumReg.equalsIgnoreCase("1N") && numFilasActualizadas < 1))  {
                    Object[] args = {sentenciaSQL, indNumReg, conexion};
                    // Not caught below. It propagates as is, after the finally block releases the
                    // statement and connection.
                    throw new ExcepcionTecnica("FRACC.BDG.TEC.005", OperadorBD.class.getName(), "ejecutarActualizacion", args,
                                               "La actualización ha modificado un número de registros incorrecto");
               }

          } catch (SQLException sqlEx) {
               // Fallo en la ejecución de la sentencia SQL
               Object[] args = {sentenciaSQL, indNumReg, conexion};
               String[] atribs = {sentenciaSQL};
               StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
               info.append(sentenciaSQL).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
               throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, OperadorBD.class.getName(), "ejecutarActualizacion()", args, sqlEx, info.toString());

          } finally {
               liberarStatement(stmt);
               liberarConexion(conexion);
          }

          return numFilasActualizadas;
     }


     /**
      * Función que ejecuta, ordenadas por su nombre, las sentencias de actualización indicadas.
      *
      * @param sentenciasSQL Hashtable con las sentencias SQL a ejecutar.
      * @return Hashtable con el número de registros modificados por cada sentencia.
      * @throws ExcepcionTecnica
      */
     public Hashtable ejecutarActualizaciones(
     /*E*/  Hashtable sentenciasSQL
     ) throws ExcepcionTecnica {
          Hashtable retorno = new Hashtable();
          try {

               // Declaración de objetos necesarios para la ejecución de la operación.
               String nombreSentencia=null;
               String sentenciaSQL=null;
               int n=0;

               // Recuperación de las claves de las sentencias para ordenarlas y poder ordenar su ejecución.
               List claves =
                    Arrays.asList( (String[])sentenciasSQL.keySet().toArray(new String[0]) ) ;
               // Sorting the list view sorts the backing array, because set is all sort needs. The
               // order is lexicographic: keys "S1", "S10", "S2" run in that order. Every key must
               // be a String, or toArray throws ArrayStoreException.
               Collections.sort(claves);

               // Recorrido, y ejecución ordenada, de todas las sentencias del Hashtable.
               Iterator it = claves.iterator();
               while (it.hasNext()) {
                    nombreSentencia = (String)it.next();
                    sentenciaSQL = (String)sentenciasSQL.get(nombreSentencia);
                    // Each statement runs through its own call with "0N", so any row count is
                    // accepted. If one statement fails, the following ones are not run, and those
                    // already executed are not undone here.
                    n = ejecutarActualizacion(sentenciaSQL, "0N");
                    // The count is stored as an Integer under the same key as the statement.
                    retorno.put(nombreSentencia, n);
               }
          } catch (ExcepcionTecnica e) {
               throw e;
          }
          return retorno;
     }


     /**
      * Método que ejecuta una consulta sobre la base de datos sobre la que opera este objeto almacenando el
      * resultado de la consulta en un bean semántico (genérico).
      *
      * @param consulta Consulta SQL para obtener los datos.
      * @param nombreConsulta Nombre que identificará los datos recuperados por la consulta.
      * @param listaCampos Vector con la lista de campos de la consulta a recuperar.
      * @return Bean en el que se recogen los resultados de la consulta.
      * @throws ExcepcionTecnica
      */
     public BeanGenerico ejecutarConsulta(
     /*E*/  String consulta,
     /*E*/  String nombreConsulta,
     /*E*/  Vector listaCampos) throws ExcepcionTecnica {
          // A null bean makes the four-argument version create a new one.
          return ejecutarConsulta(consulta, nombreConsulta, listaCampos, null);
     }


     /**
      * Método que ejecuta una consulta sobre la base de datos sobre la que opera este objeto almacenando el
      * resultado de la consulta en un bean semántico (genérico).
      *
      * @param consultaSql Consulta SQL para obtener los datos.
      * @param nombreConsulta Nombre que identificará los datos recuperados por la consulta.
      * @param listaCampos Vector con la lista de campos de la consulta a recuperar.
      * @param beanBD Bean en el que se recogen los resultados de la consulta.
      * @return Bean en el que se recogen los resultados de la consulta.
      * @throws ExcepcionTecnica
      */
     public BeanGenerico ejecutarConsulta(
     /*E*/  String consultaSql,
     /*E*/  String nombreConsulta,
     /*E*/  Vector listaCampos,
     /*E*/  BeanGenerico beanBD
          ) throws ExcepcionTecnica {

          // Nos creamos el bean para devolverlo
          if (beanBD==null) beanBD = new BeanGenerico() ;

          // Declaración de objetos necesarios para la ejecución de la consulta
          Statement stmt = null;
          ResultSet rs = null;
          Connection conexion = getConexion();

          // Declaración de variables.
          int numMaximoFilas=500;

          try{
               Traza.debug("FRACC.BDG",OperadorBD.class,"ejecutarConsulta",consultaSql);

               // Ejecución de la consulta
               stmt = conexion.createStatement();
               rs = stmt.executeQuery(consultaSql);

               boolean hayMasRegistros = true;
               int contador = 1;
               beanBD.crearTabla(nombreConsulta);
               beanBD.crearLista("ORDEN_CAMPO_"+nombreConsulta);
               beanBD.crearTabla("DATOS_CAMPO_"+nombreConsulta);

               // Almacenamiento del orden en el que han de mostrarse las columnas obtenidas en la consulta
               for (int j=0; j<listaCampos.size(); j++) {
                    beanBD.nuevoElemLista("ORDEN_CAMPO_"+nombreConsulta);
                    beanBD.setValorLista("ORDEN_CAMPO_"+nombreConsulta,1,String.valueOf(j+1),(String)listaCampos.get(j)) ;
               }
               // Same 500-row cap as the parsing variant. One extra fetch decides
               // HAY_MAS_REGISTROS.
               while (((hayMasRegistros=rs.next()) && contador <= numMaximoFilas)) {
                    beanBD.nuevaFilaTabla(nombreConsulta);
                    for (int i=0; i<listaCampos.size(); i++) {
                         // Entry i of listaCampos names result column i+1, so the list order must
                         // match the SELECT order.
                         Object campo = rs.getObject(i+1);
                         String nombreCampo = (String)listaCampos.get(i) ;
                         String descripcionCampo = (String)listaCampos.get(i) ;
                         beanBD.setValorTabla(nombreConsulta, contador, nombreCampo, campo==null ? "" : campo.toString());
                         beanBD.setValorLista("DATOS_CAMPO_"+nombreConsulta,1, beanBD.getValorLista("ORDEN_CAMPO_"+nombreConsulta,1,String.valueOf(i+1)), descripcionCampo);
                    }
                    contador++;
               }
               beanBD.setCampo("HAY_MAS_REGISTROS_"+nombreConsulta, String.valueOf(hayMasRegistros)) ;
               beanBD.setCampo("NUM_FILAS_"+nombreConsulta, String.valueOf(contador-1)) ;

          } catch (SQLException sqlEx) {
               // Fallo en la ejecución de la sentencia SQL
               Object[] args = {consultaSql, nombreConsulta, listaCampos, beanBD};
               String[] atribs = {consultaSql};
               StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
               info.append(consultaSql).append("> en la base de datos accedida desde el datasource ").append(getLocationDataSource());
               throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, OperadorBD.class.getName(), "ejecutarConsulta()", args, sqlEx, info.toString());

          } finally {
               liberarResultSet(rs);
               liberarStatement(stmt);
               liberarConexion(conexion);
          }

          return beanBD;
     }



     //==============================================================================
     // M É T O D O S   P R I V A D O S
     //==============================================================================

     /**
      * Método para extraer del String con la sentencia SQL de la sentencia SELECT las propiedades a consultar.
      *
      * @param str Sentencia SQL que se desea ejecutar.
      * @return Una lista (Vector) con el nombre de las propiedades a consultar (o null cuando se consultan
      *         todas las propiedades).
      */
     private static Vector extraerPropiedadesAConsultar(String str) {

          // Extracción del String que contiene la lista de propiedades o campos a consultar
          str = str.replaceAll("\\s", " ");
          String cadena = str.substring(str.toUpperCase().indexOf("SELECT ")+7,str.toUpperCase().indexOf(" FROM "));
          // Eliminación de los datos extraidos prievamente que intrerfieren en la ejecución de la sentencia SQL
          if (cadena.toUpperCase().indexOf("DISTINCT")!=-1) cadena = cadena.substring(cadena.toUpperCase().indexOf("DISTINCT")+8).trim();
          // Búsqueda en la sentencia SQL de la lista de campos del SELECT
          Vector listaCampos = new Vector();
          // The text between "SELECT " and " FROM " is searched case-insensitively, so both words
          // must appear in the SQL. A bare "*" yields null, and the caller then takes column names
          // from the result set metadata.
          if (cadena!=null && !cadena.trim().equals("*")) {
               // The select list is split on commas outside parentheses, so each select item
               // becomes one entry lined up with its result column.
               StringTokenizer stPropiedades = new StringTokenizer(cadena,",",false);
               String aux=null;
               while (stPropiedades.hasMoreTokens()) {
                    aux = stPropiedades.nextToken().trim();
                    while (profundidadParentesis(aux) > 0 && stPropiedades.hasMoreTokens()) aux = aux + "," + stPropiedades.nextToken();
                    aux = aux.trim();
                    // Búsqueda del identificador de la propiedad a consultar.
                    if (aux.indexOf("\"") != -1) {
                         // A quoted alias becomes the name: NOMBRE "Nombre completo" gives Nombre
                         // completo. A closing quote is required for the second substring.
                         aux = aux.substring(aux.indexOf("\"")+1);
                         aux = aux.substring(0,aux.indexOf("\""));
                    }
                    else if (aux.indexOf(" ", aux.lastIndexOf(")")+1) != -1) { // Búsqueda del nombre de la propiedad
                         // Without quotes, the text after the first space past the last ')' is
                         // kept and trimmed below. For example, T.COD CODIGO gives CODIGO.
                         aux = aux.substring(aux.indexOf(" ", aux.lastIndexOf(")")+1));
                    }
                    // An expression without spaces or quotes, such as T.COD, is kept exactly as
                    // written.
                    listaCampos.add(aux.trim());
               }
          }
          else {
               // null, not an empty list, tells ejecutarConsulta to use the metadata names.
               listaCampos = null;
          }
          return listaCampos;
     }


     /**
      * Devuelve el número de paréntesis abiertos y no cerrados en la cadena.
      */
     private static int profundidadParentesis(String s) {
          int n = 0;
          for (int i=0; i<s.length(); i++) {
               if (s.charAt(i)=='(') n++;
               else if (s.charAt(i)==')') n--;
          }
          return n;
     }


     /**
      * Método para almacenar en la base de datos un registro en la tabla de registro de actualizaciones de la base de datos.
      *
      * @param tipoAccion Tipo de acción
      * @param codTabla Código de la tabla modificada por la sentencia SQL.
      * @param sentencia Sentencia SQL que se desea ejecutar.
      * @param codUsuario Código de usuario que ejecuta el método.
      */
     private void generarLog(String tipoAccion, String codTabla, String sentencia, Long codUsuario) {
          // Throwable is caught so a failed log insert never reaches the caller. The update is
          // reported as done even when only a warning is traced.
          try {
               // A second connection is requested through getConexion while the caller's update
               // connection is still held.
               Connection con = getConexion();
               PreparedStatement stmt = null;
               // The inner finally releases the statement and connection before any failure
               // reaches the outer catch.
               try{
                    stmt = con.prepareStatement(GENERAR_LOG_SQL);

                    BeanGenerico bean = new BeanGenerico();
                    // TpoRl takes the date-time form yyyyMMddHHmmss, which is beyond an Integer.
                    stmt.setObject(1,new Integer(bean.adaptarFechaABean(new Date(),false)), java.sql.Types.NUMERIC);
                    stmt.setObject(2,new Long(bean.adaptarFechaABean(new Date(),true)), java.sql.Types.NUMERIC);
                    stmt.setObject(3,codUsuario, java.sql.Types.NUMERIC);
                    stmt.setString(4,codTabla);
                    stmt.setString(5,tipoAccion);
                    stmt.setString(6,sentencia);
                    stmt.executeUpdate();
               } finally {
                    // stmt may still be null if prepareStatement failed.
                    liberarPreparedStatement(stmt);
                    liberarConexion(con);
               }
          } catch(Throwable t) {
            // No se ha podido generar el log
               Traza.warn("FRACC.BDG",OperadorBD.class,"generarLog","No se ha podido generar el mensaje en la tabla de logs",t);
          }
     }

}//class
