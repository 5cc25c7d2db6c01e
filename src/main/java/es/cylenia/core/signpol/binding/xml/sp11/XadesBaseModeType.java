package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XadesBaseModeType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="XadesBaseModeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="EPES"/>
 *     &lt;enumeration value="C"/>
 *     &lt;enumeration value="X1"/>
 *     &lt;enumeration value="X2"/>
 *     &lt;enumeration value="XL1"/>
 *     &lt;enumeration value="XL2"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlEnum
@XmlType(name = "XadesBaseModeType", namespace = "http://uri.afirma/sp/v1.1#")
public enum XadesBaseModeType {

	EPES("EPES"),
	C("C"),
	@XmlEnumValue("X1")
	X_1("X1"),
	@XmlEnumValue("X2")
	X_2("X2"),
	@XmlEnumValue("XL1")
	XL_1("XL1"),
	@XmlEnumValue("XL2")
	XL_2("XL2");
	private final String value;

	XadesBaseModeType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matching against the XML token is exact and case-sensitive, so "x1" does not match, and null
	 * or an unknown token throws IllegalArgumentException.
	 */
	public static XadesBaseModeType fromValue(String v) {
		for (XadesBaseModeType c: XadesBaseModeType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
