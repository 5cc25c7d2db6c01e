package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response body for AlmacenarPDFTransformado. Its members follow the order of AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct implements Serializable {
  protected String respuesta;
  
  public AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct() {
  }
  
  public AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct(String respuesta) {
    this.respuesta = respuesta;
  }
  
  public String getRespuesta() {
    return respuesta;
  }
  
  public void setRespuesta(String respuesta) {
    this.respuesta = respuesta;
  }
}
