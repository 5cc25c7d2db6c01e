/*
 * Creates and extends CAdES signatures on CMS SignedData using the IAIK CMS classes. The methods
 * that change existing signatures each parse the input into a ContentInfo, wrap its SignedData in
 * a SignedDataMod, change it in place, put it back with setContent and re-encode it. firmarDocXML
 * and signDocumentXML instead wrap raw content in a new single-signer SHA-256 SignedData. All
 * upgrades go through upgradeSignature, which compares the signer's current type with the target
 * and adds only the timestamps, certificates and CRLs it lacks. Timestamps come either from a
 * PKCS#12-based generator or from an external TSA client loaded by reflection. The ini reference
 * given to the constructor is the only instance state, read when collecting chain certificates and
 * CRLs and when configuring external TSA clients.
 */
package es.cylenia.core.comunes;

import com.entrust.toolkit.security.provider.Initializer;

import es.cylenia.cades.EncapsulatedContent;
import es.cylenia.cades.gen.ContentInfoGen;
import es.cylenia.cades.gen.EncapsulatedContentInfoGen;
import es.cylenia.cades.gen.SignedDataGen;
import es.cylenia.cades.gen.SignedDataMod;
import es.cylenia.cades.gen.SignerInfoGen;
import es.cylenia.core.certificates.SIAX509Extend;
import es.cylenia.core.cms.ts.SIATS;
import es.cylenia.core.cms.ts.TSAExterno;
import es.cylenia.core.cms.ts.TSGeneratorInterface;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIACryptoUtils;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.cms.CMSException;
import iaik.cms.CMSParsingException;
import iaik.cms.ContentInfo;
import iaik.cms.SignedData;
import iaik.utils.Util;
import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Hashtable;

import javax.mail.MessagingException;

public class SignCAdES {

	/**
	 * Ini reference given to the constructor; passed to SIAX509Extend when collecting chain
	 * certificates and CRLs and to SIAUtils.getIniValue when building external TSA clients.
	 */
	private transient String iniCA;
	
	/**
	 * Store name passed to CryptoInterface.getCertUser and cryptHash when choosing the signer's
	 * certificate and producing the signature value.
	 */
	public static final String ALMACENUSUARIO					= "MY";
	public static final String ALMACENAUTORIDADCERTIFICADORA	= "CA";
	public static final String ALMACENAUTORIDADROOT				= "ROOT";
	
	public static final String XADES							= "XADES";
	public static final String TIPOSERIEXADES					= "TIPOSERIEXADES";
	public static final String VALOR							= "Valor";
	public static final String Xades132							= "1.3.2";
	public static final String Xades122							= "1.2.2";
	
	public static final String rutaDesdeIncludeHastaSignature = "../../../../../../";
	public static final String rutaDesdeIncludeHastaSignedInfo3 = "../../../../../../ds:SignedInfo/";
	public static final String rutaDesdeIncludeHastaUnsignedSignatureProperties = "../../";
	public static final String rutaDesdeSelladoHastaUnsignedSignatureProperties = "../";
	
	static {
		// Runs once at class load, before any instance exists: registers the toolkit security
		// providers and sets the static IAIK Util encoding to ISO-8859-1, a setting that is not
		// limited to this class.
		SIALogger.println(3, "Init SignXML");
		Initializer.getInstance().setProviders(1);
		Util.setEncoding(Util.ISO8859_1);
		SIALogger.println(3, "End Init SignCAdES");
	}
	
	/**
	 * Keeps only the ini reference; no providers, keys or stores are loaded here.
	 */
	public SignCAdES(String iniCAs) {
		iniCA = iniCAs;
	}
	
