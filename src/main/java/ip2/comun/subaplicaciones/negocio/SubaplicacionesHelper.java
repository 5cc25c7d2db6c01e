package ip2.comun.subaplicaciones.negocio;

import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.control.ExcepcionFuncionalWebSesion;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.seguridad.negocio.GestorSeguridad;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Los métodos de esta clase contienen la lógica del mecanismo de control del uso de subaplicaciones, incluido el entorno donde ejecutar la lógica y el uso si es posible.
 */
@SuppressWarnings("unchecked")
public class SubaplicacionesHelper {

  /** ESTADO_PETICION_NO_AUTENTICADA significa que se han superado las conexiones iniciales pero que la aplicación no ha notificado de forma general una autenticación. */
  public static final Integer ESTADO_PETICION_NO_AUTENTICADA = 0;

  /** ESTADO_PETICION_AUTENTICADA significa que se han superado las conexiones iniciales y que la aplicación ha notificado de forma general una autenticación (independientemente de que lo ha echo o no antes). */
  public static final Integer ESTADO_PETICION_AUTENTICADA = 1;

  /**
   * NOMBRE_SUBAPLICACION_FICTICIA es el nombre usado para la subaplicación en caso de que no se use el mecanismo de subaplicación.
   */
  public static final String NOMBRE_SUBAPLICACION_FICTICIA = "SUBAPLICACION-PARA-APLICACIONES-SIN-MECANISMO-SUBAPLICACIONES";

  /** MODELO_MULTIESQUEMA identifica la combinación de valores válidos para indicar que debe se debe adaptar el datasource usado a la base de datos y al esquema para cada petición en función del esquema asociado con éxito al usuario. */
  public static final String MODELO_MULTIESQUEMA = "multiEsquema";

  /** MODELO_MONOESQUEMA identifica la combinación de valores válidos para indicar que debe se debe adaptar el datasource usado a la base de datos para cada petición, y que en este caso no es necesario mantener un esquema para la petición.  */
  public static final String MODELO_MONOESQUEMA = "monoEsquema";

  /**
   * procesarSubaplicacionUsuario instancia un objeto Subaplicacion usando el nombre obtenido del parámetro HTTP definido en la configuración y lo almacena en la AppSession.
   *
   * @param request No puede ser null.
   * @param nombreParametroHTTPSubaplicacion nombre del parámetro HTTP que contiene la subaplicación del usuario.
   * @exception ExcepcionFuncionalWebSesion al menos alguna precondición proporcionada no era válida.
   * @exception ExcepcionTecnicaAccesoRecursos si no se ha definido el nombre del parámetro HTTP donde irá el nombre de subaplicación.
   */
  @SuppressWarnings("cast")
  public static void procesarSubaplicacionUsuario(HttpServletRequest request, String nombreParametroHTTPSubaplicacion) throws ExcepcionFuncionalWebSesion, ExcepcionTecnicaAccesoRecursos {
    final String NOMBRE_METODO = "procesarSubaplicacionUsuario()";

    String nombreSubaplicUsu;
    Subaplicacion subaplicacionUsuario = null;
    AppSession session = null;

    // 0: Comprobar si está definido el nombre del parámetro, en caso contrario no sigue.
    if (nombreParametroHTTPSubaplicacion != null) {
      // 1: Comprobar si viene el nombre de la subaplicación en el parámetro HTTP, en caso contrario no sigue.
      nombreSubaplicUsu = request.getParameter(nombreParametroHTTPSubaplicacion);
      // Both a missing parameter and an empty one end in FRACC.WEB.FUN.006 below. Nothing is
      // stored in the session in either case.
      if (nombreSubaplicUsu != null && !"".equals(nombreSubaplicUsu)) {
        try {
          // 2: Instanciar el objeto Subaplicación con el nombre de subaplicación obtenido.
          session = ControlAppSession.getControlAppSession().getAppSessionActiva();
          subaplicacionUsuario = new Subaplicacion(nombreSubaplicUsu);
          // 3: Almacenar el objeto Subaplicación en la AppSession activa.
          // lo almacenamos con un nombre especial para distinguir el que se usará para las operaciones específicas para la sesión, del valor que recibimos en la petición.
          session.setAttribute("SubaplicacionViaHTTP(IntroducidaPorUsuario)", subaplicacionUsuario);

          // Each subaplicación received marks the requests as not authenticated. Until
          // authentication is notified, getSubaplicacionAplicable falls back to ARRANQUE for
          // multiesquema subaplicaciones.
          setEstadoPeticionRecibidaNoAutenticada();
        }
        catch (ExcepcionTecnicaAccesoRecursos etAR) {
          StringBuffer info = new StringBuffer("La subaplicación proporcionada (");
          info.append(nombreSubaplicUsu).append(") no está configurada en el fichero de configuración ").append(FraccConfigProperties.getRutaNombre()).append(" y no se podrá hacer un uso correcto de este mecanismo para este usuario.");
          throw new ExcepcionFuncionalWebSesion("FRACC.WEB.FUN.006", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, etAR, info.toString());
        }
        catch (Throwable t) {
          StringBuffer info = new StringBuffer("Ocurrió un problema al tratar de procesar la subaplicación proporcionada (");
          info.append(nombreSubaplicUsu).append(") y no se podrá hacer un uso correcto de este mecanismo para este usuario.");
          throw new ExcepcionFuncionalWebSesion("FRACC.WEB.FUN.006", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, t, info.toString());
        }

        // 4 Pintar en la traza el uso de estos datos (traza informativa)
        if (session != null && subaplicacionUsuario != null) {
          StringBuffer info = new StringBuffer("El usuario trabajará con la subaplicación ");
          info.append(subaplicacionUsuario.getNombre());
          Traza.info("FRACC.SUB", SubaplicacionesHelper.class, NOMBRE_METODO, info.toString());
        }
      }
      else {
        throw new ExcepcionFuncionalWebSesion("FRACC.WEB.FUN.006", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, "El usuario no tiene asociada ninguna subaplicación.");
      }
    }
    else {
        // Construir el mensaje de error detallado.
        String clave = FraccConfigProperties.getClave("subaplicacion", "nombreParametroHTTPSubaplicacion");
        String fichConfig = FraccConfigProperties.getRutaNombre();
        String info = new StringBuilder("La aplicación no ha definido el nombre del parámetro HTTP en el que se recogerá la subaplicación asociada al usuario(propiedad ").append(clave).append(" en ").append(fichConfig).append(") lo que es necesario puesto que está configurada para usar subaplicaciones.").toString();

        throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.019", new String[]{fichConfig, clave}, SubaplicacionesHelper.class.getName(), NOMBRE_METODO, info);
    }
  }


  /**
   * setEstadoPeticionRecibidaNoAutenticada almacena el valor ESTADO_PETICION_NO_AUTENTICADA en la AppSession como indicador del estado de las peticiones, de forma que se pueda trabajar añadiendo esta consulta en componentes comunes; de esa manera, si durante la aplicación se recibe una petición pero no se acredita ninguna autenticación, se podrá identificar uno de los siguientes casos:
   * <UL><LI>Se han superado las conexiones iniciales    y el usuario ha superado la autenticación.</LI>
   *     <LI>Se han superado las conexiones iniciales    y el usuario no ha superado la autenticación.</LI>
   *     <LI>Se no se han superado las conexiones iniciales.</LI></UL>
   */
  public static void setEstadoPeticionRecibidaNoAutenticada() {
    // Both states share the same AppSession attribute, so setting one replaces the other.
    ControlAppSession.getControlAppSession().getAppSessionActiva().setAttribute("EstadoPeticionesYSubaplicacionesFRACC", ESTADO_PETICION_NO_AUTENTICADA);
  }

