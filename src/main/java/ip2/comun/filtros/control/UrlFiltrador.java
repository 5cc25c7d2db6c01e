/*
 * Builds the request parameters for a filter screen on top of UrlComponenteConsulta. A constructor
 * fixes the action, state and table or tables through the superclass. Chained setters then turn
 * typed arguments into string values under the keys declared below, writing them with
 * addParametro. Field lists, filters and key/value maps are joined into single strings by
 * Utilidades helpers. Pass-through parameters build up in an instance map, and every addition
 * re-encodes the whole map into the one OTROS parameter, so the last addition always carries all
 * of them.
 */
package ip2.comun.filtros.control;

import ip2.comun.consultas.control.utilidades.UrlComponenteConsulta;
import ip2.comun.consultas.control.utilidades.Utilidades;
import ip2.comun.informes.negocio.OperacionTotalizadora;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlFiltrador extends UrlComponenteConsulta
{
  /**
   * Each constant is the parameter name written into the URL; the setters below are the only
   * writers shown, and each pairs one key with the value format it builds.
   */
  public static final String PARAM_HREF_ENLACE_BOTON_AYUDA                                     = "AYUDA";
  public static final String PARAM_MOSTRAR_BOTON_CONSULTAR                                     = "BTN_CONS";
  public static final String PARAM_LITERAL_BOTON_CONSULTAR                                     = "BTN_CONS_LIT";
  public static final String PARAM_ACCION_BOTON_CONSULTAR                                      = "BTN_CONS_SIGACCION";
  public static final String PARAM_ESTADO_BOTON_CONSULTAR                                      = "BTN_CONS_SIGESTADO";
  public static final String PARAM_MOSTRAR_BOTON_CONTAR = "BTN_CONTAR";
  public static final String PARAM_LITERAL_BOTON_CONTAR = "BTN_CONTAR_LIT"; 
  public static final String PARAM_MOSTRAR_BOTON_DISENIAR_INFORME = "BTN_DIS_INF";
  public static final String PARAM_LITERAL_BOTON_DISENIAR_INFORME = "BTN_DIS_INF_LIT";
  public static final String PARAM_MOSTRAR_BOTON_EXPORTAR                                      = "BTN_EXP";
  public static final String PARAM_LITERAL_BOTON_EXPORTAR                                      = "BTN_EXP_LIT";
  public static final String PARAM_ACCION_BOTON_EXPORTAR                                       = "BTN_EXP_SIGACCION";
  public static final String PARAM_ESTADO_BOTON_EXPORTAR                                       = "BTN_EXP_SIGESTADO";
  public static final String PARAM_CLASE_CONSULTOR                                             = "CONSULTOR";
  public static final String PARAM_CRITERIO_FILTRO                                             = "FILTRO";
  public static final String PARAM_CRITERIO_FILTRO_OCULTO                                      = "FILTRO2";
  public static final String PARAM_CRITERIO_FILTRO_CATALOGOS_A_ANIADIR_SECCION_CATALOGOS      = "FILTROCAT";
  public static final String PARAM_CRITERIO_FILTRO_OCULTO_SQL                                  = "FILTROSQL";
  public static final String PARAM_LISTA_CAMPOS_NO_VISIBLES_COMO_FILTRABLES                    = "FILTRO_NOVISIB";
  public static final String PARAM_LISTA_CAMPO_SIEMPRE_VISIBLES_COMO_FILTRABLES                = "FILTRO_OBLIG";
  public static final String PARAM_MOSTRAR_SECCION_CATALOGOS                                   = "MCAT";
  public static final String PARAM_MOSTRAR_CRITERIOS_DE_FILTRADO_PARA_CAMPOS_DEFINIDOS_EN_METAESTRUCTURA = "MFILTRODEF";
  public static final String PARAM_MOSTRAR_SECCION_ORDEN                                       = "MORDEN";
  public static final String PARAM_MOSTRAR_SECCION_SALIDA                                      = "MSALIDA";
  public static final String PARAM_MOSTRAR_SECCION_SELECCION_CAMPO_DE_FILTRO                   = "MSELFILTRO";
  public static final String PARAM_NUMERO_DE_FILTRADOR                                         = "NUM";
  public static final String PARAM_NUMERO_FILAS_SECCION_SELECCION_CAMPO_DE_FILTRO             = "NUMFILASFILTRO";
  public static final String PARAM_LISTA_CAMPOS_ORDEN                                          = "ORDEN";
  public static final String PARAM_LISTA_CAMPOS_SIEMPRE_PRESENTES_SECCION_ORDEN                = "ORDEN_OBLIG";
  /**
   * Holds the single encoded string built from parametrosPasarelaHaciaDetalle, not one parameter
   * per pass-through entry.
   */
  public static final String PARAM_PASARELA_PARAMETROS_HTTP                                    = "OTROS";
  public static final String PARAM_LISTA_CAMPOS_SECCION_SALIDA                                 = "SALIDA";
  public static final String PARAM_LISTA_CAMPOS_SIEMPRE_PRESENTES_SECCION_SALIDA               = "SALIDA_OBLIG";
  public static final String PARAM_IDENTIFICADOR_SUPERESTRUCTURA                               = "SUPER";
  public static final String PARAM_LITERAL_A_MOSTRAR_EN_CABECERA                               = "TEXTO_INF";
  public static final String PARAM_TIPO_SELECTOR                                               = "TIPOSELECTOR";
  public static final String PARAM_LISTA_CAMPOS_Y_OPERACIONES_TOTALIZADORAS                    = "CAMPOS_Y_TOTALIZACIONES";
  public static final String PARAM_INDICADOR_APILACION_NAVEGACION                              = "INDICADOR_APILACION_NAVEGACION";
  public static final String PARAM_URLBACK                                                     = "URLBACK";
  
  

  /**
   * Accumulates every pass-through pair added on this instance so OTROS can be rebuilt in full
   * each time; as a HashMap it keeps one value per key and does not keep insertion order.
   */
  private HashMap<String,String> parametrosPasarelaHaciaDetalle = new HashMap<String,String>(); 

  /**
   * Single-table form; tabla is checked for null before setTabla, and getTabla() later supplies
   * the prefix used by the field-list setters.
   */
  public UrlFiltrador(String accionFiltrador, int estadoFiltrador, String tabla)
  {
    super(accionFiltrador, estadoFiltrador);
    DevHelper.comprobarArgumentosNulos(new String[]{"tabla"}, new Object[]{tabla}, "new UrlFiltrador()");

    setTabla(tabla);
  }

  /**
   * Multi-table form; only the array reference is null-checked, not its elements.
   */
  public UrlFiltrador(String accionFiltrador, int estadoFiltrador, String[] tablas)
  {
    super(accionFiltrador, estadoFiltrador);
    DevHelper.comprobarArgumentosNulos(new String[]{"tablas"}, new Object[]{tablas}, "new UrlFiltrador()");

    setTablas(tablas);
  }

  /**
   * List form of the multi-table constructor; only the list reference is checked.
   */
  public UrlFiltrador(String accionFiltrador, int estadoFiltrador, List<String> tablas)
  {
    super(accionFiltrador, estadoFiltrador);
    DevHelper.comprobarArgumentosNulos(new String[]{"tablas"}, new Object[]{tablas}, "new UrlFiltrador()");

    setTablas(tablas);
  }

  /**
   * Adds or replaces one pass-through pair; a repeated key overwrites the earlier value because
   * the map keeps one entry per key.
   */
  public UrlFiltrador addParametroPasarela(String parametro, String valor)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"parametro", "valor"}, new Object[]{parametro, valor}, "addParametroPasarela()");

    parametrosPasarelaHaciaDetalle.put(parametro, valor);
    // Rebuilds OTROS from the whole map rather than appending, so the parameter always reflects
    // every pair added so far on this instance.
    addParametro( PARAM_PASARELA_PARAMETROS_HTTP, Utilidades.contruirListaParametros(parametrosPasarelaHaciaDetalle), true );

    return this;
  }

  /**
   * Merges a whole map with putAll; keys already present take the incoming values, and OTROS is
   * then rebuilt once from the merged map.
   */
  public UrlFiltrador addParametrosPasarela(HashMap<String,String> parametrosPasarela)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"parametrosPasarela"}, new Object[]{parametrosPasarela}, "addParametrosPasarela()");

    parametrosPasarelaHaciaDetalle.putAll(parametrosPasarela);
    addParametro( PARAM_PASARELA_PARAMETROS_HTTP, Utilidades.contruirListaParametros(parametrosPasarelaHaciaDetalle), true );

    return this;
  }

  /**
   * Records the detail operation as two pass-through pairs; with estadoDetalle 3 the map gains
   * DETALLEACC=accionDetalle and DETALLEST="3".
   */
  public UrlFiltrador addParametrosPasarelaOperacionDetalle(String accionDetalle, int estadoDetalle)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"accionDetalle"}, new Object[]{accionDetalle}, "addParametrosPasarelaOperacionDetalle()");

    // Each of these calls rebuilds OTROS, so after the second call it holds both pairs.
    addParametroPasarela("DETALLEACC", accionDetalle);
    addParametroPasarela("DETALLEST", String.valueOf(estadoDetalle));

    return this;
  }

  /**
   * Writes the filter number as its decimal text, so 2 becomes "2" under NUM.
   */
  public UrlFiltrador setNumeroFiltrador(int numeroFiltrador)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"numeroFiltrador"}, new Object[]{numeroFiltrador}, "setNumeroFiltrador()");

    addParametro( PARAM_NUMERO_DE_FILTRADOR, String.valueOf(numeroFiltrador) );

    return this;
  }

  /**
   * Takes an already joined list whose fields carry their table prefix and stores it under SALIDA
   * unchanged.
   */
  public UrlFiltrador setCamposSalida(String listaCamposSalidaPrecedidosDeTabla)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"listaCamposSalidaPrecedidosDeTabla"}, new Object[]{listaCamposSalidaPrecedidosDeTabla}, "setCamposSalida()");

    addParametro( PARAM_LISTA_CAMPOS_SECCION_SALIDA, listaCamposSalidaPrecedidosDeTabla );

    return this;
  }
  
  /**
   * Passes the bare field names with getTabla() to contruirListaCampos, so the prefix comes from
   * this filter's table rather than from the caller.
   */
  public UrlFiltrador setCamposSalidaSinTablaPunto(String[] listaCamposSalida)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"listaCamposSalida"}, new Object[]{listaCamposSalida}, "setCamposSalida()");

    addParametro( PARAM_LISTA_CAMPOS_SECCION_SALIDA, Utilidades.contruirListaCampos(this.getTabla(), listaCamposSalida) );

    return this;
  }

  /**
   * Passes names that already include their table, so no table from this instance is involved;
   * like the two forms above, it overwrites the same SALIDA key.
   */
  public UrlFiltrador setCamposSalidaConTablaPunto(String[] listaCamposSalida)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"listaCamposSalida"}, new Object[]{listaCamposSalida}, "setCamposSalida()");

    addParametro( PARAM_LISTA_CAMPOS_SECCION_SALIDA, Utilidades.contruirListaCamposPrecedidosDeTabla( listaCamposSalida) );

    return this;
  }

  /**
   * The list is turned into an array for the overload above; a null list throws
   * NullPointerException at toArray before that overload's null check runs.
   */
  public UrlFiltrador setCamposSalidaConTablaPunto(List<String> listaCamposSalida)
  {
    return setCamposSalidaConTablaPunto( listaCamposSalida.toArray(new String[0]) );
  }

  
  /**
   * Fields listed here are prefixed with getTabla() like the bare-name output list, and are
   * written with the three-argument addParametro form and true.
   */
  public UrlFiltrador setCamposSiemprePresentesSeccionSalida(String[] camposSiemprePresentesSeccionSalida)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"camposSiemprePresentesSeccionSalida"}, new Object[]{camposSiemprePresentesSeccionSalida}, "setCamposSiemprePresentesSeccionSalida()");
    
    addParametro( PARAM_LISTA_CAMPOS_SIEMPRE_PRESENTES_SECCION_SALIDA, Utilidades.contruirListaCampos(this.getTabla(), camposSiemprePresentesSeccionSalida), true );

    return this;
  }

  /**
   * Joins the hidden criteria with contruirFiltro into one FILTRO2 value, written with the
   * three-argument form and true.
   */
  public UrlFiltrador setCriteriosFiltroOculto(String[] criteriosFiltroOculto)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"criteriosFiltroOculto"}, new Object[]{criteriosFiltroOculto}, "setCriteriosFiltroOculto()");

    addParametro(PARAM_CRITERIO_FILTRO_OCULTO, Utilidades.contruirFiltro(criteriosFiltroOculto), true);

    return this;
  }

  /**
   * The section flags below write the text "0" to hide and "1" to show; this one and the next two
   * hide sections.
   */
  public UrlFiltrador noMostrarSeccionSalida()
  {
    addParametro(PARAM_MOSTRAR_SECCION_SALIDA, "0");

    return this;
  }

  public UrlFiltrador noMostrarSeccionOrden()
  {
    addParametro(PARAM_MOSTRAR_SECCION_ORDEN, "0");

    return this;
  }

  public UrlFiltrador noMostrarSeccionCatalogo()
  {
    addParametro(PARAM_MOSTRAR_SECCION_CATALOGOS, "0");

    return this;
  }

  /**
   * The only section flag here that writes "1".
   */
  public UrlFiltrador mostrarFiltrosDefinidosEnMetaestructura()
  {
    addParametro(PARAM_MOSTRAR_CRITERIOS_DE_FILTRADO_PARA_CAMPOS_DEFINIDOS_EN_METAESTRUCTURA, "1");

    return this;
  }

  public UrlFiltrador noMostrarBotonConsultar()
  {
    addParametro(PARAM_MOSTRAR_BOTON_CONSULTAR, "0");

    return this;
  }

  /**
   * Only the text is set; whether the button is shown depends on BTN_CONS, which
   * noMostrarBotonConsultar sets to "0".
   */
  public UrlFiltrador setLiteralBotonConsultar(String literal)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"literal"}, new Object[]{literal}, "setLiteralBotonConsultar()");
    addParametro(PARAM_LITERAL_BOTON_CONSULTAR, literal);

    return this;
  }

  /**
   * Delegates with state 0, so both the action and state keys are always written together.
   */
  public UrlFiltrador setOperacionBotonConsultar(String accionBotonConsultar)
  {
    return setOperacionBotonConsultar(accionBotonConsultar, 0); 
  }

  /**
   * Writes both keys, so a later call replaces the pair completely.
   */
  public UrlFiltrador setOperacionBotonConsultar(String accionBotonConsultar, int estadoBotonConsultar)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"accionBotonConsultar"}, new Object[]{accionBotonConsultar}, "setOperacionBotonConsultar()");
    addParametro(PARAM_ACCION_BOTON_CONSULTAR, accionBotonConsultar);
    addParametro(PARAM_ESTADO_BOTON_CONSULTAR, String.valueOf(estadoBotonConsultar));

    return this;
  }

  
  
  public UrlFiltrador noMostrarBotonExportar()
  {
    addParametro(PARAM_MOSTRAR_BOTON_EXPORTAR, "0");

    return this;
  }

  /**
   * Sets only the export button text, mirroring setLiteralBotonConsultar.
   */
  public UrlFiltrador setLiteralBotonExportar(String literal)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"literal"}, new Object[]{literal}, "setLiteralBotonExportar()");
    addParametro(PARAM_LITERAL_BOTON_EXPORTAR, literal);

    return this;
  }

  /**
   * Same default as the consult button: state 0.
   */
  public UrlFiltrador setOperacionBotonExportar(String accionBotonExportar)
  {
    return setOperacionBotonExportar(accionBotonExportar, 0); 
  }

  /**
   * Writes both export keys, so a later call replaces the pair completely.
   */
  public UrlFiltrador setOperacionBotonExportar(String accionBotonExportar, int estadoBotonExportar)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"accionBotonExportar"}, new Object[]{accionBotonExportar}, "setOperacionBotonExportar()");
    addParametro(PARAM_ACCION_BOTON_EXPORTAR, accionBotonExportar);
    addParametro(PARAM_ESTADO_BOTON_EXPORTAR, String.valueOf(estadoBotonExportar));

    return this;
  }

  /**
   * Hides the count button by writing "0" under BTN_CONTAR.
   */
  public UrlFiltrador noMostrarBotonContar()
  {
    addParametro(PARAM_MOSTRAR_BOTON_CONTAR, "0");

    return this;
  }

  /**
   * Sets only the count button text; display is controlled by BTN_CONTAR.
   */
  public UrlFiltrador setLiteralBotonContar(String literal)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"literal"}, new Object[]{literal}, "setLiteralBotonContar()");
    addParametro(PARAM_LITERAL_BOTON_CONTAR, literal);

    return this;
  }

  /**
   * Hides the report design button by writing "0" under BTN_DIS_INF.
   */
  public UrlFiltrador noMostrarBotonDiseniarInforme()
  {
    addParametro(PARAM_MOSTRAR_BOTON_DISENIAR_INFORME, "0");

    return this;
  }

  /**
   * Sets only the report design button text.
   */
  public UrlFiltrador setLiteralBotonDiseniarInforme(String literal)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"literal"}, new Object[]{literal}, "setLiteralBotonDiseniarInforme()");
    addParametro(PARAM_LITERAL_BOTON_DISENIAR_INFORME, literal);

    return this;
  }

  /**
   * Field names are prefixed with getTabla() by contruirListaCampos before they go under
   * FILTRO_NOVISIB.
   */
  public UrlFiltrador setCamposNoVisiblesComoFiltrables(String[] listaCamposNovisiblesComoFiltrables)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{""}, new Object[]{}, "()");
    addParametro(PARAM_LISTA_CAMPOS_NO_VISIBLES_COMO_FILTRABLES, Utilidades.contruirListaCampos( this.getTabla(), listaCamposNovisiblesComoFiltrables));

    return this;
  }
  /**
   * Stores the return address as given, with no encoding added here.
   */
  public UrlFiltrador setUrlBack( String urlBack )
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"urlBack"}, new Object[]{urlBack}, "setUrlBack()");
    addParametro(PARAM_URLBACK, urlBack);

    return this;
  }

  /**
   * Unlike the other field setters, names are joined with "|" by contruirListaValores and get no
   * table prefix, so callers pass them in their final form; for {"A","B"} the separator between
   * them is "|".
   */
  public UrlFiltrador setCamposSiempreVisiblesComoFiltrables(String[] listaCampos)
  {
    DevHelper.comprobarArgumentosNulos(new String[]{""}, new Object[]{}, "()");
    addParametro(PARAM_LISTA_CAMPO_SIEMPRE_VISIBLES_COMO_FILTRABLES, Utilidades.contruirListaValores(listaCampos, "|"));

    return this;
  }
  
  /**
   * Sets only the action key; the state key is left as an earlier call wrote it, whereas
   * setOperacionBotonConsultar writes both.
   */
  public UrlFiltrador setAccionBotonConsultar( String accionBotonConsultar )
  {
    DevHelper.comprobarArgumentosNulos(new String[]{""}, new Object[]{}, "()");
    addParametro(PARAM_ACCION_BOTON_CONSULTAR, accionBotonConsultar);

    return this;
  }
  
  /**
   * Writes only the state key as decimal text, leaving the action key as it was.
   */
  public UrlFiltrador setEstadoBotonConsultar( int estadoBotonConsultar )
  {
    DevHelper.comprobarArgumentosNulos(new String[]{""}, new Object[]{}, "()");
    addParametro(PARAM_ESTADO_BOTON_CONSULTAR, String.valueOf(estadoBotonConsultar));

    return this;
  }
  /**
   * Export counterpart of setAccionBotonConsultar; the state key is untouched.
   */
  public UrlFiltrador setAccionBotonExportar( String accionBotonExportar )
  {
    DevHelper.comprobarArgumentosNulos(new String[]{""}, new Object[]{}, "()");
    addParametro(PARAM_ACCION_BOTON_EXPORTAR, accionBotonExportar);

    return this;
  }
  
  /**
   * Writes only the export state key, leaving the action key as it was.
   */
  public UrlFiltrador setEstadoBotonExportar( int estadoBotonExportar )
  {
    DevHelper.comprobarArgumentosNulos(new String[]{""}, new Object[]{}, "()");
    addParametro(PARAM_ESTADO_BOTON_EXPORTAR, String.valueOf(estadoBotonExportar));

    return this;
  }

  /**
   * The help link is written with the three-argument addParametro form and true, as OTROS and the
   * hidden filter are.
   */
  public UrlFiltrador setEnlaceBotonAyuda( String enlaceBotonAyuda )
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"enlaceBotonAyuda"}, new Object[]{enlaceBotonAyuda}, "setEnlaceBotonAyuda()");
    addParametro( PARAM_HREF_ENLACE_BOTON_AYUDA, enlaceBotonAyuda, true );

    return this;
  }
  


  /**
   * Each map entry becomes a key/value pair with "::" between field and totalizing operation and
   * "|" between pairs, as passed to contruirListaClavesValores; the map's own iteration order
   * decides the order of the pairs.
   */
  public UrlFiltrador setCamposYTotalizaciones( Map<String,OperacionTotalizadora> camposYTotalizaciones )
  {
    DevHelper.comprobarArgumentosNulos(new String[]{"camposYTotalizaciones"}, new Object[]{camposYTotalizaciones}, "setCamposYTotalizaciones()");
    addParametro( PARAM_LISTA_CAMPOS_Y_OPERACIONES_TOTALIZADORAS, Utilidades.contruirListaClavesValores(camposYTotalizaciones, "::", "|"));

    return this;
  }
  
  /**
   * Writes "1" under INDICADOR_APILACION_NAVEGACION; nothing in this class writes any other value
   * for that key.
   */
  public UrlFiltrador noApilarEnNavegacion()
  {
    addParametro( PARAM_INDICADOR_APILACION_NAVEGACION, "1");

    return this;
  }

}
