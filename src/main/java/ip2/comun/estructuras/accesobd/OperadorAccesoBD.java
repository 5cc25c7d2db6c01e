package ip2.comun.estructuras.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.negocio.metadatos.Actualizacion;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.Filtro;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.estructuras.negocio.metadatos.Sentencia;
import ip2.comun.estructuras.negocio.metadatos.TOPreparedStatement;
import ip2.comun.estructuras.negocio.metadatos.Tablas;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * OperadorAccesoBD
 * Esta clase se encarga de comunicarse directamente con la base de datos. El acceso a los datos
 * se centraliza en esta clase, de forma que si la forma de acceso a los datos cambia, basta con
 * actualizar dicha clase.
 */
public class OperadorAccesoBD extends DAOOracle {

    private static final String ESTA_CLASE = OperadorAccesoBD.class.getName() ;
    private Traza traza = new Traza(OperadorAccesoBD.class) ;

    private static final String GENERAR_LOG_SQL =
            "INSERT INTO TbDiaActTb (FecEvt, TpoRl, IDUSU, CodTb, IndTpAct, DesAct) VALUES (?,?,?,?,?,?)" ;


    /**
     * Constructor vacío
     * @throws ExcepcionTecnica
     */
    public OperadorAccesoBD() throws ExcepcionTecnica{
        super() ;
    }

    /**
     * Constructor con el nombre del DataSource en el application server
     * @param nombreDataSource
     * @throws ExcepcionTecnica
     */
    public OperadorAccesoBD(String nombreDataSource) throws ExcepcionTecnica{
        super(nombreDataSource) ;
    }

    // ==================== Lectura de la base de datos ==================== //

    public BeanGenerico ejecutarConsulta(Consulta consulta, MetaDatos md, String nombreConsulta)
                                                                throws ExcepcionTecnica {
        return ejecutarConsulta(consulta, md, nombreConsulta, null) ;
    }


