package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Regla de compromiso de la política (CommitmentRulesListType).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommitmentRuleType", namespace = "http://uri.afirma/sp/v1.1#")
public class CommitmentRuleType {

}
