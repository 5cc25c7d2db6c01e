/*
 * Runs dialog-based main classes through PantallaVirtual.ejecutar on an Xvfb display, where
 * PantallaVirtual.Conductor types a text into the dialog and presses the named button; the tests
 * then check the returned output and the files the mains write. preparar builds one throwaway PKI
 * (CA, user certificate, PKCS#12), signs a small XML as XAdES-BES with it, and derives a copy
 * whose SigningTime holds a non-date, giving the schema test one valid and one invalid input.
 * Every run shares the temporary folder as working directory and a security properties file that
 * registers the IAIK provider. The display is opened once before the tests and closed once after
 * them.
 */
package es.cylenia.core.test;

import static org.junit.Assert.assertTrue;

import es.cylenia.core.PantallaVirtual;
import es.cylenia.core.PruebasPKI;
import es.cylenia.core.comunes.SignXML;
import es.cylenia.core.dialog.SIASelectFile;
import es.cylenia.core.dialogjss.SIAEntradaDato;
import es.cylenia.core.test.product.TestInfoXML;
import es.cylenia.core.test.product.TestVerifXML;
import es.cylenia.core.xml.utils.SIAXadesUtils;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Los main de ventana (diálogo de fichero, diálogo de contraseña y los de prueba que piden el fichero XML con
 * él) sobre una pantalla Xvfb: el usuario, aquí PantallaVirtual.Conductor, escribe en el diálogo y pulsa su botón.
 */
public class MainsVentanasTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static PantallaVirtual pantalla;

	/**
	 * firmado is the valid signed XML, malFormado the same text with SigningTime replaced, and
	 * iaik the java.security override passed to every run.
	 */
	private static File firmado, malFormado, iaik;

	@BeforeClass
	public static void preparar() throws Exception {
		pantalla = new PantallaVirtual();
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		KeyPair ku = PruebasPKI.claves();
		X509Certificate cert = PruebasPKI.usuario("CN=Firmante Ventanas, O=Cylenia, C=ES", ku, ca, kca.getPrivate(), null);
		File p12 = PruebasPKI.p12(tmp.newFile("firmante.p12"), "1234", ku.getPrivate(), new Certificate[] { cert, ca });
		byte[] doc = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><doc><dato Id=\"d1\">hola</dato></doc>".getBytes("UTF-8");
		// Signs the whole document (null reference list) as XADES_BES; the string Secretario among
		// the arguments is what the information tests later look for in the reports.
		firmado = PruebasPKI.escribir(tmp.newFile("firmado.xml"), new SignXML("CA.ini").firmarDocXML(doc, null,
				p12.getPath(), "1234", false, SIAXadesUtils.XADES_BES, false, "Secretario", "Madrid", null, null, null, null, null,
				"UTF-8", null, null, 4, null, false, "SHA256withRSA"));
		String s = new String(Files.readAllBytes(firmado.toPath()), "UTF-8");
		// i points just past the opening SigningTime tag; the splice keeps both tags and replaces
		// only the date text with ayer, so the XML stays well-formed but no longer fits the
		// dateTime type.
		int i = s.indexOf("<xades:SigningTime>") + "<xades:SigningTime>".length();
		malFormado = PruebasPKI.escribir(tmp.newFile("malformado.xml"),
				(s.substring(0, i) + "ayer" + s.substring(s.indexOf("</xades:SigningTime>"))).getBytes("UTF-8"));
		// el proveedor "IAIK" registrado en la JVM, como en la instalación del kit IAIK
		PruebasPKI.escribir(iaik = tmp.newFile("iaik.security"), "security.provider.13=iaik.security.provider.IAIK\n".getBytes());
	}

	@AfterClass
	public static void parar() throws Exception {
		pantalla.close();
	}

	private static String ejecutar(Class<?> main, String texto, String boton) throws Exception {
		// The working directory is the temporary root, so relative files the mains write land
		// there; texto is typed into the dialog, boton is the label pressed, and the run's output
		// is returned.
		return pantalla.ejecutar(tmp.getRoot(), null, new String[] { "-Djava.security.properties=" + iaik },
				PantallaVirtual.Conductor.class, main.getName(), texto, boton);
	}

	private static String leer(String fichero) throws Exception {
		return new String(Files.readAllBytes(new File(fichero).toPath()), "UTF-8");
	}

	@Test
	public void dialogosDeFicheroYDeContrasena() throws Exception {
		// A Windows path is typed into the file dialog; the main must report that it was collected
		// and echo the same path.
		String salida = ejecutar(SIASelectFile.class, "D:\\datos\\factura.xml", "ACEPTAR");
		assertTrue(salida, salida.contains("RECOGIDO: true D:\\datos\\factura.xml"));
		salida = ejecutar(SIAEntradaDato.class, "secreto", "Aceptar");
		assertTrue(salida, salida.contains("CONTRASEÑA: -secreto-"));
	}

	@Test
	public void informacionDeFirmas() throws Exception {
		// The main writes two reports next to its input, firmado.xml.informacion.xml and
		// firmado.xml.infoFirmas.xml; both must name the signer and issuer DNs and the Secretario
		// text.
		String salida = ejecutar(SIATestInfoXML.class, firmado.getPath(), "ACEPTAR");
		assertTrue(salida, salida.contains("Hemos llegado al final sin excepciones"));
		for (String info : new String[] { ".informacion.xml", ".infoFirmas.xml" }) {
			String xml = leer(firmado + info);
			assertTrue(xml, xml.contains("<Firma DN=\"CN=Firmante Ventanas, O=Cylenia, C=ES\" EmisorDN=\"CN=CA Pruebas"));
			assertTrue(xml, xml.contains("Secretario"));
		}
		// Deleting it makes the TestInfoXML run prove that it writes infoFirmas.xml itself instead
		// of leaving the earlier file in place.
		new File(firmado + ".infoFirmas.xml").delete();
		salida = ejecutar(TestInfoXML.class, firmado.getPath(), "ACEPTAR");
		assertTrue(salida, salida.contains("Hemos llegado al final sin excepciones"));
		assertTrue(leer(firmado + ".infoFirmas.xml").contains("<Firma DN=\"CN=Firmante Ventanas"));
	}

	@Test
	public void validacionDeEsquemas() throws Exception {
		ejecutar(TestVerifXML.class, firmado.getPath(), "ACEPTAR");
		// TestVerifXML logs to the input name with .xml replaced by -Verificado.log; its console
		// output is not checked.
		String log = leer(firmado.getPath().replace(".xml", "-Verificado.log"));
		assertTrue(log, log.contains("Se han validado correctamente los esquemas."));
		// The altered SigningTime must fail schema validation, and the log must carry the parser's
		// message about the value.
		ejecutar(TestVerifXML.class, malFormado.getPath(), "ACEPTAR");
		log = leer(malFormado.getPath().replace(".xml", "-Verificado.log"));
		assertTrue(log, log.contains("(SIAException)Error en la verificación."));
		assertTrue(log, log.contains("'ayer' is not a valid value for 'dateTime'"));
	}
}
