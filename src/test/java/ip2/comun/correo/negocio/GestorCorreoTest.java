/*
 * Sends mail through GestorCorreo and TratamientoNotificacionCorreo to the GreenMail SMTP server
 * from EntornoPruebas and reads back what arrived. Each test first counts the messages already
 * received and looks only beyond that count, since the inbox may already hold mail from other
 * tests.
 */
package ip2.comun.correo.negocio;

import static org.junit.Assert.*;

import ip2.comun.excepciones.accesobd.TOConfExcepcion;
import ip2.comun.excepciones.accesobd.TOTratamientoExc;
import ip2.comun.excepciones.negocio.utilidades.TratamientoNotificacionCorreo;
import ip2.comun.informes.EntornoPruebas;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;

/** Mail through GestorCorreo to the in-process SMTP server on localhost. */
public class GestorCorreoTest {

	@Test
	public void correoConTextoCopiaYAdjuntoLlega() throws Exception {
		// The server's SMTP port is passed on to ServidorCorreo below.
		GreenMail servidor = EntornoPruebas.iniciarCorreo();
		File adjunto = File.createTempFile("adjunto", ".txt");
		adjunto.deleteOnExit();
		Files.write(adjunto.toPath(), "contenido adjunto".getBytes("UTF-8"));
		MensajeCorreo mensaje = new MensajeCorreo("remitente@localhost", Arrays.asList("destino@localhost"),
				Arrays.asList("copia@localhost"), "Asunto ñ", "Texto del correo", Arrays.asList(adjunto.getAbsolutePath()));
		// One To and one Cc address give two received copies, hence antes + 2 after waiting up to
		// 10 seconds.
		int antes = servidor.getReceivedMessages().length;
		new GestorCorreo(new ServidorCorreo("localhost", ServidorCorreo.TIPO_SMTP, servidor.getSmtp().getPort())).enviarMensaje(mensaje);
		assertTrue(servidor.waitForIncomingEmail(10000, antes + 2));
		// The first copy received after the earlier count; its subject must keep the ñ through
		// encoding.
		MimeMessage recibido = servidor.getReceivedMessages()[antes];
		assertEquals("Asunto ñ", recibido.getSubject());
		MimeMultipart partes = (MimeMultipart) recibido.getContent();
		// Two parts: the text body first, then the attachment, named as the temporary file.
		assertEquals(2, partes.getCount());
		assertTrue(GreenMailUtil.getBody(partes.getBodyPart(0)).contains("Texto del correo"));
		assertEquals(adjunto.getName(), partes.getBodyPart(1).getFileName());
	}

	/** A mail with a plain and an HTML body: the two bodies are alternatives of one part. */
	@Test
	public void correoConTextoYHtmlLosDaComoAlternativas() throws Exception {
		GreenMail servidor = EntornoPruebas.iniciarCorreo();
		// This constructor takes the sender, one recipient, the subject, the HTML body as a
		// StringBuffer and the plain text body.
		MensajeCorreo mensaje = new MensajeCorreo("remitente@localhost", "destino@localhost", "Texto y HTML",
				new StringBuffer("<p>Cuerpo HTML</p>"), "Cuerpo de texto");
		int antes = servidor.getReceivedMessages().length;
		new GestorCorreo(new ServidorCorreo("localhost", ServidorCorreo.TIPO_SMTP, servidor.getSmtp().getPort())).enviarMensaje(mensaje);
		assertTrue(servidor.waitForIncomingEmail(10000, antes + 1));
		// Chosen by subject rather than by index, so mail arriving from elsewhere does not shift
		// the check.
		MimeMessage recibido = null;
		for (MimeMessage m : servidor.getReceivedMessages()) {
			if ("Texto y HTML".equals(m.getSubject())) recibido = m;
		}
		MimeMultipart partes = (MimeMultipart) recibido.getContent();
		// One outer part whose content is a multipart/alternative holding both bodies.
		assertEquals(1, partes.getCount());
		MimeMultipart cuerpo = (MimeMultipart) partes.getBodyPart(0).getContent();
		assertTrue(cuerpo.getContentType(), cuerpo.getContentType().startsWith("multipart/alternative"));
		assertEquals(2, cuerpo.getCount());
	}

	/** The exception handler's mail treatment: one mail to its one configured recipient. */
	@Test
	public void tratamientoDeExcepcionEnviaUnCorreoAlDestinatario() throws Exception {
		GreenMail servidor = EntornoPruebas.iniciarCorreo();
		// The treatment's own settings: sender, recipient and subject of the notice.
		Hashtable<String, String> correo = new Hashtable<String, String>();
		correo.put("remitente", "fracc@localhost");
		correo.put("destinatario", "soporte@localhost");
		correo.put("asunto", "Excepcion");
		TOConfExcepcion conf = new TOConfExcepcion("java.lang.IllegalStateException");
		// The "envioEmail" treatment is attached to the configuration for IllegalStateException.
		conf.addConfTratamiento(new TOTratamientoExc("envioEmail", correo, true));
		Hashtable<String, String> definicion = new Hashtable<String, String>();
		definicion.put("servidor", "localhost");
		int antes = servidor.getReceivedMessages().length;
		new TratamientoNotificacionCorreo().ejecutar(new IllegalStateException("prueba"), definicion, conf);
		// There is no wait here: the count is checked as soon as ejecutar returns.
		assertEquals(antes + 1, servidor.getReceivedMessages().length);
	}
}