  /**
   * isEstadoPeticionRecibidaNoAutenticada indica si la AppSession tiene establecida la constante ESTADO_PETICION_NO_AUTENTICADA.
   */
  public static Boolean isEstadoPeticionRecibidaNoAutenticada() {
    // When the attribute is absent, both isEstado methods return FALSE. A non-Integer value stored
    // under this key would fail on the cast.
    return ESTADO_PETICION_NO_AUTENTICADA.equals((Integer) ControlAppSession.getControlAppSession().getAppSessionActiva().getAttribute("EstadoPeticionesYSubaplicacionesFRACC"));
  }

  /**
   * setEstadoPeticionRecibidaYAutenticada almacena el valor ESTADO_PETICION_AUTENTICADA en la AppSession como indicador del estado de las peticiones, de forma que se pueda trabajar añadiendo esta consulta en componentes comunes; de esa manera, si durante la aplicación se recibe una petición y se ha acreditado una autenticación, se podrá identificar uno de los siguientes casos:
   * <UL><LI>Se han superado las conexiones iniciales    y el usuario ha superado la autenticación.</LI>
   *     <LI>Se han superado las conexiones iniciales    y el usuario no ha superado la autenticación.</LI></UL>
   */
  public static void setEstadoPeticionRecibidaYAutenticada() {
    ControlAppSession.getControlAppSession().getAppSessionActiva().setAttribute("EstadoPeticionesYSubaplicacionesFRACC", ESTADO_PETICION_AUTENTICADA);
  }

  /**
   * isEstadoPeticionRecibidaYAutenticada indica si la AppSession tiene establecida la constante ESTADO_PETICION_AUTENTICADA.
   */
  public static Boolean isEstadoPeticionRecibidaYAutenticada() {
    return ESTADO_PETICION_AUTENTICADA.equals((Integer) ControlAppSession.getControlAppSession().getAppSessionActiva().getAttribute("EstadoPeticionesYSubaplicacionesFRACC"));
  }


  public static Boolean sonValidosNombresSubaplicacionMultiesquema(Collection<Subaplicacion> listaNombresSubaplicaciones) throws ExcepcionTecnica {
    Boolean sonValidos = Boolean.TRUE;
    for (Subaplicacion subaplicacion : listaNombresSubaplicaciones) {
      // The loop stops at the first invalid entry. Only entries whose name usaMultiesquema accepts
      // are validated. An empty collection yields TRUE. The plain name is used for the model
      // lookup and the qualified name for validation.
      if (!sonValidos) {
        break;
      }
      if (usaMultiesquema(subaplicacion)) {
        sonValidos = isValidoNombreCualificado(subaplicacion.getNombreCualificado());
      }
    }
    return sonValidos;
  }

  /**
   * isMecanismoSubaplicacionesConfigurado indica si los datos de configuración contifurables de FRACC para las
   * subaplicaciones son suficientes como para considerar que se está usando el mecanismo de control de subaplicaciones
   * y esquemas.
   *
   * El mecanismo se determina en base a que haya alguna subaplicación configurada y que se use el datasource definido
   * para los esquemas.
   *
   * @return si los datos de configuración contifurables de FRACC para las subaplicaciones son suficientes como
   *         para considerar que se está usando el mecanismo de control de subaplicaciones y esquemas.
   */
  public static boolean isMecanismoSubaplicacionesConfigurado() {
    boolean subaplicacionesConfigurado = false;
    try {
      // Both conditions must hold: at least one listed subaplicación, and "DSSubaplicaciones" as
      // the default source. A configuration read error is logged and reported as not configured
      // instead of being propagated.
      subaplicacionesConfigurado = FraccConfigProperties.getNombresDeLista("fracc.subaplicacion.nombres").size() > 0 &&
                                      "DSSubaplicaciones".equals(FraccConfigProperties.getDato("config", "fuentePorDefecto"));
    }
    catch (ExcepcionTecnicaAccesoRecursos e) {
      // Se registra una traza para informar y se continua.
      StringBuffer info = new StringBuffer("Se capturó un error al tratar de acceder a la configuración de FRACC en el fichero ");
      info.append(FraccConfigProperties.getRutaNombre()).append(" para obtener información sobre las subaplicaciones. El error que se capturó fue el siguiente: ");
      Traza.warn("FRACC.SUB", SubaplicacionesHelper.class, "isMecanismoSubaplicacionesConfigurado()", info.toString(), e);
    }
    return subaplicacionesConfigurado;
  }

  /**
   * getSubaplicacionEnAppSession obtiene la subaplicación que se ha registrado en la AppSession.
   * @return la subaplicación registrada en la AppSession, o null si no existe
   */
  public static Subaplicacion getSubaplicacionEnAppSession() throws ExcepcionTecnicaAccesoRecursos{
    return AppSessionHelper.getSubaplicacion();
  }

  /**
   * getLocationDatasourceAplicable devuelve la ubicación del datasource que se debe usar, en base a las configuraciones y la información registrada en la AppSession.
   *
   * @exception ExcepcionTecnicaAccesoRecursos No se pudo obtener la ubicación del datasource, bien porque no está definida en la configuración, o porque la subaplicación usa multiesquema y no tiene esquema definido, o porque el valor obtenido es nulo.
   */
  public static String getLocationDatasourceAplicable() throws ExcepcionTecnicaAccesoRecursos {
    final String NOMBRE_METODO = "procesarSubaplicacionUsuario()";

    String locationDataSourceAplicable = null;

    // Without the mechanism, one global datasource key is used, and the session and its state are
    // never consulted.
    if (!isMecanismoSubaplicacionesConfigurado()) {
      // 1) Caso sin mecanismo subaplicaciones
      String clave = FraccConfigProperties.getClave("accesoBD", "dataSource.jndiLocation");
      try {
        locationDataSourceAplicable = FraccConfigProperties.getDato(clave);
      }
      catch (ExcepcionTecnicaAccesoRecursos etAR) {
        // puede ocurrir si no está definido este dato, y no se puede obtener el datasource por defecto.
        throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.019", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, etAR, new StringBuffer("No se pudo obtener la ubicación JNDI del datasource, necesario para acceder a base de datos. Esta información se recoge en el fichero de configuración de FRACC en la propiedad ").append(clave).toString());
      }
    }
    else {
      // 2) Caso con mecanismo subaplicaciones; si se está usando el mecanimso de subaplicaciones se utilizará la que corresponda según el valor obtenido
      Subaplicacion subaplicacion = getSubaplicacionEnAppSession();
      if (subaplicacion != null) {
        // En el caso de que se defina una subaplicación usando el modelo multiesquema será posible obtener un valor mientras que el esquema no lo estará, siendo necesario bloquear esta situación para que no se pueda avanzar hasta que esté definido el esquema.
        if (usaMultiesquema(subaplicacion) && !subaplicacion.isEsquemaDefinido()) {
          throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.000", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, new StringBuffer("Se solicitó la ubicación JNDI del datasource para una subaplicación que usa multiesquema pero no se facilitó el esquema. Dado que podría usarse el datasource para obtener conexiones, no se permitirá que continúe la ejecución de esta operación. La subaplicación en la que ocurrió esto fue ").append(subaplicacion.getNombreCualificado()).toString());
        }
        locationDataSourceAplicable = subaplicacion.getDataSourceLocation();
      } else {
            // With no subaplicación in the AppSession, the boot subaplicación's datasource is
            // used.
            locationDataSourceAplicable = getSubaplicacionArranque().getDataSourceLocation();
      }
    }

    // This single check covers every branch above, including a configured property with no value.
    if (locationDataSourceAplicable == null) {
      throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.000", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, "Los mécanismos para obtener la ubicación JNDI del datasource asociado a la subaplicación devolvieron un valor nulo. Dado que el uso habitual del datasource es para obtener conexiones, no se permitirá que continúe la ejecución de esta operación.");
    }
    return locationDataSourceAplicable;
  }

