/*
 * Handles a web request for a flat listing. It reads the listing parameters from the request,
 * copies them into a new BeanGenerico, builds a Consulta from them and passes it to SalidaPlana.
 * The value of estado picks the mode: 0 fetches the data and 1 only counts the matching records.
 * Any other value throws ExcepcionFuncional. In every case, including failures, the bean is stored
 * back in the request attribute "Bean" for the next step.
 */
package ip2.comun.rsp.control;

import ip2.comun.bdgenerico.accesobd.MetaSentencia;
import ip2.comun.catalogo.negocio.CatalogoNegocio;
import ip2.comun.catalogo.negocio.TOCatalogoAplicacion;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.rsp.negocio.SalidaPlana;
import ip2.comun.utilidades.formateo.Booleano;
import ip2.comun.utilidades.formateo.Cadena;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Acción web que muestra una salida plana, obteniendo los datos
 * mediante una Consulta a partir de los parámetros de la petición, o bien
 * cuenta los registros de dicha consulta.
 */
public class SalidaPlanaAccion implements IAccion
{
  /**
   * Estado de obtención de los datos de la salida
   */
  static final int E_SALIDA_DATOS = 0;
  
  /**
   * Estado de recuento de los registros de la consulta
   */
  static final int E_CONTAR_REGISTROS = 1;
  
  /**
   * Constructor vacío
   */
  public SalidaPlanaAccion()
  {
  }
  
