package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class WSCredentialInside implements Serializable {
  protected String idaplicacion;
  protected String password;
  
  public WSCredentialInside() {
  }
  
  public WSCredentialInside(String idaplicacion, String password) {
    this.idaplicacion = idaplicacion;
    this.password = password;
  }
  
  public String getIdaplicacion() {
    return idaplicacion;
  }
  
  public void setIdaplicacion(String idaplicacion) {
    this.idaplicacion = idaplicacion;
  }
  
  public String getPassword() {
    return password;
  }
  
  public void setPassword(String password) {
    this.password = password;
  }
}
