package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Contenido libre: rol declarado u otro certificado (ClaimedRolesListType, CertificateValuesType).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnyType")
public class AnyType {

}
