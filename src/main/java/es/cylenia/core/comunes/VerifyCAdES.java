/*
 * Verifies every signature in a CMS SignedData document as CAdES: it decodes the document, keeps
 * its certificates, CRLs, embedded OCSP responses and content type in instance fields, then checks
 * each SignerInfo in turn. Each signer first gets a basic (BES) check. The kinds of unsigned
 * attributes it carries then pick a CAdES level, and a matching level object wraps the BES object
 * to verify the extended data. verifyDocCMS must fill the shared fields before verifySignerInfo
 * and getOCSPs read them. Other helpers check certificate chains against CRLs and OCSP, or run an
 * ordered list of validation methods.
 */
package es.cylenia.core.comunes;

import com.entrust.toolkit.security.provider.Entrust;
import com.entrust.toolkit.security.provider.Initializer;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.cades.CAdESFormatException;
import es.cylenia.cades.CadesAObj;
import es.cylenia.cades.CadesBesObj;
import es.cylenia.cades.CadesCObj;
import es.cylenia.cades.CadesTObj;
import es.cylenia.cades.CadesX1;
import es.cylenia.cades.CadesX2;
import es.cylenia.cades.CadesXL1;
import es.cylenia.cades.CadesXL2;
import es.cylenia.cades.CadesXLObj;
import es.cylenia.cades.asn1.ATTCommitmentTypeValue;
import es.cylenia.cades.asn1.ATTContentHints;
import es.cylenia.cades.asn1.ATTSignerAttributes;
import es.cylenia.cades.asn1.ATTSignerLocation;
import es.cylenia.cades.asn1.ATTSigningTimeValue;
import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.cades.asn1.UnexpectedASN1ObjectException;
import es.cylenia.cms.ocsp.OCSP;
import es.cylenia.cms.ocsp.OCSPException;
import es.cylenia.cms.ocsp.OCSPImplements;
import es.cylenia.core.certificates.SIAX509Extend;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import iaik.asn1.ASN1;
import iaik.asn1.ASN1Object;
import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.asn1.SET;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;
import iaik.cms.CMSException;
import iaik.cms.CMSParsingException;
import iaik.cms.ContentInfo;
import iaik.cms.SignedData;
import iaik.cms.SignerInfo;
import iaik.utils.Util;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * Componente para la verificación de documentos CAdES: <b>CadesBes</b>, <b>CadesT</b>, <b>CadesC</b>,
 * <b>CadesX</b>, <b>CadesXL</b> y <b>CadesA</b>.
 *
 */
public final class VerifyCAdES {
  /**
   * Level codes returned by parseUnsignedAttributes. The VIRTUAL_ codes mean refs and a later
   * timestamp are present but certificate or revocation values are missing, so verifySignerInfo
   * tries the richer object and may fall back to a lower one.
   */
  public static final int CADES_BES = 0;
  public static final int CADES_T = 1;
  public static final int CADES_C = 2;
  public static final int CADES_X1 = 3;
  public static final int CADES_X2 = 4;
  public static final int CADES_XL = 5;
  public static final int CADES_XL1 = 6;
  public static final int CADES_XL2 = 7;
  public static final int CADES_A = 8;
  public static final int VIRTUAL_CADES_XL1 = 21;
  public static final int VIRTUAL_CADES_XL2 = 22;
  public static final int VIRTUAL_CADES_A = 23;
  private static final String DN = "DN: ";
  private static boolean extensionFirmaTiempoObligatoria = true;
  private static boolean validacionFechasSellos = true;
  /**
   * Per-document state, overwritten by each verifyDocCMS call and read by verifySignerInfo and
   * getOCSPs.
   */
  private ObjectID encapsulatedContentID = null;
  private Certificate[] certificados = null;
  private X509CRL[] crls = null;
  private OCSP[] ocsps = null;
  private SignedData sd = null;



  static {
    // Inicializamos los providers de Entrust.
    Initializer.getInstance().setProviders(1);
    // Forzamos el encoding de iaik a ISO-8859-1.
    Util.setEncoding(Util.ISO8859_1);
  }

