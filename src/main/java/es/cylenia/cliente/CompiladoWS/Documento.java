/*
 * Holds eight values as mutable fields with no logic: the constructors and setters store what they
 * are given and the getters return the same references, so nothing is validated, copied or
 * derived.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class Documento implements Serializable {
  /**
   * Held by reference and written along with this object under Java serialization, so the
   * referenced object must itself be Serializable for that to succeed.
   */
  protected Comprimido comprimido;
  protected String datosbase64;
  protected String tipomime;
  /**
   * Boxed Integer, so null is a state distinct from any number; assigning getTipoxades() to an int
   * throws NullPointerException when it was never set, as after the no-argument constructor.
   */
  protected Integer tipoxades;
  protected String nombre;
  protected String encoding;
  protected String descripcion;
  protected String p7OriginalBase64;
  
  public Documento() {
  }
  
  /**
   * Six of the eight parameters are String, so arguments given in the wrong order, for example
   * nombre and descripcion swapped, compile and are stored in the wrong fields without error.
   */
  public Documento(Comprimido comprimido, String datosbase64, String tipomime, Integer tipoxades, String nombre, String encoding, String descripcion, String p7OriginalBase64) {
    this.comprimido = comprimido;
    this.datosbase64 = datosbase64;
    this.tipomime = tipomime;
    this.tipoxades = tipoxades;
    this.nombre = nombre;
    this.encoding = encoding;
    this.descripcion = descripcion;
    this.p7OriginalBase64 = p7OriginalBase64;
  }
  
  public Comprimido getComprimido() {
    return comprimido;
  }
  
  public void setComprimido(Comprimido comprimido) {
    this.comprimido = comprimido;
  }
  
  public String getDatosbase64() {
    return datosbase64;
  }
  
  public void setDatosbase64(String datosbase64) {
    this.datosbase64 = datosbase64;
  }
  
  public String getTipomime() {
    return tipomime;
  }
  
  public void setTipomime(String tipomime) {
    this.tipomime = tipomime;
  }
  
  public Integer getTipoxades() {
    return tipoxades;
  }
  
  public void setTipoxades(Integer tipoxades) {
    this.tipoxades = tipoxades;
  }
  
  public String getNombre() {
    return nombre;
  }
  
  public void setNombre(String nombre) {
    this.nombre = nombre;
  }
  
  public String getEncoding() {
    return encoding;
  }
  
  public void setEncoding(String encoding) {
    this.encoding = encoding;
  }
  
  public String getDescripcion() {
    return descripcion;
  }
  
  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }
  
  public String getP7OriginalBase64() {
    return p7OriginalBase64;
  }
  
  public void setP7OriginalBase64(String p7OriginalBase64) {
    this.p7OriginalBase64 = p7OriginalBase64;
  }
}
