/*
 * Checks how LecturaCriteriosValidacionInterfaz.getInstancia picks where it reads validation
 * services from: with false it reads an XML priorities file, and with true it reads a database
 * table. Each test first builds its input, either as a temporary file or as rows inserted through
 * EntornoPruebas.sql. It then reads the ordered list of OrdenValidacion entries and checks their
 * ids, endpoints and authentication fields. Both tests also expect that when the source yields no
 * service, the list starts with an entry whose id is "S".
 */
package es.cylenia.Map2.integracion.operaciones;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.pruebas.EntornoPruebas;

/** Lectura de los servicios de validaci&oacute;n y su prioridad: fichero XML (cliente) y base de datos (servidor). */
public class LecturaCriteriosValidacionTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void leeElFicheroDePrioridades() throws Exception {
		File f = tmp.newFile("prioridades.xml");
		// VALX holds the validation services in priority order; each element's text is its id and
		// its attributes are its connection data. VALY holds the information service and the
		// criterio values, which obtenerCriteriosValidacionesCRL joins with commas, so 1 and 2
		// give "1,2".
		Files.write(f.toPath(), ("<prioridades><VALX><validacion endpoint=\"http://localhost/igae\" aplicacion=\"app\">IC</validacion>"
				+ "<validacion endpoint=\"http://localhost/afirma\" tipoAutenticacion=\"UP\" userAutenticacion=\"u\" pwdAutenticacion=\"p\">MWSUP</validacion></VALX>"
				+ "<VALY><informacion endpoint=\"http://localhost/info\">IUP</informacion><criterio>1</criterio><criterio>2</criterio></VALY></prioridades>").getBytes("UTF-8"));
		LecturaCriteriosValidacionXML lec = (LecturaCriteriosValidacionXML) LecturaCriteriosValidacionInterfaz.getInstancia(false, f.getPath());
		ListaObjetos l = lec.obtenerListaValidaciones();
		assertEquals(2, l.size());
		assertEquals("IC", ((OrdenValidacion) l.get(0)).getId());
		assertEquals("http://localhost/igae", ((OrdenValidacion) l.get(0)).getEndPoint());
		assertEquals("UP", ((OrdenValidacion) l.get(1)).getTipoAutenticacion());
		// getOrden looks an entry up by its id; MWSUP is the second VALX element.
		assertEquals("http://localhost/afirma", lec.getOrden("MWSUP").getEndPoint());
		assertEquals("http://localhost/info", ((OrdenValidacion) lec.obtenerListaInformacion().get(0)).getEndPoint());
		assertEquals("1,2", lec.obtenerCriteriosValidacionesCRL());
		// Sin fichero: validacion simple
		ListaObjetos def = LecturaCriteriosValidacionInterfaz.getInstancia(false, "").obtenerListaValidaciones();
		assertEquals("S", ((OrdenValidacion) def.get(0)).getId());
		// VALX sin servicios: validacion simple
		File vacio = tmp.newFile("vacio.xml");
		Files.write(vacio.toPath(), "<prioridades><VALX></VALX></prioridades>".getBytes("UTF-8"));
		def = LecturaCriteriosValidacionInterfaz.getInstancia(false, vacio.getPath()).obtenerListaValidaciones();
		assertEquals("S", ((OrdenValidacion) def.get(0)).getId());
	}

	@Test
	public void leeLosServiciosDeLaBaseDeDatos() throws Exception {
		EntornoPruebas.sql("INSERT INTO SERVICIOS_VALIDACION (ID, ORDEN, ENDPOINT, APLICACION) VALUES ('MWSS', 2, 'http://localhost/afirma', 'app')",
				"INSERT INTO SERVICIOS_VALIDACION (ID, ORDEN, ENDPOINT, APLICACION) VALUES ('IC', 1, 'http://localhost/igae', 'app')");
		try {
			// The rows were inserted with ORDEN 2 and then 1, and they come back as IC then MWSS,
			// so the list follows ORDEN and not insertion order.
			ListaObjetos l = LecturaCriteriosValidacionInterfaz.getInstancia(true, null).obtenerListaValidaciones();
			assertEquals(2, l.size());
			assertEquals("IC", ((OrdenValidacion) l.get(0)).getId());
			assertEquals("MWSS", ((OrdenValidacion) l.get(1)).getId());
		} finally {
			// Emptying the table in finally keeps these rows from reaching later tests even when
			// an assertion fails. The last check below then reads the emptied table and gets the
			// single "S" entry.
			EntornoPruebas.sql("DELETE FROM SERVICIOS_VALIDACION");
		}
		assertEquals("S", ((OrdenValidacion) LecturaCriteriosValidacionInterfaz.getInstancia(true, null).obtenerListaValidaciones().get(0)).getId());
	}
}
