package es.cylenia.pruebas;

import es.cylenia.servicio.standin.ServidorFirmaStandIn;
import fracc.standin.ServidorTokenStandIn;

import java.util.Properties;

/**
 * The signature service stand-in of the tests, with the token service it asks; {@link #TOKEN} is an
 * application token of the system {@link #SISTEMA}, registered by the service user of the server's
 * data (USUCLITOKEN).
 */
public final class FirmaPruebas {

	public static final String SISTEMA = "SIS";
	public static final String TOKEN = "TKSIS".repeat(16);
	/** The tokens the token service stand-in has issued. */
	public static final Properties EMITIDOS = new Properties();
	private static ServidorTokenStandIn tokens;

	private FirmaPruebas() {
	}

	/** The port of the token service stand-in the signature service asks. */
	public static int puertoTokens() {
		return tokens.getPuerto();
	}

	/** The CA that the server trusts (its CA.ini, named by sgife.caini); it issues the tests' signers. */
	public static java.security.KeyPair claveCA;
	public static java.security.cert.X509Certificate CA;
	/** Where the CA's CRL (that revokes none) is read from, the CRL distribution point of its signers. */
	public static String CRL;

	/** Makes the CA once and names its CA.ini in sgife.caini. */
	public static synchronized java.security.cert.X509Certificate ca() throws Exception {
		if (CA == null) {
			claveCA = es.cylenia.core.PruebasPKI.claves();
			CA = es.cylenia.core.PruebasPKI.ca("CN=CA Pruebas Servicio,C=ES", claveCA);
			java.io.File dir = java.nio.file.Files.createTempDirectory("sgife-ca").toFile();
			java.io.File cer = es.cylenia.core.PruebasPKI.escribir(new java.io.File(dir, "ca.cer"), CA.getEncoded());
			CRL = es.cylenia.core.PruebasPKI.escribir(new java.io.File(dir, "ca.crl"), es.cylenia.core.PruebasPKI.crl(CA, claveCA.getPrivate(),
					new java.security.cert.X509Certificate[0]).getEncoded()).toURI().toString();
			System.setProperty("sgife.caini", es.cylenia.core.PruebasPKI.escribir(new java.io.File(dir, "CA.ini"),
					("[" + CA.getSubjectX500Principal() + "]\nCAFile=" + cer.getPath() + "\n").getBytes("UTF-8")).getPath());
		}
		return CA;
	}

	public static synchronized ServidorFirmaStandIn servidor() throws Exception {
		ca();
		if (tokens == null) {
			EMITIDOS.setProperty(TOKEN + ".login", "USRTOKENS");
			EMITIDOS.setProperty(TOKEN + ".aplicacion", SISTEMA);
			tokens = new ServidorTokenStandIn(0, EMITIDOS);
		}
		return new ServidorFirmaStandIn(0, "http://127.0.0.1:" + tokens.getPuerto() + "/webtokenser/publictoken.asmx");
	}
}
