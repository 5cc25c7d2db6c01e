/*
 * Data holder for a user: login, name, comment, email, the parent administration group and the
 * administration group the user belongs to, the assigned action and domain groups, and a table of
 * default values. Identity, order and hash rest on id alone, and validar checks the fields a
 * stored user needs.
 */
package ip2.comun.controlaccesos.accesobd;

import java.util.ArrayList;
import java.util.Hashtable;

public class TOUsuario implements Comparable {

	private Integer id;
	private String login;
	private String nombre;
	private String comentario;
	private TOGrupoAdministracion grupoAdministracionPadre;
	private String email;
	/**
	 * Separate from grupoAdministracionPadre; validar does not require this one, so it may stay
	 * null.
	 */
	private TOGrupoAdministracion grupoAdministracionAlQuePertenezco;
	/**
	 * These lists and the table start empty, and their setters replace the reference instead of
	 * copying.
	 */
	private ArrayList gruposAcciones = new ArrayList();
	private ArrayList gruposDominio = new ArrayList();
	private Hashtable valoresPorDefecto = new Hashtable();

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getNombre() {
	    return nombre;
	}

	public void setNombre(String nombre) {
	    this.nombre = nombre;
	}

	public String getComentario() {
	    return comentario;
	}

	public void setComentario(String comentario) {
	    this.comentario = comentario;
	}

	public TOGrupoAdministracion getGrupoAdministracionPadre() {
		return grupoAdministracionPadre;
	}

	public void setGrupoAdministracionPadre(TOGrupoAdministracion grupoAdministracionPadre) {
		this.grupoAdministracionPadre = grupoAdministracionPadre;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public TOGrupoAdministracion getGrupoAdministracionAlQuePertenezco() {
		return grupoAdministracionAlQuePertenezco;
	}

	public void setGrupoAdministracionAlQuePertenezco(TOGrupoAdministracion grupoAdministracionAlQuePertenezco) {
		this.grupoAdministracionAlQuePertenezco = grupoAdministracionAlQuePertenezco;
	}

	public void setGruposAcciones(ArrayList gruposAcciones) {
		this.gruposAcciones = gruposAcciones;
	}

	public ArrayList getGruposAcciones() {
		return gruposAcciones;
	}

	public void setGruposDominio(ArrayList gruposDominio) {
		this.gruposDominio = gruposDominio;
	}

	public ArrayList getGruposDominio() {
		return gruposDominio;
	}

	public void setValoresPorDefecto(Hashtable valoresPorDefecto) {
		this.valoresPorDefecto = valoresPorDefecto;
	}

	public Hashtable getValoresPorDefecto() {
		return valoresPorDefecto;
	}

	/**
	 * Same rule as the groups: ordered by id, a non-user gives 1, and a null id on either side
	 * throws NullPointerException.
	 */
	public int compareTo(Object o) {
		int resultadoComparacion = 0;
		if (o instanceof TOUsuario) {
			TOUsuario usuario = (TOUsuario)o;
			resultadoComparacion = getId().compareTo(usuario.getId());
		} else {
			resultadoComparacion = 1;
		}
		return resultadoComparacion;
	}

	/**
	 * Hashes id, which matches equals being true exactly when compareTo returns 0.
	 */
	public int hashCode() {
	    return id.hashCode();
	}

	public boolean equals(Object o) {
		return compareTo(o) == 0;
	}

	/**
	 * Checks, in order, the id when validarId is true, then a non-empty login, then a non-empty
	 * name, then a non-null grupoAdministracionPadre. Email, comment and
	 * grupoAdministracionAlQuePertenezco are not checked. The first failing rule is thrown as
	 * IllegalArgumentException.
	 */
	public void validar(boolean validarId) throws IllegalArgumentException {
		if (validarId && id == null) {
			throw new IllegalArgumentException("El identificador del usuario " +
				"no puede ser nulo");
		}
		if (login == null || login.length() == 0) {
			throw new IllegalArgumentException("El login del usuario " +
				"no puede ser nulo o vac\u00edo");
		}
		if (nombre == null || nombre.length() == 0) {
			throw new IllegalArgumentException("El nombre del usuario " +
				"no puede ser nulo o vac\u00edo");
		}
		if (grupoAdministracionPadre == null) {
			throw new IllegalArgumentException("El grupo de administraci\u00f3n " +
				"padre no puede ser nulo");
		}
	}


}
