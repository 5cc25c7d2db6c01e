/*
 * JAX-RPC holder that lets a remote call hand back a single JustificanteServicioLoc through its
 * public, mutable value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class JustificanteServicioLocHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc value;

    public JustificanteServicioLocHolder() {
    }

    public JustificanteServicioLocHolder(ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc value) {
        this.value = value;
    }

}