	/**
	 * Upgrades the signer chosen by level in an encoded CMS document to cadesType through the
	 * SignedDataMod overload and returns the re-encoded ContentInfo. The result stays null when
	 * the parsed content type is not signedData.
	 */
	public byte[] actualizarFirma(byte[] bDoc, int indice, int level, int cadesType, boolean tsExterno, String p12TS, String pwdP12TS, String sistema, String encoding, String nombreClave, int interfazFirma) throws SIAException {
		byte[] bReturn = null;
		ByteArrayInputStream bais = new ByteArrayInputStream(bDoc);
		ContentInfo cInfo = null;
		try {
			// Either parse failure stops processing and is reported as a SIAException carrying the
			// parser's message.
			cInfo = new ContentInfo(bais);
		} catch (IOException ioe) {
			// No continuo...
			throw new SIAException("Documento CMS no valido: " + ioe.getMessage());
		} catch (CMSParsingException cmse) {
			throw new SIAException("Documento CMS no valido: " + cmse.getMessage());
		}
		
		SignedDataMod docSigned = null;
		
		if (cInfo != null && cInfo.getContentType().equals(ObjectID.cms_signedData)) {
			SignedData sd = (SignedData) cInfo.getContent();
			// SignedDataMod is built from the parsed SignedData and its content; the later calls
			// change it in place, and getSignedData returns the updated structure.
			docSigned = new SignedDataMod(sd, sd.getContent());
			actualizarFirma(docSigned, level, cadesType, tsExterno, p12TS, pwdP12TS, sistema, nombreClave, interfazFirma);
			
			// The modified SignedData replaces the original inside the same ContentInfo, so the
			// outer wrapper and its content type are kept when re-encoding.
			cInfo.setContent(docSigned.getSignedData());
			try {
				bReturn = cInfo.toByteArray();
			} catch (CMSException cmse) {

			}
		}
		
		return bReturn;
	}
	
	/**
	 * Returns the certificate that SignedDataMod holds for the signer at index level.
	 */
	private X509Certificate getSignCert(int level, SignedDataMod signedDataMod) throws CertificateException, SIAException  {
		return signedDataMod.getCertificate(level);			
	}
	
	/**
	 * Upgrades docSigned in place. Any exception from upgradeSignature, whether a SIAException, a
	 * runtime exception or another checked one, is replaced by a new SIAException.
	 */
	public void actualizarFirma(SignedDataMod docSigned, int level, int cadesType, boolean tsExterno, String p12TS, String pwdP12TS, String sistema, String nombreClave, int interfazFirma) throws SIAException {
		try {
			upgradeSignature(docSigned, level, cadesType, tsExterno, p12TS, pwdP12TS, sistema, nombreClave, interfazFirma);
		} catch (Exception e) {
			throw new SIAException("");
		}
	}
	
	/**
	 * Reports whether a document can be extended. It returns false as soon as any signer has type
	 * CADES_C, CADES_X1 or CADES_X2. It returns true otherwise, including when the ContentInfo
	 * type is not signedData.
	 */
	public static boolean signExtendToXLOrA(byte[] bDoc) throws SIAException {
		boolean ret = true;

		ByteArrayInputStream bais = new ByteArrayInputStream(bDoc);
		ContentInfo cInfo = null;
		try {
			cInfo = new ContentInfo(bais);
		}catch (IOException ioe) {
			// No continuo...
			throw new SIAException("Documento CMS no valido: " + ioe.getMessage());
		}catch (CMSParsingException cmse) {
			throw new SIAException("Documento CMS no valido: " + cmse.getMessage());
		}
		
		SignedDataMod docSigned = null;
		
		if (cInfo != null && cInfo.getContentType().equals(ObjectID.cms_signedData)) {
			SignedData sd = (SignedData) cInfo.getContent();
			docSigned = new SignedDataMod(sd, sd.getContent());
			int maxLevel = 0;
			// getLastSigner gives the index of the last signer, so the inclusive loop visits every
			// signer; with a value of 1 it checks signers 0 and 1.
			maxLevel = docSigned.getLastSigner();
			int tipoCades = -1;
			for (int i = 0; i <= maxLevel; i++) {
				tipoCades = docSigned.getCadesType(i);
				if (tipoCades == VerifyCAdES.CADES_C || tipoCades == VerifyCAdES.CADES_X1 || tipoCades == VerifyCAdES.CADES_X2) {
					ret = false;
					return ret;
				}
			}
		}

		return ret;
		
	}
	
