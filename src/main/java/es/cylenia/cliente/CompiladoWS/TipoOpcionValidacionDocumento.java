/*
 * Models a string-valued enumeration with two values, TOVD01 and TOVD02, as a class with two
 * shared constant instances. Each constructor call registers the new instance in valueMap under
 * its string, and fromString consults that map first, while fromValue compares directly against
 * the two constants. Equality and hashing go by the string, and readResolve maps deserialized
 * copies back to the shared constants.
 */
package es.cylenia.cliente.CompiladoWS;

public class TipoOpcionValidacionDocumento implements java.io.Serializable {
    private java.lang.String value;
    /**
     * Declared before the constants so that it exists when their constructors register them.
     * Static fields initialize in textual order, so placing it below TOVD01 would make the
     * constructor's put hit a null map.
     */
    private static java.util.Map valueMap = new java.util.HashMap();
    public static final java.lang.String _TOVD01String = "TOVD01";
    public static final java.lang.String _TOVD02String = "TOVD02";
    public static final java.lang.String _TOVD01 = new java.lang.String(_TOVD01String);
    public static final java.lang.String _TOVD02 = new java.lang.String(_TOVD02String);
    public static final es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento TOVD01 = new es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento(_TOVD01);
    public static final es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento TOVD02 = new es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento(_TOVD02);

    protected TipoOpcionValidacionDocumento(java.lang.String value) {
        this.value = value;
        valueMap.put(this.toString(), this);
    }

    public java.lang.String getValue() {
        return value;
    }

    /**
     * Returns the constant whose string equals value exactly; any other text, including null,
     * raises IllegalArgumentException.
     */
    public static es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento fromValue(
            java.lang.String value) throws java.lang.IllegalStateException {
        if (TOVD01.value.equals(value)) {
            return TOVD01;
        }

        if (TOVD02.value.equals(value)) {
            return TOVD02;
        }

        throw new java.lang.IllegalArgumentException();
    }

    /**
     * Unknown text raises IllegalArgumentException after both the map lookup and the string
     * comparisons miss.
     */
    public static es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento fromString(
            java.lang.String value) throws java.lang.IllegalStateException {
        es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento ret = (es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento) valueMap.get(value);

        if (ret != null) {
            return ret;
        }

        if (value.equals(_TOVD01String)) {
            return TOVD01;
        }

        if (value.equals(_TOVD02String)) {
            return TOVD02;
        }

        throw new java.lang.IllegalArgumentException();
    }

    public java.lang.String toString() {
        return value.toString();
    }

    /**
     * Java deserialization would otherwise create a new instance. Returning fromValue's constant
     * keeps each value represented by one shared object, and a stored string that matches neither
     * constant fails with IllegalArgumentException.
     */
    private java.lang.Object readResolve()
            throws java.io.ObjectStreamException {
        return fromValue(getValue());
    }

    /**
     * Compares by string value, so two distinct objects with the same string are equal. hashCode
     * uses the same string, which keeps the two methods consistent.
     */
    public boolean equals(java.lang.Object obj) {
        if (!(obj instanceof es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento)) {
            return false;
        }

        es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento other = (es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento) obj;

        return other.value.equals(value);
    }

    public int hashCode() {
        return value.hashCode();
    }
}
