/*
 * Holds the three values of one modificarEstadoDoc call as plain mutable state: each getter
 * returns its field and each setter overwrites it, with no checks, copying or derived values.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request body for modificarEstadoDoc. Its members follow the order of ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_modificarEstadoDoc_RequestStruct implements Serializable {
  /**
   * Stored by reference, so later changes a caller makes to the same Firmante object show up here
   * too.
   */
  protected Firmante firmante;
  protected String uuid;
  protected String estado;
  
  public ConsultarPort_modificarEstadoDoc_RequestStruct() {
  }
  
  /**
   * uuid and estado are both String and adjacent, so passing them in the wrong order compiles and
   * stores each in the other field.
   */
  public ConsultarPort_modificarEstadoDoc_RequestStruct(Firmante firmante, String uuid, String estado) {
    this.firmante = firmante;
    this.uuid = uuid;
    this.estado = estado;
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
  
  public String getEstado() {
    return estado;
  }
  
  public void setEstado(String estado) {
    this.estado = estado;
  }
}
