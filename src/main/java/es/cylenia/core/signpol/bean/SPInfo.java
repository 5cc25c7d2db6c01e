/*
 * Plain holder for one signature policy as returned by SignaturePolicyI.getSPInfo: setters store
 * values and getters return them, with no checks or conversion. Identifier, digest method and
 * digest value come as an XML set and an ASN.1 set, while the description and the URI serve both.
 */
package es.cylenia.core.signpol.bean;

/**
 * Datos de una política de firma: identificador, descripción, resumen y URI, en sus formas
 * XML (XAdES) y ASN.1 (CAdES).
 */
public class SPInfo {

	private String xmlIdentifier;
	private String description;
	private String xmlDigestMethod;
	private String xmlDigestValue;
	private String spUri;
	/**
	 * ASN.1 counterparts of the XML identifier and digest fields. Nothing here ties the two sets
	 * together, so whoever fills the bean must keep them consistent.
	 */
	private String asnIdentifier;
	private String asnDigestMethod;
	private String asnDigestValue;

	public String getXmlIdentifier() {
		return xmlIdentifier;
	}

	public void setXmlIdentifier(String xmlIdentifier) {
		this.xmlIdentifier = xmlIdentifier;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getXmlDigestMethod() {
		return xmlDigestMethod;
	}

	public void setXmlDigestMethod(String xmlDigestMethod) {
		this.xmlDigestMethod = xmlDigestMethod;
	}

	public String getXmlDigestValue() {
		return xmlDigestValue;
	}

	public void setXmlDigestValue(String xmlDigestValue) {
		this.xmlDigestValue = xmlDigestValue;
	}

	public String getSpUri() {
		return spUri;
	}

	public void setSpUri(String spUri) {
		this.spUri = spUri;
	}

	public String getAsnIdentifier() {
		return asnIdentifier;
	}

	public void setAsnIdentifier(String asnIdentifier) {
		this.asnIdentifier = asnIdentifier;
	}

	public String getAsnDigestMethod() {
		return asnDigestMethod;
	}

	public void setAsnDigestMethod(String asnDigestMethod) {
		this.asnDigestMethod = asnDigestMethod;
	}

	public String getAsnDigestValue() {
		return asnDigestValue;
	}

	public void setAsnDigestValue(String asnDigestValue) {
		this.asnDigestValue = asnDigestValue;
	}
}
