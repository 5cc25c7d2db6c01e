package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class SelloAAA implements Serializable {
  protected String idSello;
  protected String descripcion;
  
  public SelloAAA() {
  }
  
  public SelloAAA(String idSello, String descripcion) {
    this.idSello = idSello;
    this.descripcion = descripcion;
  }
  
  public String getIdSello() {
    return idSello;
  }
  
  public void setIdSello(String idSello) {
    this.idSello = idSello;
  }
  
  public String getDescripcion() {
    return descripcion;
  }
  
  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }
}
