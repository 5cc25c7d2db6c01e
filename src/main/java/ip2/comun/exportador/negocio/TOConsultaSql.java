/*
 * Wraps an SQL text and its parameter values in a TOPreparedStatement for exportarSql, putting
 * empty lists in place of null data or formats.
 */
package ip2.comun.exportador.negocio;

import ip2.comun.estructuras.negocio.metadatos.TOPreparedStatement;

import java.util.ArrayList;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TOConsultaSql {

	private TOPreparedStatement sql; 
	/**
	 * Separate from the format list given to the constructor, which goes into TOPreparedStatement
	 * instead; this one stays null until setFormatoColumnasSalida is called.
	 */
	private ArrayList<String> formatoColumnasSalida;

	public TOConsultaSql(String sql, ArrayList datos){
		if(datos==null)
			datos = new ArrayList();
		// This constructor always passes an empty format list.
		this.sql = new TOPreparedStatement(sql, datos, new ArrayList());
	}
	
	public TOConsultaSql(String sql, ArrayList datos, ArrayList formatos){
		if(datos==null)
			datos = new ArrayList();
		if(formatos==null)
			formatos = new ArrayList();
		this.sql = new TOPreparedStatement(sql, datos, formatos);
	}
	
	/**
	 * Delegates with null data, which becomes an empty list.
	 */
	public TOConsultaSql(String sql){
		this(sql,null);
	}
	
	public void setFormatoColumnasSalida(ArrayList<String> formatoColumnas) {
		formatoColumnasSalida = formatoColumnas;
	}
	
	public ArrayList<String> getFormatoColumnasSalida() {
		return formatoColumnasSalida;
	}
	
	public java.lang.StringBuffer getCadenaSql() {
		return sql.getSql();		
	}
	
	public TOPreparedStatement getSql() {
		return this.sql;
	}
	
	public ArrayList getDatos() {
		return sql.getDatos();
	}
	
	public String toString() {
		StringBuffer retorno = new StringBuffer("{");
		retorno.append(this.getClass().getName());
		retorno.append(" >>> [");
		retorno.append(ToStringBuilder.reflectionToString(this));
		retorno.append("]}");
		return retorno.toString();
	}
}
