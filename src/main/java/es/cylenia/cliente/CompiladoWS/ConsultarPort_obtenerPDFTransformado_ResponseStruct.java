package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response body for obtenerPDFTransformado. Its members follow the order of ConsultarPort_obtenerPDFTransformado_ResponseStruct_SOAPSerializer; the serializer builds
 * instances through the no-argument constructor.
 */
public class ConsultarPort_obtenerPDFTransformado_ResponseStruct implements Serializable {
  protected byte[] docPDF;
  
  public ConsultarPort_obtenerPDFTransformado_ResponseStruct() {
  }
  
  public ConsultarPort_obtenerPDFTransformado_ResponseStruct(byte[] docPDF) {
    this.docPDF = docPDF;
  }
  
  public byte[] getDocPDF() {
    return docPDF;
  }
  
  public void setDocPDF(byte[] docPDF) {
    this.docPDF = docPDF;
  }
}
