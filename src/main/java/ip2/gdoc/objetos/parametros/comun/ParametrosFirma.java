/*
 * Carries the options for signing a document: certificate data, the signer's role, unit,
 * organisation and place, extra text, archiving flags, challenge and response strings, signature
 * position and signature standard. Each accessor reads or writes one field. The exception is the
 * position and standard getters, which substitute defaults from a nested holder when their field
 * is null.
 */
package ip2.gdoc.objetos.parametros.comun;

import ip2.gdoc.core.dominio.sgife.PosicionFirma;
import ip2.gdoc.sgife.cliente.eni.axis.EnumTipoVersFirma;

import java.io.Serializable;

/**
 * La clase es un DTO que contiene informacion para la firma de documentos.
 */
public class ParametrosFirma implements Serializable{
	String certificado;	
	String certificadoBase64;
	String accion;
	String cargo;
	String unidad;
	String organizacion;
	String lugar;
	String informacionAdicional;
	/**
	 * Both flags start false until set.
	 */
	boolean archivar;
	boolean almacenarIncondicional;
	String posicionFirma;
	String respuesta;
	String reto;
	String BOE_CA;
	
	
	String estandarYVersionFirma;
	
	
	public String getCertificado() {
		return certificado;
	}
	public void setCertificado(String certificado) {
		this.certificado = certificado;
	}
	public String getCertificadoBase64() {
		return certificadoBase64;
	}
	public void setCertificadoBase64(String certificadoBase64) {
		this.certificadoBase64 = certificadoBase64;
	}
	public String getAccion() {
		return accion;
	}
	public void setAccion(String accion) {
		this.accion = accion;
	}
	public String getCargo() {
		return cargo;
	}
	public void setCargo(String cargo) {
		this.cargo = cargo;
	}
	public String getUnidad() {
		return unidad;
	}
	public void setUnidad(String unidad) {
		this.unidad = unidad;
	}
	public String getOrganizacion() {
		return organizacion;
	}
	public void setOrganizacion(String organizacion) {
		this.organizacion = organizacion;
	}
	public String getLugar() {
		return lugar;
	}
	public void setLugar(String lugar) {
		this.lugar = lugar;
	}
	public String getInformacionAdicional() {
		return informacionAdicional;
	}
	public void setInformacionAdicional(String informacionAdicional) {
		this.informacionAdicional = informacionAdicional;
	}
	public boolean isArchivar() {
		return archivar;
	}
	public void setArchivar(boolean archivar) {
		this.archivar = archivar;
	}
	
	public boolean isAlmacenarIncondicional() {
		return almacenarIncondicional;
	}
	public void setAlmacenarIncondicional(boolean almacenarIncondicional) {
		this.almacenarIncondicional = almacenarIncondicional;
	}
	
	/**
	 * Falls back to the value of PosicionFirma.FIRMA_IZQUIERDA when no position was set; setting
	 * null later brings the default back.
	 */
	public String getPosicionFirma() {
		return posicionFirma != null ? posicionFirma : ValoresDefectoFirma.posicionFirmaDefecto;
	}
	public void setPosicionFirma(String posicionFirma) {
		this.posicionFirma = posicionFirma;
	}
	public String getRespuesta() {
		return respuesta;
	}
	public void setRespuesta(String respuesta) {
		this.respuesta = respuesta;
	}
	
	
	public String getReto() {
		return reto;
	}
	public void setReto(String reto) {
		this.reto = reto;
	}
	public String getBOE_CA() {
		return BOE_CA;
	}
	public void setBOE_CA(String BOE_CA) {
		this.BOE_CA = BOE_CA;
	}
	
	/**
	 * Uses the same fallback: a null field yields the value of EnumTipoVersFirma.X132, so callers
	 * get a value even when nothing was set.
	 */
	public String getEstandarYVersionFirma() {
		return estandarYVersionFirma != null ? estandarYVersionFirma : ValoresDefectoFirma.estandarYVersionFirmaDefecto;
	}
	public void setEstandarYVersionFirma(String estandarYVersionFirma) {
		this.estandarYVersionFirma = estandarYVersionFirma;
	}
	
	/**
	 * Nested holder class that the JVM initialises on the first access to one of its fields, so
	 * the enum values are looked up only when a getter first needs a default. Its fields are
	 * static, so every instance sees the same defaults.
	 */
	private static class ValoresDefectoFirma {
		static String estandarYVersionFirmaDefecto = EnumTipoVersFirma.X132.getValue();
		static String posicionFirmaDefecto = PosicionFirma.FIRMA_IZQUIERDA.getValor();
	}
}
