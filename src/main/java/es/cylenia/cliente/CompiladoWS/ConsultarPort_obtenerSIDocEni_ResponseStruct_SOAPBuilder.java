/*
 * Collects the sistemaInformacion member of the obtenerSIDocEni response struct when its value is
 * resolved after the struct has been read. The framework binds the target with setInstance, then
 * calls setMember with index 0, which copies the string onto that instance rather than onto this
 * builder's own field.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerSIDocEni_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
  private ConsultarPort_obtenerSIDocEni_ResponseStruct instance;
  
  private String sistemaInformacion;
  
  private static final int SISTEMAINFORMACION_INDEX = 0;
  
  public void setSistemaInformacion(String sistemaInformacion) {
    this.sistemaInformacion = sistemaInformacion;
  }
  
  /**
   * Only index 0 exists here; it reports gate type 6, and any other index throws
   * IllegalArgumentException.
   */
  public int memberGateType(int memberIndex) {
    switch (memberIndex) {
      case SISTEMAINFORMACION_INDEX:
        return 6;
    } 
    throw new IllegalArgumentException();
  }
  
  public void construct() {}
  
  /**
   * Requires setInstance to have been called first, since the value is written straight onto the
   * bound instance.
   */
  public void setMember(int index, Object memberValue) {
    try {
      switch (index) {
        case SISTEMAINFORMACION_INDEX:
          this.instance.setSistemaInformacion((String)memberValue);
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
    this.instance = (ConsultarPort_obtenerSIDocEni_ResponseStruct)instance;
  }
  
  public Object getInstance() {
    return this.instance;
  }
}
