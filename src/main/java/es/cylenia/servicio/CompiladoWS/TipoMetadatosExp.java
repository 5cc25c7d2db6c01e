/*
 * Serializable bean with expediente metadata: versionNTI, identificador, órganos, a Calendar date,
 * clasificación, an EnumEstadoExpediente estado, interesados and an id. It is built either all at
 * once through the eight-argument constructor or step by step through the setters. The getters
 * return the stored references unchanged.
 */
package es.cylenia.servicio.CompiladoWS;

import java.io.Serializable;
import java.util.Calendar;

public class TipoMetadatosExp
  implements Serializable
{
  protected String versionNTI;
  protected String identificador;
  /**
   * An array so that several órganos can be carried; it is null, not empty, when never set.
   */
  protected String[] organo;
  /**
   * Calendar is mutable and is kept by reference, so changing the passed object later also changes
   * this bean's date.
   */
  protected Calendar fechaExpediente;
  protected String clasificacion;
  protected EnumEstadoExpediente estado;
  protected String[] interesado;
  protected String id;
  
  public TipoMetadatosExp() {}
  
  /**
   * Each argument goes to the field of the same name; the arrays and the Calendar are stored as
   * given, not copied.
   */
  public TipoMetadatosExp(String versionNTI, String identificador, String[] organo, Calendar fechaExpediente, String clasificacion, EnumEstadoExpediente estado, String[] interesado, String id)
  {
    this.versionNTI = versionNTI;
    this.identificador = identificador;
    this.organo = organo;
    this.fechaExpediente = fechaExpediente;
    this.clasificacion = clasificacion;
    this.estado = estado;
    this.interesado = interesado;
    this.id = id;
  }
  
  public String getVersionNTI()
  {
    return this.versionNTI;
  }
  
  public void setVersionNTI(String versionNTI)
  {
    this.versionNTI = versionNTI;
  }
  
  public String getIdentificador()
  {
    return this.identificador;
  }
  
  public void setIdentificador(String identificador)
  {
    this.identificador = identificador;
  }
  
  public String[] getOrgano()
  {
    return this.organo;
  }
  
  public void setOrgano(String[] organo)
  {
    this.organo = organo;
  }
  
  public Calendar getFechaExpediente()
  {
    return this.fechaExpediente;
  }
  
  public void setFechaExpediente(Calendar fechaExpediente)
  {
    this.fechaExpediente = fechaExpediente;
  }
  
  public String getClasificacion()
  {
    return this.clasificacion;
  }
  
  public void setClasificacion(String clasificacion)
  {
    this.clasificacion = clasificacion;
  }
  
  public EnumEstadoExpediente getEstado()
  {
    return this.estado;
  }
  
  public void setEstado(EnumEstadoExpediente estado)
  {
    this.estado = estado;
  }
  
  public String[] getInteresado()
  {
    return this.interesado;
  }
  
  public void setInteresado(String[] interesado)
  {
    this.interesado = interesado;
  }
  
  public String getId()
  {
    return this.id;
  }
  
  public void setId(String id)
  {
    this.id = id;
  }
}
