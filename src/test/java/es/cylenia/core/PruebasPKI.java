/*
 * Builds throwaway PKI material for the tests with BouncyCastle: RSA key pairs, CA, user, TSA and
 * OCSP certificates, CRLs, and PKCS#12 and raw files on disk. All certificate builders share one
 * serial counter and take their validity from the current clock, starting one day back. A caller
 * first makes keys, then a CA, then certificates signed with the CA's private key, then a CRL that
 * lists some of them by serial number, and finally writes out the files the code under test reads.
 */
package es.cylenia.core;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V2CRLGenerator;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/** Claves, certificados, CRL y PKCS#12 generados para las pruebas (BouncyCastle). */
public final class PruebasPKI {

	/**
	 * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000. Because DIA is a long, 365 * DIA
	 * (31,536,000,000) is computed in long; in int it would overflow.
	 */
	public static final long DIA = 24L * 3600 * 1000;

	/**
	 * Next serial number, seeded from the clock. Every certificate builder post-increments it, so
	 * certificates made in one JVM run get distinct serials. CRL entries name certificates by
	 * serial, so a revoked certificate can never share its number with a good one.
	 */
	private static long serie = System.currentTimeMillis();

	static {
		// Registers the BouncyCastle provider once per JVM, because every generate call below
		// names the provider "BC".
		if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
	}

	private PruebasPKI() {
	}

	public static KeyPair claves() throws Exception {
		// Each call makes a fresh 1024-bit RSA pair. Tests put the public half into a certificate
		// and use the private half as a signing or issuer key.
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(1024);
		return kpg.generateKeyPair();
	}

	/** Certificado de CA autofirmado. */
	public static X509Certificate ca(String dn, KeyPair kp) throws Exception {
		// Self-signed CA with no distribution point.
		return ca(dn, kp, null);
	}

	/** Certificado de CA autofirmado con su propia CRL (crlUrl) como punto de distribución. */
	public static X509Certificate ca(String dn, KeyPair kp, String crlUrl) throws Exception {
		// Self-signed: the issuer is the subject's own name, and the signing key is the
		// certificate's own private key.
		return ca(dn, kp, new X500Principal(dn), kp.getPrivate(), crlUrl);
	}

	/** Certificado de CA subordinada, emitido por la CA dada; crlUrl (puede ser null) como punto de distribución. */
	public static X509Certificate ca(String dn, KeyPair kp, X509Certificate ca, PrivateKey caKey, String crlUrl)
			throws Exception {
		// The issuer name is copied from the parent certificate's subject, so a chain check can
		// link the two names.
		return ca(dn, kp, ca.getSubjectX500Principal(), caKey, crlUrl);
	}

