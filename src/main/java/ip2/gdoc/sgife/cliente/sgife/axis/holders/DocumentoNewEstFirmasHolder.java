/*
 * JAX-RPC holder that lets a remote call hand back a DocumentoNewEstFirmas through its public,
 * mutable value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class DocumentoNewEstFirmasHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNewEstFirmas value;

    public DocumentoNewEstFirmasHolder() {
    }

    public DocumentoNewEstFirmasHolder(ip2.gdoc.sgife.cliente.sgife.axis.DocumentoNewEstFirmas value) {
        this.value = value;
    }

}
