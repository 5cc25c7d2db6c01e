package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response body for obtenerLocalizador. Its members follow the order of ConsultarPort_obtenerLocalizador_ResponseStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_obtenerLocalizador_ResponseStruct implements Serializable {
  protected String localizador;
  
  public ConsultarPort_obtenerLocalizador_ResponseStruct() {
  }
  
  public ConsultarPort_obtenerLocalizador_ResponseStruct(String localizador) {
    this.localizador = localizador;
  }
  
  public String getLocalizador() {
    return localizador;
  }
  
  public void setLocalizador(String localizador) {
    this.localizador = localizador;
  }
}
