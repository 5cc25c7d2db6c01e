package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Requisitos de revocación del certificado firmante (SigningCertTrustConditionType).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificateRevReqType", namespace = "http://uri.afirma/sp/v1.1#")
public class CertificateRevReqType {

}
