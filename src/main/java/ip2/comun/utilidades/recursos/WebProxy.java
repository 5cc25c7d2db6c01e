package ip2.comun.utilidades.recursos;

/**
 * Métodos para la gestión de proxies web
 */
public class WebProxy
{

  /**
   * Devuelve el nombre del Proxy para navegación web
   * @return El nombre del Proxy para navegación web
   */
  public static String getNombre()
  {
    // Reads the standard JVM proxy property; null when http.proxyHost is unset.
    return System.getProperty("http.proxyHost");
  }

  /**
   * Devuelve el puerto del Proxy para navegación web
   * @return El puerto del Proxy para navegación web
   */
  public static String getPuerto()
  {
    // Returned as text, null when unset.
    return System.getProperty("http.proxyPort");
  }
}
