package ip2.comun.seguridad.negocio.utilidades;

import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Utilidades para los servicios web de seguridad: obtiene las URL de los
 * servicios web (según el entorno) y quita los caracteres de control que
 * se incorporan a los datos que devuelven dichos servicios web.
 */ 
public class WSSeguridadHelper {


  /**
   * Devuelve la URL del servicio web que consulta la información del usuario
   * para el entorno (de desarrollo o producción) obtenido con "DevHelper".
   * 
   * @return  URL para invocar al servicio web.
   */
  public static String getUrlWSInfoUsuario() {
    return getURLWS("owls.fracc.seguridad.urlwsinfousuario.");
  }


  /**
   * Devuelve la URL del servicio web que consulta la información del usuario
   * para el entorno de "entorno".
   * 
   * @param entorno    entorno (desarrollo o producción) al que le corresponde la
   *                   URL de conexión al servicio web.
   * @return  URL para invocar al servicio web.
   */
  public static String getUrlWSInfoUsuario(String entorno) {
    return getURLWS("owls.fracc.seguridad.urlwsinfousuario.", entorno);
  }


  /**
   * Devuelve la URL del servicio web que consulta el perfil de acceso del usuario
   * (a una determinada aplicación) para el entorno (de desarrollo o producción) 
   * obtenido con "DevHelper".
   * 
   * @return  URL para invocar al servicio web.
   */
  public static String getUrlWSAccesoAplicaciones() {
    return getURLWS("owls.fracc.seguridad.urlwsaccesoapp.");
  }


  /**
   * Devuelve la URL del servicio web que consulta el perfil de acceso del usuario
   * (a una determinada aplicación) para el entorno de "entorno".
   * 
   * @param entorno    entorno (desarrollo o producción) al que le corresponde la
   *                   URL de conexión al servicio web.
   * @return  URL para invocar al servicio web.
   */
  public static String getUrlWSAccesoAplicaciones(String entorno) {
    return getURLWS("owls.fracc.seguridad.urlwsaccesoapp.", entorno);
  }



  /**
   * Devuelve el token recibido (en el caso de tener al principio de dicho
   * token los caracteres de control que ponemos al principio del token en los
   * servicios web, se quitan los citados caracteres).
   * 
   * @param token   token recibido (con o sin caracteres de control).
   * @return        token del que se han quitado (si los tenía) los caracteres de
   *                control.
   */
  public static String getTokenSinCadenaControl(String token) {
    String tokenValidado = null;
    
    // A null token, or one shorter than 3 characters, is rejected with IllegalArgumentException.
    if (token != null && token.length() >= 3) {
      // Any first character followed by '#' is taken as the control prefix. For example, "0#abc"
      // gives "abc" and "ab#c" is returned unchanged.
      if ("#".equals(token.substring(1, 2))) {
        tokenValidado = token.substring(2);
      }
      else {
        tokenValidado = token;  
      }
    }
    else {
      throw new IllegalArgumentException(new StringBuilder(
        "Por la longitud del token recibido, parece no ser un token valido. " +
        "Token recibido = [").append(token).append("]").toString());
  
    }
    return tokenValidado;    
  }


  /**
   * Obtiene la url de un servicio web en particular y, de éstas, la correspondiente
   * al entorno de desarrollo o producción (según sea devuelto por "DevHelper").
   * 
   * @param claveWS   clave del servicio web a buscar.
   * @return          URL del servicio web.
   */
  private static String getURLWS(String claveWS) {
    // The environment comes from DevHelper on every call, so it is not fixed at class load.
    return getURLWS(claveWS, DevHelper.getEntorno());
  }


  /**
   * Obtiene la url de un servicio web en particular y, de éstas, la correspondiente
   * al entorno de desarrollo o producción.
   * 
   * @param claveWS      clave del servicio web a buscar.
   * @param entorno      entorno (desarrollo o producción) al que le corresponde la
   *                     URL de conexión al servicio web.
   * @return  URL para invocar al servicio web.
   */
  private static String getURLWS(String claveWS, String entorno) {
    String urlServicioWeb  = null;
    // The properties file is read again on each call. It is looked up by a relative path, so it
    // depends on the process working directory.
    Properties ficheroProperties = new Properties();

    try {
      try (FileInputStream fichero = new FileInputStream("owls-fracc-config.properties")) {
        ficheroProperties.load(fichero);
      }
      // The key is the prefix plus the environment, for example
      // "owls.fracc.seguridad.urlwsaccesoapp." followed by the value of entorno.
      StringBuffer propiedadUrlServicioWeb = new StringBuffer(claveWS).append(entorno);
      urlServicioWeb = ficheroProperties.getProperty(propiedadUrlServicioWeb.toString());
    
      if (urlServicioWeb == null) {
        StringBuffer infoExcepcion = new StringBuffer("No está definida correctamente ")
              .append("la propiedad ")
              .append(propiedadUrlServicioWeb)
              .append(" en el fichero ")
              .append("owls-fracc-config.properties");

        // This is thrown inside the try but is not an IOException. It therefore reaches the caller
        // with its own message.
        throw new IllegalStateException(infoExcepcion.toString());
      }
    }
    catch (IOException ioEx) {
      // Both a missing file and a read error end up here, and the IOException is not attached.
      StringBuffer infoExcepcion = new StringBuffer(
            "No se pudo acceder al fichero ").append("owls-fracc-config.properties");
      throw new IllegalStateException(infoExcepcion.toString());
    }
    
    // This is logged only after a URL was found. Every failure above throws before reaching this
    // line.
    Traza.debug("FRACC.SEG(WS)", WSSeguridadHelper.class, "getURLWS()",
                new StringBuffer("Se va a invocar el servicio web a través de la URL ")
                            .append(urlServicioWeb)
                            .append(" obtenido para el entorno de ")
                            .append(entorno)
                            .toString());
    
    return urlServicioWeb;
  }
}
