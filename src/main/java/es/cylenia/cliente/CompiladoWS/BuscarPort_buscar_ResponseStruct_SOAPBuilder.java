/*
 * Completes a BuscarPort_buscar_ResponseStruct whose members are set by index during
 * deserialization. setInstance must supply the struct first. setMember then routes index 0 to
 * setLista and index 1 to setResultado on that struct, while construct and initialize do nothing.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class BuscarPort_buscar_ResponseStruct_SOAPBuilder
  implements SOAPInstanceBuilder
{
  private BuscarPort_buscar_ResponseStruct instance;
  private MatrizRespuesta lista;
  private Tresultado resultado;
  private static final int listaIndex = 0;
  private static final int resultadoIndex = 1;
  
  public void setLista(MatrizRespuesta lista)
  {
    this.lista = lista;
  }
  
  public void setResultado(Tresultado resultado)
  {
    this.resultado = resultado;
  }
  
    /**
     * Returns 6 for both member indices 0 and 1; any other index raises IllegalArgumentException.
     */
    public int memberGateType(int memberIndex)
  {
    switch (memberIndex)
    {
    case 0: 
      return 6;
    case 1: 
      return 6;
    }
    throw new IllegalArgumentException();
  }
  
  public void construct() {}
  
    /**
     * RuntimeExceptions propagate unchanged, among them the IllegalArgumentException for an index
     * other than 0 or 1 and a ClassCastException from a wrongly typed value; any other exception
     * is wrapped in a DeserializationException.
     */
    public void setMember(int index, Object memberValue)
  {
    try
    {
      switch (index)
      {
      case 0: 
        // The instance field is null until setInstance runs, so that call has to come before any
        // setMember.
        this.instance.setLista((MatrizRespuesta)memberValue);
        break;
      case 1: 
        this.instance.setResultado((Tresultado)memberValue);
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
  
  public void initialize() {}
  
  public void setInstance(Object instance)
  {
    this.instance = ((BuscarPort_buscar_ResponseStruct)instance);
  }
  
  public Object getInstance()
  {
    return this.instance;
  }
}
