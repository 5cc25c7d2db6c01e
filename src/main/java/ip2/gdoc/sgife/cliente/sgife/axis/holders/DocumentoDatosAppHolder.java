/*
 * JAX-RPC holder that lets a remote call hand back a DocumentoDatosApp through its public, mutable
 * value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class DocumentoDatosAppHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.DocumentoDatosApp value;

    public DocumentoDatosAppHolder() {
    }

    public DocumentoDatosAppHolder(ip2.gdoc.sgife.cliente.sgife.axis.DocumentoDatosApp value) {
        this.value = value;
    }

}
