/*
 * JAX-RPC holder that lets a remote call hand back a DatosUUID through its public value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class DatosUUIDHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.DatosUUID value;

    public DatosUUIDHolder() {
    }

    public DatosUUIDHolder(ip2.gdoc.sgife.cliente.sgife.axis.DatosUUID value) {
        this.value = value;
    }

}
