/*
 * A serializable bean for the three fechar request arguments; the stub fills it through setters,
 * and the request serializer writes it out through the getters and fills it back through the
 * setters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class FecharPort_fechar_RequestStruct implements Serializable {
  /**
   * After the no-argument constructor, usarEntidadExterna is false and docAFechar and firmante are
   * null until they are set.
   */
  protected boolean usarEntidadExterna;
  protected Documento docAFechar;
  protected Firmante firmante;
  
  public FecharPort_fechar_RequestStruct() {    
  }
  
  public FecharPort_fechar_RequestStruct(boolean usarEntidadExterna, Documento docAFechar,
   Firmante firmante) {
    this.usarEntidadExterna = usarEntidadExterna;
    this.docAFechar = docAFechar;
    this.firmante = firmante;
  }
  
  public boolean isUsarEntidadExterna() {
    return usarEntidadExterna;
  }
  
  public void setUsarEntidadExterna(boolean usarEntidadExterna) {
    this.usarEntidadExterna = usarEntidadExterna;
  }
  
  public Documento getDocAFechar() {
    return docAFechar;
  }
  
  public void setDocAFechar(Documento docAFechar) {
    this.docAFechar = docAFechar;
  }
  
  public Firmante getFirmante() {
    return firmante;
  }
  
  public void setFirmante(Firmante firmante) {
    this.firmante = firmante;
  }
}
