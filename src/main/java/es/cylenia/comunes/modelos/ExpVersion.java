/*
 * Holds an expediente identifier, a version number and a table name, with a toString that joins
 * them with hyphens.
 */
package es.cylenia.comunes.modelos;

public class ExpVersion {
	private Long idExpediente;
	private int version;
	private String tabla;
	
	public ExpVersion() {
		this.idExpediente = null;
		this.version = 0;
		this.tabla = null;
	}
	
	public ExpVersion(Long idExpediente, int version, String tabla) {
		this.idExpediente = idExpediente;
		this.version = version;
		this.tabla = tabla;
	}
	
	public Long getIdExpediente() {
		return idExpediente;
	}
	public void setIdExpediente(Long idExpediente) {
		this.idExpediente = idExpediente;
	}
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public String getTabla() {
		return tabla;
	}
	public void setTabla(String tabla) {
		this.tabla = tabla;
	}
	
	@Override
	public String toString() {
		// For example, id 15, version 2 and table T give 15-2-T, and a null id or table prints as
		// null.
		return this.idExpediente + "-" + this.version + "-" + this.tabla;
	}
}
