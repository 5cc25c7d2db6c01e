/*
 * Maps the six codes TF01 to TF06 onto shared instances, and each constructor call registers its
 * instance in the static map, which therefore has to exist before the constants are built.
 * fromValue compares the input against each constant in turn and fromString reads the map; both
 * throw IllegalArgumentException on unknown or null input. readResolve returns the matching
 * constant after deserialization, and equality depends on the string value alone.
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
public class EnumTipoFirma implements Serializable {
    private String value;
    /**
     * Declared above the constants so that it is already created when their constructors put
     * entries into it.
     */
    private static Map valueMap = new HashMap();

    public static final String _TF01String = "TF01";
    public static final String _TF02String = "TF02";
    public static final String _TF03String = "TF03";
    public static final String _TF04String = "TF04";
    public static final String _TF05String = "TF05";
    public static final String _TF06String = "TF06";
    public static final String _TF01 = new String(_TF01String);
    public static final String _TF02 = new String(_TF02String);
    public static final String _TF03 = new String(_TF03String);
    public static final String _TF04 = new String(_TF04String);
    public static final String _TF05 = new String(_TF05String);
    public static final String _TF06 = new String(_TF06String);
    public static final EnumTipoFirma TF01 = new EnumTipoFirma(_TF01);
    public static final EnumTipoFirma TF02 = new EnumTipoFirma(_TF02);
    public static final EnumTipoFirma TF03 = new EnumTipoFirma(_TF03);
    public static final EnumTipoFirma TF04 = new EnumTipoFirma(_TF04);
    public static final EnumTipoFirma TF05 = new EnumTipoFirma(_TF05);
    public static final EnumTipoFirma TF06 = new EnumTipoFirma(_TF06);

    protected EnumTipoFirma(String value) {
        this.value = value;
        valueMap.put(this.toString(), this);
    }

    public String getValue() {
        return this.value;
    }

    /**
     * The match is exact and case-sensitive. fromValue("TF03") returns TF03 after three
     * comparisons, while "TF07" fails all six and throws IllegalArgumentException.
     */
    public static EnumTipoFirma fromValue(String value) throws IllegalStateException {
        if (TF01.value.equals(value)) {
            return TF01;
        } else if (TF02.value.equals(value)) {
            return TF02;
        } else if (TF03.value.equals(value)) {
            return TF03;
        } else if (TF04.value.equals(value)) {
            return TF04;
        } else if (TF05.value.equals(value)) {
            return TF05;
        } else if (TF06.value.equals(value)) {
            return TF06;
        }
        throw new IllegalArgumentException();
    }

    public static EnumTipoFirma fromString(String value) throws IllegalStateException {
        EnumTipoFirma ret = (EnumTipoFirma) valueMap.get(value);
        if (ret != null) {
            return ret;
        }
        throw new IllegalArgumentException();
    }

    public String toString() {
        return this.value.toString();
    }

    /**
     * Replaces each deserialized copy with the shared constant that has the same value.
     */
    private Object readResolve() throws ObjectStreamException {
        return fromValue(getValue());
    }

    /**
     * Equality and hashCode both use only value, so two instances holding the same code are
     * interchangeable as map keys.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof EnumTipoFirma)) return false;

        return ((EnumTipoFirma) obj).value.equals(value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
