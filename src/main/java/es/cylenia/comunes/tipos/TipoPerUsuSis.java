/*
 * Holds one user's permissions over one system: the user name, the system key, and a bit mask
 * PERMISOS whose seven low bits are mirrored by seven boolean flags. Every setter keeps the two
 * views in step. set_Permisos derives the flags through cnvPerEntBoo, and each flag setter
 * rebuilds the mask through cnvPerBooEnt. Callers then ask about a single operation with
 * get_PermisosServicio, using the same bit value.
 */
package es.cylenia.comunes.tipos;

import es.cylenia.core.utils.SIALogger;

public final class TipoPerUsuSis
{
  private String USUARIO = null;
  private String CLAVESI = null;
  /**
   * Bit mask: 1 Almacenar, 2 Consultar, 4 Justificar, 8 Fechar, 16 Firmar, 32 Validar, 64
   * Visualizar; it is zero by default, which matches all flags being false.
   */
  private int PERMISOS;
  private boolean bAlmacenar = false;
  private boolean bConsultar = false;
  private boolean bJustificar = false;
  private boolean bFechar = false;
  private boolean bFirmar = false;
  private boolean bValidar = false;
  private boolean bVisualizar = false;


  /**
   * Column names returned by get_ncNomUsu, get_ncClaSI and get_ncPermisos, kept apart from the
   * stored values.
   */
  private static final String ncNomUsu = "USUARIO";
  private static final String ncClaSI = "CLAVESI";
  private static final String ncPermisos = "PERMISOS";

  public TipoPerUsuSis()
  {
  }

  /**
   * Name and key are checked first, so a null in either throws before any permission is stored.
   */
  public TipoPerUsuSis(String strUsu, String strClaveSI, int intPerm)
      throws Exception
  {
    set_Usuario(strUsu);
    set_ClaveSI(strClaveSI);
    set_Permisos(intPerm);
    cnvPerEntBoo();
  }

  /**
   * The flags are taken as given and the mask is built from them; for example, only bConsultar and
   * bFirmar true give PERMISOS 2 + 16 = 18.
   */
  public TipoPerUsuSis(String strUsu, String strClaveSI,
                       boolean bAlmacenar,
                       boolean bConsultar,
                       boolean bJustificar,
                       boolean bFechar,
                       boolean bFirmar,
                       boolean bValidar,
                       boolean bVisualizar
                       )
      throws Exception
  {
    set_Usuario(strUsu);
    set_ClaveSI(strClaveSI);
    this.bAlmacenar = bAlmacenar;
    this.bConsultar = bConsultar;
    this.bJustificar = bJustificar;
    this.bFechar = bFechar;
    this.bFirmar = bFirmar;
    this.bValidar = bValidar;
    this.bVisualizar = bVisualizar;
    cnvPerBooEnt();

  }

  public String get_Usuario()
  {
    return USUARIO;
  }

  /**
   * Only null is rejected here; an empty name is accepted.
   */
  public void set_Usuario(String nombreUsuario)
      throws Exception
  {
    if (nombreUsuario != null)
      USUARIO = nombreUsuario;
    else
      throw new Exception("El nombre del usuario debe tener " +
                          "un valor no nulo"
                          );
  }

  public String get_ClaveSI()
  {
    return CLAVESI;
  }

  public void set_ClaveSI(String ClaveSistema)
      throws Exception
  {
    if (ClaveSistema != null)
      CLAVESI = ClaveSistema;
    else
      throw new Exception("La clave del sistema debe tener un " +
                          "valor no nulo");

  }

  public int get_Permisos()
  {
    return PERMISOS;
  }

  public String get_PermisosStr()
  {
    return String.valueOf(PERMISOS);
  }

  /**
   * Every change to the mask refreshes all seven flags, so the two views agree after this call.
   */
  public void set_Permisos(int intPermisos)
  {
    this.PERMISOS = intPermisos;
    cnvPerEntBoo();
  }

  public void set_Permisos(String strPermisos)
      throws NumberFormatException
  {
    // parseInt throws before anything is assigned, so a non-numeric string leaves both the mask
    // and the flags unchanged.
    this.PERMISOS = Integer.parseInt(strPermisos);
    cnvPerEntBoo();
  }

  public boolean get_Almacenar()
  {
    return bAlmacenar;
  }