  /**
   * Verifica todas las firmas de un documento CAdES.
   *
   * @param bDocVerif
   *          El documento CAdES.
   * @param fichIniCA
   *          Ruta al fichero de configuración de CAs.
   * @param rutaP12
   *          Ruta al fichero P12.
   * @param servidor
   *          Si la verificación se hace en servidor.
   * @param crypto
   *          Interfaz criptográfico.
   * @param verificaCRL
   *          Si hay que comprobar la CRL o no.
   * @param sistema
   *          El sistema llamante a la verificación.
   */
  public void verifyDocCMS(byte[] bDocVerif, String fichIniCA, String rutaP12, boolean servidor, CryptoInterface crypto, boolean verificaCRL, String sistema) throws SIAException {
    SIALogger.println(3, "Entrada en función verifyDocCMS.");
    SignerInfo[] sInfos = null;
    ArrayList vIdsFirmas = null;

    try {
      // Runs on every call; Security.addProvider returns -1 and changes nothing if the provider is
      // already installed.
      Security.addProvider(new Entrust());

      // Unreadable input surfaces as IOException and becomes code 400 in the outer catch.
      ContentInfo ci = new ContentInfo(new ByteArrayInputStream(bDocVerif));
      SIALogger.println(3, "'Document' creado.");

      byte[] contenido = null;

      // Any content type other than SignedData raises CMSParsingException, which becomes code 300.
      if (!ci.getContentType().equals(ObjectID.cms_signedData)) {
        throw new CMSParsingException("Error! Expected content type SignedData!");
      }

      this.sd = (SignedData) ci.getContent();
      this.certificados = this.sd.getCertificates();
      this.crls = this.sd.getCRLs();
      // getOCSPs parses this.sd, so it must run after sd is set on the line above.
      this.ocsps = getOCSPs();

      // The certificate check (305) runs before the signer check (302), so a document lacking both
      // reports 305.
      if ((this.certificados == null) || (this.certificados.length == 0)) {
        throw new SIAException("305"); 
                                              
      }

      // Tipo del contenido encapsulado.
      this.encapsulatedContentID = this.sd.getEncapsulatedContentType();

      try {
        // The encoding of the whole SignedData, not only the encapsulated content, is what each
        // signer is verified against. If encoding fails, the trace is printed and contenido stays
        // null, which gives 301 only after the signer check.
        contenido = this.sd.getEncoded();
      } catch (CMSException ecms) {
        ecms.printStackTrace();
      }

      sInfos = this.sd.getSignerInfos();

      if ((sInfos == null) || (sInfos.length == 0)) {
        throw new SIAException("302", "No hay ning\u00fan SignInfo, no hay firmantes."); 
      }

      if (contenido == null) {
        throw new SIAException("301","El contenido encapsulado en el fichero CAdES es nulo");
      }

      // Signers are checked in order and the first failure stops the loop. A CAdESFormatException
      // is reported as 340 with its message.
      for (int i = 0; i < sInfos.length; i++) {
        System.out.println(sInfos[i].getSignerIdentifier().toString());
        try {
          this.verifySignerInfo(sInfos[i], contenido, fichIniCA, rutaP12, servidor, crypto , verificaCRL, sistema);
        } catch (CAdESFormatException cfe) {
          throw new SIAException("340", cfe.getMessage());
        }
      }
    } catch (SIAException se) {
      // SIAException is rethrown as is so codes from nested checks survive; other runtime errors
      // are wrapped as 400.
      throw se;
    } catch (IOException ioe) {
      throw new SIAException(ioe, "400");
    } catch (CMSParsingException cmspe) {
      throw new SIAException(cmspe, "300");
    } catch (RuntimeException  rte) {
      throw new SIAException(rte, "400");
    }
  }

