package ip2.comun.visordocumentos.vista.tags;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.control.PaginaPruebas;
import ip2.comun.controlapp.negocio.BeanGenerico;

import org.junit.BeforeClass;
import org.junit.Test;

/** Tags of the viewer's pages: the signing form with its applet, the viewer frame, the download button. */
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
}
