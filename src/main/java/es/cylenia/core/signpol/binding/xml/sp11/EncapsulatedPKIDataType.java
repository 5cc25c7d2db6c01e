package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Dato PKI encapsulado: certificado, CRL o rol certificado (CRLValuesType, CertificateValuesType, CertifiedRolesListType).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EncapsulatedPKIDataType")
public class EncapsulatedPKIDataType {

}
