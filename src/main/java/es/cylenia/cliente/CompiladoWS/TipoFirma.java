/*
 * Restricts a value to four strings: XML, NoXML, P7 and Recursos. Class loading builds one
 * constant per string, and each constructor call registers itself in valueMap. fromValue matches
 * text against the constants, fromString looks it up in the map, and readResolve replaces
 * deserialized copies with the shared constants.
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
public class TipoFirma implements Serializable {
    private String value;
    /**
     * Must be declared before the constants, because static initialisers run top to bottom and the
     * constructor writes to this map.
     */
    private static Map valueMap = new HashMap();

    public static final String _XMLString = "XML";
    public static final String _NoXMLString = "NoXML";
    public static final String _P7String = "P7";
    public static final String _RecursosString = "Recursos";
    public static final String _XML = new String(_XMLString);
    public static final String _NoXML = new String(_NoXMLString);
    public static final String _P7 = new String(_P7String);
    public static final String _Recursos = new String(_RecursosString);
    /**
     * Each construction also registers in valueMap, so after class load the map holds four entries
     * keyed XML, NoXML, P7 and Recursos.
     */
    public static final TipoFirma XML = new TipoFirma(_XML);
    public static final TipoFirma NoXML = new TipoFirma(_NoXML);
    public static final TipoFirma P7 = new TipoFirma(_P7);
    public static final TipoFirma Recursos = new TipoFirma(_Recursos);

    protected TipoFirma(String value) {
        this.value = value;
        valueMap.put(this.toString(), this);
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Checks the four constants in declaration order, case-sensitively. For example, "P7" returns
     * P7, while "xml" or null throws IllegalArgumentException.
     */
    public static TipoFirma fromValue(String value) throws IllegalStateException {
        if (XML.value.equals(value)) {
            return XML;
        } else if (NoXML.value.equals(value)) {
            return NoXML;
        } else if (P7.value.equals(value)) {
            return P7;
        } else if (Recursos.value.equals(value)) {
            return Recursos;
        }
        throw new IllegalArgumentException();
    }

    public static TipoFirma fromString(String value) throws IllegalStateException {
        // Finds anything registered in the map, including an instance a subclass built through the
        // protected constructor, which fromValue would not return.
        TipoFirma ret = (TipoFirma) valueMap.get(value);
        if (ret != null) {
            return ret;
        }
        throw new IllegalArgumentException();
    }

    public String toString() {
        return this.value.toString();
    }

    private Object readResolve() throws ObjectStreamException {
        // Swaps the deserialized object for the shared constant with the same text, or throws if
        // the text is none of the four.
        return fromValue(getValue());
    }

    /**
     * Instances compare by text alone, and hashCode uses the same text, so equal values always
     * share a hash.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof TipoFirma)) return false;

        return ((TipoFirma) obj).value.equals(value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
