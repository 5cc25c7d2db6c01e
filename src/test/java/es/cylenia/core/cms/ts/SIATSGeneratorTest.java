/*
 * Tests a local time-stamp authority that signs tokens with a key read from a PKCS#12 store, and
 * the three ways those tokens are then read and checked. The class setup builds one throwaway CA
 * and two certificates issued by it: a time-stamp certificate and an ordinary one. It writes each
 * certificate with its key to a PKCS#12 store and writes an ini file naming the CA, and every test
 * shares these through static fields. sellar issues a token from a store; SIATS reads that token,
 * while SGIFETSBC and LocalTimeStampVerifier verify it against the data and the CA, with and
 * without requiring a time-stamp certificate.
 */
package es.cylenia.core.cms.ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.cylenia.core.PruebasPKI;
import es.cylenia.core.exceptions.SIAException;

import java.io.File;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.tsp.TimeStampResponse;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** TSA local (SIATSGenerator) y verificación del sello (SIATS, SGIFETSBC). */
public class SIATSGeneratorTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * p12TS holds the time-stamp key and certificate; p12Otro holds an ordinary certificate from
	 * the same CA, used to get tokens from a signer that is not a time-stamp authority.
	 */
	private static File p12TS, p12Otro;

	private static X509Certificate tsa, ca;

	private static String ini;

	@BeforeClass
	public static void pki() throws Exception {
		KeyPair kca = PruebasPKI.claves();
		ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		KeyPair kt = PruebasPKI.claves();
		tsa = PruebasPKI.tsa("CN=TSA local, O=Cylenia, C=ES", kt, ca, kca.getPrivate());
		p12TS = PruebasPKI.p12(tmp.newFile("ts.p12"), "1234", kt.getPrivate(), new Certificate[] { tsa, ca });
		KeyPair ko = PruebasPKI.claves();
		X509Certificate otro = PruebasPKI.usuario("CN=Otro, C=ES", ko, ca, kca.getPrivate(), null);
		p12Otro = PruebasPKI.p12(tmp.newFile("otro.p12"), "1234", ko.getPrivate(), new Certificate[] { otro, ca });
		File caFile = PruebasPKI.escribir(tmp.newFile("ca.cer"), ca.getEncoded());
		// The ini section is named with the CA subject in RFC 2253 form, and its CAFile entry
		// points to the DER certificate just written; this path is what SGIFETSBC receives.
		ini = PruebasPKI.escribir(tmp.newFile("CA.ini"), ("[" + ca.getSubjectX500Principal().getName() + "]\nCAFile="
				+ caFile.getPath() + "\n").getBytes("UTF-8")).getPath();
	}

	/**
	 * Every store is written with password 1234, so the generator is opened with it; close runs in
	 * finally so the generator is released even when stamping throws.
	 */
	private static byte[] sellar(File p12, byte[] datos) throws Exception {
		TSGeneratorInterface gen = TSGeneratorInterface.getInstancia(TSGeneratorInterface.P12);
		gen.init(p12.getPath(), "1234");
		try {
			return gen.getTimeStampToken(null, datos, true);
		} finally {
			gen.close();
		}
	}

	@Test
	public void selloLocalQueVerificaSobreLosDatos() throws Exception {
		// A one-second margin on each side keeps the time check from failing on clock granularity.
		long antes = System.currentTimeMillis() - 1000;
		byte[] tst = sellar(p12TS, "datos".getBytes());
		SIATS siats = new SIATS(tst);
		assertEquals(tsa, siats.getTSACertificate());
		assertTrue(siats.getDateTS().getTime() >= antes && siats.getDateTS().before(new Date(System.currentTimeMillis() + 1000)));
		// The two certificates are the time-stamp certificate and the CA, which is the chain
		// stored in p12TS.
		assertEquals(2, siats.getAllCertificates().length);
		new SGIFETSBC().verifyTS("datos".getBytes(), tst, ini, true, true);
		try {
			// The same token checked against other data must fail with error code 241.
			new SGIFETSBC().verifyTS("otros".getBytes(), tst, ini, false, false);
			fail("datos cambiados");
		} catch (SIAException e) {
			assertEquals("241", e.getErrorCode());
		}
	}

	@Test
	public void verificadorLocalConAlmacenDeConfianza() throws Exception {
		// The trust store holds only the CA, converted to the IAIK certificate type that the
		// verifier uses.
		com.entrust.toolkit.x509.CertVerifier cv = new com.entrust.toolkit.x509.CertVerifier(
				new com.entrust.toolkit.x509.certstore.CollectionCS(new iaik.x509.X509Certificate[] { iaik.x509.X509Certificate.of(ca) }));
		LocalTimeStampVerifier v = new LocalTimeStampVerifier(cv, true, true);
		byte[] tst = sellar(p12TS, "datos".getBytes());
		// For matching data, verify returns the time-stamp certificate that signed the token.
		assertEquals(tsa, v.verify("datos".getBytes(), new com.entrust.toolkit.asn1.tsp.TimeStampToken(iaik.asn1.DerCoder.decode(tst))));
		try {
			v.verify("otros".getBytes(), new com.entrust.toolkit.asn1.tsp.TimeStampToken(iaik.asn1.DerCoder.decode(tst)));
			fail("datos cambiados");
		} catch (TimeStampException e) {
			// el resumen no coincide
		}
		byte[] otro = sellar(p12Otro, "datos".getBytes());
		try {
			// With both flags true, a token signed by the ordinary certificate is rejected.
			v.verify("datos".getBytes(), new com.entrust.toolkit.asn1.tsp.TimeStampToken(iaik.asn1.DerCoder.decode(otro)));
			fail("sin uso extendido de sello");
		} catch (TimeStampException e) {
			// el certificado no es de sello de tiempo
		}
		// With both flags false, the same token from the ordinary certificate is accepted.
		new LocalTimeStampVerifier(cv, false, false).verify("datos".getBytes(),
				new com.entrust.toolkit.asn1.tsp.TimeStampToken(iaik.asn1.DerCoder.decode(otro)));
	}

	@Test
	public void respuestaRFC3161YTipoDeSello() throws Exception {
		SIATSGenerator gen = new SIATSGenerator();
		gen.init(p12TS.getPath(), "1234");
		// getTimeStampResponse returns a whole RFC 3161 response rather than a bare token; status
		// 0 means granted, and SIATS reads the same generation time from the response.
		byte[] resp = gen.getTimeStampResponse("datos".getBytes(), false);
		TimeStampResponse r = new TimeStampResponse(resp);
		assertEquals(0, r.getStatus());
		assertEquals(new SIATS(resp).getDateTS(), r.getTimeStampToken().getTimeStampInfo().getGenTime());
		// resumen de los datos y firma del sello con SHA-256
		assertEquals("2.16.840.1.101.3.4.2.1", r.getTimeStampToken().getTimeStampInfo().getMessageImprintAlgOID());
		assertEquals("2.16.840.1.101.3.4.2.1", ((SignerInformation) r.getTimeStampToken().toCMSSignedData().getSignerInfos()
				.getSigners().iterator().next()).getDigestAlgOID());

		// firmado con un certificado que no es de sello: sólo pasa si no se exige el tipo
		byte[] tst = sellar(p12Otro, "datos".getBytes());
		new SGIFETSBC().verifyTS("datos".getBytes(), tst, ini, false, false);
		try {
			// With the third argument true, a token signed by a certificate that is not a
			// time-stamp certificate fails with code 216; with it false, as just above, the token
			// passes.
			new SGIFETSBC().verifyTS("datos".getBytes(), tst, ini, true, false);
			fail("no es certificado de sello");
		} catch (SIAException e) {
			assertEquals("216", e.getErrorCode());
		}
	}
}
