package ip2.comun.controlapp.negocio;

import ip2.comun.utilidades.formateo.vista.FormateadorFechas;
import ip2.comun.utilidades.formateo.vista.FormateadorNumeros;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * {@code BeanGenerico} es un JavaBean genérico para encapsular datos generados 
 * y necesarios en las clases de negocio y que serán enviados a la capa web.
 * Además, se pueden almacenar en él datos procedentes de la capa web para ser
 * enviados a la capa de negocio.  
 * De este modo, utilizando esta clase genérica como vehículo de datos, se rompe
 * la dependencia que se produciría al crear beans específicos al formulario de 
 * cada página de la capa web.  
 * Los datos se almacenan en pares clave-valor; el valor del dato puede ser un
 * String, un número, una fecha...
 */
public class BeanGenerico implements NombresCTLBean 
{
  /**
   * Holds plain fields, table and list cells, and row counters in one map, so every kind of key
   * shares a single namespace.
   */
  private Hashtable datos;
  
  /**
   * Joins the parts of a composed key. A table name or field id that contains this text could
   * produce the same key as another cell.
   */
  private final static String separador = "#@#";
  /**
   * Takes the place of the row number in a counter key. Row parts come from Integer.toString, so
   * they never equal this text, and counters never clash with cells.
   */
  private final static String campoNum  = "@NE@";
  
  /**
   * Crea un nuevo objeto {@code BeanGenerico} vacío.
   * Los campos se irán introduciendo en el bean según convenga.
   */
  public BeanGenerico()
  {
    datos = new Hashtable();
  }
  
  /**
   * Devuelve la tabla de datos.
   * 
   * @return {@code Hashtable}.
   */
  public Hashtable getDatos()
  {
    return datos;
  }
  
  private String concatena(String campo1, String campo2, String campo3)
  {
    return campo1 + separador + campo2 + separador + campo3;
  }
  
  /**
   * Añade al bean la estructura de datos necesaria para almacenar una tabla.
   * A partir de ahora se pueden introducir filas en la tabla y los datos en ellas.
   * 
   * @param nombre Identificador de la tabla.
   */
  public void crearTabla(String nombre)
  {
    // Calling this again on an existing table resets its count to 0. Cells already stored keep
    // their keys and stay in the map.
    datos.put(concatena(nombre, campoNum, null), new Integer(0));
  }
  
  /**
   * Crea una fila en la tabla indicada.
   * Cada vez que se invoca provoca que el bean almacene una fila más de datos en
   * la tabla de nombre el indicado por parámetro.
   * 
   * @param nombre Identificador de la tabla.
   */
  public void nuevaFilaTabla(String nombre)
  {
    // A missing counter reads as 0, so this also works without crearTabla. Only the count changes
    // and no cell is created. From a count of 2 the count becomes 3, and the new row's index is 2.
    int num = getNumElemsTabla(nombre);
    datos.put(concatena(nombre, campoNum, null), num + 1);
  }
  
  /**
   * Añade al bean la estructura de datos necesaria para almacenar una lista.
   * A partir de ahora se pueden crear elementos de la lista y guardar datos en
   * ellos.
   * 
   * @param nombre Identificador de la lista.
   */
  public void crearLista(String nombre)
  {
    // This uses the same counter key as crearTabla, so a list and a table with the same name share
    // one count and one set of cells.
    datos.put(concatena(nombre, campoNum, null), 0);
  }
  
  /**
   * Crea un nuevo elemento en la lista indicada.
   * Cada vez que se invoca provoca que el bean almacene un nuevo elemento de datos
   * en la lista de nombre el indicado por parámetro.
   * 
   * @param nombre Identificador de la lista.
   */
  public void nuevoElemLista(String nombre)
  {
    // Works like nuevaFilaTabla. The new element's index is the old count.
    int num = getNumElemsLista(nombre);
    datos.put(concatena(nombre, campoNum, null), num + 1);
  }
  
  /**
   * Devuelve el número de filas de una tabla.
   * 
   * @param nombre Identificador de la tabla.
   * @return {@code int}.
   */
  public int getNumElemsTabla(String nombre)
  {
    // An absent counter counts as zero rows. An object other than an Integer stored under this key
    // with setObjeto makes the cast throw ClassCastException.
    Integer num = (Integer)datos.get(concatena(nombre, campoNum, null));
    return (num == null) ? 0 : num.intValue();
  }
  
