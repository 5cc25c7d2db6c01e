/*
 * Holds the six members of an AlmacenarFirmaPooleada request: two arrays, a firmante and three
 * flags, set through the full constructor or the setters. The no-argument constructor leaves the
 * arrays and firmante null and every flag false.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct
  implements Serializable
{
  protected Documento[] documento;
  protected Otrosdatos[] otrosdatos;
  protected Firmante firmante;
  /**
   * The flags are primitives, so a flag never set reads as false rather than null, and their
   * getters use the is prefix.
   */
  protected boolean validarSoloIntegridad;
  protected boolean archivarDocumento;
  protected boolean repositorio;

  public AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct()
  {
  }

  /**
   * Stores each argument as given and does not copy the arrays, so later changes made by the
   * caller show through the getters.
   */
  public AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct(Documento[] documento, Otrosdatos[] otrosdatos, Firmante firmante, boolean validarSoloIntegridad, boolean archivarDocumento, boolean repositorio)
  {
    this.documento = documento;
    this.otrosdatos = otrosdatos;
    this.firmante = firmante;
    this.validarSoloIntegridad = validarSoloIntegridad;
    this.archivarDocumento = archivarDocumento;
    this.repositorio = repositorio;
  }

  public Documento[] getDocumento() {
    return this.documento;
  }

  public void setDocumento(Documento[] documento) {
    this.documento = documento;
  }

  public Otrosdatos[] getOtrosdatos() {
    return this.otrosdatos;
  }

  public void setOtrosdatos(Otrosdatos[] otrosdatos) {
    this.otrosdatos = otrosdatos;
  }

  public Firmante getFirmante() {
    return this.firmante;
  }

  public void setFirmante(Firmante firmante) {
    this.firmante = firmante;
  }

  public boolean isValidarSoloIntegridad() {
    return this.validarSoloIntegridad;
  }

  public void setValidarSoloIntegridad(boolean validarSoloIntegridad) {
    this.validarSoloIntegridad = validarSoloIntegridad;
  }

  public boolean isArchivarDocumento() {
    return this.archivarDocumento;
  }

  public void setArchivarDocumento(boolean archivarDocumento) {
    this.archivarDocumento = archivarDocumento;
  }

  public boolean isRepositorio() {
    return this.repositorio;
  }

  public void setRepositorio(boolean repositorio) {
    this.repositorio = repositorio;
  }
}