  /**
   * getDataSourceLocation devuelve el JNDI en el cual está enlazado el datasource asociado a subaplicacion.
   *
   * @param nombreSubaplicacion no puede ser nulo
   * @throws ExcepcionTecnicaAccesoRecursos
   */
  public static String getDataSourceLocation(String nombreSubaplicacion) throws ExcepcionTecnicaAccesoRecursos {
    String clave = FraccConfigProperties.getClave("subaplicacion", nombreSubaplicacion, "dataSource.jndiLocation");

    // ARRANQUE uses its dedicated key, which replaces the per-subaplicación key built above.
    if (isNombreSubaplicacionArranque(nombreSubaplicacion)) {
      clave = FraccConfigProperties.getClave("subaplicacion", "ARRANQUE.dataSource.jndiLocation");
    }

    return FraccConfigProperties.getDato(clave);

  }

  public static Esquema getEsquemaArranque() throws ExcepcionTecnicaAccesoRecursos {
    // The Esquema is built from the configured boot schema id. A missing property fails in getDato
    // before construction.
    return new Esquema(FraccConfigProperties.getDato("subaplicacion", "ARRANQUE.esquema"));
  }

  /**
   * isAliasMonoEsquema indica si el valor indicado coincide con un alias para la constante que hace referencia inequivoca a la única combinación con un datasource posible.
   *
   * @param aliasIdEsquema
   */
  public static Boolean isAliasMonoEsquema(String aliasIdEsquema) {
    // The aliases are compared case-sensitively with equals, and a null argument always gives
    // FALSE.
    return "MONOESQUEMA".equals(aliasIdEsquema);
  }

  /**
   * isAliasTodosLosEsquemas indica si el valor indicado coincide con un alias para la constante que hace referencia inequivoca a todos los posibles esquemas.
   *
   * @param aliasIdEsquema
   */
  public static Boolean isAliasTodosLosEsquemas(String aliasIdEsquema) {
    return "todosEsquemas".equals(aliasIdEsquema);
  }

  /**
   * isAliasEsquemaArranque indica si el valor indicado coincide con un alias para la constante que hace referencia inequivoca al esquema equipado con el datasource de arranque.
   *
   * @param aliasIdEsquema
   */
  public static Boolean isAliasEsquemaArranque(String aliasIdEsquema) {
    return "esquemaArranque".equals(aliasIdEsquema);
  }

  /**
   * isIdEsquemaArranque indica si el valor indicado coincide con el identificador del esquema de arranque configurado.
   *
   * @param idEsquema
   */
  public static Boolean isIdEsquemaArranque(String idEsquema) throws ExcepcionTecnicaAccesoRecursos {
    String idEsquemaEnConfig = FraccConfigProperties.getDato("subaplicacion", "ARRANQUE.esquema");
    // A missing boot schema in the configuration makes every id non-matching, null included.
    return (idEsquemaEnConfig != null) && idEsquemaEnConfig.equals(idEsquema);
  }

  /**
   * isNombreSubaplicacionArranque indica si el nombre de subaplicación indicado coincide con la constante ARRANQUE, en la que se define que se ha de usar el datasource de arranque que está vinculado a la subaplicación denominada ARRANQUE
   *
   * @param nombreSubaplicacion
   */
  public static Boolean isNombreSubaplicacionArranque(String nombreSubaplicacion) {
    // Only the exact text "ARRANQUE" marks the boot subaplicación. Both its schema and its
    // datasource are read from the "ARRANQUE." keys.
    return "ARRANQUE".equals(nombreSubaplicacion);
  }

  /**
   * isAliasSubaplicacionUsuarioPeticionario indica si el alias de la subaplicación corresponde con el usado para indicar que se trata de la subaplicación asociada al usuario peticionario.
   *
   * @param aliasSubaplicacion
   */
  public static Boolean isAliasSubaplicacionUsuarioPeticionario(String aliasSubaplicacion) {
    return "subaplicacionUsuarioPeticionario".equals(aliasSubaplicacion);
  }

  /**
   * isAliasTodasSubaplicaciones indica si el alias de subaplicacion indicado coincide con el que se usa para indicar que se ha de transformar en todas las subaplicaciones que tengan asignados esquemas posibles.
   *
   * @param aliasSubaplicacion
   */
  public static Boolean isAliasTodasSubaplicaciones(String aliasSubaplicacion) {
    return "todasSubaplicaciones".equals(aliasSubaplicacion);
  }

  /**
   * isAliasTodasSubaplicacionesYTodosEsquemas indica si el alias de subaplicacion indicado coincide con el que se usa para indicar que se ha de transformar en todas las subaplicaciones y para cada una sus posibles esquemas.
   */
  public static Boolean isAliasTodasSubaplicacionesYTodosEsquemas(String aliasSubaplicacion) {
    return (new StringBuilder("todasSubaplicaciones").append(".").append("todosEsquemas")).toString().equals(aliasSubaplicacion);
  }

  /**
   * isAliasTodasSubaplicacionesYTodosEsquemas indica si el alias de subaplicacion y el alias del esquema indicados coinciden con los usados para indicar que se ha de transformar en todas las subaplicaciones con modelo multiesquema y para cada una sus posibles esquemas.
   */
  public static Boolean isAliasTodasSubaplicacionesYTodosEsquemas(String aliasSubaplicacion, String aliasIdEsquema) {
    // new StringBuilder(aliasSubaplicacion) throws NullPointerException when aliasSubaplicacion is
    // null. A null aliasIdEsquema is appended as the text "null".
    return (new StringBuilder("todasSubaplicaciones").append(".").append("todosEsquemas")).toString().equals(new StringBuilder(aliasSubaplicacion).append(".").append(aliasIdEsquema).toString());
  }

  /**
   * getNombreCualificado devuelve el nombre e identificador del esquema de una manera combinada, separados por un carácter punto (".").
   *
   * @param nombreSubaplicacion
   * @param idEsquema
   */
  public static String getNombreCualificado(String nombreSubaplicacion, String idEsquema) throws ExcepcionTecnicaAccesoRecursos {
    // The result is always the name, a dot and the id, for example ("A", "E1") gives "A.E1". A
    // null name throws NullPointerException, and a null id is appended as "null".
    return new StringBuilder(nombreSubaplicacion).append(".").append(idEsquema).toString();
  }

  /**
   * hayAlgunaSubaplicacionMultiesquema indica si se está usando multiesquema en alguna subaplicación.
   *
   * @return si se está usando multiesquema en alguna subaplicación.
   */
  public static Boolean hayAlgunaSubaplicacionMultiesquema() {
    Boolean usaEsquemas = Boolean.FALSE;
    try {
      Collection<String> listaSubaplicaciones = FraccConfigProperties.getNombresDeLista("fracc.subaplicacion.nombres");
      for (String subaplicacion: listaSubaplicaciones) {
        String clavePropiedadTipoSubaplciaciones = FraccConfigProperties.getClave("subaplicacion", subaplicacion, "modeloEsquemas");
        String modeloEsquemas = FraccConfigProperties.getDato(clavePropiedadTipoSubaplciaciones);
        // The model value is compared ignoring case, so "MultiEsquema" also counts. The loop stops
        // at the first multiesquema subaplicación. Any configuration error makes the result FALSE
        // after a warning.
        if ((modeloEsquemas != null) && SubaplicacionesHelper.MODELO_MULTIESQUEMA.equalsIgnoreCase(modeloEsquemas)) {
          usaEsquemas = Boolean.TRUE;
          break;
        }
      }
    }
    catch (ExcepcionTecnicaAccesoRecursos e) {
      Traza.warn("FRACC.SUB", SubaplicacionesHelper.class, "usaEsquemas()", new StringBuilder("No se ha podico obtener el modelo de esquema para alguna subaplicación, por lo que se asume que la aplicación no utiliza subaplicaciones con varios esquemas").toString(), e);
    }
    return usaEsquemas;
  }

