package ip2.comun.estructuras.se.accesobd;

import ip2.comun.estructuras.negocio.metadatos.MetaDenominacion;

/**
 *	<p><b>Sistema:</b>
 * 	Comunes de gesti&oacute;n de fichas.
 *	<p><b>Descripci&oacute;n:</b>
 *	Clase que modela una propiedad de una Superestructura.
 */
public class TOPropiedadSE {
	/**
	 * This holds the SE the property belongs to. SuperEstructuraAccesoBD sets it to the requested
	 * code.
	 */
	private String codigoSuperEstructura;

	// Datos "iniciales" de la propiedad.
	private String codigoTabla;
	/**
	 * When loaded by SuperEstructuraAccesoBD, this is "CODTB.CODPROP", which is the key used in
	 * both the SE and the ME property maps.
	 */
	private String codigo;
	private String denominacionLarga;
	private String denominacionAbreviada;
	private String denominacionMuyAbreviada;
	/**
	 * This is filled from NUMORDEDPROP through getInt, so a loaded property always has a value, 0
	 * when the column is null.
	 */
	private Integer orden;
	/**
	 * The flags from here to filtrableControlAccesos come from the IND* columns, each decoded by
	 * Booleano.desformatearBoolean.
	 */
	private boolean consultable;
	private boolean filtrable;
	private boolean ordenable;
	private boolean agrupable;
	private boolean denominacion;
	private String codTbExt;
	/**
	 * This is null when the CODTBDEN column is null. toMetaDatos adds denomination tables and
	 * properties only when this is non-null.
	 */
	private MetaDenominacion codTbDen;
	private boolean clave;
	private boolean consultablePorDefecto;
	private boolean ordenablePorDefecto;
	private boolean filtrablePorDefecto;
	/**
	 * importe comes from INDIMP and superficie from INDSUP.
	 */
	private boolean importe;
	private boolean superficie;
	/**
	 * This is loaded from the INDFILGESUSER column.
	 */
	private boolean filtrableControlAccesos;

	/**
	 * Until the setters run, every flag is false and every reference is null.
	 */
	public TOPropiedadSE() {
		super();
	}

	public String getCodigoSuperEstructura() {
		return codigoSuperEstructura;
	}

	public void setCodigoSuperEstructura(String codigoSuperEstructura) {
		this.codigoSuperEstructura = codigoSuperEstructura;
	}

	public boolean isDenominacion() {
		return denominacion;
	}

	public void setDenominacion(boolean denominacion) {
		this.denominacion = denominacion;
	}

	public boolean isAgrupable() {
		return agrupable;
	}
	public void setAgrupable(boolean agrupable) {
		this.agrupable = agrupable;
	}

	/**
	 * @return Returns the codTbDen.
	 */
	public MetaDenominacion getCodTbDen() {
		return codTbDen;
	}
	/**
	 * @param codTbDen The codTbDen to set.
	 */
	public void setCodTbDen(MetaDenominacion codTbDen) {
		this.codTbDen = codTbDen;
	}

	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigoTabla() {
		return codigoTabla;
	}
	public void setCodigoTabla(String codigoTabla) {
		this.codigoTabla = codigoTabla;
	}

	public Integer getOrden() {
		return orden;
	}
	public void setOrden(Integer orden) {
		this.orden = orden;
	}

	public boolean isConsultable() {
		return consultable;
	}
	public void setConsultable(boolean consultable) {
		this.consultable = consultable;
	}

	public boolean isFiltrable() {
		return filtrable;
	}
	public void setFiltrable(boolean filtrable) {
		this.filtrable = filtrable;
	}

	public boolean isOrdenable() {
		return ordenable;
	}
	public void setOrdenable(boolean ordenable) {
		this.ordenable = ordenable;
	}

	/**
	 * @return Returns the codTbExt.
	 */
	public String getCodTbExt() {
		return codTbExt;
	}
	/**
	 * @param codTbExt The codTbExt to set.
	 */
	public void setCodTbExt(String codTbExt) {
		this.codTbExt = codTbExt;
	}

	/**
	 * @return Returns the clave.
	 */
	public boolean isClave() {
		return clave;
	}
	/**
	 * @param clave The clave to set.
	 */
	public void setClave(boolean clave) {
		this.clave = clave;
	}

	/**
	 * @param consultablePorDefecto The consultablePorDefecto to set.
	 */
	public void setConsultablePorDefecto(boolean consultablePorDefecto) {
		this.consultablePorDefecto = consultablePorDefecto;
	}

	/**
	 * @return Returns the consultablePorDefecto.
	 */
	public boolean isConsultablePorDefecto() {
		return consultablePorDefecto;
	}

	/**
	 * @param ordenablePorDefecto The ordenablePorDefecto to set.
	 */
	public void setOrdenablePorDefecto(boolean ordenablePorDefecto) {
		this.ordenablePorDefecto = ordenablePorDefecto;
	}
	/**
	 * @return Returns the ordenablePorDefecto.
	 */
	public boolean isOrdenablePorDefecto() {
		return ordenablePorDefecto;
	}
	/**
	 * @param filtrablePorDefecto The filtrablePorDefecto to set.
	 */
	public void setFiltrablePorDefecto(boolean filtrablePorDefecto) {
		this.filtrablePorDefecto = filtrablePorDefecto;
	}
	/**
	 * @return Returns the filtrablePorDefecto.
	 */
	public boolean isFiltrablePorDefecto() {
		return filtrablePorDefecto;
	}

	/**
	 * @return the superficie
	 */
	public boolean isSuperficie() {
		return superficie;
	}
	/**
	 * @param superficie the superficie to set
	 */
	public void setSuperficie(boolean superficie) {
		this.superficie = superficie;
	}

	/**
	 * @return the importe
	 */
	public boolean isImporte() {
		return importe;
	}
	/**
	 * @param importe the importe to set
	 */
	public void setImporte(boolean importe) {
		this.importe = importe;
	}
	/**
	 * @param filtrableControlAccesos The filtrableControlAccesos to set.
	 */
	public void setFiltrableControlAccesos(
			boolean filtrableControlAccesos) {
		this.filtrableControlAccesos = filtrableControlAccesos;
	}
	/**
	 * @return Returns the filtrableControlAccesos.
	 */
	public boolean isFiltrableControlAccesos() {
		return filtrableControlAccesos;
	}

	/**
	 * @param denominacionLarga the denominacionLarga to set
	 */
	public void setDenominacionLarga(String denominacionLarga) {
		this.denominacionLarga = denominacionLarga;
	}

	/**
	 * @return the denominacionLarga
	 */
	public String getDenominacionLarga() {
		return denominacionLarga;
	}

	/**
	 * @param denominacionAbreviada the denominacionAbreviada to set
	 */
	public void setDenominacionAbreviada(String denominacionAbreviada) {
		this.denominacionAbreviada = denominacionAbreviada;
	}

	/**
	 * @return the denominacionAbreviada
	 */
	public String getDenominacionAbreviada() {
		return denominacionAbreviada;
	}

	/**
	 * @param denominacionMuyAbreviada the denominacionMuyAbreviada to set
	 */
	public void setDenominacionMuyAbreviada(String denominacionMuyAbreviada) {
		this.denominacionMuyAbreviada = denominacionMuyAbreviada;
	}

	/**
	 * @return the denominacionMuyAbreviada
	 */
	public String getDenominacionMuyAbreviada() {
		return denominacionMuyAbreviada;
	}
}
