package ip2.comun.estructuras.me.accesobd;

import ip2.comun.estructuras.negocio.metadatos.MetaDenominacion;

/**
 * Bean para encapsular las propiedades de una tabla
 * 
 */
public class TOPropiedadME implements Comparable {
	
	/**
	 * Used as the property's key in MetaDatos and as the only sort key in compareTo. It must be
	 * non-null and distinct across every table of one metaestructura.
	 */
	private String codigo;
	private String codigoTabla;
	private String denominacionLarga;
	private String denominacionAbreviada;
	private String denominacionMuyAbreviada;
	private char formato; /*valores -> 'C' (caracteres), 'N' (numérico) obligatorio*/
	private Integer longitud; /*longitud solo aplicable a numérico*/
	private boolean longitudFija; /*Indica si el campo tiene longitud fija o es variable*/
	private Integer decimales;
	private char tipo; /*valores -> 'B': básico, 'C': calculado*/
	private String formula; /*Para los campos calculados, si no hay fórmula, para los básicos, nombre real del campo origen*/
	/**
	 * Although marked mandatory, this is an Integer and stays null unless set. It plays no part in
	 * compareTo, which sorts by codigo.
	 */
	private Integer orden; /*obligatorio*/
	private boolean consultable ; /*Atributo para indicar si se puede consultar*/
	private boolean filtrable ; /*Atributo para indicar si se puede filtrar*/
	private boolean ordenable ; /*Atributo para indicar si se puede ordenar*/
	private boolean actualizable; /*Atributo para indicar si se puede actualizar*/
	private String codTbExt; /*Código de la tabla externa, si es que tiene*/
	private boolean intermediaText; /*Indica si es una tabla de resolución de códigos en castellano, no va a la mezcla de consulta*/
	private boolean obligatoria ; /*Atributo para indicar si es obligatoria en altas*/
	private boolean clave ; /*Atributo para indicar si es clave*/
	private boolean consultablePorDefecto;
	private boolean ordenablePorDefecto;
	private boolean filtrablePorDefecto;
	private String valorPorDefecto;
	private boolean formatoMiles;
	private char indFormatoDecimal;
	private boolean denominacion;
	private MetaDenominacion codTbDen;	
	/**
	 * ConsultorMetaEstructura.toMetaDatos copies each field here one by one. A new field is lost
	 * in that conversion unless it is added there too.
	 */
	private boolean filtrarCadenaSinAniadirFunciones = false;
	
	
	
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
	public char getFormato() {
		return formato;
	}
	public void setFormato(char formato) {
		this.formato = formato;
	}
	public Integer getLongitud() {
		return longitud;
	}
	public void setLongitud(Integer longitud) {
		this.longitud = longitud;
	}
	public boolean isLongitudFija() {
		return longitudFija;
	}
	public void setLongitudFija(boolean longitudFija) {
		this.longitudFija = longitudFija;
	}
	public Integer getDecimales() {
		return decimales;
	}
	public void setDecimales(Integer decimales) {
		this.decimales = decimales;
	}
	public char getTipo() {
		return tipo;
	}
	public void setTipo(char tipo) {
		this.tipo = tipo;
	}
	public String getFormula() {
		return formula;
	}
	public void setFormula(String formula) {
		this.formula = formula;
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
	public boolean isActualizable() {
		return actualizable;
	}
	public void setActualizable(boolean actualizable) {
		this.actualizable = actualizable;
	}
	public String getValorPorDefecto() {
		return valorPorDefecto;
	}
	public void setValorPorDefecto(String valorPorDefecto) {
		this.valorPorDefecto = valorPorDefecto;
	}
	public String getCodTbExt() {
		return codTbExt;
	}
	public void setCodTbExt(String codTbExt) {
		this.codTbExt = codTbExt;
	}
	public boolean isIntermediaText() {
		return intermediaText;
	}
	public void setIntermediaText(boolean intermediaText) {
		this.intermediaText = intermediaText;
	}
	public boolean isObligatoria() {
		return obligatoria;
	}
	public void setObligatoria(boolean obligatoria) {
		this.obligatoria = obligatoria;
	}
	public boolean isClave() {
		return clave;
	}
	public void setClave(boolean clave) {
		this.clave = clave;
	}
	public void setConsultablePorDefecto(boolean consultablePorDefecto) {
		this.consultablePorDefecto = consultablePorDefecto;
	}
	public boolean isConsultablePorDefecto() {
		return consultablePorDefecto;
	}
	public void setOrdenablePorDefecto(boolean ordenablePorDefecto) {
		this.ordenablePorDefecto = ordenablePorDefecto;
	}
	public boolean isOrdenablePorDefecto() {
		return ordenablePorDefecto;
	}
	public void setFiltrablePorDefecto(boolean filtrablePorDefecto) {
		this.filtrablePorDefecto = filtrablePorDefecto;
	}
	public boolean isFiltrablePorDefecto() {
		return filtrablePorDefecto;
	}
	/**
	 * Para poder comparar las propiedades y almacenarlas de forma ordenada
	 */
	@Override
	public int compareTo(Object o) {
		// Any other type, including null, gives 1, so this property ranks after it. The raw
		// Comparable lets such calls compile.
		if(o instanceof TOPropiedadME) {
			TOPropiedadME prop = (TOPropiedadME)o;
			// Ordering is by codigo alone. Properties of different tables that share a codigo
			// compare as equal, and a null codigo on either side throws NullPointerException.
			return codigo.compareTo(prop.codigo);			
		}else {
			return 1;
		}
	}
	public void setIndFormatoDecimal(char indFormatoDecimal) {
		this.indFormatoDecimal = indFormatoDecimal;
	}
	public char getIndFormatoDecimal() {
		return indFormatoDecimal;
	}
	public void setFormatoMiles(boolean formatoMiles) {
		this.formatoMiles = formatoMiles;
	}
	public boolean isFormatoMiles() {
		return formatoMiles;
	}
	public void setDenominacion(boolean denominacion) {
		this.denominacion = denominacion;
	}
	public boolean isDenominacion() {
		return denominacion;
	}
	public void setCodTbDen(MetaDenominacion codTbDen) {
		this.codTbDen = codTbDen;
	}
	public MetaDenominacion getCodTbDen() {
		return codTbDen;
	}

	public void setFiltrarCadenaSinAniadirFunciones(boolean filtrarCadenaSinAniadirFunciones) {
		this.filtrarCadenaSinAniadirFunciones = filtrarCadenaSinAniadirFunciones;
	}
	public boolean isFiltrarCadenaSinAniadirFunciones() {
		return filtrarCadenaSinAniadirFunciones;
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
