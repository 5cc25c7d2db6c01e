package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Punto de confianza de un árbol de certificados (CertificateTrustTreesType).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificateTrustPointType", namespace = "http://uri.afirma/sp/v1.1#")
public class CertificateTrustPointType {

}
