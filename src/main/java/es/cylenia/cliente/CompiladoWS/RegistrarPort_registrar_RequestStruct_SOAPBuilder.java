/*
 * Lets SOAP deserialization fill a RegistrarPort_registrar_RequestStruct member by index.
 * setInstance supplies the target object, after which setMember writes xml2 at index 0 and
 * getInstance returns the same object.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class RegistrarPort_registrar_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
  private RegistrarPort_registrar_RequestStruct _instance;
  private String xml2;
  private static final int myXML2_INDEX = 0;

  public void setXml2(String xml2) {
    this.xml2 = xml2;
  }

  /**
   * Index 0 is the only member. Any other index throws IllegalArgumentException.
   */
  public int memberGateType(int memberIndex) {
    switch(memberIndex) {
      case myXML2_INDEX:
        return 6;
      default:
        throw new IllegalArgumentException();
    }
  }

  public void construct() {
  }

  /**
   * setInstance must be called first, because construct creates nothing and _instance starts null.
   */
  public void setMember(int index, Object memberValue) {
    try {
      switch(index) {
        case myXML2_INDEX:
          this._instance.setXml2((String)memberValue);
          return;
        default:
          throw new IllegalArgumentException();
      }
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Exception exception) {
      throw new DeserializationException(new LocalizableExceptionAdapter(exception));
    }
  }

  public void initialize() {
  }

  public void setInstance(Object instance) {
    this._instance = (RegistrarPort_registrar_RequestStruct)instance;
  }

  public Object getInstance() {
    return this._instance;
  }
}
