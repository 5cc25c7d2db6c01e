/*
 * Serializable holder for what is to be sent over JMS: a map of serializable values keyed by
 * string, the sub-application and the channel name. It only stores references: no method validates
 * or copies its input.
 */
package ip2.comun.jms.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;

import java.io.Serializable;
import java.util.HashMap;

public class ContextoEnvioJMS implements Serializable {

  private HashMap<String, Serializable> datosEnvio;

  private Subaplicacion subaplicacion = null;

  private String canalJMS  = null;

  
  
  /**
   * The map starts empty, so getDatosEnvio returns a usable map unless setDatosEnvio later
   * replaces it with null.
   */
  public ContextoEnvioJMS() {
    datosEnvio = new HashMap<String, Serializable>();
  }

  protected void setSubaplicacion(Subaplicacion subaplicacion)
    throws ExcepcionTecnicaAccesoRecursos {
    this.subaplicacion = subaplicacion;

  }

  public Subaplicacion getSubaplicacion() {
    return this.subaplicacion;
  }

  
  
  
  

  public void setDatosEnvio(HashMap<String, Serializable> datosEnvio) {
    this.datosEnvio = datosEnvio;
  }
      
  public String getCanalJMS() {
    return canalJMS;
  }

  public void setCanalJMS(String canalJMS) {
    this.canalJMS = canalJMS;
  }
  
  /**
   * The live map is returned, so entries added by callers go straight into this context.
   */
  public HashMap<String, Serializable> getDatosEnvio(){
    return this.datosEnvio;
  }
  
}
