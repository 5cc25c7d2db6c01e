/*
 * Holds the parts of a signed-info structure: an optional id, the canonicalization and signature
 * method elements kept as raw SOAPElement trees, and an array of references.
 * SignedInfoType_LiteralSerializer fills it through the setters when reading and reads it through
 * the getters when writing. It requires both method elements to be non-null on output.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

import javax.xml.soap.SOAPElement;

public class SignedInfoType implements Serializable {
    protected java.lang.String id;
    protected SOAPElement canonicalizationMethod;
    protected SOAPElement signatureMethod;
    /**
     * The getter and setter hand the same array reference in and out. A null array means no
     * Reference elements are written.
     */
    protected ReferenceType[] reference;

    public SignedInfoType() {
    }

    public SignedInfoType( java.lang.String id, SOAPElement canonicalizationMethod, SOAPElement signatureMethod, ReferenceType[] reference ) {
        this.id = id;
        this.canonicalizationMethod = canonicalizationMethod;
        this.signatureMethod = signatureMethod;
        this.reference = reference;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId( java.lang.String id ) {
        this.id = id;
    }

    public SOAPElement getCanonicalizationMethod() {
        return canonicalizationMethod;
    }

    public void setCanonicalizationMethod( SOAPElement canonicalizationMethod ) {
        this.canonicalizationMethod = canonicalizationMethod;
    }

    public SOAPElement getSignatureMethod() {
        return signatureMethod;
    }

    public void setSignatureMethod( SOAPElement signatureMethod ) {
        this.signatureMethod = signatureMethod;
    }

    public ReferenceType[] getReference() {
        return reference;
    }

    public void setReference( ReferenceType[] reference ) {
        this.reference = reference;
    }
}
