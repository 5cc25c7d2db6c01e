package ip2.comun.appsession.negocio;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Sesión de Aplicación
 * implementation for app session reflected by map 
 */
public class FRACCAppSession implements AppSession {

	/**
	 * ConcurrentHashMap rejects null keys and values. Because of that, getAttribute(null) and
	 * removeAttribute(null) throw NullPointerException.
	 */
	private Map datosSesion = new ConcurrentHashMap();
	private Date fechaCreacion = new Date();

	/*
	 * (non-Javadoc)
	 * @see ip2.comun.appsession.negocio.AppSession#setAttribute(java.io.Serializable, java.io.Serializable)
	 */
	public void setAttribute(Serializable name, Serializable value) {

		// A null name or value is ignored. Setting null never clears an existing value; only
		// removeAttribute does.
		if (name != null && value != null)
			datosSesion.put(name, value);
	}

	/*
	 * (non-Javadoc)
	 * @see ip2.comun.appsession.negocio.AppSession#getAttribute(java.io.Serializable)
	 */
	public Serializable getAttribute(Serializable name) {
		return (Serializable) datosSesion.get(name);
	}

	/*
	 * (non-Javadoc)
	 * @see ip2.comun.appsession.negocio.AppSession#removeAttribute(java.io.Serializable)
	 */
	public Serializable removeAttribute(Serializable name) {
		return (Serializable) datosSesion.remove(name);
	}

	/*
	 * (non-Javadoc)
	 * @see ip2.comun.appsession.negocio.AppSession#getAttributteNames()
	 */
	public List getAttributteNames() {
	    // The list is a fixed-size snapshot of the keys. Later changes to the session do not show
	    // in it.
	    return Arrays.asList(datosSesion.keySet().toArray());
	}

	/**
	 * toString para PRUEBAS.
	 * La presentacion del contexto puede ser muy amplia.
	 * @return Representación textual de la sesión
	 */
	public String toString(){

		return new StringBuffer( "{" ).append( getClass().getName() ).append( " >>> [").append( ToStringBuilder.reflectionToString( this ) ).append( "]}" ).toString();
	}


}
