/*
 * Part of the stand-in for the signature service's SOAP server (see ServidorFirmaStandIn): the
 * in-memory repository and the server's own signing key. Signatures are
 * made and checked with BouncyCastle (PKCS#7/CMS) and the JDK (XML Signature).
 */
package es.cylenia.servicio.standin;

import es.cylenia.cliente.CompiladoWS.Comprimido;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.security.auth.x500.X500Principal;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/** Repositorio, credenciales y clave del stand-in. */
class Almacen {

	/** Un documento guardado. */
	static class Registro {
		String id;
		String uuid;
		String localizador;
		String uuidAplic;
		byte[] datos;
		String tipomime;
		String nombre;
		String descripcion;
		String encoding;
		Integer tipoxades;
		String[] datosExtra;
		String sistema;
		boolean archivado;
		boolean borrado;
		String motivo;
		String estado = "PENDIENTE";
		boolean firmado;
		byte[] pdf;
		byte[] pdfA;
		String infoAdicionalPDFA;
		Date sellado;
	}

	final KeyPair claves;
	final X509Certificate certificado;
	final Map<String, Registro> documentos = new ConcurrentHashMap<String, Registro>();

	Almacen() throws Exception {
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		claves = kpg.generateKeyPair();
		X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
		X500Principal dn = new X500Principal("CN=Servicio de firma (stand-in), O=SGIFE");
		gen.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
		gen.setIssuerDN(dn);
		gen.setSubjectDN(dn);
		gen.setNotBefore(new Date(System.currentTimeMillis() - 60000L));
		gen.setNotAfter(new Date(System.currentTimeMillis() + 365L * 86400000L));
		gen.setPublicKey(claves.getPublic());
		gen.setSignatureAlgorithm("SHA256WithRSAEncryption");
		// su CRL (sin revocados), donde el servidor la busca al validar lo que firma con esta clave
		java.io.File crl = java.io.File.createTempFile("sgife-standin", ".crl");
		crl.deleteOnExit();
		gen.addExtension(org.bouncycastle.asn1.x509.X509Extensions.CRLDistributionPoints, false, new org.bouncycastle.asn1.x509.CRLDistPoint(
				new org.bouncycastle.asn1.x509.DistributionPoint[] { new org.bouncycastle.asn1.x509.DistributionPoint(
						new org.bouncycastle.asn1.x509.DistributionPointName(new org.bouncycastle.asn1.x509.GeneralNames(
								new org.bouncycastle.asn1.x509.GeneralName(org.bouncycastle.asn1.x509.GeneralName.uniformResourceIdentifier,
										crl.toURI().toString()))), null, null) }));
		certificado = gen.generate(claves.getPrivate(), "BC");
		org.bouncycastle.x509.X509V2CRLGenerator cg = new org.bouncycastle.x509.X509V2CRLGenerator();
		cg.setIssuerDN(dn);
		cg.setThisUpdate(new Date());
		cg.setNextUpdate(certificado.getNotAfter());
		cg.setSignatureAlgorithm("SHA256WithRSAEncryption");
		java.nio.file.Files.write(crl.toPath(), cg.generate(claves.getPrivate(), "BC").getEncoded());
	}

