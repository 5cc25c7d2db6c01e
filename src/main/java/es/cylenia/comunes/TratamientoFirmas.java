package es.cylenia.comunes;

import es.cylenia.core.cms.pkcs7.sign.SIAP7Sign;
import es.cylenia.core.cms.pkcs7.verification.SIAP7Verification;
import es.cylenia.core.comunes.SignXML;
import es.cylenia.core.comunes.VerifyXML;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAError;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.bean.SPInfo;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLNames;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import es.cylenia.core.xml.utils.SIAXadesUtils;
import ip3.sgife.eni.core.NameSpaces;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Tratamiento de firmas del servicio y del cliente: firma XAdES (con SignXML), firma PKCS#7
 * devuelta como P7XML, validaci&oacute;n de firmas XML (VerifyXML) y PKCS#7
 * (SIAP7Verification), y reducci&oacute;n de XAdES-A a XAdES-XL.
 */
public final class TratamientoFirmas {

	private TratamientoFirmas() {
	}

	/**
	 * Firma un documento XML con XAdES.
	 * 
	 * @param doc documento.
	 * @param ids nodos a firmar ("#id", o la estructura de firmas: su &uacute;ltima firma); null o vac&iacute;o firma el documento
	 *            (en serie, el ya firmado: su &uacute;ltima firma, que contrafirma).
	 * @param posFirma posici&oacute;n de la firma (la pone SignXML).
	 * @param rutaP12 almac&eacute;n del firmante.
	 * @param pwdP12 contrase&ntilde;a del almac&eacute;n.
	 * @param firmaEnSerie firma en serie (sobre una firma de ids: su contrafirma) o en paralelo.
	 * @param tipoXades 1 ENVELOPING, 2 ENVELOPED.
	 * @param papelFirmante rol del firmante.
	 * @param lugar lugar de la firma.
	 * @param acuerdo acuerdo.
	 * @param rutaCAIni CA.ini.
	 * @param esServidor si firma el servidor.
	 * @param descripcion descripci&oacute;n del documento.
	 * @param tipoMime tipo MIME del documento.
	 * @param encoding codificaci&oacute;n del contenido firmado (base64 en los no XML); el documento
	 *            se devuelve en la codificaci&oacute;n que declara.
	 * @param urlTSA TSA para sellar la firma (null: sin sello).
	 * @param tsRutaP12 almac&eacute;n de la TSA local.
	 * @param tsPwdP12 contrase&ntilde;a de la TSA local.
	 * @param sistema sistema que firma.
	 * @param nombreClaveFirma alias de la clave de firma.
	 * @param nombreClaveTS alias de la clave de la TSA.
	 * @param interfazFirma tipo de almac&eacute;n (-1: PKCS#12).
	 * @param spInfo pol&iacute;tica de firma (EPES).
	 * @param confEPES incluir la pol&iacute;tica.
	 * @param algoritmo algoritmo de firma.
	 * @return el documento firmado.
	 */
	public static byte[] firmarDocXML(byte[] doc, String[] ids, String posFirma, String rutaP12, String pwdP12,
			boolean firmaEnSerie, int tipoXades, String papelFirmante, String lugar, String acuerdo, String rutaCAIni,
			boolean esServidor, String descripcion, String tipoMime, String encoding, String urlTSA, String tsRutaP12,
			String tsPwdP12, String sistema, String nombreClaveFirma, String nombreClaveTS, int interfazFirma, SPInfo spInfo,
			boolean confEPES, String algoritmo) throws SIAException {
		SIALogger.println(3, "Firma XML de " + sistema + " (" + descripcion + ")");
		int tipoFirma = spInfo != null ? SIAXadesUtils.XADES_EPES : SIAXadesUtils.XADES_BES;
		boolean selloLocal = tsRutaP12 != null && tsRutaP12.length() > 0;
		if (urlTSA != null || selloLocal) {
			tipoFirma = SIAXadesUtils.XADES_T;
		}
		String[] referencias = ids == null || ids.length == 0 ? null : ids.clone();
		for (int i = 0; referencias != null && i < referencias.length; i++) {
			// una estructura de firmas (<Informacion>) nombra la firma por su &uacute;ltimo Id, como la lee DocumentoFirmadoNegocio.esDocFirmado
			int pos = referencias[i].lastIndexOf("Id=\"");
			if (referencias[i].trim().startsWith("<") && pos != -1) {
				referencias[i] = "#" + referencias[i].substring(pos + 4, referencias[i].indexOf('"', pos + 4));
			}
		}
		if (referencias == null && firmaEnSerie) {
			referencias = ultimaFirma(doc); // SignXML la contrafirma
		}
		return new SignXML(rutaCAIni).firmarDocXML(doc, referencias, rutaP12, pwdP12, esServidor, tipoFirma, selloLocal,
				papelFirmante, lugar, acuerdo, tipoMime, urlTSA, tsRutaP12, tsPwdP12, SIAUtils.getEnconding(doc), nombreClaveFirma,
				nombreClaveTS, interfazFirma < 0 ? CryptoInterface.SUN_P12 : interfazFirma, spInfo, confEPES,
				algoritmo, firmaEnSerie);
	}

