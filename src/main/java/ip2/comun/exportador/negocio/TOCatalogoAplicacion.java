/*
 * Plain holder for one application catalogue entry, returned from CatalogoAccesoBD through
 * CatalogoHelper.obtenerCatalogoAplicacion; it holds no logic beyond getters and setters.
 */
package ip2.comun.exportador.negocio;

public class TOCatalogoAplicacion {
	/**
	 * The fields are package-private, so classes in ip2.comun.exportador.negocio can read and
	 * write them without the accessors.
	 */
	Integer numero;
	String codigoSuperestructura;
	String codigoTabla;
	String filtro;
	String descripcion;

	public Integer getNumero() {
		return numero;
	}
	public void setNumero(Integer numero) {
		this.numero = numero;
	}
	public String getCodigoSuperestructura() {
		return codigoSuperestructura;
	}
	public void setCodigoSuperestructura(String codigoSuperestructura) {
		this.codigoSuperestructura = codigoSuperestructura;
	}
	public String getCodigoTabla() {
		return codigoTabla;
	}
	public void setCodigoTabla(String codigoTabla) {
		this.codigoTabla = codigoTabla;
	}
	public String getFiltro() {
		return filtro;
	}
	public void setFiltro(String filtro) {
		this.filtro = filtro;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
