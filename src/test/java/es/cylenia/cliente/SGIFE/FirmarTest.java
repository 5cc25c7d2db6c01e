package es.cylenia.cliente.SGIFE;

import static org.junit.Assert.*;

import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoFirma;
import es.cylenia.comunes.ElResultadoFirmaOffline;
import es.cylenia.comunes.ElResultadoValidacion;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import java.io.File;
import java.math.BigInteger;
import java.security.Signature;
import java.util.Base64;

import org.bouncycastle.cms.CMSSignedData;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** SGIFE.Firmar: local PKCS#12 signing, signing on the service stand-in, and offline signing. */
public class FirmarTest {

	/**
	 * A new folder is made for each test and removed after it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static ServidorFirmaStandIn servidor;
	private static Entorno firmante;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = Entorno.servidor();
		firmante = new Entorno("Firmante Firmar");
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	/**
	 * Each call builds a new client, so a test can use a different user for each call, as
	 * firmarEnServicio does with "mala".
	 */
	private static Firmar firmar(String usuario) {
		Firmar f = new Firmar(usuario, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		f.establecerURLServicio(servidor.getUrlBase());
		return f;
	}

	private static Validar validar() {
		Validar v = new Validar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		v.establecerURLServicio(servidor.getUrlBase());
		return v;
	}

	@Test
	public void firmarEnCliente() throws Exception {
		// The file holds the key and the chain of certificate and CA; "pw" opens both the store
		// and the key.
		File p12 = firmante.p12(tmp.newFile("f.p12"), "pw");
		DocumentoATratar doc = new DocumentoATratar("<pedido><n>1</n></pedido>".getBytes("UTF-8"));
		ElResultadoFirma[] r = firmar(Entorno.USUARIO).firmarXMLEnCliente(new DocumentoATratar[] { doc }, p12.getPath(), "pw",
				false, 0, null, null, null);
		assertEquals(r[0].obtenerMensaje(), "000", r[0].obtenerCodigo());
		// the signer's certificate, by its issuer's serial number
		assertTrue(new String(r[0].obtenerDatos(), "UTF-8").contains(firmante.certificado.getSerialNumber().toString()));
		ElResultadoValidacion v = validar().validarEnServicio(new DocumentoATratar[] { new DocumentoATratar(r[0].obtenerDatos()) })[0];
		assertTrue(v.obtenerDescripcionInvalidez(), v.esValido());

		// A wrong password must not give "000", whatever other code comes back.
		r = firmar(Entorno.USUARIO).firmarXMLEnCliente(new DocumentoATratar[] { doc }, p12.getPath(), "otra", false, 0, null,
				null, null);
		assertFalse("000".equals(r[0].obtenerCodigo()));
	}

	/** A signed XML signed again on the client in series, no node named: both signatures valid. */
	@Test
	public void firmarEnClienteEnSerie() throws Exception {
		byte[] doc = "<pedido><n>4</n></pedido>".getBytes("UTF-8");
		// Each pass signs the output of the previous pass, so the second signer, with its own key,
		// signs over the first signature, and doc ends up holding both.
		for (File p12 : new File[] { firmante.p12(tmp.newFile("a.p12"), "pw"), new Entorno("Luis Gil").p12(tmp.newFile("l.p12"), "pw") }) {
			ElResultadoFirma r = firmar(Entorno.USUARIO).firmarXMLEnCliente(new DocumentoATratar[] { new DocumentoATratar(doc) },
					p12.getPath(), "pw", true, 0, null, null, null)[0];
			assertEquals(r.obtenerMensaje(), "000", r.obtenerCodigo());
			doc = r.obtenerDatos();
		}
		ElResultadoValidacion v = validar().validarEnServicio(new DocumentoATratar[] { new DocumentoATratar(doc) })[0];
		assertTrue(v.obtenerDescripcionInvalidez(), v.esValido());
		// Exactly two XML-DSig Signature elements shows that the second pass added a signature and
		// did not replace the first.
		assertEquals(2, es.cylenia.core.xml.utils.SIAXMLUtils.byteArrayToDocument(doc, false)
				.getElementsByTagNameNS(javax.xml.crypto.dsig.XMLSignature.XMLNS, "Signature").getLength());
	}

	/** The service signs with the algorithm asked for; a token the service does not accept is resultado 540. */
	@Test
	public void firmarEnServicio() throws Exception {
		DocumentoATratar doc = new DocumentoATratar("<pedido><n>2</n></pedido>".getBytes("UTF-8"));
		ElResultadoFirma[] r = firmar(Entorno.USUARIO).firmarXMLEnServicio(new DocumentoATratar[] { doc }, false, 0, null, null,
				null, "SHA512withRSA");
		assertEquals(r[0].obtenerMensaje(), "000", r[0].obtenerCodigo());
		// The algorithm URI in the signed XML shows that the requested SHA512withRSA reached the
		// service.
		assertTrue(new String(r[0].obtenerDatos(), "UTF-8").contains("rsa-sha512"));

		DocumentoATratar bin = new DocumentoATratar(new byte[] { 1, 2, 3 });
		r = firmar(Entorno.USUARIO).firmarNoXMLEnServicio(new DocumentoATratar[] { bin }, 1, null, null, null);
		// the server's P7XML: the original and its detached PKCS#7
		byte[] p7xml = r[0].obtenerDatos();
		assertArrayEquals(new byte[] { 1, 2, 3 }, es.cylenia.comunes.P7XML.obtenerOriginal(p7xml));
		// The detached PKCS#7 is rebuilt with the original bytes {1,2,3} as its content; one
		// SignerInfo means one signature.
		assertEquals(1, new CMSSignedData(new org.bouncycastle.cms.CMSProcessableByteArray(new byte[] { 1, 2, 3 }),
				es.cylenia.comunes.P7XML.obtenerPKCS7(p7xml)).getSignerInfos().size());

		r = firmar("mala").firmarXMLEnServicio(new DocumentoATratar[] { doc }, false, 0, null, null, null);
		assertEquals("540", r[0].obtenerCodigo());
	}

	/** Offline, in the client and in the service: skeleton and digest first, the holder of the key signs the digest, then both are joined. */
	@Test
	public void firmarOffline() throws Exception {
		DocumentoATratar doc = new DocumentoATratar("<pedido><n>3</n></pedido>".getBytes("UTF-8"));
		doc.ponerNombre("pedido.xml");
		Firmar f = firmar(Entorno.USUARIO);
		String cert = Base64.getEncoder().encodeToString(firmante.certificado.getEncoded());
		// Both offline paths, the client one and the service one, go through the same loop body
		// and its checks.
		for (ElResultadoFirmaOffline r : new ElResultadoFirmaOffline[] { f.firmarXMLEnClienteOfflineVersionXades(doc, false, null, null, null, cert, null),
				f.firmarXMLEnServicioOfflineAlg(new DocumentoATratar[] { doc }, false, 2, null, null, null, cert, null)[0] }) {
			assertEquals(r.obtenerMensaje(), "000", r.obtenerCodigo());
			// The returned data is the Base64 text of the digest to sign.
			byte[] hash = Base64.getDecoder().decode(new String(r.obtenerDatos(), "UTF-8"));
			// The prefix is chosen by digest length: a 20-byte digest takes the first table and
			// any other length takes the second. For a 32-byte digest, digestInfo is the prefix
			// followed by those 32 bytes.
			byte[] prefijo = new BigInteger(hash.length == 20 ? "3021300906052b0e03021a05000414" : "3031300d060960864801650304020105000420", 16).toByteArray();
			byte[] digestInfo = new byte[prefijo.length + hash.length];
			System.arraycopy(prefijo, 0, digestInfo, 0, prefijo.length);
			System.arraycopy(hash, 0, digestInfo, prefijo.length, hash.length);
			// NONEwithRSA pads the given bytes with PKCS#1 and does not hash them, so the
			// signature covers the prefixed digest just as a hash-and-sign would.
			Signature s = Signature.getInstance("NONEwithRSA");
			s.initSign(firmante.claves.getPrivate());
			s.update(digestInfo);
			// The join receives only the skeleton and the Base64-encoded signature.
			ElResultadoFirmaOffline firmado = new ElResultadoFirmaOffline();
			firmado.setEsqueleto(r.getEsqueleto());
			firmado.setDatosFirmados(Base64.getEncoder().encode(s.sign()));
			ElResultadoFirmaOffline fin = f.conjuncionFirmaEsqueletoOffline(new ElResultadoFirmaOffline[] { firmado })[0];
			assertEquals(fin.obtenerMensaje(), "000", fin.obtenerCodigo());
			// in a batch, a skeleton that is not XML does not stop the joining of the next one
			ElResultadoFirmaOffline malo = new ElResultadoFirmaOffline();
			// This skeleton is Base64 of plain text, not XML, and has no signed data; it must get
			// 441 while the good entry after it in the batch still gets "000".
			malo.setEsqueleto(Base64.getEncoder().encode("sin xml".getBytes("UTF-8")));
			ElResultadoFirmaOffline otro = new ElResultadoFirmaOffline();
			otro.setEsqueleto(r.getEsqueleto());
			otro.setDatosFirmados(firmado.getDatosFirmados());
			ElResultadoFirmaOffline[] lote = f.conjuncionFirmaEsqueletoOffline(new ElResultadoFirmaOffline[] { malo, otro });
			assertEquals("441", lote[0].obtenerCodigo());
			assertEquals(lote[1].obtenerMensaje(), "000", lote[1].obtenerCodigo());
			// It is the joined signature from the single-entry call that is validated, not the one
			// from the batch.
			ElResultadoValidacion v = validar().validarEnServicio(new DocumentoATratar[] { new DocumentoATratar(fin.getFirma()) })[0];
			assertTrue(v.obtenerDescripcionInvalidez(), v.esValido());
		}
	}
}
