/*
 * Integer codes for a catalogue's state (insert, delete, select) and the attribute name for
 * catalogue data.
 */
package ip2.comun.catalogo.utilidades;

public interface IConstantes {
  public static final int ESTADO_INSERTAR_CATALOGO = 0;
  public static final int ESTADO_BORRAR_CATALOGO = 1;
  public static final int ESTADO_SELECCIONAR_CATALOGO = 2;
  
  public static final String ATTRIBUTE_DATOS_CATALOGO = "datos";
}
