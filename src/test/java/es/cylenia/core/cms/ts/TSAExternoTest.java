/*
 * Exercises the clients for external time-stamp authorities against the ServidorTSA test server,
 * both over HTTPS and over a framed TCP protocol on TLS, and also the parsing and building of
 * those frames. The class setup creates a CA, a TSA certificate, a TLS certificate for localhost
 * and a client certificate. It then writes the client store, a trust store and an ini file, starts
 * the server on a fixed TCP port and on an HTTPS port, and sets JVM-wide trust store properties.
 * parar clears those properties and stops the server. comprobar checks each returned token against
 * the digest of the data and the TSA certificate.
 */
package es.cylenia.core.cms.ts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dravora.MainTest;
import es.cylenia.cades.gen.SignedDataMod;
import es.cylenia.core.PruebasPKI;
import es.cylenia.core.cms.ts.tcptrama.Trama;
import es.cylenia.core.cms.ts.tcptrama.TramaPollingResponse;
import es.cylenia.core.cms.ts.tcptrama.TramaPoolReq;
import es.cylenia.core.comunes.SignCAdES;
import es.cylenia.core.comunes.VerifyCAdES;
import es.cylenia.core.standin.ServidorTSA;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampToken;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Clientes de TSA externas (HTTPS y tramas TCP) contra la TSA de pruebas, y lectura de tramas. */
public class TSAExternoTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static X509Certificate tsaCert;

	private static File p12Cliente;

	/**
	 * Started in pki and stopped in parar; it serves the same time-stamp key over TCP frames and
	 * over HTTPS.
	 */
	private static ServidorTSA tsa;

	private static String urlHttps;

	private static File fConfianza;

	/**
	 * Kept so that later tests can write more stores for the same client identity.
	 */
	private static KeyPair kc;

	private static String ini;

	private static Certificate[] cadenaCliente;

	@BeforeClass
	public static void pki() throws Exception {
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		KeyPair kt = PruebasPKI.claves();
		tsaCert = PruebasPKI.tsa("CN=TSA, O=Cylenia, C=ES", kt, ca, kca.getPrivate());
		KeyPair ks = PruebasPKI.claves();
		X509Certificate servidor = PruebasPKI.usuario("CN=localhost, O=Cylenia, C=ES", ks, ca, kca.getPrivate(), null);
		kc = PruebasPKI.claves();
		X509Certificate cliente = PruebasPKI.usuario("CN=Aplicacion, C=ES", kc, ca, kca.getPrivate(), null);
		cadenaCliente = new Certificate[] { cliente, ca };
		p12Cliente = PruebasPKI.p12(tmp.newFile("cliente.p12"), "1234", kc.getPrivate(), cadenaCliente);
		// The trust store holds only the CA, as a certificate entry; it reaches the HTTPS clients
		// through system properties and the client mains as JVM options.
		KeyStore confianza = KeyStore.getInstance("PKCS12");
		confianza.load(null, null);
		confianza.setCertificateEntry("ca", ca);
		fConfianza = tmp.newFile("confianza.p12");
		FileOutputStream out = new FileOutputStream(fConfianza);
		confianza.store(out, "1234".toCharArray());
		out.close();

		KeyStore ksServidor = KeyStore.getInstance("PKCS12");
		ksServidor.load(null, null);
		ksServidor.setKeyEntry("tls", ks.getPrivate(), "1234".toCharArray(), new Certificate[] { servidor, ca });
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
		kmf.init(ksServidor, "1234".toCharArray());
		SSLContext ctx = SSLContext.getInstance("TLS");
		// Only key managers are given, because the server side needs no trust managers here.
		ctx.init(kmf.getKeyManagers(), null, null);
		tsa = new ServidorTSA(kt.getPrivate(), new Certificate[] { tsaCert, ca });
		// TCP frames use a fixed port, while port 0 lets the HTTPS listener take any free port and
		// return its URL.
		tsa.arrancarTCP(10318, ctx.getServerSocketFactory());
		urlHttps = tsa.arrancarHTTPS(0, ctx);
		File caFile = PruebasPKI.escribir(tmp.newFile("ca.cer"), ca.getEncoded());
		String sec = "CAFile=" + caFile.getPath() + "\n";
		// The CA gets two sections with the same CAFile, one named with the X500Principal string
		// and one in RFC 2253 form; a third section, named after TsaAfirmaTcp, holds the client
		// settings read when SignCAdES is given that class name.
		ini = PruebasPKI.escribir(tmp.newFile("CA.ini"), ("[" + ca.getSubjectX500Principal() + "]\n" + sec + "["
				+ ca.getSubjectX500Principal().getName() + "]\n" + sec + "[" + TsaAfirmaTcp.class.getName()
				+ "]\nURL=localhost\nKeyStore=" + p12Cliente.getPath() + "\nKeyStoreType=PKCS12\nKeyStorePwd=1234\n"
				+ "App=app.pruebas\n").getBytes("UTF-8")).getPath();
		// Set after the server context is built, so that clients using the default TLS settings
		// trust the test CA.
		System.setProperty("javax.net.ssl.trustStore", fConfianza.getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "1234");
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
	}

	@AfterClass
	public static void parar() {
		// Cleared so that later test classes do not inherit this trust store.
		System.clearProperty("javax.net.ssl.trustStore");
		System.clearProperty("javax.net.ssl.trustStorePassword");
		System.clearProperty("javax.net.ssl.trustStoreType");
		tsa.parar();
	}

	private static SignedDataMod mod(byte[] firma) throws Exception {
		// The cast fails for CMS content that is not SignedData.
		iaik.cms.SignedData sd = (iaik.cms.SignedData) new iaik.cms.ContentInfo(new ByteArrayInputStream(firma)).getContent();
		return new SignedDataMod(sd, sd.getContent());
	}

	private static TimeStampToken comprobar(byte[] token, String alg, String oidAlg) throws Exception {
		return comprobar(token, alg, oidAlg, "datos");
	}

	/**
	 * Checks the message imprint against the digest of the data under alg and against its OID,
	 * then validates the token signature with the TSA certificate through the BC provider;
	 * validate throws on failure.
	 */
	private static TimeStampToken comprobar(byte[] token, String alg, String oidAlg, String datos) throws Exception {
		TimeStampToken tst = new TimeStampToken(new CMSSignedData(token));
		assertArrayEquals(MessageDigest.getInstance(alg).digest(datos.getBytes()), tst.getTimeStampInfo()
				.getMessageImprintDigest());
		assertEquals(oidAlg, tst.getTimeStampInfo().getMessageImprintAlgOID());
		tst.validate(tsaCert, "BC");
		return tst;
	}

	@Test
	public void tramaDeSondeoYPeticionDeSondeo() throws Exception {
		// Frame traced: the length 9 covers the flag byte plus two 4-byte fields, the reference
		// bytes 0,0,1,2 give 1*256+2 = 258, and the last field gives 5.
		byte[] trama = { 0, 0, 0, 9, Trama.FLAG_pollRep, 0, 0, 1, 2, 0, 0, 0, 5 };
		TramaPollingResponse r = (TramaPollingResponse) Trama.readTrama(new ByteArrayInputStream(trama));
		assertEquals(258, r.getReferencia());
		assertEquals(5, r.getTime_toCheck_bak());
		byte[] sondeo = new TramaPoolReq(r.getReferencia()).getTramaToSend();
		// The poll request carries the length 5, the flag byte and the same four reference bytes.
		assertArrayEquals(new byte[] { 0, 0, 0, 5, Trama.FLAG_pollReq, 0, 0, 1, 2 }, sondeo);
	}

	/** Una referencia de sondeo con el primer byte 128 o más vuelve igual en la petición de sondeo. */
	@Test
	public void referenciaDeSondeoConElPrimerByteAlto() throws Exception {
		byte[] trama = { 0, 0, 0, 9, Trama.FLAG_pollRep, (byte) 128, 0, 1, 2, 0, 0, 0, 5 };
		TramaPollingResponse r = (TramaPollingResponse) Trama.readTrama(new ByteArrayInputStream(trama));
		// The bytes 128,0,1,2 are 0x80000102, read as unsigned: 2147483648 + 258 = 2147483906, not
		// a negative int.
		assertEquals(2147483906L, r.getReferencia());
		assertArrayEquals(new byte[] { 0, 0, 0, 5, Trama.FLAG_pollReq, (byte) 128, 0, 1, 2 },
				new TramaPoolReq(r.getReferencia()).getTramaToSend());
	}

	/** El token por tramas trae el certificado de la TSA (certReq) y verifica con SGIFETSBC. */
	@Test
	public void selloPorTramasSobreTLS() throws Exception {
		// The client is given only the host name, plus the client store for the TLS connection and
		// the application name.
		byte[] token = new TsaAfirmaTcp("localhost", p12Cliente.getPath(), "PKCS12", "1234", "app.pruebas")
				.getTimeStampResponse("datos".getBytes());
		comprobar(token, "SHA-256", TSPAlgorithms.SHA256);
		new SGIFETSBC().verifyTS("datos".getBytes(), token, ini, false, true);
	}

	/** CAdES-T sellada por el cliente TsaAfirmaTcp, configurado en la sección de su clase del fichero ini. */
	@Test
	public void cadesTConClienteDeTSAExterna() throws Exception {
		File p12 = PruebasPKI.p12(tmp.newFile("firmante.p12"), "1234", kc.getPrivate(), cadenaCliente);
		// The TSA class name goes where a store path would, with the external flag set, so
		// stamping goes through TsaAfirmaTcp configured from its ini section.
		byte[] firma = new SignCAdES(ini).firmarDocXML("documento".getBytes(), p12.getPath(), "1234",
				VerifyCAdES.CADES_T, true, null, null, null, "prueba", "text/plain", null, null, true,
				TsaAfirmaTcp.class.getName(), null, null, null, null, TSGeneratorInterface.P12);
		assertEquals(VerifyCAdES.CADES_T, mod(firma).getCadesType(0));
		new VerifyCAdES().verifyDocCMS(firma, ini, null, true, null, false, null);
	}

	@Test
	public void selloPorHTTPS() throws Exception {
		// The three HTTPS clients stamp the same data against the same server URL, and each must
		// yield a SHA-256 token signed by the TSA.
		comprobar(new TsaFnmtHttp(urlHttps, p12Cliente.getPath(), "PKCS12", "1234", "app").getTimeStampResponse(
				"datos".getBytes()), "SHA-256", TSPAlgorithms.SHA256);
		comprobar(new TsaNewFnmtHttp(urlHttps, p12Cliente.getPath(), "PKCS12", "1234", "app").getTimeStampResponse(
				"datos".getBytes()), "SHA-256", TSPAlgorithms.SHA256);
		comprobar(new TsaAfirmaHttp(urlHttps, p12Cliente.getPath(), "PKCS12", "1234", "app").getTimeStampResponse(
				"datos".getBytes()), "SHA-256", TSPAlgorithms.SHA256);
	}

	/** Los main de los clientes HTTPS, con sus almacenes en las rutas relativas que leen y la URL como argumento. */
	@Test
	public void mainsDeLosClientesHTTPS() throws Exception {
		File dir = tmp.newFolder();
		String pwd = "<keystore-password>";
		// The stores are written under the temporary folder, at the file names the mains read,
		// with the client key and chain.
		PruebasPKI.p12(new File(dir, "D:\\PRO\\certificados\\identificacionIP.pfx"), pwd, kc.getPrivate(), cadenaCliente);
		PruebasPKI.p12(new File(dir, "D:\\certificadosigae\\SelloIGAEDesarrollo1111.p12"), pwd, kc.getPrivate(), cadenaCliente);
		String[] jvm = { "-Djavax.net.ssl.trustStore=" + fConfianza, "-Djavax.net.ssl.trustStorePassword=1234",
				"-Djavax.net.ssl.trustStoreType=PKCS12" };
		for (Class<?> main : new Class<?>[] { TsaFnmtHttp.class, TsaNewFnmtHttp.class }) {
			String salida = MainTest.job(jvm, main, dir, urlHttps);
			// Each main must print status 0, and its trimmed output must end with a byte array's
			// default toString: [B@ followed by hex digits.
			assertTrue(salida, salida.contains("status 0") && salida.trim().matches("(?s).*\\[B@[0-9a-f]+"));
		}
		MainTest.job(jvm, TsaAfirmaHttp.class, dir, urlHttps);
		// TsaAfirmaHttp's main writes its token to a file under dir instead of printing it; that
		// token covers the one-character data 0.
		comprobar(Files.readAllBytes(new File(dir, "d:\\doc\\tsa.p7s").toPath()), "SHA-256", TSPAlgorithms.SHA256, "0");
	}
}
