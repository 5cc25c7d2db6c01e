package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response body for reducirYSellar. Its members follow the order of FirmarPort_reducirYSellar_ResponseStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class FirmarPort_reducirYSellar_ResponseStruct implements Serializable {
  protected String resultado;
  
  public FirmarPort_reducirYSellar_ResponseStruct() {
  }
  
  public FirmarPort_reducirYSellar_ResponseStruct(String resultado) {
    this.resultado = resultado;
  }
  
  public String getResultado() {
    return resultado;
  }
  
  public void setResultado(String resultado) {
    this.resultado = resultado;
  }
}
