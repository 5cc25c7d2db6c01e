package ip2.comun.exportador.accesobd;

import ip2.comun.accesodatos.accesobd.DAOGenerico;
import ip2.comun.estructuras.negocio.metadatos.TOPreparedStatement;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Holds the metadata of one query result as parallel per-column lists (identifiers, titles,
 * formats, amount flags, surface flags, hidden flags) and reads rows as maps keyed from 1. The
 * lists must keep the same length and order for eliminarCamposNoMostrables and next() to line up.
 */
public class ConsultaSQL {

  /**
   * Constante de carácter para FORMATO_CADENA
   */
  public static final char	FORMATO_CADENA    = 'A';
  /**
   * Constante de carácter para FORMATO_NUMERICO
   */
  public static final char	FORMATO_NUMERICO  = 'N';
  /**
   * Constante de carácter para FORMATO_FECHA
   */
  public static final char	FORMATO_FECHA     = 'F';
  /**
   * Constante de carácter para FORMATO_REAL
   */
  public static final char	FORMATO_REAL     	= 'R';
  /**
   * Constante de carácter para FORMATO_DATE
   */
  public static final char	FORMATO_DATE     	= 'D';
  /**
   * Constante de carácter para FORMATO_TIMESTAMP
   */
  public static final char	FORMATO_TIMESTAMP = 'T';
  
  
  /**
   * Objeto que contiene el SQL de la consulta 
   */
  protected TOPreparedStatement sql;
  
  /**
   * Identificadores de las columnas del resultado devuelto por la sentencia ejecutada
   */
  private ArrayList<Integer> identificadoresColumnas;
  /**
   * Títulos de columnas
   */
  private ArrayList<String> titulosColumnas;
  /**
   * Formato de las columnas
   */
  private ArrayList<String> formatoColumnas;
  /**
   * Indica qué columnas son importe
   */
  private ArrayList<Boolean> importeColumnas;
  /**
   * Indica qué columnas son superficie
   */
  private ArrayList<Boolean> superficieColumnas;
  /**
   * Columnas iniciales
   */
  private ArrayList<String> columnasIniciales;
  /**
   * Indica qué columnas no se muestran
   */
  private ArrayList<Boolean> columnasNoMostrables;
  /**
   * Tipo de escala
   */
  private String  tipoEscala;
  /**
   * Indica la escala actual
   */
  private String  escala;
  /**
   * Indica si la búsqueda resultante es escalada 
   * o por la aplicación actual.
   */
  boolean escalar;
  /**
   * Tipo de objeto con el resultado
   */
  private ResultSet resultSet;
  /**
   * Indica la descripción del catalogo
   */
  private String				descripcion;

  
  /**
   * Obtiene el código SQL
   * 
   * @return Objeto con el código SQL
   */
  public TOPreparedStatement getSql() {
    return this.sql;
  }

  /**
   * Almacena el código SQL
   * 
   * @param newSql Nuevo código SQL
   */
  public void setSql(TOPreparedStatement newSql) {
    this.sql = newSql;
  }

  /**
   * Obtiene los identificadores de las columnas
   * 
   * @return Lista con el identificador de las columnas
   */
  private ArrayList<Integer> getIdentificadoresColumnas() {
    return this.identificadoresColumnas;
  }

  /**
   * Obtiene los títulos de las columnas
   * 
   * @return Títulos de las columnas
   */
  public ArrayList<String> getTitulosColumnas() {
    return this.titulosColumnas;
  }

  /**
   * Almacena los titulos de las columnas
   * 
   * @param newTitulosColumnas Título de las columnas
   */
  public void setTitulosColumnas(ArrayList<String> newTitulosColumnas) {
    this.titulosColumnas = newTitulosColumnas;
  }

  /**
   * Obtiene el tipo de datos de las columnas
   * 
   * @return Lista con el tipo de las columnas
   */
  public ArrayList<String> getFormatoColumnas() {
    return this.formatoColumnas;
  }

  /**
   * Almacena el formato de las columnas
   * 
   * @param newFormatoColumnas Lista con el formato de las columnas
   */
  protected void setFormatoColumnas(ArrayList<String> newFormatoColumnas) {
    this.formatoColumnas = newFormatoColumnas;
  }
  
