/*
 * JAX-RPC holder that lets a remote call hand back a Uuid through its public value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class UuidHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.Uuid value;

    public UuidHolder() {
    }

    public UuidHolder(ip2.gdoc.sgife.cliente.sgife.axis.Uuid value) {
        this.value = value;
    }

}
