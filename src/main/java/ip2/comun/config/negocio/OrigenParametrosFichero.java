package ip2.comun.config.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.io.InputStream;
import java.util.Properties;

/**
 * The Class OrigenParametrosFichero.
 */

public class OrigenParametrosFichero extends OrigenParametros {
  
  /** La constante ESTA_CLASE. */
  private static final String ESTA_CLASE = OrigenParametrosFichero.class.getName();

  /**
   * Instantiates a new origen parametros fichero.
   * 
   * @param fuente
   *          the fuente
   * 
   * @throws ExcepcionTecnicaAccesoRecursos
   *           the excepcion tecnica acceso recursos
   */
  protected OrigenParametrosFichero(String fuente)
      throws ExcepcionTecnicaAccesoRecursos {
    super(fuente);
    final String METODO = "OrigenParametrosFichero()";
    try {
      // Any load failure is rethrown as FRACC.REC.TEC.010, so no instance is returned without
      // parameters.
      carga();
    } catch (Exception e) {
      throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.010", ESTA_CLASE,
          "OrigenParametrosFichero()", e,
          "Error al realizar la carga de los parámetros");
    }
  }

  /**
   * Se cargan los parámetros desde el fichero definido en la entrada del origen de parámetros.
   * 
   * @throws Exception
   *           si ocurre algún error inesperado.
   */
  @Override
  protected synchronized void carga() throws Exception {
    String rutaYNombre = null;
    InputStream streamFichero = null;
    final String METODO = "carga()";
    // Solicitud de carga de los origenes de parámetros para saber qué clave
    // corresponde a este origen.
    final String claveRutaYNombre = FraccConfigProperties.getClave(
        "config.fuente", getFuente(), "rutaYNombre");
    // Se obtiene el nombre del fichero con las propiedades (se usa el nombre
    // obtenido directamente)
    rutaYNombre = FraccConfigProperties.getDato(claveRutaYNombre);

    StringBuilder info;
    String[] attrs;

    if (rutaYNombre == null) {
      info = new StringBuilder(
          "No existe en el fichero de configuracion ");
      info.append(FraccConfigProperties.getRutaNombre()).append(
          " la propiedad que indica el fichero del que leer los parámetros de configuración (")
          .append(claveRutaYNombre).append(")");
      attrs = new String[] { claveRutaYNombre };

      throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.017", attrs,
          ESTA_CLASE, METODO, info.toString());
    }

    // Se antepone "/" si la ruta no es absoluta.
    if (!(rutaYNombre.startsWith("/") || rutaYNombre.indexOf(":\\") == 1)) {
      // Relative paths get a leading "/". Example: "conf/p.properties" becomes
      // "/conf/p.properties". Paths already starting with "/", or with ":\" at index 1 as in
      // "C:\conf\p.properties", are left unchanged.
      rutaYNombre = "/".concat(rutaYNombre);
    }

    // Looked up on the classpath (the leading "/" makes the path absolute), not the file system.
    // A resource that cannot be found yields null and FRACC.REC.TEC.016.
    streamFichero = OrigenParametrosFichero.class
        .getResourceAsStream(rutaYNombre);

    if (streamFichero == null) {
      attrs = new String[] { rutaYNombre };
      throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.016", attrs,
          ESTA_CLASE, METODO, new StringBuilder(
              "El fichero de configuración ").append(rutaYNombre).append(
              " no existe o no se pudo leer").toString());
    }
    final Properties parametros = new Properties();
    try {
      parametros.load(streamFichero);
    } finally {
      // Closed even when load fails.
      streamFichero.close();
    }

    // Replaces the set only after a full load. comprueba() does nothing, so the file is read again
    // only when carga() is called.
    setParametros(parametros);
  }

  /**
   * Comprueba que los datos están cargados y actualizados.
   * 
   * @throws Exception
   *           exception.
   */
  @Override
  protected synchronized void comprueba() throws Exception {
  }

}
