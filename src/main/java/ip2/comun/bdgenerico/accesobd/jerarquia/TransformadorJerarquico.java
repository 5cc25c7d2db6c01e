/*
 * Rebuilds the derived hierarchy tables TBJEREXP and TBJERJOIN from TBJER and TBSEATR, one
 * superstructure code at a time. transformar first deletes the existing rows for the requested
 * codes. Then, for each distinct code, it reads its rows into an ArbolGeneral with leerArbol, and
 * insertarJerarquiaExpandida writes one expanded row per pivot, related table and property, plus a
 * join clause for each pair that shares properties. Every statement runs on the one connection
 * given to the constructor. ejecutarMain opens that connection from a properties file with
 * autocommit off, and commits only if the whole run succeeds.
 */
package ip2.comun.bdgenerico.accesobd.jerarquia;

import ip2.comun.utilidades.formateo.Booleano;
import ip2.comun.utilidades.formateo.Cadena;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

public class TransformadorJerarquico {
  /**
   * Supplied by the caller and shared by every method. This class never commits or closes it; only
   * ejecutarMain does that for the connection it opens itself.
   */
  private Connection conexion = null;
  private final static String SQL_OBTENER_LISTA_SUPERESTRUCTURAS = "SELECT CODSE FROM TBSE";
  private final static String SQL_BORRAR_JERARQUIA_EXPANDIDA = "DELETE FROM TBJEREXP";
  private final static String SQL_BORRAR_JERARQUIA_JOIN = "DELETE FROM TBJERJOIN";
  /**
   * Returns one row per table and property pair, ordered by depth and then table code. leerArbol
   * hands the rows to arbol.insertar in this order, one node per row.
   */
  private final static String SQL_OBTENER_SUPERESTRUCTURA = "SELECT DISTINCT TBJER.CODSE, TBJER.CODTB, TBJER.PRFD, TBJER.PVTE, TBJER.TBPADRE, TBSEATR.CODPROP, TBSEATR.INDCON, TBSEATR.INDCONDFT, TBSEATR.INDFIL FROM TBJER, TBSEATR WHERE TBJER.CODSE = ? AND TBJER.CODSE = TBSEATR.CODSE AND TBJER.CODTB = TBSEATR.CODTB ORDER BY TBJER.PRFD,TBJER.CODTB";
  private final static String SQL_INSERTAR_REGISTRO_EXPANDIDO = "INSERT INTO TBJEREXP (CODSE,CODPVTE,CODTBREL,CODPROP,INDCON,INDCONDFT,INDFIL) VALUES (?,?,?,?,?,?,?)";
  private final static String SQL_INSERTAR_JOIN = "INSERT INTO TBJERJOIN (CODSE,CODPVTE,CODTBREL,CLAUJOIN) VALUES (?,?,?,?)";

  /************************************************************************************************************************/

  /**
   * Constructor
   */
  public TransformadorJerarquico(Connection con) throws Exception {
    conexion = con;
  } // Constructor de TransformadorJerarquico

  /************************************************************************************************************************/

  private String[] leerListaSuperestructuras() throws Exception {
    // Collects every code in TBSE, passing each value through Cadena.formatearNulo, and closes the
    // statement before returning them as an array.
    Statement sentencia = conexion.createStatement();
    ResultSet rs = sentencia.executeQuery(SQL_OBTENER_LISTA_SUPERESTRUCTURAS);
    Vector lista = new Vector();

    while (rs.next()) {
      lista.add(Cadena.formatearNulo(rs.getString(1)));
    } // while

    sentencia.close();

    return (String[]) lista.toArray(new String[0]);
  } // leerListaSuperestructuras

  /************************************************************************************************************************/

