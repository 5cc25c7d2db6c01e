/*
 * Holds the input parameters for registering a document as a plain mutable bean. It has thirteen
 * fields, and each getter and setter reads or writes its field directly, with no validation.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Unlike the fields the serializer above handles for ParametrosEntradaAltaConvENI_SGF, this type
 * has a documento field and lacks identificador and metadatosObligatorios. It enforces no rule on
 * which fields must be set.
 */
public class ParametrosEntradaAltaDocENI_SGF
  implements Serializable
{
  protected AutenticacionSGIFE autenticacion;
  protected TipoDocumento documento;
  protected String nombreDoc;
  protected TipoDocumentoAsociadoAExpediente asociadoAExpediente;
  protected TipoMetadatosAdicionales metadatosAdicionales;
  protected String firmaServidor;
  /**
   * A Boolean wrapper rather than boolean, so null stands for "not set", which is distinct from
   * false.
   */
  protected Boolean almacenarIncondicional;
  protected EnumTipoResultado tipoResultado;
  protected String reto;
  protected String respuesta;
  /**
   * The field name keeps its uppercase form, and its accessors are getBOE_CA and setBOE_CA.
   */
  protected String BOE_CA;
  protected String posicionFirma;
  protected String infoAdicionalPDFA;
  
  /**
   * Leaves every field null; the setters fill it in afterwards.
   */
  public ParametrosEntradaAltaDocENI_SGF() {}
  
  /**
   * Assigns all thirteen arguments in parameter order without null checks, so any of them may be
   * null. Because every String parameter shares one type, swapping two of them in a call still
   * compiles and silently stores values in the wrong fields.
   */
  public ParametrosEntradaAltaDocENI_SGF(AutenticacionSGIFE autenticacion, TipoDocumento documento, String nombreDoc, TipoDocumentoAsociadoAExpediente asociadoAExpediente, TipoMetadatosAdicionales metadatosAdicionales, String firmaServidor, Boolean almacenarIncondicional, EnumTipoResultado tipoResultado, String reto, String respuesta, String BOE_CA, String posicionFirma, String infoAdicionalPDFA)
  {
    this.autenticacion = autenticacion;
    this.documento = documento;
    this.nombreDoc = nombreDoc;
    this.asociadoAExpediente = asociadoAExpediente;
    this.metadatosAdicionales = metadatosAdicionales;
    this.firmaServidor = firmaServidor;
    this.almacenarIncondicional = almacenarIncondicional;
    this.tipoResultado = tipoResultado;
    this.reto = reto;
    this.respuesta = respuesta;
    this.BOE_CA = BOE_CA;
    this.posicionFirma = posicionFirma;
    this.infoAdicionalPDFA = infoAdicionalPDFA;
  }
  
  public AutenticacionSGIFE getAutenticacion()
  {
    return this.autenticacion;
  }
  
  /**
   * Stores the given reference itself, so later changes to that object show through
   * getAutenticacion.
   */
  public void setAutenticacion(AutenticacionSGIFE autenticacion)
  {
    this.autenticacion = autenticacion;
  }
  
  public TipoDocumento getDocumento()
  {
    return this.documento;
  }
  
  public void setDocumento(TipoDocumento documento)
  {
    this.documento = documento;
  }
  
  public String getNombreDoc()
  {
    return this.nombreDoc;
  }
  
  public void setNombreDoc(String nombreDoc)
  {
    this.nombreDoc = nombreDoc;
  }
  
  public TipoDocumentoAsociadoAExpediente getAsociadoAExpediente()
  {
    return this.asociadoAExpediente;
  }
  
  public void setAsociadoAExpediente(TipoDocumentoAsociadoAExpediente asociadoAExpediente)
  {
    this.asociadoAExpediente = asociadoAExpediente;
  }
  
  public TipoMetadatosAdicionales getMetadatosAdicionales()
  {
    return this.metadatosAdicionales;
  }
  
  public void setMetadatosAdicionales(TipoMetadatosAdicionales metadatosAdicionales)
  {
    this.metadatosAdicionales = metadatosAdicionales;
  }
  
  public String getFirmaServidor()
  {
    return this.firmaServidor;
  }
  
  public void setFirmaServidor(String firmaServidor)
  {
    this.firmaServidor = firmaServidor;
  }
  
  public Boolean getAlmacenarIncondicional()
  {
    return this.almacenarIncondicional;
  }
  
  public void setAlmacenarIncondicional(Boolean almacenarIncondicional)
  {
    this.almacenarIncondicional = almacenarIncondicional;
  }
  
  public EnumTipoResultado getTipoResultado()
  {
    return this.tipoResultado;
  }
  
  public void setTipoResultado(EnumTipoResultado tipoResultado)
  {
    this.tipoResultado = tipoResultado;
  }
  
  public String getReto()
  {
    return this.reto;
  }
  
  public void setReto(String reto)
  {
    this.reto = reto;
  }
  
  public String getRespuesta()
  {
    return this.respuesta;
  }
  
  public void setRespuesta(String respuesta)
  {
    this.respuesta = respuesta;
  }
  
  public String getBOE_CA()
  {
    return this.BOE_CA;
  }
  
  public void setBOE_CA(String BOE_CA)
  {
    this.BOE_CA = BOE_CA;
  }
  
  public String getPosicionFirma()
  {
    return this.posicionFirma;
  }
  
  public void setPosicionFirma(String posicionFirma)
  {
    this.posicionFirma = posicionFirma;
  }
  
  public String getInfoAdicionalPDFA()
  {
    return this.infoAdicionalPDFA;
  }
  
  public void setInfoAdicionalPDFA(String infoAdicionalPDFA)
  {
    this.infoAdicionalPDFA = infoAdicionalPDFA;
  }
}
