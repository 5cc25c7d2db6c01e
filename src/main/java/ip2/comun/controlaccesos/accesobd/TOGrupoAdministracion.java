/*
 * Administration group that records what it administers: lists of action, domain and
 * administration groups and of users, plus one action group and one domain group of administrable
 * items. getAccionesQueAdministro and getDominiosQueAdministro merge the contents of the
 * administered action or domain groups into a new sorted list. getUsuariosQueAdministro can sort
 * the user list in place with a comparator class chosen by name. The three group-list setters are
 * protected, while the user list and the two administrable groups have public setters.
 */
package ip2.comun.controlaccesos.accesobd;

import ip2.comun.controlaccesos.utilidades.Utilidades;
import ip2.comun.trazas.negocio.Traza;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class TOGrupoAdministracion extends TOGrupoGenerico {

	/**
	 * Entries are cast to TOGrupoAcciones in getAccionesQueAdministro, so any other type here
	 * throws ClassCastException.
	 */
	private ArrayList gruposAccionesQueAdministro = new ArrayList();
	/**
	 * Entries are cast to TOGrupoDominio in getDominiosQueAdministro.
	 */
	private ArrayList gruposDominioQueAdministro = new ArrayList();
	private ArrayList gruposAdministracionQueAdministro = new ArrayList();
	private ArrayList usuariosQueAdministro = new ArrayList();
	private TOGrupoAcciones grupoAccionesAdministrables;
	private TOGrupoDominio grupoDominiosAdministrables;


	private static final String ESTA_CLASE = TOGrupoAdministracion.class.
			getName();
	private static final Traza traza = new Traza(TOGrupoAdministracion.class);


	protected void setGruposAccionesQueAdministro(ArrayList gruposAccionesQueAdministro) {
		this.gruposAccionesQueAdministro = gruposAccionesQueAdministro;
	}

	public ArrayList getGruposAccionesQueAdministro() {
		return gruposAccionesQueAdministro;
	}

	protected void setGruposDominioQueAdministro(ArrayList gruposDominioQueAdministro) {
		this.gruposDominioQueAdministro = gruposDominioQueAdministro;
	}

	public ArrayList getGruposDominioQueAdministro() {
		return gruposDominioQueAdministro;
	}

	protected void setGruposAdministracionQueAdministro(ArrayList gruposAdministracionQueAdministro) {
		this.gruposAdministracionQueAdministro = gruposAdministracionQueAdministro;
	}

	public ArrayList getGruposAdministracionQueAdministro() {
		return gruposAdministracionQueAdministro;
	}

	public void setUsuariosQueAdministro(ArrayList usuariosQueAdministro) {
		this.usuariosQueAdministro = usuariosQueAdministro;
	}

	public ArrayList getUsuariosQueAdministro() {
		return usuariosQueAdministro;
	}

	/**
	 * Loads criterioOrden as a class, builds it through its public no-argument constructor and
	 * sorts the user list in place with it as a Comparator. The new order therefore also shows
	 * through the plain getter. Any failure (unknown class, no such constructor, not a Comparator,
	 * comparison error) is only logged as a warning, and the same list is returned without raising
	 * it.
	 */
	public ArrayList getUsuariosQueAdministro(String criterioOrden) {
		try {
			Class criterio = Class.forName(criterioOrden);
			Class[] tipos = new Class[] {};
			Object[] argumentos = new Object[] {};
			Constructor con = criterio.getConstructor(tipos);
			Collections.sort(usuariosQueAdministro, (Comparator)con.newInstance(argumentos));
		} catch(Exception e) {
			traza.warn("", "getUsuariosQueAdministro", "Error al ordenar los usuarios: " +
					criterioOrden, e);
		}
		return usuariosQueAdministro;
	}

	public void setGrupoAccionesAdministrables(TOGrupoAcciones grupoAccionesAdministrables) {
		this.grupoAccionesAdministrables = grupoAccionesAdministrables;
	}

	public TOGrupoAcciones getGrupoAccionesAdministrables() {
		return grupoAccionesAdministrables;
	}

	public void setGrupoDominiosAdministrables(TOGrupoDominio grupoDominiosAdministrables) {
		this.grupoDominiosAdministrables = grupoDominiosAdministrables;
	}

	public TOGrupoDominio getGrupoDominiosAdministrables() {
		return grupoDominiosAdministrables;
	}

	public ArrayList getAccionesQueAdministro() {
		ArrayList lista = new ArrayList();
		TOGrupoAcciones grupo = null;
		// Builds a fresh list on each call, and addAllSinRepetidos merges each group's actions
		// into it.
		for (Iterator it = gruposAccionesQueAdministro.iterator(); it.hasNext();) {
			grupo = (TOGrupoAcciones)it.next();
			Utilidades.addAllSinRepetidos(lista, grupo.getAcciones());
		}
		// Sorts by the elements' own compareTo, which for TOAccion means application and then id.
		Collections.sort(lista);
		return lista;
	}

	public ArrayList getDominiosQueAdministro() {
		ArrayList lista = new ArrayList();
		TOGrupoDominio grupo = null;
		for (Iterator it = gruposDominioQueAdministro.iterator(); it.hasNext();) {
			grupo = (TOGrupoDominio)it.next();
			Utilidades.addAllSinRepetidos(lista, grupo.getDominios());
		}
		Collections.sort(lista);
		return lista;
	}

}
