/*
 * Pairs a body's code with its description; ENIAltaDocumento keeps an array of these, read through
 * getOrgano and getNumOrganos.
 */
package es.cylenia.comunes;

public class ENIOrgano {
	private String codOrgano=null;
	private String desOrgano=null;

	public String getCodOrgano() {
		return codOrgano;
	}
	public void setCodOrgano(String codOrgano) {
		this.codOrgano = codOrgano;
	}
	public String getDesOrgano() {
		return desOrgano;
	}
	public void setDesOrgano(String desOrgano) {
		this.desOrgano = desOrgano;
	}
	
	
}
