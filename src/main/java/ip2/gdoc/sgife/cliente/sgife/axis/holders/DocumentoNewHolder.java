/*
 * JAX-RPC holder that lets a remote call hand back a DocumentoNew through its public value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class DocumentoNewHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNew value;

    public DocumentoNewHolder() {
    }

    public DocumentoNewHolder(ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNew value) {
        this.value = value;
    }

}
