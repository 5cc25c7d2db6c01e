package ip2.comun.utilidades.http;

import ip2.comun.excepciones.control.ExcepcionFuncionalWeb;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Cadena;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.AccessController;

import javax.servlet.http.HttpServletRequest;


/**
 * Métodos de ayuda para usar http. Por defecto, se codifica con la codificación
 * <code>windows-1252, Windows Latin-1</code>.
 */
public class UtilidadesHTTP {
  /** Esta clase */
  private static final String ESTA_CLASE = UtilidadesHTTP.class.getName();

  /** Codificación de caracteres por defecto */
  public static String DEFAULT_CHARACTER_ENCODING = System.getProperty("file.encoding");

  /** Codificación de caracteres para SGACC */
  public static final String SGACC_CHARACTER_ENCODING = "windows-1252";


  /**
   * Método auxiliar para leer un parámetro de una Request mediante getParameter.
   * Si el parámetro falta o está vacío se toma el valor por defecto, y si éste
   * es null se lanza una excepción.
   *
   * @param req Request de donde obtenemos el parámetro.
   * @param nombreParametro Nombre del parámetro que obtener.
   * @param valorDefecto Valor por defecto que tomar en caso necesario.
   * @return El valor del parámetro.
   */
  public static final String leerParametroRequest(HttpServletRequest req, String nombreParametro, String valorDefecto) throws ExcepcionFuncionalWeb
  {
    String    valor     = null;

    // With a null name no lookup is done and null is returned, even when a default is given.
    if (nombreParametro != null)
    {
        valor = Cadena.formatearNulo(req.getParameter(nombreParametro));
        // An empty value falls back to valorDefecto. With no default the request is rejected with
        // FRACC.CAP.FUN.001.
        if (valor.length() == 0)
        {
            if (valorDefecto == null)
            {
                StringBuffer err = new StringBuffer("El parámetro ").append(nombreParametro).append(" no se ha recibido en la Request");
                throw new ExcepcionFuncionalWeb("FRACC.CAP.FUN.001",ESTA_CLASE,"ejecutar",err.toString());
            }

            valor = valorDefecto;
        }
    }
    return valor;
  }

  /**
   * Decodifica la cadena proporcionada.
   *
   * @param cadena La cadena a decodificar.
   * @return La cadena decodificada.
   */
  public static String urlDecode(String cadena) {
    String cadenaAux = null;

    try {
      // windows-1252 is tried first; the platform file.encoding is used only if that charset is
      // unsupported.
      cadenaAux = URLDecoder.decode(cadena, SGACC_CHARACTER_ENCODING);
    } catch (UnsupportedEncodingException ueEx) {
      try {
        cadenaAux = URLDecoder.decode(cadena, DEFAULT_CHARACTER_ENCODING);
      } catch (UnsupportedEncodingException exIgnorada) {
        // No deberíamos de caer por aquí nunca.
        Traza traza = new Traza(UtilidadesHTTP.class);
        // If neither encoding is supported, only a warning is logged and null is returned.
        traza.warn("", "urlDecode()", "La codificación de caracteres " +
            DEFAULT_CHARACTER_ENCODING + " no está soportada.", exIgnorada);
      }
    }

    return cadenaAux;
  }

  /**
   * "Encodea" la cadena proporcionada.
   *
   * @param cadena La cadena a encodear.
   * @return La cadena encodeada.
   */
  public static String urlEncode(String cadena) {
    String cadenaAux = null;

    try {
      // Form encoding: spaces become '+' and other characters are percent-encoded from their
      // windows-1252 bytes, e.g. 'ñ' becomes %F1. Falls back like urlDecode and returns null if
      // neither charset is supported.
      cadenaAux = URLEncoder.encode(cadena, SGACC_CHARACTER_ENCODING);
    } catch (UnsupportedEncodingException ueEx) {
      try {
        cadenaAux = URLEncoder.encode(cadena, DEFAULT_CHARACTER_ENCODING);
      } catch (UnsupportedEncodingException exIgnorada) {
        // No deberíamos de caer por aquí nunca.
        Traza traza = new Traza(UtilidadesHTTP.class);
        traza.warn("", "urlDecode()", "La codificación de caracteres " +
            DEFAULT_CHARACTER_ENCODING + " no está soportada.", exIgnorada);
      }
    }

    return cadenaAux;
  }
}