  /**
   * Invocar este método para registrar el ResultSet en la clase
   * 
   * @param newResultSet ResultSet con la consulta
   */
  public void setResultSet(ResultSet newResultSet) {
    this.resultSet = newResultSet;
  }

  /**
   * Cubre los identificadores de columnas y los formatos.
   * Consulta el tipo y el tamaño de los campos del ResultSet.
   * 
   * @param newResultSet ResultSet con la consulta
   * @param formatos engloba varios tipos de datos, por eso no coinciden con el resultado de las 
   * funciones de los metadatos. Nulo si se quiere leer el tipo con el método por defecto 
   * - que asocia char con string -.
   * @throws SQLException Excepción SQL
   */
  public void cubreIdentificadoresYFormatos(ResultSet newResultSet, ArrayList<String> formatos)
    throws SQLException {
	  // Formats and identifiers are rebuilt from scratch on each call. Identifiers are the 1-based
	  // JDBC column positions.
	  ResultSetMetaData rsmd=newResultSet.getMetaData();
	  this.formatoColumnas = new ArrayList<String>();
	  this.identificadoresColumnas = new ArrayList<Integer>();
	  for(int i=1;i<=rsmd.getColumnCount();i++) {
		  this.identificadoresColumnas.add(i);
		  // An empty list is treated like null. A non-empty formatos needs one entry per column,
		  // in column order, or get() throws IndexOutOfBoundsException. With formatos ["N", "A"]
		  // and a second column of display size 20, the formats become "N#5" and "A#20".
		  if(null!=formatos && !formatos.isEmpty())
			  this.formatoColumnas.add(getFormato(formatos.get(i-1), rsmd.getColumnDisplaySize(i)));
		  else
			  this.formatoColumnas.add(getFormato(rsmd.getColumnType(i), rsmd.getColumnDisplaySize(i)));
	  }
  }


  /**
   * Cubre los títulos de columnas. Consulta el nombre de las columnas del
   * resultset.
   * 
   * @param newResultSet ResultSet con la consulta
   * @throws SQLException Excepción SQL
   */
  public void cubreTitulosColumnas(ResultSet newResultSet) throws SQLException {
	  // Titles start as the database column names; procesaTitulosColumnas can later pad or trim
	  // them.
	  ResultSetMetaData rsmd=newResultSet.getMetaData();
	  this.titulosColumnas = new ArrayList<String>();
	  for(int i=1;i<=rsmd.getColumnCount();i++)
		  this.titulosColumnas.add(rsmd.getColumnName(i));
  }
  
  /**
   * Cubre las columnas iniciales.Las columnas ocultas se rellenan con el valor
   * false.
   * 
   * @param newResultSet ResultSet con la consulta
   * @throws SQLException Excepción SQL
   */
  public void cubreColumnasInicialesYOcultas(ResultSet newResultSet) throws SQLException {
	  
	  // columnasIniciales keeps the original names, and next() uses their positions to read the
	  // ResultSet after hidden columns have been dropped from the other lists.
	  this.columnasIniciales = new ArrayList<String>();
	  ResultSetMetaData rsmd=newResultSet.getMetaData();
	  // Every column starts visible; hidden ones are marked afterwards by index.
	  this.columnasNoMostrables=new ArrayList<Boolean>(rsmd.getColumnCount());
	  for(int i=1;i<=rsmd.getColumnCount();i++){
		  this.columnasIniciales.add(rsmd.getColumnName(i));
		  this.columnasNoMostrables.add(false);
	  }
  }
  
  /**
   * Crea un ArrayList donde buscar si la columna referenciada por el indice,
   * va a ser importe.
   * @param newResultSet
   * @throws SQLException
   */
  public void inicializaImporteColumnas(ResultSet newResultSet) throws SQLException{

	  ResultSetMetaData rsmd=newResultSet.getMetaData();
	  // One false per column, indexed from 0, so amount flags can be set by position later.
	  this.importeColumnas=new ArrayList<Boolean>();
	  for(int i=1;i<=rsmd.getColumnCount();i++)
		  this.importeColumnas.add(false);
	  
  }

