package es.cylenia.core.test;

import es.cylenia.core.applet.SIADigitalSignAppletP7;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import netscape.javascript.JSObject;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * <p>T&iacute;tulo: </p>
 * SIADigitalSignAppletExample
 * <p>Descripci&oacute;n: </p>
 * Hace la parte del navegador con el applet de firma PKCS#7: lo pone en un Frame, le da los
 * par&aacute;metros de la p&aacute;gina (Debug, FuncJS), llama a init y start y luego a los
 * m&eacute;todos que llamar&iacute;a el JavaScript de la p&aacute;gina, e imprime cada resultado en una
 * l&iacute;nea (nombre=resultado). La ventana de la p&aacute;gina (JSObject.getWindow) es este mismo
 * objeto: eval de FuncJS y la funci&oacute;n cryptosigntextN de la p&aacute;gina, que firma el texto
 * como crypto.signText del navegador con la clave del PKCS#12 dado (PKCS#7 en base 64, sin el
 * contenido) o devuelve "error:noMatchingCert" si el almac&eacute;n no tiene clave.
 * <p>Uso: SIADigitalSignAppletExample fichero.p12 clave texto fichero</p>
 * Necesita pantalla (DISPLAY; Xvfb vale).
 */
public class SIADigitalSignAppletExample extends JSObject implements AppletStub, AppletContext {

	private final Map parametros = new HashMap();

	private final String p12;

	private final String clave;

	private Applet applet;

	public SIADigitalSignAppletExample(String p12, String clave) {
		this.p12 = p12;
		this.clave = clave;
		parametros.put("Debug", "1");
		parametros.put("FuncJS", "initCorrecto();");
	}

	public static void main(String[] args) throws Exception {
		// El plug-in da la version de Java en la forma de una version GA ("17"): SIACryptoApiLoader lee
		// tres caracteres de ella, falla y deja navegador=0 (Netscape), que firma con el JavaScript de la
		// pagina. Con "17.0.15" y fabricante "Debian" el cargador da la JVM por no soportada.
		System.setProperty("java.version", String.valueOf(Runtime.version().feature()));
		SIADigitalSignAppletExample pagina = new SIADigitalSignAppletExample(args[0], args[1]);
		String texto = args[2];
		String fichero = args[3];
		Frame f = new Frame("SIA");
		SIADigitalSignAppletP7 a = new SIADigitalSignAppletP7();
		try {
			pagina.cargar(f, a);
			System.out.println("sign=" + a.sign(texto, true, false));
			System.out.println("writeToFile=" + a.writeToFile(fichero, texto, false));
			System.out.println("signFile=" + a.signFile(fichero, false, true, false));
			System.out.println("readFromFile=" + a.readFromFile(fichero));
			System.out.println("readFromFileCod=" + a.readFromFileCod(fichero, "UTF-8", true));
			System.out.println("getURLEncode=" + a.getURLEncode(texto));
		} finally {
			a.stop();
			a.destroy();
			f.dispose();
		}
	}

	/** Pone el applet en la p&aacute;gina y lo arranca. */
	private void cargar(Frame f, Applet a) {
		applet = a;
		a.setStub(this);
		f.add(a);
		f.setSize(300, 100);
		f.setVisible(true);
		a.init();
		a.start();
	}

	// La ventana de la pagina (JavaScript)

	public Object eval(String s) {
		System.out.println("eval=" + s);
		return null;
	}

	public Object call(String funcion, Object[] args) {
		if (!"cryptosigntextN".equals(funcion)) {
			throw new netscape.javascript.JSException("Funci\u00f3n no definida en la p\u00e1gina: " + funcion);
		}
		return signText((String) args[0]);
	}

	/** crypto.signText del navegador: firma PKCS#7 del texto con la clave del almac&eacute;n del usuario. */
	private String signText(String texto) {
		try {
			if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
			KeyStore ks = KeyStore.getInstance("PKCS12");
			InputStream in = new FileInputStream(p12);
			try {
				ks.load(in, clave.toCharArray());
			} finally {
				in.close();
			}
			for (Enumeration e = ks.aliases(); e.hasMoreElements();) {
				String alias = (String) e.nextElement();
				if (!ks.isKeyEntry(alias)) continue;
				Certificate[] cadena = ks.getCertificateChain(alias);
				CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
				gen.addSigner((PrivateKey) ks.getKey(alias, clave.toCharArray()), (X509Certificate) cadena[0],
						CMSSignedDataGenerator.DIGEST_SHA1);
				gen.addCertificatesAndCRLs(CertStore.getInstance("Collection",
						new CollectionCertStoreParameters(Arrays.asList(cadena)), "BC"));
				byte[] p7 = gen.generate(new CMSProcessableByteArray(texto.getBytes("UTF-8")), false, "BC")
						.getEncoded();
				return java.util.Base64.getEncoder().encodeToString(p7);
			}
			return "error:noMatchingCert";
		} catch (Exception e) {
			return "error:internalError " + e;
		}
	}

	// AppletStub

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	public URL getCodeBase() {
		try {
			return new java.io.File(".").toURI().toURL();
		} catch (Exception e) {
			return null;
		}
	}

	public String getParameter(String nombre) {
		return (String) parametros.get(nombre);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int ancho, int alto) {
	}

	// AppletContext

	public AudioClip getAudioClip(URL url) {
		return null;
	}

	public Image getImage(URL url) {
		return null;
	}

	public Applet getApplet(String nombre) {
		return applet;
	}

	public Enumeration getApplets() {
		return Collections.enumeration(Collections.singletonList(applet));
	}

	public void showDocument(URL url) {
	}

	public void showDocument(URL url, String destino) {
	}

	public void showStatus(String estado) {
	}

	public void setStream(String clave, InputStream stream) {
	}

	public InputStream getStream(String clave) {
		return null;
	}

	public Iterator getStreamKeys() {
		return Collections.emptyIterator();
	}
}
