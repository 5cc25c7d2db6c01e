package ip2.comun.controlapp.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

/**
 * Interfaz de notificación a la capa de control para que limpie los estados de
 * datos no necesarios.
 */
public interface INotificacion
{
  /**
   * Implementations may throw ExcepcionTecnica, and callers must handle it.
   */
  public void notificar() throws ExcepcionTecnica;
}