  /**
   * Crea un ArrayList donde buscar si la columna referenciada por el indice,
   * va a ser superficie.
   * @param newResultSet
   * @throws SQLException
   */
  public void inicializaSuperficieColumnas(ResultSet newResultSet) throws SQLException{

	  ResultSetMetaData rsmd=newResultSet.getMetaData();
	  // Same layout as importeColumnas: one false per column, indexed from 0.
	  this.superficieColumnas=new ArrayList<Boolean>();
	  for(int i=1;i<=rsmd.getColumnCount();i++)
		  this.superficieColumnas.add(false);
	  
  }
  
  /**
   * Obtiene siguiente fila del ResultSet. Las claves empiezan en 1
   * 
   * @return HashMap con los valores correspondientes a la fila. null si no
   *         hay más filas
   * @throws SQLException Excepción SQL
   */
  public HashMap next() throws SQLException {
    // Requires setResultSet and cubreColumnasInicialesYOcultas to have been called; a null result
    // set throws NullPointerException.
    ResultSet rs = this.resultSet;
    HashMap tabla=null;
    if (rs.next()) {
      tabla =new HashMap();
      // Counts only visible columns. It is both the index into formatoColumnas and, plus one, the
      // map key, so formatoColumnas must already hold only visible columns, as
      // eliminarCamposNoMostrables leaves it. With three columns and the second hidden, keys 1 and
      // 2 hold columns 1 and 3.
      int identificadorColumnasValidas=0;
      for (int col = 0; col < getColumnasIniciales().size(); col++){
    	  // col is the 0-based position in the original result, used for the hidden flag and, plus
    	  // one, for the JDBC read.
  		if(!columnasNoMostrables.get(col)){
  	        // Depende del formato varía la forma de obtener los datos
  	        switch(getFormatoColumnas().get(identificadorColumnasValidas).charAt(0)){
  	        	// Only formats starting with 'D' or 'T' go through DAOGenerico.toUtilDate. TIME
  	        	// and TIMESTAMP columns formatted by getFormato(int, int) start with 'R' and are
  	        	// read as plain objects.
  	        	case FORMATO_DATE:
  	        		tabla.put(identificadorColumnasValidas+1,DAOGenerico.toUtilDate(rs.getDate(col+1)));
  	        		break;
  	        	case FORMATO_TIMESTAMP:
  	        		tabla.put(identificadorColumnasValidas+1,DAOGenerico.toUtilDate(rs.getTimestamp(col+1)));
  	        		break;
  	        	default :
  	        		tabla.put(identificadorColumnasValidas+1,rs.getObject(col+1));
  	        		break;
  	        }
  	        identificadorColumnasValidas++;
  		}
      }
    }
    // null signals that there are no more rows.
    return tabla;
  }
  
  
  /**
   * Devuelve el formato
   * 
   * @param tipo Tipo java.sql.Types
   * @param caracteres Número de caracteres del campo
   * @return Formato aconsejado
   */
  protected static String getFormato(int tipo, int caracteres) {
	// Unlike ConsultaGenerica, numeric types take a fixed code regardless of scale. DATE yields
	// "D" with no size, and TIME and TIMESTAMP yield "R#14".
	String formato=null;
    switch (tipo) {
      case Types.ARRAY:
        formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.BIGINT:
    	formato = FORMATO_NUMERICO + "#5";
    	break;
      case Types.BINARY:
    	formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.BIT:
        formato = FORMATO_NUMERICO + "#1";
        break;
      case Types.BLOB:
    	formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.CHAR:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.CLOB:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.DATALINK:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.DATE:
    	  formato = Character.toString(FORMATO_DATE);
        break;
      case Types.DECIMAL:
    	  formato = FORMATO_NUMERICO + "#5";
        break;
      case Types.DISTINCT:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.DOUBLE:
    	  formato = FORMATO_NUMERICO + "#4";
        break;
      case Types.FLOAT:
          formato = FORMATO_NUMERICO + "#4";
        break;
      case Types.INTEGER:
          formato = FORMATO_NUMERICO + "#2";
        break;
      case Types.JAVA_OBJECT:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.LONGVARBINARY:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.LONGVARCHAR:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.NULL:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.NUMERIC:
    	  // coincide con Types.DECIMAL
    	  formato = FORMATO_NUMERICO + "#5";
        break;
      case Types.OTHER:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.REAL:
          formato = FORMATO_NUMERICO + "#3";
        break;
      case Types.REF:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.SMALLINT:
          formato = FORMATO_NUMERICO + "#1";
        break;
      case Types.STRUCT:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.TIME:
          formato = FORMATO_REAL + "#14";
        break;
      case Types.TIMESTAMP:
          formato = FORMATO_REAL + "#14";
        break;
      case Types.TINYINT:
          formato = FORMATO_NUMERICO + "#1";
        break;
      case Types.VARBINARY:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      case Types.VARCHAR:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
      default:
    	  formato = FORMATO_CADENA + "#" + caracteres;
        break;
    }
    return formato;
  }

