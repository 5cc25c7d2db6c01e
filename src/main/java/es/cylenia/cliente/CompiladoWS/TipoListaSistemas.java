package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class TipoListaSistemas implements Serializable {
  protected String[] sistema;
  
  public TipoListaSistemas() {
  }
  
  public TipoListaSistemas(String[] sistema) {
    this.sistema = sistema;
  }
  
  public String[] getSistema() {
    return sistema;
  }
  
  public void setSistema(String[] sistema) {
    this.sistema = sistema;
  }
}
