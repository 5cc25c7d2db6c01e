package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class Identificadores implements Serializable {
  protected String idENI;
  protected String idSgife;
  protected String localizador;
  protected String uuid;
  
  public Identificadores() {
  }
  
  public Identificadores(String idENI, String idSgife, String localizador, String uuid) {
    this.idENI = idENI;
    this.idSgife = idSgife;
    this.localizador = localizador;
    this.uuid = uuid;
  }
  
  public String getIdENI() {
    return idENI;
  }
  
  public void setIdENI(String idENI) {
    this.idENI = idENI;
  }
  
  public String getIdSgife() {
    return idSgife;
  }
  
  public void setIdSgife(String idSgife) {
    this.idSgife = idSgife;
  }
  
  public String getLocalizador() {
    return localizador;
  }
  
  public void setLocalizador(String localizador) {
    this.localizador = localizador;
  }
  
  public String getUuid() {
    return uuid;
  }
  
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }
}
