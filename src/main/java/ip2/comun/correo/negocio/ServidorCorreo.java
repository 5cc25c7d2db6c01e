/*
 * Holds the connection data for one mail server: host name, port, protocol type and optional user
 * and password. The type, one of the three TIPO constants, selects which JavaMail host property
 * key getPropiedadHost returns, so callers can place the host name under that key in session
 * properties.
 */
package ip2.comun.correo.negocio;

/**
 * Clase para encapsular la información de un servidor de correo
 *
 */
public class ServidorCorreo {
  
  public static final int TIPO_POP3 = 0;
  public static final int TIPO_IMAP = 1;
  public static final int TIPO_SMTP = 2;
  /**
   * Marks a port that was not given; the two-argument constructor leaves puerto at this value.
   */
  public static final int PUERTO_DEFECTO = -1;

  private String servidor;
  private int puerto = PUERTO_DEFECTO;
  /**
   * Every constructor overwrites this default with the type it receives.
   */
  private int tipoServidor = TIPO_SMTP;
  private String usuario;
  private String password;
  
  public ServidorCorreo(String pServidor, int pTipoServidor) {
    this.servidor = pServidor;
    this.tipoServidor = pTipoServidor;
  }
  
  public ServidorCorreo(String pServidor, int pTipoServidor, int pPuerto) {
    this.servidor = pServidor;
    this.tipoServidor = pTipoServidor;
    this.puerto = pPuerto;
  }
  
  public ServidorCorreo(String pServidor, int pTipoServidor, int pPuerto, String pUsuario, String pPassword) {
    this.servidor = pServidor;
    this.tipoServidor = pTipoServidor;
    this.puerto = pPuerto;
    this.usuario = pUsuario;
    this.password = pPassword;
  }
 
  public String getServidor() {
    return servidor;
  }

  public void setServidor(String newServidor) {
    servidor = newServidor;
  }

  public int getPuerto() {
    return puerto;
  }

  public void setPuerto(int newPuerto) {
    puerto = newPuerto;
  }

  public int getTipoServidor() {
    return tipoServidor;
  }

  public void setTipoServidor(int newTipoServidor) {
    tipoServidor = newTipoServidor;
  }

  public String getUsusario() {
    return usuario;
  }

  public void setUsuario(String newUsuario) {
    usuario = newUsuario;
  }
  
  public String getPassword() {
    return password;
  }

  public void setPassword(String newPassword) {
    password = newPassword;
  }
  
  /**
   * For example, TIPO_IMAP (1) yields "mail.imap.host"; any value outside the three constants
   * falls to default and returns the empty string.
   */
  protected String getPropiedadHost(){
    String propHost = "";
    
    switch(this.tipoServidor){
      case TIPO_POP3:
        propHost = "mail.pop3.host";
        break;
      case TIPO_IMAP:
        propHost = "mail.imap.host";
        break;
      case TIPO_SMTP:
        propHost = "mail.smtp.host";
        break;
      default:
        break;
    }
    
    return propHost;
  }
}
