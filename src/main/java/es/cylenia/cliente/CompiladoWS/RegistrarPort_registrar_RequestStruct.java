/*
 * Holds the single xml2 string sent as the registrar request body. The no-argument constructor
 * leaves it null so a setter can fill it in.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class RegistrarPort_registrar_RequestStruct implements Serializable {
  protected String xml2;

  public RegistrarPort_registrar_RequestStruct() {
  }

  public RegistrarPort_registrar_RequestStruct(String xml2) {
    this.xml2 = xml2;
  }

  public String getXml2() {
    return this.xml2;
  }

  public void setXml2(String xml2) {
    this.xml2 = xml2;
  }
}
