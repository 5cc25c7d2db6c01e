package ip2.comun.controlapp.negocio;

import ip2.comun.controlapp.accesobd.MenuInicioAccesoBD;
import ip2.comun.controlapp.accesobd.TOMenuInicio;
import ip2.comun.controlapp.accesobd.TOOpcionMenu;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.ArrayList;
import java.util.Collection;

/**
 * {@code MenuInicioNegocio} se encarga de llamar al módulo de acceso 
 * a BD para cargar los datos de las opciones del menú de inicio de las
 * aplicaciones.
 */
public class MenuInicioNegocio
{
  private static final String ESTA_CLASE = MenuInicioNegocio.class.getName();
  
  /**
   * Registra una nueva opción del menú de inicio en la BD.
   * 
   * @param opcion Opción del menú de inicio a registrar.
   * @param usuario Usuario del sistema que está haciendo el registro.
   */
  public void crearOpcionMenu(TOOpcionMenu opcion, int usuario)
      throws ExcepcionFuncional
  {
    try
    {
      MenuInicioAccesoBD menuBD = new MenuInicioAccesoBD();
      menuBD.insertarOpcionMenuConPermisos(opcion, usuario);
    }
    catch (ExcepcionTecnica e)
    {
      Object[] args = {opcion};
      // The method label in the error is "creaOpcionMenu()". Errors from this method carry that
      // text.
      throw new ExcepcionFuncional("FRACC.OPM.FUN.000", ESTA_CLASE, "creaOpcionMenu()", args, e, "");
    }
  }
  
  /**
   * Elimina una opción del menú de inicio mediante su identificador.
   * 
   * @param aplicacion Aplicación cuyo menú se está editando.
   * @param idOpcion Identificador de la opción a dar de baja.
   */
  public void eliminarOpcionMenu(String aplicacion, String idOpcion)
    throws ExcepcionFuncional
  {
    try
    {
      MenuInicioAccesoBD menuBD = new MenuInicioAccesoBD();
      menuBD.eliminarOpcionMenuConPermisos(aplicacion, idOpcion);
    }
    catch (ExcepcionTecnica e)
    {
      Object[] args = {aplicacion, idOpcion};
      // Only code FRACC.OPM.FUN.004 from the access layer is passed on with its original
      // attributes. Any other technical error becomes FRACC.OPM.FUN.001 with no attributes.
      if (e.getMensaje().getCodigo().equalsIgnoreCase("FRACC.OPM.FUN.004"))
      {
        throw new ExcepcionFuncional("FRACC.OPM.FUN.004", e.getMensaje().getAtributos(), ESTA_CLASE, "eliminaOpcionMenu()", args, e, "");
      }
      else
      {
        String[] atribs = {idOpcion};
        throw new ExcepcionFuncional("FRACC.OPM.FUN.001", ESTA_CLASE, "eliminaOpcionMenu()", args, e, "");
      }
    }
  }
  
  /**
   * Actualiza una opción del menú de inicio.
   * 
   * @param opcion Opción del menú de inicio a actualizar.
   */
  public void actualizarOpcionMenu(TOOpcionMenu opcion)
      throws ExcepcionFuncional
  {
    try
    {
      MenuInicioAccesoBD menuBD = new MenuInicioAccesoBD();
      menuBD.actualizarOpcionMenuOrdenada(opcion);
    }
    catch (ExcepcionTecnica e)
    {
      Object[] args = {opcion};
      throw new ExcepcionFuncional("FRACC.OPM.FUN.002", ESTA_CLASE, "actualizaOpcionMenu()", args, e, "");
    }
  }
  
  /**
   * Devuelve una opción del menú de inicio.
   * 
   * @param aplicacion Aplicación cuyo menú se está editando.
   * @param idOpcion Identificador de la opción a obtener.
   */
  public TOOpcionMenu getOpcionMenu(String aplicacion, String idOpcion)
    throws ExcepcionFuncional
  {
    TOOpcionMenu opcion = null;
    try
    {
      MenuInicioAccesoBD menuBD = new MenuInicioAccesoBD();
      opcion = menuBD.consultarOpcionMenu(aplicacion, idOpcion);
    }
    catch (ExcepcionTecnica e)
    {
      Object[] args = {aplicacion};
      // Code FRACC.OPM.FUN.003 is shared by the three read methods, and only the label passed
      // distinguishes them.
      throw new ExcepcionFuncional("FRACC.OPM.FUN.003", ESTA_CLASE, "consultaOpcionMenu()", args, e, "");
    }
    return opcion;
  }
  
  /**
   * Devuelve los códigos de las opciones del menú de inicio de la aplicación indicada.
   * 
   * @param aplicacion Aplicación cuyo menú se está editando.
   */
  public Collection getIdOpcionesMenu(String aplicacion)
    throws ExcepcionFuncional
  {
    Collection listaOpciones = new ArrayList();
    try
    {
      MenuInicioAccesoBD menuBD = new MenuInicioAccesoBD();
      listaOpciones = menuBD.consultarIdOpcionesMenu(aplicacion);
    }
    catch (ExcepcionTecnica e)
    {
      Object[] args = {aplicacion};
      throw new ExcepcionFuncional("FRACC.OPM.FUN.003", ESTA_CLASE, "leerOpciones()", args, e, "");
    }
    return listaOpciones;
  }  
  
  /**
   * Devuelve los datos necesarios para montar el menú de inicio completo.
   * 
   * @param aplicacion Indica en el menú de qué aplicación se trata.
   */
  public TOMenuInicio consultarMenuInicio(String aplicacion)
    throws ExcepcionFuncional
  {
    TOMenuInicio menu = null;
    try
    {
      MenuInicioAccesoBD menuBD = new MenuInicioAccesoBD();
      menu = menuBD.obtenerMenuInicio(aplicacion);
    }
    catch (ExcepcionTecnica e)
    {
      Object[] args = {aplicacion};
      throw new ExcepcionFuncional("FRACC.OPM.FUN.003", ESTA_CLASE, "consultaMenuInicio()", args, e, "");
    }
    return menu;
  }
}
