/*
 * Character and string codes that classify properties, SQL statement kinds, result cardinalities,
 * comparison operators and wildcard characters for working with the super-structure.
 */
package ip2.comun.estructuras.utilidades;

/**
 * Esta interfaz contiene las constantes necesarias para trabajar con la SuperEstructura
 */
public interface IConstantes {
	public static final char TIPO_PROPIEDAD_SIMPLE = 'S';
	public static final char TIPO_PROPIEDAD_COMPUESTA = 'C';
	public static final char TIPO_PROPIEDAD_CALCULADA = 'X';
	
	/**
	 * Format letters overlap other groups ('C' is also a composite type, 'D' is also a descriptive
	 * property), so a code only has meaning alongside the group it was taken from.
	 */
	public static final char FORMATO_PROPIEDAD_ALFANUMERICA = 'A';
	public static final char FORMATO_PROPIEDAD_CHAR = 'C';
	public static final char FORMATO_PROPIEDAD_NUMERICA = 'N';
	public static final char FORMATO_PROPIEDAD_FECHA = 'F';
	public static final char FORMATO_PROPIEDAD_FECHA_HORA = 'R';
	public static final char FORMATO_PROPIEDAD_DATE = 'D';
	public static final char FORMATO_PROPIEDAD_TIMESTAMP = 'T';
	public static final char PROPIEDAD_CLAVE = 'P';
	public static final char PROPIEDAD_DESCRIPTIVA = 'D';
	
  /* Tipos de Sentencias SQL */
  public static final String TIPO_SENTENCIA_ALTA = "A"; 
  public static final String TIPO_SENTENCIA_MODIFICACION = "M";
  public static final String TIPO_SENTENCIA_ALTA_MODIFICACION = "AM";
  public static final String TIPO_SENTENCIA_BAJA = "B";
  public static final String TIPO_SENTENCIA_CONSULTA = "C";


	/* Constantes generales */
	public static final int MAX_REGISTROS_A_DEVOLVER = 500;
	/**
	 * Cardinality codes: exactly one, one or more ("1N"), zero or more ("0N").
	 */
	public static final String MAX_REGISTROS_UNO = "1";
	public static final String MAX_REGISTROS_AL_MENOS_UNO = "1N";
	public static final String MAX_REGISTROS_CERO_O_MAS = "0N";
  
  public static final String OPERADOR_IGUAL_LISTA = "=";
  /**
   * Plain equality uses ":=", so it stays distinct from the list-equality code "=".
   */
  public static final String OPERADOR_IGUAL = ":=";
  public static final String OPERADOR_RANGO = "==";
  public static final String OPERADOR_DISTINTO = "<>";
  public static final String OPERADOR_MENOR = "<";
  public static final String OPERADOR_MENOR_O_IGUAL = "<=";
  public static final String OPERADOR_MAYOR = ">";
  public static final String OPERADOR_MAYOR_O_IGUAL = ">=";

  /**
   * Both characters are the SQL LIKE wildcards: '%' for any run of characters, '_' for one
   * character.
   */
  public static final String CARACTERES_COMODIN = "%_";
}
