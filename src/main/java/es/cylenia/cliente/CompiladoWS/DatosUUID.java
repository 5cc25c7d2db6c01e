/*
 * Holds ten values as independent mutable fields: only the constructors and setters write them,
 * only the getters read them, and no method relates one field to another. Eight fields are String
 * and two are Boolean, so after the no-argument constructor all ten are null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class DatosUUID implements Serializable {
  protected String id;
  protected String pregunta;
  protected String respuesta;
  protected String semilla;
  protected String repositorio;
  protected String nombreFichero;
  /**
   * Boxed Boolean rather than boolean, so three states are possible: true, false, and null when
   * never set. Code such as if (datos.getTienePDF()) unboxes and throws NullPointerException in
   * the null case, while Boolean.TRUE.equals(datos.getTienePDF()) treats null as false.
   */
  protected Boolean tienePDF;
  protected Boolean tienePDFA;
  protected String motivoEliminacion;
  protected String bloqueadoSI;
  
  public DatosUUID() {
  }
  
  /**
   * All ten parameters are positional and eight share the type String, so a transposed pair such
   * as pregunta and respuesta compiles and lands in the wrong fields; the two Boolean arguments,
   * tienePDF and tienePDFA, can likewise be swapped unnoticed.
   */
  public DatosUUID(String id, String pregunta, String respuesta, String semilla, String repositorio, String nombreFichero, Boolean tienePDF, Boolean tienePDFA, String motivoEliminacion, String bloqueadoSI) {
    this.id = id;
    this.pregunta = pregunta;
    this.respuesta = respuesta;
    this.semilla = semilla;
    this.repositorio = repositorio;
    this.nombreFichero = nombreFichero;
    this.tienePDF = tienePDF;
    this.tienePDFA = tienePDFA;
    this.motivoEliminacion = motivoEliminacion;
    this.bloqueadoSI = bloqueadoSI;
  }
  
  public String getId() {
    return id;
  }
  
  public void setId(String id) {
    this.id = id;
  }
  
  public String getPregunta() {
    return pregunta;
  }
  
  public void setPregunta(String pregunta) {
    this.pregunta = pregunta;
  }
  
  public String getRespuesta() {
    return respuesta;
  }
  
  public void setRespuesta(String respuesta) {
    this.respuesta = respuesta;
  }
  
  public String getSemilla() {
    return semilla;
  }
  
  public void setSemilla(String semilla) {
    this.semilla = semilla;
  }
  
  public String getRepositorio() {
    return repositorio;
  }
  
  public void setRepositorio(String repositorio) {
    this.repositorio = repositorio;
  }
  
  public String getNombreFichero() {
    return nombreFichero;
  }
  
  public void setNombreFichero(String nombreFichero) {
    this.nombreFichero = nombreFichero;
  }
  
  public Boolean getTienePDF() {
    return tienePDF;
  }
  
  public void setTienePDF(Boolean tienePDF) {
    this.tienePDF = tienePDF;
  }
  
  public Boolean getTienePDFA() {
    return tienePDFA;
  }
  
  public void setTienePDFA(Boolean tienePDFA) {
    this.tienePDFA = tienePDFA;
  }
  
  public String getMotivoEliminacion() {
    return motivoEliminacion;
  }
  
  public void setMotivoEliminacion(String motivoEliminacion) {
    this.motivoEliminacion = motivoEliminacion;
  }
  
  public String getBloqueadoSI() {
    return bloqueadoSI;
  }
  
  public void setBloqueadoSI(String bloqueadoSI) {
    this.bloqueadoSI = bloqueadoSI;
  }
}
