package es.cylenia.comunes.tipos;

import es.cylenia.comunes.BBDD.Oracle;

import java.util.Properties;

/**
 * Estructura de datos que contiene las constantes del entorno como pueden ser
 * el CIF de la Base de datos en que se almacenan las claves o los usuarios que tiene permiso para
 * actuar sobre el gestor de Tokens
 */
public final class TipoConstantes
{
  /** CIF de la Base de Datos en que se almacenan las claves de usuario */ 
  private int BBDDCIF = -1; 
  
  /** 
   * Identificador del usuario que está autorizado para administrar el gestor de Tokens
   */
  private String USUADMTOKEN = null;
  
  /** 
   * Identificador del usuario que está autorizado para interactuar con el gestor
   * de Tokens.
   */
  private String USUCLITOKEN = null;
  
  /**
   * Password del usuario que está autorizado para administrar el gestor de Tokens
   */
  private String PWDADMTOKEN = null;
  
  /**
   * Password del usuario que está autorizado para interactuar con el gestor 
   * de Tokens
   */
  private String PWDCLITOKEN = null;
    
  /**
   * Property names looked up in the Properties returned by getConstantesBD; renaming one stops
   * that value from being loaded and leaves its field at the initial value.
   */
  private static final String ncBDCif       = "BBDDCIF";    
  private static final String ncUsuAdmTok   = "USUADMTOKEN";
  private static final String ncPwdAdmTok   = "PWDADMTOKEN";
  private static final String ncUsuCliTok   = "USUCLITOKEN";
  private static final String ncPwdCliTok   = "PWDCLITOKEN";  

  /**
   * Rutina constructora por defecto
   * @throws java.lang.Exception Excepción genérica.
   */  
  public TipoConstantes()
      throws Exception
  {
    // Lee de la BBDD
    Oracle oracle = new Oracle();
    // The database is read on every construction, and any exception from Oracle propagates. A key
    // that is absent keeps the field's initial value: -1 for the CIF and null for the users and
    // passwords.
    Properties ctes = oracle.getConstantesBD();

    // Refresca las constantes
    if ( ctes.getProperty(ncBDCif) != null )
      set_BBDDCif (ctes.getProperty(ncBDCif));

    // An empty string still counts as present here and overwrites the null default.
    if ( ctes.getProperty(ncUsuAdmTok) != null)
      set_UsuAdmTok(ctes.getProperty(ncUsuAdmTok));

    if ( ctes.getProperty(ncPwdAdmTok) != null)
      set_PwdAdmTok(ctes.getProperty(ncPwdAdmTok));

    if ( ctes.getProperty(ncUsuCliTok) != null)
      set_UsuCliTok(ctes.getProperty(ncUsuCliTok));

    if ( ctes.getProperty(ncPwdCliTok) != null)
      set_PwdCliTok(ctes.getProperty(ncPwdCliTok));
  }

  /**
   * Recoge el CIF de la BBDD
   * @return valor del CIF de la BBDD que contiene las claves de los usuario 
   */
  public final int get_BBDDCif()
  {
    // Returns -1 while no BBDDCIF value has been loaded.
    return BBDDCIF;
  }
  
  /**
   * Recoge el CIF de la BBDD
   * @return cadena con el valor del CIF de la BBDD que contiene las claves de los usuario
   * del sistema.
   */
  public final String get_BBDDCifStr()
  {
    // With nothing loaded this gives "-1".
    return String.valueOf(BBDDCIF);
  }  
  	
  /**
   * Coloca el CIF de la BBDD
   * @param bdCif valor del CIF de la base de datos
   */
  public final void set_BBDDCif(int bdCif)
  {
    BBDDCIF = bdCif;
  }

  /**
   * Coloca el CIF de la BBDD
   * @param bdCif Cadena de texto con el identificador del CIF de la base de datos
   * @throws NumberFormatException Excepción en el caso de que el valor del CIF no sea
   * un valor numérico.
   */  
  public final void set_BBDDCif(String bdCif)
  	throws NumberFormatException
  {
    // Integer.parseInt throws NumberFormatException on null, empty, surrounding spaces, non-digits
    // or values outside the int range, and the field then keeps its previous value. Inside the
    // constructor this aborts the whole construction.
    BBDDCIF = Integer.parseInt(bdCif);
  }
 
  /**
   * Recoge el nombre del usuario autorizado para administrar el gestor de claves
   * @return Nombre del usuario autorizado para administrar el gestor de Tokens
   */
  public final String get_UsuAdmTok()
  {
    return USUADMTOKEN;
  }
  
  /**
   * Coloca el nombre del usuario autorizado para administrar el gestor de claves
   * @param usuAdmTok identificador del usuario autorizado para administrar
   * el gestor de Tokens.
   */	
  public final void set_UsuAdmTok(String usuAdmTok)
  {
    USUADMTOKEN = usuAdmTok;
  }

  /**
   * Recoge el password del usuario autorizado para administrar el gestor 
   * de claves
   * @return Password del usuario autorizado para administrar el gestor de Tokens
   */
  public final String get_PwdAdmTok()
  {
    return PWDADMTOKEN;
  }
  
  /**
   * Coloca el password del usuario autorizado para administrar el gestor de claves
   * @param pwdAdmTok password del usuario autorizado para administrar el gestor de tokens
   */  
  public final void set_PwdAdmTok(String pwdAdmTok)
  {
    PWDADMTOKEN = pwdAdmTok;
  }
  
  /**
   * Recoge el nombre del usuario autorizado para interactuar con el gestor 
   * de claves
   * @return Nombre de usuario autorizado para interactuar con el gestor de tokens
   */
  public final String get_UsuCliTok()
  {
    return USUCLITOKEN;
  }
  
  /**
   * Coloca el nombre del usuario autorizado para interactuar con el gestor
   * de claves
   * @param usuCliTok nombre del usuario autorizado para interacturar con el gestor
   * de tokens.
   */
  public final void set_UsuCliTok(String usuCliTok)
  {
    USUCLITOKEN = usuCliTok;
  }
  
  /**
   * Recoge el password del usuario autorizado para interaturar con el gestor de
   * claves
   * @return Password del usuario autorizado para interactuar con el gestor de Tokens
   */  
  public final String get_PwdCliTok()
  {
    return PWDCLITOKEN;
  }
  
  /**
   * Coloca el password del usuario autorizado para interactuar con el gestor de
   * claves
   * @param pwdCliTok password del usuario autorizado para interactuar con el gestor de Tokens
   */
  public final void set_PwdCliTok(String pwdCliTok)
  {
    PWDCLITOKEN = pwdCliTok;
  }  
}