  /**
   * usaMultiesquema indica si la subaplicación indicada está usando multiesquema o no.
   *
   * @param subaplicacion
   * @return si se está usando o no multiesquema en la subaplicación
   */
  public static Boolean usaMultiesquema(Subaplicacion subaplicacion) {
    return usaMultiesquema(subaplicacion.getNombre());
  }

  /**
   * usaMultiesquema indica si la subaplicación indicada está usando multiesquema o no.
   *
   * @param nombreSubaplicacion no puede ser nulo, es un string donde se rellensa el nombre de una subaplicación
   * @return si se está usando o no multiesquema en la subaplicación
   */
  public static Boolean usaMultiesquema(String nombreSubaplicacion) {
    Boolean usaMultiesquema = Boolean.FALSE;
    try {
      String clavePropiedadModeloEsquema = FraccConfigProperties.getClave("subaplicacion", nombreSubaplicacion, "modeloEsquemas");
      String modeloEsquemas = FraccConfigProperties.getDato(clavePropiedadModeloEsquema);
      // A missing model, a model other than multiEsquema, or a configuration read error all give
      // FALSE. Only the read error is logged.
      if ((modeloEsquemas != null) && SubaplicacionesHelper.MODELO_MULTIESQUEMA.equalsIgnoreCase(modeloEsquemas)) {
        usaMultiesquema = Boolean.TRUE;
      }
    }
    catch (ExcepcionTecnicaAccesoRecursos e) {
      Traza.warn("FRACC.SUB", SubaplicacionesHelper.class, "usaEsquemas()", new StringBuilder("No se ha podico obtener el modelo de esquema para la subaplicación ").append(nombreSubaplicacion).append(", por lo que se asume que la no utiliza varios esquemas").toString(), e);
    }
    return usaMultiesquema;
  }

  /**
   * getInfoSubaplicaciones obtiene una cadena con la información de las subaplicaciones, que consiste en los valores en FRACC.
   *
   */
  public static String getInfoSubaplicaciones() throws ExcepcionTecnicaAccesoRecursos {
    StringBuilder info = new StringBuilder("Lista de subaplicaciones definidas: ");
    info.append(FraccConfigProperties.getDato("fracc.subaplicacion.nombres"));
    // This needs the mechanism to be configured, because getSubaplicacionArranque returns null
    // otherwise.
    info.append(". Esquema de arranque: ").append(getSubaplicacionArranque().getEsquema().getId());
    info.append(". Nombre del parámetro HTTP en que se recibe la subaplicación del usuario: ").append(FraccConfigProperties.getDato("subaplicacion", "nombreParametroHTTPSubaplicacion"));
    info.append(". ¿Alguna subaplicacion usa varios esquemas?: ").append(SubaplicacionesHelper.hayAlgunaSubaplicacionMultiesquema());
    return info.toString();
  }

  /**
   * getEsquemaAplicable devuelve el esquema de la subaplicación que se debe usar en la operación, obtenida mediante <code>getSubaplicacionAplicable()</code>.
   *
   * @return el esquema que se ha de usar en la operación.
   * @exception ExcepcionTecnicaAccesoRecursos no es posible obtener la subaplicación aplicable.
   */
  public static final Esquema getEsquemaAplicable() throws ExcepcionTecnicaAccesoRecursos {
    // This relies on getSubaplicacionAplicable returning non-null, which only happens when the
    // mechanism is configured.
    return getSubaplicacionAplicable().getEsquema();
  }

  /**
   * getSubaplicacion devuelve la Subaplicacion correspondiente a los datos recibidos. Si la subaplicación coincide con el alias del usuario peticionario se devolverá la subaplicación aplicable a la sesión.<br/>
   *
   * Un posible esquema para esta subaplicación deberá obtenerse a través de la implementación de la interfaz IEsquemas.
   *
   * @param nombreSubaplicacion nombre de la subaplicación, cualificado o no con el esquema, o valor especial
   * @exception ExcepcionTecnicaAccesoRecursos En caso de que el nombre no sea válido o corresponda con varias subaplicaciones.
   */
  public static final Subaplicacion getSubaplicacion(String nombreSubaplicacion) throws ExcepcionTecnicaAccesoRecursos {
    final String NOMBRE_METODO = "getSubaplicacion()";
    // A null name is rejected here, before any of the string operations below can fail on it.
    DevHelper.comprobarArgumentosNulos(new String[]{"nombreSubaplicacion"}, new Object[]{nombreSubaplicacion}, NOMBRE_METODO);
    Subaplicacion subaplicacion = null;
    if (isValidoNombreSubaplicacion(nombreSubaplicacion)) {
      if (isNombreSubaplicacionArranque(nombreSubaplicacion)) {
        subaplicacion = getSubaplicacionArranque();
      }
      else if (isAliasTodasSubaplicaciones(nombreSubaplicacion)) {
        StringBuffer info = new StringBuffer("La subaplicación proporcionada (");
        info.append(nombreSubaplicacion).append(") está asociada a varias subaplicaciones, por lo que no se corresponde con una única subaplicación.");
        throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.022", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, info.toString());
      }
      else if (nombreSubaplicacion.endsWith(new StringBuilder(".").append("todosEsquemas").toString())) {
        StringBuffer info = new StringBuffer("La subaplicación proporcionada (");
        info.append(nombreSubaplicacion).append(") está asociada a varias subaplicaciones, por lo que no se corresponde con una única subaplicación.");
        throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.022", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, info.toString());
      }
      else if (isAliasSubaplicacionUsuarioPeticionario(nombreSubaplicacion)) {
        // The requesting-user alias resolves to whatever getSubaplicacionAplicable decides for the
        // current AppSession. This can be null when the mechanism is not configured.
        subaplicacion = getSubaplicacionAplicable();
      }
      else {
        if (nombreSubaplicacion.contains(".")) {
          // The split is at the first dot: "A.E1" becomes Subaplicacion("A", "E1"), and everything
          // after the first dot is kept as the schema id.
          subaplicacion = new Subaplicacion(nombreSubaplicacion.substring(0, nombreSubaplicacion.indexOf(".")), nombreSubaplicacion.substring(nombreSubaplicacion.indexOf(".") + 1, nombreSubaplicacion.length()));
        }
        else {
          subaplicacion = new Subaplicacion(nombreSubaplicacion);
        }
      }
    }
    else {
      StringBuffer info = new StringBuffer("La subaplicación proporcionada (");
      info.append(nombreSubaplicacion).append(") no está configurada en el fichero de configuración ").append(FraccConfigProperties.getRutaNombre());
      throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.022", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, info.toString());
    }
    return subaplicacion;
  }

