package ip2.comun.gestiontablas.negocio;

import ip2.comun.bdgenerico.accesobd.MetaSentencia;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;

/**
*  Validaciones  especiales  para  la   inserción  de  datos  en  las  tablas  con  tipolog&iacute;a
* MNMT.
* 
*  Para  las tablas MNMT a  las que sólo se  permite acceder desde una
* pantalla para  realizar operaciones de mantenimiento no se  deberá
* insertar m&aacute;s de un registro.
*/

public class MantenimientoNegocio extends ExtensionAccesoTablasNegocio {

 /**
  * Funcionalidad no implementada
  * 
  */
 public void validar(final MetaSentencia sentencia)
     throws ExcepcionFuncional {
   // Implementaci&oacute;n no requerida.
 }

/**
* Limita a un registro como m&aacute;ximo la sentencia sobre cualquier tabla.
* */
 public MetaSentencia transformarAntesDeValidar(final MetaSentencia sentencia)
     throws ExcepcionFuncional {
   final MetaSentencia resultado = sentencia;

   // This is set on the caller's own object, since the base class ignores the returned reference.
   // The limit is passed as the string "1".
   resultado.setMaxRegistros("1");

   return resultado;
 }
}
