package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response body for consultar. Its members follow the order of ConsultarPort_consultar_ResponseStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_consultar_ResponseStruct implements Serializable {
  protected Documento documento;
  protected Tresultado resultado;
  
  public ConsultarPort_consultar_ResponseStruct() {
  }
  
  public ConsultarPort_consultar_ResponseStruct(Documento documento, Tresultado resultado) {
    this.documento = documento;
    this.resultado = resultado;
  }
  
  public Documento getDocumento() {
    return documento;
  }
  
  public void setDocumento(Documento documento) {
    this.documento = documento;
  }
  
  public Tresultado getResultado() {
    return resultado;
  }
  
  public void setResultado(Tresultado resultado) {
    this.resultado = resultado;
  }
}
