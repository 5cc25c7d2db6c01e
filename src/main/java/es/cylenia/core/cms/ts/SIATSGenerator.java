/*
 * Issues RFC 3161 time-stamp tokens signed with a key and certificate chain loaded from a PKCS#12
 * file, and also builds and posts time-stamp requests to a remote service. init must run first: it
 * loads the key, puts the certificates in order and verifies them, and leaves the last certificate
 * of that chain in x509certificate, which getTimeStampToken then uses as signer. getTimeStampToken
 * hashes the data with SHA-256, signs a TSTInfo as CMS SignedData and returns the encoded
 * ContentInfo; getTimeStampResponse wraps that token in a granted TimeStampResp. The two static
 * methods use no instance state.
 */
package es.cylenia.core.cms.ts;

import com.entrust.toolkit.asn1.cmpv1.PKIStatusInfo;
import com.entrust.toolkit.asn1.tsp.CMSTimeStampToken;
import com.entrust.toolkit.asn1.tsp.MessageImprint;
import com.entrust.toolkit.asn1.tsp.TSTInfo;
import com.entrust.toolkit.asn1.tsp.TimeStampReq;
import com.entrust.toolkit.asn1.tsp.TimeStampResp;
import com.entrust.toolkit.security.provider.Entrust;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;
import iaik.asn1.structures.ChoiceOfTime;
import iaik.cms.CMSException;
import iaik.cms.ContentInfoStream;
import iaik.cms.IssuerAndSerialNumber;
import iaik.cms.SignedData;
import iaik.cms.SignedDataStream;
import iaik.cms.SignerInfo;
import iaik.pkcs.pkcs12.CertificateBag;
import iaik.pkcs.pkcs12.PKCS12;
import iaik.smime.ess.ESSCertID;
import iaik.smime.ess.SigningCertificate;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Hashtable;

/**
 * Instance state is written only by init and setX509certificate; token generation reads it and
 * keeps nothing between calls.
 */
public class SIATSGenerator  extends TSGeneratorInterface {

	/**
	 * SHA-256 is used twice: for the message imprint of the stamped data and as the digest
	 * algorithm of the SignerInfo.
	 */
	private final transient AlgorithmID algoritmo_d = AlgorithmID.sha256;

	/**
	 * Content type given to the SignedData, so the encapsulated content is marked as a TSTInfo
	 * rather than plain data.
	 */
	private final transient ObjectID unOID_c = new ObjectID(
			"1.2.840.113549.1.9.16.1.4", "id-ct-TSTInfo");

	// Cadena de certificacion de la TSA
	private transient X509Certificate[] cadenaCertificacion = null;

	// Certificado del firmante
	private transient X509Certificate x509certificate = null;

