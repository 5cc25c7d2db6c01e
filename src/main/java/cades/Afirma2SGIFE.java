/*
 * Builds an XML report with one Firma element per signer found in the signature bytes. Signer data
 * comes from the certificates and the verdict comes from the DSS response. firmantes reads the
 * signers either from PDF signature fields or from a CMS SignedData. transform2SGIFEReport parses
 * the response, reads ResultMajor and ResultMessage once and puts the same estado and descEstado
 * under every Firma. Both inputs are parsed again on every run.
 */
package cades;

import imp.ConstantesSgife;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.cms.Time;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfPKCS7;
import com.itextpdf.text.pdf.PdfReader;

/**
 * Convierte la respuesta DSS de @firma sobre una firma CAdES o PAdES en el informe SGIFE:
 * &lt;Informacion&gt;&lt;Firma DN EmisorDN FechaFirma Id IdCertificado ValidoDesde ValidoHasta&gt;
 * &lt;ValidacionEstadoFirma&gt;&lt;estado/&gt;&lt;descEstado/&gt;...
 */
public class Afirma2SGIFE {

	private static final String DSS = "urn:oasis:names:tc:dss:1.0:core:schema";
	/**
	 * ResultMajor value, compared ignoring case, that gives estado "0". Any other value, or a
	 * missing ResultMajor, gives "1".
	 */
	private static final String VALIDA = "urn:afirma:dss:1.0:profile:XSS:resultmajor:ValidSignature";

	private byte[] firma;
	private byte[] respuestaDSS;

	/**
	 * Both arrays are kept by reference; nothing is parsed until transform2SGIFEReport runs.
	 */
	public Afirma2SGIFE(byte[] firma, byte[] respuestaDSS) {
		this.firma = firma;
		this.respuestaDSS = respuestaDSS;
	}

	/** Firmante: certificado y fecha de firma (si consta). */
	private static class Firmante {
		X509Certificate cert;
		Date fecha;
	}

	private List<Firmante> firmantes() throws Exception {
		List<Firmante> ret = new ArrayList<Firmante>();
		// Only input longer than four bytes that starts with "%PDF" is read as a PDF. Everything
		// else is parsed as CMS, and bytes that are not a SignedData throw from the constructor.
		if (firma.length > 4 && new String(firma, 0, 4, "ISO-8859-1").equals("%PDF")) {
			AcroFields af = new PdfReader(firma).getAcroFields();
			for (String n : af.getSignatureNames()) {
				PdfPKCS7 p7 = af.verifySignature(n, "BC");
				Firmante f = new Firmante();
				f.cert = p7.getSigningCertificate();
				f.fecha = p7.getSignDate().getTime();
				ret.add(f);
			}
		} else {
			CMSSignedData sd = new CMSSignedData(firma);
			for (Object o : sd.getSignerInfos().getSigners()) {
				SignerInformation si = (SignerInformation) o;
				// Takes the first certificate in the SignedData that matches the signer
				// identifier. If none is carried, next() throws NoSuchElementException and no
				// report is produced.
				Object c = sd.getCertificates().getMatches(si.getSID()).iterator().next();
				Firmante f = new Firmante();
				f.cert = new JcaX509CertificateConverter().getCertificate((X509CertificateHolder) c);
				// Signed attributes and signing-time are optional, so fecha may stay null, and the
				// report then omits FechaFirma for that signer.
				if (si.getSignedAttributes() != null) {
					Attribute t = si.getSignedAttributes().get(CMSAttributes.signingTime);
					if (t != null) f.fecha = Time.getInstance(t.getAttrValues().getObjectAt(0)).getDate();
				}
				ret.add(f);
			}
		}
		return ret;
	}

	/**
	 * @return el informe SGIFE en XML
	 */
	public String transform2SGIFEReport() throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		// With DOCTYPE declarations disallowed, a response that carries one fails to parse instead
		// of producing a report.
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document dss = f.newDocumentBuilder().parse(new ByteArrayInputStream(respuestaDSS));
		String major = texto(dss, "ResultMajor");
		String mensaje = texto(dss, "ResultMessage");
		Document doc = f.newDocumentBuilder().newDocument();
		Element info = doc.createElement(ConstantesSgife.TAG_INFORMACION);
		doc.appendChild(info);
		// Dates are rendered as day/month/four-digit year with 24-hour time, in the JVM default
		// time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		int i = 0;
		for (Firmante fi : firmantes()) {
			Element e = doc.createElement(ConstantesSgife.TAG_FIRMA);
			// The pre-increment numbers the signers 1, 2, 3 and so on, in the order firmantes
			// returns them.
			e.setAttribute(ConstantesSgife.ATT_Id, String.valueOf(++i));
			e.setAttribute(ConstantesSgife.ATT_DN, fi.cert.getSubjectX500Principal().getName());
			e.setAttribute(ConstantesSgife.ATT_EmisorDN, fi.cert.getIssuerX500Principal().getName());
			e.setAttribute(ConstantesSgife.ATT_IdCertificado, fi.cert.getSerialNumber().toString());
			e.setAttribute(ConstantesSgife.ATT_ValidoDesde, sdf.format(fi.cert.getNotBefore()));
			e.setAttribute(ConstantesSgife.ATT_ValidoHasta, sdf.format(fi.cert.getNotAfter()));
			if (fi.fecha != null) e.setAttribute(ConstantesSgife.ATT_FechaFirma, sdf.format(fi.fecha));
			Element v = doc.createElement(ConstantesSgife.TAG_VALIDACION_ESTADO_FIRMA);
			Element est = doc.createElement(ConstantesSgife.TAG_ESTADO);
			// The verdict comes from the whole response, not from each signer, so with two signers
			// both get the same estado.
			est.appendChild(doc.createTextNode(VALIDA.equalsIgnoreCase(major) ? "0" : "1"));
			v.appendChild(est);
			Element desc = doc.createElement(ConstantesSgife.TAG_DESCESTADO);
			// Without ResultMessage the description falls back to the ResultMajor text, and to the
			// literal "null" when both are missing.
			desc.appendChild(doc.createTextNode(mensaje == null ? String.valueOf(major) : mensaje));
			v.appendChild(desc);
			e.appendChild(v);
			info.appendChild(e);
		}
		StringWriter sw = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(sw));
		return sw.toString();
	}

	private static String texto(Document doc, String local) {
		NodeList l = doc.getElementsByTagNameNS(DSS, local);
		// Only the first matching element in the DSS namespace counts, and its text is trimmed.
		// null means no such element exists.
		return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
	}
}