	/**
	 * Calls reduceToCadesT(level), but only when the type of signer 0 is not below CADES_T.
	 * Otherwise the document is re-encoded unchanged, and the result is null for content that is
	 * not signedData.
	 */
	public byte[] reducirDocumentoToCadesT(byte[] bDoc, int level) throws SIAException {
		byte[] bReturn = null;
		ByteArrayInputStream bais = new ByteArrayInputStream(bDoc);
		ContentInfo cInfo = null;

		try {
			cInfo = new ContentInfo(bais);
		} catch (IOException ioe) {
			// No continuo...
			throw new SIAException("Documento CMS no valido: " + ioe.getMessage());
		} catch (CMSParsingException cmse) {
			throw new SIAException("Documento CMS no valido: " + cmse.getMessage());
		}

		SignedDataMod docSigned = null;

		if (cInfo != null && cInfo.getContentType().equals(ObjectID.cms_signedData)) {
			SignedData sd = (SignedData) cInfo.getContent();
			docSigned = new SignedDataMod(sd, sd.getContent());
			if (docSigned.getCadesType(0) >= VerifyCAdES.CADES_T) {
				docSigned.reduceToCadesT(level);
			}
			cInfo.setContent(docSigned.getSignedData());
			try {
				bReturn = cInfo.toByteArray();
			} catch (CMSException cmse) {
			}
		}

		return bReturn;
	}
	
	/**
	 * Follows the same flow as reducirDocumentoToCadesT but calls reduceFromCadesA, again only
	 * when the type of signer 0 is not below CADES_T.
	 */
	public byte[] reducirDocumento(byte[] bDoc) throws SIAException {
		byte[] bReturn = null;
		ByteArrayInputStream bais = new ByteArrayInputStream(bDoc);
		ContentInfo cInfo = null;

		try {
			cInfo = new ContentInfo(bais);
		} catch (IOException ioe) {
			// No continuo...
			throw new SIAException("Documento CMS no valido: " + ioe.getMessage());
		} catch (CMSParsingException cmse) {
			throw new SIAException("Documento CMS no valido: " + cmse.getMessage());
		}

		SignedDataMod docSigned = null;

		if (cInfo != null && cInfo.getContentType().equals(ObjectID.cms_signedData)) {
			SignedData sd = (SignedData) cInfo.getContent();
			docSigned = new SignedDataMod(sd, sd.getContent());
			if (docSigned.getCadesType(0) >= VerifyCAdES.CADES_T) {
				docSigned.reduceFromCadesA();
			}
			cInfo.setContent(docSigned.getSignedData());
			try {
				bReturn = cInfo.toByteArray();
			} catch (CMSException cmse) {
			}
		}

		return bReturn;
	}
	
