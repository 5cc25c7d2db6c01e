/*
 * Carries the five values of one obtenerInfoConversion call as mutable fields; the constructors
 * and accessors only store and return references, so there is no validation and no required order
 * among setter calls.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request body for obtenerInfoConversion. Its members follow the order of ConsultarPort_obtenerInfoConversion_RequestStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_obtenerInfoConversion_RequestStruct implements Serializable {
  protected Firmante firmante;
  /**
   * The Calendar objects are kept and returned as the same instances, so a caller that later calls
   * add or set on one it passed in or got back changes this request as well. Nothing here checks
   * that fechaInicio falls before fechaFin or that either is set.
   */
  protected java.util.Calendar fechaInicio;
  protected java.util.Calendar fechaFin;
  protected String uuid;
  protected String estado;
  
  public ConsultarPort_obtenerInfoConversion_RequestStruct() {
  }
  
  public ConsultarPort_obtenerInfoConversion_RequestStruct(Firmante firmante, java.util.Calendar fechaInicio, java.util.Calendar fechaFin, String uuid, String estado) {
    this.firmante = firmante;
    this.fechaInicio = fechaInicio;
    this.fechaFin = fechaFin;
    this.uuid = uuid;
    this.estado = estado;
  }
  
  public Firmante getFirmante() {
    return firmante;
  }
  
  public void setFirmante(Firmante firmante) {
    this.firmante = firmante;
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
  
  public String getUuid() {
    return uuid;
  }
  
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }
  
  public String getEstado() {
    return estado;
  }
  
  public void setEstado(String estado) {
    this.estado = estado;
  }
}
