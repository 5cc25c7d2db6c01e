package ip2.comun.sgife.negocio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.cylenia.core.PruebasPKI;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.gdoc.sgife.ParametrosPrueba;

import java.io.File;
import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.Base64;

import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.util.encoders.Hex;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Server-side signing through the signature service's stand-in. */
public class FirmaServidorNegocioTest {

	private static ServidorFirmaStandIn servidor;
	private static File p12;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = es.cylenia.pruebas.FirmaPruebas.servidor();
		KeyPair kp = PruebasPKI.claves();
		p12 = PruebasPKI.p12(new File(DocumentoFirmadoNegocioTest.directorio(), "servidor.p12"), "clave", kp.getPrivate(),
				new Certificate[] { PruebasPKI.ca("CN=Servidor Sede,C=ES", kp) });
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	/** The settings of the test, with the server's signing certificate and its password. */
	private static IParametrosSGIFE parametros(final String clave) {
		return new ParametrosPrueba(servidor.getUrlBase()) {
			public String[] obtenerDatosFirmaServidor() {
				return new String[] { p12.getPath(), clave };
			}
		};
	}

	/** In the service: an unsigned document gets a PKCS#7 of its own; a signed XML one, a countersignature. */
	@Test
	public void firmarEnSGIFE() throws Exception {
		FirmaServidorNegocio negocio = new FirmaServidorNegocio(parametros("clave"));
		byte[] p7xml = negocio.firmarDocumentoEnSGIFE("Texto sin firmar".getBytes("UTF-8"), "nota.txt", "Sede");
		assertEquals("Texto sin firmar", new String(es.cylenia.comunes.P7XML.obtenerOriginal(p7xml), "UTF-8"));
		assertEquals(1, new CMSSignedData(new org.bouncycastle.cms.CMSProcessableByteArray(es.cylenia.comunes.P7XML.obtenerOriginal(p7xml)),
				es.cylenia.comunes.P7XML.obtenerPKCS7(p7xml)).getSignerInfos().size());
		// the service validates what it signed
		assertTrue(new DocumentoFirmadoNegocio(parametros("clave")).esFirmaValida(p7xml));

		byte[] firmado = FirmasPrueba.firmarXML("<acta><texto>Aprobado</texto></acta>", "CN=Ana Ruiz,C=ES");
		byte[] contrafirmado = negocio.firmarDocumentoEnSGIFE(firmado, "acta.xml", null);
		String[][] firmas = new GestionFirmadosNegocio(parametros("clave")).obtenerFirmasSinValidar(contrafirmado);
		// a second signature, the server's countersignature (TratamientoFirmas.firmarDocXML in series), leaves the first one valid
		assertEquals(2, firmas.length);
		assertTrue(new DocumentoFirmadoNegocio(parametros("clave")).esFirmaValida(contrafirmado));
		assertEquals("CN=Ana Ruiz,C=ES", firmas[0][1]);
		assertTrue(firmas[1][1], firmas[1][1].contains("stand-in"));
	}

	/** With the server's own certificate, an unsigned document gets an XAdES signature wrapping its content. */
	@Test
	public void firmarSinFirmarConCertificadoDelServidor() throws Exception {
		byte[] firmado = new FirmaServidorNegocio(parametros("clave")).firmarDocumento("Texto sin firmar".getBytes("UTF-8"), "nota.txt", "Sede");
		String[][] firmas = new GestionFirmadosNegocio(parametros("clave")).obtenerFirmasSinValidar(firmado);
		assertEquals(1, firmas.length);
		assertEquals("CN=Servidor Sede,C=ES", firmas[0][1]);
	}

	/** Offline: the hashes of an unsigned and of a signed XML document, signed by the user and joined to their skeletons, give the user's signatures. */
	@Test
	public void firmarOffline() throws Exception {
		KeyPair kp = PruebasPKI.claves();
		String cert = Base64.getEncoder().encodeToString(PruebasPKI.usuario("CN=Luis Gil,C=ES", kp, es.cylenia.pruebas.FirmaPruebas.CA,
				es.cylenia.pruebas.FirmaPruebas.claveCA.getPrivate(), es.cylenia.pruebas.FirmaPruebas.CRL).getEncoded());
		TOObjetoFirma sinFirmar = new TOObjetoFirma();
		sinFirmar.setDoc("Texto sin firmar".getBytes("UTF-8"));
		sinFirmar.setNombreFichero("nota.txt");
		TOObjetoFirma xml = new TOObjetoFirma();
		xml.setDoc(FirmasPrueba.firmarXML("<acta><texto>Aprobado</texto></acta>", "CN=Ana Ruiz,C=ES"));
		xml.setNombreFichero("acta.xml");
		FirmaServidorNegocio negocio = new FirmaServidorNegocio(parametros("clave"));
		TOObjetoFirma[] objs = negocio.obtenerHashDocumento(new TOObjetoFirma[] { sinFirmar, xml }, cert, null);
		for (TOObjetoFirma o : objs) {
			assertEquals(o.getDesError(), "", o.getCodError());
			Signature s = Signature.getInstance("NONEwithRSA");
			s.initSign(kp.getPrivate());
			s.update(Hex.decode("3021300906052b0e03021a05000414"));
			s.update(Base64.getDecoder().decode(new String(o.getHashDocumento(), "UTF-8")));
			o.setHashFirmado(Base64.getEncoder().encodeToString(s.sign()).getBytes("UTF-8"));
		}
		negocio.unionFirmaEsqueltoOffline(objs);
		assertTrue(new DocumentoFirmadoNegocio(parametros("clave")).esFirmaValida(objs[0].getResFirma()));
		GestionFirmadosNegocio firmados = new GestionFirmadosNegocio(parametros("clave"));
		String[][] firmas = firmados.obtenerFirmasSinValidar(objs[0].getResFirma());
		assertEquals("CN=Luis Gil,C=ES", firmas[firmas.length - 1][1]);
		firmas = firmados.obtenerFirmasSinValidar(objs[1].getResFirma());
		assertEquals(2, firmas.length);
		assertEquals("CN=Luis Gil,C=ES", firmas[1][1]);
	}

	/** With the server's own certificate: a signed XML document is signed in series; a wrong password is refused. */
	@Test
	public void firmarConCertificadoDelServidor() throws Exception {
		byte[] firmado = FirmasPrueba.firmarXML("<acta><texto>Aprobado</texto></acta>", "CN=Ana Ruiz,C=ES");
		String[][] firmas = new GestionFirmadosNegocio(parametros("clave")).obtenerFirmasSinValidar(
				new FirmaServidorNegocio(parametros("clave")).firmarDocumento(firmado, "acta.xml", "Sede"));
		assertEquals(2, firmas.length);
		assertEquals("CN=Servidor Sede,C=ES", firmas[1][1]);
		try {
			new FirmaServidorNegocio(parametros("otra")).firmarDocumento(firmado, "acta.xml", "Sede");
			fail();
		} catch (ExcepcionTecnica e) {
			assertEquals("SGIFE.TEC.007", e.getMensaje().getCodigo());
		}
	}
}
