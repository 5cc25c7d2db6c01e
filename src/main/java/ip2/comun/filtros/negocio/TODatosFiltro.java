/*
 * Carries everything a filter screen needs to reload a previous query: the main table description,
 * the filter, output and order property lists, and the user's catalogs.
 * FiltrosNegocio.obtenerDatosFiltro creates one and fills it partly through setters and partly by
 * adding to or removing from the lists its getters return. Setters keep the list passed in rather
 * than a copy, and getters hand back that live list, so changes made on either side are shared
 * with anyone else holding the same list.
 */
package ip2.comun.filtros.negocio;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class TODatosFiltro {
	private String descripcion;
	/**
	 * Parallel to catalogoUsuario_Nombres: position i holds the catalog number, as text, of the
	 * catalog whose description sits at position i of the other list.
	 */
	private List catalogoUsuario_Codigos = new ArrayList();
	private List catalogoUsuario_Nombres = new ArrayList();
	/**
	 * Starts as an empty Hashtable, which rejects null keys and values; obtenerDatosFiltro
	 * replaces it with the metadata's own property map.
	 */
	private Map propiedades = new Hashtable();
	private List propiedadesFiltro = new ArrayList();
	private List propiedadesFiltro_Codigos = new ArrayList();
	/**
	 * These three lists are parallel by index: the code, operator and value of one selected
	 * condition share a position, so any add or remove must touch all three at the same index, as
	 * the filtroNoVisible step does.
	 */
	private List propiedadesFiltroSeleccionadas_Codigos = new ArrayList();
	private List propiedadesFiltroSeleccionadas_Operadores = new ArrayList();
	private List propiedadesFiltroSeleccionadas_Valores = new ArrayList();
	private List propiedadesFiltroObligatorias_Codigos = new ArrayList();
	private List propiedadesOrden = new ArrayList();
	private List propiedadesOrdenSeleccionadas_Codigos = new ArrayList();
	/**
	 * Filled with every orderable code, then the selected ones are removed, leaving the
	 * complement; for example orderable [A,B,C] with [B] selected gives [A,C].
	 */
	private List propiedadesOrdenNoSeleccionadas_Codigos = new ArrayList();
	private List propiedadesOrdenObligatorias_Codigos = new ArrayList();
	private List propiedadesSalida = new ArrayList();
	/**
	 * obtenerDatosFiltro sets this to the query's own output field list, so later changes made to
	 * that list through the query also show here.
	 */
	private List propiedadesSalidaSeleccionadas_Codigos = new ArrayList();
	private List propiedadesSalidaNoSeleccionadas_Codigos = new ArrayList();
	private List propiedadesSalidaObligatorias_Codigos = new ArrayList();
	


	public void setCatalogoUsuario_Codigos(List list) {
		catalogoUsuario_Codigos = list;
	}

	public List getCatalogoUsuario_Codigos() {
		return catalogoUsuario_Codigos;
	}

	public void setCatalogoUsuario_Nombres(List list) {
		catalogoUsuario_Nombres = list;
	}

	public List getCatalogoUsuario_Nombres() {
		return catalogoUsuario_Nombres;
	}

	public void setPropiedades(Map map) {
		propiedades = map;
	}

	public Map getPropiedades() {
		return propiedades;
	}

	public void setPropiedadesFiltro(List list) {
		propiedadesFiltro = list;
	}

	public List getPropiedadesFiltro() {
		return propiedadesFiltro;
	}

	public void setPropiedadesFiltro_Codigos(List list) {
		propiedadesFiltro_Codigos = list;
	}

	public List getPropiedadesFiltro_Codigos() {
		return propiedadesFiltro_Codigos;
	}

	public void setPropiedadesFiltroSeleccionadas_Codigos(List list) {
		propiedadesFiltroSeleccionadas_Codigos = list;
	}

	public List getPropiedadesFiltroSeleccionadas_Codigos() {
		return propiedadesFiltroSeleccionadas_Codigos;
	}

	public void setPropiedadesFiltroSeleccionadas_Operadores(List list) {
		propiedadesFiltroSeleccionadas_Operadores = list;
	}

	public List getPropiedadesFiltroSeleccionadas_Operadores() {
		return propiedadesFiltroSeleccionadas_Operadores;
	}

	public void setPropiedadesFiltroSeleccionadas_Valores(List list) {
		propiedadesFiltroSeleccionadas_Valores = list;
	}

	public List getPropiedadesFiltroSeleccionadas_Valores() {
		return propiedadesFiltroSeleccionadas_Valores;
	}

	public void setPropiedadesOrden(List list) {
		propiedadesOrden = list;
	}

	public List getPropiedadesOrden() {
		return propiedadesOrden;
	}

	public void setPropiedadesOrdenSeleccionadas_Codigos(List list) {
		propiedadesOrdenSeleccionadas_Codigos = list;
	}

	public List getPropiedadesOrdenSeleccionadas_Codigos() {
		return propiedadesOrdenSeleccionadas_Codigos;
	}

	public void setPropiedadesOrdenNoSeleccionadas_Codigos(List list) {
		propiedadesOrdenNoSeleccionadas_Codigos = list;
	}

	public List getPropiedadesOrdenNoSeleccionadas_Codigos() {
		return propiedadesOrdenNoSeleccionadas_Codigos;
	}

	public void setPropiedadesSalida(List list) {
		propiedadesSalida = list;
	}

	public List getPropiedadesSalida() {
		return propiedadesSalida;
	}

	public void setPropiedadesSalidaSeleccionadas_Codigos(List list) {
		propiedadesSalidaSeleccionadas_Codigos = list;
	}

	public List getPropiedadesSalidaSeleccionadas_Codigos() {
		return propiedadesSalidaSeleccionadas_Codigos;
	}

	public void setPropiedadesSalidaNoSeleccionadas_Codigos(List list) {
		propiedadesSalidaNoSeleccionadas_Codigos = list;
	}

	public List getPropiedadesSalidaNoSeleccionadas_Codigos() {
		return propiedadesSalidaNoSeleccionadas_Codigos;
	}

	public void setDescripcion(String string) {
		descripcion = string;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setPropiedadesOrdenObligatorias_Codigos(List list) {
		propiedadesOrdenObligatorias_Codigos = list;
	}

	public List getPropiedadesOrdenObligatorias_Codigos() {
		return propiedadesOrdenObligatorias_Codigos;
	}

	public void setPropiedadesSalidaObligatorias_Codigos(List list) {
		propiedadesSalidaObligatorias_Codigos = list;
	}

	public List getPropiedadesSalidaObligatorias_Codigos() {
		return propiedadesSalidaObligatorias_Codigos;
	}
	
	public void setPropiedadesFiltroObligatorias_Codigos(List list) {
		propiedadesFiltroObligatorias_Codigos = list;
	}

	public List getPropiedadesFiltroObligatorias_Codigos() {
		return propiedadesFiltroObligatorias_Codigos;
	}

}
