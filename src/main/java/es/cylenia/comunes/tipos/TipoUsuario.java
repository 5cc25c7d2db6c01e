/*
 * Describes a user account: name, password, an optional DN, an integer administrator permission,
 * and a Vector of TipoPerUsuSis entries holding that user's permissions per system. Each
 * constructor creates the Vector before calling set_Permisos, which appends to it rather than
 * replacing it.
 */
package es.cylenia.comunes.tipos;

import java.util.Vector;

public final class TipoUsuario
{
  private String USUARIO = null;
  private String CONTRASENYA = null;
  private String DN = null;
  private int PERMADMINISTRADOR;

  /**
   * Every constructor creates this empty, and set_Permisos only appends to it, so the field is
   * never reassigned after construction.
   */
  private Vector permisos = null;
  private static final String ncNomUsu = "USUARIO";
  private static final String ncPwdUsu = "CONTRASENYA";
  private static final String ncDNUsu = "DN";
  private static final String ncPerAdm = "PERMADMINISTRADOR";

  public TipoUsuario()
  {
    permisos = new Vector();
  }

  public TipoUsuario(String nombreUsuario, String pwdUsuario,
                     String dName, String perAdm, Vector permisosUsu)
      throws Exception
  {
    permisos = new Vector();
    set_Usuario(nombreUsuario);
    set_Contrasenya(pwdUsuario);
    set_DN(dName);
    // perAdm arrives as text and is parsed, so a non-numeric value makes the constructor throw
    // NumberFormatException.
    set_PermAdministrador(perAdm);
    set_Permisos(permisosUsu);
  }

  public TipoUsuario(String nombreUsuario, String pwdUsuario, String perAdm,
                     Vector permisosUsu)
      throws Exception
  {
    permisos = new Vector();
    set_Usuario(nombreUsuario);
    set_Contrasenya(pwdUsuario);
    // This variant takes no distinguished name, so DN is left null.
    set_DN(null);
    set_PermAdministrador(perAdm);
    set_Permisos(permisosUsu);
  }

  public String get_Usuario()
  {
    return USUARIO;
  }

  public void set_Usuario(String nombreUsuario)
      throws Exception
  {
    // Unlike TipoPerUsuSis, an empty name is rejected here as well as null.
    if ((nombreUsuario != null) && (0 != nombreUsuario.length()))
      USUARIO = nombreUsuario;
    else
      throw new Exception("El nombre del usuario tiene un " +
                                     "valor no nulo"
                                     );
  }

  public String get_Contrasenya()
  {
    return CONTRASENYA;
  }

  public void set_Contrasenya(String pwdUsuario)
  {
    CONTRASENYA = pwdUsuario;
  }

  public String get_DN()
  {
    return DN;
  }

  public void set_DN(String dName)
  {
    DN = dName;
  }

  public int get_PermAdministrador()
  {
    return PERMADMINISTRADOR;
  }

  public String get_PermAdministradorStr()
  {
    return String.valueOf(PERMADMINISTRADOR);
  }

  public void set_PermAdministrador(int perAdm)
  {
    this.PERMADMINISTRADOR = perAdm;
  }

  public void set_PermAdministrador(String perAdm)
      throws NumberFormatException
  {
    this.PERMADMINISTRADOR = Integer.parseInt(perAdm);
  }

  public final Vector get_Permisos()
  {
    // Returns the field itself, so changes the caller makes to the Vector are seen by this object.
    return permisos;
  }

  public void set_Permisos(Vector permisosUsu)
  {
    // Each element is cast to TipoPerUsuSis, so an element of another type throws
    // ClassCastException after the earlier ones were added. A null argument throws
    // NullPointerException, and calling twice with the same list adds its entries twice.
    for (int i = 0; i < permisosUsu.size(); i++)
    {
      TipoPerUsuSis unPer = (TipoPerUsuSis) permisosUsu.get(i);
      permisos.add(unPer);
    }
  }

  public final String get_ncNomUsu()
  {
    return ncNomUsu;
  }

  public final String get_ncPwdUsu()
  {
    return ncPwdUsu;
  }

  public String get_ncDNUsu()
  {
    return ncDNUsu;
  }

  public String get_ncPerAdm()
  {
    return ncPerAdm;
  }

}
