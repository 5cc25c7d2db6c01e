/*
 * Completes a FecharPort_fechar_ResponseStruct whose docFechado or resultado was deferred during
 * deserialization. setInstance supplies the target struct, and setMember writes each value into it
 * by index once that value is available: 0 for docFechado and 1 for resultado.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FecharPort_fechar_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
  private FecharPort_fechar_ResponseStruct _instance;
  
  // Member variables
  private Documento docFechado;
  private Tresultado resultado;
  
  // Member variable indices
  private static final int myDOCFECHADO_INDEX = 0;
  private static final int myRESULTADO_INDEX = 1;
  
  public void setDocFechado(Documento docFechado) {
    this.docFechado = docFechado;
  }
  
  public void setResultado(Tresultado resultado) {
    this.resultado = resultado;
  }
  
  /**
   * Both members report the same gate type; any index other than 0 or 1 throws
   * IllegalArgumentException.
   */
  public int memberGateType(int index) {
    switch (index) {
        case myDOCFECHADO_INDEX:
            return 6;
        
        case myRESULTADO_INDEX:
            return 6;
        
        default:
            throw new IllegalArgumentException();
    }
  }
  
  public void construct() {
  }
  
  /**
   * Writes through _instance, so setInstance must come first; a value of the wrong type fails the
   * cast and its ClassCastException is rethrown unchanged, while checked exceptions are wrapped in
   * a DeserializationException.
   */
  public void setMember(int index, Object obj) {
    try {
      switch (index) {
          case myDOCFECHADO_INDEX:
              _instance.setDocFechado((Documento)obj);
              break;
          
          case myRESULTADO_INDEX:
              _instance.setResultado((Tresultado)obj);
              break;
          
          default:
              throw new java.lang.IllegalArgumentException();
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new DeserializationException(new LocalizableExceptionAdapter(e));
    }
  }
  
  public void initialize() {
    return;
  }
  
  public void setInstance(Object obj) {
    _instance = (FecharPort_fechar_ResponseStruct)obj;
  }
  
  public Object getInstance() {
    return _instance;
  }
}
