/*
 * Holds six String fields about one access to the PDF viewer: uuid, fecha, dni, nombre,
 * tipoUsuario and sistema. The class does no parsing or validation, so callers get each value
 * exactly as it was set.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class RespuestaConsultarAccesoVisorPDF implements Serializable {
  protected String uuid;
  /**
   * A String, not a Calendar, so whatever date text arrives is kept verbatim and never parsed.
   */
  protected String fecha;
  protected String dni;
  protected String nombre;
  protected String tipoUsuario;
  protected String sistema;
  
  public RespuestaConsultarAccesoVisorPDF() {
  }
  
  public RespuestaConsultarAccesoVisorPDF(String uuid, String fecha, String dni, String nombre, String tipoUsuario, String sistema) {
    this.uuid = uuid;
    this.fecha = fecha;
    this.dni = dni;
    this.nombre = nombre;
    this.tipoUsuario = tipoUsuario;
    this.sistema = sistema;
  }
  
  public String getUuid() {
    return uuid;
  }
  
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }
  
  public String getFecha() {
    return fecha;
  }
  
  public void setFecha(String fecha) {
    this.fecha = fecha;
  }
  
  public String getDni() {
    return dni;
  }
  
  public void setDni(String dni) {
    this.dni = dni;
  }
  
  public String getNombre() {
    return nombre;
  }
  
  public void setNombre(String nombre) {
    this.nombre = nombre;
  }
  
  public String getTipoUsuario() {
    return tipoUsuario;
  }
  
  public void setTipoUsuario(String tipoUsuario) {
    this.tipoUsuario = tipoUsuario;
  }
  
  public String getSistema() {
    return sistema;
  }
  
  public void setSistema(String sistema) {
    this.sistema = sistema;
  }
}