  /**
   * getSubaplicacionAplicable devuelve la subaplicación que se debe usar en la operación.
   *
   * @return la subaplicación que se ha de usar en la operación; si no se determina, devolverá null.
   * @exception ExcepcionTecnicaAccesoRecursos si no se puede definir una subaplicación.
   */
  public static final Subaplicacion getSubaplicacionAplicable() throws ExcepcionTecnicaAccesoRecursos {
    final String NOMBRE_METODO = "getSubaplicacionAplicable()";

    Subaplicacion subaplicacion = null;

    if (isMecanismoSubaplicacionesConfigurado()) {
      // Resolution order: use the session subaplicación if there is one; otherwise use ARRANQUE.
      subaplicacion = getSubaplicacionEnAppSession();
      if (subaplicacion == null) {
        if (ControlAppSession.getControlAppSession().getAppSessionActiva() == null) {
          subaplicacion = getSubaplicacionArranque();
        }
        else {
          subaplicacion = getSubaplicacionArranque();
        }
      }
      else if ((subaplicacion != null) && (usaMultiesquema(subaplicacion))) {
        // Before authentication a multiesquema subaplicación has no schema yet. In that state the
        // boot subaplicación ARRANQUE is used instead, so that connections opened during the
        // initial steps do not depend on the user's schema.
        if (isEstadoPeticionRecibidaNoAutenticada()) {
          subaplicacion = getSubaplicacionArranque();
        }
        else if (!isEstadoPeticionRecibidaYAutenticada() || (subaplicacion.getEsquema() == null)) {
          StringBuilder info = new StringBuilder("La aplicación se encuentra en un estado no permitido. Se ha definido subaplicación para la sesión del usuario que usa el modelo multiesquema, pero no se han ejecutado los procesos asociados a las primeras conexiones o los asociados a la autenticación. Por esta razón la petición no podrá seguir procesándose.");
          throw new ExcepcionTecnicaAccesoRecursos("FRACC.SUB.TEC.001", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, info.toString());
        }
      }
    }

    return subaplicacion;
  }

  /**
    * getClaseObtencionEsquemas devuelve un objeto instanciado correspondiente a la clase que implementa la interfaz
    * IEsquemas El nombre de la clase debe de estar configurado en el fichero de configuración de la aplicación
    *
    * @exception ExcepcionTecnicaAccesoRecursos en caso de no poder obtener la clase necesaria correspondiente a la implementación IEsquemas
    * @return IEsquemas objeto instanciado correspondiente a la clase que implementa la interfaz IEsquemas
    */
  public static IEsquemas getClaseObtencionEsquemas() throws ExcepcionTecnicaAccesoRecursos {
    final String NOMBRE_METODO = "getClaseObtencionEsquemas()";

    IEsquemas claseObtencionEsquemas = null;

    String nombreClaseObtencionEsquemas = null;
    try {
      nombreClaseObtencionEsquemas = FraccConfigProperties.getDato("subaplicacion", "claseObtencionEsquemas");
      // The class is loaded with this class's own class loader and needs an accessible no-argument
      // constructor. A class that does not implement IEsquemas fails with ClassCastException,
      // which is not wrapped. A missing property propagates directly from getDato.
      claseObtencionEsquemas = (IEsquemas)SubaplicacionesHelper.class.getClassLoader().loadClass(nombreClaseObtencionEsquemas).newInstance();
    }
    catch (ClassNotFoundException cnfEx) {
      StringBuffer info = new StringBuffer("No se ha podido instanciar la clase: ").append(nombreClaseObtencionEsquemas).append(" por lo que no se puede acceder a la base de datos correctamente");
      throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.011", GestorSeguridad.class.getName(), NOMBRE_METODO, cnfEx, info.toString());
    }
    catch (IllegalAccessException iaEx) {
      StringBuffer info = new StringBuffer("No se ha podido instanciar la clase: ").append(nombreClaseObtencionEsquemas).append(" por lo que no se puede acceder a la base de datos correctamente");
      throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.011", GestorSeguridad.class.getName(), NOMBRE_METODO, iaEx, info.toString());
    }
    catch (InstantiationException iEx) {
      StringBuffer info = new StringBuffer("No se ha podido instanciar la clase: ").append(nombreClaseObtencionEsquemas).append(" por lo que no se puede acceder a la base de datos correctamente");
      throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.011", GestorSeguridad.class.getName(), NOMBRE_METODO, iEx, info.toString());
    }

    return claseObtencionEsquemas;
  }

  /**
   * isNombreOAliasEspecial comprueba si el nombre de subaplicación coincide con alguno de los nombres o alias especiales previstos.
   *
   * @param aliasSubaplicacion
   * @param esMultiesquema
   */
  private static Boolean isNombreOAliasEspecial(String aliasSubaplicacion, Boolean esMultiesquema) {
    return isNombreSubaplicacionArranque(aliasSubaplicacion) ||
           isAliasSubaplicacionUsuarioPeticionario(aliasSubaplicacion) ||
           (isAliasTodasSubaplicaciones(aliasSubaplicacion) && !esMultiesquema) ||
           (isAliasTodasSubaplicacionesYTodosEsquemas(aliasSubaplicacion) && esMultiesquema);
  }

  /**
   * isValidoNombreCualificado comprueba si el nombre cualificado es válido basándose en el uso propio en caso de utilizarse directamente o el control por parte de la implementación de la interfaz que obtiene los esquemas asociados (sólo si es multiesquema).
   *
   * @param nombreCualificado no puede ser nulo y se espera que sea de tipo String
   * @exception ExcepcionTecnica si falla la clase que verifica las combinaciones esquema-subaplicación.
   * @return un valor booleano en función de si el nombre cualificado es válido o no.
   */
  private static Boolean isValidoNombreCualificado(String nombreCualificado) throws ExcepcionTecnica {
    String nombreSubaplicacion = null;
    String idEsquema = null;
    try {
      // The split is at the first dot, so "A.E1.x" gives "A" and "E1.x". With no dot, indexOf
      // returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException, which the catch
      // turns into FALSE.
      nombreSubaplicacion = nombreCualificado.substring(0,nombreCualificado.indexOf("."));
      idEsquema = nombreCualificado.substring(nombreCualificado.indexOf(".") + 1);
    }
    catch (StringIndexOutOfBoundsException sioobExe) {
      return Boolean.FALSE;
    }

    return (nombreSubaplicacion.trim().length() > 0) &&
           (idEsquema.trim().length() > 0) &&
           (isNombreSubaplicacionConfigurado(nombreSubaplicacion)) &&
           ((isNombreSubaplicacionArranque(nombreSubaplicacion) && (isAliasEsquemaArranque(idEsquema) || isIdEsquemaArranque(idEsquema))) ||
            (usaMultiesquema(nombreSubaplicacion) && (isAliasTodosLosEsquemas(idEsquema) || getClaseObtencionEsquemas().isValidaSubaplicacion(nombreSubaplicacion, idEsquema))) ||
            (!usaMultiesquema(nombreSubaplicacion) && (isAliasMonoEsquema(idEsquema)))
           );
  }


