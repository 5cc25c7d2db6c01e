/*
 * Stand-in for the Integr@ library (es.gob.afirma, not served by any registry): only the members
 * the project calls, written from its callers. XML signatures are made and checked with the JDK's
 * XML Digital Signature API (JSR 105); the XAdES part is SigningTime and SigningCertificate.
 */
package es.gob.afirma.signature.xades;

import es.gob.afirma.signature.SigningException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.xml.crypto.AlgorithmMethod;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.KeySelectorException;
import javax.xml.crypto.KeySelectorResult;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.XMLStructure;
import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLObject;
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

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Firma XAdES-BES enveloped o detached, contrafirma y verificación local de firmas XML.
 */
public class XadesSigner {

	public static final String XADES = "http://uri.etsi.org/01903/v1.3.2#";
	private static final String DS = XMLSignature.XMLNS;

	private final XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");

	private String digestUri(String alg) {
		String a = alg == null ? "SHA1" : alg.toUpperCase();
		if (a.startsWith("SHA256")) return DigestMethod.SHA256;
		if (a.startsWith("SHA512")) return DigestMethod.SHA512;
		return DigestMethod.SHA1;
	}

	private String sigUri(String alg) {
		String a = alg == null ? "SHA1" : alg.toUpperCase();
		if (a.startsWith("SHA256")) return "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256";
		if (a.startsWith("SHA512")) return "http://www.w3.org/2001/04/xmldsig-more#rsa-sha512";
		return SignatureMethod.RSA_SHA1;
	}

	/** Nombre del atributo Id del elemento (cualquier grafía de "id"), o null. */
	private static String idAttr(Element e) {
		NamedNodeMap m = e.getAttributes();
		for (int i = 0; i < m.getLength(); i++) {
			String n = ((Attr) m.item(i)).getName();
			if (n.equalsIgnoreCase("id")) return n;
		}
		return null;
	}

