package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class TipoMetadatoAdicional implements Serializable {
  protected String nombre;
  protected String valor;
  
  public TipoMetadatoAdicional() {
  }
  
  public TipoMetadatoAdicional(String nombre, String valor) {
    this.nombre = nombre;
    this.valor = valor;
  }
  
  public String getNombre() {
    return nombre;
  }
  
  public void setNombre(String nombre) {
    this.nombre = nombre;
  }
  
  public String getValor() {
    return valor;
  }
  
  public void setValor(String valor) {
    this.valor = valor;
  }
}
