package ip2.comun.rsp.negocio;

import ip2.comun.bdgenerico.accesobd.BDGenerico;
import ip2.comun.consultores.negocio.ConsultorGenerico;
import ip2.comun.consultores.negocio.utilidades.ParserDenominaciones;
import ip2.comun.consultores.negocio.utilidades.Utilidades;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.accesobd.OperadorAccesoBD;
import ip2.comun.estructuras.negocio.metadatos.CamposSalida;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.utilidades.formateo.Booleano;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Clase para transformar los datos obtenidos desde la base de datos
 * de forma genérica en es mismo formato del visor, es decir, salida plana.
 * Pueden operar dos tipos de consultor, el BDGenerico o uno para la superestructura
 * que corresponda y se hará uso de las herramientas que nos puedan proporcionar
 * este caso, es decir permitirá la sustitución de los literales.
 */
public class SalidaPlana 
{
  /**
   * Nombre de esta clase
   */
  private static final String ESTA_CLASE = SalidaPlana.class.getName();
  
  /**
   * Consultor utilizado para obtener los datos y la estructura.
   */
  private ConsultorGenerico consultor;
  
  /**
   * Metadatos guardados como propiedad, de tipo MetaDatos.
   */
  private MetaDatos md;
  
  /**
   * Lista de campos original. De tipo String ArrayList.
   */
  @SuppressWarnings("rawtypes")
  private ArrayList listaCamposInicial;
  
  /**
   * Tabla consultada actualmente. De tipo String.
   */
  private String tabla ;

  /**
   * Indica si hay que completar al salida
   */
  boolean completarSalida;
  
  /**
   * Constructor vacio de la clase SalidaPlana. 
   * @throws Exception Excepción Java general.
   */
  public SalidaPlana()
      throws Exception
  {
  }
  
  /**
   * Forma las estructuras del BeanGenerico con los metadatos de una salida plana.<br/>
   * CAMPOS COMUNES:<br/>
   * - NOMTABLA : Nombre de la tabla consultada.<br/>
   * - DESCTABLA : Descripción de la tabla consultada.<br/>
   * LISTAS POR CAMPO:<br/>
   * - FORMATO_CAMPO, DECIMALES_CAMPO, FMT_MILES_CAMPO, FMT_DECIMALES_CAMPO,
   *   TIPO_CAMPO y MOSTRAR_CAMPO.<br/>
   * @param consulta Objeto Consulta con los parametros del Selector y su Salida.
   * @param salidaOculta No se utiliza.
   * @param claseConsultor Path de la clase a utilizar como consultor 
   * @param bean Objeto bean en el que se informarán los datos de salida plana.
   * @throws ExcepcionFuncional Excepción de la capa de negocio. 
   */
  public void ejecutarConsulta(Consulta consulta, 
                               String salidaOculta, 
                               String claseConsultor, BeanGenerico bean)
    throws ExcepcionFuncional
  {
    ejecutarConsulta(consulta, claseConsultor, bean);
  }
  
  /**
   * Ejecuta la consulta y forma las estructuras del BeanGenerico con los
   * metadatos de una salida plana.
   * @param consulta Objeto Consulta con los parametros del Selector y su Salida.
   * @param claseConsultor Path de la clase a utilizar como consultor 
   * @param bean Objeto bean en el que se informarán los datos de salida plana.
   * @throws ExcepcionFuncional Excepción de la capa de negocio. 
   */
  @SuppressWarnings("unchecked")
  public void ejecutarConsulta(Consulta consulta, String claseConsultor, BeanGenerico bean) 
    throws ExcepcionFuncional
  {
    MetaPropiedad prop = null;
    prepararConsulta(consulta, claseConsultor);
    MetaDatos md  = consultor.ejecutarConsulta(consulta, "SELECTOR", bean);
    String codTb = tabla;
    bean.setCampo("NOMTABLA", codTb);
    bean.setCampo("DESCTABLA", this.md.getDescripcion());
    bean.crearLista("FORMATO_CAMPO");
    if(bean.getNumElemsLista("SELECTOR") > 0)
    {
      for( int i = 1; i <= bean.getNumElemsLista("ORDEN_CAMPO_SELECTOR" ); i++ )
      {
        prop =  md.getPropiedades().get(bean.getValorLista("ORDEN_CAMPO_SELECTOR",  1, String.valueOf(i)));
        bean.setValorLista("FORMATO_CAMPO",  1, prop.getCodigo(), String.valueOf(prop.getFormato()));
        bean.setValorLista("DECIMALES_CAMPO", 1, prop.getCodigo(), String.valueOf(prop.getDecimales()));
        bean.setValorLista("FMT_MILES_CAMPO", 1, prop.getCodigo(), Booleano.formatearBoolean(prop.isFormatoMiles()));
        bean.setValorLista("FMT_DECIMALES_CAMPO", 1, prop.getCodigo(), String.valueOf(prop.getIndFormatoDecimal()));
        bean.setValorLista("TIPO_CAMPO", 1, prop.getCodigo(), prop.isClave()?"P":"D");
        
        /*
         * Lógica para ver si muestra el campo o no:
         * ==========================================================================
         * Si la salida no está vacía y no es comodín (*) entonces se muestran 
         * el campo si cumple estas dos condiciones: 
         *        1) está dentro del conjunto consultable 
         *        2) está seleccionado para la salida original (salidaOriginal)
         *        
         * En otro caso es decir, cuando la salida viene vacía o asterisco, entonces el campo 
         * se muestra si está en el conjunto de los consultables y consultablePorDefecto, 
         * o simplemente si está consultable cuando la salida es comodín(*).
         * ==========================================================================
         * Con esta lógica nos aseguramos de que solo mostramos campos consultables
         */
        boolean salidaOriginalTraeCampos = !consulta.getSalidaOriginal().isEmpty() && !"*".equals(consulta.getSalidaOriginal().get(0));
        boolean campoVieneEnSalida       = consulta.getSalidaOriginal().contains(prop.getCodigo());
        boolean salidaTraeAsterisco      = !consulta.getSalidaOriginal().isEmpty() && "*".equals(consulta.getSalidaOriginal().get(0));
        
        boolean mostrarCampo = prop.isConsultable() && 
                               ( (salidaOriginalTraeCampos && campoVieneEnSalida)
                              || (!salidaOriginalTraeCampos && salidaTraeAsterisco && prop.isConsultable())
                              || (!salidaOriginalTraeCampos && !salidaTraeAsterisco && prop.isConsultablePorDefecto()));
        /*
         * mostramos los campos que deban mostrarse según la lógica anterior
         * y los que se hayan incluido en la salida por denominación.
         */

        boolean incluidaPorDenominacion = consulta.getSalidaIncluidaPorDenominacionl().contains(prop.getCodigo());
        
        if(mostrarCampo || incluidaPorDenominacion)
        {
          bean.setValorLista("MOSTRAR_CAMPO", 1, prop.getCodigo(), "1");
        }
        else
        {
          bean.setValorLista("MOSTRAR_CAMPO", 1, prop.getCodigo(),"0");
        }  
      }
    }
  }
  
