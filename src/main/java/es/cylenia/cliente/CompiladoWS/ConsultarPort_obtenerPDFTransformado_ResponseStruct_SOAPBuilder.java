/*
 * Collects the docPDF member of the obtenerPDFTransformado response struct when that value is
 * resolved after the struct itself has been read. The deserialization framework binds the instance
 * with setInstance and then calls setMember with index 0, which writes the byte array straight
 * onto the instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerPDFTransformado_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
  private ConsultarPort_obtenerPDFTransformado_ResponseStruct instance;
  
  private byte[] docPDF;
  
  private static final int DOCPDF_INDEX = 0;
  
  public void setDocPDF(byte[] docPDF) {
    this.docPDF = docPDF;
  }
  
  /**
   * Only index 0, for docPDF, is known; it reports gate type 6, and any other index throws
   * IllegalArgumentException.
   */
  public int memberGateType(int memberIndex) {
    switch (memberIndex) {
      case DOCPDF_INDEX:
        return 6;
    } 
    throw new IllegalArgumentException();
  }
  
  public void construct() {}
  
  /**
   * setInstance must have been called first, otherwise this.instance is null and the call throws
   * NullPointerException.
   */
  public void setMember(int index, Object memberValue) {
    try {
      switch (index) {
        case DOCPDF_INDEX:
          this.instance.setDocPDF((byte[])memberValue);
          return;
      } 
      throw new IllegalArgumentException();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new DeserializationException(new LocalizableExceptionAdapter(e));
    } 
  }
  
  public void initialize() {}
  
  public void setInstance(Object instance) {
    this.instance = (ConsultarPort_obtenerPDFTransformado_ResponseStruct)instance;
  }
  
  public Object getInstance() {
    return this.instance;
  }
}
