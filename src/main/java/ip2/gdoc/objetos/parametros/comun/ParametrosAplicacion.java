/*
 * Bundles the settings an application run needs: user identity and password, application and
 * system names, two service URLs, three file paths, storage and download formats, a list of
 * systems and a flag for keeping electronic copies. It has no behaviour beyond one-field accessors
 * and a toString for logging. Every value is whatever the caller last set, or null or false when
 * never set.
 */
package ip2.gdoc.objetos.parametros.comun;

import java.io.Serializable;
import java.util.Arrays;

/**
 * La clase es un DTO que almacena informacion sobre la configuracion inicial de la aplicion,
 * por ejemplo datos como el usuario o las URL de los servicios ENI y SGIFE.
 */
public class ParametrosAplicacion implements Serializable {

	String usuario;
	/**
	 * Typed as Number, so any numeric wrapper is accepted; callers read it back through Number
	 * methods such as intValue or longValue.
	 */
	Number idUsuario;

	/**
	 * Kept as plain text in memory and returned as given by its getter; only toString hides it.
	 */
	String contrasenna;

	String aplicacion;
	String urlENI;
	String urlSGIFE;
	String sistema;
	
	String rutaP12;
	String rutaKS;
	String rutaCAini;

	String formatoAlmacenaje;
	String formatoDescarga;
	String tipoAlmacenaje;

	/**
	 * Held by reference: the getter returns the same array the setter received.
	 */
	String[] listaSistemas;
	
	/**
	 * Starts false, so electronic copies are not stored unless a caller enables the flag.
	 */
	boolean almacenarCopiasElectronicas;

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getContrasenna() {
		return contrasenna;
	}

	public void setContrasenna(String contrasenna) {
		this.contrasenna = contrasenna;
	}

	public String getAplicacion() {
		return aplicacion;
	}

	public void setAplicacion(String aplicacion) {
		this.aplicacion = aplicacion;
	}

	public String getUrlENI() {
		return urlENI;
	}

	public void setUrlENI(String urlENI) {
		this.urlENI = urlENI;
	}

	public String getUrlSGIFE() {
		return urlSGIFE;
	}

	public void setUrlSGIFE(String urlSGIFE) {
		this.urlSGIFE = urlSGIFE;
	}

	public Number getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Number idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public String getRutaP12() {
		return rutaP12;
	}

	public void setRutaP12(String rutaP12) {
		this.rutaP12 = rutaP12;
	}

	public String getRutaKS() {
		return rutaKS;
	}

	public void setRutaKS(String rutaKS) {
		this.rutaKS = rutaKS;
	}

	public String getRutaCAini() {
		return rutaCAini;
	}

	public void setRutaCAini(String rutaCAini) {
		this.rutaCAini = rutaCAini;
	}
	
	public String getFormatoAlmacenaje() {
		return formatoAlmacenaje;
	}

	public void setFormatoAlmacenaje(String formatoAlmacenaje) {
		this.formatoAlmacenaje = formatoAlmacenaje;
	}

	public String getFormatoDescarga() {
		return formatoDescarga;
	}

	public void setFormatoDescarga(String formatoDescarga) {
		this.formatoDescarga = formatoDescarga;
	}

	public String getTipoAlmacenaje() {
		return tipoAlmacenaje;
	}

	public void setTipoAlmacenaje(String tipoAlmacenaje) {
		this.tipoAlmacenaje = tipoAlmacenaje;
	}

	public String[] getListaSistemas() {
		return listaSistemas;
	}

	public void setListaSistemas(String[] listaSistemas) {
		this.listaSistemas = listaSistemas;
	}
	
	public boolean isAlmacenarCopiasElectronicas() {
		return almacenarCopiasElectronicas;
	}

	public void setAlmacenarCopiasElectronicas(boolean almacenarCopiasElectronicas) {
		this.almacenarCopiasElectronicas = almacenarCopiasElectronicas;
	}

	/**
	 * Prints every field on one line. The password shows as **** when present and as null when
	 * absent, and a null listaSistemas prints as null through Arrays.toString.
	 */
	@Override
	public String toString() {
		// la contrasenna no se muestra para que no acabe en las trazas
		return "ParametrosAplicacion [usuario=" + usuario + ", idUsuario="
				+ idUsuario + ", contrasenna=" + (contrasenna != null ? "****" : null) + ", aplicacion="
				+ aplicacion + ", urlENI=" + urlENI + ", urlSGIFE=" + urlSGIFE
				+ ", sistema=" + sistema + ", rutaP12=" + rutaP12
				+ ", rutaKS=" + rutaKS + ", rutaCAini=" + rutaCAini
				+ ", formatoAlmacenaje=" + formatoAlmacenaje
				+ ", formatoDescarga=" + formatoDescarga + ", tipoAlmacenaje="
				+ tipoAlmacenaje + ", listaSistemas="
				+ Arrays.toString(listaSistemas) + ", almacenarCopiasElectronicas="
				+ almacenarCopiasElectronicas + "]";
	}

}
