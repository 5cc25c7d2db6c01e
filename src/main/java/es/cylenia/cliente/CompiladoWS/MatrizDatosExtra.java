package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class MatrizDatosExtra implements Serializable {
  protected String lista;
  
  public MatrizDatosExtra() {
  }
  
  public MatrizDatosExtra(String lista) {
    this.lista = lista;
  }
  
  public String getLista() {
    return lista;
  }
  
  public void setLista(String lista) {
    this.lista = lista;
  }
}
