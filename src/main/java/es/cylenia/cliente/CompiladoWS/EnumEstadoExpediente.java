/*
 * Represents a closed set of three status codes as shared constants. Each constructor call
 * registers its instance in a static map keyed by its string for fromString, while fromValue tests
 * the constants one by one. Both throw IllegalArgumentException for null or unknown input.
 * readResolve maps deserialized objects back to the constants through fromValue.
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
public class EnumEstadoExpediente implements Serializable {
    private String value;
    /**
     * Must stay above the constants, because their constructors write to it during static
     * initialization.
     */
    private static Map valueMap = new HashMap();

    public static final String _E01String = "E01";
    public static final String _E02String = "E02";
    public static final String _E03String = "E03";
    public static final String _E01 = new String(_E01String);
    public static final String _E02 = new String(_E02String);
    public static final String _E03 = new String(_E03String);
    public static final EnumEstadoExpediente E01 = new EnumEstadoExpediente(_E01);
    public static final EnumEstadoExpediente E02 = new EnumEstadoExpediente(_E02);
    public static final EnumEstadoExpediente E03 = new EnumEstadoExpediente(_E03);

    protected EnumEstadoExpediente(String value) {
        this.value = value;
        valueMap.put(this.toString(), this);
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Case-sensitive and in declaration order, so "e01" and null both reach the throw.
     */
    public static EnumEstadoExpediente fromValue(String value) throws IllegalStateException {
        if (E01.value.equals(value)) {
            return E01;
        } else if (E02.value.equals(value)) {
            return E02;
        } else if (E03.value.equals(value)) {
            return E03;
        }
        throw new IllegalArgumentException();
    }

    public static EnumEstadoExpediente fromString(String value) throws IllegalStateException {
        EnumEstadoExpediente ret = (EnumEstadoExpediente) valueMap.get(value);
        if (ret != null) {
            return ret;
        }
        throw new IllegalArgumentException();
    }

    public String toString() {
        return this.value.toString();
    }

    /**
     * Returns the shared constant for the read value, and throws for a code other than the three.
     */
    private Object readResolve() throws ObjectStreamException {
        return fromValue(getValue());
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof EnumEstadoExpediente)) return false;

        // Compares by code string only, consistent with hashCode.
        return ((EnumEstadoExpediente) obj).value.equals(value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
