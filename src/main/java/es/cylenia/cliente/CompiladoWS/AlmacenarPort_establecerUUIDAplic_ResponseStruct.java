package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response body for establecerUUIDAplic. Its members follow the order of AlmacenarPort_establecerUUIDAplic_ResponseStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class AlmacenarPort_establecerUUIDAplic_ResponseStruct implements Serializable {
  protected String respuesta;
  
  public AlmacenarPort_establecerUUIDAplic_ResponseStruct() {
  }
  
  public AlmacenarPort_establecerUUIDAplic_ResponseStruct(String respuesta) {
    this.respuesta = respuesta;
  }
  
  public String getRespuesta() {
    return respuesta;
  }
  
  public void setRespuesta(String respuesta) {
    this.respuesta = respuesta;
  }
}
