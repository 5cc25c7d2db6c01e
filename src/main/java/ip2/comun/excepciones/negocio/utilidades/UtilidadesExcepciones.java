package ip2.comun.excepciones.negocio.utilidades;

import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.trazas.negocio.Traza;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

/**
 * Esta es una clase de utilidades visible por todo el Paquete de la Gestión de Excepciones, destinada
 * a realizar acciones comunes sobre la clase Excepciones.
 */
public class UtilidadesExcepciones {

 // CONSTANTES.
  /** Tipo de traza generada por el Gestor de Excepciones "abreviada".
  */
  public final static Integer TIPO_TRAZA_ABREVIADA = Integer.valueOf(0);

  /** Tipo de traza generada por el Gestor de Excepciones "completa".
  */
  public final static Integer TIPO_TRAZA_COMPLETA = Integer.valueOf(1);

  /**
   *
   * Devuelve el detalle asociado a una excepción, su mensaje y opcionalmente la traza de la pila.
   *
   * @param excepcion la ExcepcionIP2, Exception o Error del cual se desea obtener los mensajes de forma detallada
   *        así como la traza de la pila.
   * @param generarTraza flag que indica si se desea generar traza o no. Si su valor es "true", la traza se genera,
   *        si su valor es "false", no se genera.
   * @param tipoTraza entero que indica si se ha de generar una traza "COMPLETA" o "ABREVIADA".
   * @return String con la información de los mensajes de la excepción de forma detallada.
   */
  public static String getDetalleExcepcion(Throwable excepcion, boolean generarTraza, Integer tipoTraza) {

    String saltoLinea = Traza.RETORNO_CARRO;
    StringBuffer texto = new StringBuffer(Traza.RETORNO_CARRO);
    // Obtenemos el detalle asociado a la excepción, su mensaje.
    texto.append("Información asociada ");
    if (excepcion instanceof ExcepcionIP2) {
      ExcepcionIP2 exIp2 = (ExcepcionIP2)excepcion;
      texto.append("a la ExcepcionIP2 >>> ").append(saltoLinea);
      // Any Integer equal to 1 selects complete information. Every other value, including 0, gives
      // the abbreviated form, which ignores generarTraza. A null tipoTraza throws
      // NullPointerException here.
      texto.append(tipoTraza.equals(TIPO_TRAZA_COMPLETA) ? exIp2.getInformacionCompleta(generarTraza) : exIp2.getInformacionAbreviada());
    }
    else if (excepcion instanceof Exception) {
      texto.append("a la Exception Java >>> ").append(saltoLinea).append("Mensaje de la excepcion: ").append(excepcion.getMessage());
      // With generarTraza false, only the line break is appended after the message.
      texto.append(saltoLinea).append(generarTraza ? "Traza de la pila de la excepcion: " : "").append(generarTraza ? getTrazaPilaExcepcion(excepcion) : "");
    }
    else if (excepcion instanceof Error) {
      texto.append("al Error Java >>> ").append(saltoLinea).append("Mensaje de la excepcion: ").append(excepcion.getMessage());
      texto.append(saltoLinea).append(generarTraza ? "Traza de la pila de la excepcion: " : "").append(generarTraza ? getTrazaPilaExcepcion(excepcion) : "");
    }

    // A null argument, or a Throwable that is neither Exception nor Error, leaves only the heading
    // "Información asociada ".
    return texto.toString();
  }

  /**
   * Obtiene la traza completa de la excepción, lo que habría sacado por pantalla el método <code>Excepcion.printStackTrace()</code>.
   *
   * @param excepcion excepcion de la cual se desea obtener la traza.
   * @return String con la traza de la pila de la excepción de forma detallada.
   */
  public static String getTrazaPilaExcepcion(Throwable excepcion) {

    String trazaPilaEx = null;

    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      PrintWriter pw = new PrintWriter(bytes);
      excepcion.printStackTrace(pw);
      // close flushes the PrintWriter's buffer into bytes. Calling toString before it could return
      // an incomplete or empty trace. The bytes are decoded with the platform default charset.
      pw.close();
      trazaPilaEx = bytes.toString();
    }
    catch (Exception ex) {
      // Any failure while dumping is replaced by a text naming its class, so callers always get a
      // non-null String.
      StringBuffer strTraza = new StringBuffer("Se produjo la excepcion ").append(ex.getClass().getName()).append(" cuando se intentó volcar la traza de la pila.");
      trazaPilaEx = strTraza.toString();
    }
    return trazaPilaEx;
  }

} // end class UtilidadesExcepciones
