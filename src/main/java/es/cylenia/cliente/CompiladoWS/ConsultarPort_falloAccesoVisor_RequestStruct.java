package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request body for falloAccesoVisor. Its members follow the order of ConsultarPort_falloAccesoVisor_RequestStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_falloAccesoVisor_RequestStruct implements Serializable {
  protected String localizador;
  protected String token;
  
  public ConsultarPort_falloAccesoVisor_RequestStruct() {
  }
  
  public ConsultarPort_falloAccesoVisor_RequestStruct(String localizador, String token) {
    this.localizador = localizador;
    this.token = token;
  }
  
  public String getLocalizador() {
    return localizador;
  }
  
  public void setLocalizador(String localizador) {
    this.localizador = localizador;
  }
  
  public String getToken() {
    return token;
  }
  
  public void setToken(String token) {
    this.token = token;
  }
}
