package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XmlSignatureModeType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="XmlSignatureModeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="enveloped"/>
 *     &lt;enumeration value="enveloping"/>
 *     &lt;enumeration value="implicit-detached"/>
 *     &lt;enumeration value="explicit-detached"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlEnum
@XmlType(name = "XmlSignatureModeType", namespace = "http://uri.afirma/sp/v1.1#")
public enum XmlSignatureModeType {

	@XmlEnumValue("enveloped")
	ENVELOPED("enveloped"),
	@XmlEnumValue("enveloping")
	ENVELOPING("enveloping"),
	@XmlEnumValue("implicit-detached")
	IMPLICIT_DETACHED("implicit-detached"),
	@XmlEnumValue("explicit-detached")
	EXPLICIT_DETACHED("explicit-detached");
	private final String value;

	XmlSignatureModeType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * This compares the XML token, not the constant name, so fromValue("enveloped") works while
	 * "ENVELOPED", null or any unknown string throws IllegalArgumentException.
	 */
	public static XmlSignatureModeType fromValue(String v) {
		for (XmlSignatureModeType c: XmlSignatureModeType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