	// Clave privada del firmante
	private transient PrivateKey privatekey = null;

	
	/**
	 * Loads the signing key and certificates from the PKCS#12 file at p12TSA, then checks that the
	 * certificates form one unbroken chain from a single self-signed root. Exceptions from
	 * loading, decryption or signature checks are printed and rethrown as SIAException with code
	 * 215.
	 */
	@Override
	public void init(String p12TSA, String PwdP12TSA) throws SIAException {
		try {
			// Cargamos la CA y la clave privada desde el PKCS12
			SIALogger.println(3,"Instanciando PKCS12 de TimeStamp.");
			PKCS12 p12user;
			FileInputStream fisP12 = new FileInputStream(p12TSA);
			// The file stream is closed in finally as soon as the PKCS12 object is built, so it is
			// released even when parsing fails.
			try {
				p12user = new PKCS12(fisP12);
			} finally {
				fisP12.close();
			}
			p12user.decrypt(PwdP12TSA.toCharArray());
			privatekey = p12user.getKeyBag().getPrivateKey();
			
			// Obtenemos la cadena de certificacion
			cadenaCertificacion = CertificateBag.getCertificates(p12user.getCertificateBags());
			// Verificar las firmas de los certificados.
			x509certificate = null;
			int numCert = cadenaCertificacion.length;
			X509Certificate endCert = null;
			// Each certificate that is not self-signed is stored under the DN of its issuer, so
			// the walk below can step from an issuer to the certificate it signed.
			Hashtable htCerts = new Hashtable();
			for(int i = 0 ; i < cadenaCertificacion.length ; i++) {
				// A certificate whose subject equals its issuer is taken as the root. If several
				// match, the last one wins, and the size check below then fails because fewer than
				// numCert - 1 entries were stored.
				if(cadenaCertificacion[i].getSubjectDN().equals(cadenaCertificacion[i].getIssuerDN())) {
			    	endCert = cadenaCertificacion[i];
				}
			    else {
			    	// Ponemos en un hash de los dn de las autoridades emisoras
			    	// y sus certificados... que para eso se supone que no hay repetidos...
			    	htCerts.put(cadenaCertificacion[i].getIssuerDN(), cadenaCertificacion[i]);
			    }
			}
			
			if(endCert == null || htCerts.size() != (numCert - 1)) {
				throw new SIAException("540", null);
			}
			
			// Metemos el certificado autofirmado
			x509certificate = endCert;
			
			// Verificar el certificado autofirmado
			x509certificate.verify(x509certificate.getPublicKey());
			X509Certificate issuerAct = null;
			
			// Recorrer...
			while(!htCerts.isEmpty()) {
				issuerAct = x509certificate;
				x509certificate = (X509Certificate) htCerts.get(issuerAct.getSubjectDN());
				
				// Si fue null es que la cadena no era como debía ser...
				if(x509certificate == null) {
					// A missing link means a stored certificate names an issuer that is not
					// reached from the root.
					throw new SIAException("540", null);
				}
				
				// La verificamos
				x509certificate.verify(issuerAct.getPublicKey());
				
				// Lo quitamos del hashtable
				htCerts.remove(issuerAct.getSubjectDN());
			}
			
			// x509certificate is now the last certificate of the chain, or the root itself when
			// the file holds only one self-signed certificate.
			SIALogger.println(3,"Realizando Time Stamp con certificado: " + x509certificate.getSubjectDN());
		} catch (Exception e) {
			e.printStackTrace();
			throw new SIAException(e, "215");
		}
	}

	
	/**
	 * Builds a token, decodes it back into a CMSTimeStampToken and wraps it with PKIStatusInfo
	 * status 0, which RFC 3161 defines as granted. The key name passed on is null because this
	 * class signs with the key loaded by init.
	 */
	public byte[] getTimeStampResponse(byte bytes[], boolean allCertificatesTSA) throws SIAException {
		try {
			byte tst[] = getTimeStampToken(null, bytes,allCertificatesTSA);
			CMSTimeStampToken cmstst = new CMSTimeStampToken(DerCoder.decode(tst));
            PKIStatusInfo pkisi = new PKIStatusInfo(0);
            TimeStampResp tsresp = new TimeStampResp(pkisi);
            tsresp.setTimeStampToken(cmstst);
            ASN1Object tsrespasn1 = tsresp.toASN1Object();
			return DerCoder.encode(tsrespasn1);
		} catch (CodingException e) {
			throw new SIAException(e, "215");
		}
	}

