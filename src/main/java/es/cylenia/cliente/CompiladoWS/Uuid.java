package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class Uuid implements Serializable {
  protected String uid;
  protected String repositorio;
  
  public Uuid() {
  }
  
  public Uuid(String uid, String repositorio) {
    this.uid = uid;
    this.repositorio = repositorio;
  }
  
  public String getUid() {
    return uid;
  }
  
  public void setUid(String uid) {
    this.uid = uid;
  }
  
  public String getRepositorio() {
    return repositorio;
  }
  
  public void setRepositorio(String repositorio) {
    this.repositorio = repositorio;
  }
}
