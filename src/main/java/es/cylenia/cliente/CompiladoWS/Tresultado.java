package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class Tresultado implements Serializable {
  protected String resultado;
  protected String mensaje;
  
  public Tresultado() {
  }
  
  public Tresultado(String resultado, String mensaje) {
    this.resultado = resultado;
    this.mensaje = mensaje;
  }
  
  public String getResultado() {
    return resultado;
  }
  
  public void setResultado(String resultado) {
    this.resultado = resultado;
  }
  
  public String getMensaje() {
    return mensaje;
  }
  
  public void setMensaje(String mensaje) {
    this.mensaje = mensaje;
  }
}
