/*
 * Holds one signature's data: its signature type id, its position among the signers, the signer DN
 * and policy, profile and version texts. Both ints stay -1 until set;
 * ENIAltaDocumento.setCadenaDNFirmantes numbers signers from 1.
 */
package es.cylenia.comunes;

public class ENIFirma {
	/**
	 * -1 marks a type not yet assigned; ENIAltaDocumento.setTipoFirmas sets it on every signature
	 * of a document at once.
	 */
	private int idTipoFirma=-1;
	private int numOrden=-1;
	private String dn=null;
	private String politicaFirma=null;
	private String perfilFirma=null;
	private String versionFirma=null;

	public int getIdTipoFirma() {
		return idTipoFirma;
	}
	public void setIdTipoFirma(int idTipoFirma) {
		this.idTipoFirma = idTipoFirma;
	}
	public int getNumOrden() {
		return numOrden;
	}
	public void setNumOrden(int numOrden) {
		this.numOrden = numOrden;
	}
	public String getDn() {
		return dn;
	}
	public void setDn(String dn) {
		this.dn = dn;
	}
	public String getPoliticaFirma() {
		return politicaFirma;
	}
	public void setPoliticaFirma(String politicaFirma) {
		this.politicaFirma = politicaFirma;
	}
	public String getPerfilFirma() {
		return perfilFirma;
	}
	public void setPerfilFirma(String perfilFirma) {
		this.perfilFirma = perfilFirma;
	}
	public String getVersionFirma() {
		return versionFirma;
	}
	public void setVersionFirma(String versionFirma) {
		this.versionFirma = versionFirma;
	}
	
	
}
