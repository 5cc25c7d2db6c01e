/*
 * Completes a ConsultarPort_consultarInfoExtra2_RequestStruct whose documentoID or firmante could
 * not be read right away during deserialization. The instance is handed over through setInstance.
 * setMember then writes each late value into it by member index, so setInstance must come first.
 * The indices follow the request member order: 0 documentoID, 1 tipo, 2 firmante, 3 repositorio.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_consultarInfoExtra2_RequestStruct_SOAPBuilder
  implements SOAPInstanceBuilder {
  private es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoExtra2_RequestStruct _instance;
  /**
   * Builder-local copies set by the setters below; setMember does not read them and writes to
   * _instance instead.
   */
  private String documentoID;
  private int tipo;
  private es.cylenia.cliente.CompiladoWS.Firmante firmante;
  private boolean repositorio;
  private static final int DOCUMENTOID_INDEX = 0;
  private static final int TIPO_INDEX = 1;
  private static final int FIRMANTE_INDEX = 2;
  private static final int REPOSITORIO_INDEX = 3;

  public ConsultarPort_consultarInfoExtra2_RequestStruct_SOAPBuilder() {
  }

  public void setDocumentoID(String documentoID) {
    this.documentoID = documentoID;
  }

  public void setTipo(int tipo) {
    this.tipo = tipo;
  }

  public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
    this.firmante = firmante;
  }

  public void setRepositorio(boolean repositorio) {
    this.repositorio = repositorio;
  }

  /**
   * Only the two object members can be deferred, so TIPO_INDEX and REPOSITORIO_INDEX fall through
   * to IllegalArgumentException, like any other index.
   */
  public int memberGateType(int memberIndex) {
    switch (memberIndex) {
    case DOCUMENTOID_INDEX:
      return 6;
    case FIRMANTE_INDEX:
      return 6;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void construct() {
  }

  /**
   * An index of 1 or 3 is rejected just like an unknown one. A value of the wrong type raises
   * ClassCastException, which is rethrown unchanged. Checked exceptions are wrapped in
   * DeserializationException.
   */
  public void setMember(int index, Object memberValue) {
    try {
      switch (index) {
      case DOCUMENTOID_INDEX:
        _instance.setDocumentoID((java.lang.String)memberValue);

        break;

      case FIRMANTE_INDEX:
        _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)memberValue);

        break;

      default:
        throw new IllegalArgumentException();
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new DeserializationException(new LocalizableExceptionAdapter(e));
    }
  }

  public void initialize() {
  }

  /**
   * Must be called before setMember; the cast throws ClassCastException for any other type.
   */
  public void setInstance(Object instance) {
    _instance =
        (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoExtra2_RequestStruct)instance;
  }

  public Object getInstance() {
    return _instance;
  }
}
