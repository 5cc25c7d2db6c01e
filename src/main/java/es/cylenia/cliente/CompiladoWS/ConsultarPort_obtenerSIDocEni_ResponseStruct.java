/*
 * Holds the sistemaInformacion string returned by the obtenerSIDocEni operation.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_obtenerSIDocEni_ResponseStruct implements Serializable {
  /**
   * Stays null unless set through the constructor, the setter, or the member builder during
   * deserialization.
   */
  protected String sistemaInformacion;
  
  public ConsultarPort_obtenerSIDocEni_ResponseStruct() {}
  
  public ConsultarPort_obtenerSIDocEni_ResponseStruct(String sistemaInformacion) {
    this.sistemaInformacion = sistemaInformacion;
  }
  
  public String getSistemaInformacion() {
    return this.sistemaInformacion;
  }
  
  public void setSistemaInformacion(String sistemaInformacion) {
    this.sistemaInformacion = sistemaInformacion;
  }
}
