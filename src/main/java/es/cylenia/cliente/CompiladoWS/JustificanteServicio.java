package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class JustificanteServicio implements Serializable {
  protected byte[] resumen;
  protected String ID;
  protected byte[] signature;
  
  public JustificanteServicio() {
  }
  
  public JustificanteServicio(byte[] resumen, String ID, byte[] signature) {
    this.resumen = resumen;
    this.ID = ID;
    this.signature = signature;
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
}