  /**
   * Needs the fields set by verifyDocCMS. A signer with no signed attributes is rejected with 342.
   * The digest algorithm is required only when signed attributes exist.
   */
  private void verifySignerInfo(SignerInfo signerInfo, byte[] contenido, String fConfigIni, String sRutaP12, boolean servidor, CryptoInterface crypto, boolean verificaCRL, String sistema) throws SIAException, CAdESFormatException {
    AlgorithmID digestAlg = signerInfo.getDigestAlgorithm();
    AlgorithmID signatureAlg = signerInfo.getSignatureAlgorithm();

    if (signatureAlg == null) {
      throw new SIAException("303", "No se ha espeficado el signature algorithm para " + signerInfo.getSignerIdentifier().toString()); 
                                                                                                                              
    }

    Attribute[] attrs = signerInfo.getSignedAttributes();

    if ((attrs != null) && (attrs.length > 0)) {
      if (digestAlg == null) {
        throw new SIAException("304", "No se ha especificado el algoritmo para la huella digital para el " + signerInfo.getSignerIdentifier().toString()); 
                                                                                                                                                                 
      }

      // The BES check always runs first and throws on failure. Each higher-level object is built
      // on top of this verified BES object.
      CadesBesObj cades_bes_bo = new CadesBesObj(signerInfo, contenido, this.certificados, this.crls, this.ocsps, this.encapsulatedContentID);
      cades_bes_bo.verify();
      CadesTObj cadest_bo = null;

      // Obtenemos información de unsigned attributes
      switch (this.parseUnsignedAttributes(signerInfo)) {
        case CADES_BES:
          break;
        case CADES_T:
          cadest_bo = new CadesTObj(cades_bes_bo);
          break;
        // Starts as a plain C object but switches to an XL object when both the certificate and
        // revocation refs verify. A SIAException from those checks is swallowed, which keeps the C
        // object.
        case CADES_C:
          cadest_bo = new CadesCObj(cades_bes_bo);

          CadesXLObj tmp = new CadesXLObj(cades_bes_bo);

          try {
            if (tmp.verifyCertsRefs() && tmp.verifyRevRefs()) {
              cadest_bo = tmp;
            }
          } catch (SIAException se) {
          }
          break;
        case CADES_X1:
          cadest_bo = new CadesX1(cades_bes_bo);
          break;
        case CADES_X2:
          cadest_bo = new CadesX2(cades_bes_bo);
          break;
        case CADES_XL:
          cadest_bo = new CadesXLObj(cades_bes_bo);
          break;
        case CADES_XL1:
          cadest_bo = new CadesXL1(cades_bes_bo);
          break;
        case CADES_XL2:
          cadest_bo = new CadesXL2(cades_bes_bo);
          break;
        case CADES_A:
          cadest_bo = new CadesAObj(cades_bes_bo, this.sd);
          break;
        // Tries XL1 first; if either ref check is false or throws, it drops to X1, so the
        // signature is still verified at X level.
        case VIRTUAL_CADES_XL1:
          cadest_bo = new CadesXL1(cades_bes_bo);
          try {
            if (!(((CadesXLObj) cadest_bo).verifyCertsRefs() && ((CadesXLObj) cadest_bo).verifyRevRefs())) {
              cadest_bo = new CadesX1(cades_bes_bo);
            }
          } catch (SIAException se) {
            cadest_bo = new CadesX1(cades_bes_bo);
          }
          break;
        // Same fallback as the XL1 case, between XL2 and X2.
        case VIRTUAL_CADES_XL2:
          cadest_bo = new CadesXL2(cades_bes_bo);

          try {
            if (!(((CadesXLObj) cadest_bo).verifyCertsRefs() && ((CadesXLObj) cadest_bo).verifyRevRefs())) {
              cadest_bo = new CadesX2(cades_bes_bo);
            }
          } catch (SIAException se) {
            cadest_bo = new CadesX2(cades_bes_bo);
          }
          break;
        // Keeps the archive object only when its refs verify; otherwise it verifies the C-level
        // object that the archive object supplies.
        case VIRTUAL_CADES_A:
          cadest_bo = new CadesAObj(cades_bes_bo, this.sd);

          if (!((CadesAObj) cadest_bo).verifyRefs()) {
            cadest_bo = ((CadesAObj) cadest_bo).getCadesC();
          }
          break;
      }

      // Stays null only for CADES_BES, where the BES check above is the whole verification.
      // Unsigned attributes are parsed before verify so the object has its data.
      if (cadest_bo != null) {
        cadest_bo.parseUnSignedAttributes();
      	cadest_bo.verify(fConfigIni, sRutaP12, servidor, crypto , verificaCRL, sistema);
      }
    } else {
      throw new SIAException("342");
    }
  }

