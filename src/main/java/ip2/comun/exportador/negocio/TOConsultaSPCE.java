package ip2.comun.exportador.negocio;

import ip2.comun.estructuras.negocio.metadatos.Consulta;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <b>Objeto para Transferencia de Datos</b> 
 * Este objeto agrupa todos los datos necesarios para obtener las estadísticas SPCE.
 */
public class TOConsultaSPCE {

	/** Consulta a realizar para obtener los datos */
	private Consulta consulta;
	/** Fecha desdde la cual se deben filtrar los datos */
	private java.util.Date fechaInicial;
	/** Fecha hasta la cual se deben filtrar los datos */
	private java.util.Date fechaFinal;
	/** Nombre del atributo de tipo fecha a filtrar */
	private String atributoFechas;
	/** Por defecto I, otras I = intervalo, M = mensual, A = anual*/
	private String tipoEscala = "I";
	/** Por defecto <tt>0.2</tt>. 0.2 dias = 4.8 horas */
	private String escala = "0.2";
	
	/**
	 * Crea un nuevo objeto de transferencia
	 */
	public TOConsultaSPCE() {}
	
	/**
	 * Crea un nuevo objeto de transferencia con todos los datos necesarios
	 * @param consulta Consulta a realizar para obtener los datos
	 * @param fechaInicial Fecha desdde la cual se deben filtrar los datos
	 * @param fechaFinal Fecha hasta la cual se deben filtrar los datos
	 * @param atributoFechas Nombre del atributo de tipo fecha a filtrar
	 */
	public TOConsultaSPCE(Consulta consulta, java.util.Date fechaInicial, java.util.Date fechaFinal, String atributoFechas) {
		// Only these four fields are set; tipoEscala and escala keep their defaults "I" and "0.2".
		this.consulta = consulta;
		this.fechaInicial = fechaInicial;
		this.fechaFinal = fechaFinal;
		this.atributoFechas = atributoFechas;
	}
	
	/**
	 * Establece la consulta
	 * @param consulta la consulta a realizar
	 */
	public void setConsulta(Consulta consulta) {
		this.consulta = consulta;
	}
	
	/**
	 * Devuelve un objeto de tipo consulta
	 * @return
	 */
	public Consulta getConsulta() {
		return consulta;
	}
	
	/**
	 * Establece la fecha inicial
	 * @param fechaInicial
	 */
	public void setFechaInicial(Date fechaInicial) {
		// The Date is stored by reference, not copied, so later changes to the caller's object
		// show up here. No check is made that it precedes fechaFinal.
		this.fechaInicial = fechaInicial;
	}
	
	public Date getFechaInicial() {
		return fechaInicial;
	}
	
	/**
	 * Establece la fecha final
	 * @param fechaFinal
	 */
	public void setFechaFinal(Date fechaFinal) {
		// Stored by reference, like fechaInicial.
		this.fechaFinal = fechaFinal;
	}
	
	public Date getFechaFinal() {
		return fechaFinal;
	}
	
	/**
	 * Establece el atributo fecha para realizar la query
	 * @param atributoFechas
	 */
	public void setAtributoFechas(String atributoFechas) {
		this.atributoFechas = atributoFechas;
	}
	
	public String getAtributoFechas() {
		return atributoFechas;
	}

	/**
	 * Establece el tipo de escala (A: Anual, M: Mensual, I: Intervalo)
	 * @param tipoEscala
	 */
	public void setTipoEscala(String tipoEscala) {
		// Any string is accepted; nothing checks it against A, M or I.
		this.tipoEscala = tipoEscala;
	}
	
	public String getTipoEscala() {
		return tipoEscala;
	}
	
	/**
	 * Establece la escala en la que se deben agrupar los datos
	 * @param escala
	 */
	public void setEscala(String escala) {
		this.escala = escala;
	}
	
	public String getEscala() {
		return escala;
	}

	public String toString() {
		StringBuffer retorno = new StringBuffer("{");
		retorno.append(this.getClass().getName());
		retorno.append(" >>> [");
		// reflectionToString prints the class name again, so the output looks like {name >>>
		// [name@hash[consulta=...,escala=0.2]]}.
		retorno.append(ToStringBuilder.reflectionToString(this));
		retorno.append("]}");
		return retorno.toString();
	}
}
