/*
 * Holds parameter name strings such as ID_OPCION and SUBESTADO as shared constants.
 */
package ip2.comun.controlapp.negocio.utilidades;

public class Constantes
{
  public static final String PARAM_ID_OPCION = "ID_OPCION";
  public static final String PARAM_DESC_OPCION = "DESC_OPCION";
  public static final String PARAM_URL_OPCION = "URL_OPCION";
  public static final String PARAM_ID_OPC_PADRE = "ID_OPC_PADRE";
  public static final String PARAM_ORD_OPCION = "ORD_OPCION";
  public static final String PARAM_SUBESTADO = "SUBESTADO";

  /**
   * The private constructor stops the class from being instantiated.
   */
  private Constantes()
  {
  }
}
