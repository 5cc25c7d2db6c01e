package ip2.comun.listasdistribucion.negocio;

import static org.junit.Assert.assertEquals;

import ip2.comun.consultas.EntornoPruebas;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.seguridad.negocio.Usuario;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The seeded distribution lists read with their creator and members (Oracle outer joins (+) on the members,
 * through the Oracle stand-in), as Oracle returns them.
 */
public class ListasDistribucionNegocioTest {

	@BeforeClass
	public static void preparar() throws Exception {
		EntornoPruebas.preparar();
	}

	/** id of each member, by login (a member no longer among the users has no login). */
	private static TreeMap<String, Long> miembros(ListaDistribucion l) {
		TreeMap<String, Long> m = new TreeMap<String, Long>();
		for (Object o : l.getListaUsuarios()) {
			Usuario u = (Usuario) o;
			m.put(String.valueOf(u.getLogin()), Long.valueOf(u.getIdentificador()));
		}
		return m;
	}

	private static List<ListaDistribucion> seleccion(Collection listas, String... ids) {
		List<ListaDistribucion> r = new ArrayList<ListaDistribucion>();
		for (String id : ids) {
			for (Object o : listas) {
				if (((ListaDistribucion) o).getIdentificador().equals(id)) {
					r.add((ListaDistribucion) o);
				}
			}
		}
		return r;
	}

	@Test
	public void listasConSusMiembrosYLasVacias() throws Exception {
		Collection listas = new ListasDistribucionNegocio().getListasDistribucion();
		// the list of a creator who is no longer a user is left out (inner join on the creator)
		assertEquals(0, seleccion(listas, "HUERFANA").size());
		List<ListaDistribucion> l = seleccion(listas, "EQUIPO", "VACIA");
		assertEquals(2, l.size());
		assertEquals("demo", l.get(0).getUsuarioCreador().getLogin());
		assertEquals("{demo=101, invitado=102, null=998}", miembros(l.get(0)).toString());
		// a list without members keeps its row (null member columns), with no member
		assertEquals("invitado", l.get(1).getUsuarioCreador().getLogin());
		assertEquals(0, l.get(1).getListaUsuarios().size());
	}

	@Test(expected = ExcepcionFuncional.class)
	public void todosLosUsuariosAUnaListaQueNoExiste() throws Exception {
		new ListasDistribucionNegocio().agnadirTodosLosUsuariosALista("NOEXISTE");
	}

	@Test
	public void listasDeUnCreador() throws Exception {
		Collection listas = new ListasDistribucionNegocio().getListasDistribucion(102L);
		assertEquals(1, listas.size());
		assertEquals("VACIA", ((ListaDistribucion) listas.iterator().next()).getIdentificador());
		assertEquals(0, new ListasDistribucionNegocio().getListasDistribucion(999L).size());
	}
}
