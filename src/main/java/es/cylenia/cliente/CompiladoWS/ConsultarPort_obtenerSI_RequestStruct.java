package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request body for obtenerSI. Its members follow the order of ConsultarPort_obtenerSI_RequestStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_obtenerSI_RequestStruct implements Serializable {
  protected int id;
  
  public ConsultarPort_obtenerSI_RequestStruct() {
  }
  
  public ConsultarPort_obtenerSI_RequestStruct(int id) {
    this.id = id;
  }
  
  public int getId() {
    return id;
  }
  
  public void setId(int id) {
    this.id = id;
  }
}
