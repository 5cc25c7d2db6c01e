/*
 * A Serializable bean holding one ResultadoSGIFE array, stored and returned as the same reference
 * without copying. The array is null until set, although the literal deserializer always sets a
 * non-null array.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class SalidaComponerFirmasYAlmacenarENI
  implements Serializable
{
  protected ResultadoSGIFE[] resultados;
  
  public SalidaComponerFirmasYAlmacenarENI() {}
  
  public SalidaComponerFirmasYAlmacenarENI(ResultadoSGIFE[] resultados)
  {
    this.resultados = resultados;
  }
  
  public ResultadoSGIFE[] getResultados()
  {
    return this.resultados;
  }
  
  public void setResultados(ResultadoSGIFE[] resultados)
  {
    this.resultados = resultados;
  }
}
