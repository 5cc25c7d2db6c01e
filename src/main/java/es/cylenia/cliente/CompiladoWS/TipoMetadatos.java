/*
 * Holds a document's metadata: NTI version, identifier, organo values, capture date, an origin
 * flag, elaboration state, document type and an id. Every member is stored as given, with no
 * validation, so any of them may be null. The array and the Calendar are kept by reference, and
 * changes the caller makes afterwards show through here.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class TipoMetadatos implements Serializable {
  protected String versionNTI;
  protected String identificador;
  /**
   * An array, so several organo values can be held. It is stored and returned by reference.
   */
  protected String[] organo;
  /**
   * Keeps the caller's Calendar object itself, so changing that Calendar later also changes this
   * metadata.
   */
  protected java.util.Calendar fechaCaptura;
  /**
   * A boxed Boolean, so null stands for an unset flag, distinct from false.
   */
  protected Boolean origenCiudadanoAdministracion;
  /**
   * Typed with the service's own enumeration classes rather than free text.
   */
  protected TipoEstadoElaboracion estadoElaboracion;
  protected EnumTipoDocumental tipoDocumental;
  /**
   * A separate id alongside identificador. The two fields are independent, and neither is derived
   * from the other.
   */
  protected String id;
  
  public TipoMetadatos() {
  }
  
  public TipoMetadatos(String versionNTI, String identificador, String[] organo, java.util.Calendar fechaCaptura, Boolean origenCiudadanoAdministracion, TipoEstadoElaboracion estadoElaboracion, EnumTipoDocumental tipoDocumental, String id) {
    this.versionNTI = versionNTI;
    this.identificador = identificador;
    this.organo = organo;
    this.fechaCaptura = fechaCaptura;
    this.origenCiudadanoAdministracion = origenCiudadanoAdministracion;
    this.estadoElaboracion = estadoElaboracion;
    this.tipoDocumental = tipoDocumental;
    this.id = id;
  }
  
  public String getVersionNTI() {
    return versionNTI;
  }
  
  public void setVersionNTI(String versionNTI) {
    this.versionNTI = versionNTI;
  }
  
  public String getIdentificador() {
    return identificador;
  }
  
  public void setIdentificador(String identificador) {
    this.identificador = identificador;
  }
  
  public String[] getOrgano() {
    return organo;
  }
  
  public void setOrgano(String[] organo) {
    this.organo = organo;
  }
  
  public java.util.Calendar getFechaCaptura() {
    return fechaCaptura;
  }
  
  public void setFechaCaptura(java.util.Calendar fechaCaptura) {
    this.fechaCaptura = fechaCaptura;
  }
  
  public Boolean getOrigenCiudadanoAdministracion() {
    return origenCiudadanoAdministracion;
  }
  
  public void setOrigenCiudadanoAdministracion(Boolean origenCiudadanoAdministracion) {
    this.origenCiudadanoAdministracion = origenCiudadanoAdministracion;
  }
  
  public TipoEstadoElaboracion getEstadoElaboracion() {
    return estadoElaboracion;
  }
  
  public void setEstadoElaboracion(TipoEstadoElaboracion estadoElaboracion) {
    this.estadoElaboracion = estadoElaboracion;
  }
  
  public EnumTipoDocumental getTipoDocumental() {
    return tipoDocumental;
  }
  
  public void setTipoDocumental(EnumTipoDocumental tipoDocumental) {
    this.tipoDocumental = tipoDocumental;
  }
  
  public String getId() {
    return id;
  }
  
  public void setId(String id) {
    this.id = id;
  }
}
