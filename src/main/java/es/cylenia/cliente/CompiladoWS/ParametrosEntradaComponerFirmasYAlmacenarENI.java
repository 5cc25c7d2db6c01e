/*
 * Holds the inputs for a multi-document variant of the request: arrays of document ids, signed
 * hashes, ENI metadata and additional metadata, alongside a single authentication value, flags and
 * string options. The class only stores and returns references, through a no-argument constructor,
 * a full constructor, and getters and setters. It does no validation, so the arrays are kept
 * exactly as callers pass them.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;
import java.math.BigInteger;

public class ParametrosEntradaComponerFirmasYAlmacenarENI
  implements Serializable
{
  protected AutenticacionSGIFE autenticacion;
  /**
   * Nothing here ties together the lengths of idsDocSgife, hashsFirmado and the metadata arrays;
   * any index correspondence between them depends on the code that fills them.
   */
  protected BigInteger[] idsDocSgife;
  /**
   * Holds one byte array per entry. Both the outer array and the inner arrays are held by
   * reference, so later changes made by the caller show through.
   */
  protected byte[][] hashsFirmado;
  /**
   * Boxed so that null can mean "not set", unlike archivar, which defaults to false.
   */
  protected Boolean almacenarIncondicional;
  protected boolean archivar;
  protected String reto;
  protected String respuesta;
  protected String BOE_CA;
  protected String posicionFirma;
  protected TipoMetadatos[] metadatosENI;
  protected TipoMetadatosAdicionales[] metadatosAdicionales;
  protected String infoAdicionalPDFA;

  public ParametrosEntradaComponerFirmasYAlmacenarENI()
  {
  }

  /**
   * Takes one argument per field in declaration order and stores each as given, null included.
   */
  public ParametrosEntradaComponerFirmasYAlmacenarENI(AutenticacionSGIFE autenticacion, BigInteger[] idsDocSgife, byte[][] hashsFirmado, Boolean almacenarIncondicional, boolean archivar, String reto, String respuesta, String BOE_CA, String posicionFirma, TipoMetadatos[] metadatosENI, TipoMetadatosAdicionales[] metadatosAdicionales, String infoAdicionalPDFA)
  {
    this.autenticacion = autenticacion;
    this.idsDocSgife = idsDocSgife;
    this.hashsFirmado = hashsFirmado;
    this.almacenarIncondicional = almacenarIncondicional;
    this.archivar = archivar;
    this.reto = reto;
    this.respuesta = respuesta;
    this.BOE_CA = BOE_CA;
    this.posicionFirma = posicionFirma;
    this.metadatosENI = metadatosENI;
    this.metadatosAdicionales = metadatosAdicionales;
    this.infoAdicionalPDFA = infoAdicionalPDFA;
  }

  public AutenticacionSGIFE getAutenticacion() {
    return this.autenticacion;
  }

  public void setAutenticacion(AutenticacionSGIFE autenticacion) {
    this.autenticacion = autenticacion;
  }

  public BigInteger[] getIdsDocSgife() {
    return this.idsDocSgife;
  }

  public void setIdsDocSgife(BigInteger[] idsDocSgife) {
    this.idsDocSgife = idsDocSgife;
  }

  /**
   * Returns the internal array itself, so a caller that edits it changes the bean.
   */
  public byte[][] getHashsFirmado() {
    return this.hashsFirmado;
  }

  public void setHashsFirmado(byte[][] hashsFirmado) {
    this.hashsFirmado = hashsFirmado;
  }

  public Boolean getAlmacenarIncondicional() {
    return this.almacenarIncondicional;
  }

  public void setAlmacenarIncondicional(Boolean almacenarIncondicional) {
    this.almacenarIncondicional = almacenarIncondicional;
  }

  public boolean isArchivar() {
    return this.archivar;
  }

  public void setArchivar(boolean archivar) {
    this.archivar = archivar;
  }

  public String getReto() {
    return this.reto;
  }

  public void setReto(String reto) {
    this.reto = reto;
  }

  public String getRespuesta() {
    return this.respuesta; }

  public void setRespuesta(String respuesta) {
    this.respuesta = respuesta;
  }

  public String getBOE_CA() {
    return this.BOE_CA;
  }

  public void setBOE_CA(String BOE_CA) {
    this.BOE_CA = BOE_CA;
  }

  public String getPosicionFirma() {
    return this.posicionFirma;
  }

  public void setPosicionFirma(String posicionFirma) {
    this.posicionFirma = posicionFirma;
  }

  public TipoMetadatos[] getMetadatosENI() {
    return this.metadatosENI;
  }

  public void setMetadatosENI(TipoMetadatos[] metadatosENI) {
    this.metadatosENI = metadatosENI;
  }

  public TipoMetadatosAdicionales[] getMetadatosAdicionales() {
    return this.metadatosAdicionales;
  }

  public void setMetadatosAdicionales(TipoMetadatosAdicionales[] metadatosAdicionales) {
    this.metadatosAdicionales = metadatosAdicionales;
  }

  public String getInfoAdicionalPDFA() {
    return this.infoAdicionalPDFA;
  }

  public void setInfoAdicionalPDFA(String infoAdicionalPDFA) {
    this.infoAdicionalPDFA = infoAdicionalPDFA;
  }
}
