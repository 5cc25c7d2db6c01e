/*
 * JAX-RPC holder that lets a remote call hand back a DocumentoNew2 through its public, mutable
 * value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class DocumentoNew2Holder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNew2 value;

    public DocumentoNew2Holder() {
    }

    public DocumentoNew2Holder(ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNew2 value) {
        this.value = value;
    }

}
