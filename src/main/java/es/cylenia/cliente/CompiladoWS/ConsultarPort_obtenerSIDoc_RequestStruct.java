package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request body for obtenerSIDoc. Its members follow the order of ConsultarPort_obtenerSIDoc_RequestStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_obtenerSIDoc_RequestStruct implements Serializable {
  protected String uuid;
  
  public ConsultarPort_obtenerSIDoc_RequestStruct() {
  }
  
  public ConsultarPort_obtenerSIDoc_RequestStruct(String uuid) {
    this.uuid = uuid;
  }
  
  public String getUuid() {
    return uuid;
  }
  
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }
}