  /**
   * Elimina los campos no mostrables
   */
  public void eliminarCamposNoMostrables() {

    // Not advanced after a removal, because the following elements shift down one place. Flags
    // [false, true, true, false] remove index 1 twice, leaving columns 1 and 4.
    int indicadorColumnas=0;
    for(Iterator it=this.getColumnasNoMostrables().iterator();it.hasNext();){
      // All five lists must be at least as long as columnasNoMostrables. The flag list and
      // columnasIniciales stay whole, since next() still walks the original positions.
      if((Boolean)it.next()){
        
        this.getIdentificadoresColumnas().remove(indicadorColumnas);
        this.getTitulosColumnas().remove(indicadorColumnas);
        this.getFormatoColumnas().remove(indicadorColumnas);
        this.getImporteColumnas().remove(indicadorColumnas);
        this.getSuperficieColumnas().remove(indicadorColumnas);
      }else{
          indicadorColumnas++;
      }
    }
  }



  
  /**
   * Establece el tipo de la escala a mostrar
   * @param tipoEscala The new tipoEscala value
   */
public void setTipoEscala(String tipoEscala) {
	this.tipoEscala = tipoEscala;
}

	/**
	 * Recoge el tipo de la escala establecida
	 * @return The tipoEscala value
	 */
	public String getTipoEscala() {
		return tipoEscala;
	}

	/**
	 * #newmethod		"Establece la escala por la que se está buscando actualmente"
	 * @param escala The new escala value
	 */
	public void setEscala(String escala) {
		this.escala = escala;
	}

	/**
	 * #getmethod		"Recoge la escala por la que se está'buscando actualmente"
	 * @return The escala value
	 */
	public String getEscala() {
		return escala;
	}

	/**
	 * #newmethod		"Establece un array con las columnas que sean importe para 
	 * poder identifcar mediante el indice de la columna posteriormente
	 * si lo es o no"
	 * @param importeColumnas The new importeColumnas value
	 */
	public void setImporteColumnas(ArrayList<Boolean> importeColumnas) {
		this.importeColumnas = importeColumnas;
	}

	/**
	 * #getmethod		"Recoge el array con las columnas que sean importe"
	 * @return The importeColumnas value
	 */
	public ArrayList<Boolean> getImporteColumnas() {
		return importeColumnas;
	}

	/**
	 * #newmethod		"Establece un array con las columnas que sean superficie para 
	 * poder identifcar mediante el indice de la columna posteriormente
	 * si lo es o no"
	 * @param superficieColumnas The new superficieColumnas value
	 */
	public void setSuperficieColumnas(ArrayList<Boolean> superficieColumnas) {
		this.superficieColumnas = superficieColumnas;
	}

	/**
	 * #getmethod		"Recoge el array con las columnas que sean superficie"
	 * @return The superficieColumnas value
	 */
	public ArrayList<Boolean> getSuperficieColumnas() {
		return superficieColumnas;
	}

	/**
	 * #newmethod		"Establece un campo para indicar si la búsqueda se está realizando 
	 * escalando o no"
	 * @param escalar The new escalar value
	 */
	public void setEscalar(boolean escalar) {
		this.escalar = escalar;
	}

	/**
	 * #booleanmethod		"Indica si la búsqueda resultante es escalada 
	  * o por la aplicación actual."
	 * @return The escalar value
	 */
	public boolean isEscalar() {
		return escalar;
	}

	/**
	 * #newmethod		"Establece un array con las columnas que no se mostrarán"
	 * @param columnasOcultas The new columnasNoMostrables value
	 */
	public void setColumnasNoMostrables(ArrayList<Boolean> columnasOcultas) {
		this.columnasNoMostrables = columnasOcultas;
	}

