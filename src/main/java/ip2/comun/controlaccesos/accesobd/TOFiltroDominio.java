/*
 * Data holder for one domain filter, identified and ordered only by numero. Filter text, mode and
 * indicadorSiNo are carried alongside.
 */
package ip2.comun.controlaccesos.accesobd;

public class TOFiltroDominio implements Comparable {

	private Integer numero;
	private String filtro;
	private char modo;
	private char indicadorSiNo;

	public Integer getNumero() {
		return numero;
	}

	public void setNumero(Integer numero) {
		this.numero = numero;
	}

	public String getFiltro() {
		return filtro;
	}

	public void setFiltro(String filtro) {
		this.filtro = filtro;
	}

	public char getModo() {
		return modo;
	}

	public void setModo(char modo) {
		this.modo = modo;
	}

	/**
	 * Compares numero as an Integer, so 2 sorts before 10, whereas as text it would sort after. A
	 * non-TOFiltroDominio gives 1, and a null numero throws.
	 */
	public int compareTo(Object o) {
		int resultadoComparacion = 0;
		if (o instanceof TOFiltroDominio) {
			TOFiltroDominio f = (TOFiltroDominio)o;
			resultadoComparacion = numero.compareTo(f.getNumero());
		} else {
			resultadoComparacion = 1;
		}
		return resultadoComparacion;
	}

	public int hashCode() {
	    return numero.hashCode();
	}

	public boolean equals(Object o) {
		return compareTo(o) == 0;
	}

	public void setIndicadorSiNo(char indicadorSiNo) {
	    this.indicadorSiNo = indicadorSiNo;
	}

	public char getIndicadorSiNo() {
	    return indicadorSiNo;
	}


}
