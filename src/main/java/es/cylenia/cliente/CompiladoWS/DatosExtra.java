package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class DatosExtra implements Serializable {
  protected String fila;
  protected String datoabuscar;
  
  public DatosExtra() {
  }
  
  public DatosExtra(String fila, String datoabuscar) {
    this.fila = fila;
    this.datoabuscar = datoabuscar;
  }
  
  public String getFila() {
    return fila;
  }
  
  public void setFila(String fila) {
    this.fila = fila;
  }
  
  public String getDatoabuscar() {
    return datoabuscar;
  }
  
  public void setDatoabuscar(String datoabuscar) {
    this.datoabuscar = datoabuscar;
  }
}