	/**
	 * #getmethod		"Recoge el array con las columnas que no 
	 * se mostrarán en el informe"
	 * @return The columnasNoMostrables value
	 */
	public ArrayList<Boolean> getColumnasNoMostrables() {
		return columnasNoMostrables;
	}

	/**
	 * #newmethod		"Establece un array con las columnas iniciales "
	 * @param columnasIniciales The new columnasIniciales value
	 */
	public void setColumnasIniciales(ArrayList<String> columnasIniciales) {
		this.columnasIniciales = columnasIniciales;
	}

	/**
	 * #getmethod		"Recoge el array con las columnas Iniciales"
	 * @return The columnasIniciales value
	 */
	public ArrayList<String> getColumnasIniciales() {
		return columnasIniciales;
	}

	/**
	 * #newmethod		"Establece la descripción del catalogo"
	 * @param descripcion The description of the catalogue
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * #getmethod		"Obtiene la descripción del catalogo"
	 * @return The description of the catalogue
	 */
	public String getDescripcion() {
		return descripcion;
	}
	
	  /**
	   * Devuelve el formato
	   * 
	   * @param tipo Tipo de formato (primer carácter)
	   * @param caracteres Número de caracteres del campo
	   * @return Formato aconsejado
	   */
	  protected static String getFormato(String tipo, int caracteres) {
		String formato=null;
	    // Only the first character decides, and an empty tipo throws
	    // StringIndexOutOfBoundsException. 'D' and 'T' carry no size, 'F' gets "#8", and anything
	    // unrecognised becomes text of the column size.
	    switch (tipo.charAt(0)) {
	      case FORMATO_DATE:
	    	  formato = Character.toString(FORMATO_DATE);
	        break;
	      case FORMATO_FECHA:
	    	  formato = FORMATO_FECHA + "#8";
	        break;
	      case FORMATO_NUMERICO:
	    	  formato = FORMATO_NUMERICO + "#5";
	        break;
	      case FORMATO_REAL:
	          formato = FORMATO_REAL + "#14";
	        break;
	      case FORMATO_TIMESTAMP:
	    	  formato = Character.toString(FORMATO_TIMESTAMP);
	        break;
	      default:
	    	  formato = FORMATO_CADENA + "#" + caracteres;
	        break;
	    }
	    return formato;
	  }

	  /**
	   * Ajusta titulosColumnas al número de columnas. Si titulosColumnas es null
	   * o está vacío se cubre con los identificadores de columnas
	   */
	  protected void procesaTitulosColumnas() {
	    // Titles are padded or cut to one per identifier, and missing ones take the column
	    // position as text, such as "3". identificadoresColumnas must be filled first by
	    // cubreIdentificadoresYFormatos.
	    if (titulosColumnas == null || titulosColumnas.isEmpty()) {
	    	if (titulosColumnas == null) {
	    		titulosColumnas = new ArrayList<String>();
	    	}
	        for (int i = 0; i < identificadoresColumnas.size(); i++) {
	        	titulosColumnas.add(String.valueOf(identificadoresColumnas.get(i)));
	        }
	    } else {
	    	if (titulosColumnas.size() == identificadoresColumnas.size()) {
	    		return;
	    	} else if (titulosColumnas.size() < identificadoresColumnas.size()) {
	    		for (int i = titulosColumnas.size(); i < identificadoresColumnas.size(); i++) {
	    			titulosColumnas.add(String.valueOf(identificadoresColumnas.get(i)));
	    		}
	    	} else {
	    		// titulosColumnas.size() > identificadoresColumnas.size()
	    		for (int i = titulosColumnas.size() - 1; i >= identificadoresColumnas.size(); i--) {
	    			// Removing from the end keeps the lower indices stable.
	    			titulosColumnas.remove(i);
	    		}
	    	}
	    }
	  }
	  
	  /*
		 * (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			// reflectionToString includes every field, the ResultSet among them.
			StringBuffer buffer = new StringBuffer();

			buffer.append("{").append(getClass().getName()).append(" >>> ");
			buffer.append("[");
			buffer.append(ToStringBuilder.reflectionToString(this));
			buffer.append("]}");

			return buffer.toString();
		}

}
