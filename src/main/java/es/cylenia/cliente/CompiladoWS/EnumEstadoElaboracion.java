/*
 * Represents a closed set of five status codes as shared constants. Each constructor call
 * registers its instance in a static map keyed by its string, and fromString reads that map, while
 * fromValue tests each constant in turn. Both lookups throw IllegalArgumentException for null or
 * unknown codes. readResolve sends Java deserialization through fromValue, so a deserialized
 * object is swapped for the matching constant.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Type-safe enumeration of the values the service accepts. Instances compare by their string
 * value, and the shared constants are the only instances this class creates.
 */
public class EnumEstadoElaboracion implements Serializable {
    private String value;
    /**
     * Declared before the constants so it exists when their constructors call put; declared after
     * them, class initialization would hit a null map.
     */
    private static Map valueMap = new HashMap();

    public static final String _EE01String = "EE01";
    public static final String _EE02String = "EE02";
    public static final String _EE03String = "EE03";
    public static final String _EE04String = "EE04";
    public static final String _EE99String = "EE99";
    public static final String _EE01 = new String(_EE01String);
    public static final String _EE02 = new String(_EE02String);
    public static final String _EE03 = new String(_EE03String);
    public static final String _EE04 = new String(_EE04String);
    public static final String _EE99 = new String(_EE99String);
    public static final EnumEstadoElaboracion EE01 = new EnumEstadoElaboracion(_EE01);
    public static final EnumEstadoElaboracion EE02 = new EnumEstadoElaboracion(_EE02);
    public static final EnumEstadoElaboracion EE03 = new EnumEstadoElaboracion(_EE03);
    public static final EnumEstadoElaboracion EE04 = new EnumEstadoElaboracion(_EE04);
    public static final EnumEstadoElaboracion EE99 = new EnumEstadoElaboracion(_EE99);

    protected EnumEstadoElaboracion(String value) {
        this.value = value;
        valueMap.put(this.toString(), this);
    }

    public String getValue() {
        return this.value;
    }

    public static EnumEstadoElaboracion fromValue(String value) throws IllegalStateException {
        // Case-sensitive and in declaration order, so "ee01", an empty string or null all reach
        // the throw.
        if (EE01.value.equals(value)) {
            return EE01;
        } else if (EE02.value.equals(value)) {
            return EE02;
        } else if (EE03.value.equals(value)) {
            return EE03;
        } else if (EE04.value.equals(value)) {
            return EE04;
        } else if (EE99.value.equals(value)) {
            return EE99;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Hash lookup by code with the same outcome as fromValue; an unregistered code or null key
     * throws.
     */
    public static EnumEstadoElaboracion fromString(String value) throws IllegalStateException {
        EnumEstadoElaboracion ret = (EnumEstadoElaboracion) valueMap.get(value);
        if (ret != null) {
            return ret;
        }
        throw new IllegalArgumentException();
    }

    public String toString() {
        return this.value.toString();
    }

    /**
     * Replaces each deserialized copy with the shared constant, and throws for a code outside the
     * five.
     */
    private Object readResolve() throws ObjectStreamException {
        return fromValue(getValue());
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof EnumEstadoElaboracion)) return false;

        // Equality and hashCode both depend only on the code string.
        return ((EnumEstadoElaboracion) obj).value.equals(value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
