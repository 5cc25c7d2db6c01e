package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response body for ObtenerDocumentobyIDRepositorio. Its members follow the order of ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct implements Serializable {
  protected Documento documento;
  
  public ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct() {
  }
  
  public ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct(Documento documento) {
    this.documento = documento;
  }
  
  public Documento getDocumento() {
    return documento;
  }
  
  public void setDocumento(Documento documento) {
    this.documento = documento;
  }
}
