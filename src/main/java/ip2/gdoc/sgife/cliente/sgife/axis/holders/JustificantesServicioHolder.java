/*
 * JAX-RPC holder that lets a remote call hand back an array of JustificanteServicio through its
 * public value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class JustificantesServicioHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio[] value;

    public JustificantesServicioHolder() {
    }

    public JustificantesServicioHolder(ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio[] value) {
        this.value = value;
    }

}