  /**
   * isValidoNombreSubaplicacion comprueba si el nombre de subaplicación es válido, bien porque es un nombre o alias especial o porque es un componente válido dentro de las posibles combinaciones válidas.<br/>
   * No es necesario que sea válido cualquier literal para la subaplicación ni uno más cualquier literal para el esquema, sino que en internamente de forma más restrictiva sólo se acepta si alguno de los criterios seguidos y que ya se aplican en otras operaciones se da para el segmento (subaplicación o esquema).<br/>
   * Además, se admiten los nombres especiales (nombres de subaplicación compuestos y nombres especiales para indicar un conjunto de subaplicaciones).
   *
   * @param nombreSubaplicacion
   * @exception ExcepcionTecnicaAccesoRecursos si falla la clase que verifica las combinaciones esquema-subaplicación.
   * @return un valor booleano en función de si es válido o no según el criterio comentado.
   */
  public static Boolean isValidoNombreSubaplicacion(String nombreSubaplicacion) throws ExcepcionTecnicaAccesoRecursos {
    final String NOMBRE_METODO = "isValidoNombreSubaplicacion()";

    Boolean isValido = isNombreOAliasEspecial(nombreSubaplicacion, SubaplicacionesHelper.hayAlgunaSubaplicacionMultiesquema());
    try {
      if (!isValido) {
        // A name containing a dot must pass the full qualified check. A plain name only needs to
        // appear in the configured list, or be ARRANQUE.
        if (nombreSubaplicacion.contains(".")) {
          isValido = isValidoNombreCualificado(nombreSubaplicacion);
        }
        else {
          isValido = isNombreSubaplicacionConfigurado(nombreSubaplicacion);
        }
      }
      return isValido;
    }
    catch (ExcepcionTecnica et) {
      // Failures of the schema-lookup class are rewrapped so that callers only deal with
      // ExcepcionTecnicaAccesoRecursos.
      throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.022", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, new Object[]{nombreSubaplicacion}, et, "No se pudo validar el esquema por fallo en la clase de obtención de esquemas.");
    }
  }

  /**
   * traducirNombreSubaplicacion expande el alias contenido en el nombre de subaplicación en una colección de nombres reales de subaplicaciones.
   *
   * @param nombreSubaplicacion se ha de comprobar previamente que ha importado un valor
   * @exception ExcepcionTecnicaAccesoRecursos no se pudieron obtener los esquemas asociados a las subaplicaciones indicadas en la configuración.
   * @return una colección de datos único para cada combinación subaplicación-esquema
   */
  public static Collection<String> traducirNombreSubaplicacion(String nombreSubaplicacion) throws ExcepcionTecnicaAccesoRecursos {

    final String NOMBRE_METODO = "traducirNombreSubaplicacion()";

    // Inicializaciones.
    HashSet<String> nombresTraducidos = new HashSet<String>();
    // En general, no queremos que se repitan valores, puesto que se trata de generar un conjunto de combinación subaplicación-esquema distinto.

    // En función del tipo de nombre que se recibe, se devolverá el dato correspondiente; si es un valor válido, se devolverá el valor de la subaplicación sin cambio y se añadirá a la colección de salida.
    if (isNombreSubaplicacionArranque(nombreSubaplicacion)) {
      // 0) caso paara el esquema de arranque
      nombresTraducidos.add(new StringBuilder(getSubaplicacionArranque().getNombre()).append(".").append(getSubaplicacionArranque().getEsquema().getId()).toString());
    }
    else if (isAliasTodasSubaplicaciones(nombreSubaplicacion)) {
      // 1) caso para todas las subaplicaciones
      for (String nombreSubapp : getNombresSubaplicacionesConfiguradas()) {
        if (usaMultiesquema(nombreSubapp)) {
          try {
            for (Esquema esquema : getClaseObtencionEsquemas().getAllEsquemas(nombreSubapp)) {
              nombresTraducidos.add(new StringBuilder(nombreSubapp).append(".").append(esquema.getId()).toString());
            }
          }
          catch (ExcepcionTecnica et) {
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.022", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, new Object[]{nombreSubaplicacion}, et, "La clase de obtención de esquemas falló al obtener los esquemas de la subaplicación.");
          }
        } else {
              nombresTraducidos.add(nombreSubapp);
        }
      }
    }

    else if (nombreSubaplicacion.endsWith(new StringBuilder(".").append("todosEsquemas").toString())) {
      // 2) caso para todos los esquemas de esta subaplicación
      String nombreSubapli = nombreSubaplicacion.substring(0, nombreSubaplicacion.indexOf("."));
      if (usaMultiesquema(nombreSubapli)) {
        try {
          for (Esquema esquema : getClaseObtencionEsquemas().getAllEsquemas(nombreSubapli)) {
            nombresTraducidos.add(new StringBuilder(nombreSubapli).append(".").append(esquema.getId()).toString());
          }
        }
        catch (ExcepcionTecnica et) {
          throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.022", SubaplicacionesHelper.class.getName(), NOMBRE_METODO, new Object[]{nombreSubaplicacion}, et, "La clase de obtención de esquemas falló al obtener los esquemas de la subaplicación.");
        }
      } else {
            nombresTraducidos.add(nombreSubapli);
      }
    }

    else if (isAliasSubaplicacionUsuarioPeticionario(nombreSubaplicacion)) {
      // 3)Caso para el usuario peticionario
      if (usaMultiesquema(getSubaplicacionAplicable().getNombre())) {
        nombresTraducidos.add(new StringBuilder(getSubaplicacionAplicable().getNombre()).append(".").append(getSubaplicacionAplicable().getEsquema().getId()).toString());
      } else {
            nombresTraducidos.add(getSubaplicacionAplicable().getNombre());
      }
    }

    else {
      // 4) Caso para nombre literal cualificado o no
      nombresTraducidos.add(nombreSubaplicacion);
    }

    // Being a HashSet, repeated combinations collapse into one entry and no order is kept.
    return nombresTraducidos;
  }

  /**
   * getSubaplicacionesSinRepeticion devuelve una colección con objetos Subaplicacion, único por cada combinación subaplicación-esquema de los definidos en los datos proporcionados.
   *
   * @param nombresSubaplicaciones no puede ser nulo
   * @exception ExcepcionTecnicaAccesoRecursos en caso de que algún nombre de subaplicación no sea válido según la configuración.
   */
  public static Collection<Subaplicacion> getSubaplicacionesSinRepeticion(Collection<String> nombresSubaplicaciones) throws ExcepcionTecnicaAccesoRecursos {
    final String NOMBRE_METODO = "getSubaplicacionesSinRepeticion()";

    HashSet<String> listaNombresSubaplicaciones = new HashSet<String>();

    // 1) Añadir a la lista en forma transformada e insertado sin repetición los valores de las subaplicaciones definidas; asimismo, se validarán dichos datos teniendo en cuenta la configuración.
    for (String nombreSubaplicacion : nombresSubaplicaciones) {
      // 1.2) Validar el nombre de la subaplicación.
      if (!isValidoNombreSubaplicacion(nombreSubaplicacion)) {
        // Si no está definido (con o sin calificación) en FRACC, no cumple el esquema y se lanza la excepción.
        String[] atribs = {FraccConfigProperties.getRutaNombre(), nombreSubaplicacion};
        Object[] args = {nombreSubaplicacion};
        throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.021", atribs, SubaplicacionesHelper.class.getName(), NOMBRE_METODO, args, "Se está usando en el sistema una subaplicación que no está declarada en el fichero de configuración.");
      }

      // 1.3) En caso de ser un nombre de subaplicación especial y válido, definir el nombre calificado que está asociado.
      if (isNombreSubaplicacionArranque(nombreSubaplicacion)) {
        // ARRANQUE is stored in its qualified form. It gets the configured boot schema, or
        // "MONOESQUEMA" when that schema is null.
        listaNombresSubaplicaciones.add(getNombreCualificado(getSubaplicacionArranque()));
      }
      else {
        // 1.4) En caso de ser un nombre de subaplicación no cualificado válido, hay que cualificarlo e incluir todas las combinaciones correspondientes.
        if (!isCualificado(nombreSubaplicacion)) {
          listaNombresSubaplicaciones.addAll(traducirNombreSubaplicacion(nombreSubaplicacion));
        }
        else {
          // 1.5) En caso de ser un nombre de subaplicación cualificado válido: definir este nombre en la lista.
          listaNombresSubaplicaciones.add(nombreSubaplicacion);
        }
      }
    }

    // 2) Crear las subaplicaciones correspondientes.
    HashSet<Subaplicacion> listaSubaplicaciones = new HashSet<Subaplicacion>();
    // The names are already deduplicated as strings. Each one is turned into a Subaplicacion
    // through the single-argument constructor.
    for (String nombreSubaplicacion : listaNombresSubaplicaciones) {
      listaSubaplicaciones.add(new Subaplicacion(nombreSubaplicacion));
    }

    return listaSubaplicaciones;
  }

