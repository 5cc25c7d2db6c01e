/*
 * Maps the fixed codes TD01 to TD20 and TD99 onto shared instances and back again. Static fields
 * initialize top to bottom: the lookup map first, then each constant string, then each instance,
 * whose constructor registers it in the map under its value. fromValue finds an instance by
 * testing the constants one after another, while fromString reads the map; both throw
 * IllegalArgumentException when nothing matches. Java deserialization passes through readResolve,
 * which swaps an incoming copy for the matching constant, and equals and hashCode depend only on
 * the string value.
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
public class EnumTipoDocumental implements Serializable {
    private String value;
    /**
     * Must stay declared above the constants. Static fields initialize in source order and every
     * constant's constructor writes itself in here, so a map declared below them would still be
     * null during the first constructor call, which would then throw NullPointerException.
     */
    private static Map valueMap = new HashMap();

    public static final String _TD01String = "TD01";
    public static final String _TD02String = "TD02";
    public static final String _TD03String = "TD03";
    public static final String _TD04String = "TD04";
    public static final String _TD05String = "TD05";
    public static final String _TD06String = "TD06";
    public static final String _TD07String = "TD07";
    public static final String _TD08String = "TD08";
    public static final String _TD09String = "TD09";
    public static final String _TD10String = "TD10";
    public static final String _TD11String = "TD11";
    public static final String _TD12String = "TD12";
    public static final String _TD13String = "TD13";
    public static final String _TD14String = "TD14";
    public static final String _TD15String = "TD15";
    public static final String _TD16String = "TD16";
    public static final String _TD17String = "TD17";
    public static final String _TD18String = "TD18";
    public static final String _TD19String = "TD19";
    public static final String _TD20String = "TD20";
    public static final String _TD99String = "TD99";
    public static final String _TD01 = new String(_TD01String);
    public static final String _TD02 = new String(_TD02String);
    public static final String _TD03 = new String(_TD03String);
    public static final String _TD04 = new String(_TD04String);
    public static final String _TD05 = new String(_TD05String);
    public static final String _TD06 = new String(_TD06String);
    public static final String _TD07 = new String(_TD07String);
    public static final String _TD08 = new String(_TD08String);
    public static final String _TD09 = new String(_TD09String);
    public static final String _TD10 = new String(_TD10String);
    public static final String _TD11 = new String(_TD11String);
    public static final String _TD12 = new String(_TD12String);
    public static final String _TD13 = new String(_TD13String);
    public static final String _TD14 = new String(_TD14String);
    public static final String _TD15 = new String(_TD15String);
    public static final String _TD16 = new String(_TD16String);
    public static final String _TD17 = new String(_TD17String);
    public static final String _TD18 = new String(_TD18String);
    public static final String _TD19 = new String(_TD19String);
    public static final String _TD20 = new String(_TD20String);
    public static final String _TD99 = new String(_TD99String);
    /**
     * Each construction registers the instance in valueMap, so once the class is initialized the
     * map holds 21 entries keyed by the codes.
     */
    public static final EnumTipoDocumental TD01 = new EnumTipoDocumental(_TD01);
    public static final EnumTipoDocumental TD02 = new EnumTipoDocumental(_TD02);
    public static final EnumTipoDocumental TD03 = new EnumTipoDocumental(_TD03);
    public static final EnumTipoDocumental TD04 = new EnumTipoDocumental(_TD04);
    public static final EnumTipoDocumental TD05 = new EnumTipoDocumental(_TD05);
    public static final EnumTipoDocumental TD06 = new EnumTipoDocumental(_TD06);
    public static final EnumTipoDocumental TD07 = new EnumTipoDocumental(_TD07);
    public static final EnumTipoDocumental TD08 = new EnumTipoDocumental(_TD08);
    public static final EnumTipoDocumental TD09 = new EnumTipoDocumental(_TD09);
    public static final EnumTipoDocumental TD10 = new EnumTipoDocumental(_TD10);
    public static final EnumTipoDocumental TD11 = new EnumTipoDocumental(_TD11);
    public static final EnumTipoDocumental TD12 = new EnumTipoDocumental(_TD12);
    public static final EnumTipoDocumental TD13 = new EnumTipoDocumental(_TD13);
    public static final EnumTipoDocumental TD14 = new EnumTipoDocumental(_TD14);
    public static final EnumTipoDocumental TD15 = new EnumTipoDocumental(_TD15);
    public static final EnumTipoDocumental TD16 = new EnumTipoDocumental(_TD16);
    public static final EnumTipoDocumental TD17 = new EnumTipoDocumental(_TD17);
    public static final EnumTipoDocumental TD18 = new EnumTipoDocumental(_TD18);
    public static final EnumTipoDocumental TD19 = new EnumTipoDocumental(_TD19);
    public static final EnumTipoDocumental TD20 = new EnumTipoDocumental(_TD20);
    public static final EnumTipoDocumental TD99 = new EnumTipoDocumental(_TD99);

    /**
     * Protected, so subclasses can create more instances, and each of those is registered in
     * valueMap as well. A second instance with an existing value replaces the earlier map entry,
     * which changes fromString's answer but not fromValue's.
     */
    protected EnumTipoDocumental(String value) {
        this.value = value;
        valueMap.put(this.toString(), this);
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Tests the constants in declaration order with equals, so the match is exact and
     * case-sensitive. fromValue("TD05") returns TD05 on the fifth test, while "td05" or null
     * passes all 21 tests and ends in IllegalArgumentException.
     */
    public static EnumTipoDocumental fromValue(String value) throws IllegalStateException {
        if (TD01.value.equals(value)) {
            return TD01;
        } else if (TD02.value.equals(value)) {
            return TD02;
        } else if (TD03.value.equals(value)) {
            return TD03;
        } else if (TD04.value.equals(value)) {
            return TD04;
        } else if (TD05.value.equals(value)) {
            return TD05;
        } else if (TD06.value.equals(value)) {
            return TD06;
        } else if (TD07.value.equals(value)) {
            return TD07;
        } else if (TD08.value.equals(value)) {
            return TD08;
        } else if (TD09.value.equals(value)) {
            return TD09;
        } else if (TD10.value.equals(value)) {
            return TD10;
        } else if (TD11.value.equals(value)) {
            return TD11;
        } else if (TD12.value.equals(value)) {
            return TD12;
        } else if (TD13.value.equals(value)) {
            return TD13;
        } else if (TD14.value.equals(value)) {
            return TD14;
        } else if (TD15.value.equals(value)) {
            return TD15;
        } else if (TD16.value.equals(value)) {
            return TD16;
        } else if (TD17.value.equals(value)) {
            return TD17;
        } else if (TD18.value.equals(value)) {
            return TD18;
        } else if (TD19.value.equals(value)) {
            return TD19;
        } else if (TD20.value.equals(value)) {
            return TD20;
        } else if (TD99.value.equals(value)) {
            return TD99;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Reads valueMap, so it also finds instances that subclass constructors registered. An unknown
     * key or null gets null back from the HashMap, and that becomes IllegalArgumentException.
     */
    public static EnumTipoDocumental fromString(String value) throws IllegalStateException {
        EnumTipoDocumental ret = (EnumTipoDocumental) valueMap.get(value);
        if (ret != null) {
            return ret;
        }
        throw new IllegalArgumentException();
    }

    public String toString() {
        return this.value.toString();
    }

    /**
     * Java deserialization uses the returned object in place of the one it just read. That keeps
     * == comparisons against TD01 and the other constants working after a round trip, and a stream
     * carrying an unknown value fails with IllegalArgumentException from fromValue.
     */
    private Object readResolve() throws ObjectStreamException {
        return fromValue(getValue());
    }

    /**
     * Compares only the string value, so a subclass instance with the same value counts as equal.
     * hashCode hashes that same string, which keeps the pair consistent for hash-based
     * collections.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof EnumTipoDocumental)) return false;

        return ((EnumTipoDocumental) obj).value.equals(value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