    /**
     * Fields are read by position, so the SALIDA fields followed by the AGREGACION fields must
     * match the SELECT column order one to one. Rows in the bean table are numbered from 1.
     */
    public BeanGenerico ejecutarConsulta(Consulta consulta, MetaDatos md, String nombreConsulta,
                                         BeanGenerico bean) throws ExcepcionTecnica {

        String NOMBRE_METODO = "ejecutarConsulta()";

        if (bean == null) {
            bean = new BeanGenerico();
        }

        Connection conexion = getConexion() ;
        PreparedStatement stmt = null ;
        ResultSet rs = null ;
        ResultSetMetaData rsMD = null ;

        try {

            // Obtenemos el objeto TOPreparedStatement y obtenemos el PreparedStatement adaptado a la
            // base de datos en uso
            TOPreparedStatement toStmt = consulta.getSQL();
            if (traza.isClassDebugEnabled()) traza.debug("", "ejecutarConsulta", toStmt.toString());
            stmt = toStmt.getPreparedStatement(conexion);
            rs = stmt.executeQuery();
            rsMD = rs.getMetaData() ;

            // Vamos a obtener los nombres de los campos en el orden correcto
            ArrayList listaCampos = new ArrayList();
            listaCampos.addAll(consulta.getSalida().getCampos());
            listaCampos.addAll(consulta.getAgregacion().getCampos());

            // Una vez preparada la consulta vamos a obtener los valores y a guardarlos en el Bean
            bean.crearTabla(nombreConsulta);
            boolean hayMasRegistros = false ;
            int contador = 1;
            String campo = null;
            while (rs.next()) {
                bean.nuevaFilaTabla(nombreConsulta);
                int i = 1;
                Iterator it = listaCampos.iterator();
                while (it.hasNext()) {
                    // DATE columns are read with getTimestamp so the time part is kept, then
                    // formatted as dd/MM/yyyy HH:mm:ss before being adapted. A null date goes
                    // through the other adaptarFechaABean overload.
                    if (rsMD.getColumnType(i) == Types.DATE) {
    					Date fecha = rs.getTimestamp(i);
    	    			Calendar calendario = Calendar.getInstance();
    					SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    					if (fecha != null) {
    	    				campo = bean.adaptarFechaABean(formatter.format(fecha));
    	    			} else {
    	    				campo = bean.adaptarFechaABean(fecha, false);
    	    			}
                    } else if (rsMD.getColumnType(i) == Types.TIMESTAMP) {
                        campo = bean.adaptarFechaABean(rs.getTimestamp(i), true);
                    } else if (rsMD.getColumnType(i) == Types.NUMERIC) {
                    	campo = bean.adaptarNumeroABean((Number)rs.getObject(i));
                    } else {
                    	Object obj = rs.getObject(i);
                    	campo = (obj == null) ? "" : obj.toString().trim();
                    }
                    // A null from any adapter is stored as an empty string, so the bean never
                    // holds null cell values.
                    bean.setValorTabla(nombreConsulta, contador, (String)it.next(), campo == null ? "" : campo);
                    i++;
                }
                contador++;
                // After storing maxRegistros rows, one more rs.next() is done only to learn
                // whether more rows exist. With a limit of 10, contador reaches 11 after the tenth
                // row, the peek runs, and NUM_FILAS ends up as 10.
                if (contador > consulta.getMaxRegistros()) {
                    hayMasRegistros = rs.next() ;
                    break ;
                }
            }

            // Ahora terminamos con los metadatos de los campos, para ello volvemos a recorrer la lista de campos
            // en orden
            bean.setCampo("HAY_MAS_REGISTROS_" + nombreConsulta, String.valueOf(hayMasRegistros)) ;
            bean.setCampo("NUM_FILAS_" + nombreConsulta, String.valueOf(contador - 1)) ;
            String nombreListaOrdenBean = "ORDEN_CAMPO_" + nombreConsulta;
            String nombreListaDatosBean = "DATOS_CAMPO_" + nombreConsulta;
            bean.crearLista(nombreListaOrdenBean);
            bean.crearLista(nombreListaDatosBean) ;
            contador = 1 ;
            String desc = null ;
            Iterator it = listaCampos.iterator() ;
            while (it.hasNext()) {
                campo = (String)it.next() ;
                // md must hold a MetaPropiedad for every field in the query. A missing one fails
                // here and is reported as ExcepcionTecnica by the catch below.
                desc = md.getPropiedades().get(campo).getDenominacionAbreviada() ;
                bean.nuevoElemLista(nombreListaOrdenBean);
                bean.nuevoElemLista(nombreListaDatosBean);
                // ORDEN_CAMPO maps position ("1", "2", ...) to field name, and DATOS_CAMPO maps
                // field name to its short name, in the same order as the columns.
                bean.setValorLista(nombreListaOrdenBean, 1, String.valueOf(contador), campo);
                bean.setValorLista(nombreListaDatosBean, 1, campo, desc);
                contador ++ ;
            }
            return bean ;

        }catch(Exception e){
            // Any failure, including one from the bean or the metadata, is wrapped with the query
            // text.
            throw new ExcepcionTecnica("FRACC.BDG.TEC.005", ESTA_CLASE, "ejecutarConsulta", e, consulta.toString()) ;
        } finally {
            liberarResultSet(rs) ;
            liberarStatement(stmt);
            liberarConexion(conexion);
        }
    }





    public BeanGenerico ejecutarConsultas(Hashtable consultas, Hashtable mds) throws ExcepcionTecnica {
        return ejecutarConsultas(consultas, mds, null);
    }


    /**
     * Método que se encarga de obtener los datos de la base de datos. Ejecuta cada una de las consultas
     * con sus metadatos correspondientes y guarda los resultados en el mismo bean.
     * @param consultas consultas a ejecutar, por nombre de consulta
     * @param mds metadatos de cada consulta, por nombre de consulta
     * @param bean bean en el que guardar los resultados (si es null se crea uno nuevo)
     * @return el bean con los resultados
     * @throws ExcepcionTecnica
     */
    public BeanGenerico ejecutarConsultas(Hashtable consultas, Hashtable mds, BeanGenerico bean)
                                                                                throws ExcepcionTecnica {

        if (bean == null) {
            bean = new BeanGenerico();
        }

        String nombreConsulta = null ;
        Consulta consulta = null ;
        MetaDatos md = null ;
        // Hashtable enumeration order is unspecified, so queries run in no fixed order. Each one
        // writes under its own name in the shared bean, and mds needs an entry for every key in
        // consultas.
        Enumeration en = consultas.keys() ;
        while (en.hasMoreElements()) {
            nombreConsulta = (String)en.nextElement() ;
            consulta = (Consulta)consultas.get(nombreConsulta) ;
            md = (MetaDatos)mds.get(nombreConsulta) ;
            bean = ejecutarConsulta(consulta, md, nombreConsulta, bean);
        }

        return bean ;
    }


