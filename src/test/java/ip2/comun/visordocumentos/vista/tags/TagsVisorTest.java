package ip2.comun.visordocumentos.vista.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.control.PaginaPruebas;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.BeanUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tags of the viewer's pages: the signing form with its applet, the viewer frame, the download button, the buttons
 * that move through a series of documents.
 */
public class TagsVisorTest {

	private static Respuesta menu;

	@BeforeClass
	public static void conectar() throws Exception {
		// the ids in the URLs are encrypted with the BouncyCastle provider, registered in the JVM
		if (java.security.Security.getProvider("BC") == null) {
			java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
		}
		menu = ContenedorWeb.arrancar().navegador().pedir("USER", "demo", "APLICACION", "DEMO");
	}

	@Test
	public void formularioDeFirmaConSuApplet() throws Exception {
		BeanGenerico bean = new BeanGenerico();
		bean.setCampo("IDDOC", "41");
		bean.setCampo("NOMFICH", "contrato.pdf");
		bean.setCampo("INDFIRMAR", "S");
		menu.peticion.setAttribute("Bean", bean);
		String html = new PaginaPruebas(menu.peticion).pintar(new FormularioFirma());
		assertTrue(html, html.contains("<OBJECT NAME=\"sgifeAppletExtraLigero\"") && html.contains("</OBJECT>"));
		assertFalse(html, html.contains("</APPLET>"));
		assertTrue(html, html.contains("VALUE=\"contrato.pdf\""));
	}

	@Test
	public void formulariosDeFirmaConComillasEnElNombre() throws Exception {
		BeanGenerico bean = new BeanGenerico();
		bean.setCampo("NOMFICH", "informe \"final\".pdf");
		bean.setCampo("CNCERTIFICADO", "Pérez <Ana>");
		menu.peticion.setAttribute("Bean", bean);
		// the single and the double viewer write the same fields into their hidden inputs
		for (javax.servlet.jsp.tagext.Tag tag : new javax.servlet.jsp.tagext.Tag[] { new FormularioFirma(), new FormularioFirmaDobleVisor() }) {
			String html = new PaginaPruebas(menu.peticion).pintar(tag);
			assertTrue(html, html.contains("NAME=\"NOMFICH\" VALUE=\"informe &quot;final&quot;.pdf\""));
			assertTrue(html, html.contains("NAME=\"CNCERTIFICADO\" VALUE=\"Pérez &lt;Ana&gt;\""));
		}
	}

	@Test
	public void marcoDelVisorYBotonDeDescarga() throws Exception {
		TagMarcosVisor marcos = new TagMarcosVisor();
		marcos.setRutaDocTemp("S1contrato.pdf");
		marcos.setExtension("pdf");
		String html = new PaginaPruebas(menu.peticion).pintar(marcos);
		assertTrue(html, html.contains("ServletAccion?ACCION=VER_DOC&ESTADO=1&NOMFICHTMP=S1contrato.pdf&EXTENSION=pdf"));
		BotonDescarga boton = new BotonDescarga();
		boton.setIdDocumento("41");
		html = new PaginaPruebas(menu.peticion).pintar(boton);
		assertTrue(html, html.contains("function descargar()") && html.contains("Descargar"));
	}

	/** The value of a parameter in the URL a tag wrote. */
	private static String parametro(String html, String nombre) {
		Matcher m = Pattern.compile("[?&]" + nombre + "=([^&']*)").matcher(html);
		assertTrue(html, m.find());
		return m.group(1);
	}