  /**
   * Sets one flag per known unsigned attribute type and ignores unknown types and duplicates, then
   * derives the level. Example: signature timestamp, certificate refs, revocation refs and ESC
   * timestamp, with no values, gives VIRTUAL_CADES_XL1. Adding both value attributes gives
   * CADES_XL1. Adding an archive timestamp then gives CADES_A. Without a signature timestamp the
   * result is CADES_BES whatever else is present. CADES_X1 and CADES_X2 are never returned here.
   */
  public static int parseUnsignedAttributes(SignerInfo sInfo) {
    int ret = CADES_BES;
    boolean existSignatureTST = false;
    boolean existCertRefs = false;
    boolean existCRLRefs = false;
    boolean existESCTST = false;
    boolean existRefsTST = false;
    boolean existValuesCerts = false;
    boolean existValuesCRL = false;
    boolean existArchiveTST = false;
    Attribute[] atts = sInfo.getUnsignedAttributes();

    if ((atts == null) || (atts.length == 0)) {
      ret = CADES_BES;
    } else {
      for (int i = 0; i < atts.length; i++) {
        if (atts[i].getType().equals(CAdESObjectId.ATT_SIGNATURE_TIMESTAMPTOKEN)) {
          existSignatureTST = true;
        } else if (atts[i].getType().equals(CAdESObjectId.ATT_ETS_CERTIFICATE_REFS)) {
          existCertRefs = true;
        } else if (atts[i].getType().equals(CAdESObjectId.ATT_ETS_REVOCATION_REFS)) {
          existCRLRefs = true;
        } else if (atts[i].getType().equals(CAdESObjectId.ATT_ETS_CERT_VALUES)) {
          existValuesCerts = true;
        } else if (atts[i].getType().equals(CAdESObjectId.ATT_ETS_REVOCATION_VALUES)) {
          existValuesCRL = true;
        } else if (atts[i].getType().equals(CAdESObjectId.ATT_ETS_CERT_CRL_TIMESTAMP)) {
          existRefsTST = true;
        } else if (atts[i].getType().equals(CAdESObjectId.ATT_ETS_ESC_TIMESTAMP)) {
          existESCTST = true;
        } else if (atts[i].getType().equals(CAdESObjectId.ATT_ETS_ARCHIVE_TIMESTAMP)) {
          existArchiveTST = true;
        }
      }

      if (!existSignatureTST) {
        ret = CADES_BES;
      } else {
        ret = CADES_T;

        // Both ref kinds are needed; certificate refs alone leave the level at CADES_T.
        if (existCertRefs && existCRLRefs) {
          ret = CADES_C;

          if (existValuesCerts && existValuesCRL) {
            // When several timestamps exist, archive wins over ESC, and ESC wins over the
            // refs-only timestamp.
            if (existArchiveTST) {
              ret = CADES_A;
            } else {
              ret = CADES_XL;

              if (existESCTST) {
                ret = CADES_XL1;
              } else if (existRefsTST) {
                ret = CADES_XL2;
              }
            }
          } else if (existArchiveTST) {
            ret = VIRTUAL_CADES_A;
          } else if (existESCTST) {
            ret = VIRTUAL_CADES_XL1;
          } else if (existRefsTST) {
            ret = VIRTUAL_CADES_XL2;
          }
        }
      }
    }

    return ret;
  }

