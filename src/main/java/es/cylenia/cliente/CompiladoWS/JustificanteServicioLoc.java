package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class JustificanteServicioLoc implements Serializable {
  protected byte[] resumen;
  protected String ID;
  protected byte[] signature;
  protected String localizador;
  
  public JustificanteServicioLoc() {
  }
  
  public JustificanteServicioLoc(byte[] resumen, String ID, byte[] signature, String localizador) {
    this.resumen = resumen;
    this.ID = ID;
    this.signature = signature;
    this.localizador = localizador;
  }
  
  public byte[] getResumen() {
    return resumen;
  }
  
  public void setResumen(byte[] resumen) {
    this.resumen = resumen;
  }
  
  public String getID() {
    return ID;
  }
  
  public void setID(String ID) {
    this.ID = ID;
  }
  
  public byte[] getSignature() {
    return signature;
  }
  
  public void setSignature(byte[] signature) {
    this.signature = signature;
  }
  
  public String getLocalizador() {
    return localizador;
  }
  
  public void setLocalizador(String localizador) {
    this.localizador = localizador;
  }
}
