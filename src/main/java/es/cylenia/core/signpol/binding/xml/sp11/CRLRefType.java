package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Referencia a una CRL (CRLRefsType).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CRLRefType")
public class CRLRefType {

}
