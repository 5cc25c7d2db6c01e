/*
 * Uses EntornoPruebas' mail server and users 21 and 22 to save list LAV with both as members. It
 * sends an e-mail notice to the list and checks that two recipients are returned and two messages
 * arrive, the first carrying the notice's title. For user 22 the notice is pending until it is
 * marked shown, after which one user has read it and one has not. A copy of the list keeps both
 * members.
 */
package ip2.comun.avisos.negocio;

import static org.junit.Assert.*;

import ip2.comun.informes.EntornoPruebas;
import ip2.comun.listasdistribucion.negocio.ListaDistribucion;
import ip2.comun.listasdistribucion.negocio.ListasDistribucionNegocio;
import ip2.comun.seguridad.negocio.Usuario;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;

/**
 * Notices sent to a distribution list with the notice e-mailed to each member, shown to the user
 * and then marked as shown; news of the login page; the members of a copied list.
 */
public class AvisosNegocioTest {

	@Test
	public void avisoAListaSeEnviaPorCorreoYSeMarcaMostrado() throws Exception {
		GreenMail correo = EntornoPruebas.iniciarCorreo();
		EntornoPruebas.usuario(21, "dora", "Dora");
		EntornoPruebas.usuario(22, "eloy", "Eloy");
		ListaDistribucion lista = new ListaDistribucion("LAV", "Avisos", "GEN", false, new Usuario(21));
		// A mutable list is passed because the list object holds it as given.
		lista.setListaUsuarios(new ArrayList(Arrays.asList(new Usuario(21), new Usuario(22))));
		ListasDistribucionNegocio listas = new ListasDistribucionNegocio();
		listas.guardarLista(lista);
		assertEquals(2, listas.getListaDistribucion("LAV").getListaUsuarios().size());

		// The mail server may already hold messages from other tests, so only those after this
		// count are checked.
		int antes = correo.getReceivedMessages().length;
		// The notice expires a day later: 86,400,000 ms is 24 hours.
		Aviso aviso = new Aviso("AV-LISTA", "Corte del servicio", "El sábado no habrá servicio", new Date(System.currentTimeMillis() + 86400000L),
				Aviso.ENVIO_AVISO_POR_CORREO_ELECTRONICO);
		AvisosNegocio avisos = new AvisosNegocio();
		// One recipient per member of the list, so 2.
		assertEquals(2, avisos.enviarAvisoADestinatarios(aviso, Arrays.asList(lista)).size());
		// Waits up to 10 seconds for the total to reach the earlier count plus the two new mails.
		assertTrue(correo.waitForIncomingEmail(10000, antes + 2));
		// Index antes is the first message received after the count was taken.
		String cuerpo = com.icegreen.greenmail.util.GreenMailUtil.getBody(correo.getReceivedMessages()[antes]);
		assertTrue(cuerpo, cuerpo.contains("Corte del servicio"));

		assertEquals(1, avisos.getAvisosNoEfectuadosAUsuario(22).size());
		assertEquals(1, avisos.marcarAvisosMostradosAUsuario(22));
		assertEquals(0, avisos.getAvisosNoEfectuadosAUsuario(22).size());
		// User 22 has read the notice and user 21 has not, so each side holds one user.
		assertEquals(1, avisos.getUsuariosHanLeidoAviso("AV-LISTA").size());
		assertEquals(1, avisos.getUsuariosNoHanLeidoAviso("AV-LISTA").size());

		// a copy of the list keeps its members
		ListaDistribucion copia = listas.copiarLista("LAV", "LAV2");
		assertEquals(2, listas.getListaDistribucion("LAV2").getListaUsuarios().size());
		assertEquals("LAV2", copia.getIdentificador());
	}
}
