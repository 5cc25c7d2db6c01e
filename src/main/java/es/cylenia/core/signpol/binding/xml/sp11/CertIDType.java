package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Identificador de un certificado (CertIDListType).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertIDType")
public class CertIDType {

}
