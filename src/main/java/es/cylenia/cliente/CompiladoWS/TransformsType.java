/*
 * Bean holding the Transform elements as raw SOAPElement nodes for
 * TransformsType_LiteralSerializer. The constructor and setter keep the caller's array, not a
 * copy.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

import javax.xml.soap.SOAPElement;

public class TransformsType implements Serializable {
    protected SOAPElement[] transform;

    public TransformsType() {
    }

    public TransformsType(final SOAPElement[] transform) {
        this.transform = transform;
    }

    public SOAPElement[] getTransform() {
        return transform;
    }

    public void setTransform(final SOAPElement[] transform) {
        this.transform = transform;
    }
}
