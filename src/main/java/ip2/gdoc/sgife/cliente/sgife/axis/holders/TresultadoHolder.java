/*
 * JAX-RPC holder that lets a remote call hand back one Tresultado status through its public value
 * field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class TresultadoHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.Tresultado value;

    public TresultadoHolder() {
    }

    public TresultadoHolder(ip2.gdoc.sgife.cliente.sgife.axis.Tresultado value) {
        this.value = value;
    }

}
