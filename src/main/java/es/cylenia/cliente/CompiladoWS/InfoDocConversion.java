/*
 * Holds one document conversion record: an identifier, a state string, two date strings and two
 * lengths. Nothing is validated or parsed, so the values stay exactly as the service sent them or
 * a caller set them.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class InfoDocConversion implements Serializable {
  protected String uuid;
  protected String estado;
  /**
   * Dates are kept as raw strings, and no format is checked here.
   */
  protected String fechaArchPDFA;
  protected String fechaArchPDF;
  /**
   * The lengths are Integer, not int, so null can mean a value is absent; unboxing a null into an
   * int throws NullPointerException.
   */
  protected Integer lengthPDF;
  protected Integer lengthPDFA;
  
  public InfoDocConversion() {
  }
  
  /**
   * The dates come PDFA first and PDF second, but the lengths come PDF first and PDFA second, so
   * positional callers can easily swap matching values.
   */
  public InfoDocConversion(String uuid, String estado, String fechaArchPDFA, String fechaArchPDF, Integer lengthPDF, Integer lengthPDFA) {
    this.uuid = uuid;
    this.estado = estado;
    this.fechaArchPDFA = fechaArchPDFA;
    this.fechaArchPDF = fechaArchPDF;
    this.lengthPDF = lengthPDF;
    this.lengthPDFA = lengthPDFA;
  }
  
  public String getUuid() {
    return uuid;
  }
  
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }
  
  public String getEstado() {
    return estado;
  }
  
  public void setEstado(String estado) {
    this.estado = estado;
  }
  
  public String getFechaArchPDFA() {
    return fechaArchPDFA;
  }
  
  public void setFechaArchPDFA(String fechaArchPDFA) {
    this.fechaArchPDFA = fechaArchPDFA;
  }
  
  public String getFechaArchPDF() {
    return fechaArchPDF;
  }
  
  public void setFechaArchPDF(String fechaArchPDF) {
    this.fechaArchPDF = fechaArchPDF;
  }
  
  public Integer getLengthPDF() {
    return lengthPDF;
  }
  
  public void setLengthPDF(Integer lengthPDF) {
    this.lengthPDF = lengthPDF;
  }
  
  public Integer getLengthPDFA() {
    return lengthPDFA;
  }
  
  public void setLengthPDFA(Integer lengthPDFA) {
    this.lengthPDFA = lengthPDFA;
  }
}
