package ip2.comun.extracciones.negocio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.extracciones.accesobd.ExtraccionesAccesoBD;
import ip2.comun.informes.EntornoPruebas;
import ip2.comun.jms.negocio.GestorJMS;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An extraction requested by the application: run in its own thread through the asynchronous
 * processes' JMS channel, its state and file kept in TBESTEXTRACCION, listed, then deleted.
 */
public class ExtraccionesNegocioTest {

	/** The application's extraction: the countries as CSV in the extraction's file. */
	public static class ExtraccionPaises implements INegocioExtraccion {
		public void ejecutarExtraccion(TOExtraccion ext) throws ExcepcionFuncional {
			try {
				Files.write(new File(ext.getFichero()).toPath(), "ES;ESPA\u00d1A\r\nFR;FRANCIA\r\n".getBytes(StandardCharsets.UTF_8));
			} catch (Exception e) {
				throw new ExcepcionFuncional("PRUEBA.EXT", ExtraccionPaises.class.getName(), "ejecutarExtraccion", e, "");
			}
		}
	}

	/** The application's end notice. */
	public static class FinExtraccion implements INegocioNotificacion {
		static final LinkedBlockingQueue<String> FINALIZADAS = new LinkedBlockingQueue<String>();

		public void finalizacionExtraccion(TOExtraccion ext) {
			FINALIZADAS.add(ext.getId() + ":" + ext.getEstado());
		}
	}

	/** The additional data the application keeps with its extraction. */
	public static class Filtro implements IDatosAdicionalesExtraccion {
		public String getInformacion() {
			return "CODPAIS IN ('ES','FR')";
		}
	}

	@BeforeClass
	public static void canal() throws Exception {
		EntornoPruebas.iniciarJMS();
		EntornoPruebas.planificador();
		Properties p = FraccConfigProperties.getFicheroProperties();
		p.put("fracc.procesosAsincronos.procesos", p.getProperty("fracc.procesosAsincronos.procesos") + ",Extracciones");
		String clave = "fracc.procesosAsincronos.proceso.Extracciones.";
		p.put(clave + "canalJMS", "TopicProcesosAsincronos");
		p.put(clave + "numMaxProcesosEnParalelo", "1");
		p.put(clave + "claseEjecutora", "");
		p.put(clave + "claseSerializadora", "");
		p.put(clave + "claseNotificadora", "");
		p.put(clave + "instanciaPlanificador", "FRACC");
		GestorJMS.iniciarEscuchaTopic("TopicProcesosAsincronos");
		new File("target/extracciones").mkdirs();
	}

	/** Type, name, file and business class as the constructor takes them; run, measured, listed and deleted. */
	@Test
	public void extraccionSolicitada() throws Exception {
		TOExtraccion ext = new TOExtraccion("PAISES11", "Paises", "target/extracciones/paises11.csv", ExtraccionPaises.class.getName());
		ext.setNegocioNotificacion(FinExtraccion.class.getName());
		ext.setUsuario(Long.valueOf(7));
		ext.setDatosAdicionales(new Filtro());
		Long id = new ExtraccionesNegocio().iniciarExtraccion(ext);
		assertNotNull(id);
		assertEquals(id + ":F", FinExtraccion.FINALIZADAS.poll(15, TimeUnit.SECONDS));
		TOExtraccion hecha = new ExtraccionesNegocio().obtenerExtraccion(id);
		assertEquals("PAISES11", hecha.getTipo());
		assertEquals("text/csv", hecha.getTipoMime());
		assertEquals(Long.valueOf(24), hecha.getLongFichero());
		assertTrue(!hecha.isLongMaxSuperada());
		// with a limit of 10 bytes the file is over it
		assertTrue(new ExtraccionesNegocio(10).obtenerExtraccion(id).isLongMaxSuperada());
		assertEquals(1, new ExtraccionesNegocio().listarExtracciones(7, "PAISES11", null).size());
		new ExtraccionesNegocio().eliminarExtracciones(new Long[] { id });
		assertEquals(0, new ExtraccionesNegocio().listarExtracciones(7, "PAISES11", null).size());
	}

	/** An extraction read back from its table keeps its business classes when it is saved again. */
	@Test
	public void extraccionLeidaSeGuardaDeNuevo() throws Exception {
		TOExtraccion ext = new TOExtraccion("PAISES12", "Paises", "target/extracciones/paises12.csv", ExtraccionPaises.class.getName());
		ext.setNegocioNotificacion(FinExtraccion.class.getName());
		ext.setDatosAdicionales(new Filtro());
		ExtraccionesAccesoBD dao = new ExtraccionesAccesoBD();
		Long id = dao.insertarExtraccion(ext);
		TOExtraccion leida = dao.obtenerExtraccion(id);
		leida.setEstado("F");
		dao.modificarExtraccion(leida);
		leida = dao.obtenerExtraccion(id);
		assertEquals("F", leida.getEstado());
		assertEquals(ExtraccionPaises.class.getName(), leida.getNegocioExtraccion());
		assertEquals(FinExtraccion.class.getName(), leida.getNegocioNotificacion());
		dao.eliminarExtraccion(id);
	}

	/** An extraction without its file is refused before it is sent. */
	@Test
	public void extraccionSinFichero() throws Exception {
		try {
			new ExtraccionesNegocio().iniciarExtraccion(new TOExtraccion("PAISES11", "Paises", null, ExtraccionPaises.class.getName()));
			fail();
		} catch (ExcepcionFuncional e) {
			assertEquals("FRACC.EXT.FUN.010", e.getMensaje().getCodigo());
		}
	}
}
