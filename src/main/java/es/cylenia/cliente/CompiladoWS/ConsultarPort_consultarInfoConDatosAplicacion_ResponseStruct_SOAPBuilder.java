/*
 * Completes a ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct whose documento or
 * resultado could not be deserialized right away. The response serializer registers the instance
 * with this builder. Once a deferred value is ready, setMember writes it into that instance at the
 * member's index. setInstance must be called before setMember, since setMember writes through
 * _instance and would throw NullPointerException while it is null.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct_SOAPBuilder
  implements SOAPInstanceBuilder {
  private es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct _instance;
  private es.cylenia.cliente.CompiladoWS.DocumentoDatosApp documento;
  private es.cylenia.cliente.CompiladoWS.Tresultado resultado;
  /**
   * Same index values the response serializer passes to registerWithMemberState; the two must stay
   * in step.
   */
  private static final int DOCUMENTO_INDEX = 0;
  private static final int RESULTADO_INDEX = 1;

  public ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct_SOAPBuilder() {
  }

  public void setDocumento(es.cylenia.cliente.CompiladoWS.DocumentoDatosApp documento) {
    this.documento = documento;
  }

  public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
    this.resultado = resultado;
  }

  /**
   * Both members return the same gate type; any other index is rejected with
   * IllegalArgumentException.
   */
  public int memberGateType(int memberIndex) {
    switch (memberIndex) {
    case DOCUMENTO_INDEX:
      return 6;
    case RESULTADO_INDEX:
      return 6;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void construct() {
  }

  /**
   * Writes the value directly into the held instance, not into this builder's own documento or
   * resultado fields. Runtime exceptions such as a ClassCastException pass through unchanged, and
   * checked ones are wrapped in DeserializationException.
   */
  public void setMember(int index, Object memberValue) {
    try {
      switch (index) {
      case DOCUMENTO_INDEX:
        _instance.setDocumento((es.cylenia.cliente.CompiladoWS.DocumentoDatosApp)memberValue);

        break;

      case RESULTADO_INDEX:
        _instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)memberValue);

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
   * Casts, so an object of another type fails here with ClassCastException.
   */
  public void setInstance(Object instance) {
    _instance =
        (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct)instance;
  }

  public Object getInstance() {
    return _instance;
  }
}