    /**
     * Método que se encarga de actualizar la base de datos ejecutando una operación de
     * UPDATE, INSERT o DELETE y comprobando el número de registros afectados.
     * @param actualizacion actualización a ejecutar
     * @param generarLog indica si se debe registrar la operación en la tabla de logs
     * @param codUsuario código del usuario que realiza la operación
     * @throws ExcepcionTecnica
     * @return el número de registros que se han actualizado
     */
    public int ejecutarActualizacion(Actualizacion actualizacion, boolean generarLog, Number codUsuario)
            throws ExcepcionTecnica {

        iniciarTransaccionLocal() ;
        Connection conexion = getConexion() ;
        TOPreparedStatement toStmt = null ;
        PreparedStatement stmt = null ;
        int num = 0 ;

        try {
            // The log is written before the update so obtenerRegistroUnico captures the row as it
            // was before the change. A logging failure never stops the update.
            if (generarLog) generarLog(actualizacion, codUsuario);
            toStmt = actualizacion.getSQL() ;
            if (traza.isClassDebugEnabled()) traza.debug("", "ejecutarActualizacion", toStmt.toString()) ;
            stmt = toStmt.getPreparedStatement(conexion);
            num = stmt.executeUpdate() ;
            // For an insert ("A") zero affected rows is an error. Otherwise "1" demands exactly
            // one row and "1N" at least one. Any other maxRegistros value is not checked.
            if (actualizacion.getTipoAccion().equals("A")) {
                if (num == 0) {
                    throw new ExcepcionTecnica("FRACC.BDG.TEC.005", ESTA_CLASE, "ejecutarActualizacion", "Se está intentando dar de alta un registro que ya existe.");
                }
            } else {
                if ((actualizacion.getMaxRegistros().equals("1") && num != 1) ||
                        (actualizacion.getMaxRegistros().equals("1N") && num < 1)) {
                    String[] atts = {String.valueOf(num), actualizacion.getMaxRegistros()};
                    throw new ExcepcionTecnica("FRACC.BDG.TEC.005", atts, ESTA_CLASE, "ejecutarActualizacion", "La actualización ha modificado un número de registros incorrecto");
                }
            }
            commitTransaccionLocal() ;

        } catch(Throwable e) {
            String[] atribs = {toStmt == null ? "" : toStmt.toString()} ;
            rollbackTransaccionLocal() ;
            throw new ExcepcionTecnica("FRACC.BDG.TEC.005", atribs, ESTA_CLASE, "ejecutarActualizacion", e, "");
        } finally {
            liberarStatement(stmt) ;
            liberarConexion(conexion) ;
        }
        return num ;
    }


    /**
     * Versión para actualizar varios registros (útil para hacer varias altas, por ejemplo)
     * @param actualizaciones
     * @param generarLog
     * @param codUsuario
     * @return
     * @throws ExcepcionTecnica
     */
    public Hashtable ejecutarActualizaciones(Hashtable actualizaciones, boolean generarLog, Number codUsuario)
            throws ExcepcionTecnica {

        Hashtable retorno = new Hashtable() ;
        String nombreAct = null ;
        Actualizacion act = null ;
        int n = 0 ;

        iniciarTransaccionLocal() ;
        try {
            // Keys must be Strings. They are sorted so the updates run in a fixed order. The order
            // is alphabetical, so "10" runs before "2".
            List claves = Arrays.asList((String[])actualizaciones.keySet().toArray(new String[0])) ;
            Collections.sort(claves) ;
            Iterator it = claves.iterator() ;
            while (it.hasNext()) {
                nombreAct = (String)it.next() ;
                act = (Actualizacion)actualizaciones.get(nombreAct) ;
                n = ejecutarActualizacion(act, generarLog, codUsuario) ;
                retorno.put(nombreAct, new Integer(n)) ;
            }
            commitTransaccionLocal() ;
            return retorno ;
        } catch (ExcepcionTecnica et) {
            // Any ExcepcionTecnica from one update rolls back the whole batch, and no partial
            // result map is returned.
            rollbackTransaccionLocal() ;
            throw et ;
        }
    }



