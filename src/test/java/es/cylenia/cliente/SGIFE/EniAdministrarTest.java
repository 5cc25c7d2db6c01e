package es.cylenia.cliente.SGIFE;

import static org.junit.Assert.*;

import es.cylenia.cliente.CompiladoWS.DatosContenido;
import es.cylenia.cliente.CompiladoWS.EnumAcuerdos;
import es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma;
import es.cylenia.cliente.CompiladoWS.EnumEstadoExpediente;
import es.cylenia.cliente.CompiladoWS.EnumTipoResultado;
import es.cylenia.cliente.CompiladoWS.ExpedienteInsideInfo;
import es.cylenia.cliente.CompiladoWS.ResultadoSGIFE;
import es.cylenia.cliente.CompiladoWS.TipoContenido;
import es.cylenia.cliente.CompiladoWS.TipoDocumento;
import es.cylenia.cliente.CompiladoWS.TipoDocumentoAsociadoAExpediente;
import es.cylenia.cliente.CompiladoWS.TipoListaDocumentos;
import es.cylenia.cliente.CompiladoWS.TipoListaSistemas;
import es.cylenia.cliente.CompiladoWS.TipoMetadatos;
import es.cylenia.cliente.CompiladoWS.TipoMetadatosExp;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.util.zip.ZipInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** SGIFE.ENIDocumentos, SGIFE.ENIExpedientes and SGIFE.Administrar over HTTP to the service stand-in. */
public class EniAdministrarTest {

	private static ServidorFirmaStandIn servidor;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = Entorno.servidor();
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	private static ENIDocumentos documentos() {
		ENIDocumentos d = new ENIDocumentos(Entorno.SISTEMA, Entorno.TOKEN);
		d.establecerURLServicio(servidor.getUrlBase());
		return d;
	}

	private static ResultadoSGIFE alta(ENIDocumentos eni, String texto, String idEni, String expediente) throws Exception {
		DatosContenido dc = new DatosContenido();
		dc.setValorBinario(texto.getBytes("UTF-8"));
		TipoContenido tc = new TipoContenido();
		tc.setDatosContenido(dc);
		TipoMetadatos m = new TipoMetadatos();
		m.setIdentificador(idEni);
		m.setOrgano(new String[] { "E00001" });
		TipoDocumento td = new TipoDocumento();
		td.setContenido(tc);
		td.setMetadatos(m);
		TipoDocumentoAsociadoAExpediente asociado = null;
		if (expediente != null) {
			asociado = new TipoDocumentoAsociadoAExpediente();
			asociado.setIdentificadorExpediente(expediente);
		}
		return eni.altaDocumentoENI_SGF(td, "doc.txt", asociado, null, "N", false, EnumTipoResultado.SOLOID, null, null, null, null);
	}

	@Test
	public void documentoEni() throws Exception {
		ENIDocumentos eni = documentos();
		ResultadoSGIFE r = alta(eni, "contenido ENI", "ES_E00001_2026_DOC1", null);
		String idSgife = r.getIdSgife().toString();
		assertEquals("ES_E00001_2026_DOC1", eni.obtenerIdentificadorENI(idSgife));
		assertEquals("contenido ENI", new String(eni.consultarContenido_SGF(idSgife).getDatosContenido().getValorBinario(), "UTF-8"));
		assertEquals("E00001", eni.consultarDocumento_SGF("ES_E00001_2026_DOC1").getDocumento().getMetadatos().getOrgano()[0]);
		try {
			eni.consultarDocumento_SGF("ES_NO_EXISTE");
			fail();
		} catch (SGIFEException e) {
			assertEquals("111", e.getErrorCode());
		}
	}

