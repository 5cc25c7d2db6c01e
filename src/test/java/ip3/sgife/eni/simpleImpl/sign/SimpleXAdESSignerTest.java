/*
 * Signs an expediente's index with the "Sello" key. The test checks for exactly one signature, an
 * unchanged state, verification of the serialized XML, and failed verification once a document
 * identifier is altered. Other tests check that a signature over a missing reference raises
 * IllegalStateException, and that a qualifier added to a commitment indication is written out. The
 * last test writes a PKCS#12 at a fixed relative path under a temporary folder and starts a child
 * JVM there running this class's main. That main signs with the signer that xades_gen.Main
 * prepares, and the process must exit with 0.
 */
package ip3.sgife.eni.simpleImpl.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.gob.afirma.signature.xades.XadesSigner;
import es.mellelin.sgife.eni.expedientes.bean.EnumeracionEstados;
import es.mellelin.sgife.eni.expedientes.bean.TipoDocumentoIndizado;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpediente;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndice;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndiceContenido;
import es.mellelin.sgife.eni.expedientes.bean.TipoMetadatos;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.util.concurrent.TimeUnit;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import dravora.MainTest;
import ip3.sgife.eni.simpleImpl.sign.xades.CommitmentTypeQualifier;
import ip3.sgife.eni.simpleImpl.sign.xades.ObjectIdentifier;
import ip3.sgife.eni.simpleImpl.sign.xades.PropertyCommitmentTypeIndication;
import es.cylenia.core.PruebasPKI;

public class SimpleXAdESSignerTest {

	@Test
	public void firmaElIndiceDelExpediente() throws Exception {
		TipoExpediente exp = new TipoExpediente();
		exp.setId("EXP_1");
		TipoIndice indice = new TipoIndice();
		indice.setId("Indice-EXP_1");
		TipoIndiceContenido contenido = new TipoIndiceContenido();
		// A fixed index date with an explicit offset.
		contenido.setFechaIndiceElectronico(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-01-02T10:00:00+01:00"));
		TipoDocumentoIndizado doc = new TipoDocumentoIndizado();
		doc.setId("DOC_1");
		doc.setIdentificadorDocumento("ES_E00000001_2024_DOC1");
		// Digest value and function recorded for the indexed document. They are stored as given.
		doc.setValorHuella("q7HkGq0mq3rM0a3i5ZuJ9M6kTQY=");
		doc.setFuncionResumen("SHA1");
		doc.setOrdenDocumentoExpediente("1");
		// The indexed document goes into the list that holds documents, expedientes and folders
		// together.
		contenido.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(doc);
		indice.setIndiceContenido(contenido);
		exp.setIndice(indice);
		TipoMetadatos meta = new TipoMetadatos();
		meta.setId("Metadatos-EXP_1");
		// The state set here must come back unchanged after signing.
		meta.getEstado().setValue(EnumeracionEstados.E_01);
		exp.setMetadatosExp(meta);

		TipoExpediente firmado = new SimpleXAdESSigner().signExpediente(exp, MainTest.claves("Sello"));
		// Signing adds exactly one firma to the index.
		assertEquals(1, firmado.getIndice().getFirmas().getFirma().size());
		assertEquals(EnumeracionEstados.E_01, firmado.getMetadatosExp().getEstado().getValue());
		String xml = firmado.toXML();
		assertTrue(new XadesSigner().verifySignature(xml.getBytes(StandardCharsets.UTF_8)));
		// Changing only the indexed document's identifier must break verification, which shows the
		// signature covers it.
		assertFalse(new XadesSigner().verifySignature(xml.replace("ES_E00000001_2024_DOC1", "ES_E00000001_2024_DOC2").getBytes(StandardCharsets.UTF_8)));
	}

	/** Si la firma falla (referencia inexistente), el firmador lo dice en vez de devolver un documento nulo. */
	@Test(expected = IllegalStateException.class)
	public void firmaFallidaLanzaError() throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream("<a><c/></a>".getBytes(StandardCharsets.UTF_8)));
		SimpleXAdESSigner signer = new SimpleXAdESSigner();
		signer.setPke(MainTest.claves("Sello"));
		// "NOEXISTE" matches no Id in the document, so the signature cannot be built.
		signer.sign(new String[] {"NOEXISTE"}, doc, (Element) doc.getElementsByTagName("c").item(0), "Sig1", null, null, null, null, null);
	}

	/** Los calificadores añadidos a CommitmentTypeIndication se escriben en CommitmentTypeQualifiers. */
	@Test
	public void compromisoConCalificador() throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Document doc = f.newDocumentBuilder().newDocument();
		String ns = "http://uri.etsi.org/01903/v1.3.2#";
		ObjectIdentifier id = new ObjectIdentifier();
		// The commitment type chosen for the indication.
		id.setProofOfOrigin();
		PropertyCommitmentTypeIndication indicacion = new PropertyCommitmentTypeIndication(id);
		// Built with the same namespace, document and prefix that getElement uses below.
		CommitmentTypeQualifier calificador = new CommitmentTypeQualifier(ns, doc, "xades");
		calificador.setTextContent("firma del pedido");
		indicacion.add(calificador);
		Element e = indicacion.getElement(ns, "xades", doc);
		// Reads the text of the first CommitmentTypeQualifiers element under the written
		// indication.
		assertEquals("firma del pedido", e.getElementsByTagNameNS(ns, "CommitmentTypeQualifiers").item(0).getTextContent());
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** xades_gen.Main firma con la clave de su PKCS#12 fijo (C:/Usuario/OA_EMPLEADO.pfx bajo el directorio de trabajo), con el alias que le da quien lo guarda. */
	@Test
	public void xadesGenMainFirmaConLaClaveDeSuAlmacen() throws Exception {
		// A fresh key pair. Its one certificate is made by PruebasPKI.ca with the given subject.
		KeyPair k = PruebasPKI.claves();
		// Relative to the temporary root, so the child JVM started there finds it under its
		// working directory.
		File f = new File(tmp.getRoot(), "C:/Usuario/OA_EMPLEADO.pfx");
		f.getParentFile().mkdirs();
		PruebasPKI.p12(f, "<keystore-password>", k.getPrivate(), new Certificate[] { PruebasPKI.ca("CN=Empleado,C=ES", k) });
		// Uses the same java executable and class path, with the temporary root as working
		// directory. inheritIO sends the child's output to this test's console.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), getClass().getName()).directory(tmp.getRoot()).inheritIO().start();
		// waitFor returns false if the child runs past 60 seconds.
		assertTrue("termina", p.waitFor(60, TimeUnit.SECONDS));
		// Exit code 0 means main produced a non-empty CAdES signature.
		assertEquals(0, p.exitValue());
	}

	/** En la JVM del directorio de trabajo: una firma CAdES con el firmador que xades_gen.Main prepara al cargarse. */
	public static void main(String[] args) {
		// Reading generalSigner loads xades_gen.Main and runs its static setup. The exit code is 0
		// for a non-empty detached signature of "datos", and 1 otherwise.
		System.exit(ip3.sgife.eni.simpleImpl.xades_gen.Main.generalSigner.getCAdESSigner().signDetachedSignature("datos".getBytes()).length > 0 ? 0 : 1);
	}
}
