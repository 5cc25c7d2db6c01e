package es.cylenia.cliente.CompiladoWS;

import static org.junit.Assert.*;

import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.Base64;

import javax.xml.rpc.Stub;
import javax.xml.rpc.holders.StringHolder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The generated JAX-RPC layer over HTTP: the ports that ServiciosFirma_Impl, ServiciosAdmin_Impl
 * and ServiciosEni_Impl build, against the stand-in of the signature service.
 */
public class ServiciosFirmaTest {

	private static ServidorFirmaStandIn servidor;
	private static final Firmante FIRMANTE = new Firmante("SIS", "APP", "u", "p", null);

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = new ServidorFirmaStandIn(0, "u", "p", "SIS", "tok");
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	private static <T> T en(T port, String sufijo) {
		((Stub) port)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, servidor.getUrlBase() + sufijo);
		return port;
	}

	private static Documento documento(byte[] datos) {
		Documento d = new Documento();
		d.setComprimido(Comprimido.nada);
		d.setDatosbase64(Base64.getEncoder().encodeToString(datos));
		return d;
	}

	/** Sealed document stored, read back by its id, validated; a wrong password gets 540. */
	@Test
	public void fecharAlmacenarConsultarValidar() throws Exception {
		FecharPort fechar = en(new ServiciosFirma_Impl().getFecharSPort(), "/fechar");
		TresultadoHolder r = new TresultadoHolder();
		Documento sellado = fechar.fechar(false, documento("contenido".getBytes()), r, FIRMANTE);
		assertEquals("000", r.value.getResultado());

		fechar.fechar(false, documento("contenido".getBytes()), r, new Firmante("SIS", "APP", "u", "mala", null));
		assertEquals("540", r.value.getResultado());

		AlmacenarPort almacenar = en(new ServiciosFirma_Impl().getAlmacenarPort(), "/almacenar");
		StringHolder id = new StringHolder();
		JustificanteServicio j = almacenar.almacenarFirma(sellado, new Otrosdatos(), FIRMANTE, true, true, id, r, false);
		assertEquals("000", r.value.getResultado());
		assertEquals(id.value, j.getID());

		ConsultarPort consultar = en(new ServiciosFirma_Impl().getConsultarPort(), "/consultar");
		Documento leido = consultar.consultar(id.value, 0, r, FIRMANTE, true);
		assertEquals(sellado.getDatosbase64(), leido.getDatosbase64());
		consultar.consultar("no-existe", 0, r, FIRMANTE, true);
		assertEquals("111", r.value.getResultado());

		ValidarPort validar = en(new ServiciosFirma_Impl().getValidarPort(), "/validar");
		assertTrue(validar.validarSec(sellado, FIRMANTE, r).isValido());
		ResultadoValidacion mal = validar.validarSec(documento("sin firma".getBytes()), FIRMANTE, r);
		assertFalse(mal.isValido());
		assertNotNull(mal.getCausaInvalidez().getResumenes_fallan());
	}

	/** Literal ports: a permission is granted on a stored document; a wrong token is a 707 fault. */
	@Test
	public void administrar() throws Exception {
		RegistrarPort registrar = en(new ServiciosFirma_Impl().getRegistrarPort(), "/registrar");
		String res = registrar.registrar(Base64.getEncoder().encodeToString("<a/>".getBytes()));
		assertTrue(res, res.startsWith("000#"));
		String id = res.substring(4);

		AdminPort admin = en(new ServiciosAdmin_Impl().getAdminPort(), "/admin");
		TipoListaDocumentos docs = new TipoListaDocumentos(new BigInteger[] { new BigInteger(id) });
		TipoListaSistemas sis = new TipoListaSistemas(new String[] { "OTRO" });
		assertEquals("000#1", admin.altaPermisos(new AutenticacionSGIFE("SIS", "tok"), docs, sis));
		try {
			admin.altaPermisos(new AutenticacionSGIFE("SIS", "mal"), docs, sis);
			fail();
		} catch (RemoteException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("707###"));
		}
	}
}
