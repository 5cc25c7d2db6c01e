package es.cylenia.cliente.CompiladoWS;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Type-safe enumeration of the values the service accepts. Instances compare by their string
 * value, and the shared constants are the only instances this class creates.
 */
public class EnumTipoResultado implements Serializable {
    private String value;
    /**
     * Must come before the constants, because their constructors write into it during static
     * initialization.
     */
    private static Map valueMap = new HashMap();

    public static final String _SOLOIDString = "SOLOID";
    public static final String _JUSTIString = "JUSTI";
    public static final String _DOCENIB64String = "DOCENIB64";
    public static final String _TODOString = "TODO";
    public static final String _SOLOID = new String(_SOLOIDString);
    public static final String _JUSTI = new String(_JUSTIString);
    public static final String _DOCENIB64 = new String(_DOCENIB64String);
    public static final String _TODO = new String(_TODOString);
    public static final EnumTipoResultado SOLOID = new EnumTipoResultado(_SOLOID);
    public static final EnumTipoResultado JUSTI = new EnumTipoResultado(_JUSTI);
    public static final EnumTipoResultado DOCENIB64 = new EnumTipoResultado(_DOCENIB64);
    public static final EnumTipoResultado TODO = new EnumTipoResultado(_TODO);

    protected EnumTipoResultado(String value) {
        this.value = value;
        valueMap.put(this.toString(), this);
    }

    public String getValue() {
        return this.value;
    }

    public static EnumTipoResultado fromValue(String value) throws IllegalStateException {
        if (SOLOID.value.equals(value)) {
            return SOLOID;
        } else if (JUSTI.value.equals(value)) {
            return JUSTI;
        } else if (DOCENIB64.value.equals(value)) {
            return DOCENIB64;
        } else if (TODO.value.equals(value)) {
            return TODO;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Unlike fromValue, this lookup also finds instances created through subclass constructors.
     */
    public static EnumTipoResultado fromString(String value) throws IllegalStateException {
        EnumTipoResultado ret = (EnumTipoResultado) valueMap.get(value);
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

    /**
     * Only the string value counts, and hashCode uses the same string.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof EnumTipoResultado)) return false;

        return ((EnumTipoResultado) obj).value.equals(value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
