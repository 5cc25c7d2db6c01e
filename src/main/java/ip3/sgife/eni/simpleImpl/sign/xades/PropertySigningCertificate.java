package ip3.sgife.eni.simpleImpl.sign.xades;

import ip3.sgife.eni.simpleImpl.xades_gen.SigningCertificateProperty;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * 		SigningCertificate ::= SEQUENCE {
 * 		Cert CertType,
 * }
 *
 * 		CertType ::= SEQUENCE {
 * 		CertDigest 			CertDigest
 *		IssuerSerial 		X509v3IssuerSerial
 *	}
 *
 *		CertDigest ::= SEQUENCE  {
 *		DigestMethod 		AlgIdentifier,
 *		DigestValue 		OCTET STRING
 *
 */
public class PropertySigningCertificate implements XAdESPropertyNode {

	// Constantes con las etiquetas del documento para el nodo de la firma.
	public final static String TAG_SigningCertificate="SigningCertificate";
	public final static String TAG_Cert="Cert";
	public final static String TAG_CertDigest="CertDigest";
	public final static String TAG_IssuerSerial="IssuerSerial";
	public final static String TAG_DigestMethod="DigestMethod";
	public final static String TAG_DigestValue="DigestValue";
	public final static String TAG_X509IssuerName="X509IssuerName";
	public final static String TAG_X509SerialNumber="X509SerialNumber";	


	/**
	 * This must be non-null, because getElement reads it without a check.
	 */
	X509Certificate certificate=null;

	
	/**
	 * Constructor con el certificado con el que se firma.
	 * @param certificate
	 */
	public  PropertySigningCertificate(X509Certificate certificate){
		this.certificate=certificate;	
	}

	// -------------------------------------------------------------------------
	// Implementación de la interfaz XAdESPropertyNode
	// -------------------------------------------------------------------------

	@Override
	public Element getElement(String nameSpace, String prefix, Document doc){
		Element ret=null;
		try{
			ret=Utils.genElement(nameSpace, prefix, TAG_SigningCertificate, doc);

			// Certificado e información del certificado
			Element certElement=Utils.genElement(nameSpace, prefix, TAG_Cert, doc);
			Element certPartElement=Utils.genElement(nameSpace, prefix, TAG_CertDigest, doc);
			
			// Ahora se calcula y mete la información del digest.
			Element childElement=Utils.genElement("http://www.w3.org/2000/09/xmldsig#", "ds", TAG_DigestMethod, doc);
			// This URI must name the same algorithm as the MessageDigest below, so change both
			// together.
			childElement.setAttribute("Algorithm", "http://www.w3.org/2000/09/xmldsig#sha1");
			certPartElement.appendChild(childElement);
			
			// Ahora el valor del digest.
			childElement=Utils.genElement("http://www.w3.org/2000/09/xmldsig#", "ds", TAG_DigestValue, doc);
			byte [] certBytes=certificate.getEncoded();
			MessageDigest mDigest=MessageDigest.getInstance("SHA-1");
			mDigest.update(certBytes);
			// The digest covers the certificate's encoded bytes. SHA-1 gives 20 bytes, which
			// become 28 Base64 characters.
			certBytes=mDigest.digest();
			String b64=new String(Base64.encode(certBytes));
			childElement.appendChild(doc.createTextNode(b64));
			certPartElement.appendChild(childElement);
			
			// Se añade el nodo para el hash
			certElement.appendChild(certPartElement);
			
			certPartElement=Utils.genElement(nameSpace, prefix, TAG_IssuerSerial, doc);		
			
			// Creo el nodo con el nombre del emisor
			childElement=Utils.genElement("http://www.w3.org/2000/09/xmldsig#", "ds", TAG_X509IssuerName, doc);
			childElement.appendChild(doc.createTextNode(certificate.getIssuerX500Principal().getName()));
			certPartElement.appendChild(childElement);
			
			// Creo el nodo con el serial
			childElement=Utils.genElement("http://www.w3.org/2000/09/xmldsig#", "ds", TAG_X509SerialNumber, doc);
			// BigInteger.toString falls back to radix 10 for a radix above Character.MAX_RADIX
			// (36), so the serial is written in decimal.
			childElement.appendChild(doc.createTextNode(certificate.getSerialNumber().toString(64)));
			certPartElement.appendChild(childElement);
			
			// Meto el nodo del emisor y el serial en el padre
			certElement.appendChild(certPartElement);			
			// Cert is attached last, so if encoding or digesting fails, the returned
			// SigningCertificate has no children.
			ret.appendChild(certElement);
		}		
		catch(CertificateEncodingException ex){
			Logger.getLogger(SigningCertificateProperty.class.getName()).log(Level.SEVERE, null, ex);
		}
                catch(NoSuchAlgorithmException algorithmException){
                    Logger.getLogger(SigningCertificateProperty.class.getName()).log(Level.SEVERE, null, algorithmException);
                }
                
		return ret;
	}

}
