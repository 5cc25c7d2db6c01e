package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response body for registrar. Its members follow the order of RegistrarPort_registrar_ResponseStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class RegistrarPort_registrar_ResponseStruct implements Serializable {
  protected String out;
  
  public RegistrarPort_registrar_ResponseStruct() {
  }
  
  public RegistrarPort_registrar_ResponseStruct(String out) {
    this.out = out;
  }
  
  public String getOut() {
    return out;
  }
  
  public void setOut(String out) {
    this.out = out;
  }
}
