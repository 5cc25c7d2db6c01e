package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Algoritmo y longitud mínima de clave admitidos (AlgConstraintsListType).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlgAndLengthType", namespace = "http://uri.afirma/sp/v1.1#")
public class AlgAndLengthType {

}