	/** Los ids salen de la secuencia del servidor (SEQ_SGIFE), la de los documentos que guarda su c&oacute;digo. */
	String nuevoId() {
		try (java.sql.Connection c = new es.cylenia.comunes.BBDD.PoolConexiones().getDataSource().getConnection();
				java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT SEQ_SGIFE.NEXTVAL FROM DUAL")) {
			rs.next();
			return rs.getString(1);
		} catch (java.sql.SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Copia un bean del cliente en su gemelo del servidor (o al rev&eacute;s), propiedad a propiedad;
	 * las enumeraciones por su valor.
	 */
	static Object copiar(Object o, Class<?> c) throws Exception {
		if (o == null || c.isPrimitive() || c.isInstance(o)) {
			return o;
		}
		if (c.isArray()) {
			Object a = java.lang.reflect.Array.newInstance(c.getComponentType(), java.lang.reflect.Array.getLength(o));
			for (int i = 0; i < java.lang.reflect.Array.getLength(o); i++) {
				java.lang.reflect.Array.set(a, i, copiar(java.lang.reflect.Array.get(o, i), c.getComponentType()));
			}
			return a;
		}
		try {
			return c.getMethod("fromValue", String.class).invoke(null, String.valueOf(o.getClass().getMethod("getValue").invoke(o)));
		} catch (NoSuchMethodException e) {
			// un bean
		}
		Object r = c.getConstructor().newInstance();
		for (java.lang.reflect.Method g : o.getClass().getMethods()) {
			String n = g.getName().startsWith("get") ? g.getName().substring(3) : g.getName().startsWith("is") ? g.getName().substring(2) : null;
			if (n == null || g.getParameterCount() != 0 || java.lang.reflect.Modifier.isStatic(g.getModifiers()) || g.getDeclaringClass() == Object.class) {
				continue;
			}
			for (java.lang.reflect.Method m : c.getMethods()) {
				if (m.getName().equals("set" + n) && m.getParameterCount() == 1) {
					m.invoke(r, copiar(g.invoke(o), m.getParameterTypes()[0]));
					break;
				}
			}
		}
		return r;
	}

	Registro guardar(byte[] datos) {
		return guardar(datos, nuevoId());
	}

	/** Registro de un documento que el servidor ha guardado con ese id. */
	Registro guardar(byte[] datos, String id) {
		Registro r = new Registro();
		r.id = id;
		r.uuid = UUID.randomUUID().toString();
		r.localizador = "LOC-" + r.id;
		r.datos = datos;
		documentos.put(r.id, r);
		return r;
	}

	/** Documento vigente (no borrado) por id, uuid o localizador; null si no hay. */
	Registro buscar(String clave) {
		if (clave == null) {
			return null;
		}
		for (Registro r : documentos.values()) {
			if (clave.equals(r.id) || clave.equals(r.uuid) || clave.equals(r.localizador)) {
				return r;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- contenido en el sobre

	static byte[] contenido(Comprimido comprimido, String datosbase64) throws Exception {
		if (datosbase64 == null) {
			return null;
		}
		byte[] b = Base64.getMimeDecoder().decode(datosbase64);
		if (comprimido == Comprimido.zip) {
			ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(b));
			zin.getNextEntry();
			b = leer(zin);
		}
		return b;
	}

	static String base64(byte[] b) {
		return b == null ? null : Base64.getEncoder().encodeToString(b);
	}

	/** Los documentos se devuelven sin comprimir. */
	static Comprimido sinComprimir() {
		return Comprimido.nada;
	}

	static byte[] zip(byte[] datos) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ZipOutputStream zos = new ZipOutputStream(bos);
		zos.putNextEntry(new ZipEntry("datos"));
		zos.write(datos);
		zos.close();
		return bos.toByteArray();
	}

	static byte[] leer(java.io.InputStream in) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			bos.write(buf, 0, n);
		}
		return bos.toByteArray();
	}

	static String resumen(byte[] datos) throws Exception {
		return base64(MessageDigest.getInstance("SHA-256").digest(datos));
	}

	// ---------------------------------------------------------------- firma y verificacion

	/** Resumen (SHA1, SHA256 o SHA512) del algoritmo pedido, p. ej. "SHA512withRSA"; SHA256 si no se pide. */
	static String resumenDe(String algoritmo) throws ServidorFirmaStandIn.FalloServicio {
		String a = algoritmo == null ? "" : algoritmo.toUpperCase().replace("-", "");
		if (a.length() == 0 || a.startsWith("SHA256")) {
			return "SHA256";
		}
		if (a.startsWith("SHA1") || a.startsWith("SHA512")) {
			return a.startsWith("SHA1") ? "SHA1" : "SHA512";
		}
		throw new ServidorFirmaStandIn.FalloServicio("120", "algoritmo no soportado: " + algoritmo);
	}

	/** PKCS#7 (CMS SignedData, SHA-256) con la clave del servicio; adjunto o separado. */
	byte[] firmarCMS(byte[] datos, boolean adjunto) throws Exception {
		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		gen.addSigner(claves.getPrivate(), certificado, CMSSignedDataGenerator.DIGEST_SHA256);
		gen.addCertificatesAndCRLs(CertStore.getInstance("Collection",
				new CollectionCertStoreParameters(Collections.singletonList(certificado)), "BC"));
		return gen.generate(new CMSProcessableByteArray(datos), adjunto, "BC").getEncoded();
	}

	/** Firma XML envuelta (SHA-256) con la clave del servicio. */
	byte[] firmarXML(byte[] xml) throws Exception {
		Document doc = parsear(xml);
		XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");
		Reference ref = fac.newReference("", fac.newDigestMethod(DigestMethod.SHA256, null),
				Collections.singletonList(fac.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)),
				null, null);
		SignedInfo si = fac.newSignedInfo(fac.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE,
				(C14NMethodParameterSpec) null), fac.newSignatureMethod(SignatureMethod.RSA_SHA256, null),
				Collections.singletonList(ref));
		KeyInfoFactory kif = fac.getKeyInfoFactory();
		X509Data x = kif.newX509Data(Collections.singletonList(certificado));
		KeyInfo ki = kif.newKeyInfo(Collections.singletonList(x));
		// una contrafirma va dentro de la ultima firma (en un ds:Object), fuera del alcance de las anteriores
		org.w3c.dom.Element padre = doc.getDocumentElement();
		NodeList previas = doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
		if (previas.getLength() > 0) {
			padre = doc.createElementNS(XMLSignature.XMLNS, "Object");
			padre.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns", XMLSignature.XMLNS);
			previas.item(previas.getLength() - 1).appendChild(padre);
		}
		fac.newXMLSignature(si, ki).sign(new DOMSignContext(claves.getPrivate(), padre));
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(bos));
		return bos.toByteArray();
	}

	static Document parsear(byte[] xml) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	static boolean esXML(byte[] datos) {
		int i = 0;
		while (i < datos.length && (datos[i] == ' ' || datos[i] == '\n' || datos[i] == '\r' || datos[i] == '\t' || datos[i] == (byte) 0xEF || datos[i] == (byte) 0xBB || datos[i] == (byte) 0xBF)) {
			i++;
		}
		return i < datos.length && datos[i] == '<';
	}

	/** Informe de la verificaci&oacute;n de una firma. */
	static class Informe {
		boolean valida;
		int firmas;
		List<X509Certificate> firmantes = new ArrayList<X509Certificate>();
		/** Id de cada firma XML (vac&iacute;o si no lo tiene), en el orden de firmantes. */
		List<String> ids = new ArrayList<String>();
		String problema;
		byte[] original;
	}

	/**
	 * Verifica la firma que se le pasa: PKCS#7/CMS (adjunta, o separada con el contenido dado) o
	 * XML Signature; cuenta firmas y firmantes y dice por qu&eacute; no es v&aacute;lida.
	 */
	static Informe verificar(byte[] firma, byte[] contenidoSeparado) {
		Informe inf = new Informe();
		if (firma == null || firma.length == 0) {
			inf.problema = "documento vacio";
			return inf;
		}
		try {
			if (es.cylenia.comunes.P7XML.tipoDocumento(firma) == es.cylenia.comunes.P7XML.PKCS7_EN_XML) {
				// P7XML: el PKCS#7 separado del original, que van dentro
				return verificar(es.cylenia.comunes.P7XML.obtenerPKCS7(firma), es.cylenia.comunes.P7XML.obtenerOriginal(firma));
			}
			if (esXML(firma)) {
				Document doc = parsear(firma);
				NodeList nl = doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
				if (nl.getLength() == 0) {
					inf.problema = "el documento XML no contiene firmas";
					return inf;
				}
				XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");
				inf.valida = true;
				for (int i = 0; i < nl.getLength(); i++) {
					inf.ids.add(((org.w3c.dom.Element) nl.item(i)).getAttribute("Id"));
					DOMValidateContext ctx = new DOMValidateContext(new SelectorClaveX509(inf.firmantes), nl.item(i));
					ctx.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
					marcarIds(ctx, doc.getDocumentElement());
					XMLSignature sig = fac.unmarshalXMLSignature(ctx);
					boolean ok = sig.validate(ctx);
					inf.firmas++;
					if (!ok) {
						inf.valida = false;
						inf.problema = "el resumen o el valor de la firma " + (i + 1) + " no coincide";
					}
				}
				// el original, como lo extrae el servidor (un no XML envuelto, o el XML sin sus firmas)
				inf.original = (byte[]) es.cylenia.comunes.UtilVisualizar.extraerDocumentoOriginal(null, true, null, firma, null, null).get("DOC");
				return inf;
			}
			CMSSignedData sd = contenidoSeparado == null ? new CMSSignedData(firma)
					: new CMSSignedData(new CMSProcessableByteArray(contenidoSeparado), firma);
			CertStore certs = sd.getCertificatesAndCRLs("Collection", "BC");
			Collection<?> signers = sd.getSignerInfos().getSigners();
			inf.valida = !signers.isEmpty();
			if (signers.isEmpty()) {
				inf.problema = "la firma no tiene firmantes";
			}
			for (Iterator<?> it = signers.iterator(); it.hasNext();) {
				SignerInformation s = (SignerInformation) it.next();
				Collection<?> cs = certs.getCertificates(s.getSID());
				inf.firmas++;
				if (cs.isEmpty()) {
					inf.valida = false;
					inf.problema = "la firma no lleva el certificado del firmante";
					continue;
				}
				X509Certificate c = (X509Certificate) cs.iterator().next();
				inf.firmantes.add(c);
				if (!s.verify(c, "BC")) {
					inf.valida = false;
					inf.problema = "el resumen del contenido no coincide con la firma";
				}
			}
			if (sd.getSignedContent() != null) {
				inf.original = (byte[]) sd.getSignedContent().getContent();
			}
		} catch (Exception e) {
			inf.valida = false;
			inf.problema = "firma no reconocida: " + e.getMessage();
		}
		return inf;
	}

	/** Registra como ID los atributos Id/ID/id, a los que apuntan las referencias "#..." (XAdES). */
	private static void marcarIds(DOMValidateContext ctx, org.w3c.dom.Element e) {
		for (String n : new String[] { "Id", "ID", "id" }) {
			if (e.hasAttributeNS(null, n)) {
				ctx.setIdAttributeNS(e, null, n);
			}
		}
		for (org.w3c.dom.Node h = e.getFirstChild(); h != null; h = h.getNextSibling()) {
			if (h instanceof org.w3c.dom.Element) {
				marcarIds(ctx, (org.w3c.dom.Element) h);
			}
		}
	}

	/** Toma la clave p&uacute;blica del primer certificado de KeyInfo/X509Data. */
	static class SelectorClaveX509 extends javax.xml.crypto.KeySelector {
		private final List<X509Certificate> firmantes;

		SelectorClaveX509(List<X509Certificate> firmantes) {
			this.firmantes = firmantes;
		}

		public javax.xml.crypto.KeySelectorResult select(KeyInfo keyInfo, Purpose purpose,
				javax.xml.crypto.AlgorithmMethod method, javax.xml.crypto.XMLCryptoContext context)
				throws javax.xml.crypto.KeySelectorException {
			if (keyInfo != null) {
				for (Object o : keyInfo.getContent()) {
					if (o instanceof X509Data) {
						for (Object c : ((X509Data) o).getContent()) {
							if (c instanceof X509Certificate) {
								final X509Certificate cert = (X509Certificate) c;
								firmantes.add(cert);
								return new javax.xml.crypto.KeySelectorResult() {
									public java.security.Key getKey() {
										return cert.getPublicKey();
									}
								};
							}
						}
					}
				}
			}
			throw new javax.xml.crypto.KeySelectorException("la firma no lleva certificado");
		}
	}
}
