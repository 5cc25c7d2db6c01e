package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class ResultadoValidacion implements Serializable {
  protected boolean valido;
  protected ResultadoInvalido causaInvalidez;
  
  public ResultadoValidacion() {
  }
  
  public ResultadoValidacion(boolean valido, ResultadoInvalido causaInvalidez) {
    this.valido = valido;
    this.causaInvalidez = causaInvalidez;
  }
  
  public boolean isValido() {
    return valido;
  }
  
  public void setValido(boolean valido) {
    this.valido = valido;
  }
  
  public ResultadoInvalido getCausaInvalidez() {
    return causaInvalidez;
  }
  
  public void setCausaInvalidez(ResultadoInvalido causaInvalidez) {
    this.causaInvalidez = causaInvalidez;
  }
}
