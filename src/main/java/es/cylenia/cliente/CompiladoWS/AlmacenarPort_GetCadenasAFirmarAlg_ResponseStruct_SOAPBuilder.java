/*
 * Fills the response struct's only member, index 0, after deserialization of that member has been
 * deferred. setInstance must be called first, because setMember writes into the stored instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct_SOAPBuilder
  implements SOAPInstanceBuilder
{
  private AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct _instance;
  private String[] cadenasAFirmar;
  private static final int CADENAS_A_FIRMAR_INDEX = 0;

  public void setCadenasAFirmar(String[] cadenasAFirmar)
  {
    this.cadenasAFirmar = cadenasAFirmar;
  }

  /**
   * Index 0 is the only valid index and gets gate code 6, like the request builder's members; any
   * other index throws IllegalArgumentException.
   */
  public int memberGateType(int index) {
    switch (index) {
    case CADENAS_A_FIRMAR_INDEX:
      return 6;
    }
    throw new IllegalArgumentException();
  }

  public void construct()
  {
  }

  /**
   * The member is cast to String[]. Runtime exceptions pass through unchanged, and any other
   * exception is wrapped in a DeserializationException.
   */
  public void setMember(int index, Object member) {
    try {
      switch (index) {
      case CADENAS_A_FIRMAR_INDEX:
        this._instance.setCadenasAFirmar((String[])member);

        break;
      default:
        throw new IllegalArgumentException(); } return;
    } catch (RuntimeException e) {
      throw e; } catch (Exception e) {
      throw new DeserializationException(new LocalizableExceptionAdapter(e));
    }
  }

  public void initialize()
  {
  }

  public void setInstance(Object instance)
  {
    this._instance = ((AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct)instance);
  }

  public Object getInstance() {
    return this._instance;
  }
}