	/**
	 * Upgrades every signer, from index 0 to getLastSigner, to the same target type and returns
	 * the re-encoded document, or null for content that is not signedData.
	 */
	public byte[] actualizarDocumentoOrdenTXL(byte[] bDoc, int cadesType, boolean tsExterno, String p12TS, String pwdP12TS, boolean renovarDatos, String sistema, String encoding, String nombreClave, int interfazFirma) throws SIAException {
		byte[] bReturn = null;
		ByteArrayInputStream bais = new ByteArrayInputStream(bDoc);
		ContentInfo cInfo = null;
		try {
			cInfo = new ContentInfo(bais);
		} catch (IOException ioe) {
			// No continuo...
			throw new SIAException("Documento CMS no valido: " + ioe.getMessage());
		} catch (CMSParsingException cmse) {
			throw new SIAException("Documento CMS no valido: " + cmse.getMessage());
		}
		
		SignedDataMod docSigned = null;
		
		if (cInfo != null && cInfo.getContentType().equals(ObjectID.cms_signedData)) {
			SignedData sd = (SignedData) cInfo.getContent();
			docSigned = new SignedDataMod(sd, sd.getContent());
			int maxLevel = docSigned.getLastSigner();
			// Signers are processed in index order on one shared SignedDataMod, so each call sees
			// what earlier calls added. Signer 0, the only one upgradeSignature gives an archive
			// timestamp, is handled first.
			for (int i = 0; i <= maxLevel; i++) {
				upgradeSignature(docSigned, i, cadesType, tsExterno, p12TS, pwdP12TS, sistema, nombreClave, interfazFirma);
			}	
			cInfo.setContent(docSigned.getSignedData());
			try {
				bReturn = cInfo.toByteArray();
			} catch (CMSException cmse) {

			}
		}
		
		return bReturn;
	}
	
	/**
	 * Signs raw bytes with the certificate and key reached through a PKCS#12 file and returns an
	 * encoded ContentInfo. The optional arguments are collected into a Hashtable passed to
	 * signDocumentXML, which reads its Content-* entries for the encapsulated content's headers.
	 */
	public byte[] firmarDocXML(byte[] datosbytes, String rutaP12, String pwdP12, int tipoFirma, boolean servidor, 
			String papelFirmante,String lugar, String acuerdo, String description, String mimeType, String transferEncoding, String disposition, 
			boolean tsExterno, String p12TS, String pwdP12TS, String encondigDoc, String sistema, String nombreClave, int interfazFirma) throws SIAException {
		
		byte[] bResultadoFirma = null;
		// A new SUN_P12 crypto instance is created and initialised with the file path and password
		// on every call.
		CryptoInterface crypto = CryptoInterface.getDefault(CryptoInterface.SUN_P12);
		crypto.init(rutaP12, pwdP12);

		Hashtable htDataXades = new Hashtable();
		// The role is stored whenever it is non-null, even if empty; place and commitment must
		// also be non-empty, and the four header values only need to be non-null.
		if (null != papelFirmante) {
			htDataXades.put("ClaimedRole", papelFirmante);
		}
		if (null != lugar && !"".equals(lugar)) {
			htDataXades.put("SignatureProductionPlace", lugar);
		}
		if (null != acuerdo && !"".equals(acuerdo)) {
			htDataXades.put("CommitmentTypeIndication", acuerdo);
		}				
		if (transferEncoding != null) {
            htDataXades.put("Content-Transfer-Encoding", transferEncoding);
		}
		if (description != null) {
            htDataXades.put("Content-Description", description);
		}
		if (mimeType != null) {
			htDataXades.put("Content-Type", mimeType);
		}
		if (disposition != null) {
            htDataXades.put("Content-Disposition", disposition);
		}

		bResultadoFirma = datosbytes;
		// signerProfile is passed as null, so getCertUser and cryptHash receive no profile.
		bResultadoFirma = signDocumentXML(bResultadoFirma, null, crypto, tipoFirma, htDataXades,
				servidor, tsExterno, p12TS, pwdP12TS, sistema, nombreClave, interfazFirma);

		SIALogger.println(3, "La firma se ha realizado correctamente.");

		return bResultadoFirma;
	}
	
