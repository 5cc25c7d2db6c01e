/*
 * JAX-RPC holder that lets a remote call hand back a DocumentoOffline through its public, mutable
 * value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class DocumentoOfflineHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.DocumentoOffline value;

    public DocumentoOfflineHolder() {
    }

    public DocumentoOfflineHolder(ip2.gdoc.sgife.cliente.sgife.axis.DocumentoOffline value) {
        this.value = value;
    }

}
