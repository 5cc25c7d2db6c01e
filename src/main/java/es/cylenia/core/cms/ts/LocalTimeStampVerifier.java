package es.cylenia.core.cms.ts;

import com.entrust.toolkit.CertificateSet;
import com.entrust.toolkit.asn1.tsp.MessageImprint;
import com.entrust.toolkit.exceptions.CertificationException;
import com.entrust.toolkit.x509.CertVerifier;
import com.entrust.toolkit.x509.certstore.CollectionCS;

import es.cylenia.core.utils.SIALogger;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.GeneralName;
import iaik.asn1.structures.Name;
import iaik.x509.X509Certificate;
import iaik.x509.X509ExtensionInitException;
import iaik.x509.extensions.ExtendedKeyUsage;

import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * Checks that a time-stamp token's message imprint matches the given data. When a CertVerifier is
 * supplied, it also locates the TSA certificate and validates it.
 */
public class LocalTimeStampVerifier {

    /**
     * Objeto que comprueba los certificados.
     */
    private CertVerifier gCertVerifier = null;

    /**
     * Set through setTsaCert. It is used only as the last candidate, when the token carries no
     * certificate and the store lookup finds none.
     */
    private X509Certificate gCertificate = null;

    /**
     * This is only read when timeStampingKeyPurposeObligatory is true, because the extension check
     * runs only in that case.
     */
    private boolean timeStampingKeyPurposeCritical;

    private boolean timeStampingKeyPurposeObligatory;

    /**
     * Propiedad de SIA para indicar si se exige para la validacion el cumplimiento de la extension KeyPurpose del Time Stamp.
     */
    public static final String PROP_TS_KEY_POURPOSE_OBLIGATORY = "SIA_PROP_TS_KEY_POURPOSE_OBLIGATORY";

    /**
     * Propiedad de SIA para indicar si se puede comprobar que la marca de tiempo est&eacute; entre la fecha inicio y fin de
     * validez del certificado de firma en su emisi&oacute;n.
     */
    public static final String PROP_TS_VALIDITY_DATE_BETWEEN_MARK = "SIA_PROP_TS_VALIDITY_DATE_BETWEEN_MARK";

    /**
     * Crea un objeto TimeStampVerifier.
     * 
     * @param certverifier El CertVerifier utilizado para verificar la validez del certificado TSA
     * @param timeStampingKeyPurposeObligatory1 - true si el certificado TSA debe tener un KeyPurpose v?lido for TimeStamping; false
     *            si el KeyPurpose no es obligatorio.
     * @param timeStampingKeyPurposeCritical1 - true si la extensi?n KeyPurpose del certificado TSA debe ser un campo cr?tico. Slo se
     *            tiene en cuenta si KeyPurposeObligatory is true.
     */
    public LocalTimeStampVerifier(CertVerifier certverifier, boolean timeStampingKeyPurposeObligatory1, boolean timeStampingKeyPurposeCritical1) {
        this.timeStampingKeyPurposeCritical = timeStampingKeyPurposeCritical1;
        this.timeStampingKeyPurposeObligatory = timeStampingKeyPurposeObligatory1;
        this.gCertVerifier = certverifier;
    }

    /**
     * Valide el TimeStampToken pasado como par?metro. Si la validaci?n es correcta, el m?todo devolver? el certificado del TSA que
     * fue usado para firmar el TimeStampToken. Si CertVerifier se ha especificado en el constructor, esta funci?n intenta verificar
     * la existencia y validez del certificado.
     * 
     * @param datos Los datos sobre los que se emiti? la marca de tiempo.
     * @param timestamptoken El TimeStampToken a validar.
     * @return - el certificado firmado del timestamptoken, o null si no se especific? CertVerifier
     * @exception es.cylenia.core.cms.ts.TimeStampException se genera si la validaci?n falla.
     */
    public X509Certificate verify(byte[] datos, com.entrust.toolkit.asn1.tsp.TimeStampToken timestamptoken) throws TimeStampException {
        // Null arguments are wrapped so that callers only ever see TimeStampException.
        if (timestamptoken == null) {
            throw new TimeStampException(new IllegalArgumentException("'timeStampToken' cannot be null"));
        }

        if (datos == null) {
            throw new TimeStampException(new IllegalArgumentException("'data' cannot be null"));
        }

        // Calculate digest for original data
        MessageImprint tokenImprint = timestamptoken.getTstInfo().getMessageImprint();
        MessageImprint computedImprint = null;
        try {
            // The digest uses the hash algorithm named inside the token itself. An unsupported
            // algorithm or a hashing error becomes a TimeStampException.
            computedImprint = new MessageImprint(tokenImprint.getHashAlgorithm());
            computedImprint.calculateHashedMessage(datos);
        } catch (Exception exception) {
            throw new TimeStampException("The time-stamp validation/verification failed", exception);
        }

        // Compare digest values
        if (!Arrays.equals(tokenImprint.getHashedMessage(), computedImprint.getHashedMessage())) {
            throw new TimeStampException("The time-stamp token does not correspond to the data provided (data may have been tampered)");
        }

        // Without a CertVerifier, only the imprint is compared and null is returned. No
        // certificate is looked up.
        if (gCertVerifier != null) {
            return validarCertificado(timestamptoken);
        } else {
            return null;
        }
    }

