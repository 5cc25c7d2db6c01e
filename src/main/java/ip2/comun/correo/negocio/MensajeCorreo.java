package ip2.comun.correo.negocio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * VMensajeria - Clase para encapsular un mensaje de correo.
 *
 */
public class MensajeCorreo{
  public static final String CODIFICACION = "iso-8859-1"; // Codificación de caracteres por defecto.

  private String asunto; // Asunto del mensaje.
  private String texto; // Cuerpo del mensaje.
  private String html; // Cuerpo del mensaje en HTML.
  private Collection adjuntos; // Ficheros adjuntos.
  private Collection destinatarios; // Lista de las direcciones de correo a las que se envía el mensaje.
  private Collection destinatariosConCopia; // Lista de las direcciones de correo a las que se envía el mensaje con copia.
  private String remitente; // Dirección de correo del remitente.

  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, String pDestinatario, String pAsunto, String pTexto) {
    super();
    // init() must run first: it creates the recipient, copy and attachment Vectors that the add
    // calls below use, so moving it later causes a NullPointerException.
    this.init();
    this.setRemitente(pRemitente);
    // The single recipient is added as given, so a null address still becomes an element of the
    // list.
    this.getDestinatarios().add(pDestinatario);
    this.setAsunto(pAsunto);
    this.setTexto(pTexto);
  }

  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, Collection pDestinatarios, String pAsunto, String pTexto) {
    super();
    
    this.init();
    this.setRemitente(pRemitente);
    // The caller's collection is kept by reference and replaces the Vector from init(). Later
    // changes on either side are seen by both, and a null argument leaves the recipient list null.
    this.destinatarios = pDestinatarios;
    this.setAsunto(pAsunto);
    this.setTexto(pTexto);
  }

  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   *
   */
  public MensajeCorreo(String pRemitente, Collection pDestinatarios, String pAsunto, String pTexto, Collection pAdjuntos) throws IOException{
    super();

    Iterator i;
    // Incializar.
    this.init();
    // Origen.
    this.setRemitente(pRemitente);
    // Destinatarios.
    this.destinatarios = pDestinatarios;
    // Asunto.
    this.setAsunto(pAsunto);
    // Cuerpo.
    this.setTexto(pTexto);
    // Adjuntos.
    for(i=pAdjuntos.iterator();i.hasNext();){
      // A String element is treated as a path and any other element is cast to File, so an element
      // of another type throws ClassCastException. Elements are checked in order, and the first
      // missing or unreadable file stops the constructor with an IOException.
      Object elemento = i.next();

      if(elemento instanceof String){
        this.agregarAdjunto((String)elemento);
      }else{
        this.agregarAdjunto((File)elemento);
      }
    }
  }

  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, String pDestinatario, String pDestinatarioConCopia, String pAsunto, String pTexto) {
    super();
    
    this.init();
    this.setRemitente(pRemitente);
    this.getDestinatarios().add(pDestinatario);
    // The copy recipient goes straight into the Vector that init() just created, so a null copy
    // address is stored as an element.
    this.destinatariosConCopia.add(pDestinatarioConCopia);
    this.setAsunto(pAsunto);
    this.setTexto(pTexto);
  }

  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, Collection pDestinatarios, Collection pDestinatariosConCopia, String pAsunto, String pTexto) {
    super();
    
    this.init();
    this.setRemitente(pRemitente);
    // Unlike the single-address constructors, this one adopts the given collections instead of
    // filling the Vectors made by init().
    this.setDestinatarios(pDestinatarios);
    this.setDestinatariosConCopia(pDestinatariosConCopia);
    this.setAsunto(pAsunto);
    this.setTexto(pTexto);
  }

  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, Collection pDestinatarios, Collection pDestinatariosConCopia, String pAsunto, String pTexto, Collection pAdjuntos) throws IOException{
    super();

    Iterator i;
    // Incializar.
    this.init();
    // Origen.
    this.setRemitente(pRemitente);
    // Destinatarios.
    this.setDestinatarios(pDestinatarios);
    // Destinatarios con copia
    this.setDestinatariosConCopia(pDestinatariosConCopia);
    // Asunto.
    this.setAsunto(pAsunto);
    // Cuerpo.
    this.setTexto(pTexto);
    // Adjuntos.
    for(i=pAdjuntos.iterator();i.hasNext();){
      Object elemento = i.next();

      if(elemento instanceof String){
        this.agregarAdjunto((String)elemento);
      }else{
        this.agregarAdjunto((File)elemento);
      }
    }
  }
    
  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, String pDestinatario, String pAsunto, StringBuffer html) {
    super();
    
    this.init();
    this.setRemitente(pRemitente);
    this.destinatarios.add(pDestinatario);
    this.setAsunto(pAsunto);
    // html.toString() is called directly, so a null buffer throws NullPointerException before the
    // body is set.
    this.setHtml(html.toString());
  }
  
  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, Collection pDestinatarios, String pAsunto, StringBuffer html) {
    super();
    
    this.init();
    this.setRemitente(pRemitente);
    this.setDestinatarios(pDestinatarios);
    this.setAsunto(pAsunto);
    this.setHtml(html.toString());
  }

  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, Collection pDestinatarios, String pAsunto, StringBuffer html, Collection pAdjuntos) throws IOException{
    super();

    Iterator i;
    // Incializar.
    this.init();
    // Origen.
    this.setRemitente(pRemitente);
    // Destinatarios.
    this.setDestinatarios(pDestinatarios);
    // Asunto.
    this.setAsunto(pAsunto);
    // Cuerpo.
    this.setHtml(html.toString());
    // Adjuntos.
    for(i=pAdjuntos.iterator();i.hasNext();){
      Object elemento = i.next();

      if(elemento instanceof String){
        this.agregarAdjunto((String)elemento);
      }else{
        this.agregarAdjunto((File)elemento);
      }
    }
  }
  
  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, String pDestinatario, String pDestinatarioConCopia, String pAsunto, StringBuffer html) {
    super();
    
    this.init();
    this.setRemitente(pRemitente);
    this.getDestinatarios().add(pDestinatario);
    this.destinatariosConCopia.add(pDestinatarioConCopia);
    this.setAsunto(pAsunto);
    this.setHtml(html.toString());
  }

  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, Collection pDestinatarios, Collection pDestinatariosConCopia, String pAsunto, StringBuffer html) {
    super();
    
    this.init();
    this.setRemitente(pRemitente);
    this.setDestinatarios(pDestinatarios);
    this.setDestinatariosConCopia(pDestinatariosConCopia);
    this.setAsunto(pAsunto);
    this.setHtml(html.toString());
  }

  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, Collection pDestinatarios, Collection pDestinatariosConCopia, String pAsunto, StringBuffer html, Collection pAdjuntos) throws IOException{
    super();

    Iterator i;
    // Incializar.
    this.init();
    // Origen.
    this.setRemitente(pRemitente);
    // Destinatarios.
    this.setDestinatarios(pDestinatarios);
    // Destinatarios con copia
    this.setDestinatariosConCopia(pDestinatariosConCopia);
    // Asunto.
    this.setAsunto(pAsunto);
    // Cuerpo.
    this.setHtml(html.toString());
    // Adjuntos.
    for(i=pAdjuntos.iterator();i.hasNext();){
      Object elemento = i.next();

      if(elemento instanceof String){
        this.agregarAdjunto((String)elemento);
      }else{
        this.agregarAdjunto((File)elemento);
      }
    }
  }
  
  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, String pDestinatario, String pAsunto, StringBuffer html, String pTexto) {
    super();
    
    this.init();
    this.setRemitente(pRemitente);
    // Both the plain text and the HTML body are kept, so a message built here carries both forms.
    this.destinatarios.add(pDestinatario);
    this.setAsunto(pAsunto);
    this.setTexto(pTexto);
    this.setHtml(html.toString());
  }
  
  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, Collection pDestinatarios, String pAsunto, StringBuffer html, String pTexto) {
    super();
    
    this.init();
    this.setRemitente(pRemitente);
    this.setDestinatarios(pDestinatarios);
    this.setAsunto(pAsunto);
    this.setTexto(pTexto);
    this.setHtml(html.toString());
  }

  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, Collection pDestinatarios, String pAsunto, StringBuffer html, String pTexto, Collection pAdjuntos) throws IOException{
    super();

    Iterator i;
    // Incializar.
    this.init();
    // Origen.
    this.setRemitente(pRemitente);
    // Destinatarios.
    this.setDestinatarios(pDestinatarios);
    // Asunto.
    this.setAsunto(pAsunto);
    // Cuerpo.
    this.setTexto(pTexto);
    // The HTML body is set after the text, but the two fields are independent and neither
    // overwrites the other.
    this.setHtml(html.toString());
    // Adjuntos.
    for(i=pAdjuntos.iterator();i.hasNext();){
      Object elemento = i.next();

      if(elemento instanceof String){
        this.agregarAdjunto((String)elemento);
      }else{
        this.agregarAdjunto((File)elemento);
      }
    }
  }
  
  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, String pDestinatario, String pDestinatarioConCopia, String pAsunto, StringBuffer html, String pTexto) {
    super();
    
    this.init();
    this.setRemitente(pRemitente);
    this.getDestinatarios().add(pDestinatario);
    this.destinatariosConCopia.add(pDestinatarioConCopia);
    this.setAsunto(pAsunto);
    this.setTexto(pTexto);
    this.setHtml(html.toString());
  }

  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, Collection pDestinatarios, Collection pDestinatariosConCopia, String pAsunto, StringBuffer html, String pTexto) {
    super();
    
    this.init();
    this.setRemitente(pRemitente);
    this.setDestinatarios(pDestinatarios);
    this.setDestinatariosConCopia(pDestinatariosConCopia);
    this.setAsunto(pAsunto);
    this.setTexto(pTexto);
    this.setHtml(html.toString());
  }

  /**
   * CMensajeCorreo - Crea un nuevo mensaje.
   */
  public MensajeCorreo(String pRemitente, Collection pDestinatarios, Collection pDestinatariosConCopia, String pAsunto, StringBuffer html, String pTexto, Collection pAdjuntos) throws IOException{
    super();

    Iterator i;
    // Incializar.
    this.init();
    // Origen.
    this.setRemitente(pRemitente);
    // Destinatarios.
    this.setDestinatarios(pDestinatarios);
    // Destinatarios con copia
    this.setDestinatariosConCopia(pDestinatariosConCopia);
    // Asunto.
    this.setAsunto(pAsunto);
    // Cuerpo.
    this.setTexto(pTexto);
    this.setHtml(html.toString());
    // Adjuntos.
    for(i=pAdjuntos.iterator();i.hasNext();){
      Object elemento = i.next();

      if(elemento instanceof String){
        this.agregarAdjunto((String)elemento);
      }else{
        this.agregarAdjunto((File)elemento);
      }
    }
  }
  
  public String getAsunto() {
    return asunto;
  }

  public void setAsunto(String newAsunto) {
    asunto = newAsunto;
  }

  public String getTexto() {
    return texto;
  }

  public void setTexto(String newTexto) {
    texto = newTexto;
  }

  public Collection getDestinatarios() {
    return destinatarios;
  }

  public void setDestinatarios(Collection newDestinatarios) {
    destinatarios = newDestinatarios;
  }

  public String getRemitente() {
    return remitente;
  }

  public void setRemitente(String newRemitente) {
    remitente = newRemitente;
  }

  public Collection getAdjuntos() {
    return adjuntos;
  }

  /**
   * This bypasses the existence and readability checks in agregarAdjunto. A null collection makes
   * later agregarAdjunto calls fail with NullPointerException.
   */
  public void setAdjuntos(Collection newAdjuntos) {
    adjuntos = newAdjuntos;
  }

  /**
   * <p>Añade un fichero como archivo adjunto.</p>
   *
   */
  public void agregarAdjunto(File adjunto) throws IOException{
    // Existence is checked before readability, so a missing file is reported as
    // FileNotFoundException rather than the general IOException. Both checks run only when the
    // file is added, not when the message is sent.
    if(!adjunto.exists()){
      throw new FileNotFoundException("El fichero " + adjunto.getAbsolutePath() + " no existe");
    }

    if(!adjunto.canRead()){
      throw new IOException("El fichero " + adjunto.getAbsolutePath() + " no se puede leer");
    }

    // Duplicates are not filtered, so adding the same file twice attaches it twice.
    this.adjuntos.add(adjunto);
  }

  /**
   * <p>Añade un fichero como archivo adjunto.</p>
   *
   */
  public void agregarAdjunto(String adjunto) throws IOException{
    // A relative path is resolved by java.io.File against the current working directory.
    this.agregarAdjunto(new File(adjunto));
  }

  /**
   * Establece la lista de destinatarios con copia
   */
  public void setDestinatariosConCopia(Collection destinatariosConCopia) {
    this.destinatariosConCopia = destinatariosConCopia;
  }

  /**
   * Devuelve la lista de destinatarios con copia
   */
  public Collection getDestinatariosConCopia() {
    return destinatariosConCopia;
  }  

  /**
   * Establece el texto del correo en formato HTML
   */
  public void setHtml(String html) {
    this.html = html;
  }
  
  /**
   * Devuelve el texto del correo en formato HTML.
   */
  public String getHtml() {
    return html;
  }
  
  /**
   * toString - Representación textual de la clase.
   */
  @Override
  public String toString(){
    // reflectionToString prints every field, including the full text and HTML bodies and the
    // attachment list. The output can therefore be long.
    return(new StringBuffer("{").
      append(this.getClass().getName()).
      append(" >>> [").
      append(ToStringBuilder.reflectionToString(this)).append("]}").
      toString());
  }
  
  /**
   * The Vectors start empty, and the constructors that take single addresses rely on them
   * existing.
   */
  private void init(){
    this.destinatarios = new Vector();
    this.destinatariosConCopia = new Vector();
    this.adjuntos = new Vector();
  }
}
