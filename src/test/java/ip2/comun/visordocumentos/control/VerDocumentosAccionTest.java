package ip2.comun.visordocumentos.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.comun.visordocumentos.negocio.DocumentoNegocioAplicacion;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** VER_DOC through ServletAccion: viewing an unsigned document held by the host application, then its download. */
public class VerDocumentosAccionTest {

	@Test
	public void verYDescargar() throws Exception {
		byte[] texto = "Acta de la reunion del consejo".getBytes("UTF-8");
		DocumentoNegocioAplicacion.DOCUMENTOS.put("41", texto);
		new File("target/visor/tmp").mkdirs();
		// the ids in the URLs are encrypted with the BouncyCastle provider, registered in the JVM
		if (java.security.Security.getProvider("BC") == null) {
			java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
		}
		Navegador n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		String sesion = n.sesion().getId();
		String id = CifradorGestor.encrypt("41", sesion.substring(sesion.length() - 6), false);

		Respuesta r = n.pedir("ACCION", "VER_DOC", "ESTADO", "0", "IDDOC", id);
		assertEquals("/jsp/visordocumentos/Visor.jsp", r.destino);
		BeanGenerico bean = r.bean();
		assertEquals("41", bean.getCampo("IDDOC"));
		assertEquals("NO", bean.getCampo("FIRMADO"));
		assertTrue(bean.getCampo("VERIFICACION").contains("No hay firmas."));
		assertEquals("41.txt", bean.getCampo("NOMFICH"));
		assertEquals("txt", bean.getCampo("EXTENSION"));
		File temporal = new File("target/visor/tmp", bean.getCampo("NOMFICHTMP"));
		assertEquals(new String(texto, "UTF-8"), new String(Files.readAllBytes(temporal.toPath()), "UTF-8"));

		Respuesta d = n.pedir("ACCION", "VER_DOC", "ESTADO", "2", "IDDOC", id);
		assertEquals("attachment; filename=\"41.txt\"", d.cabeceras.get("Content-Disposition"));
		assertEquals("Acta de la reunion del consejo", d.cuerpo.toString("UTF-8"));
	}
}
