package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class TipoListaDocumentos implements Serializable {
  protected java.math.BigInteger[] iddocumento;
  
  public TipoListaDocumentos() {
  }
  
  public TipoListaDocumentos(java.math.BigInteger[] iddocumento) {
    this.iddocumento = iddocumento;
  }
  
  public java.math.BigInteger[] getIddocumento() {
    return iddocumento;
  }
  
  public void setIddocumento(java.math.BigInteger[] iddocumento) {
    this.iddocumento = iddocumento;
  }
}