  /**
   * Ejecuta la acción.
   * @param request Petición web
   * @param response Respuesta web
   * @param estado Estado de ejecución
   * @throws Throwable
   */
  @Override
  public void ejecutar(HttpServletRequest request, HttpServletResponse response, int estado) throws Throwable
  {  
    BeanGenerico bean = new BeanGenerico();
    // Copies over the web messages of any bean that an earlier step left in the "Bean" request
    // attribute, so they are not lost when this new bean replaces it at the end.
    bean.cargarBeanConMensajesWebBeanAnterior((BeanGenerico)request.getAttribute("Bean"));
    try
    {
      // The state is checked before any parameter is read, so an unknown state fails without
      // querying the database.
      switch ( estado )
      {
        case E_SALIDA_DATOS:
          // APILAR is set to "1" only in data mode; a count request leaves it unset.
          bean.setCampo("APILAR","1");
          break;
        case E_CONTAR_REGISTROS:
          break;
        default:
          StringBuffer info = new StringBuffer("El estado ").append(String.valueOf(estado)).append("no existe para esta acción");
          Object args[] = {String.valueOf(estado)};
          throw new ExcepcionFuncional("FRACC.CAP.FUN.000", SalidaPlanaAccion.class.getName(), "ejecutar()", args, info.toString());
      }
      String MINICIO = Cadena.formatearNulo(request.getParameter("MINICIO"));
      bean.setCampo("MINICIO",MINICIO);
      request.getParameter("NUM");
      String tabla, salida, salidaOculta, filtro, filtroSql, orden, superEst, consultor, otros , detalleAcc, detalleBt, textoInf; 
      String numCatApli;
      String detalleSt;
      boolean detalleNv;
      boolean mBtBuscar, mBtExp, mBtDisInf, mDen;
      tabla = request.getParameter("TABLA");      
      salida = request.getParameter("SALIDA");
      salidaOculta = request.getParameter("SALIDA_OCULTA");
      filtro = request.getParameter("FILTRO");
      filtroSql = request.getParameter("FILTROSQL");
      numCatApli = request.getParameter("FILTROCAT");      
      orden = request.getParameter("ORDEN");
      superEst = request.getParameter("SUPER");
      consultor = request.getParameter("CONSULTOR");
      otros = request.getParameter("OTROS");      
      detalleAcc = request.getParameter("DETALLEACC");
      // DETALLEST falls back to "0" when it is missing or empty.
      detalleSt = request.getParameter("DETALLEST")!= null && !request.getParameter("DETALLEST").equals("")?request.getParameter("DETALLEST"):"0";
      detalleBt = request.getParameter("DETALLEBT");
      detalleNv = request.getParameter("DETALLENV")!=null && request.getParameter("DETALLENV").toString().equals("1");      
      // MBTBUSCAR is true when absent, empty or "1", and false for any other value such as "0" or
      // "2". MBTEXP and MBTDISINF on the next lines turn off only on the exact value "0".
      mBtBuscar = request.getParameter("MBTBUSCAR")==null || request.getParameter("MBTBUSCAR").toString().equals("") || request.getParameter("MBTBUSCAR").toString().equals("1");
      mBtExp = request.getParameter("MBTEXP")==null || !request.getParameter("MBTEXP").toString().equals("0");
      mBtDisInf = request.getParameter("MBTDISINF")==null || !request.getParameter("MBTDISINF").toString().equals("0");      
      // MDEN and DETALLENV are opt-in: only the exact value "1" makes them true.
      mDen = request.getParameter("MDEN")!=null && request.getParameter("MDEN").toString().equals("1");      
      textoInf = request.getParameter("TEXTO_INF");
      // FILTRO2 is merged into FILTRO, so both the bean and the Consulta get the combined filter.
      filtro = MetaSentencia.concatenarFiltros(filtro, request.getParameter("FILTRO2"));
      // FILTROCAT must hold an integer catalog number, because Integer.valueOf throws
      // NumberFormatException on any other text. The catalog filter is appended only when the
      // catalog is found.
      if(numCatApli != null && numCatApli.length() > 0)
      {
        CatalogoNegocio negCatalogo = new CatalogoNegocio();
        TOCatalogoAplicacion catApli = negCatalogo.obtenerCatalogoAplicacion(Integer.valueOf(numCatApli));
        if(catApli != null)
          filtro = MetaSentencia.concatenarFiltros(filtro, catApli.getFiltro());
      }
      
      // Only parameters that are present are copied, so a missing parameter leaves its bean field
      // unset instead of storing null.
      if(tabla != null)
        bean.setCampo("TABLA",tabla);
      if(salida != null)
        bean.setCampo("SALIDA", salida);
      if(salidaOculta != null)
        bean.setCampo("SALIDA_OCULTA", salidaOculta);
      if (filtro != null)
        bean.setCampo("FILTRO",filtro);
      if (filtroSql != null)
        bean.setCampo("FILTROSQL",filtroSql);
      if (orden != null)
        bean.setCampo("ORDEN",orden);
      if (superEst != null)
        bean.setCampo("SUPER",superEst);
      if (consultor != null)
        bean.setCampo("CONSULTOR",consultor);
      if (detalleAcc != null)
        bean.setCampo("DETALLEACC",detalleAcc);
      if (otros != null)
        bean.setCampo("OTROS",otros);
      bean.setCampo("DETALLEST",detalleSt);
      // An absent or empty DETALLEBT gets the default button label "Detalle".
      if (detalleBt != null && !detalleBt.equals(""))
        bean.setCampo("DETALLEBT",detalleBt);
      else
        bean.setCampo("DETALLEBT","Detalle");
      bean.setCampo("DETALLENV",Booleano.formatearBoolean(detalleNv));
      bean.setCampo("MBTBUSCAR",Booleano.formatearBoolean(mBtBuscar)); 
      bean.setCampo("MBTEXP",Booleano.formatearBoolean(mBtExp));
      bean.setCampo("MBTDISINF",Booleano.formatearBoolean(mBtDisInf));
      bean.setCampo("MDEN",Booleano.formatearBoolean(mDen));
      if (textoInf!=null) bean.setCampo("TEXTO_INF",textoInf);      
      SalidaPlana salidaPlana = new SalidaPlana();
      // The Consulta uses the merged filter, not the raw FILTRO parameter.
      Consulta consulta = new Consulta(tabla, salida, salidaOculta, filtro, orden, "", "", filtroSql);
      consulta.setCodigoSE(superEst);
      consulta.setCompletarDenominaciones(mDen);
      // Any state that reaches this point is 0 or 1, so the else branch always counts records.
      if(estado == E_SALIDA_DATOS)
      {
        // The maximum-row limit is applied only when fetching data, never when counting.
        consulta.setAplicarLimiteMaximo(true);
        salidaPlana.ejecutarConsulta(consulta,consultor, bean);
      }
      else
        salidaPlana.contarRegistros(consulta,consultor, bean);
    } 
    finally 
    {
      // This runs in finally, so the bean and its messages reach the request even when the state
      // is invalid or the query throws.
      request.setAttribute("Bean",bean);
    }  
  }
}
