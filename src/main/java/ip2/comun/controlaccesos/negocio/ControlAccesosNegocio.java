package ip2.comun.controlaccesos.negocio;

import ip2.comun.accesodatos.accesobd.DAOTransacciones;
import ip2.comun.accesodatos.accesobd.IdTransaccion;
import ip2.comun.controlaccesos.accesobd.GruposAccionAccesoBD;
import ip2.comun.controlaccesos.accesobd.GruposAdministracionAccesoBD;
import ip2.comun.controlaccesos.accesobd.GruposDominioAccesoBD;
import ip2.comun.controlaccesos.accesobd.TOFiltroDominio;
import ip2.comun.controlaccesos.accesobd.TOGrupoAcciones;
import ip2.comun.controlaccesos.accesobd.TOGrupoAdministracion;
import ip2.comun.controlaccesos.accesobd.TOGrupoDominio;
import ip2.comun.controlaccesos.accesobd.TOUsuario;
import ip2.comun.controlaccesos.accesobd.UsuariosAccesoBD;
import ip2.comun.estructuras.negocio.metadatos.Filtro;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.se.negocio.ConsultorSuperEstructura;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Business layer for the access control of one application. Each method creates its own access
 * object, calls it, and rethrows ExcepcionTecnica as ExcepcionFuncional FRACC.CAC.FUN.001,
 * carrying this class and the method name. Methods that list users or groups cut their result down
 * to what the connected administration group administers.
 */
public class ControlAccesosNegocio
{
  /**
   * Passed as the class name to every exception this class raises.
   */
  private static final String       ESTA_CLASE = ControlAccesosNegocio.class.getName();
  /**
   * Only used for the debug message of verificarFiltroDominio.
   */
  private static final     Traza     traza = new Traza(ControlAccesosNegocio.class);

  /**
   * Passed to most access calls to scope them to the application. The constructors reject null,
   * but it can be replaced later through setAplicacion.
   */
  private String                  aplicacion = null;
  /**
   * Only the constructors assign this field. Every method that restricts results to what the
   * connected group administers reads it.
   */
  private TOGrupoAdministracion   grupoAdministracion = null;
  