  /**
   * Like every flag setter below, this rebuilds PERMISOS from the seven flags, so bits above 64 in
   * the old mask are dropped: a mask of 130 becomes 3 after set_Almacenar(true).
   */
  public void set_Almacenar(boolean bAlmacenar)
  {
    this.bAlmacenar = bAlmacenar;
    cnvPerBooEnt();
  }

  public boolean get_Consultar()
  {
    return bConsultar;
  }

  public void set_Consultar(boolean bConsultar)
  {
    this.bConsultar = bConsultar;
    cnvPerBooEnt();
  }

  public boolean get_Justificar()
  {
    return bJustificar;
  }

  public void set_Justificar(boolean bJustificar)
  {
    this.bJustificar = bJustificar;
    cnvPerBooEnt();
  }

  public boolean get_Fechar()
  {
    return bFechar;
  }

  public void set_Fechar(boolean bFechar)
  {
    this.bFechar = bFechar;
    cnvPerBooEnt();
  }

  public boolean get_Firmar()
  {
    return bFirmar;
  }

  public void set_Firmar(boolean bFirmar)
  {
    this.bFirmar = bFirmar;
    cnvPerBooEnt();
  }

  public boolean get_Validar()
  {
    return bValidar;
  }

  public void set_Validar(boolean bValidar)
  {
    this.bValidar = bValidar;
    cnvPerBooEnt();
  }

  public boolean get_Visualizar()
  {
    return bVisualizar;
  }

  public void set_Visualizar(boolean bVisualizar)
  {
    this.bVisualizar = bVisualizar;
    cnvPerBooEnt();
  }

  public String get_ncNomUsu()
  {
    return ncNomUsu;
  }

  public String get_ncClaSI()
  {
    return ncClaSI;
  }

  public String get_ncPermisos()
  {
    return ncPermisos;
  }

  // Traduce la máscara de bits de PERMISOS a los indicadores booleanos
  public void cnvPerEntBoo()
  {
    // Each test isolates one bit; for example, PERMISOS 5 (1 + 4) sets Almacenar and Justificar
    // and clears the other five.
    if ((PERMISOS & 1) ==
        1)
      this.bAlmacenar = true;
    else
      this.bAlmacenar = false;
    if ((PERMISOS & 2) ==
        2)
      this.bConsultar = true;
    else
      this.bConsultar = false;
    if ((PERMISOS & 4) ==
        4)
      this.bJustificar = true;
    else
      this.bJustificar = false;
    if ((PERMISOS & 8) ==
        8)
      this.bFechar = true;
    else
      this.bFechar = false;
    if ((PERMISOS & 16) ==
        16)
      this.bFirmar = true;
    else
      this.bFirmar = false;
    if ((PERMISOS & 32) ==
        32)
      this.bValidar = true;
    else
      this.bValidar = false;
    if ((PERMISOS & 64) == 64)
      this.bVisualizar = true;
    else
      this.bVisualizar = false;
    // Writes the mask and four of the flags through SIALogger once the conversion is done.
    SIALogger.println(3, "Permisos-->" + PERMISOS);
    SIALogger.println(3, "this.bAlmacenar-->" + bAlmacenar);
    SIALogger.println(3, "this.bVisualizar-->" + bVisualizar);
    SIALogger.println(3, "this.bValidar-->" + bValidar);
    SIALogger.println(3, "this.bFirmar-->" + bFirmar);
  }

  // Recompone la máscara de bits de PERMISOS a partir de los indicadores booleanos
  public void cnvPerBooEnt()
  {
    int valorPerm = 0;
    // Plain assignment works the same as adding here, because valorPerm starts at zero and this is
    // the first term.
    if (this.bAlmacenar) valorPerm = 1;
    if (this.bConsultar) valorPerm += 2;
    if (this.bJustificar) valorPerm += 4;
    if (this.bFechar) valorPerm += 8;
    if (this.bFirmar) valorPerm += 16;
    if (this.bValidar) valorPerm += 32;
    if (this.bVisualizar) valorPerm += 64;
    this.PERMISOS = valorPerm;
  }

  /**
   * The service code must be a single bit value; a combination such as 3, zero or any other value
   * falls to default and returns false.
   */
  public boolean get_PermisosServicio(int servicio)
  {
    switch (servicio)
    {
      case 1:
        return get_Almacenar();
      case 2:
        return get_Consultar();
      case 8:
        return get_Fechar();
      case 4:
        return get_Justificar();
      case 16:
        return get_Firmar();
      case 64:
        return get_Visualizar();
      case 32:
        return get_Validar();
      default:
        return false;
    }
  }
}