  /**
   * Builds a decoder for each recognised signed attribute only to confirm it decodes, then
   * discards it. A malformed attribute is rethrown as RuntimeException. Expects a non-null signed
   * attribute array, since its length is read directly.
   */
  public void verifySignedAtts(SignerInfo sInfo) {
    Attribute[] atts = sInfo.getSignedAttributes();

    for (int i = 0; i < atts.length; i++) {
      try {
        if (atts[i].getType().equals(CAdESObjectId.ATT_SIGNING_TIME)) {
          new ATTSigningTimeValue(atts[i]);
        } else if (atts[i].getType().equals(CAdESObjectId.ATT_CONTENT_HINTS)) {
          new ATTContentHints(atts[i]);
        } else if (atts[i].getType().equals(CAdESObjectId.ATT_ETS_COMMITMENT_TYPE)) {
          new ATTCommitmentTypeValue(atts[i]);
        } else if (atts[i].getType().equals(CAdESObjectId.ATT_SIGNER_LOCATION)) {
          new ATTSignerLocation(atts[i]);
        } else if (atts[i].getType().equals(CAdESObjectId.ATT_SIGNER_ATTRIBUTES)) {
          new ATTSignerAttributes(atts[i]);
        }
      } catch (UnexpectedASN1ObjectException uoe) {
        throw new RuntimeException(uoe);
      }
    }
  }

  /**
   * Checks each certificate of the built chain at fechaControl: validity dates first (514 not yet
   * valid, 515 expired), then revocation. At least one issuer CRL or one OCSP response must exist,
   * or it fails with 564.
   */
  private void verificarCert(X509Certificate cert, X509Certificate[] cadenaCert, X509Certificate[] certificados, X509CRL[] crls, OCSP[] ocsps, Date fechaControl, String fConfigIni) throws SIAException {
    SIAX509Extend verifExtend = null;

    try {
      X509Certificate[] cadenaCompleta;

      // A supplied chain holding only the certificate itself gives no issuers, so the chain is
      // then built from the document's certificates.
      if ((cadenaCert == null) || ((cadenaCert.length == 1) && (cert.equals(cadenaCert[0])))) {
        cadenaCompleta = SIAX509Extend.getVerificateCertChain(cert, certificados, true);
      } else {
        cadenaCompleta = SIAX509Extend.getVerificateCertChain(cert, cadenaCert, true);
      }

      for (int i = 0; i < cadenaCompleta.length; i++) {
        // Fechas validez del certificado.
        try {
          SIALogger.println(3, "Verificando validez del certificado: " + cert.getSubjectDN());
          cadenaCompleta[i].checkValidity(fechaControl);
        } catch (CertificateNotYetValidException e) {
          SIALogger.println(1, "Error, el certificado todav\u00eda no es v\u00e1lido");
          throw new SIAException(e, "514", DN + cadenaCompleta[i].getSubjectDN().toString() + ". Fecha en la que comenzar\u00e1 a ser v\u00e1lido: '" + cadenaCompleta[i].getNotBefore() + "'"); 
        } catch (CertificateExpiredException e) {
          SIALogger.println(1, "Error, el certificado ya no es v\u00e1lido");
          throw new SIAException(e, "515", DN + cadenaCompleta[i].getSubjectDN().toString() + ". Fecha en la que caduc\u00f3: '" + cadenaCompleta[i].getNotAfter() + "' e ID:" + cadenaCompleta[i].getSerialNumber().toString(10).toUpperCase() + "'"); 
        }

        X509Certificate cerCAAct = SIAX509Extend.getCertCA(cadenaCompleta[i], cadenaCompleta);
        boolean valido = false;
        X509CRL[] crlsAct = SIAX509Extend.getCRLs(cerCAAct, crls);
        verifExtend = new SIAX509Extend(fConfigIni);

        // Fails with 564 when there is no CRL for this issuer and no OCSP response at all.
        if (((crlsAct == null) || (crlsAct.length < 1)) && ((ocsps == null) || (ocsps.length < 1))) {
          throw new SIAException("564", "No se dispone de CRLs ni de respuestas OCSP."); 
        }

        if ((crlsAct != null) && (crlsAct.length > 0)) {
          SIALogger.println(3, "Verificando CRL del certificado: " + cert.getSubjectDN());
          // A revoked certificate, or one not cleared by the CRLs, fails with 510, showing its DN
          // and serial number in decimal.
          valido = verifExtend.certIsNotInCRL(cadenaCompleta[i], crlsAct, fechaControl);

          if (!valido) {
            throw new SIAException("510", "DN:" + cadenaCompleta[i].getSubjectDN().getName() + "e ID:" + cadenaCompleta[i].getSerialNumber().toString(10).toUpperCase()); 
          }
        }

        if ((ocsps != null) && (ocsps.length > 0)) {
          // OCSP is validated only when some response covers this certificate. When none does, a
          // CRL for the issuer must exist, otherwise 564.
          if (SIAX509Extend.certificadoEnAlgunOCSP(cadenaCompleta[i], cerCAAct, ocsps)) {
            verifExtend.validarCertEnListaOCSP(cadenaCompleta[i], cerCAAct, ocsps, fechaControl, false);
          } else if ((crlsAct == null) || (crlsAct.length < 1)) {
            throw new SIAException("564", "No se dispone de CRLs ni de respuestas OCSP para validar el certificado.");
          }
        }
      }
    } catch (SIAException se) {
      throw se;
    }
  }

