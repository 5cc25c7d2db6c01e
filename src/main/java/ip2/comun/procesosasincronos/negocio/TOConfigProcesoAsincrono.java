package ip2.comun.procesosasincronos.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.util.Collection;

/**
 * Este TO almacena la definición de un proceso asíncrono almacenado en la configuración.
 * Contiene el canal JMS sobre el que se pueden solicitar nuevas ejecuciones, el número
 * máximo de procesos en paralelo y la clase que realiza la conversión entre TOProcesoAsincrono
 * y la serialización en XML.
 * 
 */
public class TOConfigProcesoAsincrono {

  /**
   * All fields stay null until set; getConfigProcesoAsincrono fills every one of them for a listed
   * process with whatever the configuration returns for each key.
   */
  private String canalJMS = null;
  private Integer numMaxProcesosEnParalelo = null;
  private String claseSerializadora = null;
  private String claseEjecutora = null;
  private String claseNotificadora = null;
  private String instanciaPlanificador = null;
  /**
   * Colección de subaplicaciones correspondientes a este tipo de proceso asíncrono
   */
  private Collection<String> subaplicaciones = null;

  
  
  /**
   * Indica cuál es el canal JMS sobre el que se pueden lanzar nuevas
   * ejecuciones de este proceso.
   * 
   * @return Nombre del canal JMS por el que se ejecutan los procesos
   */
  public String getCanalJMS() {
    return canalJMS;
  }

  /**
   * Fija cuál es el canal JMS sobre el que se pueden lanzar nuevas
   * ejecuciones de este proceso.
   * 
   * @param canalJMS Nombre del canal JMS por el que se ejecutan los procesos
   */  
  public void setCanalJMS(String canalJMS) {
    this.canalJMS = canalJMS;
  }  
  
  /**
   * Indica cuál es el número máximo de procesos asíncronos lanzables para este proceso. 
   * 
   * @return Número máximo de procesos asíncronos lanzables
   */
  public Integer getNumMaxProcesosEnParalelo() {
    return numMaxProcesosEnParalelo;
  }

  /**
   * Fija cuál es el número máximo de procesos asíncronos lanzables para este proceso. 
   * 
   * @param numMaxProcesosEnParalelo Número máximo de procesos asíncronos lanzables
   */
  public void setNumMaxProcesosEnParalelo(Integer numMaxProcesosEnParalelo) {
    this.numMaxProcesosEnParalelo = numMaxProcesosEnParalelo;
  }
  
  /**
   * Indica la clase que se encarga de serializar un objeto TOProcesoAsincrono en XML
   * y de deserializarlo.
   * 
   * @return Clase que implementa la serialización y deserialización
   */
  public String getClaseSerializadora() {
    return claseSerializadora;
  }

  /**
   * Fija la clase que se encarga de serializar un objeto TOProcesoAsincrono en XML
   * y de deserializarlo.
   * 
   * @param claseSerializadora Clase que implementa la serialización y deserialización
   */
  public void setClaseSerializadora(String claseSerializadora) {
    this.claseSerializadora = claseSerializadora;
  }

  /**
   * Indica el nombre de la clase que ejecutará los objetos TOProcesoAsincrono de este tipo
   * @return Clase que ejecuta el proceso
   */
  public String getClaseEjecutora() {
    return claseEjecutora;
  }

  /**
   * Indica el nombre de la clase que ejecutará los objetos TOProcesoAsincrono de este tipo
   * @param claseEjecutora Clase que ejecuta el proceso
   */
  public void setClaseEjecutora(String claseEjecutora) {
    this.claseEjecutora = claseEjecutora;
  }

  /**
   * Indica el nombre de la clase que es llamada cuando el proceso ha terminado
   * @return String nombre de la clase
   */
  public String getClaseNotificadora() {
    return claseNotificadora;
  }

  /**
   * Indica el nombre de la clase que es llamada cuando el proceso ha terminado
   * @param claseNotificadora String nombre de la clase que notifica
   */
  public void setClaseNotificadora(String claseNotificadora) {
    this.claseNotificadora = claseNotificadora;
  }

  /**
   * Indica la instancia de FRACC encargada de planificar la ejecución de procesos
   * @return String nombre de la instancia
   */
  public String getInstanciaPlanificador() {
    return instanciaPlanificador;
  }

