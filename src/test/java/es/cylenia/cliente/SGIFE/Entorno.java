package es.cylenia.cliente.SGIFE;

import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * Test helper: the signature service stand-in on a free port and a signer's key pair,
 * certificate and PKCS#12 file made for the run.
 */
final class Entorno {

	/** The user of the firma ports is the application token, as for the ENI ports. */
	static final String USUARIO = es.cylenia.pruebas.FirmaPruebas.TOKEN, CLAVE = "", SISTEMA = es.cylenia.pruebas.FirmaPruebas.SISTEMA,
			APLICACION = "APP", TOKEN = USUARIO;

	static ServidorFirmaStandIn servidor() throws Exception {
		return es.cylenia.pruebas.FirmaPruebas.servidor();
	}

	final KeyPair claves;
	final X509Certificate certificado;

	Entorno(String cn) throws Exception {
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(1024);
		claves = kpg.generateKeyPair();
		X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
		X500Principal dn = new X500Principal("CN=" + cn + ", O=Pruebas");
		gen.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
		gen.setIssuerDN(dn);
		gen.setSubjectDN(dn);
		gen.setNotBefore(new Date(System.currentTimeMillis() - 60000L));
		gen.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
		gen.setPublicKey(claves.getPublic());
		gen.setSignatureAlgorithm("SHA256WithRSAEncryption");
		certificado = gen.generate(claves.getPrivate(), "BC");
	}

	/** Writes the key and certificate as a PKCS#12 file. */
	File p12(File f, String clave) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(null, null);
		ks.setKeyEntry("firmante", claves.getPrivate(), clave.toCharArray(), new Certificate[] { certificado });
		FileOutputStream out = new FileOutputStream(f);
		ks.store(out, clave.toCharArray());
		out.close();
		return f;
	}

	File cer(File f) throws Exception {
		FileOutputStream out = new FileOutputStream(f);
		out.write(certificado.getEncoded());
		out.close();
		return f;
	}
}
