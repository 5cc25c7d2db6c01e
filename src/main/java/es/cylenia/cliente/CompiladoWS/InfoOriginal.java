package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class InfoOriginal implements Serializable {
  protected byte[] originalBase64;
  protected String nombre;
  protected String tipoMime;
  
  public InfoOriginal() {
  }
  
  public InfoOriginal(byte[] originalBase64, String nombre, String tipoMime) {
    this.originalBase64 = originalBase64;
    this.nombre = nombre;
    this.tipoMime = tipoMime;
  }
  
  public byte[] getOriginalBase64() {
    return originalBase64;
  }
  
  public void setOriginalBase64(byte[] originalBase64) {
    this.originalBase64 = originalBase64;
  }
  
  public String getNombre() {
    return nombre;
  }
  
  public void setNombre(String nombre) {
    this.nombre = nombre;
  }
  
  public String getTipoMime() {
    return tipoMime;
  }
  
  public void setTipoMime(String tipoMime) {
    this.tipoMime = tipoMime;
  }
}
