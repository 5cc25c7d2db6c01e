package ip2.comun.gestiontablas.negocio;

import ip2.comun.bdgenerico.accesobd.BDGenerico;
import ip2.comun.bdgenerico.accesobd.MetaSentencia;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;

/**
 * Implementa lo necesario para la gestión de las tablas por el método genérico mediante la redefinición
 * de métodos y la delegación en, para el caso general, BDGenerico.
 * 
 *  Permite  colocar lógica de  negocio o validaciones  propias del acceso  a tablas. Por ejemplo, si se
 * quiere validar la inserción de registros sobre una tabla.
 * 
 *  Para implementar todas las funcionalidades de esta clase,  se deben crear clases que hereden de
 * esta.
 * 
 */
public abstract class ExtensionAccesoTablasNegocio {

  // Constantes privadas

  /** &Eacute;sta clase. Usado en los bloques de captura como dato informativo. */
  private static final String ESTA_CLASE = ExtensionAccesoTablasNegocio.class.getName();

  /**
   *  Se  ejecuta la sentencia  proporcionada y se  devuelven los valores  de las  columnas dichas en
   * nombreConsulta. A continuaci&oacute;n, los datos son dejados en bean.
   * 
   */
  public BeanGenerico ejecutarConsulta(final MetaSentencia consulta, final String nombreConsulta,
      final BeanGenerico bean) throws ExcepcionFuncional {
    // transformarAntesDeValidar runs before validar, so validation sees the modified statement.
    // Its return value is discarded, so a subclass must change the given MetaSentencia in place.
    // An ExcepcionFuncional from either step stops the call before BDGenerico is created, so
    // nothing reaches the database.
    BeanGenerico resultado = null; // El resultado de la consulta.

    // Transformaciones previas a la validación; se aplican sobre la propia consulta.
    transformarAntesDeValidar(consulta);
    // Validaciones.
    validar(consulta);

    // Ejecución de la consulta.
    resultado = new BDGenerico().ejecutarConsulta(consulta, nombreConsulta, bean);

    // This is whatever BDGenerico returned. A new BDGenerico is created on every call, so no state
    // is kept between queries.
    return resultado;
  }

  /**
   *  Se ejecuta la sentencia proporcionada. &Eacute;sta consiste en operaciones de manipulación de
   * datos sobre la base de datos.
   * 
   */
  public void ejecutarActualizacion(final MetaSentencia sentencia) throws ExcepcionFuncional {
    // Transformaciones previas a la validación; se aplican sobre la propia sentencia.
    transformarAntesDeValidar(sentencia);
    // Validaciones.
    validar(sentencia);

    // Ejecución de la sentencia.
    new BDGenerico().ejecutarActualizacion(sentencia);
  }

  // ---------- Operaciones sobrecargadas ----------

  /**
   *  Realiza las validaciones necesarias para la  operación que se va a ejecutar. En caso de que los
   * datos no sean correctos se debe lanzar una ExcepcionFuncional.
   * 
   */
  public abstract void validar(MetaSentencia sentencia) throws ExcepcionFuncional;

  /**
   *  Realiza las transformaciones necesarias e implementa aspectos del funcionamiento de la operaci&oacute;n
   * que se va a ejecutar. En caso de que existan problemas con las transformaciones se debe lanzar una
   * ExcepcionFuncional.
   * 
   */
  public abstract MetaSentencia transformarAntesDeValidar(MetaSentencia sentencia) throws ExcepcionFuncional;
}