  //--------------------------------------------------------------------------
  //Construcción. Se pasa el nombre de la aplicación (será el que se asocie con los datos
  //agrupados que se manejarán) y el identificador del grupo de administracion que se conectará
  //a la clase.
  public ControlAccesosNegocio(String aplicacion, Integer idGrupoAdministracion) throws ExcepcionFuncional
  {
    // Everything in this block is caught as Throwable and rethrown as ExcepcionFuncional
    // FRACC.CAC.FUN.001. That covers the IllegalArgumentException for a null argument and any
    // error of the lookup, so callers never see the IllegalArgumentException itself.
    try
    {
      if (aplicacion==null)
      {
        throw new IllegalArgumentException("¡La aplicación no puede ser nula!");
      }
      if (idGrupoAdministracion==null)
      {
        throw new IllegalArgumentException("¡El grupo de administración no puede ser nulo!");
      }
      GruposAdministracionAccesoBD daoAdmin = new GruposAdministracionAccesoBD();
      // The connected administration group is read once here and kept for the life of the object.
      // No method in this class reloads it.
      grupoAdministracion = daoAdmin.getGrupoAdministracion(idGrupoAdministracion);
      if (grupoAdministracion==null)
      {
        throw new IllegalArgumentException("¡El grupo de administración no existe!");
      }
      this.aplicacion = aplicacion;
    }
    catch (Throwable t)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "ControlAccesosNegocio", t, "Error al obtener información del grupo");
    }
  }
  
  //--------------------------------------------------------------------------
  //Construcción. Se pasa el nombre de la aplicación (será el que se asocie con los datos
  //agrupados que se manejarán) y el grupo de administracion que se conectará
  //a la clase.
  public ControlAccesosNegocio(String aplicacion, TOGrupoAdministracion grupoAdministracion) throws ExcepcionFuncional
  {
    // Same wrapping as the other constructor: a null argument ends up as ExcepcionFuncional
    // FRACC.CAC.FUN.001.
    try
    {
      if (aplicacion==null)
      {
        throw new IllegalArgumentException("¡La aplicación no puede ser nula!");
      }
      if (grupoAdministracion==null)
      {
        throw new IllegalArgumentException("¡El grupo de administración no puede ser nulo!");
      }
      // The reference is stored as given. Later changes the caller makes to this object are seen
      // by every method that filters by what the group administers.
      this.grupoAdministracion = grupoAdministracion;
      this.aplicacion = aplicacion;
    }
    catch (Throwable t)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "ControlAccesosNegocio", t, "Error al obtener información del grupo");
    }
  }
    
  //-----------------------------------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------------------------------
  //De los grupos de administración
  
  //Devuelve el grupo de administración con el que se conectó el usuario.
  //@RETORNO: El valor de retorno es de TOGrupoAdministracion y nunca puede ser null ya que
  //si no se encontrase el grupo se habría lanzado una excepción funcional al conectarse.
  public TOGrupoAdministracion getGrupoAdministracionConectado()
  {
    // Returns the stored reference itself, so the caller shares the object this class uses for
    // filtering.
    return grupoAdministracion;
  }
    
  //--------------------------------------------------------------------------
  //Obtiene un grupo a partir de su clave.
  //@PARAMETROS:
  //1. idGrupo: es de tipo Integer y nunca debe ser null. Es el identificador del grupo
  //deseado.
  //@RETORNO: El valor de retorno es de tipo TOGrupoAdministracion. Puede ser null si no
  //se encontró el grupo (se anormaliza el hecho).
  public TOGrupoAdministracion getGrupoAdministracion(Integer idGrupo) throws ExcepcionFuncional
  {
    try
    {
      GruposAdministracionAccesoBD dao = new GruposAdministracionAccesoBD();
      TOGrupoAdministracion grupo = dao.getGrupoAdministracion(idGrupo);
      return grupo;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "getGrupoAdministracion", et, "Error al obtener información del grupo");
    }
  }
  
  //--------------------------------------------------------------------------
  //Inserta un nuevo grupo.
  //@PARAMETROS:
  //1. grupo: es de tipo TOGrupoAdministracion y nunca puede ser null. Es el grupo que será insertado.
  //@RETORNO: El valor de retorno es de tipo Integer. Es el identificador que se le asignó al nuevo
  //grupo.
  //@LANZA: ExcepcionFuncional FRACC.CAC.FUN.002 si se está intentando insertar un grupo que ya existe.
  public Integer insertarGrupoAdministracion(TOGrupoAdministracion grupo) throws ExcepcionFuncional
  {
    try
    {
      GruposAdministracionAccesoBD dao = new GruposAdministracionAccesoBD();
      // The duplicate check is by name only, and it is a separate call made before the insert. A
      // duplicate raises FRACC.CAC.FUN.002 with the name as its only attribute. Technical errors
      // of either call become FRACC.CAC.FUN.001.
      if (dao.existeGrupo(grupo.getNombre()))
      {
        String[] atts = {grupo.getNombre()};
        throw new ExcepcionFuncional("FRACC.CAC.FUN.002", atts, ESTA_CLASE, "insertarGrupoAdministracion", "Se está intentando insertar un grupo que ya existe");
      }
      Integer id = dao.insertarGrupo(grupo);
      return id;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "insertarGrupoAdministracion", et, "Error al insertar el grupo");
    }
  }

  //--------------------------------------------------------------------------
  //Modifica los datos de un grupo.
  //@PARAMETROS:
  //1. grupo: es un objeto de tipo TOGrupoAdministracion que nunca puede ser null. Es el grupo
  //que será modificado. Si no se encontrase un grupo con el mismo identificador que el recibido
  //en el paquete entonces se retornará el error. La operación se realiza en su totalidad, todas
  //sus propiedades menos el identificador.
  public void modificarGrupoAdministracion(TOGrupoAdministracion grupo) throws ExcepcionFuncional
  {
    try
    {
      GruposAdministracionAccesoBD dao = new GruposAdministracionAccesoBD();
      dao.modificarGrupo(grupo);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "modificarGrupoAdministracion", et, "Error al modificar el grupo");
    }
  }
  
  //--------------------------------------------------------------------------
  //Elimina un grupo.
  //@PARAMETROS:
  //1. idGrupo: es un valor entero que nunca debe ser null. Es el identificador del grupo
  //que será borrado.
  //La operación es "idempotente", es decir, si el grupo no existe no se retorna error y si
  //existe se lo borra. El grupo de administración propio será eliminado.
  public void borrarGrupoAdministracion(Integer idGrupo) throws ExcepcionFuncional
  {
    try
    {
      GruposAdministracionAccesoBD dao = new GruposAdministracionAccesoBD();
      dao.borrarGrupo(idGrupo);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "borrarGrupoAdministracion", et, "Error al borrar el grupo");
    }
  }
  
  //-----------------------------------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------------------------------
  //De los grupos de acciones
  
  //NOTA: En este caso se pre\-supone que la constructora de la clase ya se encargó de proveer
  //el grupo de administración de los grupos de acciones que puede ver.

  //--------------------------------------------------------------------------
  //Obtiene un grupo a partir de su clave.
  //@PARAMETROS:
  //1. idGrupo: es de tipo Integer y nunca debe ser null. Es el identificador del grupo
  //deseado.
  //@RETORNO: El valor de retorno es de tipo TOGrupoAcciones. Puede ser null si no
  //se encontró el grupo (se anormaliza el hecho).
  public TOGrupoAcciones getGrupoAcciones(Integer idGrupo) throws ExcepcionFuncional
  {
    try
    {
      GruposAccionAccesoBD dao = new GruposAccionAccesoBD();
      TOGrupoAcciones grupo = dao.getGrupoAcciones(idGrupo);
      return grupo;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "getGrupoAcciones", et, "Error al obtener información del grupo");
    }
  }
  
  //--------------------------------------------------------------------------
  //Obtiene un grupo a partir de su clave, trayéndolo "con profundidad".
  //@PARAMETROS:
  //1. idGrupo: es de tipo Integer y nunca debe ser null. Es el identificador del grupo
  //deseado.
  //@RETORNO: El valor de retorno es de tipo TOGrupoAcciones. Puede ser null si no
  //se encontró el grupo (se anormaliza el hecho).
  public TOGrupoAcciones getGrupoAccionesConProfundidad(Integer idGrupo) throws ExcepcionFuncional
  {
    try
    {
      GruposAccionAccesoBD dao = new GruposAccionAccesoBD();
      // The deep read passes aplicacion, while the plain getGrupoAcciones passes only the
      // identifier.
      TOGrupoAcciones grupo = dao.getGrupoAccionesConProfundidad(this.getAplicacion(), idGrupo);
      return grupo;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "getGrupoAccionesConProfundidad", et, "Error al obtener información del grupo");
    }
  }
  
  //--------------------------------------------------------------------------
  //Inserta un nuevo grupo.
  //@PARAMETROS:
  //1. grupo: es de tipo TOGrupoAcciones y nunca puede ser null. Es el grupo que será insertado.
  //@RETORNO: El valor de retorno es de tipo Integer. Es el identificador que se le asignó al nuevo
  //grupo.
  //@LANZA: ExcepcionFuncional FRACC.CAC.FUN.002 si se está intentando insertar un grupo que ya existe.
  public Integer insertarGrupoAcciones(TOGrupoAcciones grupo) throws ExcepcionFuncional
  {
    try
    {
      GruposAccionAccesoBD dao = new GruposAccionAccesoBD();
      // Same name-only duplicate check as for administration groups, here against action groups.
      if (dao.existeGrupo(grupo.getNombre()))
      {
        String[] atts = {grupo.getNombre()};
        throw new ExcepcionFuncional("FRACC.CAC.FUN.002", atts, ESTA_CLASE, "insertarGrupoAcciones", "Se está intentando insertar un grupo que ya existe");
      }
      Integer id = dao.insertarGrupo(grupo);
      return id;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "insertarGrupoAcciones", et, "Error al insertar el grupo");
    }
  }

  //--------------------------------------------------------------------------
  //Modifica los datos de un grupo.
  //@PARAMETROS:
  //1. grupo: es un objeto de tipo TOGrupoAcciones que nunca puede ser null. Es el grupo
  //que será modificado. Si no se encontrase un grupo con el mismo identificador que el recibido
  //en el paquete entonces se retornará el error. La operación se realiza en su totalidad, todas
  //sus propiedades menos el identificador.
  public void modificarGrupoAcciones(TOGrupoAcciones grupo) throws ExcepcionFuncional
  {
    try
    {
      GruposAccionAccesoBD dao = new GruposAccionAccesoBD();
      // The update and deletion of action and domain groups pass aplicacion to the access class.
      // The operations on administration groups, and the user update and deletion, do not.
      dao.modificarGrupo(this.aplicacion, grupo);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "modificarGrupoAcciones", et, "Error al modificar el grupo");
    }
  }
  
  //--------------------------------------------------------------------------
  //Elimina un grupo.
  //@PARAMETROS:
  //1. idGrupo: es un valor entero que nunca debe ser null. Es el identificador del grupo
  //que será borrado.
  //La operación es "idempotente", es decir, si el grupo no existe no se retorna error y si
  //existe se lo borra.
  public void borrarGrupoAcciones(Integer idGrupo) throws ExcepcionFuncional
  {
    try
    {
      GruposAccionAccesoBD dao = new GruposAccionAccesoBD();
      dao.borrarGrupo(this.aplicacion, idGrupo);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "borrarGrupoAcciones", et, "Error al borrar el grupo");
    }
  }
  
  //-----------------------------------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------------------------------
  //De los grupos de dominios
  
  //NOTA: En este caso se pre\-supone que la constructora de la clase ya se encargó de proveer
  //el grupo de administración de los grupos de dominios que puede ver.
  
  //--------------------------------------------------------------------------
  //Obtiene un grupo a partir de su clave.
  //@PARAMETROS:
  //1. idGrupo: es de tipo Integer y nunca debe ser null. Es el identificador del grupo
  //deseado.
  //@RETORNO: El valor de retorno es de tipo TOGrupoDominio. Puede ser null si no
  //se encontró el grupo (se anormaliza el hecho).
  public TOGrupoDominio getGrupoDominio(Integer idGrupo) throws ExcepcionFuncional
  {
    try
    {
      GruposDominioAccesoBD dao = new GruposDominioAccesoBD();
      TOGrupoDominio grupo = dao.getGrupoDominio(idGrupo);
      return grupo;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "getGrupoDominio", et, "Error al obtener información del grupo");
    }
  }
  
  //--------------------------------------------------------------------------
  //Inserta un nuevo grupo.
  //@PARAMETROS:
  //1. grupo: es de tipo TOGrupoDominio y nunca puede ser null. Es el grupo que será insertado
  //(si no se especificó un dominio entonces será asignado por la clase de acceso).
  //@RETORNO: El valor de retorno es de tipo Integer. Es el identificador que se le asignó al nuevo
  //grupo.
  //@LANZA: ExcepcionFuncional FRACC.CAC.FUN.002 si se está intentando insertar un grupo que ya existe.
  public Integer insertarGrupoDominios(TOGrupoDominio grupo) throws ExcepcionFuncional
  {
    try
    {
      GruposDominioAccesoBD dao = new GruposDominioAccesoBD();
      // Same name-only duplicate check, here against domain groups.
      if (dao.existeGrupo(grupo.getNombre()))
      {
        String[] atts = {grupo.getNombre()};
        throw new ExcepcionFuncional("FRACC.CAC.FUN.002", atts, ESTA_CLASE, "insertarGrupoDominio", "Se está intentando insertar un grupo que ya existe");
      }
      Integer id = dao.insertarGrupo(grupo);
      return id;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "insertarGrupoDominio", et, "Error al insertar el grupo");
    }
  }

  //--------------------------------------------------------------------------
  //Modifica los datos de un grupo.
  //@PARAMETROS:
  //1. grupo: es un objeto de tipo TOGrupoDominio que nunca puede ser null. Es el grupo
  //que será modificado. Si no se encontrase un grupo con el mismo identificador que el recibido
  //en el paquete entonces se retornará el error. La operación se realiza en su totalidad, todas
  //sus propiedades menos el identificador.
  public void modificarGrupoDominio(TOGrupoDominio grupo) throws ExcepcionFuncional
  {
    try
    {
      GruposDominioAccesoBD dao = new GruposDominioAccesoBD();
      dao.modificarGrupo(this.aplicacion, grupo);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "modificarGrupoDominio", et, "Error al modificar el grupo");
    }
  }
  
  //--------------------------------------------------------------------------
  //Elimina un grupo.
  //@PARAMETROS:
  //1. idGrupo: es un valor entero que nunca debe ser null. Es el identificador del grupo
  //que será borrado.
  //La operación es "idempotente", es decir, si el grupo no existe no se retorna error y si
  //existe se lo borra.
  public void borrarGrupoDominio(Integer idGrupo) throws ExcepcionFuncional
  {
    try
    {
      GruposDominioAccesoBD dao = new GruposDominioAccesoBD();
      dao.borrarGrupo(this.aplicacion, idGrupo);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "borrarGrupoDominio", et, "Error al borrar el grupo");
    }
  }
  
  //--------------------------------------------------------------------------
  //Modifica los filtros de dominios asociados a un grupo de dominios.
  //@PARAMETROS:
  //1. grupo: es un objeto de tipo TOGrupoDominio que tiene rellena la colección de filtros
  //con los filtros que serán asociados al grupo (se borran los existentes). El grupo
  //existe, el sistema no verifica eso.
  //Los filtros pueden estar formado por varias condiciones simples en cuyo caso se
  //asume resultado "AND" entre ellas.
  public void modificarFiltrosDominios(TOGrupoDominio grupo) throws ExcepcionFuncional
  {
    try
    {
      GruposDominioAccesoBD dao = new GruposDominioAccesoBD();
      dao.modificarFiltrosDominios(grupo);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "modificarFiltrosDominios", et, "Error al modifica los filtros del grupo");
    }
  }
  
  //-----------------------------------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------------------------------
  //Otros
  
  //--------------------------------------------------------------------------
  //Obtiene los meta\-datos asociados a una superestructura.
  //@PARAMETROS:
  //1. codSe: identificador de la superestructura de la que se desea obtener la información.
  //@RETORNO: Un objeto de tipo meta\-datos. Puede ser null si no se encontraron los datos
  //de la superestructura.
  public MetaDatos getPropiedadesSuperestructura(String codSe) throws ExcepcionFuncional
  {
    MetaDatos md = null;
    try
    {
      ConsultorSuperEstructura consultor = new ConsultorSuperEstructura();
      // The catch here takes any Exception, not only ExcepcionTecnica, and wraps it as
      // FRACC.CAC.FUN.001. The null second argument and the false flag are passed to
      // obtenerMetaDatos as they stand.
      md = consultor.obtenerMetaDatos(codSe, null, false);
    }
    catch (Exception e)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "obtenerPropiedadesSuperestructura", e, "Error al obtener las propiedades de la SE");
    }
    return md;
  }
  
  //--------------------------------------------------------------------------
  //Obtiene un usuario a partir de su clave. El usuario debe ser de la aplicación
  //actual.
  //@PARAMETROS:
  //1. idUsuario: es de tipo Integer y nunca debe ser null. Es el identificador del usuario
  //deseado.
  //@RETORNO: El valor de retorno es de tipo TOUsuario. Puede ser null si no
  //se encontró el usuario.
  public TOUsuario getUsuario(Integer idUsuario) throws ExcepcionFuncional
  {
    try
    {
      UsuariosAccesoBD dao = new UsuariosAccesoBD();
      // Both user reads pass aplicacion along with the identifier or login.
      TOUsuario usuario = dao.getUsuario(this.aplicacion, idUsuario);
      return usuario;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "getUsuario", et, "Error al obtener información del usuario");
    }
  }
  
  //--------------------------------------------------------------------------
  //Obtiene un usuario a partir de su "nombre de login".
  //@PARAMETROS:
  //1. login: es de tipo String y nunca debe ser null. Es el identificador de usuario de 
  //la persona en la entidad dueña de la aplicación.
  //@RETORNO: El valor de retorno es de tipo TOUsuario. Puede ser null si no
  //se encontró el usuario.
  public TOUsuario getUsuario(String login) throws ExcepcionFuncional
  {
    try
    {
      UsuariosAccesoBD dao = new UsuariosAccesoBD();
      TOUsuario usuario = dao.getUsuario(this.aplicacion, login);
      return usuario;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "getUsuario", et, "Error al obtener información del usuario");
    }
  }
  
  //--------------------------------------------------------------------------
  //Busca usuarios a partir de su "nombre de login" y su nombre. Es posible pasar uno o ambos
  //parámetros. Se pueden buscar sólo por porción del nombre (petición de porción inicial).
  //@RETORNO: El resultado es una lista con los usuarios encontrados, restringida a los que
  //administra el grupo de administración conectado. Puede ser vacía.
  //PARAMETROS:
  //1. login: es de tipo String y es el patrón a buscar en el "login" de los usuarios. Si
  //no se desea utilizar ese criterio el parámetro debe ser null.
  //2. nombre: es de tipo String y es el patrón a buscar en el "nombre" de los usuarios. Si
  //no se desea utilizar ese criterio el parámetro debe ser null.
  //3. soloAdministradores: indicador que se pasa a la clase de acceso para restringir la búsqueda.
  public ArrayList buscarUsuarios(String login, String nombre, boolean soloAdministradores) throws ExcepcionFuncional
  {
    try
    {
      UsuariosAccesoBD dao = new UsuariosAccesoBD();
      ArrayList lista = dao.buscarUsuarios(this.aplicacion, login, nombre, soloAdministradores);
      ArrayList lista2 = grupoAdministracion.getUsuariosQueAdministro();
      // retainAll keeps only the found users that also appear in the administered list, compared
      // with equals, in the order of the search result. Users outside that list are dropped even
      // when they match the search. The search result is modified in place and returned, and
      // lista2 is left unchanged. For example, a search returning users 4, 7, 9 against an
      // administered list of 7, 9, 12 yields 7, 9.
      lista.retainAll(lista2);
      return lista;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "buscarUsuarios", et, "Error al obtener información del usuario");
    }
  }
  
  //--------------------------------------------------------------------------
  //Versión simplificada del método [buscarUsuarios(String, String, boolean)].
  //@PARAMETROS:
  //1. login: es de tipo String y es el patrón a buscar en el "login" de los usuarios. Si
  //no se desea utilizar ese criterio el parámetro debe ser null.
  //2. nombre: es de tipo String y es el patrón a buscar en el "nombre" de los usuarios. Si
  //no se desea utilizar ese criterio el parámetro debe ser null.
  //@NOTA: Es equivalente a llamar a [buscarUsuarios(login, nombre, false)].
  public ArrayList buscarUsuarios(String login, String nombre) throws ExcepcionFuncional
  {
    // soloAdministradores false, so the only restriction beyond login and name is the
    // administered-user intersection.
    return this.buscarUsuarios(login, nombre, false);
  }
  
  //--------------------------------------------------------------------------
  //Inserta un nuevo usuario.
  //@PARAMETROS:
  //1. usuario: es de tipo TOUsuario y nunca puede ser null. Es el usuario que será insertado.
  //@RETORNO: El valor de retorno es de tipo Integer. Es el identificador que se le asignó al nuevo
  //usuario.
  //@LANZA: ExcepcionFuncional FRACC.CAC.FUN.003 si se está intentando insertar un usuario con el
  //mismo login que otro existente.
  public Integer insertarUsuario(TOUsuario usuario) throws ExcepcionFuncional
  {
    try
    {
      UsuariosAccesoBD dao = new UsuariosAccesoBD();
      // Duplicate users are detected by login alone; existeUsuario receives no application. A
      // duplicate raises FRACC.CAC.FUN.003 with the login as its attribute.
      if (dao.existeUsuario(usuario.getLogin()))
      {
        String[] atts = {usuario.getLogin()};
        throw new ExcepcionFuncional("FRACC.CAC.FUN.003", atts, ESTA_CLASE, "insertarUsuario", "Se está intentando insertar un usuario que ya existe");
      }
      Integer id = dao.insertarUsuario(usuario);
      return id;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "insertarUsuario", et, "Error al insertar el usuario");
    }
  }

  //--------------------------------------------------------------------------
  //Modifica los datos de un usuario. El usuario debe ser de la aplicación actual.
  //@PARAMETROS:
  //1. usuario: es un objeto de tipo TOUsuario que nunca puede ser null. Es el usuario
  //que será modificado. Si no se encontrase un usuario con el mismo identificador que el recibido
  //en el paquete entonces se retornará el error. La operación se realiza en su totalidad, todas
  //sus propiedades menos el identificador.
  public void modificarUsuario(TOUsuario usuario) throws ExcepcionFuncional
  {
    try
    {
      UsuariosAccesoBD dao = new UsuariosAccesoBD();
      dao.modificarUsuario(usuario);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "modificarUsuario", et, "Error al modificar el usuario");
    }
  }
  
  //--------------------------------------------------------------------------
  //Elimina un usuario. El usuario debe ser de la aplicación actual.
  //@PARAMETROS:
  //1. idUsuario: es un valor entero que nunca debe ser null. Es el identificador del usuario
  //que será borrado.
  //La operación es "idempotente", es decir, si el usuario no existe no se retorna error y si
  //existe se lo borra.
  public void borrarUsuario(Integer idUsuario) throws ExcepcionFuncional
  {
    try
    {
      UsuariosAccesoBD dao = new UsuariosAccesoBD();
      dao.borrarUsuario(idUsuario);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "borrarUsuario", et, "Error al borrar el usuario");
    }
  }
  
  //--------------------------------------------------------------------------
  //Obtiene una colección con los usuarios que están asociados a un grupo de acciones.
  //@PARAMETROS:
  //1. idGrupo: identificador del grupo del cual se quiere obtener los usuarios.
  //@RETORNO: La colección de los usuarios encontrados. Es un objeto de tipo Arraylist
  //que nunca debe ser null. Si no hay usuarios asociados al grupo indicado la colección
  //será vacía, no null.
  public ArrayList getUsuariosAsociadosAlGrupoAcciones(Integer idGrupo) throws ExcepcionFuncional
  {
    return this.getUsuariosPorGrupo(idGrupo, true, true, false);
  }
  
  //--------------------------------------------------------------------------
  //Obtiene una colección con los usuarios que no están asociados a un grupo de acciones.
  //@PARAMETROS:
  //1. idGrupo: identificador del grupo del cual se quiere obtener los usuarios.
  //@RETORNO: La colección de los usuarios encontrados. Es un objeto de tipo Arraylist
  //que nunca debe ser null. Si no hay usuarios NO asociados al grupo indicado la colección
  //será vacía, no null.
  public ArrayList getUsuariosNoAsociadosAlGrupoAcciones(Integer idGrupo) throws ExcepcionFuncional
  {
    return this.getUsuariosPorGrupo(idGrupo, true, false, false);
  }
  
  //--------------------------------------------------------------------------
  //Obtiene una colección con los usuarios que no están asociados a ningún grupo de acciones.
  //@PARAMETROS:
  //1. idGrupo: identificador del grupo del cual se quiere obtener los usuarios, es usado para no devolver
  //los usuarios ya asociados al grupo. Si el grupo no existiese o no pudiera usarse este parámetro
  //debe ser null.
  //@RETORNO: La colección de los usuarios encontrados. Es un objeto de tipo Arraylist
  //que nunca debe ser null. Si no hay usuarios NO asociados al grupo indicado la colección
  //será vacía, no null.
  public ArrayList getUsuariosSinGrupoAcciones(Integer idGrupo) throws ExcepcionFuncional
  {
    // soloSinGrupo true; idGrupo may be null here, as the contract above allows.
    return this.getUsuariosPorGrupo(idGrupo, true, false, true);
  }
  
  //--------------------------------------------------------------------------
  //Obtiene una colección con los usuarios que no están asociados a un grupo de dominios.
  //@PARAMETROS:
  //1. idGrupo: identificador del grupo del cual se quiere obtener los usuarios.
  //@RETORNO: La colección de los usuarios encontrados. Es un objeto de tipo Arraylist
  //que nunca debe ser null. Si no hay usuarios NO asociados al grupo indicado la colección
  //será vacía, no null.
  public ArrayList getUsuariosSinGrupoDominio(Integer idGrupo) throws ExcepcionFuncional
  {
    return this.getUsuariosPorGrupo(idGrupo, false, false, true);
  }
    
  //--------------------------------------------------------------------------
  //Obtiene una colección con los usuarios que están asociados a un grupo de dominios.
  //@PARAMETROS:
  //1. idGrupo: identificador del grupo del cual se quiere obtener los usuarios.
  //@RETORNO: La colección de los usuarios encontrados. Es un objeto de tipo Arraylist
  //que nunca debe ser null. Si no hay usuarios asociados al grupo indicado la colección
  //será vacía, no null.
  public ArrayList getUsuariosAsociadosAlGrupoDominio(Integer idGrupo) throws ExcepcionFuncional
  {
    return this.getUsuariosPorGrupo(idGrupo, false, true, false);
  }
  
  //--------------------------------------------------------------------------
  //Obtiene una colección con los usuarios que no están asociados a un grupo de dominios.
  //@PARAMETROS:
  //1. idGrupo: identificador del grupo del cual se quiere obtener los usuarios.
  //@RETORNO: La colección de los usuarios encontrados. Es un objeto de tipo Arraylist
  //que nunca debe ser null. Si no hay usuarios NO asociados al grupo indicado la colección
  //será vacía, no null.
  public ArrayList getUsuariosNoAsociadosAlGrupoDominio(Integer idGrupo) throws ExcepcionFuncional
  {
    return this.getUsuariosPorGrupo(idGrupo, false, false, false);
  }
  
  //--------------------------------------------------------------------------
  //Obtiene una colección con los grupos de acciones que no están asociados a un usuario.
  //@PARAMETROS:
  //1. idUsuario: identificador del usuario del cual se quiere obtener los grupos, es usado para no devolver
  //los grupos ya asociados al usuario. Si el usuario no existiese o no pudiera usarse este parámetro
  //debe ser null.
  //@RETORNO: La colección de los grupos encontrados. Es un objeto de tipo Arraylist
  //que nunca debe ser null. Si el usuario ya está asociado a todos los grupos la colección
  //será vacía, no null.
  public ArrayList getGruposAccionesNoAsociadosAlUsuario(Integer idUsuario) throws ExcepcionFuncional
  {
    return this.getGruposPorUsuario(idUsuario, true);
  }

  //--------------------------------------------------------------------------
  //Obtiene una colección con los grupos de acciones que no están asociados a ningún usuario.
  //@RETORNO: La colección de los grupos encontrados. Es un objeto de tipo Arraylist
  //que nunca debe ser null. Si hay grupos asociados a usuarios la colección
  //será vacía, no null.
  public ArrayList getGruposAccionesSinUsuario() throws ExcepcionFuncional
  {
    // A null idUsuario asks for action groups with no user, still cut down to the action groups
    // administered.
    return this.getGruposPorUsuario(null, true);
  }
  
  //--------------------------------------------------------------------------
  //Obtiene una colección con los grupos de dominios que no están asociados a un usuario.
  //@PARAMETROS:
  //1. idUsuario: identificador del usuario del cual se quiere obtener los grupos, es usado para no devolver
  //los grupos ya asociados al usuario. Si el usuario no existiese o no pudiera usarse este parámetro
  //debe ser null.
  //@RETORNO: La colección de los grupos encontrados. Es un objeto de tipo Arraylist
  //que nunca debe ser null. Si el usuario ya está asociado a todos los grupos la colección
  //será vacía, no null.
  public ArrayList getGruposDominioNoAsociadosAlUsuario(Integer idUsuario) throws ExcepcionFuncional
  {
    return this.getGruposPorUsuario(idUsuario, false);
  }
  
  //--------------------------------------------------------------------------
  //Obtiene una colección con los grupos de dominios que no están asociados a ningún usuario.
  //@RETORNO: La colección de los grupos encontrados. Es un objeto de tipo Arraylist
  //que nunca debe ser null. Si hay grupos asociados a usuarios la colección
  //será vacía, no null.
  public ArrayList getGruposDominioSinUsuario() throws ExcepcionFuncional
  {
    // A null idUsuario asks for domain groups with no user, still cut down to the domain groups
    // administered.
    return this.getGruposPorUsuario(null, false);
  }
  
  //--------------------------------------------------------------------------
  //Modifica los grupos de acciones asociados a un usuario.
  //@PARAMETROS:
  //1. idUsuario: identificador del usuario al que se quieren modificar los grupos asociados.
  //2. grupos: es una colección de objetos de tipo TOGrupoAcciones que tiene, sólo, los 
  //identificadores de los grupos asociados al usuario. Se asume que cada grupo en la colección
  //existe. Los datos pertenecientes a la relación, como el indicador de la predeterminación,
  //son tomados del valor interno del objeto de esta lista.
  public void modificarGruposAccionesAsociadosAlUsuario(Integer idUsuario, ArrayList grupos) throws ExcepcionFuncional
  {
    try
    {
      UsuariosAccesoBD dao = new UsuariosAccesoBD();
      // The last argument true makes the access class work on action group associations.
      dao.modificarGruposAsociadosAlUsuario(idUsuario, grupos, true);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "modificarGruposAccionesAsociadosAlUsuario", et, "Error en la modificación de los datos");
    }
  }
  
  //--------------------------------------------------------------------------
  //Modifica los grupos de dominios asociados a un usuario.
  //@PARAMETROS:
  //1. idUsuario: identificador del usuario al que se quieren modificar los grupos asociados.
  //2. grupos: es una colección de objetos de tipo TOGrupoDominio que tiene, sólo, los 
  //identificadores de los grupos asociados al usuario. Se asume que cada grupo en la colección
  //existe. Los datos pertenecientes a la relación, como el indicador de la predeterminación,
  //son tomados del valor interno del objeto de esta lista.
  public void modificarGruposDominioAsociadosAlUsuario(Integer idUsuario, ArrayList grupos) throws ExcepcionFuncional
  {
    try
    {
      UsuariosAccesoBD dao = new UsuariosAccesoBD();
      // The last argument false makes the access class work on domain group associations.
      dao.modificarGruposAsociadosAlUsuario(idUsuario, grupos, false);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "modificarGruposDominioAsociadosAlUsuario", et, "Error en la modificación de los datos");
    }
  }
  
  //--------------------------------------------------------------------------
  //Modifica los usuarios que se asocian a un grupo de acciones.
  //@PARAMETROS:
  //1. grupo: es un objeto de aplicación de tipo TOGrupoAcciones con los valores a actualizar,
  //utilizado para la recuperación de datos del grupo.
  //2. idUsuarios: colección con elementos de tipo Integer que representan los identificadores
  //de los usuarios que se asociarán al grupo.
  public void modificarUsuariosAsociadosAlGrupoAcciones(TOGrupoAcciones grupo, ArrayList idUsuarios) throws ExcepcionFuncional
  {
    try
    {
      UsuariosAccesoBD dao = new UsuariosAccesoBD();
      // true selects action groups; the group object and the list of user identifiers are passed
      // as given.
      dao.modificarUsuariosAsociadosAlGrupo(grupo, idUsuarios, true);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "modificarUsuariosAsociadosAlGrupoAcciones", et, "Error en la modificación de los datos");
    }
  }
  
  //--------------------------------------------------------------------------
  //Modifica los usuarios que se asocian a un grupo de dominios.
  //@PARAMETROS:
  //1. grupo: es un objeto de aplicación de tipo TOGrupoDominio con los valores a actualizar,
  //utilizado para la recuperación de datos del grupo.
  //2. idUsuarios: colección con elementos de tipo Integer que representan los identificadores
  //de los usuarios que se asociarán al grupo.
  public void modificarUsuariosAsociadosAlGrupoDominio(TOGrupoDominio grupo, ArrayList idUsuarios) throws ExcepcionFuncional
  {
    try
    {
      UsuariosAccesoBD dao = new UsuariosAccesoBD();
      // false selects domain groups; the group object and the list of user identifiers are passed
      // as given.
      dao.modificarUsuariosAsociadosAlGrupo(grupo, idUsuarios, false);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "modificarUsuariosAsociadosAlGrupoDominio", et, "Error en la modificación de los datos");
    }
  }
  
  //--------------------------------------------------------------------------
  //Psudofunción que recibe una clave de una superestructura y se pregunta si el usuario
  //indicado puede tener acceso a ella. Los parámetros son el identificador del usuario,
  //el código de la superestructura y un carácter con el modo de acceso que se quiere
  //validar.
  public boolean verificarAccesoSuperestructura(Integer idUsuario, String codigoSE, char modo) throws ExcepcionFuncional
  {
    boolean resultado = false;
    try
    {
      GruposDominioAccesoBD dao = new GruposDominioAccesoBD();
      // The answer comes entirely from the access class. A technical error never yields false; it
      // is rethrown as FRACC.CAC.FUN.001.
      resultado = dao.verificarAccesoSuperestructura(idUsuario, codigoSE, modo);
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "verificarAccesoSuperestructura", et, "Error al verificar la Superestructura");
    }
    return resultado;
  }
  
  //--------------------------------------------------------------------------
  //Psudofunción que recibe un usuario, una superestructura y un "modo de acceso" y se pregunta
  //si el usuario puede tener acceso a ella portando un fitro específico. 
  //@PARAMETROS:
  //1. idUsuario: es el identificador del usuario.
  //2. codigoSE: es el código de la SE que es consultada en los grupos del usuario.
  //3. modo: es el modo de acceso a validar.
  //4. el filtro a validar.
  public boolean verificarFiltroDominio(Integer idUsuario, String codigoSE, char modo, Filtro filtro) throws ExcepcionFuncional
  {
    boolean resultado = false;
    try
    {
      GruposDominioAccesoBD dao = new GruposDominioAccesoBD();
      // The access class already receives the user, the SE code and the mode. The loop still
      // re-checks the mode of every returned entry, so entries for other modes in the list are
      // skipped rather than evaluated.
      ArrayList lista = dao.getFiltrosDominio(idUsuario, codigoSE, modo);
      //---------------------------------------------------------------------------
      //Llegados a este punto hay dos listas de filtros, una con los filtros del
      //usuario (condicionados por la superestructura y el modo) y otra con los pasados
      //como parámetro. Se va a pedir que la formada por los filtros relacionados al 
      //usuario evalúe cada filtro de la segunda. Los filtros son "OR" entre sí. Si alguno
      //falla en las condiciones contra alguno de la lista del usuario la operación
      //falla.
      FiltroUsuario filtroUsuario = new FiltroUsuario(new ArrayList(filtro.getCondiciones()));
      // filtroUsuario above holds a new list copied from the conditions of filtro, not the
      // collection of filtro itself. The same filtroUsuario is checked against every database
      // entry in the loop.
      FiltroBD filtroBD = null;
      TOFiltroDominio filtroDominio = null;
      boolean resultadoFiltro = false;
      // Starts as a blank, which matches neither 'N' nor a real indicator. It is always
      // overwritten before it is read.
      char ultimoIndSiNo = ' ';
      // Each database filter entry is taken in the order the access class returned it, and the
      // first entry that decides ends the loop, so the order of that list matters. An entry
      // decides in two cases: a failing check on an entry marked 'N' gives false, and a passing
      // check on an entry not marked 'N' gives true. A failing entry not marked 'N' and a passing
      // entry marked 'N' leave the result open. If no entry decides, the method returns false.
      // That includes an empty list and a list where every entry is skipped by mode.
      for (Iterator it=lista.iterator(); it.hasNext(); )
      {
        filtroDominio = (TOFiltroDominio)it.next();
        // An entry of mode 'A' applies to every requested mode; any other mode must equal the
        // requested one exactly. For example, with modo 'L', entries of mode 'L' and 'A' are
        // checked, and an entry of mode 'E' is skipped without touching ultimoIndSiNo.
        if (filtroDominio.getModo()!=modo && filtroDominio.getModo()!='A')
        {
          continue;
        }
        // The flag is true for any indicator other than 'N'. A blank or unexpected indicator is
        // therefore treated like a positive entry, here and in the branches below, which only test
        // against 'N'.
        filtroBD = new FiltroBD(filtroDominio.getFiltro(), (filtroDominio.getIndicadorSiNo()!='N'));
        // Recorded before the check, so the branches below act on the indicator of the entry just
        // evaluated and never on one skipped by mode.
        ultimoIndSiNo = filtroDominio.getIndicadorSiNo();
        resultadoFiltro = filtroUsuario.verificarFiltro(filtroBD);
        // Worked example with modo 'L' and these entries in order: (mode 'A', 'N', check passes),
        // (mode 'L', 'S', check fails), (mode 'L', 'S', check passes). The first passes but is
        // 'N', so the loop goes on. The second fails on a non-'N' entry and is skipped. The third
        // passes on a non-'N' entry and returns true. Had the first entry failed, the result would
        // have been false at once.
        if (!resultadoFiltro)
        {
          //Al verificar filtro el indicador "SI" no se tenía en cuenta para validar una condición negativa
          //(un filtro) sino que se lo utiliza internamente para ver como se manejan los operadores
          //entre los elementos de cada filtro. Ahora, ver si fallan condiciones de "SI" tiene sentido y
          //evalúa que esa disposición sea equivalente a la del filtro que fallo (que es negativo, no debe
          //haberse ejecutado la condición) y si es así retorna falso.
          if (ultimoIndSiNo=='N')
          {
            // The message with the text of both filters is only built when class-level debug is
            // enabled.
            if (traza.isClassDebugEnabled())
            {
              StringBuffer sb = new StringBuffer();
              sb.append("Ha fallado la verificación del filtro de usuario ").append(filtroUsuario);
              sb.append(" contra el filtro de BD ").append(filtroBD);
              traza.debug("", "verificarFiltroDominio", sb.toString());
            }
            // A failing 'N' entry denies access even if a later entry in the list would have
            // granted it. Moving this break, or gathering all results before deciding, would
            // change the outcome.
            resultado = false;
            break;
          }
          // A failing entry not marked 'N' does not deny access on its own; a later entry may
          // still grant it.
          continue;
        }
        //El filtro AND de filtroUsuario se comportó como esperábamos para este filtro.
        if (ultimoIndSiNo!='N')
        {
          // A passing 'N' entry does not grant access; only a passing entry with another indicator
          // does. The search stops here, so 'N' entries later in the list are never evaluated.
          resultado = true;
          break;
        }
      }
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "verificarFiltroDominio", et, "Error al verificar acceso al dominio");
    }
    // Stays false unless an entry granted access in the loop.
    return resultado;
  }
  
  //--------------------------------------------------------------------------
  //Replica un grupo de acciones dado un identificador. El grupo destino resultado
  //tendrá las mismas propiedades que el origen. El método falla si se intenta
  //crear un grupo con el nombre de uno ya existente.
  //@PARAMETROS:
  //1. idGrupoOrigen: es un entero que identifica el grupo del que se quiere
  //obtener una réplica.
  //2. nombreGrupoDestino: será el nombre que se asignará al nuevo grupo.
  //@RETORNO: El identificador que le ha sido asignado al nuevo grupo.
  public Integer replicarGrupoAcciones(Integer idGrupoOrigen, String nombreGrupoDestino) throws ExcepcionFuncional
  {
    IdTransaccion idTx = null;
    DAOTransacciones daoTx = null;
    try
    {
      daoTx = new DAOTransacciones();
      // The name check, the read of the origin group and the insert all run inside one global
      // transaction. The new group is either inserted and committed together, or rolled back.
      idTx = daoTx.iniciarTransaccionGlobal();
      GruposAccionAccesoBD dao = new GruposAccionAccesoBD();
      Integer idGrupoDestino = null;
      //Verificación de existencia del grupo destino
      if (dao.existeGrupo(nombreGrupoDestino))
      {
        // Rolled back here, before the functional exception is thrown, because the catch below is
        // declared for ExcepcionTecnica only.
        daoTx.rollbackTransaccionGlobal(idTx);
        String[] atts = {nombreGrupoDestino};
        throw new ExcepcionFuncional("FRACC.CAC.FUN.002", atts, ESTA_CLASE, "replicarGrupoAcciones", "Se está intentando insertar un grupo que ya existe");
      }
      TOGrupoAcciones grupoOrigen = dao.getGrupoAcciones(idGrupoOrigen);
      if (grupoOrigen==null)
      {
        daoTx.rollbackTransaccionGlobal(idTx);
        String[] atts = {String.valueOf(idGrupoOrigen)};
        throw new ExcepcionFuncional("FRACC.CAC.FUN.001", atts, ESTA_CLASE, "replicarGrupoAcciones", "No se encontró el grupo origen");
      }
      // The identifier is cleared so the origin's identifier is not carried into the insert. The
      // name is replaced by the destination name, which the check above found unused. Every other
      // property is copied as read.
      grupoOrigen.setId(null);
      grupoOrigen.setNombre(nombreGrupoDestino);
      idGrupoDestino = dao.insertarGrupo(grupoOrigen);
      // Committed only after the insert has returned the new identifier. Any ExcepcionTecnica
      // raised before this point reaches the catch with the transaction still open.
      daoTx.commitTransaccionGlobal(idTx);
      return idGrupoDestino;
    }
    catch (ExcepcionTecnica et)
    {
      try
      {
        // idTx is null when starting the transaction itself failed, and then there is nothing to
        // roll back.
        if (idTx!=null)
          daoTx.rollbackTransaccionGlobal(idTx);
      }
      catch (Exception e)
      {}
      // Any failure of the rollback is swallowed, so the error reported is always the original
      // technical error et, not the rollback's.
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "replicarGrupoAcciones", et, "Error al replicar el grupo");
    }
  }
  
  //-----------------------------------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------------------------------
  //Varios
  //--------------------------------------------------------------------------
  //Modifica la aplicación para la que se está realizando el mantenimiento.
  public void setAplicacion(String aplicacion)
  {
    // Unlike the constructors, no null check is made here. The new value is used by every later
    // call that passes aplicacion to the access classes.
    this.aplicacion = aplicacion;
  }
  
  //--------------------------------------------------------------------------
  //Devuelve la aplicación para la que se está realizando el mantenimiento.
  public String getAplicacion()
  {
    return this.aplicacion;
  }
    
  //--------------------------------------------------------------------------
  //Obtiene una colección con los usuarios que están asociados a un grupo.
  //@PARAMETROS:
  //1. idGrupo: identificador del grupo del cual se quiere obtener los usuarios.
  //2. acciones: es un valor booleano que indica si la búsqueda debe ser en
  //grupos de acciones o en grupos de dominio, true indica acciones (y false lo contrario).
  //3. soloAsociados: indica si solo se desean los usuarios asociados, si no se los pide
  //todos (se anormaliza un poco el método).
  //4. soloSinGrupo: devuelve los únicos usuarios de la aplicación que no tienen ningún grupo
  //asociado.
  //@RETORNO: La colección de los usuarios encontrados. Es un objeto de tipo Arraylist
  //que nunca debe ser null. Si no hay usuarios asociados al grupo indicado la colección
  //será vacía, no null.
  //@NOTA: En la lista de usuarios devuelta no sólo el grupo debe ser asociado (según el modo de búsqueda)
  //sino además el grupo con el que se conectó el grupo de administración debe poder administrar al
  //usuario devuelto.
  private ArrayList getUsuariosPorGrupo(Integer idGrupo, boolean acciones, boolean soloAsociados, boolean soloSinGrupo) throws ExcepcionFuncional
  {
    try
    {
      UsuariosAccesoBD dao = new UsuariosAccesoBD();
      // The public wrappers use these combinations of (acciones, soloAsociados, soloSinGrupo).
      // Associated to an action group: true, true, false. Not associated: true, false, false.
      // Without any action group: true, false, true. The domain group wrappers use the same three
      // with acciones false.
      ArrayList lista = dao.getUsuariosPorGrupo(this.aplicacion, idGrupo, acciones, soloAsociados, soloSinGrupo);
      ArrayList lista2 = grupoAdministracion.getUsuariosQueAdministro();
      // Same intersection as in buscarUsuarios. Whatever the flags, only users the connected group
      // administers are returned.
      lista.retainAll(lista2);
      return lista;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "getUsuariosPorGrupo", et, "Error al obtener los usuarios del grupo");
    }
  }
  
  //--------------------------------------------------------------------------
  //Obtiene una colección con los grupos que no están asociados a un usuario.
  //@PARAMETROS:
  //1. idUsuario: identificador del usuario del cual se quiere obtener los grupos, es usado para no devolver
  //los grupos ya asociados al usuario. Si el usuario no existiese o no pudiera usarse este parámetro
  //debe ser null.
  //2. acciones: es un valor booleano que indica si la búsqueda debe ser en
  //grupos de acciones o en grupos de dominio, true indica acciones (y false lo contrario).
  //@RETORNO: La colección de los grupos encontrados. Es un objeto de tipo Arraylist
  //que nunca debe ser null. Si el usuario ya está asociado a todos los grupos la colección
  //será vacía, no null.
  //@NOTA: En la lista de grupos devuelta no sólo el usuario debe ser asociado (según el modo de búsqueda)
  //sino además el grupo con el que se conectó el usuario de administración debe poder administrar al
  //grupo devuelto.
  private ArrayList getGruposPorUsuario(Integer idUsuario, boolean acciones) throws ExcepcionFuncional
  {
    try
    {
      UsuariosAccesoBD dao = new UsuariosAccesoBD();
      // A null idUsuario is passed through to the access class. The ...SinUsuario methods rely on
      // this to ask for groups associated to no user.
      ArrayList lista = dao.getGruposPorUsuario(this.aplicacion, idUsuario, acciones);
      // The administered set used for the intersection follows the kind of group: action groups
      // when acciones is true, domain groups when it is false.
      ArrayList lista2 = acciones?grupoAdministracion.getGruposAccionesQueAdministro():grupoAdministracion.getGruposDominioQueAdministro();
      lista.retainAll(lista2);
      return lista;
    }
    catch (ExcepcionTecnica et)
    {
      throw new ExcepcionFuncional("FRACC.CAC.FUN.001", ESTA_CLASE, "getGruposPorUsuario", et, "Error al obtener los usuarios del grupo");
    }
  }
}
