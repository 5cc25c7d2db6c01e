/*
 * Checks the program's Main entry point end to end: each test builds ENI documents with freshly
 * generated keys through the project's generators and signers, writes them into a temporary
 * folder, runs Main.main on those paths with standard output captured, and asserts on the per-file
 * lines printed and on the content files written next to each input. Helpers are shared: claves
 * gives the key entry, and eniFirmado, eniBinario and pdfFirmado give the signed documents. run
 * swaps the JVM-wide System.out and restores it. The remote test sets and clears the system
 * property afirma.dss.url around its calls. The job overloads start a class in a separate JVM
 * instead.
 */
package dravora;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.gob.afirma.signature.xades.XadesSigner;
import es.gob.afirma.standin.DSSAfirmaVerifyServer;
import ip3.sgife.eni.core.EniDocumento;
import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniMetadatos;
import ip3.sgife.eni.core.firmas.EniContenidoFirma;
import ip3.sgife.eni.core.firmas.EniFirma;
import ip3.sgife.eni.core.firmas.FirmaConCertificado;
import ip3.sgife.eni.core.firmas.TipoFirma;
import ip3.sgife.eni.core.gen.EniGenerator2;
import ip3.sgife.eni.core.gen.GenContenido;
import ip3.sgife.eni.core.veri.XAdESVerifier;
import ip3.sgife.eni.simpleImpl.sign.SimpleGeneralSigner;
import ip3.sgife.utils.ExtractDocumentUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MainTest {

	/**
	 * Each test gets its own fresh folder, deleted afterwards, so the same file name, such as
	 * dos_firmas.eni, can be used by two tests without one seeing the other's file.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Clave y certificado autofirmado generados para la prueba. */
	public static KeyStore.PrivateKeyEntry claves(String cn) throws Exception {
		// Adding a provider that is already registered changes nothing, so repeated calls are
		// harmless; the provider is needed by generate(..., "BC") below.
		Security.addProvider(new BouncyCastleProvider());
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(1024);
		KeyPair kp = kpg.generateKeyPair();
		X509V3CertificateGenerator g = new X509V3CertificateGenerator();
		// The same name is used as issuer and subject, making the certificate self-signed with the
		// key pair created above.
		X500Principal dn = new X500Principal("CN=" + cn + ",O=Pruebas,C=ES");
		// The serial comes from nanoTime, so certificates made in one run get different serials.
		g.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
		g.setIssuerDN(dn);
		g.setSubjectDN(dn);
		// Validity runs from 3600000 ms (one hour) before now to 86400000 ms (one day) after.
		g.setNotBefore(new Date(System.currentTimeMillis() - 3600000L));
		g.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
		g.setPublicKey(kp.getPublic());
		g.setSignatureAlgorithm("SHA1withRSA");
		X509Certificate cert = g.generate(kp.getPrivate(), "BC");
		return new KeyStore.PrivateKeyEntry(kp.getPrivate(), new Certificate[] {cert});
	}

	/** Los elementos que lleva el contenido XML de eniFirmado. */
	public static final String DATOS = "<num>7</num><cliente>Papeleria Sur</cliente><pedido cantidad=\"2\">Papel A4</pedido>";

	/** Documento ENI con contenido XML (los elementos de DATOS) firmado XAdES detached (TF02) por el generador del proyecto. */
	public static byte[] eniFirmado(KeyStore.PrivateKeyEntry pke) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		// The DATOS elements are wrapped in a single factura root, because a document needs one
		// root; only its three children become the content, which is why the extracted file is
		// later compared with DATOS itself.
		Document datos = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(
				("<factura>" + DATOS + "</factura>").getBytes(StandardCharsets.UTF_8)));
		GenContenido gc = new GenContenido("XML");
		gc.setId("CONTENIDO_1");
		EniContenido contenido = gc.getXMLContent(datos.getDocumentElement().getChildNodes());
		EniMetadatos meta = EniMetadatos.getTestMetadatos();
		EniGenerator2 gen = new EniGenerator2();
		gen.init("DOC_1", meta, contenido);
		EniFirma firma = new EniFirma();
		firma.setId("FIRMA_1");
		// The signature refers to the content by the same Id given on the content line,
		// CONTENIDO_1, so it covers the content.
		firma.setRef("CONTENIDO_1");
		firma.setTipoFirma(TipoFirma.TF02);
		EniContenidoFirma ecf = new EniContenidoFirma();
		FirmaConCertificado fcc = new FirmaConCertificado();
		// No signature element is supplied here; the signed document comes from gen with the
		// signer below.
		fcc.setSignature(null);
		ecf.setFirmaConCertificado(fcc);
		firma.setEniContenidoFirma(ecf);
		SimpleGeneralSigner signer = new SimpleGeneralSigner();
		signer.setPke(pke);
		Document doc = gen.gen(firma, signer);
		// Serialised as UTF-8 so the tests can change the text with string replacement and write
		// the bytes back.
		return ExtractDocumentUtils.DOM2byteArray(doc, "UTF-8");
	}

	/** Documento ENI con contenido binario y firma CAdES (TF04 explícita, TF05 referenciada) o PAdES (TF06). */
	public static byte[] eniBinario(KeyStore.PrivateKeyEntry pke, byte[] datos, TipoFirma tipo) throws Exception {
		SimpleGeneralSigner signer = new SimpleGeneralSigner();
		signer.setPke(pke);
		GenContenido gc = new GenContenido("PDF");
		gc.setId("CONTENIDO_1");
		// For TF05 the content only references FIRMA_1 and carries no bytes; every other type
		// embeds datos as binary content.
		EniContenido contenido = tipo == TipoFirma.TF05 ? gc.getReferenceContent("FIRMA_1") : gc.getBinaryContent(datos);
		EniGenerator2 gen = new EniGenerator2();
		gen.init("DOC_1", EniMetadatos.getTestMetadatos(), contenido);
		EniFirma firma = new EniFirma();
		firma.setId("FIRMA_1");
		firma.setTipoFirma(tipo);
		EniContenidoFirma ecf = new EniContenidoFirma();
		FirmaConCertificado fcc = new FirmaConCertificado();
		// TF06 points the signature at the content, since a PAdES signature lives inside the PDF.
		// TF04 gets a null FirmaBase64; any other type, TF05 here, gets an attached CAdES
		// signature of datos in Base64, so the data travels inside the signature.
		if (tipo == TipoFirma.TF06) fcc.setReferencia("CONTENIDO_1");
		else fcc.setFirmaB64(tipo == TipoFirma.TF04 ? null
				: new String(ip3.sgife.utils.Base64Coder.encode(signer.getCAdESSigner().signAttachedSignature(datos))));
		ecf.setFirmaConCertificado(fcc);
		firma.setEniContenidoFirma(ecf);
		return ExtractDocumentUtils.DOM2byteArray(gen.gen(firma, signer), "UTF-8");
	}

	/** Ejecuta el main de una clase en otra JVM con el directorio de trabajo dado; devuelve su salida. */
	public static String job(Class<?> main, File dir, String... args) throws Exception {
		// Both shorter overloads pass null for the missing options and environment and end in the
		// full version.
		return job(new String[0], main, dir, args);
	}

	/** Igual, con opciones -D para la JVM hija. */
	public static String job(String[] jvm, Class<?> main, File dir, String... args) throws Exception {
		return job(jvm, null, main, dir, args);
	}

	/**
	 * Igual, con variables de entorno (pueden ser null) para la JVM hija; su salida pasa por un fichero, de
	 * modo que a los 60 s se corta aunque la JVM no haya terminado.
	 */
	public static String job(String[] jvm, java.util.Map<String, String> entorno, Class<?> main, File dir, String... args)
			throws Exception {
		// Uses the same java executable and class path as the running tests, so the child JVM can
		// load the test classes.
		java.util.List<String> cmd = new java.util.ArrayList<String>(java.util.Arrays.asList(
				System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path")));
		// JVM options must come before the class name, and program arguments after it.
		if (jvm != null) cmd.addAll(java.util.Arrays.asList(jvm));
		cmd.add(main.getName());
		cmd.addAll(java.util.Arrays.asList(args));
		File salida = File.createTempFile("salida", ".txt");
		try {
			// Standard error is merged into the same file as standard output, so the returned text
			// holds both.
			ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(salida);
			if (entorno != null) pb.environment().putAll(entorno);
			Process p = pb.start();
			// If the child has not ended within 60 seconds it is killed, and the wait for its
			// death means the file is no longer written when it is read; the text returned is
			// whatever was written until then.
			if (!p.waitFor(60, java.util.concurrent.TimeUnit.SECONDS)) p.destroyForcibly().waitFor();
			return new String(Files.readAllBytes(salida.toPath()), StandardCharsets.UTF_8);
		} finally {
			// The output file is removed even when start or the wait throws.
			salida.delete();
		}
	}

	/** PDF de una página, firmado en PAdES por el firmador del proyecto. */
	public static byte[] pdfFirmado(KeyStore.PrivateKeyEntry pke) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		com.itextpdf.text.Document d = new com.itextpdf.text.Document();
		com.itextpdf.text.pdf.PdfWriter.getInstance(d, baos);
		d.open();
		d.add(new com.itextpdf.text.Paragraph("Resolucion de prueba"));
		// The iText document must be closed before its bytes in baos form a complete PDF.
		d.close();
		SimpleGeneralSigner signer = new SimpleGeneralSigner();
		signer.setPke(pke);
		return signer.getPAdESSigner().signAttachedSignature(baos.toByteArray());
	}

	/**
	 * Runs Main in this same JVM and returns what it printed on standard output; standard error is
	 * not captured. System.out is shared by the whole JVM, so it is restored in the finally block
	 * even when main throws.
	 */
	public static String run(String... args) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			Main.main(args);
		} finally {
			System.setOut(old);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void validaYExtraeDocumentoFirmado() throws Exception {
		// Four inputs: a valid document, a copy with changed signed text, a path that is never
		// created and a well-formed XML file with no ENI document.
		byte[] eni = eniFirmado(claves("Firmante"));
		File ok = tmp.newFile("valido.eni");
		Files.write(ok.toPath(), eni);
		String s = new String(eni, StandardCharsets.UTF_8).replace("Papel A4", "Papel A3");
		File mal = tmp.newFile("alterado.eni");
		Files.write(mal.toPath(), s.getBytes(StandardCharsets.UTF_8));
		File noEni = tmp.newFile("no_eni.eni");
		Files.write(noEni.toPath(), "<hola/>".getBytes(StandardCharsets.UTF_8));
		String out = run(ok.getPath(), mal.getPath(), new File(tmp.getRoot(), "no_existe.eni").getPath(), noEni.getPath());
		assertTrue(out, out.contains("valido.eni: VALIDO; contenido XML de formato XML"));
		// el contenido extraído, escrito junto al documento, son todos los elementos que se generaron
		String xml = new String(Files.readAllBytes(new File(ok.getPath() + ".xml").toPath()), StandardCharsets.UTF_8);
		// The content is written to the input path plus ".xml"; its XML declaration is removed
		// before comparing.
		assertEquals(DATOS, xml.replaceFirst("^<\\?xml[^>]*\\?>", ""));
		assertTrue(out, out.contains("alterado.eni: NO VALIDO"));
		assertTrue(out, out.contains("no_existe.eni: no es un fichero legible"));
		assertTrue(out, out.contains("no_eni.eni: NO VALIDO - No existen nodos válidos documento ENI."));
	}

	/** XAdESVerifier comprueba la firma XAdES enveloped (TF03) que lleva el contenido en un CDATA. */
	@Test
	public void xadesVerifierCompruebaLaFirmaDelCDATA() throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		// The element carries its own Id attribute, P1, and is both the place of the signature and
		// the data signed, giving an enveloped signature.
		Element pedido = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(
				"<pedido Id=\"P1\"><item>Papel A4</item></pedido>".getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		String firmado = new String(new XadesSigner().sign(pedido, pedido, "S1", "SHA256", "XAdES Enveloped", claves("Firmante"), null),
				StandardCharsets.UTF_8);
		EniFirma firma = new EniFirma();
		firma.setTipoFirma(TipoFirma.TF03);
		EniDocumento doc = new EniDocumento();
		doc.setContenido(new GenContenido("XML").getCDATAContent(firmado));
		assertTrue(new XAdESVerifier(doc, firma).verify());
		// The same signed text with one word changed inside the signed element must fail
		// verification.
		doc.setContenido(new GenContenido("XML").getCDATAContent(firmado.replace("Papel A4", "Papel A3")));
		assertFalse(new XAdESVerifier(doc, firma).verify());
	}

	@Test
	public void validaFirmasCAdESEnLocalYAnteAfirma() throws Exception {
		KeyStore.PrivateKeyEntry pke = claves("Sello");
		// These 28 ASCII bytes are the length expected later in the "28 bytes" part of the output
		// line.
		byte[] pdf = "%PDF-1.4 contenido de prueba".getBytes(StandardCharsets.US_ASCII);
		File bin = tmp.newFile("binario.eni");
		Files.write(bin.toPath(), eniBinario(pke, pdf, TipoFirma.TF04));
		String otro = java.util.Base64.getEncoder().encodeToString("%PDF-1.4 contenido cambiado".getBytes(StandardCharsets.US_ASCII));
		// The regex keeps the opening ValorBinario tag through $1 and swaps only the Base64 text
		// up to the next tag, so the content no longer matches its CAdES signature.
		String s = new String(Files.readAllBytes(bin.toPath()), StandardCharsets.UTF_8)
				.replaceAll("(<enifile:ValorBinario>)[^<]*", "$1" + otro);
		File mal = tmp.newFile("binario_alterado.eni");
		Files.write(mal.toPath(), s.getBytes(StandardCharsets.UTF_8));
		File ref = tmp.newFile("referencia.eni");
		Files.write(ref.toPath(), eniBinario(pke, pdf, TipoFirma.TF05));
		byte[] pades = pdfFirmado(pke);
		File pdfEni = tmp.newFile("pades.eni");
		Files.write(pdfEni.toPath(), eniBinario(pke, pades, TipoFirma.TF06));
		byte[] padesMal = pades.clone();
		// Flipping the lowest bit of byte 12 alters the signed PDF, while the ENI document around
		// it is still built the same way.
		padesMal[12] ^= 1;
		File pdfMal = tmp.newFile("pades_alterado.eni");
		Files.write(pdfMal.toPath(), eniBinario(pke, padesMal, TipoFirma.TF06));
		String out = run(bin.getPath(), mal.getPath(), ref.getPath(), pdfEni.getPath(), pdfMal.getPath());
		assertTrue(out, out.contains("binario.eni: VALIDO; contenido binario de formato PDF, extension pdf, " + pdf.length + " bytes"));
		assertTrue(out, out.contains("binario_alterado.eni: NO VALIDO"));
		assertTrue(out, out.contains("referencia.eni: VALIDO; contenido referenciado de formato PDF, extension pdf"));
		assertTrue(out, out.contains("pades.eni: VALIDO; contenido binario de formato PDF, extension pdf, " + pades.length + " bytes"));
		assertTrue(out, out.contains("pades_alterado.eni: NO VALIDO"));
		assertArrayEquals(pdf, Files.readAllBytes(new File(bin.getPath() + ".pdf").toPath()));
		assertArrayEquals(pades, Files.readAllBytes(new File(pdfEni.getPath() + ".pdf").toPath()));
		// No content file is written for a document that fails validation.
		assertFalse(new File(mal.getPath() + ".pdf").exists());
		// For TF05 the bytes are taken from the attached signature and must equal the original
		// data.
		assertArrayEquals(pdf, Files.readAllBytes(new File(ref.getPath() + ".pdf").toPath()));

		DSSAfirmaVerifyServer afirma = new DSSAfirmaVerifyServer(0);
		// The property points the remote validation at the server started just above.
		System.setProperty("afirma.dss.url", afirma.getUrl());
		try {
			File xades = tmp.newFile("xades.eni");
			Files.write(xades.toPath(), eniFirmado(pke));
			out = run("-remoto", bin.getPath(), ref.getPath(), xades.getPath());
		} finally {
			// The property is cleared and the server stopped in finally, so later runs never reach
			// it.
			System.clearProperty("afirma.dss.url");
			afirma.stop();
		}
		assertTrue(out, out.contains("binario.eni: VALIDO"));
		assertTrue(out, out.contains("referencia.eni: VALIDO"));
		assertTrue(out, out.contains("xades.eni: VALIDO"));
		// sin el servicio de @firma la validación remota no puede dar la firma por buena
		System.setProperty("afirma.dss.url", "http://localhost:1/afirmaws/services");
		try {
			out = run("-remoto", bin.getPath());
		} finally {
			System.clearProperty("afirma.dss.url");
		}
		assertTrue(out, out.contains("binario.eni: NO VALIDO"));
	}

	@Test
	public void cuentanTodasLasFirmasYTodosLosDocumentos() throws Exception {
		KeyStore.PrivateKeyEntry pke = claves("Sello");
		byte[] pades = pdfFirmado(pke);
		byte[] padesMal = pades.clone();
		padesMal[12] ^= 1;
		java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
		// una firma PAdES que no verifica, delante de la que sí verifica
		String s = new String(eniBinario(pke, pades, TipoFirma.TF06), StandardCharsets.UTF_8).replace("<enids:firma ",
				"<enids:firma Id=\"FIRMA_0\"><enids:TipoFirma>TF06</enids:TipoFirma><enids:ContenidoFirma><enids:FirmaConCertificado><enids:FirmaBase64>"
				+ b64.encodeToString(padesMal) + "</enids:FirmaBase64></enids:FirmaConCertificado></enids:ContenidoFirma></enids:firma><enids:firma ");
		File dos = tmp.newFile("dos_firmas.eni");
		Files.write(dos.toPath(), s.getBytes(StandardCharsets.UTF_8));
		// dos documentos ENI en un fichero, el segundo alterado
		String xml = new String(eniFirmado(pke), StandardCharsets.UTF_8).replaceFirst("^<\\?xml[^>]*\\?>", "");
		File lote = tmp.newFile("lote.eni");
		Files.write(lote.toPath(), ("<lote>" + xml + xml.replace("Papel A4", "Papel A3") + "</lote>").getBytes(StandardCharsets.UTF_8));
		// contenido que referencia una firma PAdES
		s = new String(eniBinario(pke, pades, TipoFirma.TF05), StandardCharsets.UTF_8).replace("TF05", "TF06")
				.replaceAll("(<enids:FirmaBase64>)[^<]*", "$1" + b64.encodeToString(pades));
		File ref = tmp.newFile("referencia_pades.eni");
		Files.write(ref.toPath(), s.getBytes(StandardCharsets.UTF_8));
		String out = run(dos.getPath(), lote.getPath(), ref.getPath());
		assertTrue(out, out.contains("dos_firmas.eni: NO VALIDO"));
		assertTrue(out, out.contains("lote.eni: NO VALIDO"));
		assertTrue(out, out.contains("referencia_pades.eni: VALIDO; contenido referenciado de formato PDF"));
	}

	@Test
	public void pdfConContenidoAnadidoTrasLaFirmaNoEsValido() throws Exception {
		KeyStore.PrivateKeyEntry pke = claves("Sello");
		SimpleGeneralSigner signer = new SimpleGeneralSigner();
		signer.setPke(claves("Revisor"));
		// A second signer signs the already signed PDF, giving two valid signatures that must both
		// pass.
		byte[] pades = signer.getPAdESSigner().signAttachedSignature(pdfFirmado(pke));
		File dos = tmp.newFile("dos_firmas.eni");
		Files.write(dos.toPath(), eniBinario(pke, pades, TipoFirma.TF06));
		// una revisión sin firmar añadida al PDF firmado: otra página
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The true argument makes the stamper append an incremental revision; inserting a page at
		// position 2 adds content that no signature covers, so the result must be NO VALIDO.
		com.itextpdf.text.pdf.PdfStamper st = new com.itextpdf.text.pdf.PdfStamper(new com.itextpdf.text.pdf.PdfReader(pades), baos, '\0', true);
		st.insertPage(2, com.itextpdf.text.PageSize.A4);
		st.close();
		File anadido = tmp.newFile("anadido.eni");
		Files.write(anadido.toPath(), eniBinario(pke, baos.toByteArray(), TipoFirma.TF06));
		String out = run(dos.getPath(), anadido.getPath());
		assertTrue(out, out.contains("dos_firmas.eni: VALIDO"));
		assertTrue(out, out.contains("anadido.eni: NO VALIDO"));
	}
}
