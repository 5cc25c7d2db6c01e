package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Identificador de objeto (OID) de una política aceptable (AcceptablePoliciesListType).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectIdentifierType", namespace = "http://uri.afirma/sp/v1.1#")
public class ObjectIdentifierType {

}
