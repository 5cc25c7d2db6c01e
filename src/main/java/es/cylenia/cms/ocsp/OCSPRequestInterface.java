package es.cylenia.cms.ocsp;

import es.cylenia.conn.ConnectionException;

import java.security.cert.X509Certificate;

/**
 * Cliente OCSP: obtiene la respuesta OCSP de unos certificados.
 */
public interface OCSPRequestInterface {

	/**
	 * Obtiene la respuesta OCSP de los certificados.
	 * @param certs certificados a consultar.
	 * @param CAs certificados de los emisores, en el mismo orden.
	 * @return respuesta OCSP codificada.
	 */
	public abstract byte[] getResponseOCSP(X509Certificate[] certs, X509Certificate[] CAs) throws OCSPException, ConnectionException;
}
