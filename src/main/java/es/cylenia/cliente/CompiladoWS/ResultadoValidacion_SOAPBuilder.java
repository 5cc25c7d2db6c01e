/*
 * Finishes a ResultadoValidacion whose causaInvalidez was still unresolved when its element was
 * read. ResultadoValidacion_SOAPSerializer registers this builder against member index 1.
 * setInstance must come before setMember, because setMember writes through _instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ResultadoValidacion_SOAPBuilder
  implements SOAPInstanceBuilder
{
  private ResultadoValidacion _instance;
  private boolean valido;
  private ResultadoInvalido causaInvalidez;
  private static final int VALIDO_INDEX = 0;
  private static final int CAUSA_INVALIDEZ_INDEX = 1;
  
  public void setValido(boolean valido)
  {
    this.valido = valido;
  }
  
  public void setCausaInvalidez(ResultadoInvalido causaInvalidez)
  {
    this.causaInvalidez = causaInvalidez;
  }
  
  /**
   * Only CAUSA_INVALIDEZ_INDEX returns a gate type, the value 6. Index 0 and every other index
   * throw IllegalArgumentException.
   */
  public int memberGateType(int memberIndex)
  {
    switch (memberIndex)
    {
    case CAUSA_INVALIDEZ_INDEX: 
      return 6;
    }
    throw new IllegalArgumentException();
  }
  
  public void construct() {}
  
  /**
   * Assigns the resolved value straight onto the held instance; the builder's own fields are not
   * involved.
   */
  public void setMember(int index, Object memberValue)
  {
    try
    {
      switch (index)
      {
      case CAUSA_INVALIDEZ_INDEX: 
        this._instance.setCausaInvalidez((ResultadoInvalido) memberValue);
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
    this._instance = ((ResultadoValidacion) instance);
  }
  
  public Object getInstance()
  {
    return this._instance;
  }
}
