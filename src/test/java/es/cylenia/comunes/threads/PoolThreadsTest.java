/*
 * Runs batches of service calls through PoolThreads and checks what each ContextoHilo holds
 * afterwards. Each context carries its method code and the call's parameters through numbered
 * setters. After execute it holds the returned object and a Tresultado, and for stores it also
 * holds the new document id in a StringHolder. The tests seed TOKENS with a valid token for
 * SISPOOL and read ALMACENDOCS directly to check the stored documents. One test splits an XML
 * signature into getting the hash and composing the signature; the last checks the wake-up when
 * the final job ends before the caller waits.
 */
package es.cylenia.comunes.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Base64;

import javax.xml.rpc.holders.StringHolder;

import org.junit.Test;

import es.cylenia.pruebas.EntornoPruebas;
import es.cylenia.servicio.CompiladoWS.Comprimido;
import es.cylenia.servicio.CompiladoWS.Documento;
import es.cylenia.servicio.CompiladoWS.Firmante;
import es.cylenia.servicio.CompiladoWS.JustificanteServicio;
import es.cylenia.servicio.CompiladoWS.Otrosdatos;
import es.cylenia.servicio.CompiladoWS.ResultadoValidacion;
import es.cylenia.servicio.CompiladoWS.Tresultado;

/** Un lote de llamadas al servicio ejecutado por el pool de planificadores Quartz. */
public class PoolThreadsTest {

	/**
	 * An 80-character token that each test inserts into TOKENS, valid from one day before now to
	 * one day after.
	 */
	private static final String TOKEN = "0123456789abcdefghijABCDEFGHIJ0123456789abcdefghijABCDEFGHIJ0123456789abcdefghij";

	private static Documento documento(String xml) {
		Documento d = new Documento();
		d.setComprimido(Comprimido.nada);
		d.setDatosbase64(Base64.getEncoder().encodeToString(xml.getBytes()));
		return d;
	}

	/**
	 * Builds a store call: the document, options with no receipt, and the signer with token and
	 * system, then the flags. The holders filled by the call come last; the StringHolder in
	 * parameter 6 receives the new id.
	 */
	private static ContextoHiloAlmacenar almacenar(int indice, int metodo, String xml) {
		ContextoHiloAlmacenar c = new ContextoHiloAlmacenar(indice);
		c.setMetodo(metodo);
		c.setParametro1(documento(xml));
		Otrosdatos o = new Otrosdatos();
		o.setNojustificante("TRUE");
		c.setParametro2(o);
		Firmante f = new Firmante();
		f.setUsuario(TOKEN);
		f.setAplicacion("APP");
		f.setSistema("SISPOOL");
		c.setParametro3(f);
		c.setParametro4(true);
		c.setParametro5(true);
		c.setParametro6(new StringHolder());
		c.setParametro7(new Tresultado());
		c.setParametro8(false);
		return c;
	}

