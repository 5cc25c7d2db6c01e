/*
 * JAX-RPC holder that lets a remote call hand back a Datos through its public value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class DatosHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.Datos value;

    public DatosHolder() {
    }

    public DatosHolder(ip2.gdoc.sgife.cliente.sgife.axis.Datos value) {
        this.value = value;
    }

}
