/*
 * Tests CAdES signing with SignCAdES at BES and T levels, raising signatures to XL1 and A,
 * lowering them back, and verifying with VerifyCAdES against a test PKI. The class setup serves
 * the CA's CRL from a local HTTP server, issues a signer certificate and a TSA certificate that
 * point to it, and writes their stores and an ini file. The helpers firmar, verificar and mod wrap
 * the library calls. Other tests build unsigned attributes by hand, with SignedDataMod or
 * BouncyCastle, to check ES-C and archive stamps, SHA-256 references and OCSP references. Stamps
 * over the wrong data must fail with code 241.
 */
package es.cylenia.core.comunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.cades.gen.SignedDataMod;
import es.cylenia.cms.ocsp.OCSP;
import es.cylenia.cms.ocsp.OCSPImplements;
import es.cylenia.core.PruebasPKI;
import es.cylenia.core.certificates.SIAX509Extend;
import es.cylenia.core.cms.ts.TSGeneratorInterface;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.standin.ServidorOCSP;
import es.cylenia.core.standin.ServidorTSA;

import iaik.cms.ContentInfo;
import iaik.cms.SignedData;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEREncodable;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.esf.CrlOcspRef;
import org.bouncycastle.asn1.esf.OcspIdentifier;
import org.bouncycastle.asn1.esf.OtherHash;
import org.bouncycastle.asn1.esf.OtherHashAlgAndValue;
import org.bouncycastle.asn1.esf.RevocationValues;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.ocsp.BasicOCSPResp;
import org.bouncycastle.ocsp.CertificateID;
import org.bouncycastle.ocsp.OCSPReqGenerator;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Firma CAdES (BES, T con TSA local o externa, XL1 y A verificadas con CRL), subida a XL1 y a A, reducción a T y a XL y verificación. */
public class SignCAdESTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static File p12, p12TS;

	private static String ini;

	private static X509Certificate ca, cert;

	private static KeyPair kca;

	/**
	 * Shared with TSAPrueba; it is never bound to a port here and answers requests in process
	 * through responder.
	 */
	static ServidorTSA tsa;

	private static final byte[] DOC = "Documento de prueba CAdES".getBytes();

	/** TSA externa tal como la llama SignCAdES: constructor vacío y getTimeStampResponse. */
	public static class TSAPrueba {
		/**
		 * Hashes the data with SHA-1, asks for the TSA certificate to be included in the token,
		 * and returns the encoded response; it depends on pki having set tsa.
		 */
		public byte[] getTimeStampResponse(byte[] datos) throws Exception {
			byte[] hash = MessageDigest.getInstance("SHA-1").digest(datos);
			TimeStampRequestGenerator g = new TimeStampRequestGenerator();
			g.setCertReq(true);
			return tsa.responder(g.generate(TSPAlgorithms.SHA1, hash).getEncoded());
		}
	}

	private static com.sun.net.httpserver.HttpServer http;

	/** CA sin punto de distribución de CRL; firmante y TSA con la CRL de la CA por HTTP; CertValSort=1. */
	@BeforeClass
	public static void pki() throws Exception {
		// Bound to loopback on port 0 so the system picks a free port, which is read back to build
		// the CRL URL.
		http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
		http.start();
		String crlUrl = "http://localhost:" + http.getAddress().getPort() + "/ca.crl";
		kca = PruebasPKI.claves();
		ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		// An empty CRL, so no certificate of the test PKI is revoked; it is final so the handler
		// can serve it.
		final byte[] crl = PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[0]).getEncoded();
		http.createContext("/ca.crl", new com.sun.net.httpserver.HttpHandler() {
			public void handle(com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
				// The content length is the exact byte count, and closing the exchange ends the
				// response.
				ex.sendResponseHeaders(200, crl.length);
				ex.getResponseBody().write(crl);
				ex.close();
			}
		});
		KeyPair ku = PruebasPKI.claves();
		// The CRL URL is given to the signer and TSA certificates but not to the CA, so checking
		// them means fetching the CRL from this server.
		cert = PruebasPKI.usuario("CN=Firmante, O=Cylenia, C=ES", ku, ca, kca.getPrivate(), crlUrl);
		p12 = PruebasPKI.p12(tmp.newFile("u.p12"), "1234", ku.getPrivate(), new Certificate[] { cert, ca });
		KeyPair kt = PruebasPKI.claves();
		X509Certificate ct = PruebasPKI.tsa("CN=TSA Pruebas, O=Cylenia, C=ES", kt, ca, kca.getPrivate(), crlUrl);
		p12TS = PruebasPKI.p12(tmp.newFile("ts.p12"), "1234", kt.getPrivate(), new Certificate[] { ct, ca });
		tsa = new ServidorTSA(kt.getPrivate(), new Certificate[] { ct, ca });
		File caFile = PruebasPKI.escribir(tmp.newFile("ca.cer"), ca.getEncoded());
		String sec = "CAFile=" + caFile.getPath() + "\n";
		// Two CA sections, under both subject forms, point to the same file; the validation
		// priorities section sets CertValSort to 1.
		ini = PruebasPKI.escribir(tmp.newFile("CA.ini"), ("[" + ca.getSubjectX500Principal() + "]\n" + sec + "["
				+ ca.getSubjectX500Principal().getName() + "]\n" + sec + "[PRIORIDADES VALIDACION]\nCertValSort=1\n")
				.getBytes("UTF-8")).getPath();
	}

	@org.junit.AfterClass
	public static void parar() {
		// Stops at once, with no delay for open exchanges.
		http.stop(0);
	}

	/**
	 * p12TSoClase is a TSA store path when tsExterno is false and a class name when it is true;
	 * BES calls pass null, and the store password and P12 generator type are the same for every
	 * test.
	 */
	private static byte[] firmar(int tipo, boolean tsExterno, String p12TSoClase) throws SIAException {
		return new SignCAdES(ini).firmarDocXML(DOC, p12.getPath(), "1234", tipo, true, null, null, null, "prueba",
				"text/plain", null, null, tsExterno, p12TSoClase, "1234", null, null, null, TSGeneratorInterface.P12);
	}

	private static void verificar(byte[] firma) throws SIAException {
		// Each check uses the test ini, and any failure surfaces as SIAException.
		new VerifyCAdES().verifyDocCMS(firma, ini, null, true, null, true, null);
	}

	private static SignedDataMod mod(byte[] firma) throws Exception {
		SignedData sd = (SignedData) new ContentInfo(new ByteArrayInputStream(firma)).getContent();
		return new SignedDataMod(sd, sd.getContent());
	}

	@Test
	public void firmaBesVerificaYAlterarLaRompe() throws Exception {
		byte[] firma = firmar(VerifyCAdES.CADES_BES, false, null);
		assertNotNull(firma);
		CMSSignedData cms = new CMSSignedData(firma);
		// The signed content is MIME text that carries both the document and the text/plain type.
		String mime = new String((byte[]) cms.getSignedContent().getContent());
		assertTrue(mime, mime.contains("Documento de prueba CAdES") && mime.contains("text/plain"));
		assertEquals(0, mod(firma).getCadesType(0));
		verificar(firma);
		// ISO-8859-1 maps each byte to one char and back, and the replacement keeps the same
		// length, so the DER structure still parses and only the signed content changes.
		String s = new String(firma, "ISO-8859-1");
		byte[] alterada = s.replace("Documento de prueba", "Documento de prueva").getBytes("ISO-8859-1");
		try {
			verificar(alterada);
			fail("contenido alterado");
		} catch (SIAException e) {
			// Altered content must fail with code 306.
			assertEquals("306", e.getErrorCode());
		}
	}

	/** La firma nueva resume y firma con SHA-256 (signing-certificate-v2) y verifica. */
	@Test
	public void firmaBesConSHA256() throws Exception {
		byte[] firma = firmar(VerifyCAdES.CADES_BES, false, null);
		org.bouncycastle.cms.SignerInformation si = (org.bouncycastle.cms.SignerInformation) new CMSSignedData(firma)
				.getSignerInfos().getSigners().iterator().next();
		assertEquals("2.16.840.1.101.3.4.2.1", si.getDigestAlgOID());
		// The signer info also verifies directly with BouncyCastle against the signer certificate.
		assertTrue(si.verify(cert, "BC"));
		verificar(firma);
	}

	@Test
	public void firmaTConTSALocalYExterna() throws Exception {
		byte[] local = firmar(VerifyCAdES.CADES_T, false, p12TS.getPath());
		// A T signature reports type 1 for signer 0.
		assertEquals(1, mod(local).getCadesType(0));
		verificar(local);
		int[] niveles = { VerifyCAdES.CADES_XL1, VerifyCAdES.CADES_A };
		// Each level is reached from the same T signature and must verify after the update.
		for (int i = 0; i < niveles.length; i++) {
			byte[] subida = new SignCAdES(ini).actualizarFirma(local, 0, 0, niveles[i], false, p12TS.getPath(), "1234",
					null, null, null, TSGeneratorInterface.P12);
			assertEquals(niveles[i], mod(subida).getCadesType(0));
			verificar(subida);
		}
		// With the external flag set, SignCAdES instantiates TSAPrueba by its class name.
		byte[] externa = firmar(VerifyCAdES.CADES_T, true, TSAPrueba.class.getName());
		assertEquals(1, mod(externa).getCadesType(0));
		verificar(externa);
		// subida de una BES ya hecha
		byte[] subida = new SignCAdES(ini).actualizarDocumentoOrdenTXL(firmar(VerifyCAdES.CADES_BES, false, null),
				VerifyCAdES.CADES_T, true, TSAPrueba.class.getName(), null, false, null, null, null, TSGeneratorInterface.P12);
		assertEquals(1, mod(subida).getCadesType(0));
		verificar(subida);
	}

	@Test
	public void subidaAXL1YReduccionAT() throws Exception {
		byte[] firma = firmar(VerifyCAdES.CADES_T, false, p12TS.getPath());
		SignedDataMod m = mod(firma);
		// A raw Hashtable keyed by SIAX509Extend constants, holding lists of the CA under CERT and
		// the empty CRL under CRL, as addCRLsCerts takes them.
		Hashtable ht = new Hashtable();
		ht.put(SIAX509Extend.CERT, new ArrayList(Arrays.asList(new Object[] { ca })));
		ht.put(SIAX509Extend.CRL, new ArrayList(Arrays.asList(new Object[] { PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[0]) })));
		m.addCRLsCerts(0, ht);
		// The ES-C stamp covers the bytes that getBytesToDigestESC returns after the references
		// and values were added; with it the type becomes XL1.
		m.addAddESCTimeStampAtt(0, new TSAPrueba().getTimeStampResponse(m.getBytesToDigestESC(0)));
		assertEquals(VerifyCAdES.CADES_XL1, m.getCadesType(0));
		byte[] xl1 = new ContentInfo(m.getSignedData()).toByteArray();
		assertTrue(SignCAdES.signExtendToXLOrA(xl1));
		verificar(xl1);
		// un sello ES-C que no cubre estos datos no verifica
		SignedDataMod malo = mod(firma);
		malo.addCRLsCerts(0, ht);
		malo.addAddESCTimeStampAtt(0, new TSAPrueba().getTimeStampResponse("otros".getBytes()));
		try {
			verificar(new ContentInfo(malo.getSignedData()).toByteArray());
			fail("sello ES-C de otros datos");
		} catch (SIAException e) {
			assertEquals("241", e.getErrorCode());
		}
		// Reducing signer 0 back to T drops the added attributes, and the result still verifies.
		byte[] t = new SignCAdES(ini).reducirDocumentoToCadesT(xl1, 0);
		assertEquals(VerifyCAdES.CADES_T, mod(t).getCadesType(0));
		verificar(t);
	}

	/** Una XL cuyas referencias dan el resumen SHA-256 (OtherHashAlgAndValue) verifica. */
	@Test
	public void xlConReferenciasSHA256() throws Exception {
		CMSSignedData cms = new CMSSignedData(firmar(VerifyCAdES.CADES_T, false, p12TS.getPath()));
		SignerInformation si = (SignerInformation) cms.getSignerInfos().getSigners().iterator().next();
		X509CRL crl = PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[0]);
		AlgorithmIdentifier sha256 = new AlgorithmIdentifier(new DERObjectIdentifier("2.16.840.1.101.3.4.2.1"));
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		// Starting from the existing unsigned attributes keeps the signature time stamp of the T
		// signature.
		ASN1EncodableVector v = si.getUnsignedAttributes().toASN1EncodableVector();
		// The certificate references carry the SHA-256 digest of the CA in OtherHashAlgAndValue
		// form.
		v.add(atributo(CAdESObjectId.ATT_ETS_CERTIFICATE_REFS, new DERSequence(new OtherHash(new OtherHashAlgAndValue(sha256,
				new DEROctetString(md.digest(ca.getEncoded())))))));
		// The revocation references hold one CrlOcspRef whose tagged [0] CRL list contains the
		// SHA-256 digest of the CRL.
		v.add(atributo(CAdESObjectId.ATT_ETS_REVOCATION_REFS, new DERSequence(new DERTaggedObject(true, 0, new DERSequence(new DERSequence(
				new DERSequence(new OtherHash(new OtherHashAlgAndValue(sha256, new DEROctetString(md.digest(crl.getEncoded())))))))))));
		v.add(atributo(CAdESObjectId.ATT_ETS_CERT_VALUES, ASN1Object.fromByteArray(ca.getEncoded())));
		// The revocation values carry the CRL under tag [0].
		v.add(atributo(CAdESObjectId.ATT_ETS_REVOCATION_VALUES, new DERTaggedObject(true, 0, new DERSequence(ASN1Object.fromByteArray(crl.getEncoded())))));
		// Only the unsigned attributes are replaced, and they are not covered by the signature, so
		// the signature stays valid.
		byte[] xl = CMSSignedData.replaceSigners(cms, new SignerInformationStore(Arrays.asList(new Object[] {
				SignerInformation.replaceUnsignedAttributes(si, new AttributeTable(v)) }))).getEncoded();
		// These hand-built attributes give the type CADES_XL.
		assertEquals(VerifyCAdES.CADES_XL, mod(xl).getCadesType(0));
		verificar(xl);
	}

	/** Atributo no firmado cuyo valor es la secuencia de un elemento. */
	private static Attribute atributo(iaik.asn1.ObjectID tipo, DEREncodable elemento) {
		// The IAIK ObjectID becomes a BouncyCastle identifier, and the element is wrapped in a
		// sequence inside the attribute's value set.
		return new Attribute(new DERObjectIdentifier(tipo.getID()), new DERSet(new DERSequence(elemento)));
	}

	/**
	 * La referencia a una respuesta OCSP lleva el servidor y su producedAt (OcspIdentifier) y el valor
	 * es su BasicOCSPResponse (RFC 5126).
	 */
	@Test
	public void referenciaARespuestaOCSP() throws Exception {
		OCSPReqGenerator g = new OCSPReqGenerator();
		// A single request for the signer certificate, identified by SHA-1 with the CA as issuer.
		g.addRequest(new CertificateID(CertificateID.HASH_SHA1, ca, cert.getSerialNumber()));
		// The test OCSP server signs with the CA key and answers from the empty CRL; OCSP wraps
		// the response using the OCSPImplements class.
		OCSP ocsp = OCSP.getInstance(OCSPImplements.class.getName(), new ServidorOCSP(kca.getPrivate(), new Certificate[] { ca }, ca,
				PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[0])).responder(g.generate().getEncoded()));
		SignedDataMod m = mod(firmar(VerifyCAdES.CADES_T, false, p12TS.getPath()));
		Hashtable ht = new Hashtable();
		ht.put(SIAX509Extend.CERT, new ArrayList(Arrays.asList(new Object[] { ca })));
		// The OCSP response goes under the CRL key, next to where a CRL would go.
		ht.put(SIAX509Extend.CRL, new ArrayList(Arrays.asList(new Object[] { ocsp })));
		m.addCRLsCerts(0, ht);
		// Serialised and read back with BouncyCastle, so the attributes are checked as they are
		// encoded.
		SignerInformation si = (SignerInformation) new CMSSignedData(new ContentInfo(m.getSignedData()).toByteArray()).getSignerInfos().getSigners().iterator().next();
		ASN1Sequence refs = (ASN1Sequence) si.getUnsignedAttributes().get(new DERObjectIdentifier(CAdESObjectId.ATT_ETS_REVOCATION_REFS.getID()))
				.getAttrValues().getObjectAt(0);
		// For the first reference and its first OCSP response, producedAt must equal the
		// producedAt of the response.
		OcspIdentifier id = CrlOcspRef.getInstance(refs.getObjectAt(0)).getOcspids().getOcspResponses()[0].getOcspIdentifier();
		assertEquals(ocsp.getProducedAt(), id.getProducedAt().getDate());
		ASN1Sequence vals = (ASN1Sequence) si.getUnsignedAttributes().get(new DERObjectIdentifier(CAdESObjectId.ATT_ETS_REVOCATION_VALUES.getID()))
				.getAttrValues().getObjectAt(0);
		// The first revocation value is the BasicOCSPResponse, and it has the same producedAt.
		assertEquals(ocsp.getResponses().getProducedAt(), new BasicOCSPResp(RevocationValues.getInstance(vals).getOcspVals()[0]).getProducedAt());
	}

	@Test
	public void subidaAArchivoYSelloDeArchivoAjeno() throws Exception {
		SignedDataMod m = mod(firmar(VerifyCAdES.CADES_T, false, p12TS.getPath()));
		Hashtable ht = new Hashtable();
		ht.put(SIAX509Extend.CERT, new ArrayList(Arrays.asList(new Object[] { ca })));
		ht.put(SIAX509Extend.CRL, new ArrayList(Arrays.asList(new Object[] { PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[0]) })));
		m.addCRLsCerts(0, ht);
		// The same XL1 construction as in subidaAXL1YReduccionAT.
		m.addAddESCTimeStampAtt(0, new TSAPrueba().getTimeStampResponse(m.getBytesToDigestESC(0)));
		byte[] xl1 = new ContentInfo(m.getSignedData()).toByteArray();
		byte[] a = new SignCAdES(ini).actualizarFirma(xl1, 0, 0, VerifyCAdES.CADES_A, false, p12TS.getPath(), "1234", null, null, null, TSGeneratorInterface.P12);
		assertEquals(VerifyCAdES.CADES_A, mod(a).getCadesType(0));
		verificar(a);
		// Reducing the A signature drops one level, back to XL1.
		assertEquals(VerifyCAdES.CADES_XL1, mod(new SignCAdES(ini).reducirDocumento(a)).getCadesType(0));
		// un sello de archivo sobre otros datos no verifica
		m.addArchiveTimeStampAtt(0, new TSAPrueba().getTimeStampResponse("otros".getBytes()));
		try {
			verificar(new ContentInfo(m.getSignedData()).toByteArray());
			fail("sello de archivo de otros datos");
		} catch (SIAException e) {
			assertEquals("241", e.getErrorCode());
		}
	}

	@Test
	public void actualizarUnDocumentoQueNoEsCMS() throws Exception {
		try {
			// Plain document bytes, which are not CMS, must raise SIAException.
			new SignCAdES(ini).actualizarFirma(DOC, 0, 0, VerifyCAdES.CADES_T, false, p12TS.getPath(), "1234", null, null, null, TSGeneratorInterface.P12);
			fail("documento que no es CMS");
		} catch (SIAException e) {
			// no se devuelve null como si se hubiese actualizado
		}
	}
}
