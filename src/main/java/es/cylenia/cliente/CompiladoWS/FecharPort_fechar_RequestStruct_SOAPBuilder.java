/*
 * Lets the request deserializer finish a FecharPort_fechar_RequestStruct whose docAFechar or
 * firmante could not be set at once. The deserializer registers the struct together with this
 * builder, setInstance gives it the target, and setMember writes each value into that struct by
 * index when the value becomes available. Only indices 1 and 2 are handled; the boolean at index 0
 * is always set directly by the deserializer.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FecharPort_fechar_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
  private FecharPort_fechar_RequestStruct _instance;
  
  // Member variables
  private boolean usarEntidadExterna;
  private Documento docAFechar;
  private Firmante firmante;
  
  // Member variable indices
  private static final int myUSARENTIDADEXTERNA_INDEX = 0;
  private static final int myDOCAFECHAR_INDEX = 1;
  private static final int myFIRMANTE_INDEX = 2;
  
  public void setUsarEntidadExterna(boolean usarEntidadExterna) {
    this.usarEntidadExterna = usarEntidadExterna;
  }
  
  public void setDocAFechar(Documento docAFechar) {
    this.docAFechar = docAFechar;
  }
  
  public void setFirmante(Firmante firmante) {
    this.firmante = firmante;
  }
  
  /**
   * Gives the same gate type for both members that can be deferred; any other index, including 0,
   * throws IllegalArgumentException.
   */
  public int memberGateType(int index) {
    switch (index) {
        case myDOCAFECHAR_INDEX:
            return 6;
        
        case myFIRMANTE_INDEX:
            return 6;
        
        default:
            throw new IllegalArgumentException();
    }
  }
  
  public void construct() {
  }
  
  /**
   * Writes through _instance, so setInstance must have been called first; a value of the wrong
   * type fails the cast and its ClassCastException is rethrown unchanged, while checked exceptions
   * are wrapped in a DeserializationException.
   */
  public void setMember(int index, Object obj) {
    try {
      switch (index) {
          case myDOCAFECHAR_INDEX:
              _instance.setDocAFechar((Documento)obj);
              break;
          
          case myFIRMANTE_INDEX:
              _instance.setFirmante((Firmante)obj);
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
    _instance = (FecharPort_fechar_RequestStruct)obj;
  }
  
  public Object getInstance() {
    return _instance;
  }
}