  /**
   * Devuelve el número de elementos de una lista.
   * 
   * @param nombre Identificador de la lista.
   * @return {@code int}.
   */
  public int getNumElemsLista(String nombre)
  {
    Integer num = (Integer)datos.get(concatena(nombre, campoNum, null));
    return (num == null) ? 0 : num.intValue();
  }

  /**
   * Introduce un dato en el bean.
   * 
   * @param nombre Identificador del campo.
   * @param valor Valor del campo.
   */
  public void setCampo(String nombre, String valor)
  {
    // A null value is stored as "" because Hashtable rejects null values. The name must not be
    // null.
    datos.put(nombre, (valor == null) ? "" : valor);
  }
  
  /**
   * Devuelve un dato del bean.
   * 
   * @param nombre Identificador del campo.
   * @return {@code String}.
   */
  public String getCampo(String nombre)
  {
    // Returns null when the field is absent. A value other than a String stored with setObjeto
    // makes the cast throw ClassCastException.
    return (String)datos.get(nombre);
  }
  
  /**
   * Introduce un valor del campo de una fila en una tabla del bean.
   * 
   * @param nombre Identificador de la tabla.
   * @param fila Número de la fila, comenzando las filas desde cero.
   * @param id Identificador del campo.
   * @param valor Valor del campo.
   */
  public void setValorTabla(String nombre, int fila, String id, String valor)
  {
    // The row is not checked against the counter. Any int gives a key, for example -1 gives
    // "T#@#-1#@#X".
    datos.put(concatena(nombre, Integer.toString(fila), id), (valor == null) ? "" : valor);
  }
  
  /**
   * Devuelve un valor del campo de una fila en una tabla del bean.
   * 
   * @param nombre Identificador de la tabla.
   * @param fila Número de la fila, comenzando las filas desde cero.
   * @param id Identificador del campo.
   * @return {@code String}.
   */
  public String getValorTabla(String nombre, int fila, String id)
  {
    return (String)datos.get(concatena(nombre, Integer.toString(fila), id));
  }
  
  /**
   * Introduce un valor del campo de un elemento en una lista del bean.
   * 
   * @param nombre Identificador de la lista.
   * @param fila Número del elemento, comenzando los elementos desde cero.
   * @param id Identificador del campo.
   * @param valor Valor del campo.
   */
  public void setValorLista(String nombre, int fila, String id, String valor)
  {
    datos.put(concatena(nombre, Integer.toString(fila), id), (valor == null) ? "" : valor);
  }
  
  /**
   * Devuelve un valor del campo de un elemento en una lista del bean.
   * 
   * @param nombre Identificador de la lista.
   * @param fila Número del elemento, comenzando los elementos desde cero.
   * @param id Identificador del campo.
   * @return {@code String}.
   */
  public String getValorLista(String nombre, int fila, String id)
  {
    return (String)datos.get(concatena(nombre, Integer.toString(fila), id));
  }
  
  /**
   * Introduce en el bean un objeto cualquiera.
   * 
   * @param nombre Identificador del objeto.
   * @param objeto Objeto a introducir en el bean.
   */
  public void setObjeto(String nombre, Object objeto)
  {
    // Unlike setCampo, null is not turned into "". Hashtable refuses a null object with a
    // NullPointerException.
    datos.put(nombre, objeto);
  }
  
  /**
   * Devuelve un objeto del bean.
   * 
   * @param nombre Identificador del objeto.
   * @return {@code Object}.
   */
  public Object getObjeto(String nombre)
  {
    return datos.get(nombre);
  }

  /**
   * Elimina del bean el objeto indicado.
   * 
   * @param nombre Identificador del objeto.
   */
  public void delObjeto(String nombre)
  {
    datos.remove(nombre);
  }
  
  /**
   * Elimina del bean el campo indicado.
   * 
   * @param nombre Identificador del campo a eliminar.
   */
  public void delCampo(String nombre)
  {
    datos.remove(nombre);
  }
  