  /**
   * getNombreCualificado devuelve el nombre calificado de la subaplicación. Si no tiene esquema, se calificará con MONOESQUEMA.
   *
   * @param subaplicacion no puede ser nulo
   */
  public static String getNombreCualificado(Subaplicacion subaplicacion) throws ExcepcionTecnicaAccesoRecursos {
    // A subaplicación without a schema is qualified as "MONOESQUEMA". For example, A with no
    // schema gives "A.MONOESQUEMA", and A with schema E1 gives "A.E1".
    return getNombreCualificado(subaplicacion.getNombre(), (subaplicacion.getEsquema() == null ? "MONOESQUEMA" : subaplicacion.getEsquema().getId()));
  }

  /**
   * isNombreSubaplicacionConfigurado indica si el nombre de la subaplicación se corresponde con alguno de los definidos en la configuración.
   *
   * @param nombreSubaplicacion no puede ser nulo; puede estar cualificado con el esquema.
   * @exception ExcepcionTecnicaAccesoRecursos si no se pudo obtener la lista de subaplicaciones definidas.
   */
  public static Boolean isNombreSubaplicacionConfigurado(String nombreSubaplicacion) throws ExcepcionTecnicaAccesoRecursos {
    String nombreSubaplic = null;
    if (nombreSubaplicacion.contains(".")) {
      nombreSubaplic = nombreSubaplicacion.substring(0, nombreSubaplicacion.indexOf("."));
    }
    else {
      nombreSubaplic = nombreSubaplicacion;
    }

    // Only the part before the first dot is compared. ARRANQUE is always accepted, even when it
    // does not appear in "fracc.subaplicacion.nombres".
    return FraccConfigProperties.getNombresDeLista("fracc.subaplicacion.nombres").contains(nombreSubaplic) ||
            isNombreSubaplicacionArranque(nombreSubaplic);
  }

  /**
   * isCualificado indica si un nombre específico está definido o no según los criterios usados en la aplicación y en la que no se admite el esquema indefinido.
   *
   * @param nombreSubaplicacionCualificado no puede ser nulo.
   */
  public static Boolean isCualificado(String nombreSubaplicacionCualificado) throws ExcepcionTecnicaAccesoRecursos {
    Boolean isNombreCualificado = Boolean.FALSE;

    if (nombreSubaplicacionCualificado.indexOf(".") > 0) {
      String nombreSubaplicacion = nombreSubaplicacionCualificado.substring(0, nombreSubaplicacionCualificado.indexOf("."));
      String idEsquema = nombreSubaplicacionCualificado.substring(nombreSubaplicacionCualificado.indexOf(".") + 1);
      isNombreCualificado = FraccConfigProperties.getNombresDeLista("fracc.subaplicacion.nombres").contains(nombreSubaplicacion) &&
                            (idEsquema.trim().length() > 0) &&
                            !isAliasTodosLosEsquemas(idEsquema);
    }
    return isNombreCualificado;
  }

  /**
   * getSubaplicacionesMonoesquemaConfiguradas devuelve todas las subaplicaciones válidas configuradas que no usen multiesquema, es decir que tengan un único esquema asociado.
   * @exception ExcepcionTecnicaAccesoRecursos si no pudieron obtenerse los esquemas.
   */
  public static Collection<Subaplicacion> getSubaplicacionesMonoesquemaConfiguradas() throws ExcepcionTecnicaAccesoRecursos {
    ArrayList<Subaplicacion> subaplicacionesMonoEsquema = new ArrayList<Subaplicacion>();
    // The names are expanded and deduplicated first, and only then filtered by their model, so
    // each monoesquema subaplicación appears once.
    for (Subaplicacion subaplicacion : getSubaplicacionesSinRepeticion(getNombresSubaplicacionesFromLista("fracc.subaplicacion.nombres"))) {
      if (!usaMultiesquema(subaplicacion)) {
        subaplicacionesMonoEsquema.add(subaplicacion);
      }
    }
    return subaplicacionesMonoEsquema;
  }

  /**
   * getSubaplicacionesConfiguradas devuelve todas las subaplicaciones válidas configuradas.
   *
   * @return todas las subaplicaciones válidas configuradas.
   * @exception ExcepcionTecnicaAccesoRecursos no se pudieron obtener nombres de subaplicaciones.
   */
  public static Collection<Subaplicacion> getSubaplicacionesConfiguradas() throws ExcepcionTecnicaAccesoRecursos {
    return getSubaplicacionesSinRepeticion(getNombresSubaplicacionesFromLista("fracc.subaplicacion.nombres"));
  }

  /**
   * getNombresSubaplicacionesConfiguradas devuelve los nombres de todas las subaplicaciones válidas configuradas, incluyendo la subaplicación de arranque.
   *
   */
  public static Set<String> getNombresSubaplicacionesConfiguradas() throws ExcepcionTecnicaAccesoRecursos {
    HashSet<String> listaNombresSubaplicaciones = new HashSet<String>();

    for (String nombreSubaplicacion : getNombresSubaplicacionesFromLista("fracc.subaplicacion.nombres")) {
      listaNombresSubaplicaciones.add(nombreSubaplicacion);
    }

    // ARRANQUE is always included, whether or not it is listed. Being a set, a listed ARRANQUE is
    // not duplicated.
    listaNombresSubaplicaciones.add("ARRANQUE");

    return listaNombresSubaplicaciones;
  }

  /**
   * getNombresSubaplicacionesFromLista capta la lista de nombres de subaplicaciones definidas en el fichero de configuración. Se comprueba además la corrección del dato obtenido; este método será el método recomendado para obtener el valor de dicha lista.
   *
   * @param posfijo No deberá estar vacío y es el valor que hay que añadir para componer la clave, no debería ser nulo
   * @exception ExcepcionTecnicaAccesoRecursos si no se pudo obtener la lista de subaplicaciones definidas.
   */
  public static Collection<String> getNombresSubaplicacionesFromLista(String componente, String elementoConfigurado, String posfijo) throws ExcepcionTecnicaAccesoRecursos {
    return getNombresSubaplicacionesFromLista(FraccConfigProperties.getClave(componente, elementoConfigurado, posfijo));
  }

  /**
   * getNombresSubaplicacionesFromLista capta la lista de nombres de subaplicaciones definidas en el fichero de configuración. Se comprueba además la corrección del dato obtenido; este método será el método recomendado para obtener el valor de dicha lista.
   *
   * @param posfijo No deberá estar vacío y es el valor que hay que añadir para componer la clave, no debería ser nulo
   * @exception ExcepcionTecnicaAccesoRecursos si no se pudo obtener la lista de subaplicaciones definidas.
   */
  public static Collection<String> getNombresSubaplicacionesFromLista(String componente, String posfijo) throws ExcepcionTecnicaAccesoRecursos {
    return getNombresSubaplicacionesFromLista(FraccConfigProperties.getClave(componente, posfijo));
  }

