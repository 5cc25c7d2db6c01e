package es.cylenia.cms.ocsp;

import es.cylenia.certificates.RevokedCertificateException;
import es.cylenia.core.exceptions.SIAException;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;

import org.bouncycastle.ocsp.BasicOCSPResp;

/**
 * Contract for a parsed OCSP response. Instances obtained through OCSP.getInstance have already
 * had init called with the raw response bytes. The verify methods and verifyCertificate report
 * failure by throwing, and verifyCertificate can also throw RevokedCertificateException.
 * existCertificateStatus returns a boolean instead.
 */
public interface OCSPInterface {
	
	/**
	 * Inicializa con el array de bytes de la respuesta OCSP
	 */
	 public abstract void init(byte[] ocspBytes) throws OCSPException;

	/**
	 * Verifica la respuesta OCSP para un certificado en una fecha. 
	 */
	public abstract void verify(X509Certificate certificate, Date dataGen, boolean verifySignOCSPCert)throws OCSPException;
	
	/**
	 * Verifica la respuesta OCSP para una lista de certificados en una fecha. 
	 */
	public abstract void verify(ArrayList listTSACerts, Date dctDate, boolean verifySignDTSCert) throws OCSPException;
	
	/**
	 * Devuelve los bytes de la respuesta OCSP
	 */
	public abstract byte[] getEncoded();

	/**
	 * Obtiene el identificador del servidor que emitió la respuesta OCSP
	 */
	public abstract String getResponderID() throws OCSPException, SIAException;
	
	/**
	 * Obtiene los bytes del identificador del servidor
	 */
	public abstract byte[] getResponderID_bytes() throws SIAException;
	
	/**
	 * Obtiene la fecha de gen. del servidor
	 */
	public abstract Date getProducedAt() throws OCSPException;
	
	/**
	 * Obtiene un array con todos los certificados asociados a la respuesta OCSP
	 */
	public abstract X509Certificate[] getCertificateList() throws OCSPException;
	
	/**
	 * Obtiene el certificado del servidor caso de ser devuelto en la respuesta OCSP
	 */
	public abstract X509Certificate getOCSPServerCertificate() throws OCSPException; 
	
	
	/**
	 * Verifica la correpondencia de la respuesta OCSP con el certificado suministrado 
	 */
	public abstract boolean existCertificateStatus(X509Certificate certificate, X509Certificate issuerCert)throws OCSPException; 
	
	/**
	 * Devuelve las respuestas dentro de esta OCSPInterface. 
	 */
	public abstract BasicOCSPResp getResponses(); 
	
	/**
	 * Verifica si el estado del certificado es el correcto
	 */
	public abstract void verifyCertificate(X509Certificate certificate, X509Certificate issuerCert, Date checkDate, boolean verifySignOCSServerCert) throws OCSPException, RevokedCertificateException;
}