	private static X509Certificate ca(String dn, KeyPair kp, X500Principal emisor, PrivateKey claveEmisor, String crlUrl)
			throws Exception {
		X509V3CertificateGenerator g = new X509V3CertificateGenerator();
		g.setSerialNumber(BigInteger.valueOf(serie++));
		g.setIssuerDN(emisor);
		g.setSubjectDN(new X500Principal(dn));
		// Validity runs from one day ago to 365 days ahead, so a certificate checked at once is
		// already inside its period.
		g.setNotBefore(new Date(System.currentTimeMillis() - DIA));
		g.setNotAfter(new Date(System.currentTimeMillis() + 365 * DIA));
		g.setPublicKey(kp.getPublic());
		g.setSignatureAlgorithm("SHA1withRSA");
		// A critical basic constraints extension with cA true, plus critical key usage for
		// certificate and CRL signing, mark this certificate as an issuer.
		g.addExtension(X509Extensions.BasicConstraints, true, new BasicConstraints(true));
		g.addExtension(X509Extensions.KeyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
		if (crlUrl != null) cdp(g, crlUrl);
		// Signed with the issuer's key; for a self-signed CA that is kp's own private key.
		return g.generate(claveEmisor, "BC");
	}

	/** Certificado de usuario emitido por la CA; crlUrl (puede ser null) como punto de distribución. */
	public static X509Certificate usuario(String dn, KeyPair kp, X509Certificate ca, PrivateKey caKey, String crlUrl)
			throws Exception {
		X509V3CertificateGenerator g = new X509V3CertificateGenerator();
		g.setSerialNumber(BigInteger.valueOf(serie++));
		g.setIssuerDN(ca.getSubjectX500Principal());
		g.setSubjectDN(new X500Principal(dn));
		g.setNotBefore(new Date(System.currentTimeMillis() - DIA));
		// User certificates last 100 days, inside the CA's 365.
		g.setNotAfter(new Date(System.currentTimeMillis() + 100 * DIA));
		g.setPublicKey(kp.getPublic());
		g.setSignatureAlgorithm("SHA1withRSA");
		// Critical key usage grants digital signature, non-repudiation and key encipherment.
		g.addExtension(X509Extensions.KeyUsage, true, new KeyUsage(KeyUsage.digitalSignature
				| KeyUsage.nonRepudiation | KeyUsage.keyEncipherment));
		if (crlUrl != null) cdp(g, crlUrl);
		return g.generate(caKey, "BC");
	}

	private static void cdp(X509V3CertificateGenerator g, String crlUrl) {
		// Adds one non-critical distribution point that holds crlUrl as a URI general name. The
		// string is stored as given, so SIAX509Test can put a directory name here instead of an
		// http address.
		GeneralNames gns = new GeneralNames(new GeneralName(GeneralName.uniformResourceIdentifier, crlUrl));
		g.addExtension(X509Extensions.CRLDistributionPoints, false, new CRLDistPoint(
				new DistributionPoint[] { new DistributionPoint(new DistributionPointName(gns), null, null) }));
	}

	/** Certificado de TSA (uso extendido timeStamping, crítico) emitido por la CA. */
	public static X509Certificate tsa(String dn, KeyPair kp, X509Certificate ca, PrivateKey caKey) throws Exception {
		return tsa(dn, kp, ca, caKey, null);
	}

	/** Certificado de TSA con crlUrl (puede ser null) como punto de distribución. */
	public static X509Certificate tsa(String dn, KeyPair kp, X509Certificate ca, PrivateKey caKey, String crlUrl)
			throws Exception {
		X509V3CertificateGenerator g = new X509V3CertificateGenerator();
		g.setSerialNumber(BigInteger.valueOf(serie++));
		g.setIssuerDN(ca.getSubjectX500Principal());
		g.setSubjectDN(new X500Principal(dn));
		g.setNotBefore(new Date(System.currentTimeMillis() - DIA));
		g.setNotAfter(new Date(System.currentTimeMillis() + 100 * DIA));
		g.setPublicKey(kp.getPublic());
		g.setSignatureAlgorithm("SHA1withRSA");
		// Extended key usage timeStamping is marked critical. Unlike user certificates, there is
		// no key usage extension.
		g.addExtension(X509Extensions.ExtendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
		if (crlUrl != null) cdp(g, crlUrl);
		return g.generate(caKey, "BC");
	}

	/** Certificado de servidor OCSP (uso extendido OCSPSigning) emitido por la CA. */
	public static X509Certificate ocsp(String dn, KeyPair kp, X509Certificate ca, PrivateKey caKey) throws Exception {
		X509V3CertificateGenerator g = new X509V3CertificateGenerator();
		g.setSerialNumber(BigInteger.valueOf(serie++));
		g.setIssuerDN(ca.getSubjectX500Principal());
		g.setSubjectDN(new X500Principal(dn));
		g.setNotBefore(new Date(System.currentTimeMillis() - DIA));
		g.setNotAfter(new Date(System.currentTimeMillis() + 100 * DIA));
		g.setPublicKey(kp.getPublic());
		g.setSignatureAlgorithm("SHA1withRSA");
		// OCSPSigning goes in as a non-critical extended usage, and this builder never adds a
		// distribution point.
		g.addExtension(X509Extensions.ExtendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_OCSPSigning));
		return g.generate(caKey, "BC");
	}

	/** CRL de la CA que revoca los certificados dados. */
	public static X509CRL crl(X509Certificate ca, PrivateKey caKey, X509Certificate[] revocados) throws Exception {
		// Next update is one day ahead, so thisUpdate below falls one day back and the CRL is
		// current now.
		return crl(ca, caKey, revocados, new Date(System.currentTimeMillis() + DIA));
	}

	/** CRL de la CA con la próxima actualización indicada. */
	public static X509CRL crl(X509Certificate ca, PrivateKey caKey, X509Certificate[] revocados, Date proxima)
			throws Exception {
		X509V2CRLGenerator g = new X509V2CRLGenerator();
		g.setIssuerDN(ca.getSubjectX500Principal());
		// thisUpdate is always two days before nextUpdate. With proxima = now + 1 day it is now −
		// 1 day; with proxima = now − 1 hour, as in SIAX509Test, it is now − 49 hours and the CRL
		// has already expired.
		g.setThisUpdate(new Date(proxima.getTime() - 2 * DIA));
		g.setNextUpdate(proxima);
		g.setSignatureAlgorithm("SHA1withRSA");
		for (int i = 0; i < revocados.length; i++) {
			// Each listed certificate is revoked by its serial number, dated two hours back
			// (7,200,000 ms), with reason keyCompromise. An empty array yields a signed CRL with
			// no entries.
			g.addCRLEntry(revocados[i].getSerialNumber(), new Date(System.currentTimeMillis() - 7200000),
					CRLReason.keyCompromise);
		}
		return g.generate(caKey, "BC");
	}

	/** Escribe un PKCS#12 con la clave y su cadena. */
	public static File p12(File f, String pwd, PrivateKey key, Certificate[] cadena) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		// load(null, null) creates an empty PKCS12 store before the single entry is set.
		ks.load(null, null);
		// One entry under alias "clave", with the same password protecting both key and store.
		// cadena must start with the certificate of key and then its issuers, as every caller here
		// passes it.
		ks.setKeyEntry("clave", key, pwd.toCharArray(), cadena);
		FileOutputStream out = new FileOutputStream(f);
		try {
			ks.store(out, pwd.toCharArray());
		} finally {
			// The stream is closed even when store throws.
			out.close();
		}
		return f;
	}

	public static File escribir(File f, byte[] datos) throws Exception {
		// Writes datos to f, replacing any earlier content, and returns f so callers can chain
		// getPath().
		FileOutputStream out = new FileOutputStream(f);
		try {
			out.write(datos);
		} finally {
			out.close();
		}
		return f;
	}
}