	/** getCadenaAFirmar gives the digest of the ENI document; componerFirmaYAlmacenar takes its PKCS#1 signature. */
	@Test
	public void firmaEniEnDosPasos() throws Exception {
		ENIDocumentos eni = documentos();
		Entorno firmante = new Entorno("Firmante ENI");
		int id = alta(eni, "firmar en dos pasos", "ES_E00001_2026_DOC5", null).getIdSgife().intValue();
		byte[] cadena = eni.getCadenaAFirmar(id, "firmante", null, EnumAcuerdos.ProofOfOrigin, firmante.certificado.getEncoded(),
				null, EnumTipoVersFirma.X132);
		assertArrayEquals(java.security.MessageDigest.getInstance("SHA-256").digest("firmar en dos pasos".getBytes("UTF-8")), cadena);
		java.security.Signature s = java.security.Signature.getInstance("SHA256withRSA");
		s.initSign(firmante.claves.getPrivate());
		s.update("firmar en dos pasos".getBytes("UTF-8"));
		byte[] firma = s.sign();
		try {
			eni.componerFirmaYAlmacenar(id, new byte[firma.length], Boolean.FALSE, false, null, null, null, null, null, null);
			fail();
		} catch (SGIFEException e) {
			assertEquals("442", e.getErrorCode());
		}
		eni.getCadenaAFirmar(id, "firmante", null, EnumAcuerdos.ProofOfOrigin, firmante.certificado.getEncoded(), null,
				EnumTipoVersFirma.X132);
		assertEquals("ES_E00001_2026_DOC5", eni.componerFirmaYAlmacenar(id, firma, Boolean.FALSE, false, null, null, null, null,
				null, null).getIdDocENI());
	}

	/** Open, add a folder, link a document, close; a closed file takes no documents. */
	@Test
	public void expediente() throws Exception {
		ENIExpedientes exp = new ENIExpedientes(Entorno.SISTEMA, Entorno.TOKEN);
		exp.establecerURLServicio(servidor.getUrlBase());
		TipoMetadatosExp m = new TipoMetadatosExp();
		m.setIdentificador("ES_E00001_2026_EXP1");
		m.setClasificacion("SIA-1");
		m.setOrgano(new String[] { "E00001" });
		assertEquals("ES_E00001_2026_EXP1", exp.aperturaExpediente(m, null, null, null).getIdDocENI());
		assertNotNull(exp.altaCarpetaEnExpediente("ES_E00001_2026_EXP1", "anexos", null));

		ENIDocumentos eni = documentos();
		alta(eni, "uno", "ES_E00001_2026_DOC2", null);
		ExpedienteInsideInfo info = exp.vincularDocumentosEnExpediente("ES_E00001_2026_EXP1", "ES_E00001_2026_DOC2", "/anexos");
		assertEquals(EnumEstadoExpediente.E01, info.getEstado());

		exp.cambiarEstadoExpediente("ES_E00001_2026_EXP1", EnumEstadoExpediente.E02);
		alta(eni, "dos", "ES_E00001_2026_DOC3", null);
		try {
			exp.vincularDocumentosEnExpediente("ES_E00001_2026_EXP1", "ES_E00001_2026_DOC3", null);
			fail();
		} catch (SGIFEException e) {
			assertEquals("110", e.getErrorCode());
		}
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(exp.puestaDisposicionENI(
				new es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE(Entorno.SISTEMA, Entorno.TOKEN),
				"ES_E00001_2026_EXP1", BigInteger.ONE, BigInteger.ZERO).getZIP()));
		assertEquals("expediente.xml", zip.getNextEntry().getName());
		assertEquals("ES_E00001_2026_DOC2", zip.getNextEntry().getName());
		assertNull(zip.getNextEntry());
	}

	@Test
	public void administrar() throws Exception {
		ResultadoSGIFE r = alta(documentos(), "con permisos", "ES_E00001_2026_DOC4", null);
		Administrar adm = new Administrar(Entorno.SISTEMA, Entorno.TOKEN);
		adm.establecerURLServicio(servidor.getUrlBase());
		TipoListaDocumentos docs = new TipoListaDocumentos(new BigInteger[] { r.getIdSgife() });
		TipoListaSistemas sis = new TipoListaSistemas(new String[] { "OTRO1", "OTRO2" });
		assertEquals("000#2", adm.altaPermisos(docs, sis));
		assertEquals("000#2", adm.bajaPermisos(docs, sis));
		adm.establecerInfoAdicionalPDFA(r.getIdSgife().toString(), "pie de pagina");
		assertEquals("pie de pagina", adm.consultarInfoAdicionalPDFA(r.getIdSgife().toString()));

		Administrar mal = new Administrar(Entorno.SISTEMA, "otro-token");
		mal.establecerURLServicio(servidor.getUrlBase());
		try {
			mal.altaPermisos(docs, sis);
			fail();
		} catch (SGIFEException e) {
			assertEquals("705", e.getErrorCode());
		}
	}
}
