/*
 * JAX-RPC holder that lets a remote call hand back a single JustificanteServicio through its
 * public, mutable value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class JustificanteServicioHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio value;

    public JustificanteServicioHolder() {
    }

    public JustificanteServicioHolder(ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio value) {
        this.value = value;
    }

}