  /**
   * Tries the validation methods in priority order until one succeeds. Only entries with id "S" do
   * any work; others pass without effect. An empty list returns without any validation.
   */
  private void verifyCadenaCompleta(ListaObjetos prioridades, CryptoInterface crypto, String sistema, Date fechaControl, X509Certificate certSTS, SIAX509Extend verCert, boolean esServidor) throws SIAException {
    boolean sigue = true;
    OrdenValidacion orden = new OrdenValidacion();

    for (int ii = 0; (ii < prioridades.size()) && sigue; ii++) {
      orden = (OrdenValidacion) prioridades.get(ii);

      try {
        if (orden.getId().equals("S")) {
          SIALogger.println(3, "Aplica Validaci\u00f3n Sgife");
          verCert.verifyChainWithCRLs(certSTS, fechaControl, crypto, sistema, esServidor);
          sigue = false;
          SIALogger.println(3, "Exito Validaci\u00f3n Sgife");
        }
      } catch (SIAException e) {
        try {
          SIALogger.println(1, "La validaci\u00f3n por " + orden.getId() + "provoca  el error:" + e.getMessage()); 

          // Any failure is rethrown: on the last entry, for the listed codes, or because the entry
          // is "S". The inner catch adds a prefix to the description and keeps the error code.
          if ((prioridades.size() - 1) == ii) {
            throw e;
          } else {
            SIALogger.println(3, "Codigo Error Valicacion " + orden.getId() + " ->" + e.getErrorCode());

            if (e.getErrorCode().equals("903") || e.getErrorCode().equals("904") || e.getErrorCode().equals("905") || e.getErrorCode().equals("241") || e.getErrorCode().equals("510") || e.getErrorCode().equals("512") || e.getErrorCode().equals("514") || e.getErrorCode().equals("515") || e.getErrorCode().equals("522")) {
              throw e;
            }

            if (orden.getId().equals("S")) {
              throw e;
            }
          }
        } catch (SIAException e1) {
          throw new SIAException(e1, e1.getErrorCode(), "Certificado Sellado SignatureTimeStamp." + e1.getDescription());
        }
      }
    }
  }

