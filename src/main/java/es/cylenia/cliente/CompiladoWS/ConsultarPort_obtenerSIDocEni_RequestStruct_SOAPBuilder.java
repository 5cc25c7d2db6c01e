/*
 * Collects the ideni member of the obtenerSIDocEni request struct when its value is resolved after
 * the struct has been read. The framework binds the instance with setInstance, then calls
 * setMember with index 0 to store the string on it.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerSIDocEni_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
  private ConsultarPort_obtenerSIDocEni_RequestStruct instance;
  
  private String ideni;
  
  private static final int IDENI_INDEX = 0;
  
  public void setIdeni(String ideni) {
    this.ideni = ideni;
  }
  
  /**
   * Index 0 is the only member; it gets gate type 6, and any other index throws
   * IllegalArgumentException.
   */
  public int memberGateType(int memberIndex) {
    switch (memberIndex) {
      case IDENI_INDEX:
        return 6;
    } 
    throw new IllegalArgumentException();
  }
  
  public void construct() {}
  
  /**
   * Needs setInstance to have run first. A non-String value raises a ClassCastException, which is
   * rethrown as is, while checked exceptions are wrapped in a DeserializationException.
   */
  public void setMember(int index, Object memberValue) {
    try {
      switch (index) {
        case IDENI_INDEX:
          this.instance.setIdeni((String)memberValue);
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
    this.instance = (ConsultarPort_obtenerSIDocEni_RequestStruct)instance;
  }
  
  public Object getInstance() {
    return this.instance;
  }
}