  /**
   * Elimina del bean el contenido del elemento de una lista indicado.
   * 
   * @param nombre Identificador de la lista.
   * @param fila Número del elemento, comenzando los elementos desde cero.
   * @param id Identificador del campo a borrar.
   */
  public void delValorLista(String nombre, int fila, String id)
  {
    // Only the one field of element fila is removed. The count then drops by one on every call, no
    // matter how many fields that element still has. Later elements keep their indexes.
    datos.remove(concatena(nombre, Integer.toString(fila), id));
    int num = getNumElemsLista(nombre);
    // Below 2 the counter key is removed instead of stored as 0. getNumElemsLista still reads 0
    // afterwards.
    if (num > 1)
      datos.put(concatena(nombre, campoNum, null), new Integer(num-1));
    else
      datos.remove(concatena(nombre, campoNum, null));
  }
  
  /**
   * Elimina del bean el contenido del campo de una fila en una tabla indicado.
   * Borra el contenido, pero la fila sigue existiendo (con el campo vacío).
   * 
   * @param nombre Identificador de la tabla.
   * @param fila Número de la fila, comenzando las filas desde cero.
   * @param id Identificador del campo.
   */
  public void delValorTabla(String nombre, int fila, String id)
  {
    // Stores "" instead of removing the key. getValorTabla then returns "" rather than null, and
    // the row count stays the same.
    setValorTabla(nombre, fila, id, "");
  }
  
  /**
   * Otro {@code BeanGenerico} se concatena al objeto de esta clase cargado con
   * resultados anteriores del controlador actual y/o de otros controladores.
   * 
   * @param bean {@code BeanGenerico} con los datos a concatenar.
   */
  public void concatenarDatosBean(BeanGenerico bean)
  {
    // Keys from bean replace ours when both have them, counters included. If our list has 3
    // elements and theirs has 1, the count becomes 1, while our cells for indexes 1 and 2 stay in
    // the map.
    datos.putAll(bean.datos);
  }
  
  /**
   * Convierte una fecha desde la capa de lógica de negocio al formato con el
   * que se envía y almacena en el bean.
   * 
   * @param  fecha Fecha a convertir.
   * @param  fechaHora Indica si hay campos DD MM y AAAA HH mm ss ({@code true})
   *         o solo DD MM AAAA ({@code false}). 
   * @return {@code String} fecha convertida.
   */
  public String adaptarFechaABean(Date fecha, boolean fechaHora)
  {
    // A null date is stored as "", which parsearFechaDeBean reads back as null.
    if (fecha == null) return "";
    
    // These patterns are the stored date format. parsearFechaDeBean must use the same pair.
    FormateadorFechas format = new FormateadorFechas("yyyyMMdd", "yyyyMMddHHmmss");
    return format.formatearFecha(fecha, fechaHora);
  }
  
  /**
   * Convierte una fecha como {@code String} desde la capa de presentación al
   * formato con el que se envía y almacena en el bean.
   * 
   * @param  fecha Fecha a convertir.
   * @return {@code String} fecha convertida.
   */
  public String adaptarFechaABean(String fecha) throws IllegalArgumentException 
  {
    // Null gives "". Text that cannot be parsed throws IllegalArgumentException instead of
    // returning a value.
    if (fecha == null) return "";
    
    FormateadorFechas format = new FormateadorFechas();
    Date f = format.parsearFecha(fecha);
    if (f == null)
    {
      StringBuffer sb = new StringBuffer();
      sb.append("El formato de la fecha ").append(fecha).append(" debe ser DD/MM/AAAA [HH:MM:SS]");
      throw new IllegalArgumentException(sb.toString());
    }
    
    // DD/MM/AAAA takes exactly 10 characters, so anything longer after trimming is taken to carry
    // the time part.
    boolean fechaHora = (fecha.trim().length() > 10);
    return adaptarFechaABean(f, fechaHora);
  }
  
  /**
   * Recupera la fecha en el formato {@code String} que la hubiera almacenado en
   * el bean.
   * 
   * @param fecha Fecha a recuperar.
   * @return Objeto {@code java.util.Date}.
   */
  public Date parsearFechaDeBean(String fecha)
  {
    // Both "" and null give null, matching what the writing methods store for a missing date.
    if (fecha == null || fecha.equals("")) return null;
    
    FormateadorFechas format = new FormateadorFechas("yyyyMMdd", "yyyyMMddHHmmss");
    return format.parsearFecha(fecha);
  }
  
  /**
   * Convierte un número al formato con el que se almacena en el bean.
   * 
   * @param numero Número a convertir.
   * @return {@code String} número convertido.
   */
  public String adaptarNumeroABean(Number numero)
  {
    // The text must be readable by new BigDecimal in parsearNumeroDeBean.
    if (numero == null) return "";
    return numero.toString();
  }
  
