package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request body for ValidarBatch. Its members follow the order of ValidarPort_ValidarBatch_RequestStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ValidarPort_ValidarBatch_RequestStruct implements Serializable {
  protected Documento[] documentos;
  protected Firmante firmante;
  
  public ValidarPort_ValidarBatch_RequestStruct() {
  }
  
  public ValidarPort_ValidarBatch_RequestStruct(Documento[] documentos, Firmante firmante) {
    this.documentos = documentos;
    this.firmante = firmante;
  }
  
  public Documento[] getDocumentos() {
    return documentos;
  }
  
  public void setDocumentos(Documento[] documentos) {
    this.documentos = documentos;
  }
  
  public Firmante getFirmante() {
    return firmante;
  }
  
  public void setFirmante(Firmante firmante) {
    this.firmante = firmante;
  }
}