  private void borrarJerarquiaExpandidaYJoin(String lista[]) throws Exception {
    StringBuffer sb = new StringBuffer();
    // For codes {"A","B"} the suffix becomes " WHERE  CODSE=? OR  CODSE=?". A null or empty array
    // adds no WHERE, so both DELETEs then clear their whole table.
    if (lista != null && lista.length > 0) {
      sb.append(" WHERE ");
      for (int i = 0; i < lista.length; i++) {
        if (i > 0) sb.append(" OR ");
        sb.append(" CODSE=?");
      } // for
    } // if

    PreparedStatement sentencia = conexion.prepareStatement(SQL_BORRAR_JERARQUIA_EXPANDIDA + sb.toString());
    PreparedStatement sentencia2 = conexion.prepareStatement(SQL_BORRAR_JERARQUIA_JOIN + sb.toString());
    try {
      // Los codigos se pasan como parametros de la sentencia
      for (int i = 0; lista != null && i < lista.length; i++) {
        sentencia.setString(i + 1, lista[i]);
        sentencia2.setString(i + 1, lista[i]);
      } // for
      sentencia.executeUpdate();
      sentencia2.executeUpdate();
    } catch (Exception e) {
      throw e;
    } // catch
    finally {
      sentencia.close();
      sentencia2.close();
    } // finally
  } // borrarJerarquiaExpandidaYJoin

  /************************************************************************************************************************/
  /************************************************************************************************************************/

  private void insertarJerarquiaExpandida(String codSup, ArbolGeneral arbol) throws Exception {
    // A null tree writes no rows.
    if (arbol == null) return;

    PreparedStatement sentencia = conexion.prepareStatement(SQL_INSERTAR_REGISTRO_EXPANDIDO);
    PreparedStatement sentencia2 = conexion.prepareStatement(SQL_INSERTAR_JOIN);
    Nodo pivote = null;
    Nodo nodo = null;
    TOPropiedadJ propiedad = null;
    Collection lista = null;
    Iterator it2 = null;
    Iterator it3 = null;
    StringBuffer join = null;
    try {
      // Each pivot is paired with every node that obtenerRelaciones returns for it. Key columns 1
      // to 3 (code, pivot table, related table) are bound on both statements before any property
      // is handled.
      for (Iterator it = arbol.getPivotes().iterator(); it.hasNext();) {
        pivote = (Nodo) it.next();
        lista = arbol.obtenerRelaciones(pivote);
        it2 = lista.iterator();
        while (it2.hasNext()) {
          nodo = (Nodo) it2.next();
          join = new StringBuffer("");
          sentencia.setString(1, codSup);
          sentencia2.setString(1, codSup);
          sentencia.setString(2, pivote.getCodigoTabla());
          sentencia2.setString(2, pivote.getCodigoTabla());
          sentencia.setString(3, nodo.getCodigoTabla());
          sentencia2.setString(3, nodo.getCodigoTabla());
          // A related node without a property list is skipped entirely: it gets no expanded rows
          // and no join row.
          if (nodo.getPropiedades() == null) {
            continue;
          } // if
          it3 = nodo.getPropiedades().iterator();
          while (it3.hasNext()) {
            propiedad = (TOPropiedadJ) it3.next();
            sentencia.setString(4, propiedad.getPropiedad());
            sentencia.setString(5, Booleano.formatearBoolean(propiedad.isIndicadorPropiedadDato()));
            sentencia.setString(6, Booleano.formatearBoolean(propiedad.isIndicadorPropiedadDefectoDato()));
            sentencia.setString(7, Booleano.formatearBoolean(propiedad.isIndicadorPropiedadFiltro()));
            // Writes one TBJEREXP row for each property of the related node. The three indicators
            // are converted with Booleano.formatearBoolean.
            sentencia.executeUpdate();
            // A condition is added only when the related table is not the pivot itself and the
            // pivot also holds the property, as judged by Collection.contains. For pivot T1, node
            // T2 and shared properties P and Q, the result is "T1.P=T2.P AND T1.Q=T2.Q".
            if (!pivote.getCodigoTabla().equals(nodo.getCodigoTabla()) && pivote.getPropiedades().contains(propiedad)) {
              if (join.length() > 0) join.append(" AND ");
              join.append(pivote.getCodigoTabla()).append(".").append(propiedad.getPropiedad()).append("=").append(nodo.getCodigoTabla()).append(".").append(propiedad.getPropiedad());
            } // if
          } // while
          // A TBJERJOIN row is written only when at least one shared property produced a
          // condition. So a pivot related to itself never gets one.
          if (join.length() > 0) {
            sentencia2.setString(4, join.toString());
            sentencia2.executeUpdate();
          } // if
        } // while
      } // for
    } catch (Exception e) {
      throw e;
    } // catch
    finally {
      if (sentencia != null) sentencia.close();
      if (sentencia2 != null) sentencia2.close();
    } // finally
  } // insertarJerarquiaExpandida