	/**
	 * Treats bDocumento as raw content when it does not parse as a ContentInfo of type signedData.
	 * It builds a new single-signer SHA-256 SignedData over that content, upgrades signer 0 to
	 * cadesType and returns the encoded ContentInfo.
	 */
	public byte[] signDocumentXML(byte[] bDocumento, String signerProfile, CryptoInterface crypt, int cadesType, Hashtable lhtDataXades, boolean servidor, boolean tsExterno, String p12TS, String pwdP12TS, String sistema, String nombreClave, int interfazFirma) throws SIAException {
		byte[] bDocRetorno = null;
		ByteArrayInputStream bais = new ByteArrayInputStream(bDocumento);
		SignedData sdata = null;
		ContentInfo cInfo = null;

		try {
			cInfo = new ContentInfo(bais);
			if (cInfo != null && cInfo.getContentType().equals(ObjectID.cms_signedData)) {
				sdata = (SignedData) cInfo.getContent();
			} else {
				sdata = null;
			}
		} catch (CMSParsingException cmspe) {
			sdata = null;
		} catch (IOException ioe) {
			sdata = null;
		} 
		
		if (sdata == null) {
			byte[] cerUsuario = null;
			X509Certificate certUser = null;
			/* SignedDataGen*/
			ContentInfoGen contentInfoGen = new ContentInfoGen();
			SignedDataGen signedDataGen = new SignedDataGen();
			EncapsulatedContent encapContent = new EncapsulatedContent();
			EncapsulatedContentInfoGen encapContentInfoGen = new EncapsulatedContentInfoGen();
	
			// The payload is placed in an EncapsulatedContent whose headers come from the
			// Content-* entries of lhtDataXades; a key missing from the table leaves that header
			// unset.
			encapContent.setEContent(bDocumento);
			String transferEncoding = (String) lhtDataXades
					.get("Content-Transfer-Encoding");
			// Only a transfer encoding equal to base64, ignoring case, selects base64; any other
			// value, or none, selects binary.
			if (transferEncoding != null&& transferEncoding.equalsIgnoreCase("base64")) {
				encapContent.setTransferEncodingBase64();
			} else {
				encapContent.setTransferEncodingBinary();
			}
	
			String description = (String) lhtDataXades
					.get("Content-Description");
			if (description != null)
				encapContent.setDescription(description);
	
			String mimeType = (String) lhtDataXades.get("Content-Type");
			if (mimeType != null)
				encapContent.setContentType(mimeType);
	
			String disposition = (String) lhtDataXades
					.get("Content-Disposition");
			if (disposition != null)
				encapContent.setDisposition(disposition);
	
			try {
				// Encoding can fail with MessagingException as well as IOException; both become a
				// SIAException, and nothing is signed.
				encapContentInfoGen.setContentBytes(EncapsulatedContent
						.encode(encapContent));
				signedDataGen.setEncapsulatedContentInfo(encapContentInfoGen);
			} catch (IOException ioe) {
				throw new SIAException("Error al codificar el contenido: " + ioe.getMessage());
			} catch (MessagingException me) {
				throw new SIAException("Error al codificar el contenido: " + me.getMessage());
			}
	
			// The user certificate is looked up in the MY store with the given profile; the same
			// store and profile are passed to cryptHash below.
			cerUsuario = crypt.getCertUser(ALMACENUSUARIO, signerProfile);
			SignerInfoGen sInfoGen = null;
			try {
				certUser = new X509Certificate(cerUsuario);
				signedDataGen.addCertificate(certUser);
				signedDataGen.addDigestAlgorithm(AlgorithmID.sha256);
				sInfoGen = new SignerInfoGen(certUser, AlgorithmID.sha256);
	
				// The message digest is taken over the encoded encapsulated content from
				// getContentBytes, headers included, not over bDocumento alone, so it matches what
				// the SignedData carries.
				byte[] hash = SIACryptoUtils.realizarHash(encapContentInfoGen.getContentBytes(),"SHA-256");
				sInfoGen.addMessageDigestAtt(hash);
				// The message digest and signing time must be added before
				// getSignedAttributesEncoded is read, because the signature value is computed over
				// that encoding; attributes added afterwards would not be covered.
				sInfoGen.addSigningTimeAtt(new Date());
				sInfoGen.setSignatureValue(crypt.cryptHash(ALMACENUSUARIO, sInfoGen.getSignedAttributesEncoded(), signerProfile, "SHA256withRSA"));
	
				signedDataGen.setSignerInfo(sInfoGen);
				// The generated encoding is parsed back into an IAIK SignedData so that
				// SignedDataMod can add the attributes that cadesType requires to signer 0.
				SignedData signedData = new SignedData(signedDataGen.getEncoded());
				SignedDataMod signedDatMod = new SignedDataMod(signedData, signedData.getContent());
	
				upgradeSignature(signedDatMod, 0, cadesType, tsExterno, p12TS, pwdP12TS, sistema, nombreClave,interfazFirma);
	
				signedData = signedDatMod.getSignedData();
	
				// The upgraded SignedData is wrapped in a fresh ContentInfo to produce the
				// returned bytes.
				cInfo = new ContentInfo(signedData);
				bDocRetorno = cInfo.toByteArray();
			} catch (CertificateException ce) {
				throw new SIAException("Certificado de usuario no valido: " + ce.getMessage());
			} catch (CMSParsingException cmspe) {
				throw new SIAException("Error al generar la firma CMS: " + cmspe.getMessage());
			} catch (CMSException cmse) {
				throw new SIAException("Error al generar la firma CMS: " + cmse.getMessage());
			}
		} else {
			SignedDataMod sDataMod = new SignedDataMod(sdata, sdata.getContent());
			int cadesExist = sDataMod.getCadesType(sDataMod.getLastSigner());
			
		}
	
		return bDocRetorno;
	}
	
