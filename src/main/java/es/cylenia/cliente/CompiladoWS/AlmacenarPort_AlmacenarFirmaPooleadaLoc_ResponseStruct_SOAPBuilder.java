/*
 * Lets the response serializer finish a response struct whose array members were still pending
 * when first read. The serializer hands over the existing struct through setInstance, and each
 * member is later written into it by index through setMember. construct and initialize do nothing
 * because the struct already exists.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct_SOAPBuilder
  implements SOAPInstanceBuilder
{
  private AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct _instance;
  private JustificanteServicioLoc[] justificanteLoc;
  private String[] ID;
  private Tresultado[] resultado;
  private static final int JUSTIFICANTELOC_INDEX = 0;
  private static final int ID_INDEX = 1;
  private static final int RESULTADO_INDEX = 2;

  public void setJustificanteLoc(JustificanteServicioLoc[] justificanteLoc)
  {
    this.justificanteLoc = justificanteLoc;
  }

  public void setID(String[] ID) {
    this.ID = ID;
  }

  public void setResultado(Tresultado[] resultado) {
    this.resultado = resultado;
  }

  /**
   * Every known index gets the same gate value, 6; any other index throws
   * IllegalArgumentException.
   */
  public int memberGateType(int memberIndex) {
    switch (memberIndex)
    {
    case JUSTIFICANTELOC_INDEX:
      return 6;
    case ID_INDEX:
      return 6;
    case RESULTADO_INDEX:
      return 6;
    }
    throw new IllegalArgumentException();
  }

  public void construct()
  {
  }

  /**
   * setInstance must have been called first. Indices 0 to 2 match the serializer's member indices.
   * A wrong index or value type surfaces unchanged as IllegalArgumentException or
   * ClassCastException, while any checked exception is wrapped in a DeserializationException.
   */
  public void setMember(int index, Object memberValue) {
    try {
      switch (index)
      {
      case JUSTIFICANTELOC_INDEX:
        this._instance.setJustificanteLoc((JustificanteServicioLoc[])memberValue);
        break;
      case ID_INDEX:
        this._instance.setID((String[])memberValue);
        break;
      case RESULTADO_INDEX:
        this._instance.setResultado((Tresultado[])memberValue);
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

  public void initialize()
  {
  }

  public void setInstance(Object instance)
  {
    this._instance = ((AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct)instance);
  }

  public Object getInstance() {
    return this._instance;
  }
}