	@Test
	public void botonesQueRecorrenLaSerie() throws Exception {
		String clave = CifradorGestor.claveSesion(menu.peticion.getSession());
		// the previous and the next document of 41, each with its own signing flag
		BotonAnterior anterior = new BotonAnterior();
		anterior.setIdDocumento("41");
		anterior.setSerieDocumentos("40,41,42");
		anterior.setIndSerieFirmar("S,N,N");
		String html = new PaginaPruebas(menu.peticion).pintar(anterior);
		assertEquals("40", CifradorGestor.decrypt(parametro(html, "IDDOC"), clave));
		assertEquals("S", parametro(html, "INDFIRMAR"));
		// the sign button is removed by the link, not by text printed ahead of it
		assertTrue(html, html.indexOf("borrarBotonFirma") > html.indexOf("<a href="));
		BotonSiguiente siguiente = new BotonSiguiente();
		siguiente.setIdDocumento("41");
		siguiente.setSerieDocumentos("40,41,42");
		siguiente.setIndSerieFirmar("N,N,S");
		html = new PaginaPruebas(menu.peticion).pintar(siguiente);
		assertEquals("42", CifradorGestor.decrypt(parametro(html, "IDDOC"), clave));
		assertEquals("S", parametro(html, "INDFIRMAR"));
		// the last document has no next one: a plain link, no script
		siguiente = new BotonSiguiente();
		siguiente.setIdDocumento("42");
		siguiente.setSerieDocumentos("40,41,42");
		siguiente.setIndSerieFirmar("N,N,S");
		assertFalse(new PaginaPruebas(menu.peticion).pintar(siguiente).contains("docSig"));
		// the double viewer: viewer 1 moves from 41 to 42, viewer 2 keeps 40
		BotonSiguienteDobleVisor doble = new BotonSiguienteDobleVisor();
		doble.setIdDocumento("41");
		doble.setIdDoc2("40");
		doble.setSerieDocumentos("40,41,42");
		doble.setIndSerieFirmar("N,N,S");
		html = new PaginaPruebas(menu.peticion).pintar(doble);
		assertTrue(html, html.contains("function docSigVis1()") && html.contains("ESTADO=17&target=VISOR1"));
		assertEquals("42", CifradorGestor.decrypt(parametro(html, "IDDOC"), clave));
		assertEquals("S", parametro(html, "INDFIRMAR"));
		// viewer 2 moves from 41 to 42: its bar keeps viewer 1's 40
		BotonSiguienteDobleVisor2 doble2 = new BotonSiguienteDobleVisor2();
		doble2.setIdDocumento("41");
		doble2.setIdDoc1("40");
		doble2.setSerieDocumentos("40,41,42");
		doble2.setIndSerieFirmar("N,N,S");
		html = new PaginaPruebas(menu.peticion).pintar(doble2);
		assertEquals("40", CifradorGestor.decrypt(parametro(html.substring(html.indexOf("target=BOTONERA2")), "IDDOC1"), clave));
	}

	@Test
	public void documentoFueraDeLaSerie() throws Exception {
		// an id the series does not hold: the page renders, with no next document
		BotonSiguiente siguiente = new BotonSiguiente();
		siguiente.setIdDocumento("43");
		siguiente.setSerieDocumentos("40,41,42");
		siguiente.setIndSerieFirmar("N,N,S");
		assertFalse(new PaginaPruebas(menu.peticion).pintar(siguiente).contains("docSig"));
	}

	@Test
	public void botonesDeRevisionRecarganLosMarcos() throws Exception {
		String clave = CifradorGestor.claveSesion(menu.peticion.getSession());
		for (EnlaceTag tag : new EnlaceTag[] { new BtnActualizaRevisionOk(), new BtnActualizaRevisionError(),
				new BtnActualizarRevisionOk2(), new BtnActualizaRevisionError2() }) {
			String otro = tag.getClass().getSimpleName().endsWith("2") ? "idDoc1" : "idDoc2";
			BeanUtils.setProperty(tag, "idDocumento", "41");
			BeanUtils.setProperty(tag, otro, "40");
			BeanUtils.setProperty(tag, "serieDocumentos", "40,41,42");
			BeanUtils.setProperty(tag, "indSerieFirmar", "N,N,S");
			// twice: the container may reuse the tag without calling its setters again
			for (int vez = 0; vez < 2; vez++) {
				String html = new PaginaPruebas(menu.peticion).pintar(tag);
				// the link calls the function the script defines, which sends each frame to a URL it builds
				Matcher m = Pattern.compile("javascript:(\\w+)\\(\\)").matcher(html);
				assertTrue(html, m.find() && html.contains("function " + m.group(1) + "()"));
				m = Pattern.compile("location\\.href = (\\w+);").matcher(html);
				while (m.find()) {
					assertTrue(m.group(1), html.contains("var " + m.group(1) + " ="));
				}
				assertEquals("40", CifradorGestor.decrypt(URLDecoder.decode(parametro(html, otro.toUpperCase()), "UTF-8"), clave));
			}
		}
	}

	@Test
	public void comboConApostrofo() throws Exception {
		TagCombo combo = new TagCombo();
		combo.setIdentificador("AREA");
		combo.setTablaVal(new String[] { "L'H" });
		combo.setTablaDesc(new String[] { "L'Hospitalet" });
		String html = new PaginaPruebas(menu.peticion).pintar(combo);
		assertTrue(html, html.contains("<OPTION value='L&#39;H'>L&#39;Hospitalet</OPTION>"));
	}
}