    /**
     * Valide el TimeStampToken pasado como par?metro. Si la validaci?n es correcta, el m?todo devolver? el certificado del TSA que
     * fue usado para firmar el TimeStampToken. Si CertVerifier se ha especificado en el constructor, esta funci?n intenta verificar
     * la existencia y validez del certificado.
     * 
     * @param isDatos Los datos (en InputStream) sobre los que se emiti? la marca de tiempo.
     * @param timestamptoken El TimeStampToken a validar.
     * @return - el certificado firmado del timestamptoken, o null si no se especific? CertVerifier
     * @exception es.cylenia.core.cms.ts.TimeStampException se genera si la validaci?n falla.
     */
    public X509Certificate verify(InputStream isDatos, com.entrust.toolkit.asn1.tsp.TimeStampToken timestamptoken) throws TimeStampException {
        if (timestamptoken == null) {
            throw new TimeStampException(new IllegalArgumentException("'timeStampToken' cannot be null"));
        }

        if (isDatos == null) {
            throw new TimeStampException(new IllegalArgumentException("'data' cannot be null"));
        }

        // Calculate digest for original data
        MessageImprint tokenImprint = timestamptoken.getTstInfo().getMessageImprint();
        MessageImprint computedImprint = null;
        try {
            computedImprint = new MessageImprint(tokenImprint.getHashAlgorithm());
            // Hashing consumes the stream, so the caller cannot read the same data from it again.
            computedImprint.calculateHashedMessage(isDatos);
        } catch (Exception exception) {
            throw new TimeStampException("The time-stamp validation/verification failed", exception);
        }

        // Compare digest values
        if (!Arrays.equals(tokenImprint.getHashedMessage(), computedImprint.getHashedMessage())) {
            throw new TimeStampException("The time-stamp token does not correspond to the data provided (data may have been tampered)");
        }

        if (gCertVerifier != null) {
            return validarCertificado(timestamptoken);
        } else {
            return null;
        }
    }

    /**
     * Two-stage lookup. First it searches the store by TSA directory name and the token's
     * certificate serial number. Then it tries each trusted certificate that signed the token. It
     * returns null if neither stage finds one.
     */
    private X509Certificate getTSACertificate(com.entrust.toolkit.asn1.tsp.TimeStampToken timestamptoken) {
        // Search for certificates in a certificate store.
        CollectionCS certStore = this.gCertVerifier.getCertificateStore();
        BigInteger serialNumber = timestamptoken.getTsaCertSerialNumber();
        GeneralName tsaName = timestamptoken.getTstInfo().getTsa();

        // Type 4 is a directory name
        if (serialNumber != null && tsaName != null && tsaName.getType() == 4) {
            try {
                CertificateSet certSet = certStore.find((Name)tsaName.getName());
                if (certSet != null) {
                    X509Certificate[] certificates = certSet.getCertificates();
                    for (int i = 0, count = certificates.length; i < count; i++) {
                        X509Certificate certificate = certificates[i];
                        // Matching on the serial number alone is enough, because the set was
                        // already found by the TSA name.
                        if (certificate != null && serialNumber.equals(certificate.getSerialNumber())) {
                            return certificate;
                        }
                    }
                }
            } catch (ClassCastException classcastexception) {
                // If the name of the TSA is not a Name instance.
            }
        }

        // If certificates were not found in the certificate store,
        // search for certificates in the trusted certificate list.
        X509Certificate[] trustedCerts = certStore.getTrustedCertificates();
        if (trustedCerts == null) {
            return null;
        }

        for (int i = 0, numCert = trustedCerts.length; i < numCert; i++) {
            X509Certificate certificate = trustedCerts[i];
            if (certificate != null && timestamptoken.isSigner(certificate)) {
                return certificate;
            }
        }
        return null;
    }

