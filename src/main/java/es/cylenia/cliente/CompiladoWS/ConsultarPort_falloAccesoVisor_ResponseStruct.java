package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response body for falloAccesoVisor. Its members follow the order of ConsultarPort_falloAccesoVisor_ResponseStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_falloAccesoVisor_ResponseStruct implements Serializable {
  protected String respuesta;
  
  public ConsultarPort_falloAccesoVisor_ResponseStruct() {
  }
  
  public ConsultarPort_falloAccesoVisor_ResponseStruct(String respuesta) {
    this.respuesta = respuesta;
  }
  
  public String getRespuesta() {
    return respuesta;
  }
  
  public void setRespuesta(String respuesta) {
    this.respuesta = respuesta;
  }
}
