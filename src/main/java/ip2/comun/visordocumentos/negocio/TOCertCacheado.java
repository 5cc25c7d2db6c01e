package ip2.comun.visordocumentos.negocio;

import java.io.Serializable;

/**
 * Clase TransportObject con los datos del certificado cacheado tras una firma: el certificado en
 * Base64, su identificador en la cach&eacute;, el navegador desde el que se firm&oacute; y el
 * c&oacute;digo de error, si lo hubo.
 */
public class TOCertCacheado implements Serializable {

	/** Certificado en Base64 */
	private String certB64 = null;
	/** C&oacute;digo de error del cacheo del certificado */
	private String codErrorCert = null;
	/** Identificador del certificado en la cach&eacute; */
	private String idCertCache = null;
	/** Navegador desde el que se firm&oacute; */
	private String navegadorCert = null;

	public TOCertCacheado(String certB64, String codErrorCert, String idCertCache, String navegadorCert) {
		this.certB64 = certB64;
		this.codErrorCert = codErrorCert;
		this.idCertCache = idCertCache;
		this.navegadorCert = navegadorCert;
	}

	public String getCertB64() {
		return certB64;
	}

	public String getCodErrorCert() {
		return codErrorCert;
	}

	public String getIdCertCache() {
		return idCertCache;
	}

	public String getNavegadorCert() {
		return navegadorCert;
	}
}