  /**
   * Convierte un número como {@code String} desde la capa de presentación al
   * formato con el que se almacena en el bean.
   * 
   * @param numero Número a convertir.
   * @return {@code String} número convertido.
   */
  public String adaptarNumeroABean(String numero)
  {
    if (numero == null) return "";
    
    FormateadorNumeros format = new FormateadorNumeros();
    Number num = format.parsearNumero(numero);
    // If parsearNumero gives null, the overload turns it into "".
    return adaptarNumeroABean(num);
  }
    
  /**
   * Recupera un número del tipo {@code java.math.BigDecimal} del bean.
   * 
   * @param numero Número a recuperar.
   * @return {@code Number}.
   */
  public Number parsearNumeroDeBean(String numero)
  {
    if (numero == null || numero.equals("")) return null;
    
    // Always returns a BigDecimal, whatever Number type was stored. Text that is not numeric
    // throws NumberFormatException.
    return new BigDecimal(numero);
  }
  
  /**
   * Mantiene en el bean los mensajes Web del BeanGenerico del controlador
   * anterior.
   * 
   * @param bgAnterior BeanGenerico con los mensajes Web de la operación previa.
   */
  public void cargarBeanConMensajesWebBeanAnterior(BeanGenerico bgAnterior)
  {
    // Mensajes WEB simples
    if (bgAnterior != null && bgAnterior.getCampo (MENSAJES_MSGS) != null)
    {
      // The message text is copied only when MSGS is present. An absent MSG_STR is then stored as
      // "".
      setCampo (MENSAJES_MSGS, 
          bgAnterior.getCampo (MENSAJES_MSGS));
      setCampo (MENSAJES_MSG_STR, 
          bgAnterior.getCampo (MENSAJES_MSG_STR));
    }
    // Lista de mensajes WEB
    if (bgAnterior != null)
    {
      // The list is created only when this bean has none and the previous bean has at least one
      // element.
      int pos = getNumElemsLista (MENSAJESWEB_LISTA_MENSAJES);
      if (pos == 0 &&
          bgAnterior.getNumElemsLista (MENSAJESWEB_LISTA_MENSAJES) > 0)
        crearLista (MENSAJESWEB_LISTA_MENSAJES);
      // The limit is re-read from bgAnterior on every pass. Each pass adds one element here and
      // copies the three fields of element n.
      for (int n = 0; n < bgAnterior.getNumElemsLista (MENSAJESWEB_LISTA_MENSAJES); n++)
      {
        nuevoElemLista (MENSAJESWEB_LISTA_MENSAJES);
        setValorLista (MENSAJESWEB_LISTA_MENSAJES, pos + n, MENSAJESWEB_CAMPO_TEXTO_MENSAJE, 
            bgAnterior.getValorLista (MENSAJESWEB_LISTA_MENSAJES, n, MENSAJESWEB_CAMPO_TEXTO_MENSAJE));
        setValorLista (MENSAJESWEB_LISTA_MENSAJES, pos + n, MENSAJESWEB_CAMPO_CODIGO_MENSAJE, 
            bgAnterior.getValorLista (MENSAJESWEB_LISTA_MENSAJES, n, MENSAJESWEB_CAMPO_CODIGO_MENSAJE));
        setValorLista (MENSAJESWEB_LISTA_MENSAJES, pos + n, MENSAJESWEB_CAMPO_ATRIBUTOS_MENSAJE, 
            bgAnterior.getValorLista (MENSAJESWEB_LISTA_MENSAJES, n, MENSAJESWEB_CAMPO_ATRIBUTOS_MENSAJE));
      }
    }
  }
 
  /**
   * Imprime los campos del bean para ayudar en la depuración.
   */
  @Override
  public String toString()
  {
    Object valor = null;
    String clave = null;
    StringBuffer sb = new StringBuffer();
    // Sorted so that the cells of one table print together. Sorting is by text, so row "10" comes
    // before row "2".
    List claves = Arrays.asList((String []) datos.keySet().toArray(new String[0]));
    Collections.sort(claves);
    Iterator it = claves.iterator();
    while (it.hasNext())
    {
      clave = (String)it.next();
      valor = datos.get(clave);
      sb.append("   ").append(clave).append(" - ").append(valor).append("\n");
    }
    return sb.toString();
  }
}
