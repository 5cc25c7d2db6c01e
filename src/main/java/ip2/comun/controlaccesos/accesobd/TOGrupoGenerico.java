/*
 * Base data holder for every group kind: id, name, comment and parent administration group.
 * Identity and order rest on id, and validar is called before the database writes in
 * GruposGenericosAccesoBD.
 */
package ip2.comun.controlaccesos.accesobd;

import java.io.Serializable;

public class TOGrupoGenerico implements Comparable, Serializable {

	private static final long serialVersionUID = 100000L;
	protected Integer id;
	/**
	 * Name and comment default to empty strings, so a new group fails validar on the name until
	 * one is set.
	 */
	protected String nombre = "";
	protected String comentario = "";
	protected TOGrupoGenerico grupoAdministracionPadre;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public TOGrupoGenerico getGrupoAdministracionPadre() {
		return grupoAdministracionPadre;
	}

	public void setGrupoAdministracionPadre(TOGrupoGenerico grupoAdministracionPadre) {
		this.grupoAdministracionPadre = grupoAdministracionPadre;
	}

	/**
	 * Orders by id. A null id on this group or the other throws NullPointerException, and any
	 * non-group gives 1.
	 */
	public int compareTo(Object o) {
		int resultadoComparacion = 0;
		if (o instanceof TOGrupoGenerico) {
			TOGrupoGenerico grupo = (TOGrupoGenerico)o;
			resultadoComparacion = getId().compareTo(grupo.getId());
		} else {
			resultadoComparacion = 1;
		}
		return resultadoComparacion;
	}

	public int hashCode() {
	    return id.hashCode();
	}

	public boolean equals(Object o) {
		return compareTo(o) == 0;
	}

	/**
	 * validarId is true for updates and false for inserts in GruposGenericosAccesoBD. The checks
	 * run in the order id, name, parent, and the first failure is thrown.
	 */
	public void validar(boolean validarId) throws IllegalArgumentException {
		if (validarId && id == null) {
			throw new IllegalArgumentException("El identificador " +
				"del grupo no puede ser nulo");
		}
		if (nombre == null || nombre.length() == 0) {
			throw new IllegalArgumentException("El nombre " +
				"del grupo no puede ser nulo o vac\u00edo");
		}
		if (grupoAdministracionPadre == null) {
			throw new IllegalArgumentException("El grupo de " +
				"administraci\u00f3n padre no puede ser nulo");
		}
	}

}