    /**
     * Este método sirve para contar el número de registros de las tablas indicadas que cumplen los filtros
     * @param tablas
     * @param filtro
     * @param joins
     * @param filtroSQL
     * @return
     * @throws ExcepcionTecnica
     */
    public long contarRegistros(Tablas tablas, Filtro filtro, String joins, String filtroSQL)
                                                                        throws ExcepcionTecnica {

        TOPreparedStatement pstmt = new TOPreparedStatement("", new ArrayList(), new ArrayList()) ;
        pstmt.add("SELECT COUNT(*) FROM ") ;
        pstmt.add(tablas.getSQL()) ;
        // WHERE is added only if at least one of the three conditions is non-empty. The algo flag
        // puts AND between them: an empty filtro, joins "A.X=B.X" and filtroSQL "B.Y>0" give
        // "WHERE A.X=B.X AND B.Y>0".
        if ((filtro != null && filtro.size() > 0) ||
            (joins != null && joins.length() > 0) ||
            (filtroSQL != null && filtroSQL.length() > 0)) {
            pstmt.add(" WHERE ") ;
        }
        boolean algo = false ;
        if (filtro != null && filtro.size() > 0) {
            pstmt.add(filtro.getSQL()) ;
            algo = true ;
        }
        if (joins != null && joins.length() > 0) {
            if (algo) pstmt.add(" AND ") ;
            // joins and filtroSQL are appended as literal SQL text, not as bound parameters.
            pstmt.add(joins) ;
            algo = true ;
        }
        if (filtroSQL != null && filtroSQL.length() > 0) {
            if (algo) pstmt.add(" AND ") ;
            pstmt.add(filtroSQL) ;
            algo = true ;
        }

        Connection con = getConexion() ;
        PreparedStatement stmt = null ;
        ResultSet rs = null ;
        long num = 0 ;
        try {
            stmt = pstmt.getPreparedStatement(con) ;
            if (traza.isClassDebugEnabled()) traza.debug("", "contarRegistros", pstmt.toString()) ;
            rs = stmt.executeQuery() ;
            // If the count query returns no row, 0 is returned.
            if (rs.next()) {
                num = rs.getLong(1) ;
            }
        } catch (SQLException sqle) {
            // Only SQLException is wrapped here. Other exceptions pass through unchanged.
            throw new ExcepcionTecnica("FRACC.BDG.TEC.005", ESTA_CLASE, "contarRegistros", sqle, "La sentencia fue " + pstmt.getSql()) ;
        } finally {
            liberarResultSet(rs) ;
            liberarPreparedStatement(stmt) ;
            liberarConexion(con);
        }
        return num ;
    }


    /**
     * Este método sirve para contar el número de registros de una determinada consulta
     * @param consulta
     * @return
     * @throws ExcepcionTecnica
     */
    public long contarRegistros(Consulta consulta) throws ExcepcionTecnica {

        TOPreparedStatement pstmt = new TOPreparedStatement("", new ArrayList(), new ArrayList()) ;
        // The counting SQL comes whole from the query object, so only its text is used here.
        pstmt.add(consulta.getSQLContar()) ;

        Connection con = getConexion() ;
        PreparedStatement stmt = null ;
        ResultSet rs = null ;
        long num = 0 ;
        try {
            stmt = pstmt.getPreparedStatement(con) ;
            if (traza.isClassDebugEnabled()) traza.debug("", "contarRegistros", pstmt.toString()) ;
            rs = stmt.executeQuery() ;
            if (rs.next()) {
                num = rs.getLong(1) ;
            }
        } catch (SQLException sqle) {
            throw new ExcepcionTecnica("FRACC.BDG.TEC.005", ESTA_CLASE, "contarRegistros", sqle, "La sentencia fue " + pstmt.getSql()) ;
        } finally {
            liberarResultSet(rs) ;
            liberarPreparedStatement(stmt) ;
            liberarConexion(con);
        }
        return num ;
    }