	/**
	 * The signer is whatever x509certificate holds at call time. Any IllegalArgumentException or
	 * SecurityException raised below is caught as RuntimeException at the end and rethrown as
	 * SIAException 215.
	 */
	@Override
	public byte[] getTimeStampToken(String nombreKey, byte bytes[],
			boolean allCertificatesTSA) throws SIAException {
		try {
			if (x509certificate == null) {
				throw new IllegalArgumentException(
						"'tsaCert' cannot be null");
			}
			if (privatekey == null) {
				throw new IllegalArgumentException(
						"'tsaSigningKey' cannot be null");
			}
			// The Entrust MessageImprint takes its own AlgorithmID type, so the IAIK SHA-256
			// identifier is converted through its ASN.1 form.
			MessageImprint mi = new MessageImprint(new com.entrust.toolkit.asn1.structures.AlgorithmID(algoritmo_d.toASN1Object()));
			mi.calculateHashedMessage(bytes);
			// The TSTInfo carries the fixed policy identifier, a serial number from
			// siguienteSerial() of the parent class, and the current time as genTime.
			TSTInfo tstInfo = new TSTInfo(new ObjectID("1.2.840.113533.7.75.0"),mi,BigInteger.valueOf(siguienteSerial()),new Date());
			ESSCertID essCertID = null;

			// Preparamos CMS / PKCS#7
			SignedDataStream signedDataLocal = null;
			try {
				essCertID = new ESSCertID(x509certificate, true); 
				
			} catch (CertificateException certe) {
				throw new IllegalArgumentException(
						"'tsaCert' is invalid, it could not be successfully encoded");
			} catch (NoSuchAlgorithmException nosuche) {
				throw new SecurityException(
						"The an implementation for the 'SHA' MessageDigest algorithm is required but could not be obtained from any of installed JCA providers: " + nosuche.getMessage());
			}

			byte encodedTstInfo[];
			try {
				encodedTstInfo = DerCoder
						.encode(tstInfo.toASN1Object());
			} catch (CodingException e) {
				throw new IllegalArgumentException(
						"'tstInfo' is invalid, it could not be successfully encoded: "
								+ e.getMessage());
			}

			signedDataLocal = new SignedData(encodedTstInfo,
					unOID_c, 1);
			// Se empieza a preparar el objeto que genera la firma
			AlgorithmID signatureAlgorithm = null;
			// Se obtiene el algoritmo de la clave privada
			String algorithmName = privatekey.getAlgorithm();
			// puesto que actualmente no se soportan mas algoritmos
			if("RSA".equals(algorithmName)){
				// The choice follows the key's algorithm name: only "RSA", "DSA" and "ECDSA" are
				// handled, so a key reporting any other name, such as "EC", throws
				// IllegalArgumentException.
				signatureAlgorithm = AlgorithmID.rsaEncryption;
			} else if("DSA".equals(algorithmName)){
				signatureAlgorithm = AlgorithmID.dsa_With_SHA1;
			} else if("ECDSA".equals(algorithmName)){
				signatureAlgorithm = AlgorithmID.ecdsaWithSHA1;
			} else {
				throw new IllegalArgumentException(
						"'tsaSigningKey' contains an unsupported algorithm: found = '" + algorithmName +
						", supported = 'RSA' 'DSA' 'ECDSA'");
			}
			// Se obtiene el objeto firmador
			SignerInfo signerinfo = new SignerInfo(
					new IssuerAndSerialNumber((iaik.x509.X509Certificate) x509certificate),
					algoritmo_d, signatureAlgorithm, privatekey);

			// The three signed attributes are the content type (id-ct-TSTInfo, matching the
			// content), a signing time from a ChoiceOfTime built without arguments, and the
			// signing-certificate attribute that RFC 3161 requires in a token.
			Attribute attributes[] = new Attribute[3];
			attributes[0] = new Attribute(ObjectID.contentType,
					new ASN1Object[]{ObjectID.tstInfo});
			attributes[1] = new Attribute(ObjectID.signingTime,
					new ASN1Object[]{(new ChoiceOfTime()).toASN1Object()});

			SigningCertificate signingcertificate = new SigningCertificate(
					new ESSCertID[]{essCertID});
			attributes[2] = new Attribute(ObjectID.signingCertificate,
					new ASN1Object[]{signingcertificate.toASN1Object()});
			signerinfo.setSignedAttributes(attributes);

			try {
				signedDataLocal.addSignerInfo(signerinfo);
			} catch (NoSuchAlgorithmException e) {
				throw new SecurityException(
						"The an implementation for the '"
								+ algoritmo_d.getName()
								+ "' MessageDigest algorithm is required but could not be obtained from any of installed JCA providers: "
								+ e.getMessage());
			} 
			
			// With allCertificatesTSA the whole PKCS#12 chain is embedded in bag order; otherwise
			// only the signing certificate is.
			if(allCertificatesTSA){
				signedDataLocal.setCertificates(cadenaCertificacion);
			}else{
				signedDataLocal.setCertificates(new X509Certificate[] {x509certificate});
			}
			
			byte[] bReturn = null;
			// Creamos un stream byte array
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try{
				// The SignedData is wrapped in a ContentInfo and written to memory;
				// getTimeStampResponse decodes these bytes again.
				ContentInfoStream cis = new ContentInfoStream(signedDataLocal);
				cis.writeTo(baos);
				
				bReturn = baos.toByteArray();
				SIALogger.println(3,"TimeStamp realizado correctamente.");
			}catch(IOException e){
				throw new SIAException(e, "215");
			}finally{
				try{
					// Closing a ByteArrayOutputStream has no effect, so the ignored IOException
					// loses nothing.
					baos.close();
				}catch(IOException ioe){
				}
			}
			
			// Retornamos los datos firmados
			return bReturn;
		} catch (CodingException e) {
			throw new SIAException(e, "215");
		} catch (CMSException e) {
			throw new SIAException(e, "215");
		} catch (RuntimeException e) {
			throw new SIAException(e, "215");
		}
	}


