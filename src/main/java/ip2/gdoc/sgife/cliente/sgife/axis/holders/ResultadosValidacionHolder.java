/*
 * JAX-RPC holder that lets a remote call hand back an array of ResultadoValidacion through its
 * public value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class ResultadosValidacionHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion[] value;

    public ResultadosValidacionHolder() {
    }

    public ResultadosValidacionHolder(ip2.gdoc.sgife.cliente.sgife.axis.ResultadoValidacion[] value) {
        this.value = value;
    }

}
