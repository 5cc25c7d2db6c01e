/*
 * JAX-RPC holder that lets a remote call hand back a Documento through its public value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class DocumentoHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.Documento value;

    public DocumentoHolder() {
    }

    public DocumentoHolder(ip2.gdoc.sgife.cliente.sgife.axis.Documento value) {
        this.value = value;
    }

}
