package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response body for modificarEstadoDoc. Its members follow the order of ConsultarPort_modificarEstadoDoc_ResponseStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_modificarEstadoDoc_ResponseStruct implements Serializable {
  protected String respuesta;
  
  public ConsultarPort_modificarEstadoDoc_ResponseStruct() {
  }
  
  public ConsultarPort_modificarEstadoDoc_ResponseStruct(String respuesta) {
    this.respuesta = respuesta;
  }
  
  public String getRespuesta() {
    return respuesta;
  }
  
  public void setRespuesta(String respuesta) {
    this.respuesta = respuesta;
  }
}
