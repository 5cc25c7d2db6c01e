package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class ParametrosEntradaConsultarDocumento_SGF implements Serializable {
  protected AutenticacionSGIFE autenticacion;
  protected String idDocumento;
  
  public ParametrosEntradaConsultarDocumento_SGF() {
  }
  
  public ParametrosEntradaConsultarDocumento_SGF(AutenticacionSGIFE autenticacion, String idDocumento) {
    this.autenticacion = autenticacion;
    this.idDocumento = idDocumento;
  }
  
  public AutenticacionSGIFE getAutenticacion() {
    return autenticacion;
  }
  
  public void setAutenticacion(AutenticacionSGIFE autenticacion) {
    this.autenticacion = autenticacion;
  }
  
  public String getIdDocumento() {
    return idDocumento;
  }
  
  public void setIdDocumento(String idDocumento) {
    this.idDocumento = idDocumento;
  }
}