	/**
	 * Brings the signer at index level up to cadesType by adding only what its current type lacks.
	 * Each case sets flags cumulatively by comparing the current type with CADES_T, CADES_XL,
	 * CADES_XL1 or CADES_XL2. A cadesType not listed in the switch sets no flags and leaves the
	 * signer unchanged.
	 */
	private void upgradeSignature(SignedDataMod signedDataMod, int level, int cadesType, boolean tsExterno, String p12TS, String pwdP12TS, String sistema, String nombreClave, int interfazFirma) throws SIAException {
		byte[] bytes = null;
		byte[] tst = null;
		int tipoActual = signedDataMod.getCadesType(level);
		boolean sigTST = false;
		boolean refsAndValues = false;
		boolean archiveTST = false;
		boolean tstESC = false;
		boolean tstCertRefs = false;
		
		// Example: with target CADES_A and a current type for which none of the three comparisons
		// holds, only archiveTST is set, so only an archive timestamp is added. For CADES_XL2 the
		// third step is tstCertRefs rather than tstESC.
		switch(cadesType) {
		case VerifyCAdES.CADES_T:
			if (tipoActual < VerifyCAdES.CADES_T)
				sigTST = true;
			break;
		case VerifyCAdES.CADES_XL:
			if (tipoActual < VerifyCAdES.CADES_T)
				sigTST = true;
			if (tipoActual < VerifyCAdES.CADES_XL)
				refsAndValues = true;
			break;
		case VerifyCAdES.CADES_XL1:
			if (tipoActual < VerifyCAdES.CADES_T)
				sigTST = true;
			if (tipoActual < VerifyCAdES.CADES_XL)
				refsAndValues = true;
			if (tipoActual < VerifyCAdES.CADES_XL1)
				tstESC = true;
			break;
		case VerifyCAdES.CADES_XL2:
			if (tipoActual < VerifyCAdES.CADES_T)
				sigTST = true;
			if (tipoActual < VerifyCAdES.CADES_XL)
				refsAndValues = true;
			if (tipoActual < VerifyCAdES.CADES_XL2)
				tstCertRefs = true;
			break;
		case VerifyCAdES.CADES_A:
			if (tipoActual < VerifyCAdES.CADES_T)
				sigTST = true;
			if (tipoActual < VerifyCAdES.CADES_XL)
				refsAndValues = true;
			if (tipoActual < VerifyCAdES.CADES_XL1)
				tstESC = true;
			archiveTST = true;
			break;
		}
			
		// The steps run in a fixed order on the same SignedDataMod: signature timestamp, then
		// certificates and CRLs, then the ESC or refs timestamp, and the archive timestamp last.
		// Each later digest input is therefore taken from the already extended signer.
		if (sigTST) {
			//Timestamp sobre la firma no sellada->SignatureTimeStamp(XAdES)
			bytes = signedDataMod.getSignatureValue(level);
			if (tsExterno)
				tst = externalTimeStamp(bytes, p12TS);
			else
				tst = internalTimeStamp(bytes, p12TS, pwdP12TS, nombreClave, interfazFirma);
			signedDataMod.addSignatureTimeStampAtt(level, tst);
		}
		if (refsAndValues) {
			// Obtener todos los certificados -> XAdES hace CompleteCertificateRefs y CompleteRevocationsRefs
			Hashtable ht = getAllCertsAndCRLs(signedDataMod.getCertificate(level), iniCA, sistema);
			// Anade certificados y CRL's
			signedDataMod.addCRLsCerts(level, ht);
		}
		if (tstESC) {
			//Timestamp sobre firma no sellada, simbolo de hash, la firma y certificados y crl's ->SEC(XAdES)
			bytes = signedDataMod.getBytesToDigestESC(level);
			if (tsExterno)
				tst = externalTimeStamp(bytes, p12TS);
			else
				tst = internalTimeStamp(bytes, p12TS, pwdP12TS, nombreClave, interfazFirma);
			signedDataMod.addAddESCTimeStampAtt(level, tst);
		} 
		if (tstCertRefs) {
			// Timestamp sobre firma no sellada, simbolo de hash, la firma, certificados y crl's
			bytes = signedDataMod.getBytesToDigestCertCRLRefs(level);
			if (tsExterno)
				tst = externalTimeStamp(bytes, p12TS);
			else
				tst = internalTimeStamp(bytes, p12TS, pwdP12TS, nombreClave, interfazFirma);
			signedDataMod.addAddRefTimeStampAtt(level, tst);;
		}
			
		// The archive timestamp is added only for signer 0, so other levels never receive one,
		// even with a CADES_A target.
		if (archiveTST && level == 0) {
			// Mismas TST que Cades A
			bytes = signedDataMod.getBytesToDigestArchive(level);
			if (tsExterno)
				tst = externalTimeStamp(bytes, p12TS);
			else
				tst = internalTimeStamp(bytes, p12TS, pwdP12TS, nombreClave, interfazFirma);
			signedDataMod.addArchiveTimeStampAtt(level, tst);
		}

	}
	
	
	
