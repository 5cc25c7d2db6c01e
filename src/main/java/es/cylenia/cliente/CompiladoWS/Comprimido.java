/*
 * Closed set of two compression values, zip and nada, with one shared instance per value.
 * fromValue compares against the two constants, and fromString reads a static map that the
 * constructor fills. readResolve swaps each deserialized copy for the matching shared constant, so
 * equal values stay one object.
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
public class Comprimido implements Serializable {
    private String value;
    /**
     * Declared before the constants so the map already exists when their constructors register in
     * it. Moved below them, the map would still be null at that point and class initialization
     * would fail with a NullPointerException.
     */
    private static Map valueMap = new HashMap();

    public static final String _zipString = "zip";
    public static final String _nadaString = "nada";
    public static final String _zip = new String(_zipString);
    public static final String _nada = new String(_nadaString);
    public static final Comprimido zip = new Comprimido(_zip);
    public static final Comprimido nada = new Comprimido(_nada);

    protected Comprimido(String value) {
        this.value = value;
        valueMap.put(this.toString(), this);
    }

    public String getValue() {
        return this.value;
    }

    public static Comprimido fromValue(String value) throws IllegalStateException {
        if (zip.value.equals(value)) {
            return zip;
        } else if (nada.value.equals(value)) {
            return nada;
        }
        // Null or any other string, for example "gzip", ends here with IllegalArgumentException.
        // fromString does the same when its map has no entry.
        throw new IllegalArgumentException();
    }

    public static Comprimido fromString(String value) throws IllegalStateException {
        Comprimido ret = (Comprimido) valueMap.get(value);
        if (ret != null) {
            return ret;
        }
        throw new IllegalArgumentException();
    }

    public String toString() {
        return this.value.toString();
    }

    private Object readResolve() throws ObjectStreamException {
        return fromValue(getValue());
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Comprimido)) return false;

        return ((Comprimido) obj).value.equals(value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
