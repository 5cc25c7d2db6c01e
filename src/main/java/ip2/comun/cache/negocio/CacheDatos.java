/*
 * Keeps a named, serializable key-value store of cached data along with a datasource name. The
 * plain setters change only this object. The sincronizar methods make the change and then pass the
 * whole object to FRACCContext.setObjeto under its identifier, so the shared copy reflects it.
 */
package ip2.comun.cache.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.jndi.negocio.FRACCContext;

import java.io.Serializable;
import java.util.HashMap;

public class CacheDatos implements Serializable {

	private String idCache;

	private HashMap datos = new HashMap();

	private String nombreDatasource;

	/**
	 * The constructor copies _datos into the fresh map; a null map makes putAll throw
	 * NullPointerException.
	 */
	public CacheDatos(String _idCache, HashMap _datos) {
		setDatos(_datos);
		setIdentificador(_idCache);
	}

	public Object getDato(Object clave) {
		return datos.get(clave);
	}

	public Object delDato(Object clave) {
		return datos.remove(clave);
	}

	public void setDato(Object clave, Object dato) {
		this.getDatos().put(clave, dato);
	}

	public HashMap getDatos() {
		return datos;
	}

	/**
	 * Merges into the existing map with putAll rather than replacing it, so keys absent from
	 * losDatos survive.
	 */
	public void setDatos(HashMap losDatos) {
		this.getDatos().putAll(losDatos);
	}

	public void setIdentificador(String identificador) {
		this.idCache = identificador;
	}

	public String getIdentificador() {
		return this.idCache;
	}

	public void sincronizar(Object clave, Object dato)
							   throws ExcepcionTecnicaJNDI {
		this.setDato(clave, dato);
		FRACCContext.setObjeto(this.getIdentificador(), this);
	}

	public void sincronizarBorrado(Object clave) throws ExcepcionTecnicaJNDI {
		this.delDato(clave);
		FRACCContext.setObjeto(this.getIdentificador(), this);
	}

	public void sincronizar(HashMap datos) throws ExcepcionTecnicaJNDI {
		this.setDatos(datos);
		FRACCContext.setObjeto(this.getIdentificador(), this);
	}

	public void setNombreDatasource(String datasource) {
		this.nombreDatasource = datasource;
	}

	public String getNombreDatasource() {
		return nombreDatasource;
	}
}