	/** Marca como atributo ID el atributo id de cada elemento del árbol. */
	private static void marcaIds(Element e, XMLCryptoContext ctx) {
		String n = idAttr(e);
		if (n != null) {
			e.setIdAttribute(n, true);
			if (ctx instanceof DOMSignContext) ((DOMSignContext) ctx).setIdAttributeNS(e, null, n);
			if (ctx instanceof DOMValidateContext) ((DOMValidateContext) ctx).setIdAttributeNS(e, null, n);
		}
		for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (c instanceof Element) marcaIds((Element) c, ctx);
		}
	}

	private static Document parse(byte[] xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	private static byte[] serializa(Document doc) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(baos));
		return baos.toByteArray();
	}

	private Element xades(Document doc, String nombre) {
		return doc.createElementNS(XADES, "xades:" + nombre);
	}

	private Element ds(Document doc, String nombre, String texto) {
		Element e = doc.createElementNS(DS, "ds:" + nombre);
		if (texto != null) e.appendChild(doc.createTextNode(texto));
		return e;
	}

	/** QualifyingProperties con SigningTime y SigningCertificate. */
	private Element propiedades(Document doc, String idSig, X509Certificate cert, String alg) throws Exception {
		Element qp = xades(doc, "QualifyingProperties");
		qp.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xades", XADES);
		qp.setAttribute("Target", "#" + idSig);
		Element sp = xades(doc, "SignedProperties");
		sp.setAttribute("Id", idSig + "-SignedProperties");
		qp.appendChild(sp);
		Element ssp = xades(doc, "SignedSignatureProperties");
		sp.appendChild(ssp);
		Element st = xades(doc, "SigningTime");
		st.appendChild(doc.createTextNode(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date())));
		ssp.appendChild(st);
		Element sc = xades(doc, "SigningCertificate");
		Element c = xades(doc, "Cert");
		Element cd = xades(doc, "CertDigest");
		String du = digestUri(alg);
		Element dm = ds(doc, "DigestMethod", null);
		dm.setAttribute("Algorithm", du);
		cd.appendChild(dm);
		String jca = du.equals(DigestMethod.SHA256) ? "SHA-256" : du.equals(DigestMethod.SHA512) ? "SHA-512" : "SHA-1";
		cd.appendChild(ds(doc, "DigestValue", java.util.Base64.getEncoder().encodeToString(MessageDigest.getInstance(jca).digest(cert.getEncoded()))));
		c.appendChild(cd);
		Element is = xades(doc, "IssuerSerial");
		is.appendChild(ds(doc, "X509IssuerName", cert.getIssuerX500Principal().getName()));
		is.appendChild(ds(doc, "X509SerialNumber", cert.getSerialNumber().toString()));
		c.appendChild(is);
		sc.appendChild(c);
		ssp.appendChild(sc);
		return qp;
	}

	private KeyInfo keyInfo(X509Certificate cert) {
		KeyInfoFactory kif = fac.getKeyInfoFactory();
		X509Data xd = kif.newX509Data(Collections.singletonList(cert));
		return kif.newKeyInfo(Collections.singletonList(xd));
	}

	/**
	 * Firma el elemento ref y coloca la firma como último hijo de loc.
	 * @param mode "XAdES Enveloped" (la firma va dentro de ref) o "XAdES Detached"
	 * @return el documento firmado serializado en UTF-8
	 */
	public byte[] sign(Element loc, Element ref, String id, String alg, String mode, KeyStore.PrivateKeyEntry pke, Properties props) throws SigningException {
		try {
			Document doc = loc.getOwnerDocument();
			// declara como atributos los espacios de nombres usados, para que la canonicalización
			// del árbol en memoria coincida con la del documento serializado
			doc.normalizeDocument();
			X509Certificate cert = (X509Certificate) pke.getCertificate();
			DOMSignContext dsc = new DOMSignContext(pke.getPrivateKey(), loc);
			dsc.setDefaultNamespacePrefix("ds");
			marcaIds(doc.getDocumentElement(), dsc);
			String refAttr = ref == null ? null : idAttr(ref);
			if (ref != null && refAttr == null) throw new SigningException("El elemento a firmar no tiene Id");
			String uri = ref == null ? "" : "#" + ref.getAttribute(refAttr);
			DigestMethod dm = fac.newDigestMethod(digestUri(alg), null);
			List<Transform> tr = new ArrayList<Transform>();
			if (mode != null && mode.toLowerCase().contains("enveloped")) {
				tr.add(fac.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null));
			}
			tr.add(fac.newTransform(CanonicalizationMethod.INCLUSIVE, (TransformParameterSpec) null));
			Element qp = propiedades(doc, id, cert, alg);
			Element sp = (Element) qp.getFirstChild();
			dsc.setIdAttributeNS(sp, null, "Id");
			List<Reference> refs = new ArrayList<Reference>();
			refs.add(fac.newReference(uri, dm, tr, null, id + "-Reference"));
			refs.add(fac.newReference("#" + sp.getAttribute("Id"), dm,
					Collections.singletonList(fac.newTransform(CanonicalizationMethod.INCLUSIVE, (TransformParameterSpec) null)),
					"http://uri.etsi.org/01903#SignedProperties", null));
			SignedInfo si = fac.newSignedInfo(fac.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
					fac.newSignatureMethod(sigUri(alg), null), refs);
			XMLObject obj = fac.newXMLObject(Collections.singletonList((XMLStructure) new DOMStructure(qp)), null, null, null);
			XMLSignature sig = fac.newXMLSignature(si, keyInfo(cert), Collections.singletonList(obj), id, id + "-SignatureValue");
			sig.sign(dsc);
			return serializa(doc);
		} catch (SigningException e) {
			throw e;
		} catch (Exception e) {
			throw new SigningException("Error al generar la firma XAdES: " + e.getMessage(), e);
		}
	}

	/**
	 * Contrafirma la firma con Id targetId: firma su SignatureValue y deja la contrafirma en
	 * xades:CounterSignature dentro de sus propiedades no firmadas.
	 */
	public byte[] counterSign(byte[] xml, String id, String targetId, String alg, KeyStore.PrivateKeyEntry pke, Properties props) throws SigningException {
		try {
			Document doc = parse(xml);
			Element target = null;
			NodeList sigs = doc.getElementsByTagNameNS(DS, "Signature");
			for (int i = 0; i < sigs.getLength(); i++) {
				if (targetId.equals(((Element) sigs.item(i)).getAttribute("Id"))) target = (Element) sigs.item(i);
			}
			if (target == null) throw new SigningException("No existe la firma " + targetId);
			Element sv = (Element) target.getElementsByTagNameNS(DS, "SignatureValue").item(0);
			if (sv.getAttribute("Id").length() == 0) sv.setAttribute("Id", targetId + "-SignatureValue");
			Element qp = (Element) target.getElementsByTagNameNS(XADES, "QualifyingProperties").item(0);
			if (qp == null) {
				Element o = ds(doc, "Object", null);
				target.appendChild(o);
				qp = xades(doc, "QualifyingProperties");
				qp.setAttribute("Target", "#" + targetId);
				o.appendChild(qp);
			}
			Element up = (Element) qp.getElementsByTagNameNS(XADES, "UnsignedProperties").item(0);
			if (up == null) {
				up = xades(doc, "UnsignedProperties");
				qp.appendChild(up);
			}
			Element usp = (Element) up.getElementsByTagNameNS(XADES, "UnsignedSignatureProperties").item(0);
			if (usp == null) {
				usp = xades(doc, "UnsignedSignatureProperties");
				up.appendChild(usp);
			}
			Element cs = xades(doc, "CounterSignature");
			usp.appendChild(cs);
			sign(cs, sv, id, alg, "XAdES Detached", pke, props);
			return serializa(doc);
		} catch (SigningException e) {
			throw e;
		} catch (Exception e) {
			throw new SigningException("Error al contrafirmar: " + e.getMessage(), e);
		}
	}

	/**
	 * Verifica todas las firmas XML del documento con el certificado de su KeyInfo.
	 * @return true si hay al menos una firma y todas son válidas
	 */
	public boolean verifySignature(byte[] xml) throws SigningException {
		try {
			Document doc = parse(xml);
			NodeList sigs = doc.getElementsByTagNameNS(DS, "Signature");
			if (sigs.getLength() == 0) throw new SigningException("El documento no contiene firmas XML");
			for (int i = 0; i < sigs.getLength(); i++) {
				DOMValidateContext vc = new DOMValidateContext(new CertKeySelector(), sigs.item(i));
				vc.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
				marcaIds(doc.getDocumentElement(), vc);
				XMLSignature sig = fac.unmarshalXMLSignature(vc);
				if (!sig.validate(vc)) return false;
			}
			return true;
		} catch (SigningException e) {
			throw e;
		} catch (Exception e) {
			throw new SigningException("Error al verificar la firma XML: " + e.getMessage(), e);
		}
	}

	/** Toma la clave pública del primer certificado X509 de la KeyInfo. */
	private static class CertKeySelector extends KeySelector {
		@Override
		public KeySelectorResult select(KeyInfo keyInfo, Purpose purpose, AlgorithmMethod method, XMLCryptoContext context)
				throws KeySelectorException {
			if (keyInfo != null) {
				for (Object o : keyInfo.getContent()) {
					if (o instanceof X509Data) {
						for (Object c : ((X509Data) o).getContent()) {
							if (c instanceof X509Certificate) {
								final Key k = ((X509Certificate) c).getPublicKey();
								return new KeySelectorResult() {
									public Key getKey() {
										return k;
									}
								};
							}
						}
					}
				}
			}
			throw new KeySelectorException("Sin certificado en KeyInfo");
		}
	}
}