  /**
   * Cuenta el número de registros de una consulta.<br/>
   * @param consulta Objeto Consulta con todos los parámetros de la misma.
   * @param salidaOculta No se utiliza.
   * @param claseConsultor Path de la clase con los metadatos.
   * @param bean Objeto bean en el que se informarán los datos de salida plana.
   * @throws ExcepcionFuncional Excepción de la capa de negocio. 
   */
  public void contarRegistros(Consulta consulta, String salidaOculta, String claseConsultor, BeanGenerico bean)
    throws ExcepcionFuncional
  {
    contarRegistros(consulta, claseConsultor, bean);
  }
  
  /**
   * Cuenta el número de registros de una consulta.<br/>
   * @param consulta Objeto Consulta con todos los parámetros de la misma.
   * @param claseConsultor Path de la clase con los metadatos.
   * @param bean Objeto bean en el que se informarán los datos de salida plana.
   * @throws ExcepcionFuncional Excepción de la capa de negocio. 
   */
  public void contarRegistros(Consulta consulta, String claseConsultor, BeanGenerico bean)
    throws ExcepcionFuncional
  {
    try
    {
      prepararConsulta(consulta, claseConsultor);
      consulta = consultor.traducirConsulta(consulta);
      OperadorAccesoBD oad = new OperadorAccesoBD();
      long total = oad.contarRegistros(consulta);
      bean.setCampo("NUM_REGISTROS_TOTAL", String.valueOf(total));
    }
    catch (ExcepcionTecnica et)
    {
      Object[] args = {consulta, claseConsultor, bean};
      throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE, "contarRegistros", args, et, "");
    }    
  }
  
  /**
   * Prepara la consulta: carga la clase utilizada para recuperar los datos,
   * obtiene los metadatos, completa las denominaciones si corresponde y añade
   * a la salida los campos clave y los campos ocultos.
   * @throws ExcepcionFuncional Excepción de la capa de negocio.
   */
  @SuppressWarnings("unchecked")
  private void prepararConsulta(Consulta consulta, String claseConsultor)
    throws ExcepcionFuncional
  {
    try
    {
      boolean usaSuperestructura = consulta.getCodigoSE() != null && !consulta.getCodigoSE().equals("");
      
      if (claseConsultor == null || claseConsultor.equals(""))
        this.consultor = new BDGenerico();
      else
      {
        if(usaSuperestructura)
          this.consultor = Utilidades.obtenerConsultor(claseConsultor);
        else
          this.consultor = new BDGenerico();
      }
      
      completarSalida = consulta.getSalida().getCampos().contains("*") || consulta.getSalida().getCampos().isEmpty();
      if (completarSalida)
        consulta = consultor.traducirConsulta(consulta);
      
      this.md = consultor.obtenerEstructura(consulta);
      
      if (consulta.isCompletarDenominaciones())
        ParserDenominaciones.completarDenominaciones(consulta, this.md);
      
      this.listaCamposInicial = new ArrayList(consulta.getSalida().getCampos());  
      AbstractList salida = consulta.getSalida().getCampos(); 
      this.tabla = consulta.getTablas().getCampos().iterator().next();
      MetaPropiedad prop = null;
      for(Iterator it = this.md.devolverPropiedadesOrdenadas(false).iterator(); it.hasNext();)
      {
        prop = (MetaPropiedad) it.next();
        /*
         Añadimos a la salida los campos clave de la tabla consultada que no estén ya en ella
        */

        if(!salida.contains(prop.getCodigo()) && prop.getCodigoTabla().equalsIgnoreCase(tabla) && prop.isClave())
        {
          salida.add(prop.getCodigo());
        }
      }
    //Añadimos a la salida los campos ocultos que no estén ya en ella.

      CamposSalida camposSalidaOcultos = consulta.getSalidaOculta();
      camposSalidaOcultos.procesaNombreDeTabla(tabla);
      ip2.comun.estructuras.utilidades.Utilidades.addAllSinRepetidos(consulta.getSalida().getCampos(), camposSalidaOcultos.getCampos());
    }
    catch (ExcepcionTecnica et)
    {
      Object[] args = {consulta, claseConsultor};
      throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE, "prepararConsulta", args, et, "");
    }
  }  
}
