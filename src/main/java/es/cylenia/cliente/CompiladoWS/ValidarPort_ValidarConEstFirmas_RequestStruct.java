package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Request body for ValidarConEstFirmas. Its members follow the order of ValidarPort_ValidarConEstFirmas_RequestStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ValidarPort_ValidarConEstFirmas_RequestStruct implements Serializable {
  protected Documento documento;
  
  public ValidarPort_ValidarConEstFirmas_RequestStruct() {
  }
  
  public ValidarPort_ValidarConEstFirmas_RequestStruct(Documento documento) {
    this.documento = documento;
  }
  
  public Documento getDocumento() {
    return documento;
  }
  
  public void setDocumento(Documento documento) {
    this.documento = documento;
  }
}
