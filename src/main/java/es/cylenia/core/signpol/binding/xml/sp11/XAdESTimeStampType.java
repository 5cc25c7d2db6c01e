package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 			This special type for XAdES time-stamps is derived from the generic
 * 			type
 *
 *
 * <p>Java class for XAdESTimeStampType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="XAdESTimeStampType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://uri.afirma/sp/v1.1#}GenericTimeStampType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XAdESTimeStampType")
public class XAdESTimeStampType
		extends GenericTimeStampType {

}
