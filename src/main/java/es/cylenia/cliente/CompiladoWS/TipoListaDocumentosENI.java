package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class TipoListaDocumentosENI implements Serializable {
  protected String[] ideni;
  
  public TipoListaDocumentosENI() {
  }
  
  public TipoListaDocumentosENI(String[] ideni) {
    this.ideni = ideni;
  }
  
  public String[] getIdeni() {
    return ideni;
  }
  
  public void setIdeni(String[] ideni) {
    this.ideni = ideni;
  }
}
