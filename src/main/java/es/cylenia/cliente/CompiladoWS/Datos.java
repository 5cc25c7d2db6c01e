package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class Datos implements Serializable {
  protected String original;
  protected String estructuraFirmasBase64;
  protected String html;
  
  public Datos() {
  }
  
  public Datos(String original, String estructuraFirmasBase64, String html) {
    this.original = original;
    this.estructuraFirmasBase64 = estructuraFirmasBase64;
    this.html = html;
  }
  
  public String getOriginal() {
    return original;
  }
  
  public void setOriginal(String original) {
    this.original = original;
  }
  
  public String getEstructuraFirmasBase64() {
    return estructuraFirmasBase64;
  }
  
  public void setEstructuraFirmasBase64(String estructuraFirmasBase64) {
    this.estructuraFirmasBase64 = estructuraFirmasBase64;
  }
  
  public String getHtml() {
    return html;
  }
  
  public void setHtml(String html) {
    this.html = html;
  }
}
