/*
 * Stand-in for the @firma server's DSS verify service (DSSAfirmaVerify), which cannot be had here.
 * A plain HTTP server on localhost: it reads the DSS VerifyRequest, checks the signature for real
 * (XML signatures with the JDK through XadesSigner, CMS with BouncyCastle through CadesSigner, PDF
 * with iText) and answers a DSS VerifyResponse. Upgrades (ReturnUpdatedSignature) to the ES-T form
 * add a signature time-stamp made by the server's own time-stamping key (generated at start-up)
 * to a valid CAdES or XAdES signature; other forms need revocation data and get a RequesterError.
 * A request with ReturnVerificationReport gets a vr:VerificationReport: one IndividualSignatureReport
 * a signature, with that signature's own check (SigMathOK), its signer certificate
 * (ReadableCertificateInfo) and its signature time-stamps (creation time and serial number).
 * Start: java es.gob.afirma.standin.DSSAfirmaVerifyServer [port]  (port 0 or none: a free one)
 */
package es.gob.afirma.standin;

import es.gob.afirma.signature.cades.CadesSigner;
import es.gob.afirma.signature.xades.XadesSigner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.security.auth.x500.X500Principal;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xml.security.c14n.Canonicalizer;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.bouncycastle.x509.X509V3CertificateGenerator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfPKCS7;
import com.itextpdf.text.pdf.PdfReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class DSSAfirmaVerifyServer {

	static final String DSS = "urn:oasis:names:tc:dss:1.0:core:schema";
	static final String VALID = "urn:afirma:dss:1.0:profile:XSS:resultmajor:ValidSignature";
	static final String INVALID = "urn:afirma:dss:1.0:profile:XSS:resultmajor:InvalidSignature";
	static final String REQUESTER_ERROR = "urn:oasis:names:tc:dss:1.0:resultmajor:RequesterError";

	private HttpServer server;

	/** Arranca en localhost; port 0 toma uno libre. */
	public DSSAfirmaVerifyServer(int port) throws Exception {
		if (java.security.Security.getProvider("BC") == null) {
			java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// Every path and HTTP method reaches this one handler, so any service name after the base
		// URL is answered as a verify request; @firma serves each of its DSS services at its own
		// endpoint.
		server.createContext("/", this::atiende);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** URL base que se pone en afirma.dss.url */
	public String getUrl() {
		return "http://localhost:" + getPort() + "/afirmaws/services";
	}

	public void stop() {
		server.stop(0);
	}

	private void atiende(HttpExchange ex) {
		try {
			InputStream is = ex.getRequestBody();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			for (int n; (n = is.read(b)) > 0;) baos.write(b, 0, n);
			String resp = responde(baos.toByteArray());
			byte[] out = resp.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().add("Content-Type", "text/xml; charset=UTF-8");
			ex.sendResponseHeaders(200, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception e2) {
			}
		} finally {
			ex.close();
		}
	}

	private static String texto(Document doc, String local) {
		NodeList l = doc.getElementsByTagNameNS(DSS, local);
		return l.getLength() == 0 ? null : ((Element) l.item(0)).getTextContent().trim();
	}

	/** Verifica la firma de la petición y compone la respuesta. */
	String responde(byte[] peticion) {
		String major;
		String mensaje;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(peticion));
			String xml = texto(doc, "Base64XML");
			String firma = texto(doc, "Base64Signature");
			String datos = texto(doc, "Base64Data");
			NodeList upd = doc.getElementsByTagNameNS(DSS, "ReturnUpdatedSignature");
			if (upd.getLength() > 0) {
				return amplia(((Element) upd.item(0)).getAttribute("Type"), xml, firma, datos);
			}
			boolean ok;
			List<String> informes = new ArrayList<String>();
			if (firma == null && xml != null) {
				byte[] xb = Base64.getMimeDecoder().decode(xml);
				ok = new XadesSigner().verifySignature(xb);
				informesXml(xb, informes);
			} else if (firma != null) {
				byte[] fb = Base64.getMimeDecoder().decode(firma);
				if (fb.length > 4 && new String(fb, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF")) {
					ok = verificaPdf(fb, informes);
				} else {
					byte[] db = datos == null || datos.length() == 0 ? null : Base64.getMimeDecoder().decode(datos);
					ok = new CadesSigner().verifySignature(fb, db);
					informesCms(fb, db, informes);
				}
			} else {
				return respuesta(REQUESTER_ERROR, "La peticion no contiene firma");
			}
			// The result rests only on the signature values: the signer certificate is not checked
			// for trust, validity dates or revocation, which @firma checks before it calls a
			// signature valid, and the report built below carries no certificate-path result
			// either.
			major = ok ? VALID : INVALID;
			mensaje = ok ? "La firma es valida" : "La firma no es valida";
			if (doc.getElementsByTagNameNS(VR, "ReturnVerificationReport").getLength() > 0) {
				StringBuilder sb = new StringBuilder("<dss:OptionalOutputs><vr:VerificationReport xmlns:vr=\"" + VR
						+ "\" xmlns:afxp=\"urn:afirma:dss:1.0:profile:XSS:schema\">");
				for (String informe : informes) sb.append(informe);
				return respuesta(major, mensaje, sb.append("</vr:VerificationReport></dss:OptionalOutputs>").toString());
			}
		} catch (Exception e) {
			major = INVALID;
			mensaje = "La firma no es valida: " + e.getMessage();
		}
		return respuesta(major, mensaje);
	}

	private static boolean verificaPdf(byte[] pdf, List<String> informes) throws Exception {
		AcroFields af = new PdfReader(pdf).getAcroFields();
		java.util.List<String> nombres = af.getSignatureNames();
		if (nombres.isEmpty()) return false;
		boolean ok = true;
		for (String n : nombres) {
			PdfPKCS7 p7 = af.verifySignature(n, "BC");
			boolean v = p7.verify();
			informes.add(informe(v, p7.getSigningCertificate(), p7.getTimeStampToken() == null
					? Collections.<TimeStampToken>emptyList() : Collections.singletonList(p7.getTimeStampToken())));
			ok &= v;
		}
		return ok;
	}

	/** Verifica cada ds:Signature por separado con la clave de su primer certificado X509 y lee sus sellos XAdES. */
	private static void informesXml(byte[] xml, List<String> informes) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
		NodeList sigs = doc.getElementsByTagNameNS(DS, "Signature");
		NodeList todos = doc.getElementsByTagName("*");
		for (int i = 0; i < sigs.getLength(); i++) {
			Element sig = (Element) sigs.item(i);
			NodeList cs = sig.getElementsByTagNameNS(DS, "X509Certificate");
			X509Certificate cert = cs.getLength() == 0 ? null : (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(cs.item(0).getTextContent())));
			boolean ok = false;
			if (cert != null) {
				DOMValidateContext vc = new DOMValidateContext(cert.getPublicKey(), sig);
				vc.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
				for (int j = 0; j < todos.getLength(); j++) {
					Element e = (Element) todos.item(j);
					for (String id : new String[] {"Id", "ID", "id"}) if (e.hasAttribute(id)) vc.setIdAttributeNS(e, null, id);
				}
				try {
					ok = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(vc).validate(vc);
				} catch (Exception e) {
					ok = false;
				}
			}
			List<TimeStampToken> sellos = new ArrayList<TimeStampToken>();
			NodeList ets = sig.getElementsByTagNameNS(XADES, "EncapsulatedTimeStamp");
			for (int j = 0; j < ets.getLength(); j++) {
				// sólo los sellos de esta firma, no los de sus contrafirmas (que van dentro de ella)
				org.w3c.dom.Node p = ets.item(j).getParentNode();
				while (!(DS.equals(p.getNamespaceURI()) && "Signature".equals(p.getLocalName()))) p = p.getParentNode();
				if (p == sig) sellos.add(new TimeStampToken(new CMSSignedData(Base64.getMimeDecoder().decode(ets.item(j).getTextContent()))));
			}
			informes.add(informe(ok, cert, sellos));
		}
	}

	/** Verifica cada firmante de la firma CMS con su certificado y lee sus sellos (atributo no firmado). */
	private static void informesCms(byte[] fb, byte[] db, List<String> informes) throws Exception {
		CMSSignedData sd = db == null ? new CMSSignedData(fb) : new CMSSignedData(new CMSProcessableByteArray(db), fb);
		for (Object o : sd.getSignerInfos().getSigners()) {
			SignerInformation si = (SignerInformation) o;
			java.util.Collection<?> cs = sd.getCertificates().getMatches(si.getSID());
			X509Certificate cert = cs.isEmpty() ? null
					: new JcaX509CertificateConverter().setProvider("BC").getCertificate((X509CertificateHolder) cs.iterator().next());
			boolean ok = false;
			try {
				ok = cert != null && si.verify(cert, "BC");
			} catch (Exception e) {
				ok = false;
			}
			List<TimeStampToken> sellos = new ArrayList<TimeStampToken>();
			Attribute a = si.getUnsignedAttributes() == null ? null : si.getUnsignedAttributes().get(new DERObjectIdentifier(SELLO_CMS));
			for (int j = 0; a != null && j < a.getAttrValues().size(); j++) {
				sellos.add(new TimeStampToken(new CMSSignedData(a.getAttrValues().getObjectAt(j).getDERObject().getEncoded())));
			}
			informes.add(informe(ok, cert, sellos));
		}
	}

	/** vr:IndividualSignatureReport de una firma: su resultado, su firmante y sus sellos de tiempo. */
	private static String informe(boolean ok, X509Certificate cert, List<TimeStampToken> sellos) {
		StringBuilder sb = new StringBuilder("<vr:IndividualSignatureReport><dss:Result><dss:ResultMajor>")
				.append(ok ? VALID : INVALID).append("</dss:ResultMajor><dss:ResultMessage>")
				.append(ok ? "La firma es valida" : "La firma no es valida").append("</dss:ResultMessage></dss:Result>")
				.append("<vr:Details><vr:SignatureOK><vr:SigMathOK>urn:oasis:names:tc:dss:1.0:detail:")
				.append(ok ? "valid" : "invalid").append("</vr:SigMathOK></vr:SignatureOK>");
		if (cert != null) {
			sb.append("<afxp:ReadableCertificateInfo>");
			campo(sb, "DN", cert.getSubjectX500Principal().getName());
			campo(sb, "EmisorDN", cert.getIssuerX500Principal().getName());
			campo(sb, "IdCertificado", cert.getSerialNumber().toString());
			campo(sb, "ValidoDesde", cert.getNotBefore().toInstant().toString());
			campo(sb, "ValidoHasta", cert.getNotAfter().toInstant().toString());
			sb.append("</afxp:ReadableCertificateInfo>");
		}
		sb.append("</vr:Details>");
		if (!sellos.isEmpty()) {
			sb.append("<vr:Properties><vr:UnsignedProperties><vr:UnsignedSignatureProperties>");
			for (TimeStampToken t : sellos) {
				sb.append("<vr:SignatureTimeStamp><vr:TimeStampContent><vr:SerialNumber>").append(t.getTimeStampInfo().getSerialNumber())
						.append("</vr:SerialNumber><vr:CreationTime>").append(t.getTimeStampInfo().getGenTime().toInstant())
						.append("</vr:CreationTime></vr:TimeStampContent></vr:SignatureTimeStamp>");
			}
			sb.append("</vr:UnsignedSignatureProperties></vr:UnsignedProperties></vr:Properties>");
		}
		return sb.append("</vr:IndividualSignatureReport>").toString();
	}

	private static void campo(StringBuilder sb, String nombre, String valor) {
		sb.append("<afxp:ReadableField><afxp:FieldIdentity>").append(nombre).append("</afxp:FieldIdentity><afxp:FieldValue>")
				.append(valor.replace("&", "&amp;").replace("<", "&lt;")).append("</afxp:FieldValue></afxp:ReadableField>");
	}

	static final String SUCCESS = "urn:oasis:names:tc:dss:1.0:resultmajor:Success";
	static final String ES_T = "urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-T";
	static final String XADES = "http://uri.etsi.org/01903/v1.3.2#";
	static final String DS = "http://www.w3.org/2000/09/xmldsig#";
	static final String VR = "urn:oasis:names:tc:dss:1.0:profiles:verificationreport:schema#";
	static final String SELLO_CMS = "1.2.840.113549.1.9.16.2.14";

	private PrivateKey claveTSA;
	private X509Certificate certTSA;

	/** Clave y certificado (con uso extendido timeStamping) de la TSA del servidor. */
	private synchronized void tsa() throws Exception {
		if (claveTSA != null) return;
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		KeyPair kp = kpg.generateKeyPair();
		X509V3CertificateGenerator g = new X509V3CertificateGenerator();
		X500Principal dn = new X500Principal("CN=TSA DSSAfirmaVerify stand-in,C=ES");
		g.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
		g.setIssuerDN(dn);
		g.setSubjectDN(dn);
		g.setNotBefore(new Date(System.currentTimeMillis() - 3600000L));
		g.setNotAfter(new Date(System.currentTimeMillis() + 365L * 86400000L));
		g.setPublicKey(kp.getPublic());
		g.setSignatureAlgorithm("SHA256withRSA");
		g.addExtension(X509Extensions.ExtendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
		certTSA = g.generate(kp.getPrivate(), "BC");
		claveTSA = kp.getPrivate();
	}

	/** Sello de tiempo (RFC 3161) sobre los datos. */
	private byte[] sello(byte[] datos) throws Exception {
		tsa();
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(datos);
		TimeStampRequestGenerator rg = new TimeStampRequestGenerator();
		rg.setCertReq(true);
		TimeStampRequest req = rg.generate(TSPAlgorithms.SHA256, hash);
		TimeStampTokenGenerator tg = new TimeStampTokenGenerator(claveTSA, certTSA, TSPAlgorithms.SHA256, "1.3.6.1.4.1.99999.1");
		tg.addCertificates(new JcaCertStore(Collections.singletonList(certTSA)));
		return tg.generate(req, BigInteger.valueOf(System.nanoTime()), new Date(), "BC").getEncoded();
	}

	/** Amplía a ES-T una firma válida. */
	private String amplia(String forma, String xml, String firma, String datos) throws Exception {
		// Forms past ES-T, which @firma builds from the revocation data it gathers, are refused
		// here.
		if (!ES_T.equals(forma)) {
			return respuesta(REQUESTER_ERROR, "Solo se admite la ampliacion a " + ES_T);
		}
		if (firma == null && xml != null) {
			byte[] b = Base64.getMimeDecoder().decode(xml);
			if (!new XadesSigner().verifySignature(b)) return respuesta(INVALID, "La firma no es valida");
			return actualizada(SUCCESS, "Firma ampliada a ES-T", "<dss:DocumentWithSignature><dss:Document><dss:Base64XML>"
					+ Base64.getEncoder().encodeToString(ampliaXades(b)) + "</dss:Base64XML></dss:Document></dss:DocumentWithSignature>");
		}
		if (firma != null) {
			byte[] fb = Base64.getMimeDecoder().decode(firma);
			byte[] db = datos == null || datos.length() == 0 ? null : Base64.getMimeDecoder().decode(datos);
			if (fb.length > 4 && new String(fb, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF")) {
				// PDF signatures are not upgraded here, while @firma can extend PAdES signatures
				// to a long-term form.
				return respuesta(REQUESTER_ERROR, "La ampliacion de firmas PAdES no esta disponible");
			}
			CMSSignedData sd = new CMSSignedData(fb);
			if (sd.getSignedContent() != null || db != null) {
				if (!new CadesSigner().verifySignature(fb, db)) return respuesta(INVALID, "La firma no es valida");
			}
			List<SignerInformation> nuevos = new ArrayList<SignerInformation>();
			for (Object o : sd.getSignerInfos().getSigners()) {
				SignerInformation si = (SignerInformation) o;
				DERObjectIdentifier oid = new DERObjectIdentifier("1.2.840.113549.1.9.16.2.14");
				Attribute ts = new Attribute(oid, new DERSet(new ASN1InputStream(sello(si.getSignature())).readObject()));
				Hashtable<Object, Attribute> t = si.getUnsignedAttributes() == null ? new Hashtable<Object, Attribute>()
						: si.getUnsignedAttributes().toHashtable();
				t.put(oid, ts);
				nuevos.add(SignerInformation.replaceUnsignedAttributes(si, new AttributeTable(t)));
			}
			byte[] nueva = CMSSignedData.replaceSigners(sd, new SignerInformationStore(nuevos)).getEncoded();
			return actualizada(SUCCESS, "Firma ampliada a ES-T", "<dss:UpdatedSignature Type=\"" + ES_T
					+ "\"><dss:SignatureObject><dss:Base64Signature>" + Base64.getEncoder().encodeToString(nueva)
					+ "</dss:Base64Signature></dss:SignatureObject></dss:UpdatedSignature>");
		}
		return respuesta(REQUESTER_ERROR, "La peticion no contiene firma");
	}

	/** Añade a cada firma XAdES un xades:SignatureTimeStamp sobre su ds:SignatureValue canonicalizado. */
	private byte[] ampliaXades(byte[] xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
		org.apache.xml.security.Init.init();
		Canonicalizer c14n = Canonicalizer.getInstance(Canonicalizer.ALGO_ID_C14N_OMIT_COMMENTS);
		NodeList qps = doc.getElementsByTagNameNS(XADES, "QualifyingProperties");
		for (int i = 0; i < qps.getLength(); i++) {
			Element qp = (Element) qps.item(i);
			Element sig = (Element) qp.getParentNode().getParentNode();
			Element sv = (Element) sig.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "SignatureValue").item(0);
			byte[] tst = sello(c14n.canonicalizeSubtree(sv));
			Element up = (Element) qp.getElementsByTagNameNS(XADES, "UnsignedProperties").item(0);
			if (up == null) up = (Element) qp.appendChild(doc.createElementNS(XADES, "xades:UnsignedProperties"));
			Element usp = (Element) up.getElementsByTagNameNS(XADES, "UnsignedSignatureProperties").item(0);
			if (usp == null) usp = (Element) up.appendChild(doc.createElementNS(XADES, "xades:UnsignedSignatureProperties"));
			Element st = (Element) usp.appendChild(doc.createElementNS(XADES, "xades:SignatureTimeStamp"));
			st.setAttribute("Id", sig.getAttribute("Id") + "-SignatureTimeStamp");
			Element cm = (Element) st.appendChild(doc.createElementNS("http://www.w3.org/2000/09/xmldsig#", "ds:CanonicalizationMethod"));
			cm.setAttribute("Algorithm", Canonicalizer.ALGO_ID_C14N_OMIT_COMMENTS);
			Element et = (Element) st.appendChild(doc.createElementNS(XADES, "xades:EncapsulatedTimeStamp"));
			et.appendChild(doc.createTextNode(Base64.getEncoder().encodeToString(tst)));
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(baos));
		return baos.toByteArray();
	}

	private static String actualizada(String major, String mensaje, String salida) {
		return "<dss:VerifyResponse xmlns:dss=\"" + DSS + "\" xmlns:ades=\"urn:oasis:names:tc:dss:1.0:profiles:AdES:schema#\">"
				+ "<dss:Result><dss:ResultMajor>" + major + "</dss:ResultMajor><dss:ResultMessage>" + mensaje
				+ "</dss:ResultMessage></dss:Result><dss:OptionalOutputs>" + salida
				+ "<ades:SignatureForm>" + ES_T + "</ades:SignatureForm></dss:OptionalOutputs></dss:VerifyResponse>";
	}

	private static String respuesta(String major, String mensaje) {
		return respuesta(major, mensaje, "");
	}

	private static String respuesta(String major, String mensaje, String salidas) {
		return "<dss:VerifyResponse xmlns:dss=\"" + DSS + "\" Profile=\"urn:afirma:dss:1.0:profile:XSS\">"
				+ "<dss:Result><dss:ResultMajor>" + major + "</dss:ResultMajor>"
				+ "<dss:ResultMessage xml:lang=\"es\">" + mensaje.replace("&", "&amp;").replace("<", "&lt;") + "</dss:ResultMessage>"
				+ "</dss:Result>" + salidas + "</dss:VerifyResponse>";
	}

	public static void main(String[] args) throws Exception {
		DSSAfirmaVerifyServer s = new DSSAfirmaVerifyServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("DSSAfirmaVerify en " + s.getUrl());
	}
}
