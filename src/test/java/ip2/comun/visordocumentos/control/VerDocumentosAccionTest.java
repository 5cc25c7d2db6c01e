package ip2.comun.visordocumentos.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import es.cylenia.core.PruebasPKI;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.sgife.negocio.FirmasPrueba;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.gdoc.sgife.GDOCSgife;
import ip2.gdoc.sgife.ParametrosPrueba;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** VER_DOC through ServletAccion with the host's IDocumentoNegocio (its stand-in, reading the files of its folder); the signature service is its stand-in. */
public class VerDocumentosAccionTest {

	private static final String[] CLAVES = { "SISTEMA_SGIFE", "APLICACION_SGIFE", "URL_SERVICIO_SGIFE", "URL_SERVICIO_ENI", "URL_FICH_P12",
			"URL_FICH_KS", "URL_FICH_CA", "FORMA_ALMACEN_SGIFE", "FORMA_DESCARGA_SGIFE", "TIPO_ALMACEN_SGIFE" };
	private static ServidorFirmaStandIn servidor;
	private static GDOCSgife gdoc;
	private static ContenedorWeb c;
	private static String claveToken;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = es.cylenia.pruebas.FirmaPruebas.servidor();
		gdoc = new GDOCSgife(new ParametrosPrueba(servidor.getUrlBase()));
		new File("target/visor/tmp").mkdirs();
		// the host's connection data come from the parameter table, with the application token it already holds
		c = ContenedorWeb.arrancar();
		String[] valores = { "SIS", "APP", servidor.getUrlBase(), servidor.getUrlBase() + "/eni", "certificados/servidor.p12",
				"certificados/confianza.ks", "certificados/CA.ini", "XADES-X-L", "XADES-A", "TODOS" };
		for (int i = 0; i < CLAVES.length; i++) {
			c.parametro(CLAVES[i], valores[i]);
		}
		claveToken = "WS_TOKENSER_SGIFE" + ComponenteConfiguracion.getInstancia().getParametro("APLICACION");
		ContenedorWeb.JNDI.put(claveToken, es.cylenia.pruebas.FirmaPruebas.TOKEN);
		// the ids in the URLs are encrypted with the BouncyCastle provider, registered in the JVM
		if (java.security.Security.getProvider("BC") == null) {
			java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
		}
	}

	@AfterClass
	public static void parar() throws Exception {
		ContenedorWeb.JNDI.remove(claveToken);
		for (String k : CLAVES) {
			c.parametro(k, null);
		}
		servidor.parar();
	}

	/** A document of the host: a file of its folder, with its id in the signature service when given. */
	public static void documento(String id, byte[] contenido, Object idSgife) throws Exception {
		File dir = new File("target/visor/documentos");
		dir.mkdirs();
		Files.write(new File(dir, id).toPath(), contenido);
		new File(dir, id + ".sgife").delete();
		if (idSgife != null) {
			Files.write(new File(dir, id + ".sgife").toPath(), String.valueOf(idSgife).getBytes("UTF-8"));
		}
	}

	private static String idSgife(String id) throws Exception {
		return new String(Files.readAllBytes(new File("target/visor/documentos", id + ".sgife").toPath()), "UTF-8");
	}

	/** A signed-in browser and the encrypted form of the id of a document the host holds. */
	private static String[] sesion(Navegador n, String idDoc) throws Exception {
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		return new String[] { "ACCION", "VER_DOC", "IDDOC", CifradorGestor.encrypt(idDoc, CifradorGestor.claveSesion(n.sesion()), false) };
	}

	private static String[] con(String[] base, String... mas) {
		String[] r = java.util.Arrays.copyOf(base, base.length + mas.length);
		System.arraycopy(mas, 0, r, base.length, mas.length);
		return r;
	}

	@Test
	public void verYDescargar() throws Exception {
		byte[] texto = "Acta de la reunion del consejo".getBytes("UTF-8");
		documento("41.txt", texto, null);
		Navegador n = c.navegador();
		String[] doc = sesion(n, "41.txt");

		Respuesta r = n.pedir(con(doc, "ESTADO", "0"));
		assertEquals("/jsp/visordocumentos/Visor.jsp", r.destino);
		BeanGenerico bean = r.bean();
		assertEquals("41.txt", bean.getCampo("IDDOC"));
		assertEquals("NO", bean.getCampo("FIRMADO"));
		assertTrue(bean.getCampo("VERIFICACION").contains("No hay firmas."));
		assertEquals("41.txt", bean.getCampo("NOMFICH"));
		assertEquals("txt", bean.getCampo("EXTENSION"));
		File temporal = new File("target/visor/tmp", bean.getCampo("NOMFICHTMP"));
		assertEquals(new String(texto, "UTF-8"), new String(Files.readAllBytes(temporal.toPath()), "UTF-8"));

		Respuesta d = n.pedir(con(doc, "ESTADO", "2"));
		assertEquals("attachment; filename=\"41.txt\"", d.cabeceras.get("Content-Disposition"));
		assertEquals("Acta de la reunion del consejo", d.cuerpo.toString("UTF-8"));
	}

	/** The ids are encrypted with a key the session keeps: one encrypted with the tail of the session id, which the browser holds in its cookie, opens nothing. */
	@Test
	public void claveQueElNavegadorNoConoce() throws Exception {
		documento("50.txt", "Acta 50".getBytes("UTF-8"), null);
		Navegador n = c.navegador();
		assertEquals("/jsp/visordocumentos/Visor.jsp", n.pedir(con(sesion(n, "50.txt"), "ESTADO", "0")).destino);
		String cookie = n.sesion().getId();
		Respuesta r = n.pedir("ACCION", "VER_DOC", "ESTADO", "0", "IDDOC", CifradorGestor.encrypt("50.txt", cookie.substring(cookie.length() - 6), false));
		assertNotEquals("/jsp/visordocumentos/Visor.jsp", r.destino);
	}

	/** Print: the PDF the signature service renders of the document, named after the given file. */
	@Test
	public void imprimirEnPDF() throws Exception {
		byte[] texto = "Resolucion de alcaldia 3/2024".getBytes("UTF-8");
		documento("42.txt", texto, null);
		Navegador n = c.navegador();
		Respuesta r = n.pedir(con(sesion(n, "42.txt"), "ESTADO", "13", "FORMATO", "PDF", "FILENAME", "resolucion.txt"));
		assertEquals("application/pdf", r.tipo);
		String pdf = r.cuerpo.toString("ISO-8859-1");
		assertTrue(pdf, pdf.startsWith("%PDF"));
		assertEquals("inline; filename=\"resolucion.pdf\"", r.cabeceras.get("Content-Disposition"));
	}

	/** Signature validation: the HTML table of the signatures the service finds on the stored signed document. */
	@Test
	public void validarFirmasEnHTML() throws Exception {
		byte[] texto = "Decreto 9/2024\r\n".getBytes("UTF-8");
		String id = gdoc.almacenarDocumento(texto, "decreto.txt")[0];
		KeyPair kp = PruebasPKI.claves();
		// issued by the CA that the signature service trusts
		X509Certificate cert = PruebasPKI.usuario("CN=Luis Gomez,C=ES", kp, es.cylenia.pruebas.FirmaPruebas.ca(),
				es.cylenia.pruebas.FirmaPruebas.claveCA.getPrivate(), es.cylenia.pruebas.FirmaPruebas.CRL);
		String hash = gdoc.obtenerHashDocumento(id, "Alcalde", Base64.getEncoder().encodeToString(cert.getEncoded()), "X1", "decreto.txt");
		// PKCS#1 signature of the DigestInfo of the digest the server prepared
		Signature s = Signature.getInstance("NONEwithRSA");
		s.initSign(kp.getPrivate());
		s.update(new java.math.BigInteger("3031300d060960864801650304020105000420", 16).toByteArray());
		s.update(Base64.getDecoder().decode(hash));
		Number firmado = gdoc.firmarYalmacenar(id, Base64.getEncoder().encodeToString(s.sign()), "43", 7, "decreto.txt", null).getIdDocSgife();
		documento("43.txt", texto, firmado);
		Navegador n = c.navegador();
		Respuesta r = n.pedir(con(sesion(n, "43.txt"), "ESTADO", "9"));
		String html = r.cuerpo.toString("UTF-8");
		assertTrue(html, html.contains("CN=Luis Gomez,C=ES") && html.contains("firmaValida"));
		assertEquals(html, r.bean().getCampo("VERIFICACION"));

		// comparing the text with its signed version, an XML that no template shows, which comes as it is
		String clave = CifradorGestor.claveSesion(n.sesion());
		n.pedir("ACCION", "VER_DOC", "ESTADO", "25", "IDDOCSGIFE", CifradorGestor.encrypt(id, clave, false),
				"IDDOCSGIFEVER", CifradorGestor.encrypt(String.valueOf(firmado), clave, false), "NOMFICH", "decreto.txt", "NOMFICHVER", "decreto.txt");
		ip2.comun.visordocumentos.negocio.TOVisualizaDocumento[] docs =
				(ip2.comun.visordocumentos.negocio.TOVisualizaDocumento[]) n.sesion().getAttribute("ARRAYDOCSVERS");
		String firmadoXml = new String(Files.readAllBytes(new File(docs[1].getRutadoctemp()).toPath()), "UTF-8");
		assertTrue(firmadoXml, firmadoXml.contains("Signature"));
	}

	/** Original: the host's original file, sent as an attachment. */
	@Test
	public void descargarOriginal() throws Exception {
		documento("44.txt", "Contrato original".getBytes("UTF-8"), null);
		Navegador n = c.navegador();
		Respuesta r = n.pedir(con(sesion(n, "44.txt"), "ESTADO", "10"));
		assertEquals("attachment; filename=\"44.txt\"", r.cabeceras.get("Content-Disposition"));
		assertEquals("Contrato original", r.cuerpo.toString("UTF-8"));
	}

	/** Signing: the hash the service gives for the certificate, then the client's signature stored as a new version. */
	@Test
	public void hashYFirma() throws Exception {
		byte[] texto = "Convenio 5/2024\r\n".getBytes("UTF-8");
		documento("45.txt", texto, null);
		KeyPair kp = PruebasPKI.claves();
		X509Certificate cert = PruebasPKI.usuario("CN=Eva Sanz,C=ES", kp, es.cylenia.pruebas.FirmaPruebas.CA,
				es.cylenia.pruebas.FirmaPruebas.claveCA.getPrivate(), es.cylenia.pruebas.FirmaPruebas.CRL);
		Navegador n = c.navegador();
		String[] doc = sesion(n, "45.txt");
		Respuesta h = n.pedir(con(doc, "ESTADO", "4", "IDDOCFIRMAR", "45.txt", "VD_ROL", "Secretaria", "RUTACAINI", "X1",
				"CERTIFICADOB64", Base64.getEncoder().encodeToString(cert.getEncoded())));
		// the SHA-256 digest of the signature that the server prepares over the document
		String hash = h.cuerpo.toString("UTF-8");
		assertTrue(hash, hash.endsWith(",") && Base64.getDecoder().decode(hash.substring(0, hash.length() - 1)).length == 32);

		Signature s = Signature.getInstance("NONEwithRSA");
		s.initSign(kp.getPrivate());
		s.update(new java.math.BigInteger("3031300d060960864801650304020105000420", 16).toByteArray());
		s.update(Base64.getDecoder().decode(hash.substring(0, hash.length() - 1)));
		Respuesta f = n.pedir(con(doc, "ESTADO", "5", "SERIEDOCS", doc[3], "INDSERIEFIRMAR", "S", "HASHFIRMADO", Base64.getEncoder().encodeToString(s.sign())));
		assertEquals("45.txt", f.bean().getCampo("IDDOC"));
		assertEquals("N", f.bean().getCampo("INDSERIEFIRMAR"));
		// the signed version stands for the document in the signature service, and the viewer shows its text
		assertEquals(1, gdoc.obtenerNumFirmas(idSgife("45.txt")));
		File temporal = new File("target/visor/tmp", n.pedir(con(doc, "ESTADO", "0")).bean().getCampo("NOMFICHTMP"));
		assertEquals(new String(texto, "UTF-8"), new String(Files.readAllBytes(temporal.toPath()), "UTF-8"));
	}

	/** Sequential signing of a document whose hash the service cannot give (it does not know its id): an error, not an empty list of hashes. */
	@Test
	public void serieConUnDocumentoSinHash() throws Exception {
		documento("53.txt", "Anexo 53".getBytes("UTF-8"), "999999");
		X509Certificate cert = PruebasPKI.usuario("CN=Eva Sanz,C=ES", PruebasPKI.claves(), es.cylenia.pruebas.FirmaPruebas.CA,
				es.cylenia.pruebas.FirmaPruebas.claveCA.getPrivate(), es.cylenia.pruebas.FirmaPruebas.CRL);
		Navegador n = c.navegador();
		String[] doc = sesion(n, "53.txt");
		Respuesta h = n.pedir(con(doc, "ESTADO", "7", "IDDOCSERIEFIRMAR", doc[3], "VD_ROL", "Secretaria", "RUTACAINISERIE", "X1",
				"CERTIFICADOB64", Base64.getEncoder().encodeToString(cert.getEncoded())));
		assertEquals(h.cuerpo.toString("UTF-8"), "GDOC.VIS.MEW.002", h.bean().getCampo("ERR_NUM"));
	}

	/** Signing a document the host cannot read: the signing error, not an unexpected one. */
	@Test
	public void firmaDeUnDocumentoIlegible() throws Exception {
		new File("target/visor/documentos", "48.txt").delete();
		Navegador n = c.navegador();
		Respuesta f = n.pedir(con(sesion(n, "48.txt"), "ESTADO", "5", "HASHFIRMADO", "AAAA"));
		assertEquals("GDOC.VIS.MEW.002", f.bean().getCampo("ERR_NUM"));
	}

	/** Double viewer: a series of two documents, the first shown and the second beside it, each with its sign mark; then a review mark. */
	@Test
	public void visorDoble() throws Exception {
		for (String id : new String[] { "46", "47" }) {
			documento(id + ".txt", ("Anexo " + id).getBytes("UTF-8"), null);
		}
		Navegador n = c.navegador();
		String[] doc = sesion(n, "46.txt");
		String serie = CifradorGestor.encrypt("46.txt,47.txt", CifradorGestor.claveSesion(n.sesion()), false);
		n.pedir(con(doc, "ESTADO", "16", "SERIEDOCS", serie, "INDSERIEFIRMAR", "S,N"));
		ip2.comun.visordocumentos.negocio.TOVisualizaDocumento[] docs =
				(ip2.comun.visordocumentos.negocio.TOVisualizaDocumento[]) n.sesion().getAttribute("ARRAYDOCS");
		assertEquals(2, docs.length);
		assertEquals("Anexo 46", new String(docs[0].getDocumento(), "UTF-8"));
		assertEquals("Anexo 47", new String(docs[1].getDocumento(), "UTF-8"));
		assertEquals("S", docs[0].getIndFirmar());
		assertEquals("N", docs[1].getIndFirmar());

		// review mark "with errors" on the second document
		String clave = CifradorGestor.claveSesion(n.sesion());
		n.pedir("ACCION", "VER_DOC", "ESTADO", "18", "IDDOC", CifradorGestor.encrypt("47.txt", clave, false), "TIPOREVISION", "2");
		docs = (ip2.comun.visordocumentos.negocio.TOVisualizaDocumento[]) n.sesion().getAttribute("ARRAYDOCS");
		assertTrue(docs[1].isRevisaConError() && !docs[1].isRevisaSinError() && !docs[0].isRevisaConError());
	}

	/** Comparing versions: two signed XML versions read from the service (settings from the parameter table), each shown as PDF with its signatures unvalidated and its MD5. */
	@Test
	public void compararVersiones() throws Exception {
		String[] ids = new String[2];
		for (int i = 0; i < 2; i++) {
			String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><telcon><version>" + (i + 1) + "</version></telcon>";
			ids[i] = gdoc.almacenarDocumento(FirmasPrueba.firmarXML(xml, "CN=Pilar Diaz,C=ES"), "pliego.xml")[0];
		}
		Navegador n = c.navegador();
		sesion(n, "49");
		String clave = CifradorGestor.claveSesion(n.sesion());
		n.pedir("ACCION", "VER_DOC", "ESTADO", "25", "IDDOCSGIFE", CifradorGestor.encrypt(ids[0], clave, false),
				"IDDOCSGIFEVER", CifradorGestor.encrypt(ids[1], clave, false), "NOMFICH", "pliego.xml", "NOMFICHVER", "pliego.xml");
		ip2.comun.visordocumentos.negocio.TOVisualizaDocumento[] docs =
				(ip2.comun.visordocumentos.negocio.TOVisualizaDocumento[]) n.sesion().getAttribute("ARRAYDOCSVERS");
		assertTrue(new String(Files.readAllBytes(new File(docs[1].getRutadoctemp()).toPath()), "ISO-8859-1").startsWith("%PDF"));
		assertTrue(docs[0].getVerificacion(), docs[0].getVerificacion().contains("Pilar Diaz"));
		assertTrue(!docs[0].getHashDoc().equals(docs[1].getHashDoc()));
		// a malformed XML of a type with a template is an error, not shown as it is
		String roto = gdoc.almacenarDocumento("<?xml version=\"1.0\"?><telcon><version>3</telcon>".getBytes("UTF-8"), "pliego.xml")[0];
		Respuesta r = n.pedir("ACCION", "VER_DOC", "ESTADO", "25", "IDDOCSGIFE", CifradorGestor.encrypt(roto, clave, false),
				"IDDOCSGIFEVER", CifradorGestor.encrypt(ids[1], clave, false), "NOMFICH", "pliego.xml", "NOMFICHVER", "pliego.xml");
		assertEquals("GDOC.FUN.DOC.003", r.bean().getCampo("ERR_NUM"));
	}
}
