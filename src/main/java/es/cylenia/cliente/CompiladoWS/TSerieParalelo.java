/*
 * Restricts a value to the strings serie and paralelo. Class loading creates the two constants,
 * and each constructor call registers the new instance in valueMap under its text. fromValue and
 * fromString map text back to those instances, and readResolve swaps any deserialized copy for the
 * matching constant.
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
public class TSerieParalelo implements Serializable {
    private String value;
    /**
     * Must stay above the constants. Static initialisers run in source order and the constructor
     * writes to this map, so declaring it later would make the first constant's construction fail
     * with a NullPointerException.
     */
    private static Map valueMap = new HashMap();

    public static final String _serieString = "serie";
    public static final String _paraleloString = "paralelo";
    /**
     * new String yields a distinct object equal to the literal. All comparisons here use equals,
     * so that identity never matters.
     */
    public static final String _serie = new String(_serieString);
    public static final String _paralelo = new String(_paraleloString);
    public static final TSerieParalelo serie = new TSerieParalelo(_serie);
    public static final TSerieParalelo paralelo = new TSerieParalelo(_paralelo);

    protected TSerieParalelo(String value) {
        this.value = value;
        valueMap.put(this.toString(), this);
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Tests each constant in turn with equals, case-sensitively. For example, "serie" returns
     * serie, while "Serie" or null matches neither and raises IllegalArgumentException.
     */
    public static TSerieParalelo fromValue(String value) throws IllegalStateException {
        if (serie.value.equals(value)) {
            return serie;
        } else if (paralelo.value.equals(value)) {
            return paralelo;
        }
        throw new IllegalArgumentException();
    }

    public static TSerieParalelo fromString(String value) throws IllegalStateException {
        // A HashMap accepts a null key, so a null argument just finds no entry and ends in the
        // same exception.
        TSerieParalelo ret = (TSerieParalelo) valueMap.get(value);
        if (ret != null) {
            return ret;
        }
        throw new IllegalArgumentException();
    }

    public String toString() {
        return this.value.toString();
    }

    private Object readResolve() throws ObjectStreamException {
        // Returns the shared constant in place of the freshly read object, so == keeps working
        // after deserialization. A stream carrying any other value fails here.
        return fromValue(getValue());
    }

    /**
     * equals and hashCode both depend only on value, so equal instances always hash alike.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof TSerieParalelo)) return false;

        return ((TSerieParalelo) obj).value.equals(value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
