/*
 * Holds five string fields that the stub sends along with each of its operations. They can be
 * filled through the five-argument constructor or one at a time through the setters. Nothing
 * checks them, so any of them may be null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class Firmante implements Serializable {
  protected String sistema;
  protected String aplicacion;
  protected String usuario;
  protected String contrasenya;
  protected String semilla;
  
  /**
   * Leaves every field null until a setter runs.
   */
  public Firmante() {
  }
  
  /**
   * All five parameters are Strings, so a caller who swaps two of them still compiles. The
   * assignments here are the only link between parameter position and field.
   */
  public Firmante(String sistema, String aplicacion, String usuario, String contrasenya, String semilla) {
    this.sistema = sistema;
    this.aplicacion = aplicacion;
    this.usuario = usuario;
    this.contrasenya = contrasenya;
    this.semilla = semilla;
  }
  
  public String getSistema() {
    return sistema;
  }
  
  public void setSistema(String sistema) {
    this.sistema = sistema;
  }
  
  public String getAplicacion() {
    return aplicacion;
  }
  
  public void setAplicacion(String aplicacion) {
    this.aplicacion = aplicacion;
  }
  
  public String getUsuario() {
    return usuario;
  }
  
  public void setUsuario(String usuario) {
    this.usuario = usuario;
  }
  
  public String getContrasenya() {
    return contrasenya;
  }
  
  public void setContrasenya(String contrasenya) {
    this.contrasenya = contrasenya;
  }
  
  public String getSemilla() {
    return semilla;
  }
  
  public void setSemilla(String semilla) {
    this.semilla = semilla;
  }
}
