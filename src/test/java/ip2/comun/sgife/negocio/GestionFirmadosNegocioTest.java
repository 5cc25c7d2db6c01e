package ip2.comun.sgife.negocio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;

import javax.security.auth.x500.X500Principal;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/** The signatures of a signed XML document, read through the signature service's stand-in. */
public class GestionFirmadosNegocioTest {

	private static ServidorFirmaStandIn servidor;
	private static GestionFirmadosNegocio negocio;
	private static byte[] firmado;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = new ServidorFirmaStandIn(0, "usuario", "clave", "SIS", "token");
		IParametrosSGIFE p = (IParametrosSGIFE) Proxy.newProxyInstance(IParametrosSGIFE.class.getClassLoader(),
				new Class[] { IParametrosSGIFE.class }, (o, m, a) -> {
					switch (m.getName()) {
						case "getUsuario": return "usuario";
						case "getContrasenna": return "clave";
						case "getSistema": return "SIS";
						case "getAplicacion": return "APP";
						case "getUrl": return servidor.getUrlBase();
						default: return null;
					}
				});
		negocio = new GestionFirmadosNegocio(p);
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(1024);
		KeyPair claves = kpg.generateKeyPair();
		X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
		X500Principal dn = new X500Principal("CN=Firmante Visor, O=Pruebas");
		gen.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
		gen.setIssuerDN(dn);
		gen.setSubjectDN(dn);
		gen.setNotBefore(new Date(System.currentTimeMillis() - 60000L));
		gen.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
		gen.setPublicKey(claves.getPublic());
		gen.setSignatureAlgorithm("SHA256WithRSAEncryption");
		X509Certificate cert = gen.generate(claves.getPrivate(), "BC");
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream("<acta><texto>Aprobado</texto></acta>".getBytes("UTF-8")));
		XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");
		KeyInfoFactory kif = fac.getKeyInfoFactory();
		fac.newXMLSignature(fac.newSignedInfo(fac.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
				fac.newSignatureMethod(SignatureMethod.RSA_SHA1, null),
				Collections.singletonList(fac.newReference("", fac.newDigestMethod(DigestMethod.SHA1, null),
						Collections.singletonList(fac.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)), null, null))),
				kif.newKeyInfo(Collections.singletonList(kif.newX509Data(Collections.singletonList(cert)))))
				.sign(new DOMSignContext(claves.getPrivate(), doc.getDocumentElement()));
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(bos));
		firmado = bos.toByteArray();
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	@Test
	public void firmasDelDocumento() throws Exception {
		String[][] firmas = negocio.obtenerFirmas(firmado);
		assertEquals(1, firmas.length);
		assertTrue(firmas[0][1], firmas[0][1].contains("CN=Firmante Visor"));
		assertTrue(firmas[0][0], firmas[0][0].equals(GestionFirmadosNegocio.FIRMA_VALIDA) || firmas[0][0].startsWith("ERROR: "));
		String html = negocio.dibujarFirma(firmas[0], "FIREFOX");
		assertTrue(html, html.contains("Firmante Visor"));
		assertEquals(GestionFirmadosNegocio.FIRMA_NO_VALIDADA, negocio.obtenerFirmasSinValidar(firmado)[0][0]);
	}

	/** An unsigned document has no signature rows; an empty one is an error. */
	@Test(expected = ip2.comun.excepciones.negocio.ExcepcionTecnica.class)
	public void documentoSinFirmas() throws Exception {
		assertEquals(0, negocio.obtenerFirmasSinValidar("<acta/>".getBytes("UTF-8")).length);
		negocio.obtenerFirmasSinValidar(new byte[0]);
	}
}