    /**
     * Este método sirve para trazar en la tabla TbDiaActTb las modificaciones realizadas
     * en la base de datos. Los errores se registran como aviso y no se propagan.
     * @param sentencia
     * @param codUsuario
     */
    private void generarLog(Sentencia sentencia, Number codUsuario) {
        try {
            String log = obtenerRegistroUnico(sentencia.getTablas(), sentencia.getFiltro());
            // Updates and deletes log the row as it was before the change. Inserts, or cases where
            // no single row was found, log the SQL statement text instead.
            if (log == null || sentencia.getTipoAccion().equals("A")) {
                log = sentencia.getSQL().toString();
            }
            Connection con = getConexion();
            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(GENERAR_LOG_SQL);
                BeanGenerico bean = new BeanGenerico();
                // FecEvt receives the date form and TpoRl the date-time form of the current time,
                // both parsed as numbers. The adapter must therefore return numeric strings here.
                stmt.setObject(1, new Integer(bean.adaptarFechaABean(new Date(), false)), Types.NUMERIC);
                stmt.setObject(2, new Long(bean.adaptarFechaABean(new Date(), true)), Types.NUMERIC);
                stmt.setObject(3, codUsuario, Types.NUMERIC);
                // CodTb takes the first table of the statement, so at least one table must be
                // present.
                stmt.setString(4, sentencia.getTablas().getCampos().iterator().next());
                stmt.setString(5, sentencia.getTipoAccion());
                stmt.setString(6, log);
                stmt.executeUpdate();
            } finally {
                liberarPreparedStatement(stmt);
                liberarConexion(con);
            }
        } catch (Throwable t) {
            traza.warn("", "generarLog", "No se ha podido generar el mensaje en la tabla de logs", t);
        }
    }


    /**
     * Este método sirve para obtener el registro anterior a su actualización o baja.
     * Si más de una fila es devuelta, entonces se considera que el Filtro es incorrecto y
     * se devuelve null. Por definición, debe buscar una sola fila.
     * @param tablas
     * @param filtro
     * @return
     */
    private String obtenerRegistroUnico(Tablas tablas, Filtro filtro) throws ExcepcionTecnica {
        TOPreparedStatement pstmt = new TOPreparedStatement("", new ArrayList(), new ArrayList()) ;
        pstmt.add("SELECT * FROM ") ;
        pstmt.add(tablas.getSQL()) ;
        // filtro must not be null here. An empty filtro selects the whole table, which normally
        // yields more than one row and so a null result.
        if (filtro.size() > 0) {
            pstmt.add(" WHERE ") ;
            pstmt.add(filtro.getSQL()) ;
        }

        Connection con = getConexion() ;
        PreparedStatement stmt = null ;
        ResultSet rs = null ;
        ResultSetMetaData rsMD = null;
        String registro = null ;
        try {
            stmt = pstmt.getPreparedStatement(con) ;
            if (traza.isClassDebugEnabled()) traza.debug("", "obtenerRegistroUnico", pstmt.toString()) ;
            rs = stmt.executeQuery() ;
            rsMD = stmt.getMetaData() ;
            if (rs.next()) {
                StringBuffer sb = new StringBuffer() ;
                Object valor = null;
                for (int i = 1 ; i <= rsMD.getColumnCount() ; i ++) {
                    valor = rs.getObject(i) ;
                    // The snapshot has the form "LABEL=value|LABEL=value|", with null values
                    // written as empty.
                    sb.append(rsMD.getColumnLabel(i)).
                            append("=").
                            append(valor == null ? "" : valor.toString()).
                            append("|") ;
                }
                // The second rs.next() checks uniqueness. More than one row gives null, and so
                // does no row at all.
                registro = rs.next() ? null : sb.toString() ;
            }
        } catch (SQLException sqle) {
            throw new ExcepcionTecnica("FRACC.BDG.TEC.005", ESTA_CLASE, "obtenerRegistroUnico", sqle, "La sentencia fue " + pstmt.getSql()) ;
        } finally {
            liberarResultSet(rs) ;
            liberarPreparedStatement(stmt) ;
            liberarConexion(con);
        }
        return registro ;
    }

}
