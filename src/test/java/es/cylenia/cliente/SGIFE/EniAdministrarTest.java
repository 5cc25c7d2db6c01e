package es.cylenia.cliente.SGIFE;

import static org.junit.Assert.*;

import es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.cliente.CompiladoWS.DatosContenido;
import es.cylenia.cliente.CompiladoWS.ENIExpedientesPort_Stub;
import es.cylenia.cliente.CompiladoWS.ServiciosEni_Impl;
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
import es.cylenia.cliente.CompiladoWS.TipoMetadatoAdicional;
import es.cylenia.cliente.CompiladoWS.TipoMetadatosAdicionales;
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

	@org.junit.ClassRule
	public static org.junit.rules.TemporaryFolder tmp = new org.junit.rules.TemporaryFolder();

	@BeforeClass
	public static void arrancar() throws Exception {
		es.cylenia.pruebas.EntornoPruebas.almacenClaves(tmp.getRoot());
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
		return eni.altaDocumentoENI_SGF(td, "doc.txt", asociado, null, "N", false, EnumTipoResultado.JUSTI, null, null, null, null);
	}

	@Test
	public void documentoEni() throws Exception {
		ENIDocumentos eni = documentos();
		ResultadoSGIFE r = alta(eni, "contenido ENI", "ES_E00001_2026_DOC1", null);
		String idSgife = r.getIdSgife().toString();
		// the server's receipt
		String justificante = new String(r.getJustificante(), "UTF-8");
		assertEquals(idSgife, es.cylenia.comunes.JustificanteXML.obtenerID(justificante));
		assertNotNull(es.cylenia.comunes.JustificanteXML.obtenerResumen(justificante));
		assertEquals("ES_E00001_2026_DOC1", eni.obtenerIdentificadorENI(idSgife));
		// the server's catalogue of formats (ENI_FORMATOS) and AAA seals (none in the services file)
		assertTrue(java.util.Arrays.stream(eni.consultaFormatos()).anyMatch(f -> "application/pdf".equals(f.getTipoMime())));
		assertEquals(0, eni.consultarSellosAAA().length);
		assertEquals("contenido ENI", new String(eni.consultarContenido_SGF(idSgife).getDatosContenido().getValorBinario(), "UTF-8"));
		assertEquals("E00001", eni.consultarDocumento_SGF("ES_E00001_2026_DOC1").getDocumento().getMetadatos().getOrgano()[0]);
		try {
			eni.consultarDocumento_SGF("ES_NO_EXISTE");
			fail();
		} catch (SGIFEException e) {
			assertEquals("111", e.getErrorCode());
		}
	}

	/** The stored ENI document signed in two steps by the signer: the digest to sign, its PKCS#1 signature composed. */
	private static ResultadoSGIFE firmarEnDosPasos(ENIDocumentos eni, Entorno firmante, int id) throws Exception {
		byte[] cert = java.util.Base64.getEncoder().encode(firmante.certificado.getEncoded());
		byte[] resumen = java.util.Base64.getDecoder().decode(new String(eni.getCadenaAFirmar(id, "firmante", null,
				EnumAcuerdos.ProofOfOrigin, cert, null, EnumTipoVersFirma.X132), "US-ASCII"));
		// PKCS#1 signature of the DigestInfo, as a token or applet makes it from the digest alone
		byte[] prefijo = new BigInteger("3031300d060960864801650304020105000420", 16).toByteArray();
		byte[] digestInfo = new byte[prefijo.length + resumen.length];
		System.arraycopy(prefijo, 0, digestInfo, 0, prefijo.length);
		System.arraycopy(resumen, 0, digestInfo, prefijo.length, resumen.length);
		java.security.Signature s = java.security.Signature.getInstance("NONEwithRSA");
		s.initSign(firmante.claves.getPrivate());
		s.update(digestInfo);
		return eni.componerFirmaYAlmacenar(id, java.util.Base64.getEncoder().encode(s.sign()), Boolean.FALSE, false, null,
				null, null, null, null, null);
	}

	/** Each XML signature of the document, in the ENI document's firmas, verifies with the key of its signer, in order. */
	private static void verificar(byte[] xml, Entorno... firmantes) throws Exception {
		javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		org.w3c.dom.Document firmado = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
		org.w3c.dom.NodeList firmas = firmado.getElementsByTagNameNS(javax.xml.crypto.dsig.XMLSignature.XMLNS, "Signature");
		assertEquals(firmantes.length, firmas.getLength());
		for (int f = 0; f < firmantes.length; f++) {
			javax.xml.crypto.dsig.dom.DOMValidateContext ctx = new javax.xml.crypto.dsig.dom.DOMValidateContext(
					firmantes[f].certificado.getPublicKey(), firmas.item(f));
			org.w3c.dom.NodeList todos = firmado.getElementsByTagName("*");
			for (int i = 0; i < todos.getLength(); i++) {
				if (((org.w3c.dom.Element) todos.item(i)).hasAttribute("Id")) {
					ctx.setIdAttributeNS((org.w3c.dom.Element) todos.item(i), null, "Id");
				}
			}
			assertTrue("firma " + f, javax.xml.crypto.dsig.XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(ctx).validate(ctx));
			assertEquals("FirmaConCertificado", firmas.item(f).getParentNode().getLocalName());
			assertEquals("firmas", firmas.item(f).getParentNode().getParentNode().getParentNode().getParentNode().getLocalName());
		}
	}

	/**
	 * Two-step signing by the server's ENI port, in Base64 text as the clients send it: the certificate goes in,
	 * the digest to sign comes out; the PKCS#1 signature of it composes an XML signature that validates. A second
	 * signer signs the signed version the same way: both signatures verify.
	 */
	@Test
	public void firmaEniEnDosPasos() throws Exception {
		ENIDocumentos eni = documentos();
		Entorno firmante = new Entorno("Firmante ENI");
		int id = alta(eni, "firmar en dos pasos", "ES_E00001_2026_DOC5", null).getIdSgife().intValue();
		try {
			eni.componerFirmaYAlmacenar(id, "AAAA".getBytes(), Boolean.FALSE, false, null, null, null, null, null, null);
			fail("nothing to compose before the string to sign");
		} catch (SGIFEException e) {
			assertEquals("443", e.getErrorCode());
		}
		ResultadoSGIFE r = firmarEnDosPasos(eni, firmante, id);
		assertEquals("ES_E00001_2026_DOC5", r.getIdDocENI());
		verificar(r.getDocENIB64(), firmante);

		// read back by its new id: the signed ENI XML, its content the original one
		String nuevo = r.getIdSgife().toString();
		assertArrayEquals(r.getDocENIB64(), eni.consultarDocumento_SGF(nuevo).getXMLdocENI());
		assertEquals("firmar en dos pasos", new String(eni.consultarContenido_SGF(nuevo).getDatosContenido().getValorBinario(), "UTF-8"));
		// by its id the firma ports read and validate what the service stored: the signed ENI document, one signature
		Consultar c = new Consultar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		c.establecerURLServicioConsultar(servidor.getUrlBase());
		assertArrayEquals(r.getDocENIB64(), c.leerUnoRepositorio(nuevo));
		Validar v = new Validar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		v.establecerURLServicio(servidor.getUrlBase());
		es.cylenia.comunes.ElResultadoValidacion valida = v.validarEnServicioConEstFirmas(nuevo);
		assertTrue(valida.obtenerDescripcionInvalidez(), valida.esValido());
		assertEquals(2, new String(valida.obtenerEstructuraFirmasBytes(), "UTF-8").split("<Firma ").length);

		// a second signer's signature, validated before it is stored, leaves the first one valid
		Entorno segundo = new Entorno("Segundo firmante ENI");
		verificar(firmarEnDosPasos(eni, segundo, r.getIdSgife().intValue()).getDocENIB64(), firmante, segundo);
	}

	/** ENI documents stored, then signed in two steps: each reads back signed by its ENI id, the newest of its versions. */
	@Test
	public void firmadosPorSuIdEni() throws Exception {
		ENIDocumentos eni = documentos();
		Entorno firmante = new Entorno("Firmante ENI");
		String[] idsEni = { "ES_E00001_2026_DEC0012", "ES_E00001_2026_DEC0013", "ES_E00001_2026_DEC0014", "ES_E00001_2026_DEC0015" };
		int[] ids = new int[idsEni.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = alta(eni, idsEni[i], idsEni[i], null).getIdSgife().intValue();
		}
		for (int i = 0; i < ids.length; i++) {
			assertArrayEquals(idsEni[i], firmarEnDosPasos(eni, firmante, ids[i]).getDocENIB64(), eni.consultarDocumento_SGF(idsEni[i]).getXMLdocENI());
		}
	}

	/** An ENI conversion of a stored signed XML: its content, read as content or in the document, is the signed XML. */
	@Test
	public void conversionDeUnXMLFirmado() throws Exception {
		ENIDocumentos eni = documentos();
		byte[] xml = VisualizarTest.xmlFirmado(new Entorno("Firmante ENI"), "<oficio>convertido</oficio>");
		String id = new Registrar(servidor.getUrlBase()).registrar(xml).substring(4);
		TipoMetadatos m = new TipoMetadatos();
		m.setIdentificador("ES_E00001_2026_CONV1");
		m.setOrgano(new String[] { "E00001" });
		String idSgife = eni.altaConversionENI_SGF(id, "oficio.xml", null, m, null, "N", false, EnumTipoResultado.SOLOID, null, null, null, null)
				.getIdSgife().toString();
		assertArrayEquals(xml, eni.consultarContenido_SGF(idSgife).getDatosContenido().getValorBinario());
		assertArrayEquals(xml, eni.consultarDocumento_SGF(idSgife).getDocumento().getContenido().getDatosContenido().getValorBinario());
	}

	private static String valor(String sql, Object... params) throws Exception {
		try (java.sql.Connection c = new es.cylenia.comunes.BBDD.PoolConexiones().getDataSource().getConnection();
				java.sql.PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			if (!ps.execute()) {
				return null; // an update
			}
			java.sql.ResultSet rs = ps.getResultSet();
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/** The ZIP's entries, name to content. */
	private static java.util.Map<String, String> entradas(byte[] zip) throws Exception {
		java.util.Map<String, String> m = new java.util.LinkedHashMap<String, String>();
		try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (java.util.zip.ZipEntry e = z.getNextEntry(); e != null; e = z.getNextEntry()) {
				m.put(e.getName(), new String(z.readAllBytes(), "UTF-8"));
			}
		}
		return m;
	}

	/**
	 * The server's case files: opened, a folder, two documents linked (one into the folder), metadata and state
	 * changed, a version read, put at disposal in both modes and deferred; the rows read back from the server's
	 * database. A closed file takes no documents.
	 */
	@Test(timeout = 120000)
	public void expediente() throws Exception {
		String id = "ES_E00001_2026_EXP1";
		ENIExpedientes exp = new ENIExpedientes(Entorno.SISTEMA, Entorno.TOKEN);
		exp.establecerURLServicio(servidor.getUrlBase());
		TipoMetadatosExp m = new TipoMetadatosExp();
		m.setIdentificador(id);
		m.setClasificacion("SIA-1");
		m.setOrgano(new String[] { "E00001" });
		assertEquals(id, exp.aperturaExpediente(m, null, null, null).getIdDocENI());
		String carpeta = exp.altaCarpetaEnExpediente(id, "anexos", null);
		assertEquals("anexos", valor("SELECT NOMBRECARPETA FROM EXP_CARPETA_INDIZADA WHERE IDCARPETA = ?", carpeta));

		ENIDocumentos eni = documentos();
		Entorno firmante = new Entorno("Firmante ENI");
		int uno = alta(eni, "uno", "ES_E00001234_2026_DOC2", null).getIdSgife().intValue();
		// signed in two steps: DOC3 before it is linked, DOC2 after
		byte[] firmado3 = firmarEnDosPasos(eni, firmante, alta(eni, "dos", "ES_E00001234_2026_DOC3", null).getIdSgife().intValue()).getDocENIB64();
		exp.vincularDocumentosEnExpediente(id, "ES_E00001234_2026_DOC2", carpeta);
		byte[] firmado2 = firmarEnDosPasos(eni, firmante, uno).getDocENIB64();
		ExpedienteInsideInfo info = exp.vincularDocumentosEnExpediente(id, "ES_E00001234_2026_DOC3", null);
		assertEquals(EnumEstadoExpediente.E01, info.getEstado());
		assertEquals(carpeta, valor("SELECT IDCARPETA_PADRE FROM EXP_DOCUMENTO_INDIZADO WHERE IDDOC_ENI = ?", "ES_E00001234_2026_DOC2"));
		assertNull(valor("SELECT IDCARPETA_PADRE FROM EXP_DOCUMENTO_INDIZADO WHERE IDDOC_ENI = ?", "ES_E00001234_2026_DOC3"));

		ENIExpedientesPort_Stub port = (ENIExpedientesPort_Stub) new ServiciosEni_Impl().getENIExpedientesPort();
		port._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, servidor.getUrlBase() + "/eni/ENIExpedientes");
		AutenticacionSGIFE aut = new AutenticacionSGIFE(Entorno.SISTEMA, Entorno.TOKEN);
		m.setInteresado(new String[] { "12345678Z" });
		m.setOrgano(new String[] { "E00002" });
		m.setClasificacion("SIA-2");
		m.setEstado(EnumEstadoExpediente.E01);
		m.setFechaExpediente(java.util.Calendar.getInstance());
		info = port.cambiarMetadatosExpediente(aut, id, m, new TipoMetadatosAdicionales(new TipoMetadatoAdicional[] {
				new TipoMetadatoAdicional("TEMA", "obras") }));
		BigInteger n = BigInteger.valueOf(info.getVersionExpediente().getVersion());
		assertEquals(valor("SELECT VERSION_EXP FROM ALMACENEXP WHERE IDENI_EXP = ?", id), String.valueOf(info.getVersionExpediente().getVersion()));
		assertEquals("12345678Z", valor("SELECT I.IDINTERESADO FROM EXP_INTERESADO I, ALMACENEXP E WHERE I.IDEXP = E.ID AND E.IDENI_EXP = ?", id));

		for (int modo = 0; modo <= 1; modo++) {
			java.util.Map<String, String> zip = entradas(port.puestaDisposicionENI(aut, id, BigInteger.valueOf(info.getVersionExpediente()
					.getVersion()), BigInteger.valueOf(modo)).getZIP());
			if (modo == 0) {
				// ENI mode: the signed case file, its index going into the folder, and every document's ENI XML
				String indice = zip.get(id + ".xml");
				assertTrue(indice, indice.contains("SignatureValue") && indice.contains("<IdentificadorCarpeta>anexos</IdentificadorCarpeta>")
						&& indice.indexOf("ES_E00001234_2026_DOC2") > indice.indexOf("anexos") && indice.contains("ES_E00001234_2026_DOC3"));
				// a document signed in two steps, linked before or after the signing: its signed version, once
				assertEquals(new String(firmado2, "UTF-8"), zip.get("ES_E00001234_2026_DOC2.xml"));
				assertEquals(new String(firmado3, "UTF-8"), zip.get("ES_E00001234_2026_DOC3.xml"));
			} else {
				// extended mode: the documents' content, in the case file's folders
				assertEquals("uno", zip.get("anexos/ES_E00001234_2026_DOC2.xml"));
				assertEquals("dos", zip.get("ES_E00001234_2026_DOC3.xml"));
			}
			assertEquals(modo + " " + zip.keySet(), 3, zip.size());
		}

		info = exp.cambiarEstadoExpediente(id, EnumEstadoExpediente.E02);
		assertEquals(EnumEstadoExpediente.E02, info.getEstado());
		assertEquals("E02", valor("SELECT IDESTADO FROM ALMACENEXP WHERE IDENI_EXP = ?", id));
		for (Boolean complementarios : new Boolean[] { null, Boolean.TRUE }) {
			// the version the metadata change made, now in the history, with the changed metadata (and the complementary ones if asked)
			String version = new String(port.consultaExpediente(aut, id, n, null, complementarios).getXMLexpENI(), "UTF-8");
			assertTrue(version, version.contains("<ns4:Estado>E01</ns4:Estado>") && version.contains("<ns4:Interesado>12345678Z</ns4:Interesado>")
					&& version.contains("<ns4:Organo>E00002</ns4:Organo>") && version.contains("<ns4:Clasificacion>SIA-2</ns4:Clasificacion>")
					&& version.contains(">obras<") == (complementarios != null));
		}
		String actual = new String(port.consultaExpediente(aut, id, null, null, null).getXMLexpENI(), "UTF-8");
		assertTrue(actual, actual.contains("<ns4:Estado>E02</ns4:Estado>"));
		String anterior = new String(port.consultaExpediente(aut, id, BigInteger.ONE, null, null).getXMLexpENI(), "UTF-8");
		assertTrue(anterior, anterior.contains("SignatureValue") && !anterior.contains("ES_E00001234_2026_DOC2"));
		alta(eni, "tres", "ES_E00001234_2026_DOC6", null);
		try {
			exp.vincularDocumentosEnExpediente(id, "ES_E00001234_2026_DOC6", null);
			fail();
		} catch (SGIFEException e) {
			assertEquals("110", e.getErrorCode());
		}

		// deferred: the servlet, called from inside the request, leaves the lock row done with the URL; the ZIP downloads
		valor("UPDATE CONSTANTES SET VALOR = 'NO' WHERE CLAVE = 'PD.SINCRONO'");
		try {
			valor("DELETE FROM EXP_BLOQUEOS_PD WHERE IDENI_EXP = ?", id);
			assertTrue(port.puestaDisposicionENI(aut, id, n, BigInteger.ZERO).isRespuestaDiferida());
			String url = port.puestaDisposicionENI(aut, id, n, BigInteger.ZERO).getURL();
			assertEquals(url, valor("SELECT URL_PD FROM EXP_BLOQUEOS_PD WHERE IDENI_EXP = ? AND MODO = 0 AND BLOQUEADO_PD = 3", id));
			try (java.io.InputStream in = new java.net.URL(url).openStream()) {
				assertTrue(entradas(in.readAllBytes()).containsKey(id + ".xml"));
			}
		} finally {
			valor("UPDATE CONSTANTES SET VALOR = 'SI' WHERE CLAVE = 'PD.SINCRONO'");
		}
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