	/**
	 * Firma offline: compone el esqueleto de la firma XML del documento con el certificado del
	 * usuario (sin su clave) y devuelve "hash&amp;esqueleto" (ambos en Base64): el hash de la
	 * SignedInfo can&oacute;nica, que el usuario firma con su clave, y el documento con la firma
	 * y el SignatureValue vac&iacute;o, donde se pone luego el hash firmado. Sin ids y en serie, un
	 * documento ya firmado se firma como en firmarDocXML: la firma contrafirma su &uacute;ltima firma.
	 */
	public static byte[] firmarDocXMLOffline(byte[] doc, String[] ids, String posFirma, boolean firmaEnSerie,
			int tipoXades, String papelFirmante, String lugar, String acuerdo, String rutaCAIni, boolean esXML,
			String descripcion, String tipoMime, String encoding, String urlTSA, byte[] certUsuario, SPInfo spInfo,
			boolean confEPES, String algoritmo) throws SIAException {
		try {
			boolean sha256 = algoritmo != null && algoritmo.toUpperCase().startsWith("SHA256");
			javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbf.setXIncludeAware(false);
			dbf.setExpandEntityReferences(false);
			Document d = dbf.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(doc));
			org.w3c.dom.NodeList todos = d.getElementsByTagName("*");
			for (int i = 0; i < todos.getLength(); i++) {
				org.w3c.dom.Element e = (org.w3c.dom.Element) todos.item(i);
				if (e.hasAttribute("Id")) {
					e.setIdAttribute("Id", true);
				}
			}
			javax.xml.crypto.dsig.XMLSignatureFactory f = javax.xml.crypto.dsig.XMLSignatureFactory.getInstance("DOM");
			javax.xml.crypto.dsig.DigestMethod dm = f.newDigestMethod(
					sha256 ? javax.xml.crypto.dsig.DigestMethod.SHA256 : javax.xml.crypto.dsig.DigestMethod.SHA1, null);
			java.util.List<javax.xml.crypto.dsig.Reference> refs = new java.util.ArrayList<javax.xml.crypto.dsig.Reference>();
			String[] contrafirmar = (ids == null || ids.length == 0) && firmaEnSerie ? ultimaFirma(doc) : null;
			org.w3c.dom.Element contrafirmada = null;
			if (contrafirmar != null) {
				// como en SignXML: la firma nueva firma su SignatureValue y va en su CounterSignature
				contrafirmada = SIAXMLUtils.getFirtsElementById(d.getDocumentElement(), contrafirmar[0].substring(1));
				if (contrafirmada == null) throw new SIAException("405", "No existe el elemento con Id " + contrafirmar[0].substring(1));
				org.w3c.dom.Element valor = SignXML.valorContrafirmado(contrafirmada, "SignatureValue-" + Long.toHexString(System.nanoTime()));
				refs.add(f.newReference("#" + valor.getAttribute("Id"), dm, null, SIAXMLNames.NSCounter1_3_2, null));
			} else if (ids == null || ids.length == 0) {
				refs.add(f.newReference("", dm, java.util.Collections.singletonList(f.newTransform(
						javax.xml.crypto.dsig.Transform.ENVELOPED, (javax.xml.crypto.dsig.spec.TransformParameterSpec) null)), null, null));
			} else {
				for (String id : ids) {
					refs.add(f.newReference(id, dm));
				}
			}
			javax.xml.crypto.dsig.SignedInfo si = f.newSignedInfo(
					f.newCanonicalizationMethod(javax.xml.crypto.dsig.CanonicalizationMethod.INCLUSIVE,
							(javax.xml.crypto.dsig.spec.C14NMethodParameterSpec) null),
					f.newSignatureMethod(sha256 ? "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256"
							: javax.xml.crypto.dsig.SignatureMethod.RSA_SHA1, null), refs);
			java.security.cert.X509Certificate cert = (java.security.cert.X509Certificate) java.security.cert.CertificateFactory
					.getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(certUsuario));
			javax.xml.crypto.dsig.keyinfo.KeyInfoFactory kif = f.getKeyInfoFactory();
			javax.xml.crypto.dsig.keyinfo.KeyInfo ki = kif.newKeyInfo(java.util.Collections.singletonList(
					kif.newX509Data(java.util.Collections.singletonList(cert))));
			// con su Id, como la de SignXML: la estructura de firmas la nombra para firmar en serie
			javax.xml.crypto.dsig.XMLSignature firma = f.newXMLSignature(si, ki, null, "Signature-" + Long.toHexString(System.nanoTime()), null);
			// La firma se calcula con una clave de un solo uso: su valor se descarta y s&oacute;lo
			// queda la SignedInfo, que no depende de la clave.
			java.security.KeyPairGenerator kpg = java.security.KeyPairGenerator.getInstance("RSA");
			kpg.initialize(1024);
			// la de un documento ENI va en sus firmas (enids:firma TF02), como las pone SimpleXAdESSigner
			org.w3c.dom.Element padre = contrafirmada != null ? SignXML.contrafirma(contrafirmada) : d.getDocumentElement();
			org.w3c.dom.Element firmas = (org.w3c.dom.Element) d.getElementsByTagNameNS(NameSpaces.enids, NameSpaces.FIRMAS).item(0);
			if (firmas != null) {
				String p = firmas.getPrefix() == null ? "" : firmas.getPrefix() + ":";
				org.w3c.dom.Element eni = (org.w3c.dom.Element) firmas.appendChild(d.createElementNS(NameSpaces.enids, p + NameSpaces.FIRMA));
				eni.setAttribute(NameSpaces.ATT_ID, "FIRMA_" + firmas.getElementsByTagNameNS(NameSpaces.enids, NameSpaces.FIRMA).getLength());
				eni.appendChild(d.createElementNS(NameSpaces.enids, p + NameSpaces.TIPO_FIRMA)).setTextContent("TF02");
				padre = (org.w3c.dom.Element) eni.appendChild(d.createElementNS(NameSpaces.enids, p + NameSpaces.CONTENIDO_FIRMA))
						.appendChild(d.createElementNS(NameSpaces.enids, p + NameSpaces.FIRMA_CON_CERTIFICADO));
			}
			javax.xml.crypto.dsig.dom.DOMSignContext ctx = new javax.xml.crypto.dsig.dom.DOMSignContext(
					kpg.generateKeyPair().getPrivate(), padre);
			ctx.setProperty("javax.xml.crypto.dsig.cacheReference", Boolean.TRUE);
			firma.sign(ctx);
			byte[] c14n = SIAUtils.readInputStream(si.getCanonicalizedData());
			byte[] hash = java.security.MessageDigest.getInstance(sha256 ? "SHA-256" : "SHA-1").digest(c14n);
			org.w3c.dom.NodeList valores = d.getElementsByTagNameNS(javax.xml.crypto.dsig.XMLSignature.XMLNS, "SignatureValue");
			Node valor = valores.item(valores.getLength() - 1);
			while (valor.getFirstChild() != null) {
				valor.removeChild(valor.getFirstChild());
			}
			byte[] esqueleto = SIAXMLUtils.docToBinary(d, SIAUtils.getEnconding(doc));
			return (java.util.Base64.getEncoder().encodeToString(hash) + "&"
					+ java.util.Base64.getEncoder().encodeToString(esqueleto)).getBytes("UTF-8");
		} catch (SIAException e) {
			throw e;
		} catch (Exception e) {
			throw new SIAException(e, "441", e.getMessage());
		}
	}

	/**
	 * En serie y sin ids, lo que firma la nueva firma de un documento ya firmado: su &uacute;ltima firma
	 * (SIAXMLUtils.getIdAFirmar, "#id"); null si no tiene firmas o es ENI (la nueva va en sus firmas).
	 */
	private static String[] ultimaFirma(byte[] doc) throws SIAException {
		if (SIAXMLUtils.byteArrayToDocument(doc, false).getElementsByTagNameNS(NameSpaces.enids, NameSpaces.FIRMAS).getLength() > 0) {
			return null;
		}
		String id = SIAXMLUtils.getIdAFirmar(doc);
		return id == null ? null : new String[] { id };
	}

	/**
	 * Firma PKCS#7 de un documento con el certificado de un PKCS#12.
	 * 
	 * @param doc datos a firmar.
	 * @param rutaP12 almac&eacute;n del firmante.
	 * @param pwdP12 contrase&ntilde;a.
	 * @param devolverXML true devuelve un P7XML (datos y firma); false la firma en Base64.
	 */
	public static byte[] firmarDocP7(byte[] doc, String rutaP12, String pwdP12, boolean devolverXML) throws SIAException {
		SIAP7Sign firmador = new SIAP7Sign();
		firmador.loginPKCS12(rutaP12, pwdP12);
		try {
			byte[] p7 = firmador.sign(doc, false);
			return devolverXML ? P7XML.generar(doc, p7) : SIAUtils.codificarBase64(p7);
		} finally {
			firmador.logout();
		}
	}

	/**
	 * Como {@link #firmarDocP7}; el nombre del documento queda en la traza.
	 */
	public static byte[] firmarDocP7ConNombre(byte[] doc, String rutaP12, String pwdP12, boolean devolverXML, String nombre)
			throws SIAException {
		SIALogger.println(3, "Firma PKCS#7 de " + nombre);
		return firmarDocP7(doc, rutaP12, pwdP12, devolverXML);
	}

	/**
	 * Valida las firmas de un documento XML.
	 * 
	 * @return el resultado; c&oacute;digo "000" si todas son v&aacute;lidas.
	 */
	public static ElResultadoValidacionGenerica validarDocXMLSig(byte[] doc, String rutaCAIni, boolean esServidor,
			CryptoInterface crypto, boolean validarConfianza, String sistema) {
		try {
			new VerifyXML().verifyDocXML(doc, rutaCAIni, esServidor, crypto, validarConfianza, sistema, null);
			return new ElResultadoValidacionGenerica("000", SIAError.getDescription("000"), "Firma v\u00e1lida", doc,
					rutaCAIni, sistema, esServidor);
		} catch (SIAException e) {
			return new ElResultadoValidacionGenerica(e.getErrorCode(), e.getDescription(), e.getMessage(), doc,
					rutaCAIni, sistema, esServidor);
		}
	}

	/**
	 * Valida las firmas de un documento XML sin comprobar la confianza ni la revocaci&oacute;n.
	 */
	public static ElResultadoValidacionGenerica validarDocXMLSigDEPRECADO(byte[] doc, String rutaCAIni, boolean esServidor,
			CryptoInterface crypto) {
		try {
			new VerifyXML().verifyDocXMLDEPRECADO(doc, rutaCAIni, esServidor, crypto);
			return new ElResultadoValidacionGenerica("000", SIAError.getDescription("000"), "Firma v\u00e1lida", doc);
		} catch (SIAException e) {
			return new ElResultadoValidacionGenerica(e.getErrorCode(), e.getDescription(), e.getMessage(), doc);
		}
	}

	/**
	 * Valida una firma PKCS#7.
	 * 
	 * @return "000" si es v&aacute;lida.
	 */
	public static String validarP7(byte[] p7, byte[] datos, boolean verifCRL, boolean verifConfianza, String rutaCAIni,
			CryptoInterface crypto, String sistema) throws SIAException {
		new SIAP7Verification(rutaCAIni).verify(rutaCAIni, p7, datos, false, verifCRL, verifConfianza, crypto, sistema);
		return "000";
	}

	/**
	 * Como {@link #validarP7(byte[], byte[], boolean, boolean, String, CryptoInterface, String)}
	 * sin sistema.
	 */
	public static String validarP7(byte[] p7, byte[] datos, boolean verifCRL, boolean verifConfianza, String rutaCAIni,
			CryptoInterface crypto) throws SIAException {
		return validarP7(p7, datos, verifCRL, verifConfianza, rutaCAIni, crypto, null);
	}

	/**
	 * Reduce las firmas XAdES-A de un documento a XAdES-XL quitando sus sellos de archivo.
	 */
	public static byte[] reducirXadesAtoXadesXl(byte[] doc) throws SIAException {
		String codificacion = SIAUtils.getEnconding(doc);
		Document d = SIAXMLUtils.byteArrayToDocument(doc, false);
		ArrayList sellos = SIAXMLUtils.getNodesByLocalName(d.getDocumentElement(), "ArchiveTimeStamp");
		for (int i = 0; i < sellos.size(); i++) {
			Node n = (Node) sellos.get(i);
			n.getParentNode().removeChild(n);
		}
		return SIAXMLUtils.docToBinary(d, codificacion);
	}
}
