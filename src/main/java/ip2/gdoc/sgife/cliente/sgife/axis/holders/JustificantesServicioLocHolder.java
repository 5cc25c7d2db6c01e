/*
 * JAX-RPC holder that lets a remote call hand back an array of JustificanteServicioLoc through its
 * public value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class JustificantesServicioLocHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc[] value;

    public JustificantesServicioLocHolder() {
    }

    public JustificantesServicioLocHolder(ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc[] value) {
        this.value = value;
    }

}
