package ip2.comun.controlapp.negocio;

import ip2.comun.controlapp.accesobd.IdentificarseAccesoBD;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.BitSet;

/**
 * {@code IdentificarseNegocio} contiene las acciones relacionadas con la
 * identificación de usuarios, entendida en su sentido más amplio (conocer los
 * datos del usuario, cargar elementos del portal...).
 */ 
public class IdentificarseNegocio
{
  private static final String ESTA_CLASE = IdentificarseNegocio.class.getName();
  
  /**
   * Obtiene y devuelve el juego de permisos del usuario.
   * 
   * @param bean Bean donde se cargan los datos del usuario.
   * @param loginUsuario Login (identificador) del usuario.
   * @param aplicacion   Aplicación sobre la que se realiza la identificación.
   * @return Los permisos del usuario.
   */
  public BitSet obtenerDatosUsuario(
      BeanGenerico bean, 
      String       loginUsuario, 
      String       aplicacion)
      throws ExcepcionFuncional
  {
    try
    {
      // Each call uses a new IdentificarseAccesoBD, and the bean is passed straight to it.
      IdentificarseAccesoBD identificarseBD = new IdentificarseAccesoBD();
      BitSet permisos = identificarseBD.obtenerDatosUsuario(bean, loginUsuario, aplicacion);
      return permisos;
    }
    catch (ExcepcionTecnica et)
    {
      // The bean itself is among the arguments attached to the error.
      Object[] args = {bean, loginUsuario, aplicacion};
      throw new ExcepcionFuncional("IP2FUNIDE00001", ESTA_CLASE, "obtenerDatosUsuario", args, et, "");      
    }
  }
  
  /**
   * Obtiene las opciones del menú de inicio del usuario.
   * 
   * @param bean Bean con los datos relativos al menú de inicio.
   * @param idUsu Código del usuario.
   * @param aplicacion Aplicación sobre la que se crea el menú.
   */
  public void obtenerMenuInicio(BeanGenerico bean, Number idUsu, String aplicacion)
      throws ExcepcionFuncional
  {
    try
    {
      IdentificarseAccesoBD identificarseBD = new IdentificarseAccesoBD();
      identificarseBD.obtenerMenuInicio(bean, idUsu, aplicacion);
    }
    catch (ExcepcionTecnica et)
    {
      Object[] args = {bean, idUsu, aplicacion};
      // This is the same code that obtenerDatosUsuario uses, so only the method name passed tells
      // the two failures apart.
      throw new ExcepcionFuncional("IP2FUNIDE00001", ESTA_CLASE, "obtenerMenuInicio", args, et, "");      
    }
  }
}
