package ip2.comun.spce.vista;

import ip2.comun.excepciones.control.ExcepcionFuncionalWeb;
import ip2.comun.spce.negocio.TOResultadosConsulta;
import ip2.comun.utilidades.formateo.Booleano;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import javax.servlet.http.HttpServletRequest;

/**
 * Value Object que encapsula la informacion con los resultados de una consulta dinamica.
 * 
 */
public class VOResultadosConsulta
    extends TOResultadosConsulta {

  /** Código de superestructura */
  private String codigoSuperestructura = "";
  /** Otro tipo de informacion que se quiera adjuntar a la petición */
  private String otros = "";
  /** Tipo de escala: de importes ("I") o de superficies ("S") */
  private String tipoEscala = "I";
  /** Indica la escala de visualización */
  private String escala = "0.2";
  /** Indica si se muestra el botón de inicio */
  private boolean mostrarBotonInicio = true;
  /** Indica si se muestra el botón de exportar */
  private boolean mostrarBotonExportar = true;
  /** Indica si se muestra el botón de diseniar informe */
  private boolean mostrarBotonDiseniarInforme = true;
  /** Indica si se muestra el bloque de bùsqueda */
  private boolean sumarizarPlaceholderUnused_DO_NOT_USE = false;
}
