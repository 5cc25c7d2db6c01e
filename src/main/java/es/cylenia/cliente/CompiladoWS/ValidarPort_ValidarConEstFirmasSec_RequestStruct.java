package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request body for ValidarConEstFirmasSec. Its members follow the order of ValidarPort_ValidarConEstFirmasSec_RequestStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ValidarPort_ValidarConEstFirmasSec_RequestStruct implements Serializable {
  protected Documento documento;
  protected Firmante firmante;
  
  public ValidarPort_ValidarConEstFirmasSec_RequestStruct() {
  }
  
  public ValidarPort_ValidarConEstFirmasSec_RequestStruct(Documento documento, Firmante firmante) {
    this.documento = documento;
    this.firmante = firmante;
  }
  
  public Documento getDocumento() {
    return documento;
  }
  
  public void setDocumento(Documento documento) {
    this.documento = documento;
  }
  
  public Firmante getFirmante() {
    return firmante;
  }
  
  public void setFirmante(Firmante firmante) {
    this.firmante = firmante;
  }
}
