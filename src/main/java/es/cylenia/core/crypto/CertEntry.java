/*
 * Holds a mutable alias and a boolean flag, false until set; CryptoInterface.listaCertificados
 * lists only entries whose flag is true.
 */
package es.cylenia.core.crypto;

public class CertEntry {

	private boolean isEntry = false;

	private String alias = null; 
	
	public boolean isEntry () {
		return isEntry;
	}

	public void setEntry (boolean isEntry) {
		this.isEntry = isEntry;
	}
	
	public String getAlias() {
		return	this.alias;
	}
	
	public void setAlias(String alias) {
		this.alias = alias;
	}
}