    /**
     * Se asegura que el EKU de un certificado contiene el uso del Time Stamping.
     * @param certificate El certificado X509
     * @throws TimeStampException es.cylenia.core.cms.ts.TimeStampException
     */
    final void validarExtensionCertificado(X509Certificate certificate) throws TimeStampException {
        try {
            ExtendedKeyUsage keyUsage = null;
            SIALogger.println(3, "Certificado:::::" + certificate.getSubjectDN().getName());

            try {
                keyUsage = (ExtendedKeyUsage)certificate.getExtension(ExtendedKeyUsage.oid);

            } catch (X509ExtensionInitException extensionException) {
                throw new TimeStampException("Must contain a valid extended key-usage extension", extensionException);
            }
            if (keyUsage == null) {
                // No existe extension
                SIALogger.println(3, "Escritico::");
                throw new TimeStampException("Must have an extended key-usage extension");
            }
            SIALogger.println(3, "Escritico->" + keyUsage.isCritical());
            SIALogger.println(3, "timeStampingKeyPurposeCritical->" + this.timeStampingKeyPurposeCritical);
            if (this.timeStampingKeyPurposeCritical && !keyUsage.isCritical()) {
                throw new TimeStampException("Extended key-usage extension must be a critical extension");
            }

            // Almacenar en variable auxiliar
            ObjectID[] keyPurposeIds = keyUsage.getKeyPurposeIDs();

            // Comprobar su valor
            if (keyPurposeIds == null || keyPurposeIds.length != 1 || !keyPurposeIds[0].equals(ExtendedKeyUsage.timeStamping)) {
                throw new TimeStampException(
                    "Extended key-usage extension must contain only one instance of the 'timeStamping' key-purpose identifier");
            }
        } catch (TimeStampException timeStampException1) {
            SIALogger.println(3, "bbbb->" + timeStampException1.getMessage());
            throw new TimeStampException(
                "Time-stamp verification failed: The TimeStamp Authority certificate is invalid", timeStampException1);
        }

        try {
            // This runs outside the try above, so chain failures keep their own message.
            // gCertVerifier must be set before this call.
            this.gCertVerifier.validate(certificate);
        } catch (CertificationException certException) {
            throw new TimeStampException(
                "Time-stamp validation failed: The TimeStamp Authority certificate validation failed, so the time-stamp cannot be trusted",
                certException);
        }

    }

    /**
     * Se asegura de que el TimeStampToken pasado tenga un certificado asociado v?lido.
     * 
     * @param timestamptoken El TimeStampToken a verificar.
     * @return - datos del certificado de la entidad emisora de la marca de tiempo.
     * @exception es.cylenia.core.cms.ts.TimeStampException se genera si la validaci?n falla.
     */
    final X509Certificate validarCertificado(com.entrust.toolkit.asn1.tsp.TimeStampToken timestamptoken) throws TimeStampException {
        // Order: the certificate embedded in the token, then the store and trusted list, then the
        // certificate from setTsaCert.
        X509Certificate certificate = timestamptoken.getTsaCert();

        // An embedded certificate that did not sign the token is rejected at once. There is no
        // fallback to the store.
        if (certificate != null && !timestamptoken.isSigner(certificate)) {
            throw new TimeStampException(
                "The time-stamp could not be verified: The TimeStamp Authority certificate in the time-stamp token did not sign the token");
        }

        if (certificate == null) {
            certificate = getTSACertificate(timestamptoken);

            if (certificate == null) {
                // The certificate from setTsaCert is accepted only if it signed the token.
                if (timestamptoken.isSigner(this.gCertificate)) {
                    certificate = this.gCertificate;
                } else {
                    throw new TimeStampException(
                        "The time-stamp could not be verified: The proper TimeStamp Authority certificate was not provided, could not be found in the certificate verifier, and does not exists in the time-stamp token");
                }
            }
        }

        // Validar el certificado
        if (this.timeStampingKeyPurposeObligatory) {
            validarExtensionCertificado(certificate);
        } else {
            SIALogger.println(2,"ADVERTENCIA: Validando Time Stamp sin requerimiento de extensi\u00f3n 'KeyPurpose'. No se cumple el estandar Time Stamp.");
            try {
                this.gCertVerifier.validate(certificate);
            } catch (CertificationException certException) {
                throw new TimeStampException(
                    "Time-stamp validation failed: The TimeStamp Authority certificate validation failed, so the time-stamp cannot be trusted",
                    certException);
            }
        }
        return certificate;
    }

    /**
     * This takes effect only when the token carries no certificate and the store lookup returns
     * none.
     */
    public final void setTsaCert(X509Certificate certificate) {
        this.gCertificate = certificate;
    }
}
