/*
 * Groups the reasons a signature check failed: three text fields on failing digests, on
 * certificates failing the CRL check and on certificates failing the date check, one on an
 * incomplete signature, and a Datos value for the signature structure. Every member is optional
 * here and may be null, because nothing enforces a value.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class ResultadoInvalido implements Serializable {
  /**
   * The underscores carry into the accessor names, for example getResumenes_fallan, so the bean
   * property names match the fields exactly.
   */
  protected String resumenes_fallan;
  protected String certificados_fallan_crl;
  protected String certificados_fallan_fecha;
  protected String problema_incompleta;
  /**
   * The only member that is not a String. Its shape is set by the Datos class, and it is stored by
   * reference.
   */
  protected Datos estructura_firmas;
  
  public ResultadoInvalido() {
  }
  
  public ResultadoInvalido(String resumenes_fallan, String certificados_fallan_crl, String certificados_fallan_fecha, String problema_incompleta, Datos estructura_firmas) {
    this.resumenes_fallan = resumenes_fallan;
    this.certificados_fallan_crl = certificados_fallan_crl;
    this.certificados_fallan_fecha = certificados_fallan_fecha;
    this.problema_incompleta = problema_incompleta;
    this.estructura_firmas = estructura_firmas;
  }
  
  public String getResumenes_fallan() {
    return resumenes_fallan;
  }
  
  public void setResumenes_fallan(String resumenes_fallan) {
    this.resumenes_fallan = resumenes_fallan;
  }
  
  public String getCertificados_fallan_crl() {
    return certificados_fallan_crl;
  }
  
  public void setCertificados_fallan_crl(String certificados_fallan_crl) {
    this.certificados_fallan_crl = certificados_fallan_crl;
  }
  
  public String getCertificados_fallan_fecha() {
    return certificados_fallan_fecha;
  }
  
  public void setCertificados_fallan_fecha(String certificados_fallan_fecha) {
    this.certificados_fallan_fecha = certificados_fallan_fecha;
  }
  
  public String getProblema_incompleta() {
    return problema_incompleta;
  }
  
  public void setProblema_incompleta(String problema_incompleta) {
    this.problema_incompleta = problema_incompleta;
  }
  
  public Datos getEstructura_firmas() {
    return estructura_firmas;
  }
  
  public void setEstructura_firmas(Datos estructura_firmas) {
    this.estructura_firmas = estructura_firmas;
  }
}
