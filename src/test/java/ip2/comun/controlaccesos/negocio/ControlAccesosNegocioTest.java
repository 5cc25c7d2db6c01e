/*
 * Tests the access-control business object against the prepared test environment. One
 * ControlAccesosNegocio for application APP10 is built before all tests and shared by them. Each
 * test inserts its own users or groups under the administration group of the connection, then
 * reads them back or asks whether access is granted. The database is shared and JUnit fixes no
 * test order, so each test uses its own logins and group names, and no test sees another's rows.
 * The negative-filter test needs no database.
 */
package ip2.comun.controlaccesos.negocio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ip2.comun.consultas.EntornoPruebas;
import ip2.comun.controlaccesos.accesobd.TOAccion;
import ip2.comun.controlaccesos.accesobd.TODominio;
import ip2.comun.controlaccesos.accesobd.TOGrupoAcciones;
import ip2.comun.controlaccesos.accesobd.TOGrupoDominio;
import ip2.comun.controlaccesos.accesobd.TOUsuario;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

/** Access control: users, domain groups and the access they grant to a super-structure. */
public class ControlAccesosNegocioTest {

	/**
	 * Shared by every test and set once in preparar; usuario() reads its connected administration
	 * group, so it is only usable after preparar has run.
	 */
	private static ControlAccesosNegocio ca;

	@BeforeClass
	public static void preparar() throws Exception {
		// Runs before the business object is built, so that object works against the prepared
		// environment.
		EntornoPruebas.preparar();
		ca = new ControlAccesosNegocio("APP10", Integer.valueOf(1));
	}

	/**
	 * A new, unsaved user placed under the connection's administration group; each test passes a
	 * login no other test uses.
	 */
	private static TOUsuario usuario(String login) {
		TOUsuario u = new TOUsuario();
		u.setLogin(login);
		u.setNombre("Usuario " + login);
		u.setGrupoAdministracionPadre(ca.getGrupoAdministracionConectado());
		return u;
	}

	@Test
	public void altaYBusquedaDeUsuario() throws Exception {
		Integer id = ca.insertarUsuario(usuario("jperez"));
		assertEquals(id, ca.getUsuario("jperez").getId());
		assertEquals("Usuario jperez", ca.getUsuario(id).getNombre());
		// A second insert with the same login must be refused as a functional error with code
		// FRACC.CAC.FUN.003.
		try {
			ca.insertarUsuario(usuario("jperez"));
			fail("login repetido");
		} catch (ExcepcionFuncional ef) {
			assertEquals("FRACC.CAC.FUN.003", ef.getMensaje().getCodigo());
		}
	}

	/**
	 * The action tree of a group (the hierarchical query of GruposAccionAccesoBD, through the Oracle stand-in), as
	 * Oracle returns it: depth first from the roots, siblings by the number in ORD (2 before 10), LEVEL as
	 * depth; an action whose parent the group may not use is never reached.
	 */
	@Test
	public void arbolDeAccionesDelGrupo() throws Exception {
		TOGrupoAcciones grupo = new TOGrupoAcciones();
		grupo.setNombre("GESTORES APP10");
		grupo.setGrupoAdministracionPadre(ca.getGrupoAdministracionConectado());
		// Six actions are granted, but the expected tree below lists five: ADMINUSU never appears.
		ArrayList acciones = new ArrayList();
		for (String id : new String[] { "CONSULTA", "LISTADOS", "ALTAS", "GESTION", "BAJAS", "ADMINUSU" }) {
			TOAccion a = new TOAccion();
			a.setAplicacion("APP10");
			a.setId(id);
			acciones.add(a);
		}
		grupo.setAcciones(acciones);
		Integer id = ca.insertarGrupoAcciones(grupo);
		StringBuilder arbol = new StringBuilder();
		for (Object o : ca.getGrupoAccionesConProfundidad(id).getAcciones()) {
			TOAccion a = (TOAccion) o;
			// Each node prints as id:depth:parent, so a root reads as "GESTION:1:null".
			arbol.append(a.getId()).append(':').append(a.getProfundidad()).append(':').append(a.getIdAccionPadre()).append(' ');
		}
		assertEquals("GESTION:1:null BAJAS:2:GESTION ALTAS:2:GESTION CONSULTA:1:null LISTADOS:2:CONSULTA ", arbol.toString());
	}

	@Test
	public void elGrupoDeDominioDaAccesoALaSuperestructura() throws Exception {
		Integer idUsu = ca.insertarUsuario(usuario("mlopez"));
		TOGrupoDominio grupo = new TOGrupoDominio();
		grupo.setNombre("CONSULTA PAISES");
		grupo.setGrupoAdministracionPadre(ca.getGrupoAdministracionConectado());
		TODominio dominio = new TODominio();
		dominio.setCodigoSE("SEPAISES");
		dominio.setModo('C');
		dominio.setFiltros(new ArrayList());
		ArrayList dominios = new ArrayList();
		dominios.add(dominio);
		grupo.setDominios(dominios);
		Integer idGrupo = ca.insertarGrupoDominios(grupo);
		// The insert returns the new id without setting it on the object; later calls locate the
		// group by that id.
		grupo.setId(idGrupo);
		ca.modificarFiltrosDominios(grupo);
		// The user is not yet a member of the group, so no access is granted.
		assertFalse(ca.verificarAccesoSuperestructura(idUsu, "SEPAISES", 'C'));
		ArrayList usuarios = new ArrayList();
		usuarios.add(idUsu);
		ca.modificarUsuariosAsociadosAlGrupoDominio(grupo, usuarios);
		// The domain was saved with mode 'C', so membership grants 'C' on SEPAISES but not 'M'.
		assertTrue(ca.verificarAccesoSuperestructura(idUsu, "SEPAISES", 'C'));
		assertFalse(ca.verificarAccesoSuperestructura(idUsu, "SEPAISES", 'M'));
	}

	/** A negative range filter of the database lets through user values and ranges that lie outside it. */
	@Test
	public void filtroNegativoDeRangoAdmiteLoQueQuedaFuera() throws Exception {
		// The false flag makes 10..20 a negative range. Read with the Javadoc, '=' lists values
		// and '==' gives a range: 5 and 50 both lie outside, so that condition passes, while 15
		// lies inside and fails.
		CondicionBD rango = new CondicionBD("EDAD==10,20", false);
		assertTrue(new CondicionUsuario("EDAD=5,50").validar(rango));
		assertTrue(new CondicionUsuario("EDAD==30,40").validar(rango));
		assertFalse(new CondicionUsuario("EDAD=5,15").validar(rango));
		assertFalse(new CondicionUsuario("EDAD==15,40").validar(rango));
	}

	@Test
	public void replicarUnGrupoQueNoExisteEsUnErrorFuncional() throws Exception {
		try {
			// Id 999999 is not expected to exist, so the copy fails with FRACC.CAC.FUN.001.
			ca.replicarGrupoAcciones(Integer.valueOf(999999), "COPIA DE NINGUNO");
			fail("grupo origen inexistente");
		} catch (ExcepcionFuncional ef) {
			assertEquals("FRACC.CAC.FUN.001", ef.getMensaje().getCodigo());
		}
	}
}
