/*
 * Five signature type codes (X122, X132, X141, C181, P111), each a shared instance registered by
 * code in a static map. Unlike the other Enum classes here, equals compares the codes' content, so
 * two instances with the same code are equal, and hashCode follows the same code. Lookups by code
 * return the registered constant. The class carries no Axis serializer or TypeDesc hooks.
 */
package es.cylenia.servicio.CompiladoWS;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EnumTipoVersFirma implements Serializable {
    private String value;
    /**
     * Declared above the constants so the map exists when their constructors register themselves
     * through toString.
     */
    private static Map valueMap = new HashMap();

    public static final String _X122String = "X122";
    public static final String _X132String = "X132";
    public static final String _X141String = "X141";
    public static final String _C181String = "C181";
    public static final String _P111String = "P111";
    /**
     * new String gives a distinct object with the same characters; since equals, hashCode and the
     * lookups compare content, matching is unaffected.
     */
    public static final String _X122 = new String(_X122String);
    public static final String _X132 = new String(_X132String);
    public static final String _X141 = new String(_X141String);
    public static final String _C181 = new String(_C181String);
    public static final String _P111 = new String(_P111String);
    public static final EnumTipoVersFirma X122 = new EnumTipoVersFirma(_X122);
    public static final EnumTipoVersFirma X132 = new EnumTipoVersFirma(_X132);
    public static final EnumTipoVersFirma X141 = new EnumTipoVersFirma(_X141);
    public static final EnumTipoVersFirma C181 = new EnumTipoVersFirma(_C181);
    public static final EnumTipoVersFirma P111 = new EnumTipoVersFirma(_P111);


    protected EnumTipoVersFirma(String value) {
        this.value = value;
        valueMap.put(this.toString(), this);
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Compares the argument with each constant's code in turn: "C181" returns C181, while any
     * other string, or null, falls through to an IllegalArgumentException.
     */
    public static EnumTipoVersFirma fromValue(String value) throws IllegalStateException {
        if (X122.value.equals(value)) {
            return X122;
        } else if (X132.value.equals(value)) {
            return X132;
        } else if (X141.value.equals(value)) {
            return X141;
        } else if (C181.value.equals(value)) {
            return C181;
        } else if (P111.value.equals(value)) {
            return P111;
        }

        throw new IllegalArgumentException();
    }

    /**
     * Tries the map first, then the five code strings; a null argument misses the map and then
     * throws a NullPointerException from value.equals rather than an IllegalArgumentException.
     */
    public static EnumTipoVersFirma fromString(String value) throws IllegalStateException {
        EnumTipoVersFirma ret = (EnumTipoVersFirma) valueMap.get(value);
        if (ret != null) {
            return ret;
        }
        if (value.equals(_X122String)) {
            return X122;
        }
        if (value.equals(_X132String)) {
            return X132;
        }
        if (value.equals(_X141String)) {
            return X141;
        }
        if (value.equals(_C181String)) {
            return C181;
        }
        if (value.equals(_P111String)) {
            return P111;
        }

        throw new IllegalArgumentException();
    }

    public String toString() {
        return this.value.toString();
    }

    /**
     * Returns the registered constant for the deserialized code, so callers get the shared
     * instance.
     */
    private Object readResolve() throws ObjectStreamException {
        return fromValue(getValue());
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof EnumTipoVersFirma)) return false;

        return ((EnumTipoVersFirma) obj).value.equals(value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