	/**
	 * Builds a DER-encoded request for dataToSign, with a SHA-1 imprint, a 64-byte random nonce
	 * and certReq set, without sending it.
	 */
	public static byte[] getRequest(byte[] dataToSign) throws SIAException {
		try {
			MessageImprint messageimprint = new MessageImprint(
					com.entrust.toolkit.asn1.structures.AlgorithmID.MessageDigestAlgs.id_sha1);
			messageimprint.calculateHashedMessage(dataToSign);
			TimeStampReq timestampreq = null;
			timestampreq = new TimeStampReq(messageimprint);
			byte nonce[] = new byte[64];
			Entrust.getDefaultSecureRandomInstance().nextBytes(nonce);
			// Signum 1 keeps the nonce positive even when the first random byte has its high bit
			// set.
			timestampreq.setNonce(new BigInteger(1, nonce));
			timestampreq.setCertReq(Boolean.TRUE);
			ByteArrayOutputStream encodedTSReq = new ByteArrayOutputStream();
			DerCoder.encodeTo(timestampreq.toASN1Object(),encodedTSReq);
			return encodedTSReq.toByteArray();
		} catch (Exception e) {
			throw new SIAException(e, "215");
		}
	}
	
	/**
	 * requestInput is treated as the data to stamp: its SHA-1 hash goes into a new request with
	 * certReq set and no nonce, and that DER encoding is posted to urlPeticion. The response body
	 * is returned unparsed.
	 */
	public static byte[] sendTSRequestHTTP(byte[] requestInput, String urlPeticion) throws SIAException{
		DataOutputStream dout = null;
		try {
			MessageImprint mi = new MessageImprint(new com.entrust.toolkit.asn1.structures.AlgorithmID(AlgorithmID.sha1.toASN1Object()));
			mi.calculateHashedMessage(requestInput);
			
			TimeStampReq req = new TimeStampReq(mi);
			req.setCertReq(Boolean.TRUE);
			byte[] requestBytes = DerCoder.encode(req.toASN1Object());

			URL url = new URL(urlPeticion);
			HttpURLConnection urlConn = (HttpURLConnection)url.openConnection();
			// This is the RFC 3161 media type for HTTP queries; setDoOutput makes
			// HttpURLConnection send a body as a POST.
			urlConn.setRequestProperty("Content-Type", "application/timestamp-query");
			urlConn.setDoOutput(true);
			urlConn.setDoInput(true);
			
			dout = new DataOutputStream(urlConn.getOutputStream());
			dout.write(requestBytes, 0, requestBytes.length);
			dout.flush();
			
			SIALogger.println(3,"Código de respuesta que obtenemos: " + urlConn.getResponseCode());
			
			// Any status other than 200 throws SIAException, and the first catch rethrows it
			// unchanged instead of wrapping it again.
			if(urlConn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new SIAException("215", "Connection not established properly");
			}
			
			// Leemos la respuesta
			byte[] bLeido = SIAUtils.readInputStream(urlConn.getInputStream(), 4096);
			return bLeido;
		}catch(SIAException sce) {
			throw sce;
		}catch(Exception e) {
			throw new SIAException(e, "215");
		}
		finally{
			// The output stream is closed on every path; errors on close are ignored.
			if(null!=dout) {
				try {
					dout.close();
				}
				catch(IOException ioe) {
					
				}
			}
		}
	}
	
	/**
	 * Nothing is held open, so there is nothing to release.
	 */
	@Override
	public void close() {
	}


	/**
	 * The alias is ignored; this returns the current signer certificate, which is null before
	 * init.
	 */
	@Override
	public X509Certificate getPublicCertificate(String aliasCertificate) {
		return x509certificate;
	}
	
	/**
	 * Replaces only the signer certificate; the private key and chain stay as init loaded them.
	 */
	public void setX509certificate(X509Certificate x509certificate) {
		this.x509certificate = x509certificate;
	}
}