  /**
   * On the client side with a crypto interface, the chain is first checked by crypto on the DER
   * encoding; an encoding error gives 502. The same priority loop as verifyCadenaCompleta follows,
   * with the "Certificado Firma." prefix.
   */
  private void verifyOnlineCertificate(String fConfigIni, ListaObjetos prioridades, boolean servidor, X509Certificate certFirma, CryptoInterface crypto, String sistema, Date fecha) throws SIAException {
    SIALogger.println(3, "No tenemos certificados, verificamos el de la firma 'on line'.");
    SIALogger.println(3, "Aplica seleccion criterios de validaci\u00f3n.");

    if (!servidor && (null != crypto)) {
      try {
        SIALogger.println(3, "Validacion ONLIN certificado");
        crypto.certVerifyChain(certFirma.getEncoded());
      } catch (CertificateEncodingException e) {
        throw new SIAException("502"); 
      }
    }

    boolean sigue = true;
    OrdenValidacion orden = new OrdenValidacion();

    for (int i = 0; (i < prioridades.size()) && sigue; i++) {
      orden = (OrdenValidacion) prioridades.get(i);

      try {
        if (orden.getId().equals("S")) {
          SIALogger.println(3, "Aplica Validaci\u00f3n Sgife");

          // A new extender is built from the CA configuration path for each "S" entry tried.
          SIAX509Extend verCert = new SIAX509Extend(fConfigIni);
          verCert.verifyChainWithCRLs(certFirma, fecha, crypto, sistema, servidor);
          sigue = false;
          SIALogger.println(3, "Exito Validaci\u00f3n Sgife");
        }
      } catch (SIAException e) {
        try {
          SIALogger.println(1, "La validaci\u00f3n por " + orden.getId() + "provoca  el error:" + e.getDescription()); 

          if ((prioridades.size() - 1) == i) {
            throw e;
          } else {
            SIALogger.println(3, "Codigo Error Valicacion " + orden.getId() + " ->" + e.getErrorCode());

            if (e.getErrorCode().equals("903") || e.getErrorCode().equals("904") || e.getErrorCode().equals("905") || e.getErrorCode().equals("241") || e.getErrorCode().equals("510") || e.getErrorCode().equals("512") || e.getErrorCode().equals("514") || e.getErrorCode().equals("515") || e.getErrorCode().equals("522")) {
              throw e;
            }

            if (orden.getId().equals("S")) {
              throw e;
            }
          }
        } catch (SIAException e1) {
          throw new SIAException(e1, e1.getErrorCode(), "Certificado Firma." + e1.getDescription());
        }
      }
    }
  }

  /**
   * Extrae las respuestas OCSP contenidas en el SignedData.
   *
   * @return El array de OCSP que contiene las respuestas OCSP, o null si no hay ninguna.
   */
  private OCSP[] getOCSPs() throws SIAException {
    OCSP[] ret = null;
    Vector v = new Vector();

    try {
      ASN1Object obj = this.sd.toASN1Object();
      ASN1Object auxObj = null;
      ASN1Object aux2Obj = null;
      ASN1Object aux3Obj = null;

      // [0] certificados (opcional),
      // [1] SET con las CRLs y otras informaciones de revocación
      if (obj instanceof SEQUENCE) {
        // In SignedData, index 3 follows version, digest algorithms and encapsulated content. It
        // holds either [0] certificates, with [1] revocation info at index 4, or [1] directly.
        auxObj = obj.getComponentAt(3);

        if (auxObj instanceof CON_SPEC) {
          if (auxObj.getAsnType().getTag() == 0) {
            if (obj.countComponents() >= 5) {
              auxObj = obj.getComponentAt(4);

              if (!(auxObj instanceof CON_SPEC) || (auxObj.getAsnType().getTag() != 1)) {
                auxObj = null;
              }
            } else {
              auxObj = null;
            }
          } else if (auxObj.getAsnType().getTag() != 1) {
            auxObj = null;
          }

          if (auxObj != null) {
            auxObj = (ASN1Object) ((CON_SPEC) auxObj).getValue();

            if (auxObj instanceof SET) {
              ASN1 asn1 = null;
              OCSPImplements ocsp = null;

              for (int i = 0; i < auxObj.countComponents(); i++) {
                aux2Obj = auxObj.getComponentAt(i);

                // The OID is not compared, so any other-format entry is handed to the OCSP parser.
                // Entries it rejects are skipped one by one.
                if ((aux2Obj instanceof CON_SPEC) && (aux2Obj.getAsnType().getTag() == 1)) {
                  aux2Obj = (ASN1Object) aux2Obj.getValue();

                  if (aux2Obj instanceof SEQUENCE) {
                    aux3Obj = aux2Obj.getComponentAt(0); // ID.

                    if (aux3Obj instanceof ObjectID) {
                      try {
                        asn1 = new ASN1(aux2Obj.getComponentAt(1));
                        ocsp = new OCSPImplements();
                        ocsp.init(asn1.toByteArray());
                        v.add(ocsp);
                      } catch (OCSPException oE) {
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    } catch (CMSException e) {
    } catch (CodingException ce) {
    }

    // Returns null rather than an empty array when nothing was found.
    if ((v != null) && (v.size() > 0)) {
      ret = new OCSP[v.size()];

      for (int i = 0; i < ret.length; i++) {
        ret[i] = (OCSP) v.get(i);
      }
    }

    return ret;
  }
}
