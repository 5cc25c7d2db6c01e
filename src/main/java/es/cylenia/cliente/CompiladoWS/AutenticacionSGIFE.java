package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class AutenticacionSGIFE implements Serializable {
  protected String sistema;
  protected String token;
  
  public AutenticacionSGIFE() {
  }
  
  public AutenticacionSGIFE(String sistema, String token) {
    this.sistema = sistema;
    this.token = token;
  }
  
  public String getSistema() {
    return sistema;
  }
  
  public void setSistema(String sistema) {
    this.sistema = sistema;
  }
  
  public String getToken() {
    return token;
  }
  
  public void setToken(String token) {
    this.token = token;
  }
}
