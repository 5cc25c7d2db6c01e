package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.utilidades.formateo.Cadena;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * Encapsula una condición de la consulta,
 * que puede corresponder a una consulta por rango de
 * valores, o bien a una consulta por valor(es) concreto(s).
 *
 */
public class CondicionBase implements Serializable {

  private static final String CARACTERES_CONTROL = "=<>:";

  protected String propiedad;
  protected String[] valores;
  protected String operador;

  public CondicionBase(String propiedad, String operador, String[] valores) throws IllegalArgumentException {
    init(propiedad, operador, valores);
  }

  public CondicionBase(String propiedad, String operador, String valor) throws IllegalArgumentException {
    String[] aux = new String[1];
    aux[0] = valor; // el argumento valor se trata como si fuese un array de String
    init(propiedad, operador, aux);
  }

  public CondicionBase(String condicion) throws IllegalArgumentException {
    StringTokenizer st = new StringTokenizer(condicion, CARACTERES_CONTROL, true);
    if ( st.countTokens() < 2 ) {
      StringBuffer sb = new StringBuffer();
      sb.append("La condicion ").append(condicion).append(" no es válida, ya que no contiene caracteres de control: ")
          .append(CARACTERES_CONTROL);
      throw new IllegalArgumentException( sb.toString() );
    }
    // 1º Primer token = "propiedad"
    String prop = st.nextToken().trim();
    // 2º Segundo token = "=" o "<" o ">" o ":"
    String op = st.hasMoreTokens() ? st.nextToken().trim() : "";
    // Si el siguiente token es también un carácter de control, forma parte del operador ("<=", ">=", "<>", "==", ...)
    String valor = "";
    if ( st.hasMoreTokens() ) {
      valor = st.nextToken().trim();
    }
    if ( valor.length() == 1 && CARACTERES_CONTROL.indexOf(valor) != -1 ) {
      op = op + valor;
    }
    int index = condicion.indexOf(op) + op.length();
    valor = ( (index >= condicion.length() ) ? "" : condicion.substring(index) );

    // procesa el "valor" compuesto por "valor1,valor2,...,valorN"
    st = new StringTokenizer(valor, ",", false);
    String[] valores = null;
    if ( st.countTokens() != 0 && ( op.equals("=") || op.equals("==") ) ) { // x IN (valor1,...,valorN)
      int nulos = 0;
      if ( valor.endsWith(",") ) { // una coma final añade un valor vacío
        nulos++;
      }
      valores = new String[ st.countTokens()+nulos ];
      for (int i=0; i<valores.length; i++) {
        valores[i] = ( st.hasMoreTokens() ? st.nextToken().trim() : "" );
      }
    }
    else {
      valores = new String[1];
      valores[0] = valor;
    }

    init(prop, op, valores);
  }

  /**
   * Acceso a la propiedad
   *
   * @return la propiedad sobre la que se impone la condición
   */
  public String getPropiedad() {
    return propiedad;
  }

  /**
   * Devuelve el array de valores
   *
   * @return Devuelve el array de valores
   */
  public String[] getValores() {
    return valores;
  }

  /**
   * Devuelve una Cadena con los valores
   *
   * @return Devuelve una Cadena con los valores
   */
  public String getValoresAsString() {
    StringBuffer sb = new StringBuffer();
    for (int i=0; i<valores.length; i++) {
      sb.append(valores[i]);
      if ( i < valores.length-1 ) {
        sb.append(",");
      }
    }
    return sb.toString();
  }

  /**
   * Devuelve el operador
   *
   * @return Devuelve el operador
   */
  public String getOperador() {
    return operador;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(propiedad).append(operador);
    if ( operador.trim().equals("BETWEEN") ) {
      sb.append(valores[1]);
    }
    else {
      for (int i=0; i<valores.length; i++) {
        sb.append(valores[i]);
        if ( i < valores.length-1 ) {
          sb.append(",");
        }
      }
    }
    return sb.toString();
  }

  protected void init(String propiedad, String operador, String[] valores)
  throws IllegalArgumentException {
    if ( valores.length != 2 && operador.equals("==") ) {
      throw new IllegalArgumentException("El operador RANGO (==) sólo puede " +
      "tener 2 valores asociados");
    }
    this.propiedad = Cadena.formatearNulo(propiedad);
    this.operador  = operador; // no hace falta formatearNulo
    this.valores = new String[valores.length];
    for (int i=0; i<valores.length; i++) {
      this.valores[i] = Cadena.formatearNulo(valores[i]);
    }
  }

  public void procesaNombreDeTabla(String codigoTabla) {
    // Si la propiedad no indica tabla, se le antepone el código de tabla recibido
    if ( (propiedad != null) && (propiedad.indexOf( "." ) == -1 ) ) {
      propiedad = (new StringBuffer( codigoTabla )).append( "." ).append( propiedad ).toString();
    }
  }

} // class