	@Test
	public void ejecutaUnLoteDeAlmacenamientosYValidaciones() throws Exception {
		EntornoPruebas.baseDatos();
		EntornoPruebas.sql("INSERT INTO TOKENS (APLICACION, SISTEMA, TOKEN, FECHAINI, FECHAFIN, ADMIN, USUARIO) VALUES "
				+ "('APP', 'SISPOOL', '" + TOKEN + "', SYSDATE - 1, SYSDATE + 1, 'N', 'SISPOOL')");
		ContextoHiloAlmacenar a1 = almacenar(0, ContextoHilo.funcionAlmacenar, "<doc>uno</doc>");
		ContextoHiloAlmacenar a2 = almacenar(1, ContextoHilo.funcionAlmacenar, "<doc>dos</doc>");
		// Almacenamiento con validacion (almacenarFirmaCorrecta) de un documento sin firma: no se guarda
		ContextoHiloAlmacenar a3 = almacenar(2, ContextoHilo.funcionAlmacenarIncondicional, "<doc>sin firma</doc>");
		// un token que el servicio no acepta: el error que recoge el trabajo
		ContextoHiloAlmacenar a4 = almacenar(4, ContextoHilo.funcionAlmacenar, "<doc/>");
		// Replacing the token with a short value makes this job fail authorisation, which is
		// reported as 705.
		a4.getParametro3().setUsuario("mala");
		ContextoHiloValidar v = new ContextoHiloValidar(3);
		v.setMetodo(ContextoHilo.funcionValidar);
		v.setParametro1(documento("<doc>sin firma</doc>"));
		v.setParametro2(new Tresultado());

		// The assertions that follow read every context straight away, so execute must return only
		// after all five jobs have finished.
		new PoolThreads().execute(new ContextoHilo[] { a1, a2, a3, v, a4 });

		// sin justificante, el resultado lleva el id: "000#id"
		assertEquals("000#" + a1.getParametro6().value, ((Tresultado) a1.getRetornoResultado()).getResultado());
		assertEquals("000#" + a2.getParametro6().value, ((Tresultado) a2.getRetornoResultado()).getResultado());
		// Even with no receipt asked for, the returned JustificanteServicio carries the digest and
		// the same id as the holder.
		JustificanteServicio j1 = (JustificanteServicio) a1.getRetorno();
		assertNotNull(j1.getResumen());
		assertEquals(j1.getID(), a1.getParametro6().value);
		// 697 is the result code for the unsigned document, both when storing with validation and
		// when validating. No returned object and no id are set.
		assertEquals("697", ((Tresultado) a3.getRetornoResultado()).getResultado());
		assertNull(a3.getRetorno());
		assertNull(a3.getParametro6().value);
		assertFalse(((ResultadoValidacion) v.getRetorno()).isValido());
		assertEquals("697", ((Tresultado) v.getRetornoResultado()).getResultado());
		assertEquals("705", ((Tresultado) a4.getRetornoResultado()).getResultado());
		// The stored bytes are read straight from ALMACENDOCS using the ids the pool returned.
		try (Connection c = EntornoPruebas.baseDatos().getConnection();
				ResultSet rs = c.createStatement().executeQuery("SELECT DOCUMENTO FROM ALMACENDOCS WHERE ID = " + j1.getID())) {
			rs.next();
			assertEquals("<doc>uno</doc>", new String(rs.getBytes(1)));
			rs.close();
			ResultSet n = c.createStatement().executeQuery("SELECT DOCUMENTO FROM ALMACENDOCS WHERE ID = " + a2.getParametro6().value);
			n.next();
			assertEquals("<doc>dos</doc>", new String(n.getBytes(1)));
		}
	}

