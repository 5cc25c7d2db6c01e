package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response body for firmarXPC. Its members follow the order of FirmarPort_firmarXPC_ResponseStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class FirmarPort_firmarXPC_ResponseStruct implements Serializable {
  protected byte[] resultado;
  
  public FirmarPort_firmarXPC_ResponseStruct() {
  }
  
  public FirmarPort_firmarXPC_ResponseStruct(byte[] resultado) {
    this.resultado = resultado;
  }
  
  public byte[] getResultado() {
    return resultado;
  }
  
  public void setResultado(byte[] resultado) {
    this.resultado = resultado;
  }
}