  /**
   * getNombresSubaplicacionesFromLista capta la lista de nombres de subaplicaciones definidas en el fichero de configuración. Se comprueba además la corrección del dato obtenido; este método será el método recomendado para obtener el valor de dicha lista.
   *
   * @param claveListaSubaplicaciones No deberá estar vacío
   * @exception ExcepcionTecnicaAccesoRecursos si no se pudo obtener la lista de subaplicaciones definidas.
   */
  public static Collection<String> getNombresSubaplicacionesFromLista(String claveListaSubaplicaciones) throws ExcepcionTecnicaAccesoRecursos {
    final String NOMBRE_METODO = "getNombresSubaplicacionesFromLista()";

    // 0) Preparaciones.
    HashSet<String> nombresSubaplicaciones = new HashSet<String>();

    // 1) Obtener el listado completo de los nombres de subaplicaciones usados en la asociación esquemas-subaplicaciones que esté configurado.
    String lista = FraccConfigProperties.getDato(claveListaSubaplicaciones);
    // A missing list yields an empty set rather than an exception. Each entry is validated and
    // then expanded through traducirNombreSubaplicacion. The first invalid entry aborts with
    // FRACC.REC.TEC.021.
    if (lista != null) {
      // 1.1) Utilizar la lista de datos obtenidos para traducir cada dato y añadirlo a la lista del método; en caso de que no sea un nombre válido (calificable o no), se lanzará una excepción.
      for (String nombreSubaplicacion : FraccConfigProperties.getNombresDeLista(claveListaSubaplicaciones)) {
        // 1.1.1) Comprobar validez del nombre (y dejar un mensaje detallado).
        if (!isValidoNombreSubaplicacion(nombreSubaplicacion)) {
          // Si no está definido correctamente en FRACC, lanzar la excepción.
          String[] atribs = {FraccConfigProperties.getRutaNombre(), nombreSubaplicacion};
          Object[] args = {nombreSubaplicacion};
          throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.021", atribs, SubaplicacionesHelper.class.getName(), NOMBRE_METODO, args, "Se está usando en el sistema una subaplicación que no está declarada en el fichero de configuración.");
        }

        // 1.1.2) Traducir el valor siguiendo el criterio seguido en traducirNombreSubaplicacion()
        nombresSubaplicaciones.addAll(traducirNombreSubaplicacion(nombreSubaplicacion));
      }
    }

    return nombresSubaplicaciones;
  }

  /**
   * getDataSourcesSubaplicaciones devuelve una lista de los JNDI de datasoruces asociados a las subaplicaciones.
   *
   * @exception ExcepcionTecnicaAccesoRecursos en caso de fallo en el recurso.
   *
   * @return la lista de los JNDI de datasoruces asociados a las subaplicaciones.
   */
  public static Collection getDataSourcesSubaplicaciones() throws ExcepcionTecnicaAccesoRecursos {
    ArrayList listaDatasources = new ArrayList();

    // The names iterated here are the translated ones, so multiesquema entries arrive qualified
    // (for example "A.E1"). The datasource key is built from those names exactly as they are.
    Iterator it = getNombresSubaplicacionesFromLista("fracc.subaplicacion.nombres").iterator();
    while (it.hasNext()) {
      listaDatasources.add(getDatasourceFromSubaplicacion((String) it.next()));
    }

    return listaDatasources;
  }

  /**
   * getNombreEspecialUsuarioPeticionario devuelve una cadena con el valor de la constante que hace referencia al usuario peticionario.
   *
   * @return un cadena con el valor de la constante que hace referencia al usuario peticionario.
   */
  public static String getNombreEspecialUsuarioPeticionario() {
    // This value must stay equal to the literal tested in isAliasSubaplicacionUsuarioPeticionario.
    return "subaplicacionUsuarioPeticionario";
  }

  /**
   * getNombreEspecialTodasSubaplicaciones devuelve una cadena con el valor de la constante que hace referencia a todas las subaplicaciones.
   *
   * @return un cadena con el valor de la constante que hace referencia a todas las subaplicaciones.
   */
    public static String getNombreEspecialTodasSubaplicaciones() {
      // This value must stay equal to the literal tested in isAliasTodasSubaplicaciones.
      return "todasSubaplicaciones";
    }

  /**
   * getSubaplicacionArranque obtiene la subaplicación que sirve de arranque para el resto de operaciones que no permiten definir la definición de la subaplicación asociada.
   *
   * @exception ExcepcionTecnicaAccesoRecursos si los datos recuperados para la subaplicación y el esquema están anómalos.
   * @return la subaplicación de arranque configurada, o null si no está configurado el mecanismo de subaplicaciones.
   */
  public static Subaplicacion getSubaplicacionArranque() throws ExcepcionTecnicaAccesoRecursos {
    Subaplicacion subaplicacion = null;
    // Without the mechanism configured, this returns null, and callers that chain getNombre or
    // getEsquema on the result will fail.
    if (isMecanismoSubaplicacionesConfigurado()) {
      subaplicacion = new Subaplicacion("ARRANQUE",
                                        FraccConfigProperties.getDato("subaplicacion", "ARRANQUE.esquema"),
                                        FraccConfigProperties.getDato("subaplicacion", "ARRANQUE.dataSource.jndiLocation"));
    }
    return subaplicacion;
  }

  /**
   * getNombreElementoCabeceraSoapSubaplicacion devuelve el nombre del elemento a contruir en la cabecera SOAP para el
   * nombre y datasource deseados.
   *
   * @exception ExcepcionTecnicaAccesoRecursos en caso de no poder obtener el dato en el fichero de configuración.
   *
   * @return devuelve el nombre del elemento a contruir en la cabecera SOAP para el nombre y datasource deseados.
   */
  public static String getNombreElementoCabeceraSoapSubaplicacion() throws ExcepcionTecnicaAccesoRecursos {
    return FraccConfigProperties.getDato("subaplicacion", "nombreElementoCabeceraSoapSubaplicacion");
  }

  /**
   * getPropiedadNombreElementoCabeceraSoapSubaplicacion devuelve el nombre de la propiedad de la configuración donde se
   * está guardando el dato.
   *
   * @return el nombre de la propiedad de la configuración donde se está guardando el dato.
   */
  public static String getPropiedadNombreElementoCabeceraSoapSubaplicacion() {
    return FraccConfigProperties.getClave("subaplicacion", "nombreElementoCabeceraSoapSubaplicacion");
  }

  /**
     * getNombreElementoCabeceraSoapEsquema devuelve el nombre del elemento a contruir en la cabecera SOAP para el
     * nombre y datasource deseados.
     *
     * @exception ExcepcionTecnicaAccesoRecursos en caso de no poder obtener el dato en el fichero de configuración.
     *
     * @return devuelve el nombre del elemento a contruir en la cabecera SOAP para el nombre y datasource deseados.
     */
  public static String getNombreElementoCabeceraSoapEsquema() throws ExcepcionTecnicaAccesoRecursos {
    return FraccConfigProperties.getDato("subaplicacion", "nombreElementoCabeceraSoapEsquema");
  }

  /**
     * getPropiedadNombreElementoCabeceraSoapEsquema devuelve el nombre de la propiedad de la configuración donde se
     * está guardando el dato.
     *
     * @return el nombre de la propiedad de la configuración donde se está guardando el dato.
     */
  public static String getPropiedadNombreElementoCabeceraSoapEsquema() {
    return FraccConfigProperties.getClave("subaplicacion", "nombreElementoCabeceraSoapEsquema");
  }

  /**
   * getDatasourceFromSubaplicacion obtiene el JNDI del datasource configurado en la propiedad asociada a la subaplicación indicada.
   *
   * @param subaplicacion
   * @return el JNDI del datasource asociado a la subaplicación
   */
  private static String getDatasourceFromSubaplicacion(String subaplicacion) throws ExcepcionTecnicaAccesoRecursos {
    return FraccConfigProperties.getDato("subaplicacion", subaplicacion, "dataSource.jndiLocation");
  }

}
