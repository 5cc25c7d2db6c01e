package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response body for obtenerUUIDByLocalizador. Its members follow the order of ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct implements Serializable {
  protected String uuid;
  
  public ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct() {
  }
  
  public ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct(String uuid) {
    this.uuid = uuid;
  }
  
  public String getUuid() {
    return uuid;
  }
  
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }
}
