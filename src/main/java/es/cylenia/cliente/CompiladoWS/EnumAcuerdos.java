/*
 * Represents a closed set of six string values as shared constants. Each constructor call
 * registers its instance in a static map keyed by its string, and fromString reads that map, while
 * fromValue compares the text against each constant in turn. Both lookups throw
 * IllegalArgumentException for null or unknown text. readResolve sends Java deserialization back
 * through fromValue, so a deserialized object is replaced by the matching constant.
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
public class EnumAcuerdos implements Serializable {
    private String value;
    /**
     * Declared before the constants so the map already exists when their constructors call put. If
     * it were moved below them, static initialization would hit a null map.
     */
    private static Map valueMap = new HashMap();

    public static final String _ProofOfOriginString = "ProofOfOrigin";
    public static final String _ProofOfReceiptString = "ProofOfReceipt";
    public static final String _ProofOfDeliveryString = "ProofOfDelivery";
    public static final String _ProofOfSenderString = "ProofOfSender";
    public static final String _ProofOfApprovalString = "ProofOfApproval";
    public static final String _ProofOfCreationString = "ProofOfCreation";
    /**
     * new String makes these distinct objects from the literals, but the class compares with
     * equals everywhere, so object identity never matters.
     */
    public static final String _ProofOfOrigin = new String(_ProofOfOriginString);
    public static final String _ProofOfReceipt = new String(_ProofOfReceiptString);
    public static final String _ProofOfDelivery = new String(_ProofOfDeliveryString);
    public static final String _ProofOfSender = new String(_ProofOfSenderString);
    public static final String _ProofOfApproval = new String(_ProofOfApprovalString);
    public static final String _ProofOfCreation = new String(_ProofOfCreationString);
    public static final EnumAcuerdos ProofOfOrigin = new EnumAcuerdos(_ProofOfOrigin);
    public static final EnumAcuerdos ProofOfReceipt = new EnumAcuerdos(_ProofOfReceipt);
    public static final EnumAcuerdos ProofOfDelivery = new EnumAcuerdos(_ProofOfDelivery);
    public static final EnumAcuerdos ProofOfSender = new EnumAcuerdos(_ProofOfSender);
    public static final EnumAcuerdos ProofOfApproval = new EnumAcuerdos(_ProofOfApproval);
    public static final EnumAcuerdos ProofOfCreation = new EnumAcuerdos(_ProofOfCreation);

    protected EnumAcuerdos(String value) {
        this.value = value;
        // Registers the instance under its value; a second instance with the same value would
        // replace the earlier map entry.
        valueMap.put(this.toString(), this);
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Checks the constants in declaration order. Because equals is case-sensitive, null and any
     * other text, such as "prooforigin", reach the throw.
     */
    public static EnumAcuerdos fromValue(String value) throws IllegalStateException {
        if (ProofOfOrigin.value.equals(value)) {
            return ProofOfOrigin;
        } else if (ProofOfReceipt.value.equals(value)) {
            return ProofOfReceipt;
        } else if (ProofOfDelivery.value.equals(value)) {
            return ProofOfDelivery;
        } else if (ProofOfSender.value.equals(value)) {
            return ProofOfSender;
        } else if (ProofOfApproval.value.equals(value)) {
            return ProofOfApproval;
        } else if (ProofOfCreation.value.equals(value)) {
            return ProofOfCreation;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Gives the same result as fromValue for the six values, but finds it by hash lookup; a null
     * key also ends in the throw.
     */
    public static EnumAcuerdos fromString(String value) throws IllegalStateException {
        EnumAcuerdos ret = (EnumAcuerdos) valueMap.get(value);
        if (ret != null) {
            return ret;
        }
        throw new IllegalArgumentException();
    }

    public String toString() {
        return this.value.toString();
    }

    /**
     * Returns the shared constant in place of the freshly read object. A stream value outside the
     * set makes this throw IllegalArgumentException.
     */
    private Object readResolve() throws ObjectStreamException {
        return fromValue(getValue());
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof EnumAcuerdos)) return false;

        // Compares by value only, and hashCode hashes the same string, so the two stay consistent.
        return ((EnumAcuerdos) obj).value.equals(value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