  /************************************************************************************************************************/
  /************************************************************************************************************************/

  private ArbolGeneral leerArbol(String codSup) throws Exception {
    ArbolGeneral arbol = new ArbolGeneral();
    PreparedStatement sentencia = conexion.prepareStatement(SQL_OBTENER_SUPERESTRUCTURA);

    try {
      sentencia.setString(1, codSup);
      ResultSet rs = sentencia.executeQuery();
      TOTablaJ tabla = null;
      TOPropiedadJ propiedad = null;
      Nodo nodo = null;
      Nodo nodoPadre = null;
      Vector lista = null;
      String padre = null;
      int profundidad = 0;
      while (rs.next()) {
        // Fresh objects are built for every row. Each node therefore carries exactly one property,
        // the one read from this row.
        tabla = new TOTablaJ();
        propiedad = new TOPropiedadJ();
        nodo = new Nodo();
        nodoPadre = new Nodo();
        lista = new Vector();
        tabla.setCodigoTabla(Cadena.formatearNulo(rs.getString("CODTB")));
        propiedad.setPropiedad(Cadena.formatearNulo(rs.getString("CODPROP")));
        propiedad.setIndicadorPropiedadDato(Cadena.formatearNulo(rs.getString("INDCON")));
        propiedad.setIndicadorPropiedadDefectoDato(Cadena.formatearNulo(rs.getString("INDCONDFT")));
        propiedad.setIndicadorPropiedadFiltro(Cadena.formatearNulo(rs.getString("INDFIL")));
        propiedad.setTabla(tabla);
        lista.add(propiedad);
        padre = Cadena.formatearNulo(rs.getString("TBPADRE"));
        profundidad = rs.getInt("PRFD");
        // An empty parent code makes the node parentless. Otherwise the parent is a placeholder
        // Nodo that holds only the parent table code and this row's depth.
        if (padre.equals("")) {
          nodoPadre = null;
        } // if
        else {
          nodoPadre.setCodigoTabla(padre);
          nodoPadre.setProfundidad(profundidad);
        } // else
        nodo.setCodigoTabla(propiedad.getTabla().getCodigoTabla());
        nodo.setPadre(nodoPadre);
        nodo.setPivote(Cadena.formatearNulo(rs.getString("PVTE")));
        nodo.setProfundidad(profundidad);
        nodo.setPropiedades(lista);
        // When insertion fails, the exception stops the whole transformation, and ejecutarMain
        // then rolls back every change made so far.
        if (!arbol.insertar(nodo)) {
          sentencia.close();
          throw new Exception("Error al insertar el nodo " + nodo.getCodigoTabla());
        } // if
      } // while
    } // try
    catch (Exception e) {
      throw e;
    } // catch
    finally {
      if (sentencia != null) sentencia.close();
    } // finally

    return arbol;
  } // leerArbol

  /************************************************************************************************************************/
  /************************************************************************************************************************/

  private void transformarArbol(String codSup, ArbolGeneral arbol) throws Exception {
    insertarJerarquiaExpandida(codSup, arbol);
  } // transformarArbol

  /************************************************************************************************************************/
  /************************************************************************************************************************/

