/*
 * A serializable bean for the two values returned by fechar; the stub returns docFechado and
 * copies resultado into the caller's holder.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class FecharPort_fechar_ResponseStruct implements Serializable {
  protected es.cylenia.cliente.CompiladoWS.Documento docFechado;
  protected es.cylenia.cliente.CompiladoWS.Tresultado resultado;
  
  /**
   * Leaves both fields null; a deserializer can fill them afterwards through the setters, for
   * example through the builder's setMember.
   */
  public FecharPort_fechar_ResponseStruct() {
  }
  
  public FecharPort_fechar_ResponseStruct(es.cylenia.cliente.CompiladoWS.Documento _docFechado,
   es.cylenia.cliente.CompiladoWS.Tresultado _resultado) {
    docFechado = _docFechado;
    resultado = _resultado;
  }
  
  public es.cylenia.cliente.CompiladoWS.Documento getDocFechado() {
    return docFechado;
  }
  
  public void setDocFechado(es.cylenia.cliente.CompiladoWS.Documento _docFechado) {
    docFechado = _docFechado;
  }
  
  public es.cylenia.cliente.CompiladoWS.Tresultado getResultado() {
    return resultado;
  }
  
  public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado _resultado) {
    resultado = _resultado;
  }
}
