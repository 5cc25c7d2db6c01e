/*
 * Holds the six values of one consultarAccesoVisorPDF request as a plain mutable bean, each read
 * and written through its own getter and setter with no validation or conversion.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request body for consultarAccesoVisorPDF. Its members follow the order of ConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_consultarAccesoVisorPDF_RequestStruct implements Serializable {
  protected Firmante firmante;
  protected String uuid;
  /**
   * fechaInicio and fechaFin are stored as given, with no check that the start precedes the end;
   * the setters keep the caller's Calendar reference, so later changes to that object show here.
   */
  protected java.util.Calendar fechaInicio;
  protected java.util.Calendar fechaFin;
  protected String dni;
  protected String nombreUsuario;
  
  /**
   * Every field stays null until its setter runs.
   */
  public ConsultarPort_consultarAccesoVisorPDF_RequestStruct() {
  }
  
  /**
   * Arguments follow field order; all six are stored exactly as passed, nulls included.
   */
  public ConsultarPort_consultarAccesoVisorPDF_RequestStruct(Firmante firmante, String uuid, java.util.Calendar fechaInicio, java.util.Calendar fechaFin, String dni, String nombreUsuario) {
    this.firmante = firmante;
    this.uuid = uuid;
    this.fechaInicio = fechaInicio;
    this.fechaFin = fechaFin;
    this.dni = dni;
    this.nombreUsuario = nombreUsuario;
  }
  
  public Firmante getFirmante() {
    return firmante;
  }
  
  public void setFirmante(Firmante firmante) {
    this.firmante = firmante;
  }
  
  public String getUuid() {
    return uuid;
  }
  
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }
  
  public java.util.Calendar getFechaInicio() {
    return fechaInicio;
  }
  
  public void setFechaInicio(java.util.Calendar fechaInicio) {
    this.fechaInicio = fechaInicio;
  }
  
  public java.util.Calendar getFechaFin() {
    return fechaFin;
  }
  
  public void setFechaFin(java.util.Calendar fechaFin) {
    this.fechaFin = fechaFin;
  }
  
  public String getDni() {
    return dni;
  }
  
  public void setDni(String dni) {
    this.dni = dni;
  }
  
  public String getNombreUsuario() {
    return nombreUsuario;
  }
  
  public void setNombreUsuario(String nombreUsuario) {
    this.nombreUsuario = nombreUsuario;
  }
}