  /**
   * Indica la instancia de FRACC encargada de planificar la ejecución de procesos
   * @param instanciaPlanificador String nombre de la instancia
   */
  public void setInstanciaPlanificador(String instanciaPlanificador) {
    this.instanciaPlanificador = instanciaPlanificador;
  }
  
    
  /**
   * Colección de subaplicaciones correspondientes a este tipo de proceso asíncrono
   * @return Colección de subaplicaciones correspondientes a este tipo de proceso asíncrono
   */
  public Collection<String> getSubaplicaciones() {
    // Returns the stored collection itself, not a copy, so changes made by the caller are seen
    // through this TO.
    return subaplicaciones;
  }

  /**
   * Colección de subaplicaciones correspondientes a este tipo de proceso asíncrono
   * @param subaplicaciones Colección de subaplicaciones correspondientes a este tipo de proceso asíncrono
   */
  public void setSubaplicaciones(Collection<String> subaplicaciones) {
    // Keeps the given reference as is; later changes to that collection show up here.
    this.subaplicaciones = subaplicaciones;
  }


  /**
   * Devuelve un TO con la configuración de tipo de proceso asíncrono.
   * Si no está configurado devolverá null.
   * 
   * @param nombreProcesoAsincrono Nombre del tipo de proceso asíncrono del que
   *        se buscará la configuración
   * @return TOConfigProcesoAsincrono con la configuración del proceso
   * o null si no está configurado
   * @throws ExcepcionTecnicaAccesoRecursos Si no se ha podido acceder a los recursos
   *    de configuración
   */
  public static TOConfigProcesoAsincrono getConfigProcesoAsincrono(String nombreProcesoAsincrono)
      throws ExcepcionTecnicaAccesoRecursos {
    
    // Stays null when the name is not in the process list, which is how callers tell an
    // unconfigured process apart.
    TOConfigProcesoAsincrono config = null;
    Collection<String> listaProcesos =
        FraccConfigProperties.getNombresDeLista("fracc.procesosAsincronos.procesos");
    
    // Matching uses String equality against the names in "fracc.procesosAsincronos.procesos", so
    // it is exact and case-sensitive; a name with extra spaces or different case is not found and
    // null is returned.
    if (listaProcesos.contains(nombreProcesoAsincrono)) {

      config = new TOConfigProcesoAsincrono();
      // Every value is read with the prefix "procesosAsincronos.proceso", the process name and the
      // field key, so each listed process needs its own entries.
      config.setCanalJMS(FraccConfigProperties.getDato(
          "procesosAsincronos.proceso", nombreProcesoAsincrono,
          "canalJMS"));

      // Integer.valueOf throws NumberFormatException when the value is null or not a plain decimal
      // integer, so a bad value makes the whole lookup fail instead of returning null. For example
      // "5" gives 5, while " 5" or "5.0" fail.
      config.setNumMaxProcesosEnParalelo(Integer.valueOf(
          FraccConfigProperties.getDato("procesosAsincronos.proceso", nombreProcesoAsincrono,
              "numMaxProcesosEnParalelo")));

      config.setClaseEjecutora(FraccConfigProperties.getDato("procesosAsincronos.proceso",
          nombreProcesoAsincrono, "claseEjecutora"));

      config.setClaseSerializadora(FraccConfigProperties.getDato(
          "procesosAsincronos.proceso", nombreProcesoAsincrono,
          "claseSerializadora"));

      config.setClaseNotificadora(FraccConfigProperties.getDato(
          "procesosAsincronos.proceso", nombreProcesoAsincrono,
          "claseNotificadora"));

      config.setInstanciaPlanificador(FraccConfigProperties.getDato(
          "procesosAsincronos.proceso", nombreProcesoAsincrono,
          "instanciaPlanificador"));
      
      // The subapplications are stored as a single string value that getListFromString turns into
      // a collection.
      config.setSubaplicaciones(FraccConfigProperties.getListFromString(FraccConfigProperties.getDato(
          "procesosAsincronos.proceso", nombreProcesoAsincrono,
          "subaplicaciones")));
    }

    return config;
  }

}