  public void transformar(String lista[]) throws Exception {
    // A null or empty argument means every code found in TBSE.
    if (lista == null || lista.length == 0) {
      lista = leerListaSuperestructuras();
    } // if
    System.out.println("Borrando " + lista.length + " superestructuras");
    // All deletions happen once, before any insert, inside the caller's transaction, so a failure
    // later in the run can still undo them.
    borrarJerarquiaExpandidaYJoin(lista);
    ArbolGeneral arbol = null;
    for (int i = 0; i < lista.length; i++) {
      // Skips a code that already appears earlier in the array. For {"A","B","A"} only A and B are
      // transformed, so A's rows are not written twice.
      if (Arrays.asList(lista).subList(0, i).contains(lista[i])) continue;
      System.out.print("Transformando superestructura " + lista[i] + "... ");
      arbol = leerArbol(lista[i]);
      transformarArbol(lista[i], arbol);
      System.out.println("OK");
    } // for
  } // transformar

  /************************************************************************************************************************/
  /************************************************************************************************************************/

  public static void ejecutarMain(String superestructuras[]) {
    System.out.println("INICIANDO TRANSFORMACI\u00d3N");
    Connection con = null;
    boolean ok = false;
    try {
      // Copies the command-line codes so the caller's array is not passed on to transformar.
      String lista[] = new String[superestructuras.length];
      for (int i = 0; i < superestructuras.length; i++) {
        lista[i] = superestructuras[i];
      } // for
      Properties props = new Properties();
      // Reads the settings from the classpath root. DRIVER names the JDBC driver class and BD is
      // the connection URL.
      InputStream in = TransformadorJerarquico.class.getResourceAsStream("/config/transformador.properties");
      try {
        props.load(in);
      } // try
      finally {
        if (in != null) in.close();
      } // finally

      String driver = (String) props.get("DRIVER");
      System.out.println("Driver=" + driver);
      System.out.println("BD=" + (String) props.get("BD"));
      // Loads the driver class so that DriverManager can resolve the BD URL.
      Class.forName(driver);
      con = DriverManager.getConnection((String) props.get("BD"));
      // With autocommit off, the deletes and inserts for all codes form one transaction that is
      // committed or rolled back as a whole.
      con.setAutoCommit(false);

      TransformadorJerarquico transformador = new TransformadorJerarquico(con);
      transformador.transformar(lista);
      ok = true;
    } // try
    catch (FileNotFoundException fnfe) {
      System.err.println("ERROR: no se ha encontrado en fichero de propiedades transformador.properties");
      fnfe.printStackTrace();
    } // catch
    catch (IOException ioe) {
      System.err.println("ERROR: error al leer el fichero transformador.properties");
      ioe.printStackTrace();
    } // catch
    catch (ClassNotFoundException cnfe) {
      System.err.println("ERROR: error al instanciar el driver");
      cnfe.printStackTrace();
    } // catch
    catch (SQLException sqle) {
      System.err.println("ERROR: error de base de datos");
      sqle.printStackTrace();
    } // catch
    catch (Exception e) {
      System.err.println("ERROR: ");
      e.printStackTrace();
    } // catch
    finally {
      // ok is set only after transformar returns normally, so any exception above leads to the
      // rollback branch. If the connection was never opened, the rollback and close calls throw
      // and those errors are swallowed.
      if (ok) {
        try {
          con.commit();
          System.out.println("TRANSFORMACI\u00d3N REALIZADA CON \u00c9XITO");
        } // try
        catch (Exception e) {
          System.err.println("ERROR: error de base de datos");
          e.printStackTrace();
          System.out.println("TRANSFORMACI\u00d3N NO REALIZADA DEBIDO A ERRORES");
        } // catch
      } // if
      else {
        try {
          con.rollback();
        } // try
        catch (Exception e) {
        } // catch
        System.out.println("TRANSFORMACI\u00d3N NO REALIZADA DEBIDO A ERRORES");
      } // else
      try {
        con.close();
      } // try
      catch (Exception e) {
      } // catch
    } // finally
  } // ejecutarMain

  /**
   * Command-line arguments are superstructure codes; with none, every code in TBSE is processed.
   */
  public static void main(String args[]) {
    ejecutarMain (args);
  } // main
  
} // end class TransformadorJerarquico
