/*
 * JAX-RPC holder that lets a remote call hand back a single ResultadoValidacion through its
 * public, mutable value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class ResultadoValidacionHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion value;

    public ResultadoValidacionHolder() {
    }

    public ResultadoValidacionHolder(ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion value) {
        this.value = value;
    }

}
