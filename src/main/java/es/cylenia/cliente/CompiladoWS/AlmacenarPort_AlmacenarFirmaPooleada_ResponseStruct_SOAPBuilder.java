/*
 * Completes a response struct whose array members could not be resolved while its element was
 * read. The response serializer passes the instance in through setInstance and registers pending
 * members by index. Each pending member is later delivered to setMember, which sets it on that
 * instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct_SOAPBuilder
  implements SOAPInstanceBuilder
{
  private AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct instance;
  private JustificanteServicio[] justificante;
  private String[] ID;
  private Tresultado[] resultado;
  private static final int JUSTIFICANTE_INDEX = 0;
  private static final int ID_INDEX = 1;
  private static final int RESULTADO_INDEX = 2;

  public void setJustificante(JustificanteServicio[] justificante)
  {
    this.justificante = justificante;
  }

  public void setID(String[] ID)
  {
    this.ID = ID;
  }

  public void setResultado(Tresultado[] resultado)
  {
    this.resultado = resultado;
  }

  /**
   * All three indexes give the same gate value. Any index outside 0 to 2 throws
   * IllegalArgumentException.
   */
  public int memberGateType(int memberIndex)
  {
    switch (memberIndex)
    {
    case JUSTIFICANTE_INDEX:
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
   * Needs setInstance first, because it writes through the instance field. Runtime exceptions,
   * such as a ClassCastException for a value of the wrong array type, are rethrown unchanged;
   * checked ones are wrapped in DeserializationException.
   */
  public void setMember(int index, Object memberValue)
  {
    try
    {
      switch (index)
      {
      case JUSTIFICANTE_INDEX:
        this.instance.setJustificante((JustificanteServicio[])memberValue);
        break;
      case ID_INDEX:
        this.instance.setID((String[])memberValue);
        break;
      case RESULTADO_INDEX:
        this.instance.setResultado((Tresultado[])memberValue);
        break;
      default:
        throw new IllegalArgumentException();
      }

    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new DeserializationException(new LocalizableExceptionAdapter(e));
    }
  }

  public void initialize()
  {
  }

  public void setInstance(Object instance)
  {
    this.instance = ((AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct)instance);
  }

  public Object getInstance()
  {
    return this.instance;
  }
}