	@Test
	public void firmaEnDosPasosConElPool() throws Exception {
		EntornoPruebas.baseDatos();
		EntornoPruebas.sql("INSERT INTO TOKENS (APLICACION, SISTEMA, TOKEN, FECHAINI, FECHAFIN, ADMIN, USUARIO) VALUES "
				+ "('APP', 'SISPOOL', '" + TOKEN + "', SYSDATE - 1, SYSDATE + 1, 'N', 'SISPOOL')",
				"INSERT INTO ALMACENDOCS (ID, DOCUMENTO, UUID, FECHAENTRADA, NOMBRESI) VALUES (900001, STRINGTOUTF8('<doc>para firmar</doc>'), 'u900001', SYSDATE, 'SISPOOL')");
		java.security.KeyPair kca = es.cylenia.core.PruebasPKI.claves();
		java.security.cert.X509Certificate ca = es.cylenia.core.PruebasPKI.ca("CN=CA,C=ES", kca);
		java.security.KeyPair ku = es.cylenia.core.PruebasPKI.claves();
		java.io.File dir = java.nio.file.Files.createTempDirectory("pool").toFile();
		// The user certificate points to an empty CRL written to a file URI, so a revocation
		// lookup finds a list with nothing revoked.
		java.security.cert.X509Certificate cu = es.cylenia.core.PruebasPKI.usuario("CN=Ana,C=ES", ku, ca, kca.getPrivate(),
				es.cylenia.core.PruebasPKI.escribir(new java.io.File(dir, "ca.crl"), es.cylenia.core.PruebasPKI.crl(ca, kca.getPrivate(),
						new java.security.cert.X509Certificate[0]).getEncoded()).toURI().toString());
		// the server's ini trusts the CA: the composed signature is validated before it is stored
		es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet.rutaCAIni = es.cylenia.core.PruebasPKI.escribir(new java.io.File(dir, "CA.ini"), ("["
				+ ca.getSubjectX500Principal() + "]\nCAFile=" + es.cylenia.core.PruebasPKI.escribir(new java.io.File(dir, "ca.cer"), ca.getEncoded())
				+ "\n").getBytes("UTF-8")).getPath();
		Firmante f = new Firmante();
		f.setUsuario(TOKEN);
		f.setAplicacion("APP");
		f.setSistema("SISPOOL");
		ContextoHiloGetCadenaAFirmar g = new ContextoHiloGetCadenaAFirmar(0);
		g.setParametro1(f);
		g.setParametro2("900001");
		// Parameter 2 is the stored document id and parameter 6 is the user certificate in Base64.
		// The return value is the Base64 hash to sign.
		g.setParametro6(Base64.getEncoder().encodeToString(cu.getEncoded()));
		new PoolThreads().execute(new ContextoHilo[] { g });
		String hash = (String) g.getRetorno();

		java.security.Signature rsa = java.security.Signature.getInstance("NONEwithRSA");
		rsa.initSign(ku.getPrivate());
		// The hash is signed as a SHA-256 PKCS#1 DigestInfo with the raw user key, as a client
		// holding the key would do.
		rsa.update(new org.bouncycastle.asn1.x509.DigestInfo(new org.bouncycastle.asn1.x509.AlgorithmIdentifier(
				org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha256, org.bouncycastle.asn1.DERNull.INSTANCE),
				Base64.getDecoder().decode(hash)).getEncoded());
		ContextoHiloComponerFirmaYAlmacenar c = new ContextoHiloComponerFirmaYAlmacenar(0);
		c.setParametro1(f);
		c.setParametro2("900001");
		// Parameter 3 carries the Base64 signature value for the same document id that the hash
		// was asked for.
		c.setParametro3(Base64.getEncoder().encodeToString(rsa.sign()));
		c.setParametro4(true);
		new PoolThreads().execute(new ContextoHilo[] { c });
		String r = (String) c.getRetorno();
		// The returned string starts with the new document id, followed by ###.
		String nuevo = r.substring(0, r.indexOf("###"));

		byte[] firmado;
		try (Connection con = EntornoPruebas.baseDatos().getConnection();
				ResultSet rs = con.createStatement().executeQuery("SELECT DOCUMENTO FROM ALMACENDOCS WHERE ID = " + nuevo)) {
			rs.next();
			firmado = rs.getBytes(1);
		}
		javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		org.w3c.dom.Document d = dbf.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(firmado));
		// The stored signature is checked against the user's public key with the JDK XML signature
		// API.
		javax.xml.crypto.dsig.dom.DOMValidateContext ctx = new javax.xml.crypto.dsig.dom.DOMValidateContext(cu.getPublicKey(),
				d.getElementsByTagNameNS(javax.xml.crypto.dsig.XMLSignature.XMLNS, "Signature").item(0));
		assertEquals(true, javax.xml.crypto.dsig.XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(ctx).validate(ctx));
	}

	/** The batch's last job ends (jobWasExecuted, holding the listener) before the caller waits: the caller is still woken. */
	@Test(timeout = 30000)
	public void despiertaAunqueElUltimoTrabajoAcabeAntesDeEsperar() throws Exception {
		final PeticionesSgifeListener l = new PeticionesSgifeListener(PeticionesSgifeListener.getNumPlanificadores() - 1, 1, new ContextoHilo[0], 1L);
		Thread ultimo = new Thread() {
			public void run() {
				synchronized (l) {
					try {
						l.despertar();
					} catch (InterruptedException e) {
					}
				}
			}
		};
		// Daemon, so a helper stuck on the lock cannot keep the JVM running.
		ultimo.setDaemon(true);
		ultimo.start();
		// The half-second sleep lets the helper finish its wake-up before esperar is called, which
		// is the order under test. The timeout fails the test if esperar never returns.
		Thread.sleep(500);
		l.esperar();
		// Joining makes sure the helper thread has ended before the test does.
		ultimo.join();
	}
}
