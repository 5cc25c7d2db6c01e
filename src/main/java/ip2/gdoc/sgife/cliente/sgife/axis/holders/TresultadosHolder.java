/*
 * JAX-RPC holder that lets a remote call hand back an array of Tresultado through its public value
 * field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class TresultadosHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[] value;

    public TresultadosHolder() {
    }

    public TresultadosHolder(ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[] value) {
        this.value = value;
    }

}
