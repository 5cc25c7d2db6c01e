/*
 * Holds the single ideni string sent in an obtenerSIDocEni request.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_obtenerSIDocEni_RequestStruct implements Serializable {
  /**
   * Null until set, either by the one-argument constructor or by the setter.
   */
  protected String ideni;
  
  public ConsultarPort_obtenerSIDocEni_RequestStruct() {}
  
  public ConsultarPort_obtenerSIDocEni_RequestStruct(String ideni) {
    this.ideni = ideni;
  }
  
  public String getIdeni() {
    return this.ideni;
  }
  
  public void setIdeni(String ideni) {
    this.ideni = ideni;
  }
}
