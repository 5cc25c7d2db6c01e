package es.cylenia.cliente.SGIFE;

import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Test helper: the signature service stand-in on a free port and a signer's key pair,
 * certificate (issued by the CA that the service trusts) and PKCS#12 file made for the run.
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
		// issued by the CA that the service trusts
		this(cn, es.cylenia.pruebas.FirmaPruebas.ca(), es.cylenia.pruebas.FirmaPruebas.claveCA.getPrivate(), es.cylenia.pruebas.FirmaPruebas.CRL);
	}

	Entorno(String cn, X509Certificate ca, java.security.PrivateKey claveCA, String crl) throws Exception {
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
		claves = es.cylenia.core.PruebasPKI.claves();
		certificado = es.cylenia.core.PruebasPKI.usuario("CN=" + cn + ", O=Pruebas", claves, ca, claveCA, crl);
	}

	/** Writes the key and certificate as a PKCS#12 file. */
	File p12(File f, String clave) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(null, null);
		ks.setKeyEntry("firmante", claves.getPrivate(), clave.toCharArray(), new Certificate[] { certificado, es.cylenia.pruebas.FirmaPruebas.CA });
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
