/*
 * Stand-in for the Integr@ library (es.gob.afirma, not served by any registry): only the members
 * the project calls, written from its callers. CMS/CAdES work is done by BouncyCastle 1.46.
 */
package es.gob.afirma.signature.cades;

import es.gob.afirma.signature.SigningException;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.ess.ESSCertID;
import org.bouncycastle.asn1.ess.SigningCertificate;
import org.bouncycastle.asn1.esf.OtherHashAlgAndValue;
import org.bouncycastle.asn1.esf.SignaturePolicyId;
import org.bouncycastle.asn1.esf.SignaturePolicyIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

/**
 * Firma CAdES-BES (implícita o explícita), contrafirma y verificación local de firmas CMS.
 * Propiedades: cada clave con forma de OID lleva un atributo firmado en DER/Base64; las claves
 * cades.policyIdentifier, cades.policyDigestValue, cades.policyAlgorithm añaden la política.
 */
public class CadesSigner {

	static {
		if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
	}

	private static String digestOid(String alg) {
		String a = alg == null ? "SHA1" : alg.toUpperCase();
		if (a.startsWith("SHA256")) return CMSSignedDataGenerator.DIGEST_SHA256;
		if (a.startsWith("SHA384")) return CMSSignedDataGenerator.DIGEST_SHA384;
		if (a.startsWith("SHA512")) return CMSSignedDataGenerator.DIGEST_SHA512;
		return CMSSignedDataGenerator.DIGEST_SHA1;
	}

	private static AttributeTable atributos(X509Certificate cert, Properties props) throws Exception {
		Hashtable<Object, Attribute> t = new Hashtable<Object, Attribute>();
		byte[] hash = MessageDigest.getInstance("SHA-1").digest(cert.getEncoded());
		SigningCertificate sc = new SigningCertificate(new ESSCertID(hash));
		DERObjectIdentifier scOid = new DERObjectIdentifier("1.2.840.113549.1.9.16.2.12");
		t.put(scOid, new Attribute(scOid, new DERSet(sc)));
		if (props != null) {
			for (Map.Entry<Object, Object> e : props.entrySet()) {
				String k = e.getKey().toString();
				if (k.matches("[0-9]+(\\.[0-9]+)+")) {
					Attribute a = Attribute.getInstance(new ASN1InputStream(Base64.decode(e.getValue().toString())).readObject());
					t.put(a.getAttrType(), a);
				}
			}
			String pol = props.getProperty("cades.policyIdentifier");
			if (pol != null) {
				String alg = props.getProperty("cades.policyAlgorithm", "1.3.14.3.2.26");
				OtherHashAlgAndValue hv = new OtherHashAlgAndValue(new AlgorithmIdentifier(new DERObjectIdentifier(alg)),
						new DEROctetString(Base64.decode(props.getProperty("cades.policyDigestValue", ""))));
				SignaturePolicyIdentifier spi = new SignaturePolicyIdentifier(new SignaturePolicyId(new DERObjectIdentifier(pol), hv));
				DERObjectIdentifier spOid = new DERObjectIdentifier("1.2.840.113549.1.9.16.2.15");
				t.put(spOid, new Attribute(spOid, new DERSet(spi)));
			}
		}
		return new AttributeTable(t);
	}

	private static CMSSignedDataGenerator generador(String alg, KeyStore.PrivateKeyEntry pke, Properties props) throws Exception {
		X509Certificate cert = (X509Certificate) pke.getCertificate();
		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		gen.addSigner(pke.getPrivateKey(), cert, digestOid(alg), atributos(cert, props), null);
		List<Certificate> chain = new ArrayList<Certificate>();
		for (Certificate c : pke.getCertificateChain()) chain.add(c);
		gen.addCertificates(new JcaCertStore(chain));
		return gen;
	}

	/**
	 * @param mode "explicit mode" da una firma separada; cualquier otro ("implicit mode", "CAdES")
	 * incluye los datos
	 */
	public byte[] sign(byte[] data, String alg, String mode, KeyStore.PrivateKeyEntry pke, Properties props) throws SigningException {
		try {
			boolean implicita = mode == null || !mode.toLowerCase().startsWith("explicit");
			CMSSignedData sd = generador(alg, pke, props).generate(new CMSProcessableByteArray(data), implicita, "BC");
			return sd.getEncoded();
		} catch (Exception e) {
			throw new SigningException("Error al generar la firma CAdES: " + e.getMessage(), e);
		}
	}

	/**
	 * Contrafirma todos los firmantes de la firma CMS dada.
	 */
	public byte[] counterSign(byte[] signature, String alg, KeyStore.PrivateKeyEntry pke, Properties props) throws SigningException {
		try {
			CMSSignedData sd = new CMSSignedData(signature);
			List<SignerInformation> nuevos = new ArrayList<SignerInformation>();
			for (Object o : sd.getSignerInfos().getSigners()) {
				SignerInformation si = (SignerInformation) o;
				SignerInformationStore cs = generador(alg, pke, null).generateCounterSigners(si, "BC");
				nuevos.add(SignerInformation.addCounterSigners(si, cs));
			}
			return CMSSignedData.replaceSigners(sd, new SignerInformationStore(nuevos)).getEncoded();
		} catch (Exception e) {
			throw new SigningException("Error al contrafirmar: " + e.getMessage(), e);
		}
	}

	/**
	 * Verifica cada firmante (y sus contrafirmas) con el certificado incluido en la firma.
	 * @param data datos firmados, usados solo si la firma no los incluye
	 */
	public boolean verifySignature(byte[] signature, byte[] data) throws SigningException {
		try {
			CMSSignedData sd = new CMSSignedData(signature);
			if (sd.getSignedContent() == null) {
				if (data == null) throw new SigningException("Firma explicita sin datos");
				sd = new CMSSignedData(new CMSProcessableByteArray(data), signature);
			}
			Collection<?> signers = sd.getSignerInfos().getSigners();
			if (signers.isEmpty()) return false;
			return verifica(sd, signers);
		} catch (SigningException e) {
			throw e;
		} catch (Exception e) {
			throw new SigningException("Error al verificar la firma CAdES: " + e.getMessage(), e);
		}
	}

	private static boolean verifica(CMSSignedData sd, Collection<?> signers) throws Exception {
		org.bouncycastle.util.Store certs = sd.getCertificates();
		for (Iterator<?> it = signers.iterator(); it.hasNext();) {
			SignerInformation si = (SignerInformation) it.next();
			Collection<?> c = certs.getMatches(si.getSID());
			if (c.isEmpty()) return false;
			X509Certificate cert = new org.bouncycastle.cert.jcajce.JcaX509CertificateConverter().setProvider("BC")
					.getCertificate((org.bouncycastle.cert.X509CertificateHolder) c.iterator().next());
			if (!si.verify(cert, "BC")) return false;
			Collection<?> cs = si.getCounterSignatures().getSigners();
			if (!cs.isEmpty() && !verifica(sd, cs)) return false;
		}
		return true;
	}
}
