/*
 * Tests the Linux browser NSS key store of CryptoInterface in separate JVMs, because the store is
 * found from user.home and from a browser executable on PATH. The test builds a stub executable
 * beside symlinks to the system NSS libraries and creates a password-protected NSS database in a
 * "*.default" profile. It imports a trusted CA and a PKCS#12 signer, then runs Firmar and
 * Seleccionar under PantallaVirtual. The child programs print KEY:value lines that valor()
 * extracts, so their output format is what the test checks.
 */
package es.cylenia.core.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.cylenia.core.PantallaVirtual;
import es.cylenia.core.PruebasPKI;
import es.cylenia.core.exceptions.SIAException;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Almacén de Firefox en Linux (CryptoInterface.getDefault(SUN_MOZ_LIN)): una base NSS (certutil, pk12util)
 * con contraseña en el perfil "*.default" de ~/.mozilla/firefox bajo el user.home dado, y una instalación
 * de Firefox hallada con "which firefox" que lleva a su lado las bibliotecas NSS de Debian.
 */
public class CryptoInterfaceLinuxNssTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Any of these libraries that is not installed is skipped, so only the ones present get
	 * linked.
	 */
	private static final String[] BIBLIOTECAS = { "libnss3.so", "libsoftokn3.so", "libfreeblpriv3.so", "libfreebl3.so",
			"libnssutil3.so", "libnspr4.so", "libplc4.so", "libplds4.so", "libsmime3.so", "libssl3.so" };

	/** Lo que el SDK hace con el almacén: lista, certificado y firma del titular, firma con otro titular, emisor y cadena. */
	public static class Firmar {
		/**
		 * Prints one prefixed line for each step; OTRO and CADENA print the error code when the
		 * call throws, and System.exit ends the JVM whatever threads remain.
		 */
		public static void main(String[] args) throws Exception {
			String titular = "CN=Firmante NSS";
			CryptoInterface ci = CryptoInterface.getDefault(CryptoInterface.SUN_MOZ_LIN);
			// Null path and password: the store is located from this JVM's environment and
			// user.home.
			ci.init(null, null);
			System.out.println("LISTA:" + ci.listaCertificados(null));
			System.out.println("CERT:" + Base64.getEncoder().encodeToString(ci.getCertUser(null, titular)));
			System.out.println("FIRMA:" + Base64.getEncoder().encodeToString(
					ci.cryptHash(null, "datos".getBytes(), titular, "SHA256withRSA")));
			try {
				// Asking for a holder that is not in the store must throw; the test expects 202.
				ci.cryptHash(null, "datos".getBytes(), "CN=Otro", "SHA256withRSA");
			} catch (SIAException e) {
				System.out.println("OTRO:" + e.getErrorCode());
			}
			byte[] cert = ci.getCertUser(null, titular);
			try {
				System.out.println("CA:" + Base64.getEncoder().encodeToString(ci.getCertCA(null, cert)));
				ci.certVerifyChain(cert);
				System.out.println("CADENA:ok");
			} catch (SIAException e) {
				System.out.println("CADENA:" + e.getErrorCode());
			}
			System.exit(0);
		}
	}

	/** El usuario pulsa Cancelar (-Dselector=Cancelar) o cierra la ventana del selector; se muestra lo que devuelve. */
	public static class Seleccionar {
		/**
		 * A helper thread plays the user while the main thread blocks in seleccionarCertificado,
		 * and SEL prints either the result or the error code.
		 */
		public static void main(String[] args) throws Exception {
			CryptoInterface ci = CryptoInterface.getDefault(CryptoInterface.SUN_MOZ_LIN);
			ci.init(null, null);
			Thread usuario = new Thread(() -> {
				try {
					JFrame f = null;
					// Polls every 100 ms until a JFrame is showing, taking the last one found as
					// the selector.
					while (f == null) {
						Thread.sleep(100);
						for (Window w : Window.getWindows()) {
							if (w instanceof JFrame && w.isShowing()) f = (JFrame) w;
						}
					}
					Thread.sleep(1000); // la lista ya rellena, antes de que el usuario actúe
					final JFrame selector = f;
					// invokeAndWait runs the click or the close on the Swing event thread.
					EventQueue.invokeAndWait(() -> {
						if ("Cancelar".equals(System.getProperty("selector"))) pulsar(selector, "Cancelar");
						else selector.dispatchEvent(new WindowEvent(selector, WindowEvent.WINDOW_CLOSING));
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			usuario.setDaemon(true);
			usuario.start();
			try {
				System.out.println("SEL:" + ci.seleccionarCertificado(null, false));
			} catch (SIAException e) {
				System.out.println("SEL:" + e.getErrorCode());
			}
			System.exit(0);
		}

		/**
		 * A depth-first search that clicks every JButton whose text matches; non-matching buttons
		 * are also searched, because JButton is a Container.
		 */
		private static void pulsar(Container c, String texto) {
			for (Component h : c.getComponents()) {
				if (h instanceof JButton && texto.equals(((JButton) h).getText())) ((JButton) h).doClick();
				else if (h instanceof Container) pulsar((Container) h, texto);
			}
		}
	}

	/**
	 * Runs a tool with stderr merged into stdout and reads all output before waiting, so a full
	 * pipe cannot stall the process; a nonzero exit fails the test with that output as the
	 * message.
	 */
	private static void ejecutar(String... cmd) throws Exception {
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String salida = new String(p.getInputStream().readAllBytes(), "UTF-8");
		assertEquals(salida, 0, p.waitFor());
	}

	private static String valor(String salida, String clave) {
		// (?m) lets ^ and $ match at each line, so "CERT:abc" on any line yields "abc"; only the
		// first match counts, and a missing key fails the test.
		Matcher m = Pattern.compile("(?m)^" + clave + ":(.*)$").matcher(salida);
		assertTrue(salida, m.find());
		return m.group(1).trim();
	}

	@Test
	public void firmaConElCertificadoDelPerfil() throws Exception {
		File nss = null;
		// The first directory in the listed order that holds libsoftokn3.so is used.
		for (String d : new String[] { "/usr/lib/x86_64-linux-gnu", "/usr/lib/aarch64-linux-gnu", "/usr/lib64", "/usr/lib" }) {
			if (nss == null && new File(d, "libsoftokn3.so").exists()) nss = new File(d);
		}
		assertTrue("bibliotecas NSS (libnss3) no instaladas", nss != null);
		File firefox = tmp.newFolder("firefox");
		File exe = new File(firefox, "firefox");
		// The script does nothing when run; only its location matters.
		Files.write(exe.toPath(), "#!/bin/sh\n".getBytes());
		exe.setExecutable(true);
		for (String b : BIBLIOTECAS) {
			if (new File(nss, b).exists()) Files.createSymbolicLink(new File(firefox, b).toPath(), new File(nss, b).toPath());
		}
		File home = tmp.newFolder("home");
		File perfil = new File(home, ".mozilla/firefox/k3x9q2.default");
		perfil.mkdirs();
		File claveNss = PruebasPKI.escribir(tmp.newFile("clave.txt"), "clave-nss\n".getBytes());
		// certutil -N creates the database in SQL format (the sql: prefix), with the password read
		// from the file.
		ejecutar("certutil", "-N", "-d", "sql:" + perfil, "-f", claveNss.getPath());

		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA NSS, O=Cylenia, C=ES", kca);
		KeyPair ku = PruebasPKI.claves();
		X509Certificate usuario = PruebasPKI.usuario("CN=Firmante NSS, C=ES", ku, ca, kca.getPrivate(), null);
		File p12 = PruebasPKI.p12(tmp.newFile("firmante.p12"), "1234", ku.getPrivate(), new Certificate[] { usuario, ca });
		// la CA, de confianza en el perfil (el almacén de SunPKCS11 lista las de confianza "CT,C,C")
		File caCer = PruebasPKI.escribir(tmp.newFile("ca.cer"), ca.getEncoded());
		ejecutar("certutil", "-A", "-d", "sql:" + perfil, "-n", "CA NSS", "-t", "CT,C,C", "-i", caCer.getPath(), "-f", claveNss.getPath());
		// pk12util imports the key and its chain; -W gives the PKCS#12 password and -k the
		// database password file.
		ejecutar("pk12util", "-i", p12.getPath(), "-d", "sql:" + perfil, "-W", "1234", "-k", claveNss.getPath());

		// la contraseña de la base la pide el diálogo del SDK al entrar en el token
		String salida, mala, cancelar, cerrar;
		try (PantallaVirtual pantalla = new PantallaVirtual()) {
			// The stub folder goes first on PATH, so it is found before any installed browser.
			Map<String, String> entorno = Collections.singletonMap("PATH", firefox + ":" + System.getenv("PATH"));
			String[] jvm = { "-Duser.home=" + home };
			// The last two arguments go to PantallaVirtual.Conductor; the second run differs only
			// in passing "otra" instead of the database password.
			salida = pantalla.ejecutar(tmp.getRoot(), entorno, jvm, PantallaVirtual.Conductor.class, Firmar.class.getName(),
					"clave-nss", "Aceptar");
			mala = pantalla.ejecutar(tmp.getRoot(), entorno, jvm, PantallaVirtual.Conductor.class, Firmar.class.getName(),
					"otra", "Aceptar");
			// Adding -Dselector=Cancelar makes Seleccionar press Cancelar; the fourth run leaves
			// it out and closes the window instead.
			cancelar = pantalla.ejecutar(tmp.getRoot(), entorno, new String[] { jvm[0], "-Dselector=Cancelar" },
					PantallaVirtual.Conductor.class, Seleccionar.class.getName(), "clave-nss", "Aceptar");
			cerrar = pantalla.ejecutar(tmp.getRoot(), entorno, jvm, PantallaVirtual.Conductor.class,
					Seleccionar.class.getName(), "clave-nss", "Aceptar");
		}
		// cancelar o cerrar el selector es una operación cancelada, y la JVM sigue
		assertEquals(cancelar, "201", valor(cancelar, "SEL"));
		assertEquals(cerrar, "201", valor(cerrar, "SEL"));
		// A wrong password must stop the run before any signature is printed.
		assertTrue(mala, mala.contains("Imposible inicializar el Proveedor PKCS11") && !mala.contains("FIRMA:"));
		// The list starts with the signer entry, joined by # to its issuer.
		assertTrue(salida, valor(salida, "LISTA").startsWith("CN=Firmante NSS,C=ES#CN=CA NSS"));
		assertArrayEquals(salida, usuario.getEncoded(), Base64.getDecoder().decode(valor(salida, "CERT")));
		Signature s = Signature.getInstance("SHA256withRSA");
		s.initVerify(usuario);
		s.update("datos".getBytes());
		assertTrue(salida, s.verify(Base64.getDecoder().decode(valor(salida, "FIRMA"))));
		// Signing for CN=Otro yields 202.
		assertEquals(salida, "202", valor(salida, "OTRO"));
		// el emisor se halla en el almacén y la cadena llega a la raíz autofirmada
		assertEquals(salida, "ok", valor(salida, "CADENA"));
		assertArrayEquals(salida, ca.getEncoded(), Base64.getDecoder().decode(valor(salida, "CA")));
	}
}
