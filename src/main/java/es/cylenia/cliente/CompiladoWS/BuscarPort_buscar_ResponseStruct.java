/*
 * Holds the two parts of a buscar response, a MatrizRespuesta list and a Tresultado result, in
 * protected fields with getters and setters; the no-argument constructor leaves both null so they
 * can be filled one member at a time.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class BuscarPort_buscar_ResponseStruct
  implements Serializable
{
  protected MatrizRespuesta lista;
  protected Tresultado resultado;
  
  public BuscarPort_buscar_ResponseStruct() {}
  
  public BuscarPort_buscar_ResponseStruct(MatrizRespuesta lista, Tresultado resultado)
  {
    this.lista = lista;
    this.resultado = resultado;
  }
  
  public MatrizRespuesta getLista()
  {
    return this.lista;
  }
  
  public void setLista(MatrizRespuesta lista)
  {
    this.lista = lista;
  }
  
  public Tresultado getResultado()
  {
    return this.resultado;
  }
  
  public void setResultado(Tresultado resultado)
  {
    this.resultado = resultado;
  }
}