	/**
	 * Funcion que se encarga de sellar con una tsa el hash pasado.
	 * 
	 * @param bToTS Hash a sellar.
	 * @param p12TS ruta al p12 a emplear.
	 * @param pwdP12TS clave del p12.
	 * @return el sello de tiempo generado por la tsa.
	 * 
	 * @throws SIAException
	 */
	private byte[] internalTimeStamp(byte[] bToTS, String p12TS, String pwdP12TS, String nombreClave, int interfazFirma) throws SIAException {
		
		// The generator is chosen on each call from interfazFirma and is initialised with the TSA
		// PKCS#12 path and password before the token is requested; nombreClave is passed through.
		TSGeneratorInterface tsGen = TSGeneratorInterface.getInstancia(interfazFirma);
		tsGen.init(p12TS, pwdP12TS);
		return tsGen.getTimeStampToken(nombreClave, bToTS, false);
	}

	/**
	 * Sella con una TSA externa: una clase con getTimeStampResponse(byte[]), cuyo nombre llega en
	 * el parámetro p12TS (no hay p12 de TSA propia). Los clientes TSAExterno del SDK se crean con
	 * los valores URL, KeyStore, KeyStoreType, KeyStorePwd y App de la sección del fichero ini de
	 * CAs que lleva el nombre de la clase; cualquier otra clase, con su constructor sin parámetros.
	 */
	private byte[] externalTimeStamp(byte[] bToTS, String claseTSExterno)  throws SIAException{

		byte[] bTS;
		try {
			// Loads the class named by the argument, which callers pass as p12TS; a name that
			// cannot be found ends in a SIAException with code 215, like every other reflection
			// failure here.
			Class tsExt = Class.forName(claseTSExterno);
			Object objTSExt;
			// Subclasses of TSAExterno must have a public constructor taking five Strings in the
			// order of claves; each value is read from the ini section named after the class, with
			// null as the default.
			if (TSAExterno.class.isAssignableFrom(tsExt)) {
				String[] claves = { "URL", "KeyStore", "KeyStoreType", "KeyStorePwd", "App" };
				Object[] valores = new Object[claves.length];
				Class[] tipos = new Class[claves.length];
				for (int i = 0; i < claves.length; i++) {
					valores[i] = SIAUtils.getIniValue(iniCA, claseTSExterno, claves[i], null);
					tipos[i] = String.class;
				}
				objTSExt = tsExt.getConstructor(tipos).newInstance(valores);
			} else {
				// Any other class needs a public no-argument constructor; passing null as the
				// parameter types means the same as an empty array to getConstructor.
				Constructor constrTSExt = tsExt.getConstructor(null);
				objTSExt = constrTSExt.newInstance(null);
			}
			Class[] classParam = new Class[1];
			// This is byte[].class, so the client must declare a public
			// getTimeStampResponse(byte[]); a result that is not a byte[] fails the cast with a
			// ClassCastException, caught below as a RuntimeException.
			classParam[0] = (new byte[0]).getClass();
			Method metodoTSExt = tsExt.getMethod("getTimeStampResponse", classParam);
			Object[] objParam = new Object[1];
			objParam[0] = bToTS;
			Object objResult = metodoTSExt.invoke(objTSExt, objParam);
			bTS = (byte[])objResult;
		} catch (ClassNotFoundException e) {
			throw new SIAException(e, "215", "External TimeStamp Class: " + claseTSExterno);
		} catch (NoSuchMethodException e) {
			throw new SIAException(e, "215", "External TimeStamp Class: " + claseTSExterno);
		} catch (InstantiationException e) {
			throw new SIAException(e, "215", "External TimeStamp Class: " + claseTSExterno);
		} catch (IllegalAccessException e) {
			throw new SIAException(e, "215", "External TimeStamp Class: " + claseTSExterno);
		} catch (InvocationTargetException e) {
			throw new SIAException(e, "215", "External TimeStamp Class: " + claseTSExterno);
		} catch (RuntimeException e) {
			throw new SIAException(e, "215", "External TimeStamp Class: " + claseTSExterno);
		}
		
		// The response is parsed with SIATS only to log the subject of the TSA certificate; the
		// bytes returned are the unparsed response.
		SIATS sts = new SIATS(bTS);
		SIALogger.println(3, "Recibido TimeStamp de: " + sts.getTSACertificate().getSubjectDN().toString());

		return bTS;
	}

	/**
	 * Funcion que a partir de un certificado obtiene los certificados de su cadena
	 * de certificacion y las CRL asociadas.
	 * 
	 * @param cert certificado del usuario al que se quieren obtener los certificados y CRL.
	 * 
	 * @return Hashtable con los certificados y CRL's.
	 * 
	 * @throws SIAException
	 */
	private Hashtable getAllCertsAndCRLs(X509Certificate cert, String iniCAs, String sistema) throws SIAException {

		// A new SIAX509Extend is built from the ini reference on every call; sistema and the true
		// flag are passed through unchanged.
		SIAX509Extend manCert = new SIAX509Extend(iniCAs);
		return manCert.getAllCertsAndCRLs(cert, sistema, true);
	
	}

}
