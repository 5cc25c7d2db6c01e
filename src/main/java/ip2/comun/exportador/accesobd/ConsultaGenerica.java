package ip2.comun.exportador.accesobd;

import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p> Clase abstracta base para consultas </p>
 * 
 */
public abstract class ConsultaGenerica {
  
  /**
   * Formato alfanumérico
   */
  public static final String FORMATO_CADENA    = "A";
  /**
   * Formato numérico de enteros
   */
  public static final String FORMATO_NUMERICO  = "N";
  /**
   * Formato de fecha
   */
  public static final String FORMATO_FECHA     = "F";

  
  /**
   * Sentencia SQL
   */
  protected String sql;
  /**
   * Nombre de las columnas del resultado devuelto por la sentencia ejecutada
   */
  protected ArrayList nombresColumnas;
  /**
   * Títulos de columnas
   */
  protected ArrayList titulosColumnas;
  /**
   * Formato de las columnas
   */
  private ArrayList formatoColumnas;
  /**
   * Tipo de objeto con el resultado
   */
  protected Object resultSet;

  
  /**
   * Obtiene el código SQL
   * 
   * @return String con el código SQL
   */
  public String getSql() {
    return this.sql;
  }

  /**
   * Almacena el código SQL
   * 
   * @param newSql Nuevo código SQL
   */
  public void setSql(String newSql) {
    this.sql = newSql;
  }

  /**
   * Obtiene el nombre de las columnas
   * 
   * @return Lista con el nombre de las columnas
   */
  protected ArrayList getNombresColumnas() {
    return this.nombresColumnas;
  }

  /**
   * Almacena nuevos nombres de las columnas
   * 
   * @param newNombresColumnas Lista con el nombre de las columnas
   */
  protected void setNombresColumnas(ArrayList newNombresColumnas) {
    this.nombresColumnas = newNombresColumnas;
  }

  /**
   * Obtiene los títulos de las columnas
   * 
   * @return Títulos de las columnas
   */
  public ArrayList getTitulosColumnas() {
    return this.titulosColumnas;
  }

  /**
   * Almacena los titulos de las columnas
   * 
   * @param newTitulosColumnas Título de las columnas
   */
  public void setTitulosColumnas(ArrayList newTitulosColumnas) {
    this.titulosColumnas = newTitulosColumnas;
  }

  /**
   * Obtiene el tipo de datos de las columnas
   * 
   * @return Lista con el tipo de las columnas
   */
  public ArrayList getFormatoColumnas() {
    return this.formatoColumnas;
  }

  /**
   * Almacena el formato de las columnas
   * 
   * @param newFormatoColumnas Lista con el formato de las columnas
   */
  protected void setFormatoColumnas(ArrayList newFormatoColumnas) {
    this.formatoColumnas = newFormatoColumnas;
  }
  
  /**
   * Invocar este método para registrar el ResultSet en la clase
   * 
   * @param newResultSet ResultSet con la consulta
   */
  public abstract void setResultSet(Object newResultSet) throws Exception;

  /**
   * Obtener siguiente fila del ResultSet
   * 
   * @return Mapa con los valores correspondientes a la fila. null si no
   *         hay mas filas
   */
  public abstract HashMap next() throws Exception;

  
  /**
   * Devuelve el formato (un caracter) + tamaño del campo
   * 
   * @param tipo Tipo java.sql.Types
   * @param caracteres Número de caracteres del campo
   * @param escala Escala del campo
   * @return Formato (un caracter) + tamaño del campo
   */
  protected static String getFormato(int tipo, int caracteres, int escala) {
    // The result is a format letter, "#" and a size. Text types carry the column size, so a
    // VARCHAR of 30 gives "A#30". Numeric types carry a fixed code. Date types carry nothing after
    // "#", giving "F#". Unlisted types fall back to text.
    switch (tipo) {
      case Types.ARRAY:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.BIGINT:
        // Values with a scale of 0 or less get "N#2" and scaled values get "N#5". The same rule
        // holds for DECIMAL and NUMERIC.
        if (escala <= 0) {
          return ConsultaGenerica.FORMATO_NUMERICO + "#2";
        } else {
          return ConsultaGenerica.FORMATO_NUMERICO + "#5";
        }
      case Types.BINARY:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.BIT:
        return ConsultaGenerica.FORMATO_NUMERICO + "#1";
      case Types.BLOB:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.CHAR:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.CLOB:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.DATALINK:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.DATE:
        return ConsultaGenerica.FORMATO_FECHA + "#";
      case Types.DECIMAL:
        if (escala <= 0) {
          return ConsultaGenerica.FORMATO_NUMERICO + "#2";
        } else {
          return ConsultaGenerica.FORMATO_NUMERICO + "#5";
        }
      case Types.DISTINCT:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.DOUBLE:
        return ConsultaGenerica.FORMATO_NUMERICO + "#4";
      case Types.FLOAT:
        return ConsultaGenerica.FORMATO_NUMERICO + "#4";
      case Types.INTEGER:
        return ConsultaGenerica.FORMATO_NUMERICO + "#2";
      case Types.JAVA_OBJECT:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.LONGVARBINARY:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.LONGVARCHAR:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.NULL:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.NUMERIC:
        if (escala <= 0) {
          return ConsultaGenerica.FORMATO_NUMERICO + "#2";
        } else {
          return ConsultaGenerica.FORMATO_NUMERICO + "#5";
        }
      case Types.OTHER:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.REAL:
        return ConsultaGenerica.FORMATO_NUMERICO + "#3";
      case Types.REF:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.SMALLINT:
        return ConsultaGenerica.FORMATO_NUMERICO + "#1";
      case Types.STRUCT:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.TIME:
        return ConsultaGenerica.FORMATO_FECHA + "#";
      case Types.TIMESTAMP:
        return ConsultaGenerica.FORMATO_FECHA + "#";
      case Types.TINYINT:
        return ConsultaGenerica.FORMATO_NUMERICO + "#1";
      case Types.VARBINARY:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      case Types.VARCHAR:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
      default:
        return ConsultaGenerica.FORMATO_CADENA + "#" + caracteres;
    }
  }
  
  /**
   * Ajusta titulosColumnas al número de columnas. Si titulosColumnas es null
   * o está vacío se copia en ellos nombresColumnas
   */
  protected void procesaTitulosColumnas() {
    // With no titles, the field is set to the same list object as nombresColumnas, not a copy, so
    // later changes to either list show in both.
    if (titulosColumnas == null || titulosColumnas.isEmpty()) {
      titulosColumnas = nombresColumnas;
      return;
    }
    // From here nombresColumnas must not be null. Missing titles take the column names at the same
    // positions; for example, 2 titles and 4 names add names 3 and 4.
    if (titulosColumnas.size() == nombresColumnas.size()) {
      return;
    } else if (titulosColumnas.size() < nombresColumnas.size()) {
      for (int i = titulosColumnas.size(); i < nombresColumnas.size(); i++) {
        titulosColumnas.add(nombresColumnas.get(i));
      }
    } else {
      // titulosColumnas.size() > nombresColumnas.size()
      for (int i = titulosColumnas.size() - 1; i >= nombresColumnas.size(); i--) {
        // Removing from the end keeps the indices of the remaining titles valid; for example, 5
        // titles and 3 names remove index 4, then 3.
        titulosColumnas.remove(i);
      }
    }
  }

}
